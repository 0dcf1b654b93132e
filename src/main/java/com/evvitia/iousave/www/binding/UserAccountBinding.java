/*
 * Binds a `User` and a separate nullable `Boolean` flag onto an account screen's views. Callers
 * set these through `setUser`, `setHavaReal` or `setVariable`. Each setter records a bit in
 * `mDirtyFlags` and asks for a rebind. `executeBindings` later snapshots and clears those bits,
 * and it refreshes only the views whose inputs changed. The user's fields drive the nickname,
 * avatar, amounts, notice dot and real-name badge, while the separate flag shows or hides two
 * toggle layouts. Calling `invalidateAll` sets its own bit, which also reapplies the fixed size
 * adjustments.
 */
package com.evvitia.iousave.www.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evvitia.iousave.www.entity.User;
import com.evvitia.iousave.www.util.BindingAdapterOthers;
import com.evvitia.iousave.www.util.UtilMoney;
import com.evvitia.iousave.www.widget.ImageViewCircle;

import java.math.BigDecimal;

public class UserAccountBinding extends ViewDataBinding {

    /**
     * No included layouts, so `mapBindings` receives null for them.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps resource ids of views that have no binding expressions to their slots in the bindings
     * array (35 to 38), so `mapBindings` can find them by id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.evvitia.iousave.www.R.id.bg, 35);
        sViewsWithIds.put(com.evvitia.iousave.www.R.id.btn1, 36);
        sViewsWithIds.put(com.evvitia.iousave.www.R.id.status_bar_main, 37);
        sViewsWithIds.put(com.evvitia.iousave.www.R.id.login, 38);
    }

    // variables
    @Nullable
    private User mUser;
    /**
     * Set only by `setHavaReal`; it controls the two toggle layouts and is separate from the
     * user's own `getHaveReal`, which drives the real-name badge.
     */
    @Nullable
    private Boolean mHaveReal;

    /**
     * Bit 0x1 means the user changed, 0x2 means the flag changed and 0x4 means a full
     * invalidation; higher bits are set only on the local copy inside `executeBindings` to record
     * which branch a value took. The constructor's `invalidateAll` overwrites this initial value
     * with 0x4 before any binding runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Public view references for callers; slot numbers in the constructor tie each one to its
     * place in the inflated layout.
     */
    @NonNull
    public final ImageViewCircle circleImg;
    @NonNull
    public final ImageView bg;
    @NonNull
    public final LinearLayout repayAmountLayout;
    @NonNull
    public final TextView repayAmountText;
    @NonNull
    public final RelativeLayout headerLayout;
    @NonNull
    public final Button actionButton;
    @NonNull
    public final LinearLayout btn1;
    @NonNull
    public final LinearLayout firstToggleLayout;
    @NonNull
    public final LinearLayout secondToggleLayout;
    @NonNull
    public final RelativeLayout barLayout;
    @NonNull
    public final LinearLayout collectAmountLayout;
    @NonNull
    public final RelativeLayout login;
    /**
     * Private references used only inside `executeBindings`, named after their slot in the
     * bindings array.
     */
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final TextView mboundView10;
    @NonNull
    private final TextView mboundView13;
    @NonNull
    private final View mboundView15;
    @NonNull
    private final ImageView mboundView16;
    @NonNull
    private final ImageView mboundView18;
    @NonNull
    private final LinearLayout mboundView2;
    @NonNull
    private final ImageView mboundView20;
    @NonNull
    private final RelativeLayout mboundView21;
    @NonNull
    private final LinearLayout mboundView23;
    @NonNull
    private final ImageView mboundView26;
    @NonNull
    private final TextView mboundView27;
    @NonNull
    private final TextView mboundView29;
    @NonNull
    private final ImageButton mboundView3;
    @NonNull
    private final View mboundView31;
    @NonNull
    private final TextView mboundView33;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final ImageButton mboundView6;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final ImageButton mboundView9;
    @NonNull
    public final TextView nickText;
    @NonNull
    public final TextView collectAmountText;
    @NonNull
    public final RelativeLayout firstItemLayout;
    @NonNull
    public final RelativeLayout secondItemLayout;
    @NonNull
    public final RelativeLayout thirdItemLayout;
    @NonNull
    public final View statusBarMain;
    @NonNull
    public final TextView txtUserBalance;

    /**
     * The third super argument is 0, so no observable fields are tracked; `onFieldChange` relies
     * on this.
     */
    public UserAccountBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fills a 39-slot array with the root's views: slots 0 to 34 are found through layout tags
        // and slots 35 to 38 through `sViewsWithIds`.
        Object[] bindings = mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds);
        this.circleImg = (ImageViewCircle) bindings[22];
        // Clears the lookup tag on each tag-found view once it is stored; the id-found views (bg,
        // btn1, login, statusBarMain) are left untouched.
        this.circleImg.setTag(null);
        this.bg = (ImageView) bindings[35];
        this.repayAmountLayout = (LinearLayout) bindings[32];
        this.repayAmountLayout.setTag(null);
        this.repayAmountText = (TextView) bindings[34];
        this.repayAmountText.setTag(null);
        this.headerLayout = (RelativeLayout) bindings[1];
        this.headerLayout.setTag(null);
        this.actionButton = (Button) bindings[11];
        this.actionButton.setTag(null);
        this.btn1 = (LinearLayout) bindings[36];
        this.firstToggleLayout = (LinearLayout) bindings[5];
        this.firstToggleLayout.setTag(null);
        this.secondToggleLayout = (LinearLayout) bindings[8];
        this.secondToggleLayout.setTag(null);
        this.barLayout = (RelativeLayout) bindings[12];
        this.barLayout.setTag(null);
        this.collectAmountLayout = (LinearLayout) bindings[28];
        this.collectAmountLayout.setTag(null);
        this.login = (RelativeLayout) bindings[38];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView13 = (TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView15 = (View) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (ImageView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView18 = (ImageView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (ImageView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (RelativeLayout) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView23 = (LinearLayout) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView26 = (ImageView) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView27 = (TextView) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView29 = (TextView) bindings[29];
        this.mboundView29.setTag(null);
        this.mboundView3 = (ImageButton) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView31 = (View) bindings[31];
        this.mboundView31.setTag(null);
        this.mboundView33 = (TextView) bindings[33];
        this.mboundView33.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (ImageButton) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (ImageButton) bindings[9];
        this.mboundView9.setTag(null);
        this.nickText = (TextView) bindings[24];
        this.nickText.setTag(null);
        this.collectAmountText = (TextView) bindings[30];
        this.collectAmountText.setTag(null);
        this.firstItemLayout = (RelativeLayout) bindings[14];
        this.firstItemLayout.setTag(null);
        this.secondItemLayout = (RelativeLayout) bindings[17];
        this.secondItemLayout.setTag(null);
        this.thirdItemLayout = (RelativeLayout) bindings[19];
        this.thirdItemLayout.setTag(null);
        this.statusBarMain = (View) bindings[37];
        this.txtUserBalance = (TextView) bindings[25];
        this.txtUserBalance.setTag(null);
        // Tags the root with this binding before the first pass is scheduled.
        setRootTag(root);
        // Schedules the first bind with only the 0x4 bit set, so both user and flag sections run,
        // because their masks 0x5 and 0x6 include 0x4.
        invalidateAll();
    }

    /**
     * Stores the user before setting bit 0x1, so the rebind it requests reads the new value; a
     * null user is allowed and shows the placeholder values.
     */
    public void setUser(@Nullable User user) {
        this.mUser = user;
        // The lock pairs with the snapshot in `executeBindings`, so a bit set during a pass is
        // kept for the next pass and not lost.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Id 19 matches the id that `setVariable` routes to this setter.
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    /**
     * Null is treated as false, leaving both toggle layouts visible.
     */
    public void setHavaReal(@Nullable Boolean havaReal) {
        this.mHaveReal = havaReal;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Id 13 matches the id that `setVariable` routes to this setter.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    /**
     * Runs in three stages: it computes values for the dirty inputs, formats amounts only for the
     * branches that need them, and then writes to views guarded by the same masks.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copies and clears the flags atomically, so setters called during the pass set fresh bits
        // and request another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        User user = mUser;
        Boolean havaReal = mHaveReal;
        // Nonzero when the user changed (0x1) or on full invalidation (0x4).
        long userDirty = dirtyFlags & 0x5L;
        BigDecimal account;
        BigDecimal needCollectAmount;
        String avatarUrl;
        BigDecimal needRepayAmount;
        Drawable realNameIcon;
        String userName;
        boolean hasRepayAmount;
        boolean userNameIsEmpty;
        boolean hasCollectAmount;
        boolean hasAccount;
        String realNameText;
        int realNameColor;
        int noticeVisibility;
        if (userDirty != 0L) {
            Boolean haveNotice;
            Boolean haveReal;
            // Every user getter is read once up front; the rest of the method uses only these
            // locals.
            if (user != null) {
                needRepayAmount = user.getNeedRepayAmount();
                userName = user.getUserName();
                needCollectAmount = user.getNeedCollectAmount();
                haveNotice = user.getHaveNotice();
                avatarUrl = user.getAvatarUrl();
                haveReal = user.getHaveReal();
                account = user.getAccount();
            } else {
                haveNotice = null;
                needRepayAmount = null;
                haveReal = null;
                userName = null;
                needCollectAmount = null;
                account = null;
                avatarUrl = null;
            }
            // Each null check picks between a formatted amount and the "-" placeholder further
            // down.
            hasRepayAmount = needRepayAmount != null;
            userNameIsEmpty = userName == null;
            hasCollectAmount = needCollectAmount != null;
            // `safeUnbox` maps a null `Boolean` to false, so a user with no notice value hides the
            // dot.
            boolean showNotice = ViewDataBinding.safeUnbox(haveNotice);
            boolean isRealName = ViewDataBinding.safeUnbox(haveReal);
            hasAccount = account != null;
            // record which branch each user-derived value took in the dirty flags
            if (userDirty != 0L) {
                // The branch bits, such as 0x400 when the repay amount is present and 0x200 when
                // it is missing, decide below whether `UtilMoney` is called for that amount.
                dirtyFlags |= hasRepayAmount ? 0x400L : 0x200L;
            }
            if ((dirtyFlags & 0x5L) != 0L) {
                dirtyFlags |= userNameIsEmpty ? 0x1000L : 0x800L;
            }
            if ((dirtyFlags & 0x5L) != 0L) {
                dirtyFlags |= hasCollectAmount ? 0x40000L : 0x20000L;
            }
            if ((dirtyFlags & 0x5L) != 0L) {
                dirtyFlags |= showNotice ? 0x10000L : 0x8000L;
            }
            if ((dirtyFlags & 0x5L) != 0L) {
                dirtyFlags |= hasAccount ? 0x10L : 0x8L;
            }
            // The dot is GONE rather than INVISIBLE, so it takes no space when hidden.
            noticeVisibility = showNotice ? View.VISIBLE : View.GONE;
            // Records the real-name branch; the icon, color and text below are chosen from the
            // same boolean.
            if ((dirtyFlags & 0x5L) != 0L) {
                if (isRealName) {
                    // true
                    dirtyFlags |= 0x40L | 0x100L | 0x100000L;
                } else {
                    // false
                    dirtyFlags |= 0x20L | 0x80L | 0x80000L;
                }
            }
            // Resolves the badge icon and text color from resources on every user-dirty pass,
            // using each target view to reach the resources.
            realNameIcon = getDrawableFromResource(mboundView26,
                    isRealName ? com.evvitia.iousave.www.R.drawable.au_2 : com.evvitia.iousave.www.R.drawable.au_1);
            realNameColor = getColorFromResource(mboundView27,
                    isRealName ? android.R.color.white : com.evvitia.iousave.www.R.color._FFD33C);
            // One of two fixed labels for the real-name badge.
            realNameText = isRealName ? "已实名" : "未实名";
        } else {
            account = null;
            needCollectAmount = null;
            avatarUrl = null;
            needRepayAmount = null;
            realNameIcon = null;
            userName = null;
            hasRepayAmount = false;
            userNameIsEmpty = false;
            hasCollectAmount = false;
            hasAccount = false;
            realNameText = null;
            realNameColor = 0;
            noticeVisibility = 0;
        }
        // Nonzero when the flag changed (0x2) or on full invalidation (0x4).
        long haveRealDirty = dirtyFlags & 0x6L;
        int toggleVisibility;
        if (haveRealDirty != 0L) {
            // Uses `mHaveReal`, not the user's value: true hides both toggle layouts, while null
            // or false shows them.
            boolean hideLayouts = ViewDataBinding.safeUnbox(havaReal);
            if (haveRealDirty != 0L) {
                dirtyFlags |= hideLayouts ? 0x4000L : 0x2000L;
            }
            toggleVisibility = hideLayouts ? View.GONE : View.VISIBLE;
        } else {
            toggleVisibility = 0;
        }
        // Balance is formatted with 2 as the second argument and amounts with 0; each call runs
        // only when its branch bit shows the value is non-null, so `UtilMoney` never receives null
        // here.
        String accountStr = (dirtyFlags & 0x10L) != 0L
                ? UtilMoney.keepNDecimalPlaces(account, Integer.valueOf(2), 4) : null;
        long bindUser = dirtyFlags & 0x5L;
        // A null user name shows "-"; an empty but non-null name is passed through as it is.
        String nickName = bindUser != 0L ? (userNameIsEmpty ? "-" : userName) : null;
        String collectAmountStr = (dirtyFlags & 0x40000L) != 0L
                ? UtilMoney.keepNDecimalPlaces(needCollectAmount, Integer.valueOf(0), 4) : null;
        // Example: a user with needRepayAmount null and needCollectAmount present gets bit 0x200,
        // so repayAmountStr stays null and the repay text becomes "- 元", while the collect text
        // gets a formatted number followed by " 元".
        String repayAmountStr = (dirtyFlags & 0x400L) != 0L
                ? UtilMoney.keepNDecimalPlaces(needRepayAmount, Integer.valueOf(0), 4) : null;
        String balance;
        String repayAmount;
        String collectAmount;
        if (bindUser != 0L) {
            // The placeholder is chosen before the unit is appended, so a missing value still
            // shows the unit.
            String repayValue = !hasRepayAmount ? "-" : repayAmountStr;
            String collectValue = !hasCollectAmount ? "-" : collectAmountStr;
            // Balance gets a fixed prefix and the same "-" fallback when the account is null.
            String balanceValue = "余额：" + (!hasAccount ? "-" : accountStr);
            repayAmount = repayValue + " 元";
            collectAmount = collectValue + " 元";
            balance = balanceValue + " 元";
        } else {
            balance = null;
            repayAmount = null;
            collectAmount = null;
        }
        // Runs on the first pass after construction, because the constructor's `invalidateAll`
        // sets 0x4, and again after every later `invalidateAll`.
        if ((dirtyFlags & 0x4L) != 0L) {
            // one-time size adjustments applied on full invalidation
            com.priledor.binding.adapter.SizeBindingAdapters.setLayoutWidth(this.circleImg, 112);
            com.priledor.binding.adapter.SizeBindingAdapters.setSquareHeight(this.circleImg, 112, true);
            com.priledor.binding.adapter.SizeBindingAdapters.setMarginTop(this.repayAmountLayout, 60);
            com.priledor.binding.adapter.SizeBindingAdapters.setLayoutHeight(this.repayAmountLayout, 120);
            com.priledor.binding.adapter.SizeBindingAdapters.setTextSize(this.repayAmountText, 48);
            com.priledor.binding.adapter.SizeBindingAdapters.setLayoutHeight(this.headerLayout, 806);
            com.priledor.binding.adapter.SizeBindingAdapters.setMarginRight(this.actionButton, 112);
            com.priledor.binding.adapter.SizeBindingAdapters.setTextSize(this.actionButton, 48);
            com.priledor.binding.adapter.SizeBindingAdapters.setLayoutWidth(this.actionButton, 256);
            com.priledor.binding.adapter.SizeBindingAdapters.setSquareHeight(this.actionButton, 256, true);
            com.priledor.binding.adapter.SizeBindingAdapters.setLayoutHeight(this.barLayout, 88);
            com.priledor.binding.adapter.SizeBindingAdapters.setMarginTop(this.collectAmountLayout, 60);
            com.priledor.binding.adapter.SizeBindingAdapters.setLayoutHeight(this.collectAmountLayout, 120);
            com.priledor.binding.adapter.SizeBindingAdapters.setMarginLeft(this.mboundView10, 25);
            com.priledor.binding.adapter.SizeBindingAdapters.setTextSize(this.mboundView10, 32);
            com.priledor.binding.adapter.SizeBindingAdapters.setTextSize(this.mboundView13, 37);
            com.priledor.binding.adapter.SizeBindingAdapters.setMarginBottom(this.mboundView15, 30);
            com.priledor.binding.adapter.SizeBindingAdapters.setMarginLeft(this.mboundView15, 10);
            com.priledor.binding.adapter.SizeBindingAdapters.setLayoutWidth(this.mboundView15, 10);
            com.priledor.binding.adapter.SizeBindingAdapters.setSquareHeight(this.mboundView15, 10, true);
            com.priledor.binding.adapter.SizeBindingAdapters.setMarginTop(this.mboundView16, 15);
            com.priledor.binding.adapter.SizeBindingAdapters.setLayoutWidth(this.mboundView16, 48);
            com.priledor.binding.adapter.SizeBindingAdapters.setSquareHeight(this.mboundView16, 48, true);
            com.priledor.binding.adapter.SizeBindingAdapters.setLayoutWidth(this.mboundView18, 48);
            com.priledor.binding.adapter.SizeBindingAdapters.setSquareHeight(this.mboundView18, 48, true);
            com.priledor.binding.adapter.SizeBindingAdapters.setMarginLeft(this.mboundView2, 72);
            com.priledor.binding.adapter.SizeBindingAdapters.setPaddingLeft(this.mboundView2, 15);
            com.priledor.binding.adapter.SizeBindingAdapters.setPaddingRight(this.mboundView2, 15);
            com.priledor.binding.adapter.SizeBindingAdapters.setLayoutWidth(this.mboundView20, 48);
            com.priledor.binding.adapter.SizeBindingAdapters.setSquareHeight(this.mboundView20, 48, true);
            com.priledor.binding.adapter.SizeBindingAdapters.setPaddingLeft(this.mboundView21, 60);
            com.priledor.binding.adapter.SizeBindingAdapters.setPaddingRight(this.mboundView21, 60);
            com.priledor.binding.adapter.SizeBindingAdapters.setMarginTop(this.mboundView23, 30);
            com.priledor.binding.adapter.SizeBindingAdapters.setLayoutHeight(this.mboundView23, 112);
            com.priledor.binding.adapter.SizeBindingAdapters.setLayoutWidth(this.mboundView26, 48);
            com.priledor.binding.adapter.SizeBindingAdapters.setSquareHeight(this.mboundView26, 48, true);
            com.priledor.binding.adapter.SizeBindingAdapters.setMarginTop(this.mboundView27, 20);
            com.priledor.binding.adapter.SizeBindingAdapters.setTextSize(this.mboundView29, 28);
            com.priledor.binding.adapter.SizeBindingAdapters.setLayoutWidth(this.mboundView3, 112);
            com.priledor.binding.adapter.SizeBindingAdapters.setSquareHeight(this.mboundView3, 112, true);
            com.priledor.binding.adapter.SizeBindingAdapters.setLayoutHeight(this.mboundView31, 120);
            com.priledor.binding.adapter.SizeBindingAdapters.setTextSize(this.mboundView33, 28);
            com.priledor.binding.adapter.SizeBindingAdapters.setMarginLeft(this.mboundView4, 25);
            com.priledor.binding.adapter.SizeBindingAdapters.setTextSize(this.mboundView4, 32);
            com.priledor.binding.adapter.SizeBindingAdapters.setLayoutWidth(this.mboundView6, 112);
            com.priledor.binding.adapter.SizeBindingAdapters.setSquareHeight(this.mboundView6, 112, true);
            com.priledor.binding.adapter.SizeBindingAdapters.setMarginLeft(this.mboundView7, 25);
            com.priledor.binding.adapter.SizeBindingAdapters.setTextSize(this.mboundView7, 32);
            com.priledor.binding.adapter.SizeBindingAdapters.setLayoutWidth(this.mboundView9, 112);
            com.priledor.binding.adapter.SizeBindingAdapters.setSquareHeight(this.mboundView9, 112, true);
            com.priledor.binding.adapter.SizeBindingAdapters.setTextSize(this.nickText, 48);
            com.priledor.binding.adapter.SizeBindingAdapters.setLayoutWidth(this.nickText, 360);
            com.priledor.binding.adapter.SizeBindingAdapters.setTextSize(this.collectAmountText, 48);
            com.priledor.binding.adapter.SizeBindingAdapters.setLayoutWidth(this.firstItemLayout, 93);
            com.priledor.binding.adapter.SizeBindingAdapters.setLayoutWidth(this.secondItemLayout, 78);
            com.priledor.binding.adapter.SizeBindingAdapters.setLayoutWidth(this.thirdItemLayout, 108);
            com.priledor.binding.adapter.SizeBindingAdapters.setTextSize(this.txtUserBalance, 28);
        }
        // User views are written only when 0x1 or 0x4 is set, so a change to only the flag leaves
        // them as they were.
        if (bindUser != 0L) {
            // Hands the avatar URL to `BindingAdapterOthers.setMargin` together with two zero
            // arguments.
            BindingAdapterOthers.setMargin(this.circleImg, avatarUrl, 0, 0);
            TextViewBindingAdapter.setText(this.repayAmountText, repayAmount);
            this.mboundView15.setVisibility(noticeVisibility);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView26, realNameIcon);
            TextViewBindingAdapter.setText(this.mboundView27, realNameText);
            this.mboundView27.setTextColor(realNameColor);
            TextViewBindingAdapter.setText(this.nickText, nickName);
            TextViewBindingAdapter.setText(this.collectAmountText, collectAmount);
            TextViewBindingAdapter.setText(this.txtUserBalance, balance);
        }
        // Both toggle layouts always share one visibility value.
        if ((dirtyFlags & 0x6L) != 0L) {
            this.firstToggleLayout.setVisibility(toggleVisibility);
            this.secondToggleLayout.setVisibility(toggleVisibility);
        }
    }

    /**
     * Reports pending work while any dirty bit is set, including bits set by setters after the
     * last snapshot.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Replaces every bit with 0x4 instead of adding to it, and 0x4 alone makes both sections and
     * the size adjustments run.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * No observable fields are registered, so field changes never trigger a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Routes generic variable ids to the typed setters; passing a value of the wrong type for ids
     * 19 or 13 throws a `ClassCastException` at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (19 == variableId) {
            setUser((User) variable);
        } else if (13 == variableId) {
            setHavaReal((Boolean) variable);
        } else {
            // Unknown ids are reported as not handled and change no state.
            variableSet = false;
        }
        return variableSet;
    }
}
