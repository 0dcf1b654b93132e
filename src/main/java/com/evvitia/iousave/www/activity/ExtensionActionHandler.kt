/*
 * Turns a finished transaction-password entry into the network request for the action the password
 * screen was opened for, and passes the response to a subscriber built for that action.
 * ActivityInputTransactionPassword builds an ExtensionActionHandler with Kotlin Ref.ObjectRef
 * boxes for the action type, request bodies, IOU, JSON payloads and id list, and registers it as
 * the EditTextVerificationCode callback. When the widget reports a full code, onCodeComplete hides
 * the keyboard, reads the current type and runs one branch. Most branches first call
 * UtilToken.ensureLoggedIn, then show the activity's progress bar, call a view model on the io
 * scheduler and deliver results on the main thread through SubscriberWrapper. Each subscriber,
 * dialog listener and doOnNext consumer is built with this handler, so it can reach the activity
 * and typeRef through the handler's public properties.
 */
package com.evvitia.iousave.www.activity

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.evvitia.iousave.www.R
import com.evvitia.iousave.www.entity.IOU
import com.evvitia.iousave.www.entity.ReqNetwork
import com.evvitia.iousave.www.entity.bean.ReqBodyEditIOU
import com.evvitia.iousave.www.repository.data.remote.SubscriberWrapper
import com.evvitia.iousave.www.util.UtilEncryption
import com.evvitia.iousave.www.util.UtilToken
import com.evvitia.iousave.www.widget.EditTextVerificationCode
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlin.jvm.internal.Ref
import org.json.JSONObject
import java.io.Serializable

/** The keypad listener that ActivityInputTransactionPassword builds and its callbacks hold. */
typealias PasswordInputListener = ExtensionActionHandler

/**
 * Holds the activity plus seven shared boxes, and reads each box's element only inside
 * onCodeComplete, so a value the activity stores in a box after construction is the one used. The
 * elements are untyped and cast per branch. A box holding the wrong type throws ClassCastException
 * at completion. The non-nullable casts also throw on null: typeRef always, passwordRef and
 * requestJsonRef in SET_PSW, and extensionJsonRef in the four extension branches.
 */
class ExtensionActionHandler(
    val activity: ActivityInputTransactionPassword,
    val typeRef: Ref.ObjectRef<*>,
    private val reqBodyRef: Ref.ObjectRef<*>,
    private val passwordRef: Ref.ObjectRef<*>,
    private val requestJsonRef: Ref.ObjectRef<*>,
    private val iouRef: Ref.ObjectRef<*>,
    private val extensionJsonRef: Ref.ObjectRef<*>,
    private val deleteIdsRef: Ref.ObjectRef<*>
) : EditTextVerificationCode.Callback {

    /**
     * Called with the whole code the widget collected. A type without a branch returns without any
     * request. Most branches send only when ensureLoggedIn returns true, and they pass it a
     * ClearIOUCacheCallback built from this handler. DeleteIOU and UPDATE_MOBILE instead go ahead
     * unless it returns false, so a null UtilToken instance lets those two through but blocks the
     * others. SET_PSW and CreateIOU skip the login check and only need a non-empty token.
     */
    override fun onCodeComplete(widget: EditTextVerificationCode, code: String) {
        // The soft keyboard is hidden before any dialog, navigation or request. A focused view is
        // required: currentFocus is force-unwrapped, so with no focus a NullPointerException is
        // thrown before any branch runs.
        activity.getSystemService(Context.INPUT_METHOD_SERVICE).apply {
            (this as InputMethodManager).hideSoftInputFromWindow(
                activity.currentFocus!!.windowToken, InputMethodManager.HIDE_NOT_ALWAYS
            )
        }
        // SET_PSW and CreateIOU use this token. Every other branch reads authorization again after
        // its login check, in a local that shadows this one.
        val token = UtilToken.getInstance()?.authorization(activity)
        // Selects the branch from the type box. A null element throws here because the cast is
        // non-nullable.
        when (typeRef.element as ActivityInputTransactionPassword.Type) {
            // Setting a password takes two rounds. An empty passwordRef means this is the first
            // entry. A non-empty one holds the first code, which this entry must match.
            ActivityInputTransactionPassword.Type.SET_PSW -> {
                // First round: the typed code is forwarded for confirmation instead of being sent.
                if ((passwordRef.element as String).isEmpty()) {
                    // First entry: ask for the password a second time to confirm it
                    val bundle = Bundle().apply {
                        // The type and request JSON are passed on unchanged, and the typed code is
                        // added under "newPwd".
                        putSerializable(
                            "KEY_BUNDLE_PSW_ACTION_TYPE",
                            typeRef.element as Serializable?
                        )
                        putSerializable(
                            "KEY_BUNDLE_PSW_ACTION_REQUEST_JSON",
                            requestJsonRef.element as Serializable?
                        )
                        putSerializable("newPwd", code)
                    }
                    // Uses the ordinal of Req.TYPE_PSW_SECOND as the request code.
                    activity.navigateTo(
                        ActivityInputTransactionPassword::class.java,
                        bundle,
                        ActivityInputTransactionPassword.Req.TYPE_PSW_SECOND.ordinal
                    )
                } else {
                    // compareTo returning 0 is plain string equality. For example, "123456"
                    // against "123456" sends the request, and "123456" against "123465" opens the
                    // mismatch dialog. If the codes match but the token is null or empty, nothing
                    // at all happens: no progress bar and no dialog.
                    if (code.compareTo(passwordRef.element as String) == 0) {
                        if (!token.isNullOrEmpty()) {
                            activity.binding?.progressBar?.visibility = View.VISIBLE
                            // verifyPassword receives the code as typed, with requestJsonRef's
                            // string as the payload. The result is handled by
                            // UserRefreshSubscriber inside SubscriberWrapper.
                            activity.iouViewModel
                                ?.verifyPassword(token, code, requestJsonRef.element as String)
                                ?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
                                ?.subscribe(
                                    SubscriberWrapper(
                                        activity,
                                        UserRefreshSubscriber(this@ExtensionActionHandler)
                                    )
                                )
                        }
                    } else {
                        // setCancelable(false) stops back presses and outside touches from closing
                        // the dialog, so the user has to choose yes or no. Each choice goes to a
                        // listener built with this handler.
                        AlertDialog.Builder(activity)
                            .setTitle(R.string.notice)
                            .setMessage(R.string.authentication_toast_6)
                            .setPositiveButton(R.string.yes,
                                DismissAndDeclineListener(this@ExtensionActionHandler)
                            )
                            .setNegativeButton(R.string.no,
                                DismissAndEndListener(this@ExtensionActionHandler)
                            )
                            .setCancelable(false)
                            .show()
                    }
                }
            }
            // Deletes by id list. The login gate here passes on any result except false.
            ActivityInputTransactionPassword.Type.DeleteIOU -> {
                if (UtilToken.getInstance()?.ensureLoggedIn(
                        activity, ClearIOUCacheCallback(
                            this@ExtensionActionHandler
                        )
                    ) != false
                ) {
                    activity.binding?.progressBar?.visibility = View.VISIBLE
                    val token = UtilToken.getInstance()?.authorization(activity)
                    // ReqNetwork gets the code run through UtilEncryption, the literal "DELETE"
                    // and deleteIdsRef's list, which may be null. If the UtilEncryption instance
                    // is null, the first argument is null. UtilEncryption is applied only in this
                    // branch, UPDATE_MOBILE, the two repayment-answer branches and the four
                    // extension branches. The rest pass the code as typed.
                    activity.iouViewModel
                        ?.submitNetwork(
                            token,
                            ReqNetwork(
                                UtilEncryption.getInstance()?.get(code),
                                "DELETE",
                                deleteIdsRef.element as java.util.ArrayList<String>?
                            )
                        )
                        ?.subscribeOn(Schedulers.io())
                        ?.observeOn(AndroidSchedulers.mainThread())
                        ?.subscribe(SubscriberWrapper(activity, DeleteIOUSubscriber(this)))
                }
            }
            // Sends the verification through auViewModel.changePassword with SET_MOBILE's name as
            // the verify type. A null token or a null UtilEncryption result becomes "" and does
            // not stop the call. The progress bar is not shown before subscribing. Instead, each
            // emission reaches ShowProgressOnRenewConsumer on the main thread before the
            // subscriber sees it.
            ActivityInputTransactionPassword.Type.UPDATE_MOBILE -> {
                if (UtilToken.getInstance()?.ensureLoggedIn(
                        activity, ClearIOUCacheCallback(
                            this@ExtensionActionHandler
                        )
                    ) != false
                ) {
                    val token = UtilToken.getInstance()?.authorization(activity)
                    activity.auViewModel
                        ?.changePassword(
                            token ?: "",
                            UtilEncryption.getInstance()?.get(code) ?: "",
                            ActivityBeReal.VerifyType.SET_MOBILE.name
                        )
                        ?.subscribeOn(Schedulers.io())
                        ?.observeOn(AndroidSchedulers.mainThread())
                        ?.doOnNext(ShowProgressOnRenewConsumer(this@ExtensionActionHandler))
                        ?.subscribe(SubscriberWrapper(activity, UpdateMobileTokenSubscriber(this)))
                }
            }
            // The body sets only useAccountPay = true. The request goes out only when iouRef holds
            // an IOU whose id is non-null; otherwise nothing follows the login check.
            ActivityInputTransactionPassword.Type.Pay -> {
                if (UtilToken.getInstance()?.ensureLoggedIn(
                        activity, ClearIOUCacheCallback(
                            this@ExtensionActionHandler
                        )
                    ) == true
                ) {
                    val token = UtilToken.getInstance()?.authorization(activity)
                    val iou = ReqBodyEditIOU()
                    iou.useAccountPay = true
                    val iouId = (iouRef.element as IOU?)?.id
                    if (iouId != null) {
                        // PayIOUSubscriber receives the token, the body and the raw code as well
                        // as the handler.
                        activity.binding?.progressBar?.visibility = View.VISIBLE
                        activity.iouViewModel
                            ?.editIOUWithType(
                                token,
                                iouId,
                                iou,
                                code,
                                ActivityIOUDetails.EditType.CONFIRM
                            )
                            ?.subscribeOn(Schedulers.io())
                            ?.observeOn(AndroidSchedulers.mainThread())
                            ?.subscribe(
                                SubscriberWrapper(
                                    activity,
                                    PayIOUSubscriber(this@ExtensionActionHandler, token, iou, code)
                                )
                            )
                    }
                }
            }
            // Accepts the IOU with EditType.ACCEPT. useAccountPay is copied into the body only
            // when the IOU has a non-null value; otherwise the body keeps ReqBodyEditIOU's
            // default. A missing IOU or id is sent as "" rather than skipping the request.
            ActivityInputTransactionPassword.Type.EDIT_IOU_AC -> {
                if (UtilToken.getInstance()?.ensureLoggedIn(
                        activity, ClearIOUCacheCallback(
                            this@ExtensionActionHandler
                        )
                    ) == true
                ) {
                    activity.binding?.progressBar?.visibility = View.VISIBLE
                    val reqBodyAccept = ReqBodyEditIOU()
                    (iouRef.element as IOU?)?.useAccountPay?.let {
                        reqBodyAccept.useAccountPay = it
                    }
                    val token = UtilToken.getInstance()?.authorization(activity)
                    val iouId = (iouRef.element as IOU?)?.id
                    activity.iouViewModel
                        ?.editIOUWithType(
                            token,
                            iouId ?: "",
                            reqBodyAccept,
                            code,
                            ActivityIOUDetails.EditType.ACCEPT
                        )
                        ?.subscribeOn(Schedulers.io())
                        ?.observeOn(AndroidSchedulers.mainThread())
                        ?.subscribe(SubscriberWrapper(activity, AcceptIouSubscriber(this)))
                }
            }
            // Accepts a pending repayment. The action is ACCEPT's name, the password is the
            // UtilEncryption result, and the target is the IOU id plus repaymentIdOfNeedAccept. A
            // missing value is sent as "".
            ActivityInputTransactionPassword.Type.EDIT_IOU_OP_REPAYMENT_YES -> {
                if (UtilToken.getInstance()?.ensureLoggedIn(
                        activity, ClearIOUCacheCallback(
                            this@ExtensionActionHandler
                        )
                    ) == true
                ) {
                    val requestBody = ReqBodyEditIOU()
                    requestBody.action = ActivityIOUDetails.EditType.ACCEPT.name
                    requestBody.password = (
                        UtilEncryption.getInstance()?.get(code) ?: ""
                    )
                    val token = UtilToken.getInstance()?.authorization(activity)
                    activity.binding?.progressBar?.visibility = View.VISIBLE
                    // The same body object also goes to ReqBodyAcceptSubscriber.
                    activity.iouViewModel
                        ?.repayIOU(
                            token ?: "",
                            (iouRef.element as IOU?)?.id ?: "",
                            (iouRef.element as IOU?)?.repaymentIdOfNeedAccept ?: "",
                            requestBody
                        )
                        ?.subscribeOn(Schedulers.io())
                        ?.observeOn(AndroidSchedulers.mainThread())
                        ?.subscribe(
                            SubscriberWrapper(
                                activity,
                                ReqBodyAcceptSubscriber(this, requestBody)
                            )
                        )
                }
            }
            // Refuses a pending repayment with the same call shape as the branch above. The action
            // is REFUSE, and beginDate, lenderName and borrowerName are set to null on the new
            // body.
            ActivityInputTransactionPassword.Type.EDIT_IOU_OP_REPAYMENT_NO -> {
                if (UtilToken.getInstance()?.ensureLoggedIn(
                        activity, ClearIOUCacheCallback(
                            this@ExtensionActionHandler
                        )
                    ) == true
                ) {
                    val reqBodyAccept = ReqBodyEditIOU().apply {
                        action = ActivityIOUDetails.EditType.REFUSE.name
                        password = UtilEncryption.getInstance()?.get(code) ?: ""
                        beginDate = null
                        lenderName = null
                        borrowerName = null
                    }
                    val token = UtilToken.getInstance()?.authorization(activity)
                    activity.binding?.progressBar?.visibility = View.VISIBLE
                    activity.iouViewModel
                        ?.repayIOU(
                            token ?: "",
                            (iouRef.element as IOU?)?.id ?: "",
                            (iouRef.element as IOU?)?.repaymentIdOfNeedAccept ?: "",
                            reqBodyAccept
                            )
                        ?.subscribeOn(Schedulers.io())
                        ?.observeOn(AndroidSchedulers.mainThread())
                        ?.subscribe(
                            SubscriberWrapper(
                                activity,
                                ReqBodyEditSubscriber(this, reqBodyAccept)
                            )
                        )
                }
            }
            // Sends the body prepared earlier in reqBodyRef. If that box is null, nothing happens
            // after the login check. The IOU id comes from the body itself, not from iouRef.
            ActivityInputTransactionPassword.Type.EDIT_IOU_CHANGE -> {
                if (UtilToken.getInstance()?.ensureLoggedIn(
                        activity, ClearIOUCacheCallback(
                            this@ExtensionActionHandler
                        )
                    ) == true
                ) {
                    val reqBodyEdit = reqBodyRef.element as ReqBodyEditIOU?
                    reqBodyEdit?.let {
                        // The id is read before iouId and useAccountPay are cleared, so the body
                        // is sent with both fields null. The object is changed in place, so the
                        // box keeps the cleared values. For example, a body with iouId "42" sends
                        // id "42", and reqBodyRef then holds iouId null.
                        val iouId = it.iouId ?: ""
                        it.iouId = null
                        it.useAccountPay = null
                        activity.binding?.progressBar?.visibility = View.VISIBLE
                        activity.iouViewModel
                            ?.editIOUWithType(
                                UtilToken.getInstance()?.authorization(activity),
                                iouId,
                                it,
                                code,
                                ActivityIOUDetails.EditType.CHANGE
                            )
                            ?.subscribeOn(Schedulers.io())
                            ?.observeOn(AndroidSchedulers.mainThread())
                            ?.subscribe(
                                SubscriberWrapper(
                                    activity,
                                    ChangeIOUSubscriber(this, code)
                                )
                            )
                    }
                }
            }
            // Cancels the IOU with an empty body. Only EditType.CANCEL tells this call apart from
            // EDIT_IOU_REFUSED.
            ActivityInputTransactionPassword.Type.EDIT_IOU_DELETE -> {
                if (UtilToken.getInstance()?.ensureLoggedIn(
                        activity, ClearIOUCacheCallback(
                            this@ExtensionActionHandler
                        )
                    ) == true
                ) {
                    activity.binding?.progressBar?.visibility = View.VISIBLE
                    activity.iouViewModel
                        ?.editIOUWithType(
                            UtilToken.getInstance()?.authorization(activity),
                            (iouRef.element as IOU?)?.id ?: "",
                            ReqBodyEditIOU(),
                            code,
                            ActivityIOUDetails.EditType.CANCEL
                        )
                        ?.subscribeOn(Schedulers.io())
                        ?.observeOn(AndroidSchedulers.mainThread())
                        ?.subscribe(SubscriberWrapper(activity, CancelIOUSubscriber(this)))
                }
            }
            // Same call as EDIT_IOU_DELETE but with EditType.REFUSE, and handled by
            // RefuseIOUSubscriber.
            ActivityInputTransactionPassword.Type.EDIT_IOU_REFUSED -> {
                if (UtilToken.getInstance()?.ensureLoggedIn(
                        activity, ClearIOUCacheCallback(
                            this@ExtensionActionHandler
                        )
                    ) == true
                ) {
                    activity.binding?.progressBar?.visibility = View.VISIBLE
                    activity.iouViewModel
                        ?.editIOUWithType(
                            UtilToken.getInstance()?.authorization(activity),
                            (iouRef.element as IOU?)?.id ?: "",
                            ReqBodyEditIOU(),
                            code,
                            ActivityIOUDetails.EditType.REFUSE
                        )
                        ?.subscribeOn(Schedulers.io())
                        ?.observeOn(AndroidSchedulers.mainThread())
                        ?.subscribe(SubscriberWrapper(activity, RefuseIOUSubscriber(this)))
                }
            }
            // Stores the typed code on the body in reqBodyRef before the token check. The password
            // therefore stays on that shared body even when no request is sent. There is no login
            // check here; only the token read at the top of the method is required.
            ActivityInputTransactionPassword.Type.CreateIOU -> {
                (reqBodyRef.element as ReqBodyEditIOU?)?.password = code
                if (!token.isNullOrEmpty()) {
                    activity.binding?.progressBar?.visibility = View.VISIBLE
                    activity.iouViewModel
                        ?.editIOU(token, reqBodyRef.element as ReqBodyEditIOU?)
                        ?.subscribeOn(Schedulers.io())
                        ?.observeOn(AndroidSchedulers.mainThread())
                        ?.subscribe(SubscriberWrapper(activity, OpenIOUDetailsSubscriber(this)))
                }
            }
            // The borrower and lender branches send the same confirmIOUWithPassword request, and
            // the current type is the last argument. They differ only in the subscriber:
            // CreateRepaymentSubscriber here, RepaymentRequestSubscriber in the lend branch.
            ActivityInputTransactionPassword.Type.EDIT_IOU_REPAYMENT_CREATE_BY_BORROW -> {
                if (UtilToken.getInstance()?.ensureLoggedIn(
                        activity, ClearIOUCacheCallback(
                            this@ExtensionActionHandler
                        )
                    ) == true
                ) {
                    val token = UtilToken.getInstance()?.authorization(activity)
                    activity.binding?.progressBar?.visibility = View.VISIBLE
                    activity.iouViewModel
                        ?.confirmIOUWithPassword(
                            token ?: "",
                            (iouRef.element as IOU?)?.id ?: "",
                            code,
                            typeRef.element as ActivityInputTransactionPassword.Type
                        )
                        ?.subscribeOn(Schedulers.io())
                        ?.observeOn(AndroidSchedulers.mainThread())
                        ?.subscribe(
                            SubscriberWrapper(
                                activity,
                                CreateRepaymentSubscriber(this)
                            )
                        )
                }
            }
            // Lender version of the branch above, with the same arguments.
            ActivityInputTransactionPassword.Type.EDIT_IOU_REPAYMENT_CREATE_BY_LEND -> {
                if (UtilToken.getInstance()?.ensureLoggedIn(
                        activity, ClearIOUCacheCallback(
                            this@ExtensionActionHandler
                        )
                    ) == true
                ) {
                    val token = UtilToken.getInstance()?.authorization(activity)
                    activity.binding?.progressBar?.visibility = View.VISIBLE
                    activity.iouViewModel
                        ?.confirmIOUWithPassword(
                            token ?: "",
                            (iouRef.element as IOU?)?.id ?: "",
                            code,
                            typeRef.element as ActivityInputTransactionPassword.Type
                        )
                        ?.subscribeOn(Schedulers.io())
                        ?.observeOn(AndroidSchedulers.mainThread())
                        ?.subscribe(
                            SubscriberWrapper(
                                activity,
                                RepaymentRequestSubscriber(this)
                            )
                        )
                }
            }
            // Reads the extension request from the JSON string in extensionJsonRef. A missing key
            // becomes "". For example, {"iouId":"a1","interestRate":"5"} gives iouId "a1",
            // interestRate "5" and newEndDate "". Malformed text makes JSONObject throw
            // JSONException, and a non-string value makes the String? cast throw
            // ClassCastException.
            ActivityInputTransactionPassword.Type.EXTENSION_CREATE -> {
                if (UtilToken.getInstance()?.ensureLoggedIn(
                        activity, ClearIOUCacheCallback(
                            this@ExtensionActionHandler
                        )
                    ) == true
                ) {
                    val token = UtilToken.getInstance()?.authorization(activity) ?: ""
                    val jsonObject = JSONObject(extensionJsonRef.element as String)
                    val iouId = if (jsonObject.has("iouId")) jsonObject.get("iouId") as String? else ""
                    val pin = UtilEncryption.getInstance()?.get(code)
                    val interestRate = if (jsonObject.has("interestRate")) jsonObject.get("interestRate") as String? else ""
                    val newEndDate = if (jsonObject.has("newEndDate")) jsonObject.get("newEndDate") as String? else ""
                    // Extension branches do not show the progress bar up front. Each emission
                    // passes through ShowProgressConsumer first. Errors pass through
                    // IgnoreErrorConsumer before SubscriberWrapper receives them.
                    activity.extensionViewModel
                        // iouId, pin, interestRate, newEndDate
                        ?.extendIou(
                            token,
                            iouId ?: "",
                            pin ?: "",
                            interestRate ?: "",
                            newEndDate ?: ""
                        )
                        ?.subscribeOn(Schedulers.io())
                        ?.observeOn(AndroidSchedulers.mainThread())
                        ?.doOnNext(ShowProgressConsumer(this))
                        ?.doOnError(IgnoreErrorConsumer)
                        ?.subscribe(SubscriberWrapper(activity, ExtensionCreateSubscriber(this)))
                }
            }
            // Agrees to an extension using iouId and iouExtensionId from the JSON. useAccountPay
            // is cast to Boolean? and defaults to false when the key is absent. For example,
            // {"iouId":"a1","iouExtensionId":"e9","useAccountPay":true} calls
            // updateExtension("a1", "e9", body) with action ACCEPT and useAccountPay true.
            ActivityInputTransactionPassword.Type.EXTENSION_AGREE -> {
                if (UtilToken.getInstance()?.ensureLoggedIn(
                        activity, ClearIOUCacheCallback(
                            this@ExtensionActionHandler
                        )
                    ) == true
                ) {
                    val token = UtilToken.getInstance()?.authorization(activity) ?: ""
                    val jsonObject = JSONObject(extensionJsonRef.element as String)
                    val iouId = if (jsonObject.has("iouId")) jsonObject.get("iouId") as String? else ""
                    val iouExtensionId = if (jsonObject.has("iouExtensionId")) jsonObject.get("iouExtensionId") as String? else ""
                    val useAccountPay = if (jsonObject.has("useAccountPay")) jsonObject.get("useAccountPay") as Boolean? else false
                    val reqBody = ReqBodyEditIOU().apply {
                        password = UtilEncryption.getInstance()?.get(code) // pin
                        action = ActivityIOUDetails.EditType.ACCEPT.name
                        this.useAccountPay = useAccountPay
                    }
                    activity.extensionViewModel
                        ?.updateExtension(token, iouId ?: "", iouExtensionId ?: "", reqBody)
                        ?.subscribeOn(Schedulers.io())
                        ?.observeOn(AndroidSchedulers.mainThread())
                        ?.doOnNext(ShowProgressConsumer(this))
                        ?.doOnError(IgnoreErrorOnCancelConsumer)
                        ?.subscribe(SubscriberWrapper(activity, ExtensionAgreeSubscriber(this)))
                }
            }
            // Same call shape as EXTENSION_AGREE, but the action is CANCEL and useAccountPay is
            // never set. ShowProgressOnCancelConsumer and IgnoreErrorOnSubmitConsumer sit before
            // CancelExtensionSubscriber.
            ActivityInputTransactionPassword.Type.EXTENSION_CANCEL -> {
                if (UtilToken.getInstance()?.ensureLoggedIn(
                        activity, ClearIOUCacheCallback(
                            this@ExtensionActionHandler
                        )
                    ) == true
                ) {
                    val token = UtilToken.getInstance()?.authorization(activity) ?: ""
                    val jsonObject = JSONObject(extensionJsonRef.element as String)
                    val iouId = if (jsonObject.has("iouId")) jsonObject.get("iouId") as String? else ""
                    val iouExtensionId = if (jsonObject.has("iouExtensionId")) jsonObject.get("iouExtensionId") as String? else ""
                    val reqBody = ReqBodyEditIOU().apply {
                        password = UtilEncryption.getInstance()?.get(code) // pin
                        action = ActivityIOUDetails.EditType.CANCEL.name
                    }
                    activity.extensionViewModel
                        ?.updateExtension(token, iouId ?: "", iouExtensionId ?: "", reqBody)
                        ?.subscribeOn(Schedulers.io())
                        ?.observeOn(AndroidSchedulers.mainThread())
                        ?.doOnNext(ShowProgressOnCancelConsumer(this))
                        ?.doOnError(IgnoreErrorOnSubmitConsumer)
                        ?.subscribe(SubscriberWrapper(activity, CancelExtensionSubscriber(this)))
                }
            }
            // Refuses an extension with the REFUSE action. The rest matches EXTENSION_CANCEL
            // except for the consumer ShowProgressOnRequestConsumer and the subscriber
            // RenewExtensionSubscriber.
            ActivityInputTransactionPassword.Type.EXTENSION_REFUSE -> {
                if (UtilToken.getInstance()?.ensureLoggedIn(
                        activity, ClearIOUCacheCallback(
                            this@ExtensionActionHandler
                        )
                    ) == true
                ) {
                    val token = UtilToken.getInstance()?.authorization(activity) ?: ""
                    val jsonObject = JSONObject(extensionJsonRef.element as String)
                    val iouId = if (jsonObject.has("iouId")) jsonObject.get("iouId") as String? else ""
                    val iouExtensionId = if (jsonObject.has("iouExtensionId")) jsonObject.get("iouExtensionId") as String? else ""
                    val reqBody = ReqBodyEditIOU().apply {
                        password = UtilEncryption.getInstance()?.get(code) // pin
                        action = ActivityIOUDetails.EditType.REFUSE.name
                    }
                    activity.extensionViewModel
                        ?.updateExtension(token, iouId ?: "", iouExtensionId ?: "", reqBody)
                        ?.subscribeOn(Schedulers.io())
                        ?.observeOn(AndroidSchedulers.mainThread())
                        ?.doOnNext(ShowProgressOnRequestConsumer(this))
                        ?.doOnError(IgnoreErrorOnSubmitConsumer)
                        ?.subscribe(
                            SubscriberWrapper(
                                activity,
                                RenewExtensionSubscriber(this)
                            )
                        )
                }
            }
            else -> return
        }
    }

    /**
     * Single-character and clear events do nothing; only onCodeComplete starts work.
     */
    override fun onCharEntered(widget: EditTextVerificationCode, text: Char) {}
    override fun onCleared(widget: EditTextVerificationCode) {}
}
