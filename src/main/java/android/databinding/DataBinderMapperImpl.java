/*
 * Maps layout resource ids and view tags to binding objects for the Android data binding library.
 * getLayoutId turns a tag string such as "layout/borrow_0" into its layout id. getDataBinder takes
 * that id plus the inflated root view, checks that the view's tag is the exact matching string,
 * and constructs the binding class assigned to that layout. Both switches list the same 75 layouts
 * with the same tag text, so the two methods must be edited together. convertBrIdToString reads a
 * fixed static name table by index and shares no state with the layout lookups.
 */
package android.databinding;

import android.view.View;

import com.evvitia.iousave.www.R;
import com.evvitia.iousave.www.binding.MainItemBinding;
import com.evvitia.iousave.www.binding.ProtocolFormBinding;
import com.evvitia.iousave.www.binding.LoadingBinding;
import com.evvitia.iousave.www.binding.CheckItemBinding;
import com.evvitia.iousave.www.binding.UserAccountBinding;
import com.evvitia.iousave.www.binding.IouEditBinding;
import com.evvitia.iousave.www.binding.CheckFormBinding;
import com.evvitia.iousave.www.binding.PersonalCenterBinding;
import com.evvitia.iousave.www.binding.ViewPagerBinding;
import com.evvitia.iousave.www.binding.ViewStubBinding;
import com.evvitia.iousave.www.binding.ShareItemBinding;
import com.evvitia.iousave.www.binding.StatusBarBinding;
import com.evvitia.iousave.www.binding.PersonalInfoBinding;
import com.evvitia.iousave.www.binding.ItemDetailBinding;
import com.evvitia.iousave.www.binding.FriendsFragmentBinding;
import com.evvitia.iousave.www.binding.ScrollTextBinding;
import com.evvitia.iousave.www.binding.ItemButtonBinding;
import com.evvitia.iousave.www.binding.SubmitFormBinding;
import com.evvitia.iousave.www.binding.IouDetailBinding;
import com.evvitia.iousave.www.binding.ButtonPanelBinding;
import com.evvitia.iousave.www.binding.BorrowLendBinding;
import com.evvitia.iousave.www.binding.LoadingBinding2;
import com.evvitia.iousave.www.binding.ButtonGroupBinding;
import com.evvitia.iousave.www.binding.PhotoBinding;
import com.evvitia.iousave.www.binding.BankcardItemBinding;
import com.evvitia.iousave.www.binding.ActionItemBinding;
import com.evvitia.iousave.www.binding.ComplaintReplyBinding;
import com.evvitia.iousave.www.binding.DebtEditBinding;
import com.evvitia.iousave.www.binding.ImageRectangleBinding;
import com.evvitia.iousave.www.binding.SuggestionItemBinding;
import com.evvitia.iousave.www.binding.UserDebtSummaryBinding;
import com.evvitia.iousave.www.binding.IouItemBinding;
import com.evvitia.iousave.www.binding.ExtensionItemBinding;
import com.evvitia.iousave.www.binding.InputBarBinding;
import com.evvitia.iousave.www.binding.FriendItemBinding;
import com.evvitia.iousave.www.binding.NoticeItemBinding;
import com.evvitia.iousave.www.binding.TitleTextBinding;
import com.evvitia.iousave.www.binding.SummaryTextBinding;
import com.evvitia.iousave.www.binding.ButtonPanelBinding2;
import com.evvitia.iousave.www.binding.IouDetailBinding2;
import com.evvitia.iousave.www.binding.IconLabelBinding;
import com.evvitia.iousave.www.binding.UserInfoBinding;
import com.evvitia.iousave.www.binding.CheckItemBinding2;
import com.evvitia.iousave.www.binding.FormBinding;
import com.evvitia.iousave.www.binding.AgentItemBinding;
import com.evvitia.iousave.www.binding.SingleTextBinding;
import com.evvitia.iousave.www.binding.DividerBinding;
import com.evvitia.iousave.www.binding.PlainTextBinding;
import com.evvitia.iousave.www.binding.ContainerBinding;
import com.evvitia.iousave.www.binding.CardHeaderBinding;
import com.evvitia.iousave.www.binding.CardFooterBinding;
import com.evvitia.iousave.www.binding.ScrollPanelBinding;
import com.evvitia.iousave.www.binding.ScrollTextBinding2;
import com.evvitia.iousave.www.binding.ScrollDetailBinding;
import com.evvitia.iousave.www.binding.SubmitFormBinding2;
import com.evvitia.iousave.www.binding.ProfileBinding;
import com.evvitia.iousave.www.binding.StatusBarLayoutBinding;
import com.evvitia.iousave.www.binding.ComplaintListBinding;
import com.evvitia.iousave.www.binding.ImageCardBinding;
import com.evvitia.iousave.www.binding.CreditItemBinding;
import com.evvitia.iousave.www.binding.CreditDetailBinding;
import com.evvitia.iousave.www.binding.FormBinding2;
import com.evvitia.iousave.www.binding.RecordFormBinding;
import com.evvitia.iousave.www.binding.TextFileBinding;
import com.evvitia.iousave.www.binding.ContactFormBinding;
import com.evvitia.iousave.www.binding.ActionRowsBinding;
import com.evvitia.iousave.www.binding.ProfileFormBinding;
import com.evvitia.iousave.www.binding.FileTextBinding;
import com.evvitia.iousave.www.binding.IouDetailBinding3;
import com.evvitia.iousave.www.binding.FriendListBinding;
import com.evvitia.iousave.www.binding.MainTabBinding;
import com.evvitia.iousave.www.binding.VerificationCodeBinding;
import com.evvitia.iousave.www.binding.IouDetailBinding4;
import com.evvitia.iousave.www.binding.LoanExtensionBinding;
import com.evvitia.iousave.www.binding.IouListBinding;

/**
 * Holds no state apart from the static name table in InnerBrLookup, so each method computes its
 * answer from its arguments alone and one instance can serve lookups in any order. A return of
 * null or 0 means the request is not handled here. Exceptions come only from getDataBinder, when a
 * handled layout's view has a missing or mismatched tag.
 */
class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Sets nothing, because the class has no instance fields; all lookup data lives in the switch
   * statements and the static table.
   */
  public DataBinderMapperImpl() {
  }

  /**
   * Translates an integer id into a name by direct array lookup. With the 20 entries below, id 0
   * gives "_all", id 5 gives "data", id 19 gives "user", and id 20 or -1 gives null. The position
   * of each entry in sKeys is what ties a number to a name, so inserting or reordering entries
   * shifts every later id.
   */
  @Override
  public String convertBrIdToString(int id) {
    // Both bounds are checked because a negative id would otherwise throw
    // ArrayIndexOutOfBoundsException instead of yielding null. The upper bound follows
    // sKeys.length, so adding names widens the accepted range without touching this test.
    if(id >= 0 && id < InnerBrLookup.sKeys.length) {
      return InnerBrLookup.sKeys[id];
    }
    // Out-of-range ids produce null rather than an exception, so callers must handle a missing
    // name themselves.
    return null;
  }

  /**
   * Builds the binding for a single root view inflated from layoutId. Two checks run in order:
   * whether layoutId is one of the listed layouts, then whether the view's tag equals the exact
   * string for that layout. Example: layoutId borrow with tag "layout/borrow_0" returns a new
   * IouDetailBinding. The same id with tag "layout/lend_0" throws IllegalArgumentException naming
   * borrow and the received tag. An id that is not listed returns null without reading the tag at
   * all.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Case labels on R.layout fields compile only while those fields are constant expressions. A
    // layoutId that matches no case leaves the switch and reaches the final return null.
    switch(layoutId) {
      // Each case opens its own brace block so that every case can declare a local named tag.
      // Without the braces, the repeated final declarations would share one switch scope and fail
      // to compile.
      case  R.layout.act_about:{
        // The tag is kept as Object because a view's tag may hold any object, not only a string.
        final Object tag = view.getTag();
        // A view with no tag cannot be matched to this layout, so it is reported before any
        // comparison. Calling equals on a null tag would otherwise throw NullPointerException.
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // This runs the tag's own equals, so a String tag matches only on identical text. The
        // trailing _0 is part of the required value, and a tag such as "layout/act_about_1" fails
        // here.
        if(tag.equals("layout/act_about_0")) {
          // A new binding object is built on every call and nothing is cached, so two calls for
          // the same view yield two distinct bindings.
          return new MainItemBinding(component, view);
        }
        // Reaching here means the layout is known but the tag names something else. The message
        // includes the received tag so the mismatch can be traced.
        throw new IllegalArgumentException("The tag for act_about is invalid. Received: " + tag);
      }
      // Every following case repeats the three steps of act_about, changing only the expected tag
      // text, the layout named in the error and the binding class built. For act_mobile the view
      // must carry "layout/act_mobile_0" and is wrapped in DebtEditBinding.
      case  R.layout.act_mobile:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(tag.equals("layout/act_mobile_0")) {
          return new DebtEditBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for act_mobile is invalid. Received: " + tag);
      }
      // Binding class names here do not follow from layout names: act_qna yields
      // ScrollPanelBinding. To find the class for a layout, read its case rather than inferring it
      // from the name.
      case  R.layout.act_qna:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(tag.equals("layout/act_qna_0")) {
          return new ScrollPanelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for act_qna is invalid. Received: " + tag);
      }
      // The tag holds the complete layout name, so this case needs the full string
      // "layout/activity_agreement_intermediate_service_0". A view tagged with any shortened form
      // reaches the IllegalArgumentException below.
      case  R.layout.activity_agreement_intermediate_service:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(tag.equals("layout/activity_agreement_intermediate_service_0")) {
          return new ScrollTextBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_agreement_intermediate_service is invalid. Received: " + tag);
      }
      // activity_agreement_loan builds ScrollDetailBinding, while the neighbouring agreement
      // layout builds ScrollTextBinding2, so the two agreement layouts do not share a binding
      // class.
      case  R.layout.activity_agreement_loan:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(tag.equals("layout/activity_agreement_loan_0")) {
          return new ScrollDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_agreement_loan is invalid. Received: " + tag);
      }
      // The tag comparison is exact, not a prefix match. A view tagged
      // "layout/activity_authentication_center_0" is rejected by this case even though its text
      // begins with this layout's name.
      case  R.layout.activity_authentication:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(tag.equals("layout/activity_authentication_0")) {
          return new SubmitFormBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_authentication is invalid. Received: " + tag);
      }
      // Likewise, a view tagged "layout/activity_authentication_0" is rejected here. Passing the
      // id of one of these two similar layouts with a view of the other therefore throws
      // IllegalArgumentException instead of producing a binding.
      case  R.layout.activity_authentication_center:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(tag.equals("layout/activity_authentication_center_0")) {
          return new ProfileBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_authentication_center is invalid. Received: " + tag);
      }
      // activity_base produces StatusBarLayoutBinding, a different class from the StatusBarBinding
      // returned for activity_qr_scan.
      case  R.layout.activity_base:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(tag.equals("layout/activity_base_0")) {
          return new StatusBarLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_base is invalid. Received: " + tag);
      }
      case  R.layout.activity_complaint_details:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(tag.equals("layout/activity_complaint_details_0")) {
          return new ComplaintListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_complaint_details is invalid. Received: " + tag);
      }
      case  R.layout.activity_complaint_set:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(tag.equals("layout/activity_complaint_set_0")) {
          return new ImageCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_complaint_set is invalid. Received: " + tag);
      }
      // activity_credit_details_it and activity_credit_details_me are separate layouts with
      // separate binding classes, CreditItemBinding here and CreditDetailBinding in the next case.
      // Their tags differ only in it versus me.
      case  R.layout.activity_credit_details_it:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(tag.equals("layout/activity_credit_details_it_0")) {
          return new CreditItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_credit_details_it is invalid. Received: " + tag);
      }
      case  R.layout.activity_credit_details_me:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(tag.equals("layout/activity_credit_details_me_0")) {
          return new CreditDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_credit_details_me is invalid. Received: " + tag);
      }
      // activity_credit_inquiry builds FormBinding2, while proxy_binding builds FormBinding. The
      // numeric suffix names a separately imported class.
      case  R.layout.activity_credit_inquiry:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(tag.equals("layout/activity_credit_inquiry_0")) {
          return new FormBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_credit_inquiry is invalid. Received: " + tag);
      }
      case  R.layout.activity_emergency_contact:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(tag.equals("layout/activity_emergency_contact_0")) {
          return new RecordFormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_emergency_contact is invalid. Received: " + tag);
      }
      // The class names are near-identical: activity_fee builds TextFileBinding and activity_intro
      // builds FileTextBinding. Both take the same (component, view) arguments, so swapping them
      // would still compile.
      case  R.layout.activity_fee:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(tag.equals("layout/activity_fee_0")) {
          return new TextFileBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_fee is invalid. Received: " + tag);
      }
      case  R.layout.activity_feedback:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(tag.equals("layout/activity_feedback_0")) {
          return new ContactFormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
      }
      case  R.layout.activity_friend_list:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(tag.equals("layout/activity_friend_list_0")) {
          return new ActionRowsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_friend_list is invalid. Received: " + tag);
      }
      case  R.layout.activity_identity_information:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(tag.equals("layout/activity_identity_information_0")) {
          return new ProfileFormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_identity_information is invalid. Received: " + tag);
      }
      case  R.layout.activity_intro:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(tag.equals("layout/activity_intro_0")) {
          return new FileTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_intro is invalid. Received: " + tag);
      }
      // activity_iou_details builds IouDetailBinding3. IouDetailBinding, IouDetailBinding2 and
      // IouDetailBinding4 are built for borrow, lend and activity_loan_extension_creating
      // respectively.
      case  R.layout.activity_iou_details:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(tag.equals("layout/activity_iou_details_0")) {
          return new IouDetailBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_iou_details is invalid. Received: " + tag);
      }
      // activity_iou_list and activity_iou_list_2 are separate layouts.
      // "layout/activity_iou_list_0" is accepted only here, and "layout/activity_iou_list_2_0"
      // only in the next case.
      case  R.layout.activity_iou_list:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(tag.equals("layout/activity_iou_list_0")) {
          return new MainTabBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_iou_list is invalid. Received: " + tag);
      }
      case  R.layout.activity_iou_list_2:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(tag.equals("layout/activity_iou_list_2_0")) {
          return new FriendListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_iou_list_2 is invalid. Received: " + tag);
      }
      // activity_keyboard and the plain keyboard layout are distinct. This case expects
      // "layout/activity_keyboard_0" and returns VerificationCodeBinding, while keyboard expects
      // "layout/keyboard_0" and returns ButtonPanelBinding2.
      case  R.layout.activity_keyboard:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(tag.equals("layout/activity_keyboard_0")) {
          return new VerificationCodeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_keyboard is invalid. Received: " + tag);
      }
      // Each of the three activity_loan_extension layouts (creating, operating and recording)
      // needs its own full tag. They produce IouDetailBinding4, LoanExtensionBinding and
      // IouListBinding in that order.
      case  R.layout.activity_loan_extension_creating:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(tag.equals("layout/activity_loan_extension_creating_0")) {
          return new IouDetailBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_loan_extension_creating is invalid. Received: " + tag);
      }
      case  R.layout.activity_loan_extension_operating:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(tag.equals("layout/activity_loan_extension_operating_0")) {
          return new LoanExtensionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_loan_extension_operating is invalid. Received: " + tag);
      }
      case  R.layout.activity_loan_extension_recording:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(tag.equals("layout/activity_loan_extension_recording_0")) {
          return new IouListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_loan_extension_recording is invalid. Received: " + tag);
      }
      // activity_login, activity_login_by_mobile and activity_login_by_we_chat yield
      // ProtocolFormBinding, LoadingBinding and CheckItemBinding, and each checks only its own
      // tag.
      case  R.layout.activity_login:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(tag.equals("layout/activity_login_0")) {
          return new ProtocolFormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      // LoadingBinding here and LoadingBinding2 for dialog_loading are different classes, so the
      // numeric suffix must be kept when editing either case.
      case  R.layout.activity_login_by_mobile:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(tag.equals("layout/activity_login_by_mobile_0")) {
          return new LoadingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login_by_mobile is invalid. Received: " + tag);
      }
      // CheckItemBinding is returned here, while the protocol layout returns CheckItemBinding2.
      // The two are not interchangeable in these constructors.
      case  R.layout.activity_login_by_we_chat:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(tag.equals("layout/activity_login_by_we_chat_0")) {
          return new CheckItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login_by_we_chat is invalid. Received: " + tag);
      }
      case  R.layout.activity_main:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(tag.equals("layout/activity_main_0")) {
          return new UserAccountBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  R.layout.activity_modify_borrow:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(tag.equals("layout/activity_modify_borrow_0")) {
          return new IouEditBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_modify_borrow is invalid. Received: " + tag);
      }
      case  R.layout.activity_operator:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(tag.equals("layout/activity_operator_0")) {
          return new CheckFormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_operator is invalid. Received: " + tag);
      }
      case  R.layout.activity_personal:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(tag.equals("layout/activity_personal_0")) {
          return new PersonalCenterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_personal is invalid. Received: " + tag);
      }
      case  R.layout.activity_photos:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(tag.equals("layout/activity_photos_0")) {
          return new ViewPagerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_photos is invalid. Received: " + tag);
      }
      // activity_proxy differs from proxy_binding and proxy_bound further down. Each of the three
      // layouts with proxy in the name has its own tag and binding class.
      case  R.layout.activity_proxy:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(tag.equals("layout/activity_proxy_0")) {
          return new ViewStubBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_proxy is invalid. Received: " + tag);
      }
      case  R.layout.activity_qr_code:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(tag.equals("layout/activity_qr_code_0")) {
          return new ShareItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_qr_code is invalid. Received: " + tag);
      }
      case  R.layout.activity_qr_scan:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(tag.equals("layout/activity_qr_scan_0")) {
          return new StatusBarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_qr_scan is invalid. Received: " + tag);
      }
      case  R.layout.activity_report_certification:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(tag.equals("layout/activity_report_certification_0")) {
          return new PersonalInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_report_certification is invalid. Received: " + tag);
      }
      case  R.layout.activity_settings:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(tag.equals("layout/activity_settings_0")) {
          return new ItemDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
      }
      case  R.layout.activity_splash:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(tag.equals("layout/activity_splash_0")) {
          return new FriendsFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      }
      // The _1 belongs to the layout name activity_temp_1, so the tag reads
      // "layout/activity_temp_1_0", with the _0 added after it.
      case  R.layout.activity_temp_1:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(tag.equals("layout/activity_temp_1_0")) {
          return new ScrollTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_temp_1 is invalid. Received: " + tag);
      }
      case  R.layout.activity_update_mobile_success:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(tag.equals("layout/activity_update_mobile_success_0")) {
          return new ItemButtonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_update_mobile_success is invalid. Received: " + tag);
      }
      case  R.layout.activity_verification_code:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(tag.equals("layout/activity_verification_code_0")) {
          return new SubmitFormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_verification_code is invalid. Received: " + tag);
      }
      // Short layout names still follow the "layout/NAME_0" form, so the only tag accepted here is
      // "layout/borrow_0".
      case  R.layout.borrow:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(tag.equals("layout/borrow_0")) {
          return new IouDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for borrow is invalid. Received: " + tag);
      }
      // button_iou builds ButtonPanelBinding, while keyboard builds ButtonPanelBinding2.
      case  R.layout.button_iou:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(tag.equals("layout/button_iou_0")) {
          return new ButtonPanelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for button_iou is invalid. Received: " + tag);
      }
      case  R.layout.dialog_create:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(tag.equals("layout/dialog_create_0")) {
          return new BorrowLendBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_create is invalid. Received: " + tag);
      }
      case  R.layout.dialog_loading:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(tag.equals("layout/dialog_loading_0")) {
          return new LoadingBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_loading is invalid. Received: " + tag);
      }
      case  R.layout.dialog_upload_img:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(tag.equals("layout/dialog_upload_img_0")) {
          return new ButtonGroupBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_upload_img is invalid. Received: " + tag);
      }
      // The view passed in must carry the tag itself. Only view.getTag() of that exact view is
      // read, never the tag of a parent or child.
      case  R.layout.item_bank_card:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(tag.equals("layout/item_bank_card_0")) {
          return new BankcardItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_bank_card is invalid. Received: " + tag);
      }
      case  R.layout.item_button:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(tag.equals("layout/item_button_0")) {
          return new ActionItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_button is invalid. Received: " + tag);
      }
      case  R.layout.item_complaint:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(tag.equals("layout/item_complaint_0")) {
          return new ComplaintReplyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_complaint is invalid. Received: " + tag);
      }
      // item_complaint_img is matched separately from item_complaint and item_complaint_reason,
      // and builds ImageRectangleBinding.
      case  R.layout.item_complaint_img:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(tag.equals("layout/item_complaint_img_0")) {
          return new ImageRectangleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_complaint_img is invalid. Received: " + tag);
      }
      case  R.layout.item_complaint_reason:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(tag.equals("layout/item_complaint_reason_0")) {
          return new SuggestionItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_complaint_reason is invalid. Received: " + tag);
      }
      // item_debt_1 and item_debt_2 differ in a single digit of the tag. They build
      // UserDebtSummaryBinding and IouItemBinding respectively.
      case  R.layout.item_debt_1:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(tag.equals("layout/item_debt_1_0")) {
          return new UserDebtSummaryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_debt_1 is invalid. Received: " + tag);
      }
      case  R.layout.item_debt_2:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(tag.equals("layout/item_debt_2_0")) {
          return new IouItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_debt_2 is invalid. Received: " + tag);
      }
      case  R.layout.item_extension:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(tag.equals("layout/item_extension_0")) {
          return new ExtensionItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_extension is invalid. Received: " + tag);
      }
      // item_friend_1 builds InputBarBinding and item_friend_2 builds FriendItemBinding. As with
      // item_debt, only one digit of the tag tells them apart.
      case  R.layout.item_friend_1:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(tag.equals("layout/item_friend_1_0")) {
          return new InputBarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_friend_1 is invalid. Received: " + tag);
      }
      case  R.layout.item_friend_2:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(tag.equals("layout/item_friend_2_0")) {
          return new FriendItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_friend_2 is invalid. Received: " + tag);
      }
      case  R.layout.item_notice:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(tag.equals("layout/item_notice_0")) {
          return new NoticeItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_notice is invalid. Received: " + tag);
      }
      // item_notice_child has its own tag and builds TitleTextBinding. A view tagged for
      // item_notice is rejected here.
      case  R.layout.item_notice_child:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(tag.equals("layout/item_notice_child_0")) {
          return new TitleTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_notice_child is invalid. Received: " + tag);
      }
      case  R.layout.item_record:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(tag.equals("layout/item_record_0")) {
          return new SummaryTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_record is invalid. Received: " + tag);
      }
      case  R.layout.keyboard:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(tag.equals("layout/keyboard_0")) {
          return new ButtonPanelBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for keyboard is invalid. Received: " + tag);
      }
      // lend is paired with borrow in naming but builds IouDetailBinding2, a different class from
      // borrow's IouDetailBinding.
      case  R.layout.lend:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(tag.equals("layout/lend_0")) {
          return new IouDetailBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for lend is invalid. Received: " + tag);
      }
      case  R.layout.list_empty:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(tag.equals("layout/list_empty_0")) {
          return new IconLabelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_empty is invalid. Received: " + tag);
      }
      case  R.layout.personal_head:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(tag.equals("layout/personal_head_0")) {
          return new UserInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for personal_head is invalid. Received: " + tag);
      }
      // protocol builds CheckItemBinding2, a different class from the CheckItemBinding of
      // activity_login_by_we_chat.
      case  R.layout.protocol:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(tag.equals("layout/protocol_0")) {
          return new CheckItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for protocol is invalid. Received: " + tag);
      }
      case  R.layout.proxy_binding:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(tag.equals("layout/proxy_binding_0")) {
          return new FormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for proxy_binding is invalid. Received: " + tag);
      }
      case  R.layout.proxy_bound:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(tag.equals("layout/proxy_bound_0")) {
          return new AgentItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for proxy_bound is invalid. Received: " + tag);
      }
      // qna_content, qna_line and qna_title build SingleTextBinding, DividerBinding and
      // PlainTextBinding. They are unrelated to act_qna, which builds ScrollPanelBinding.
      case  R.layout.qna_content:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(tag.equals("layout/qna_content_0")) {
          return new SingleTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for qna_content is invalid. Received: " + tag);
      }
      case  R.layout.qna_line:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(tag.equals("layout/qna_line_0")) {
          return new DividerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for qna_line is invalid. Received: " + tag);
      }
      case  R.layout.qna_title:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(tag.equals("layout/qna_title_0")) {
          return new PlainTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for qna_title is invalid. Received: " + tag);
      }
      // spinner, spinner_layout_child and spinner_layout_parent share a name prefix, but each
      // needs its full tag. They build ContainerBinding, CardHeaderBinding and CardFooterBinding.
      case  R.layout.spinner:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(tag.equals("layout/spinner_0")) {
          return new ContainerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for spinner is invalid. Received: " + tag);
      }
      case  R.layout.spinner_layout_child:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(tag.equals("layout/spinner_layout_child_0")) {
          return new CardHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for spinner_layout_child is invalid. Received: " + tag);
      }
      case  R.layout.spinner_layout_parent:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(tag.equals("layout/spinner_layout_parent_0")) {
          return new CardFooterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for spinner_layout_parent is invalid. Received: " + tag);
      }
      // fragment_photo comes after the spinner layouts rather than in name order. The order of
      // cases in a switch does not affect which case runs.
      case  R.layout.fragment_photo:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(tag.equals("layout/fragment_photo_0")) {
          return new PhotoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_photo is invalid. Received: " + tag);
      }
    }
    // Layouts with no case here get null rather than an exception, leaving the caller to decide
    // how to handle a layout this mapper does not bind.
    return null;
  }

  /**
   * No multi-root binding is produced here. This overload returns null for every views array and
   * layoutId, including the ids the single-view overload handles.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  /**
   * Finds the layout id whose expected tag equals the given string, returning 0 when none does. It
   * hashes the tag once to jump to a case, then confirms with equals, because different strings
   * can share a hash code. A tag resolved here gives an id that getDataBinder accepts for a view
   * carrying the same tag, since both switches list the same 75 layouts with the same tag text.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before hashCode is called, which would otherwise throw
    // NullPointerException. Since 0 is also the result for any unmatched tag, callers cannot tell
    // the two cases apart.
    if(tag == null) {
      return 0;
    }
    // String.hashCode is computed from the characters alone, as s[0]*31^(n-1) + ... + s[n-1] in
    // int arithmetic. It is therefore the same on every run and can be compared against fixed case
    // labels.
    final int code = tag.hashCode();
    // The labels are sorted ascending, but only for readability. Any new label must differ from
    // every existing one or the switch will not compile. Two tags that truly share a hash would
    // need both equals checks inside a single case.
    switch(code) {
      // Every case has the same shape: the hash match only narrows the candidates, the equals call
      // decides, and a mismatch breaks out to the final return 0 instead of falling into the next
      // case.
      case  -2139825900: {
        if(tag.equals("layout/activity_credit_details_it_0")) {
          return R.layout.activity_credit_details_it;
        }
        // A break rather than a return, so a string that merely shares this hash is not taken for
        // this layout.
        break;
      }
      // This label is 104749 above the previous one because the two tags differ only in "it"
      // versus "me" before "_0". By the hash formula, ('m'-'i') times 31^3 is 4 times 29791 =
      // 119164, and ('e'-'t') times 31^2 is -15 times 961 = -14415; together they give 104749.
      case  -2139721151: {
        if(tag.equals("layout/activity_credit_details_me_0")) {
          return R.layout.activity_credit_details_me;
        }
        break;
      }
      case  -2126072466: {
        if(tag.equals("layout/activity_loan_extension_operating_0")) {
          return R.layout.activity_loan_extension_operating;
        }
        break;
      }
      case  -2109000638: {
        if(tag.equals("layout/activity_temp_1_0")) {
          return R.layout.activity_temp_1;
        }
        break;
      }
      case  -2061271171: {
        if(tag.equals("layout/activity_photos_0")) {
          return R.layout.activity_photos;
        }
        break;
      }
      case  -2000603532: {
        if(tag.equals("layout/activity_complaint_details_0")) {
          return R.layout.activity_complaint_details;
        }
        break;
      }
      // The _2 is part of the name activity_iou_list_2, so the full tag ends in "_2_0".
      // "layout/activity_iou_list_0" hashes to a different label further down and returns a
      // different id.
      case  -1978160003: {
        if(tag.equals("layout/activity_iou_list_2_0")) {
          return R.layout.activity_iou_list_2;
        }
        break;
      }
      case  -1940424552: {
        if(tag.equals("layout/activity_iou_details_0")) {
          return R.layout.activity_iou_details;
        }
        break;
      }
      case  -1924071751: {
        if(tag.equals("layout/fragment_photo_0")) {
          return R.layout.fragment_photo;
        }
        break;
      }
      case  -1846833539: {
        if(tag.equals("layout/activity_credit_inquiry_0")) {
          return R.layout.activity_credit_inquiry;
        }
        break;
      }
      case  -1789522224: {
        if(tag.equals("layout/item_complaint_reason_0")) {
          return R.layout.item_complaint_reason;
        }
        break;
      }
      case  -1780069848: {
        if(tag.equals("layout/dialog_upload_img_0")) {
          return R.layout.dialog_upload_img;
        }
        break;
      }
      case  -1695129309: {
        if(tag.equals("layout/spinner_layout_child_0")) {
          return R.layout.spinner_layout_child;
        }
        break;
      }
      case  -1655248372: {
        if(tag.equals("layout/activity_fee_0")) {
          return R.layout.activity_fee;
        }
        break;
      }
      case  -1649642845: {
        if(tag.equals("layout/activity_keyboard_0")) {
          return R.layout.activity_keyboard;
        }
        break;
      }
      case  -1609610816: {
        if(tag.equals("layout/activity_agreement_intermediate_service_0")) {
          return R.layout.activity_agreement_intermediate_service;
        }
        break;
      }
      case  -1559484961: {
        if(tag.equals("layout/dialog_create_0")) {
          return R.layout.dialog_create;
        }
        break;
      }
      case  -1537878038: {
        if(tag.equals("layout/item_button_0")) {
          return R.layout.item_button;
        }
        break;
      }
      case  -1493744315: {
        if(tag.equals("layout/spinner_layout_parent_0")) {
          return R.layout.spinner_layout_parent;
        }
        break;
      }
      case  -1441754439: {
        if(tag.equals("layout/item_complaint_img_0")) {
          return R.layout.item_complaint_img;
        }
        break;
      }
      case  -1375804552: {
        if(tag.equals("layout/button_iou_0")) {
          return R.layout.button_iou;
        }
        break;
      }
      case  -1256021740: {
        if(tag.equals("layout/activity_complaint_set_0")) {
          return R.layout.activity_complaint_set;
        }
        break;
      }
      case  -1248565019: {
        if(tag.equals("layout/activity_friend_list_0")) {
          return R.layout.activity_friend_list;
        }
        break;
      }
      case  -1229106871: {
        if(tag.equals("layout/item_record_0")) {
          return R.layout.item_record;
        }
        break;
      }
      case  -1216912512: {
        if(tag.equals("layout/proxy_binding_0")) {
          return R.layout.proxy_binding;
        }
        break;
      }
      // "layout/spinner_0" and "layout/spinner_layout_child_0" share a prefix but sit under
      // different hash labels and are confirmed by full equality, so neither is taken for the
      // other.
      case  -1186926875: {
        if(tag.equals("layout/spinner_0")) {
          return R.layout.spinner;
        }
        break;
      }
      case  -1119127401: {
        if(tag.equals("layout/activity_verification_code_0")) {
          return R.layout.activity_verification_code;
        }
        break;
      }
      case  -1089583774: {
        if(tag.equals("layout/activity_update_mobile_success_0")) {
          return R.layout.activity_update_mobile_success;
        }
        break;
      }
      case  -929238498: {
        if(tag.equals("layout/activity_loan_extension_recording_0")) {
          return R.layout.activity_loan_extension_recording;
        }
        break;
      }
      case  -905218590: {
        if(tag.equals("layout/list_empty_0")) {
          return R.layout.list_empty;
        }
        break;
      }
      case  -888451660: {
        if(tag.equals("layout/activity_proxy_0")) {
          return R.layout.activity_proxy;
        }
        break;
      }
      case  -500201490: {
        if(tag.equals("layout/activity_loan_extension_creating_0")) {
          return R.layout.activity_loan_extension_creating;
        }
        break;
      }
      case  -429188791: {
        if(tag.equals("layout/qna_title_0")) {
          return R.layout.qna_title;
        }
        break;
      }
      case  -415786017: {
        if(tag.equals("layout/activity_settings_0")) {
          return R.layout.activity_settings;
        }
        break;
      }
      case  -407507936: {
        if(tag.equals("layout/activity_operator_0")) {
          return R.layout.activity_operator;
        }
        break;
      }
      case  -299119621: {
        if(tag.equals("layout/dialog_loading_0")) {
          return R.layout.dialog_loading;
        }
        break;
      }
      case  -237232145: {
        if(tag.equals("layout/activity_login_0")) {
          return R.layout.activity_login;
        }
        break;
      }
      case  -199601269: {
        if(tag.equals("layout/personal_head_0")) {
          return R.layout.personal_head;
        }
        break;
      }
      case  -25355117: {
        if(tag.equals("layout/activity_login_by_we_chat_0")) {
          return R.layout.activity_login_by_we_chat;
        }
        break;
      }
      case  34030949: {
        if(tag.equals("layout/qna_line_0")) {
          return R.layout.qna_line;
        }
        break;
      }
      case  49701291: {
        if(tag.equals("layout/borrow_0")) {
          return R.layout.borrow;
        }
        break;
      }
      case  109121677: {
        if(tag.equals("layout/activity_base_0")) {
          return R.layout.activity_base;
        }
        break;
      }
      // The item_debt_1 and item_debt_2 tags differ only in one digit followed by the two
      // characters "_0". Their hashes therefore differ by ('2'-'1') times 31^2 = 961, which is
      // exactly the gap between 116725629 and 116726590.
      case  116725629: {
        if(tag.equals("layout/item_debt_1_0")) {
          return R.layout.item_debt_1;
        }
        break;
      }
      // Returning item_debt_2 here leads getDataBinder to build IouItemBinding, whereas
      // item_debt_1 leads to UserDebtSummaryBinding.
      case  116726590: {
        if(tag.equals("layout/item_debt_2_0")) {
          return R.layout.item_debt_2;
        }
        break;
      }
      case  238844609: {
        if(tag.equals("layout/activity_feedback_0")) {
          return R.layout.activity_feedback;
        }
        break;
      }
      case  267186876: {
        if(tag.equals("layout/activity_personal_0")) {
          return R.layout.activity_personal;
        }
        break;
      }
      case  423753077: {
        if(tag.equals("layout/activity_main_0")) {
          return R.layout.activity_main;
        }
        break;
      }
      case  522784613: {
        if(tag.equals("layout/lend_0")) {
          return R.layout.lend;
        }
        break;
      }
      case  549574124: {
        if(tag.equals("layout/act_about_0")) {
          return R.layout.act_about;
        }
        break;
      }
      case  846975491: {
        if(tag.equals("layout/act_qna_0")) {
          return R.layout.act_qna;
        }
        break;
      }
      case  935409581: {
        if(tag.equals("layout/item_notice_child_0")) {
          return R.layout.item_notice_child;
        }
        break;
      }
      case  947046968: {
        if(tag.equals("layout/activity_emergency_contact_0")) {
          return R.layout.activity_emergency_contact;
        }
        break;
      }
      case  995567945: {
        if(tag.equals("layout/item_extension_0")) {
          return R.layout.item_extension;
        }
        break;
      }
      case  1021404106: {
        if(tag.equals("layout/activity_iou_list_0")) {
          return R.layout.activity_iou_list;
        }
        break;
      }
      case  1155397136: {
        if(tag.equals("layout/item_notice_0")) {
          return R.layout.item_notice;
        }
        break;
      }
      case  1250022205: {
        if(tag.equals("layout/item_bank_card_0")) {
          return R.layout.item_bank_card;
        }
        break;
      }
      case  1281175225: {
        if(tag.equals("layout/proxy_bound_0")) {
          return R.layout.proxy_bound;
        }
        break;
      }
      case  1378869810: {
        if(tag.equals("layout/activity_intro_0")) {
          return R.layout.activity_intro;
        }
        break;
      }
      case  1458557969: {
        if(tag.equals("layout/activity_qr_code_0")) {
          return R.layout.activity_qr_code;
        }
        break;
      }
      case  1531092661: {
        if(tag.equals("layout/item_complaint_0")) {
          return R.layout.item_complaint;
        }
        break;
      }
      case  1573928931: {
        if(tag.equals("layout/activity_splash_0")) {
          return R.layout.activity_splash;
        }
        break;
      }
      case  1594808106: {
        if(tag.equals("layout/qna_content_0")) {
          return R.layout.qna_content;
        }
        break;
      }
      case  1595495723: {
        if(tag.equals("layout/activity_report_certification_0")) {
          return R.layout.activity_report_certification;
        }
        break;
      }
      case  1660583015: {
        if(tag.equals("layout/activity_identity_information_0")) {
          return R.layout.activity_identity_information;
        }
        break;
      }
      // The same 961 gap as item_debt separates this label from the next one, 1747707401 minus
      // 1747706440, because the tags again differ only in the digit before "_0".
      case  1747706440: {
        if(tag.equals("layout/item_friend_1_0")) {
          return R.layout.item_friend_1;
        }
        break;
      }
      case  1747707401: {
        if(tag.equals("layout/item_friend_2_0")) {
          return R.layout.item_friend_2;
        }
        break;
      }
      case  1758293070: {
        if(tag.equals("layout/protocol_0")) {
          return R.layout.protocol;
        }
        break;
      }
      case  1790169018: {
        if(tag.equals("layout/activity_login_by_mobile_0")) {
          return R.layout.activity_login_by_mobile;
        }
        break;
      }
      case  1859937189: {
        if(tag.equals("layout/act_mobile_0")) {
          return R.layout.act_mobile;
        }
        break;
      }
      case  1865403649: {
        if(tag.equals("layout/activity_agreement_loan_0")) {
          return R.layout.activity_agreement_loan;
        }
        break;
      }
      case  1905461409: {
        if(tag.equals("layout/activity_qr_scan_0")) {
          return R.layout.activity_qr_scan;
        }
        break;
      }
      // "layout/keyboard_0" and "layout/activity_keyboard_0" land under different labels. Each
      // must return its own layout id so that getDataBinder builds the matching class.
      case  1919236573: {
        if(tag.equals("layout/keyboard_0")) {
          return R.layout.keyboard;
        }
        break;
      }
      case  1919368642: {
        if(tag.equals("layout/activity_authentication_center_0")) {
          return R.layout.activity_authentication_center;
        }
        break;
      }
      case  2003659872: {
        if(tag.equals("layout/activity_modify_borrow_0")) {
          return R.layout.activity_modify_borrow;
        }
        break;
      }
      // A new layout needs a label here equal to its tag's hashCode and a matching case in
      // getDataBinder. With only the first, the id resolves but getDataBinder returns null for it;
      // with only the second, the tag resolves to 0.
      case  2038529204: {
        if(tag.equals("layout/activity_authentication_0")) {
          return R.layout.activity_authentication;
        }
        break;
      }
    }
    // Reached for any tag not listed, including one whose hash matched a label but whose text did
    // not.
    return 0;
  }

  /**
   * The name table sits in a nested static class, which the language initializes only on its first
   * active use, here the first call to convertBrIdToString.
   */
  private static class InnerBrLookup {
    /**
     * Each entry's index is its id: "_all" is 0, the rest follow in sorted order, and "user" is
     * 19, for 20 names in total. Appending keeps existing ids stable; inserting shifts every later
     * id by one.
     */
    static String[] sKeys = {
    "_all"
    ,"agent"
    ,"bankcard"
    ,"credit"
    ,"ctx"
    ,"data"
    ,"data1"
    ,"data2"
    ,"dateBegin"
    ,"dateEnd"
    ,"extension"
    ,"friend"
    ,"iou"
    ,"isReviewing"
    ,"jueSe"
    ,"notice"
    ,"reply"
    ,"suggestion"
    ,"url"
    ,"user"};
  }
}
