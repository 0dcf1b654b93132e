/*
 * Shows one IOU and drives every action a party can take on it. initView reads the IOU id and
 * optional token from the intent, observes the cached IOU and the user, then requests user info,
 * the IOU and the fee config. The IOU observer, the user observer and the config response each
 * call actionButton.bind with the latest iou, user and iouConfig fields, because these can arrive
 * in any order. The action lambdas read those fields when tapped, and most open another screen,
 * usually with Req.Normal, whose result returns through onActivityResult. A WeChat payment success
 * arrives in onEvent and is matched by its outTradeNo to a PayCallback stored in payCallbacks.
 */
package com.evvitia.iousave.www.activity

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProvider
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.app.AlertDialog
import android.view.View
import android.widget.RelativeLayout
import com.evvitia.iousave.www.MyApplication
import com.evvitia.iousave.www.R
import com.evvitia.iousave.www.ViewModel.VMIOU
import com.evvitia.iousave.www.ViewModel.VMUser
import com.evvitia.iousave.www.binding.IouDetailBinding3
import com.evvitia.iousave.www.entity.ApiResponse2
import com.evvitia.iousave.www.entity.Event
import com.evvitia.iousave.www.entity.IOU
import com.evvitia.iousave.www.entity.IOUConfig
import com.evvitia.iousave.www.entity.JueSe
import com.evvitia.iousave.www.entity.Type
import com.evvitia.iousave.www.entity.User
import com.evvitia.iousave.www.repository.data.remote.DefaultResultCallback
import com.evvitia.iousave.www.repository.data.remote.SubscriberWrapper
import com.evvitia.iousave.www.util.UtilDate
import com.evvitia.iousave.www.util.UtilToken
import com.evvitia.iousave.www.widget.IOUStatus
import dagger.android.AndroidInjection
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject
import retrofit2.Response
import javax.inject.Inject

class ActivityIOUDetails : BaseActivity<IouDetailBinding3>() {
    /**
     * Set by AndroidInjection.inject in initView, which must run before the ViewModelProviders
     * calls or this lateinit property throws on access.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Null until initView creates them; every use goes through ?. so a call made earlier does
     * nothing.
     */
    private var iouViewModel: VMIOU? = null
    private var userViewModel: VMUser? = null

    /**
     * Maps a WeChat outTradeNo to the follow-up onEvent runs once that payment succeeds; it is
     * exposed through getPayCallbacks, and nothing in this class adds entries.
     */
    private val payCallbacks = HashMap<String, PayCallback>()
    /**
     * Set from the config response and null until then; only fee.iou is read, converted to Float
     * for actionButton.bind.
     */
    private var iouConfig: IOUConfig? = null

    /**
     * Replaced by both the observeIOU observer and a successful load; every action lambda reads it
     * at tap time, not at construction.
     */
    var iou: IOU? = null
    /**
     * Set only by the getUser observer; while null, role checks fall back to JueSe.lend and
     * loadIouDetails accepts any IOU.
     */
    private var user : User? = null

    /**
     * Confirms in a non-cancelable dialog, then sends the IOU to the transaction-password screen
     * with EDIT_IOU_DELETE; a DeleteSuccess result closes this screen in onActivityResult.
     */
    private var deleteAction:(() -> Unit) = {
        // delete
        AlertDialog.Builder(this)
            .setTitle(R.string.notice)
            .setMessage("删除的凭证将无法恢复，请谨慎操作！")
            .setPositiveButton("确认删除") { di, _ ->
                di.dismiss()
                val bundle = Bundle()
                bundle.putSerializable("KEY_BUNDLE_PSW_ACTION_REQUEST_JSON", iou)
                bundle.putSerializable("KEY_BUNDLE_PSW_ACTION_TYPE", ActivityInputTransactionPassword.Type.EDIT_IOU_DELETE)
                navigateTo(ActivityInputTransactionPassword::class.java, bundle, Req.Normal.ordinal)
            }
            .setCancelable(false)
            .setNegativeButton("取消") { di, _ -> di.dismiss() }
            .show()
    }
    /**
     * Opens ActivityIOUCreation in Edit mode by id. The role starts as JueSe.lend and becomes
     * JueSe.borrow only when a known userId equals iou.borrowerId, e.g. user u1 on an IOU borrowed
     * by u1 edits as borrow.
     */
    private val editAction:(() -> Unit) = {
        // edit
        val bundle = Bundle()
        bundle.putSerializable("KEY_BUNDLE_IOU_ID", iou?.id)
        bundle.putSerializable("KEY_BUNDLE_IOU_ACTION", ActivityIOUCreation.Action.Edit)
        val jueSe = JueSe.lend.let {
            if (user?.userId != null && user?.userId == iou?.borrowerId) {
                JueSe.borrow
            } else {
                it
            }
        }
        bundle.putSerializable("KEY_BUNDLE_JUE_SE", jueSe)
        navigateTo(ActivityIOUCreation::class.java, bundle, Req.Normal.ordinal)
    }
    /**
     * Opens the QR code screen only when the IOU has both a token and an id, otherwise the tap
     * does nothing; request code -1 keeps its result out of onActivityResult.
     */
    private var showQRCodeAction:(() -> Unit) = {
        val token = iou?.token
        val id = iou?.id
        if (token != null && id != null) {
            val bundle = Bundle()
            bundle.putSerializable("KEY_BUNDLE_IOU_TOKEN", token)
            bundle.putSerializable("KEY_BUNDLE_IOU_ID", id)
            bundle.putSerializable("KEY_BUNDLE_IOU", iou)
            navigateTo(ActivityQRCode::class.java, bundle, -1)
        }
    }
    /**
     * Built once when the activity object is constructed, each helper receiving this activity.
     */
    private var confirmLendAction:(() -> Unit) = ConfirmLendAction(this)::performConfirmLend
    private var payAction:(() -> Unit) = PayClickAction(this)::requestPayment
    /**
     * Goes through the overridden finish, so ActivityMain is opened first when it is absent.
     */
    private var backAction:(() -> Unit) = {
        finish()
    }
    /**
     * Refusal requires the transaction password; a RefuseSuccess result from that screen closes
     * this one.
     */
    private var rejectAction:(() -> Unit) = {
        val bundle = Bundle()
        bundle.putSerializable("KEY_BUNDLE_PSW_ACTION_REQUEST_JSON", iou)
        bundle.putSerializable("KEY_BUNDLE_PSW_ACTION_TYPE", ActivityInputTransactionPassword.Type.EDIT_IOU_REFUSED)
        navigateTo(ActivityInputTransactionPassword::class.java, bundle, Req.Normal.ordinal)
    }
    /**
     * Three paths: with a pending extension id, open its details; without one, the borrower sees
     * the extension list, and anyone else, including a still unknown user, creates a new
     * extension.
     */
    private var extensionAction:(() -> Unit) = {
        iou?.extensionIdOfNeedAccept.let {
            if (it.isNullOrEmpty()) {
                // 借款人查看展期列表
                val borrowerId = iou?.borrowerId
                if (borrowerId != null && borrowerId == user?.userId) {
                    val bundle = Bundle()
                    bundle.putSerializable("KEY_BUNDLE_IOU", iou)
                    // The list is opened with -1, so returning from it does not reload the IOU,
                    // unlike the other two paths.
                    navigateTo(ActivityExtensionList::class.java, bundle, -1)
                } else {
                    // 否则新建展期
                    val bundle = Bundle()
                    bundle.putSerializable("KEY_BUNDLE_IOU", iou)
                    navigateTo(ActivityExtensionCreating::class.java, bundle, Req.Normal.ordinal)
                }
            } else {
                // 有待确认的展期，查看展期详情
                val bundle = Bundle()
                bundle.putSerializable("KEY_BUNDLE_IOU_ID", iou?.id)
                val borrowerId = iou?.borrowerId
                val isBorrow = borrowerId != null && borrowerId == user?.userId
                navigateTo(ActivityExtensionDetails::class.java, bundle, Req.Normal.ordinal)
            }
        }
    }
    /**
     * Confirms, then picks the password action: no pending repayment id means the lender records
     * the repayment (CREATE_BY_LEND), a pending one means the lender approves it
     * (OP_REPAYMENT_YES).
     */
    private var finishLendAction:(() -> Unit) = {
        val builder = AlertDialog.Builder(this)
            .setTitle(R.string.notice)
            .setMessage(R.string._7)
            .setPositiveButton(R.string.verification_code_yes) { di, _ ->
                di.dismiss()
                val bundle = Bundle()
                bundle.putSerializable("KEY_BUNDLE_PSW_ACTION_REQUEST_JSON", iou)
                val type = if (iou?.repaymentIdOfNeedAccept.isNullOrEmpty()) {
                    ActivityInputTransactionPassword.Type.EDIT_IOU_REPAYMENT_CREATE_BY_LEND
                } else {
                    ActivityInputTransactionPassword.Type.EDIT_IOU_OP_REPAYMENT_YES
                }
                bundle.putSerializable("KEY_BUNDLE_PSW_ACTION_TYPE", type)
                navigateTo(ActivityInputTransactionPassword::class.java, bundle, Req.Normal.ordinal)
            }
            .setNegativeButton(R.string.verification_code_no) { di, _ -> di.dismiss() }
        builder.show()
    }
    private var disFinishLendAction:(() -> Unit) = {
        // 发送拒绝还款协议，带交易密码
        val bundle = Bundle()
        bundle.putSerializable("KEY_BUNDLE_PSW_ACTION_REQUEST_JSON", iou)
        bundle.putSerializable("KEY_BUNDLE_PSW_ACTION_TYPE", ActivityInputTransactionPassword.Type.EDIT_IOU_OP_REPAYMENT_NO)
        navigateTo(ActivityInputTransactionPassword::class.java, bundle, Req.Normal.ordinal)
    }
    /**
     * Only starts a new repayment when none is pending; a null or empty repaymentIdOfNeedAccept
     * counts as none, otherwise just a toast is shown.
     */
    private var finishBorrowAction:(() -> Unit) = {
        // 发起还款申请
        iou?.repaymentIdOfNeedAccept.let {
            if (it.isNullOrEmpty()) {
                val bundle = Bundle()
                bundle.putSerializable("KEY_BUNDLE_PSW_ACTION_REQUEST_JSON", iou)
                bundle.putSerializable("KEY_BUNDLE_PSW_ACTION_TYPE", ActivityInputTransactionPassword.Type.EDIT_IOU_REPAYMENT_CREATE_BY_BORROW)
                navigateTo(ActivityInputTransactionPassword::class.java, bundle, Req.Normal.ordinal)
            } else {
                showToast("已发起还款申请，请耐心等待出借人确认。") {}
            }
        }
    }
    private var acceptAction:(() -> Unit) = AcceptAction(this)::performAccept
    /**
     * The dialog only gates navigation; the complaint screen gets the whole IOU and its Req.Normal
     * result reloads this one.
     */
    private var complaintNewAction:(() -> Unit) = { // 新建投诉
        val builder = AlertDialog.Builder(this)
            .setTitle(R.string.notice)
            .setMessage("请确保已通过手机联系对方，并且协商无果再投诉。（查询对方手机：设置-好友-对方姓名）")
            .setPositiveButton("去投诉") { di, _ ->
                di.dismiss()
                val bundle = Bundle()
                bundle.putSerializable("KEY_BUNDLE_IOU", iou)
                navigateTo(ActivityComplaintSet::class.java, bundle, Req.Normal.ordinal)
            }
            .setNegativeButton("取消") { di, _ -> di.dismiss() }
        builder.show()
    }
    private var complaintDetailsAction:(() -> Unit) = {  // 查看投诉详情
        // 跳转到投诉详情
        val bundle = Bundle()
        bundle.putSerializable("KEY_BUNDLE_IOU", iou)
        navigateTo(ActivityComplaintDetails::class.java, bundle, Req.Normal.ordinal)
    }

    /**
     * resultCode is compared to these ordinals, so their order is the contract with the screens
     * opened from here: DeleteSuccess is 1, RefuseSuccess 2, PaySuccessful 7. Inserting a constant
     * shifts every later code.
     */
    enum class Res {
        Useless, DeleteSuccess, RefuseSuccess, ACSuccess, ChangeIouSuccess, CreateRepaymentSuccess, OpRepaymentApplySuccess, PaySuccessful, PayFailed
    }
    enum class Req {
        /**
         * Ordinal 0, the only request code onActivityResult acts on.
         */
        Normal
    }

    enum class EditType {
        /**
         * Only CONFIRM is acted on by handleEditType.
         */
        CHANGE, CONFIRM, ACCEPT, REFUSE, CANCEL
    }

    enum class PayCallback {
        /**
         * Refresh reloads the IOU; EditIOU runs the CONFIRM flow of handleEditType.
         */
        Refresh, EditIOU
    }

    /** What the pay prompt, its listener and the WeChat order reach in this screen. */
    companion object {
        /**
         * Returns null before initView has created the view model.
         */
        fun getIouViewModel(activity: ActivityIOUDetails) = activity.iouViewModel
        fun getIouConfig(activity: ActivityIOUDetails) = activity.iouConfig
        /**
         * Hands out the same map, not a copy, so entries added through it are exactly what onEvent
         * later looks up.
         */
        fun getPayCallbacks(activity: ActivityIOUDetails) = activity.payCallbacks
    }

    /**
     * Reloads the IOU and continues in the load callback so the checks see fresh data; the lender
     * then jumps to the QR code screen, while the borrower stays on the details.
     */
    private fun handleEditType(editType: EditType) {
        if (editType == EditType.CONFIRM) {
            iou?.id.let {
                if (it != null) {
                    loadIouDetails(it, null) {
                        // The toast only warns that the reloaded status is still CREATED; the flow
                        // goes on for both parties.
                        if (iou?.status == IOUStatus.CREATED.name) {
                            showToast("借条未生效")
                        }

                        // 借款方直接返回
                        if (user?.userId != null && user?.userId == iou?.borrowerId) {
                            return@loadIouDetails
                        }

                        // 出借方，直接跳到凭证
                        val token = iou?.token
                        val id = iou?.id
                        if (token != null && id != null) {
                            val bundle = Bundle()
                            bundle.putSerializable("KEY_BUNDLE_IOU_TOKEN", token)
                            bundle.putSerializable("KEY_BUNDLE_IOU_ID", id)
                            bundle.putSerializable("KEY_BUNDLE_IOU", iou)
                            navigateTo(ActivityQRCode::class.java, bundle, -1)
                        }
                    }
                }
            }
        }
    }

    /**
     * Nothing is requested unless ensureLoggedIn reports true. The IOU and config requests are
     * fired together, so their responses may arrive in either order.
     */
    private fun loadIouDetails(iouId: String, token: String?, callback: (() -> Unit)? = null) {
        iouId.let { id ->
            UtilToken.getInstance()?.ensureLoggedIn(this) {
                iouViewModel?.clearIOUCache()
            }.let { success ->
                if (success == true) {
                    UtilToken.getInstance()?.authorization(this).let {auth ->
                        iouViewModel?.getIOUWithToken(auth, id, token)?.subscribeOn(Schedulers.io())?.observeOn(
                            AndroidSchedulers.mainThread())?.subscribe(SubscriberWrapper(this, object : DefaultResultCallback<Response<ApiResponse2<IOU>>>() {
                            override fun onSuccess(t: Response<ApiResponse2<IOU>>) {
                                t.body()?.payload.let {
                                    // 当前用户须为借款人或出借人
                                    if (user == null || it?.borrowerId?.compareTo(user?.userId ?: "") == 0 || it?.lenderId?.compareTo(user?.userId ?: "") == 0) {
                                        // Widgets are filled only in the observeIOU observer; here
                                        // the IOU is kept and handed to saveIOU.
                                        iou = it
                                        iou?.let { iouViewModel?.saveIOU(it) }
                                    } else {
                                        AlertDialog.Builder(this@ActivityIOUDetails)
                                            .setTitle(R.string.notice)
                                            .setMessage("提醒，该借条的出借人姓名（借款人）与你的实名认证信息不一致")
                                            .setPositiveButton("确定") { di, _ ->
                                                di.dismiss()
                                                // Goes through the finish override below.
                                                finish()
                                            }
                                            .setCancelable(false)
                                            .show()
                                    }
                                }
                            }

                            override fun onError(e: Throwable) {
                                finish()
                            }

                            override fun onComplete() {
                                finish()
                            }

                            override fun onResult(res: SubscriberWrapper.Res) {
                                // The callback runs here, which is how handleEditType continues
                                // after the reload.
                                callback?.invoke()
                                binding?.progressBar?.visibility = View.GONE
                            }
                        }))
                        iouViewModel?.getIOUConfig(auth)?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())?.subscribe(SubscriberWrapper(this, object : DefaultResultCallback<Response<ApiResponse2<IOUConfig>>>() {
                            override fun onSuccess(t: Response<ApiResponse2<IOUConfig>>) {
                                iouConfig = t.body()?.payload
                                // Rebinds once config arrives so the fee reaches the button; iou
                                // may still be null if the IOU response has not landed yet.
                                binding?.actionButton?.bind(
                                        iou, user?.userId == iou?.creatorId,
                                        if (user?.userId != null && user?.userId == iou?.borrowerId) JueSe.borrow else JueSe.lend,
                                        user?.userId != null && user?.userId == iou?.repaymentCreatorId,
                                        iouConfig?.fee?.iou?.toFloat())
                            }

                            override fun onResult(res: SubscriberWrapper.Res) {
                                binding?.progressBar?.visibility = View.GONE
                            }
                        }))
                    }
                }
            }
        }
    }

    /**
     * Prefers an extraMap JSON string such as {"iouId":"a1"}, giving "a1"; a parse failure or a
     * non-String iouId falls through to KEY_BUNDLE_IOU_ID, and with neither an empty id is
     * returned.
     */
    private fun getIouIdFromIntent() : String {
        if (intent?.extras?.containsKey("extraMap") == true) {
            val iouId = intent?.extras?.getSerializable("extraMap") as String
            try {
                val json = JSONObject(iouId)
                json.has("iouId")
                val iouId = json.get("iouId")
                if (iouId is String) return iouId
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
        }

        if (intent?.extras?.containsKey("KEY_BUNDLE_IOU_ID") == true) {
            val iouId = intent?.extras?.get("KEY_BUNDLE_IOU_ID")
            if (iouId is String) {
                return iouId
            }
        }

        return ""
    }

    /**
     * Null when the key is absent or holds a non-String; loadIouDetails passes it on to
     * getIOUWithToken.
     */
    private fun getTokenFromIntent() : String? {
        if (intent?.extras?.containsKey("KEY_BUNDLE_IOU_TOKEN") == true) {
            val obj = intent?.extras?.get("KEY_BUNDLE_IOU_TOKEN")
            if (obj is String) {
                return obj
            }
        }

        return null
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Must come first, since viewModelFactory is lateinit and set by this injection.
        AndroidInjection.inject(this)
        setContentLayout(R.layout.activity_iou_details, "借条详情")

        iouViewModel = ViewModelProviders.of(this, viewModelFactory).get(VMIOU::class.java)
        userViewModel = ViewModelProviders.of(this, viewModelFactory).get(VMUser::class.java)

        // Read once; the two agreement links below use this id rather than the loaded iou.
        val iouId = getIouIdFromIntent()
        val token = getTokenFromIntent()

        binding?.textView29?.setOnClickListener {
            val bundle = Bundle()
            bundle.putSerializable("KEY_BUNDLE_IOU_ID", iouId)
            navigateTo(ActivityAgreementLoan::class.java, bundle, -1)
        }
        binding?.textView32?.setOnClickListener {
            val bundle = Bundle()
            bundle.putSerializable("KEY_BUNDLE_IOU_ID", iouId)
            navigateTo(ActivityAgreementIntermediateService::class.java, bundle, -1)
        }

        // Arguments are matched by position to setCallbacks' parameters; swapping two lambdas of
        // the same type still compiles but wires the wrong button.
        binding?.actionButton?.setCallbacks(
                deleteAction,
                editAction,
                showQRCodeAction,
                payAction,
                backAction,
                rejectAction,
                extensionAction,
                finishLendAction,
                finishBorrowAction,
                acceptAction,
                disFinishLendAction,
                confirmLendAction,
                complaintNewAction,
                complaintDetailsAction
        )

        // Observed before any request, so whatever is stored for this id is rendered as soon as it
        // appears.
        val iouLiveData = iouViewModel?.observeIOU(iouId)
        iouLiveData?.observe(this, Observer {
            iou = it
            val extendDate = iou?.extendDate
            // The bottom bar shows only when extendDate is set, reformatted from the UTC timestamp
            // pattern to year-month-day.
            if (extendDate.isNullOrEmpty()) {
                binding?.bottomLayout?.visibility = View.GONE
            } else {
                binding?.bottomLayout?.visibility = View.VISIBLE
                binding?.bottomText?.text = UtilDate.dateFormat(iou?.extendDate, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "yyyy-MM-dd")
            }
            binding?.setIou(it)
            // Applies the new iou to the layout immediately, before the button and name styling
            // below.
            binding?.executePendingBindings()
            binding?.actionButton?.bind(
                    iou, user?.userId == it?.creatorId,
                    if (user?.userId != null && user?.userId == it?.borrowerId) JueSe.borrow else JueSe.lend,
                    user?.userId != null && user?.userId == it?.repaymentCreatorId,
                    iouConfig?.fee?.iou?.toFloat())
            // The user's own side is grey and not clickable; the other party's name is blue and
            // opens ActivityCreditDetailsIt with that party's idCardNo, read at tap time. Without
            // an idCardNo a toast says the IOU has not taken effect.
            if (user?.userId != null && user?.userId == iou?.borrowerId) {
                binding?.borrowerNameText?.setTextColor(ContextCompat.getColor(this@ActivityIOUDetails, R.color._2F3840))
                binding?.borrowerNameText?.isClickable = false

                binding?.lenderNameText?.setTextColor(ContextCompat.getColorStateList(this, R.color.selector_blue))
                binding?.lenderNameText?.isClickable = true
                binding?.lenderNameText?.setOnClickListener {
                    val lender = iou?.lender
                    val idCardNo = if (lender != null) lender.idCardNo else ""
                    if (idCardNo.isNullOrEmpty()) {
                        showToast("该借条未生效，暂无出借人信息")
                    } else {
                        val bundle = Bundle()
                        bundle.putSerializable("KEY_BUNDLE_CREDIT_ID_CARD_NO", idCardNo)
                        navigateTo(ActivityCreditDetailsIt::class.java, bundle, -1)
                    }
                }
            } else {
                binding?.lenderNameText?.setTextColor(ContextCompat.getColor(this@ActivityIOUDetails, R.color._2F3840))
                binding?.lenderNameText?.isClickable = false

                binding?.borrowerNameText?.setTextColor(ContextCompat.getColorStateList(this, R.color.selector_blue))
                binding?.borrowerNameText?.isClickable = true
                binding?.borrowerNameText?.setOnClickListener {
                    val borrower = iou?.borrower
                    val idCardNo = if (borrower != null) borrower.idCardNo else ""
                    if (idCardNo.isNullOrEmpty()) {
                        showToast("该借条未生效，暂无借款人信息")
                    } else {
                        val bundle = Bundle()
                        bundle.putSerializable("KEY_BUNDLE_CREDIT_ID_CARD_NO", idCardNo)
                        navigateTo(ActivityCreditDetailsIt::class.java, bundle, -1)
                    }
                }
            }
        })

        // Fetches the current user with the authorization, or an empty one, and stores it with
        // userViewModel.setUser; the user field here is set only by the iouViewModel.getUser
        // observer below.
        UtilToken.getInstance()?.ensureLoggedIn(this) {
            iouViewModel?.clearIOUCache()
        }.let {
            if (it == true) {
                (UtilToken.getInstance()?.authorization(this) ?: "").let {
                    iouViewModel?.getUserInfo(it)?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())?.subscribe(SubscriberWrapper(this, object : DefaultResultCallback<Response<ApiResponse2<User>>>() {
                        override fun onSuccess(t: Response<ApiResponse2<User>>) {
                            val apiResponse = t.body()
                            val user = apiResponse?.payload
                            if (user != null) {
                                userViewModel?.setUser(user)
                            }
                        }

                        override fun onResult(res: SubscriberWrapper.Res) {
                            binding?.progressBar?.visibility = View.GONE
                        }
                    }))
                }
            }
        }

        val userLiveData = iouViewModel?.getUser()
        userLiveData?.observe(this, Observer {
            // Only an explicit false redirects to ActivityBeReal and closes this screen; a null
            // user or null haveReal passes through, so user can become null.
            if (it?.haveReal == false) {
                navigateTo(ActivityBeReal::class.java, null, ActivityMe.Req.BE_REAL.ordinal)
                finish()
                return@Observer
            }

            user = it
            // Rebinds because the role, creator and repayment-creator flags all depend on userId.
            binding?.actionButton?.bind(
                    iou, user?.userId == iou?.creatorId,
                    if (user?.userId != null && user?.userId == iou?.borrowerId) JueSe.borrow else JueSe.lend,
                    user?.userId != null && user?.userId == iou?.repaymentCreatorId,
                    iouConfig?.fee?.iou?.toFloat())
        })

        // Called last so the observers and button callbacks are in place when results arrive.
        loadIouDetails(iouId, token)
    }

    override fun setupStatusBarView(statusBarView: View?, relativeLayout: RelativeLayout?) {
        super.setupStatusBarView(statusBarView, relativeLayout)
        // Forces the relative layout visible after the base setup.
        relativeLayout?.visibility = View.VISIBLE
    }

    // Event handlers
    override fun onEvent(event: Event<*>) {
        when (event.type) {
            Type.WXPaySuccess -> {
                val outTradeNo = event.t
                // The toast shows for any String outTradeNo, but only one found in payCallbacks
                // triggers a follow-up; unknown ones end at the return below.
                if (outTradeNo is String) {
                    showToast("支付成功")

                    val action = payCallbacks[outTradeNo]
                        ?: return
                    when (action) {
                        ActivityIOUDetails.PayCallback.Refresh -> {
                            // Uses the current iou id, or an empty id if iou is still null.
                            loadIouDetails(iou?.id ?: "", null)
                        }
                        ActivityIOUDetails.PayCallback.EditIOU -> {
                            handleEditType(ActivityIOUDetails.EditType.CONFIRM)
                        }
                    }
                }
            }
            else -> {}
        }
    }

    override fun finish() {
        // Every exit path, including errors, back and the mismatch dialog, passes this check and
        // opens ActivityMain when MyApplication.activityMain is null.
        if (MyApplication.activityMain == null) {
            navigateTo(ActivityMain::class.java, null, -1)
        }
        super.finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Results from screens opened with -1 are ignored. Activity.RESULT_CANCELED is 0, equal to
        // Res.Useless, and RESULT_OK is -1; both fall to the reload branch.
        if (requestCode == Req.Normal.ordinal) {
            if (resultCode == Res.DeleteSuccess.ordinal) {
                // Passes ActivityDebt.Res.S1 on to this screen's caller before closing.
                setResult(ActivityDebt.Res.S1.ordinal)
                finish()
            } else if (resultCode == Res.RefuseSuccess.ordinal) {
                finish()
            }
            else if (resultCode == Res.PaySuccessful.ordinal) {
                // PaySuccessful runs the CONFIRM flow: reload, then the lender goes to the QR code
                // screen.
                handleEditType(ActivityIOUDetails.EditType.CONFIRM)
            } else {
                // Any other code, including a cancel, reloads the IOU.
                loadIouDetails(iou?.id ?: "", null)
            }
        }
    }
}
