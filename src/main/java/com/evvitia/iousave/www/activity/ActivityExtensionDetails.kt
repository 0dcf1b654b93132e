/*
 * Loads the IOU, then the extension it marks as waiting (extensionIdOfNeedAccept), and shows both
 * with the interest the extension adds. The button row takes the borrower's or the lender's shape
 * once the signed-in user from VMIOU's LiveData and the extension are both known. Each answer
 * opens the password screen with a JSON of the ids, and an Agree or Cancel result from it closes
 * this screen.
 */
package com.evvitia.iousave.www.activity

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProvider
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import com.evvitia.iousave.www.R
import com.evvitia.iousave.www.ViewModel.VMExtension
import com.evvitia.iousave.www.ViewModel.VMIOU
import com.evvitia.iousave.www.binding.LoanExtensionBinding
import com.evvitia.iousave.www.entity.ApiResponse2
import com.evvitia.iousave.www.entity.Extension
import com.evvitia.iousave.www.entity.IOU
import com.evvitia.iousave.www.entity.JueSe
import com.evvitia.iousave.www.entity.User
import com.evvitia.iousave.www.repository.data.remote.DefaultResultCallback
import com.evvitia.iousave.www.repository.data.remote.SubscriberWrapper
import com.evvitia.iousave.www.util.UtilDate
import com.evvitia.iousave.www.util.UtilMoney
import com.evvitia.iousave.www.util.UtilToken
import dagger.android.AndroidInjection
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject
import retrofit2.Response
import java.math.BigDecimal
import javax.inject.Inject

/**
 * The IOU's pending extension (KEY_BUNDLE_IOU_ID). The borrower may refuse or agree to it, the
 * lender may cancel it; each answer goes through the password screen.
 */
class ActivityExtensionDetails : BaseActivity<LoanExtensionBinding>() {
    @Inject
    lateinit var factory: ViewModelProvider.Factory
    /**
     * Supplies the IOU and the signed-in user.
     */
    private var iouViewModel: VMIOU? = null
    /**
     * Holds the loaded IOU for the interest, the buttons and the records screen.
     */
    private var viewModel: VMExtension? = null
    /**
     * Null until loadExtension succeeds; showButtons waits for it.
     */
    private var extension: Extension? = null
    /**
     * Set from VMIOU's LiveData whenever it emits.
     */
    private var user: User? = null

    /**
     * The password screen's result codes. Useless is 0, the code of a cancelled screen.
     */
    enum class Res {
        /**
         * Agree is 1 and Cancel 2; only these two close the screen.
         */
        Useless, Agree, Cancel
    }

    /**
     * Each answer names the password screen's action type; the ids come from answer.
     */
    private val refuseAction: () -> Unit = { answer(ActivityInputTransactionPassword.Type.EXTENSION_REFUSE) }
    private val agreeAction: () -> Unit = { answer(ActivityInputTransactionPassword.Type.EXTENSION_AGREE) }
    private val cancelAction: () -> Unit = { answer(ActivityInputTransactionPassword.Type.EXTENSION_CANCEL) }
    /**
     * Opens the list of the IOU's extensions with the loaded IOU, which is null before it arrives.
     */
    private val recordsAction: () -> Unit = {
        val bundle = Bundle()
        bundle.putSerializable("KEY_BUNDLE_IOU", viewModel?.iou)
        navigateTo(ActivityExtensionList::class.java, bundle, -1)
    }

    override fun initView(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        setContentLayout(R.layout.activity_loan_extension_operating, "展期详情")
        iouViewModel = ViewModelProviders.of(this, factory).get(VMIOU::class.java)
        viewModel = ViewModelProviders.of(this, factory).get(VMExtension::class.java)

        // In ButtonLoanExtension's order: delete, edit and showQRCode make the borrower's row,
        // showQRCode and pay the lender's.
        binding?.buttonLoanExtension?.setOperations(refuseAction, agreeAction, recordsAction, cancelAction)
        // The user may arrive before or after the extension, so both paths call showButtons.
        iouViewModel?.getUser()?.observe(this, Observer {
            user = it
            showButtons()
        })

        // A missing id is sent as an empty string.
        val iouId = intent?.extras?.get("KEY_BUNDLE_IOU_ID") as? String ?: ""
        // Stops unless logged in; the callback passed along clears VMExtension's repository cache.
        if (UtilToken.getInstance()?.ensureLoggedIn(this, { viewModel?.clear() }) != true) return
        val token = UtilToken.getInstance()?.authorization(this) ?: ""
        binding?.progressBar?.visibility = View.VISIBLE
        iouViewModel?.getIOU(token, iouId)?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(SubscriberWrapper(this, object : DefaultResultCallback<Response<ApiResponse2<IOU>>>() {
                    override fun onSuccess(t: Response<ApiResponse2<IOU>>) {
                        val iou = t.body()?.payload
                        // Kept in VMExtension so showInterest, showButtons and the records action
                        // read the same IOU.
                        viewModel?.iou = iou
                        binding?.setIou(iou)
                        val extensionId = iou?.extensionIdOfNeedAccept
                        // No pending extension means nothing to answer, so the screen closes after
                        // the toast.
                        if (extensionId.isNullOrEmpty()) {
                            showToast("该借条没有待确认的展期") { finish() }
                            return
                        }
                        loadExtension(token, iouId, extensionId)
                    }

                    override fun onResult(res: SubscriberWrapper.Res) {
                        binding?.progressBar?.visibility = View.GONE
                    }
                }))
    }

    private fun loadExtension(token: String, iouId: String, extensionId: String) {
        binding?.progressBar?.visibility = View.VISIBLE
        viewModel?.fetchExtension(token, iouId, extensionId)?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(SubscriberWrapper(this, object : DefaultResultCallback<Response<ApiResponse2<Extension>>>() {
                    override fun onSuccess(t: Response<ApiResponse2<Extension>>) {
                        extension = t.body()?.payload
                        binding?.setExtension(extension)
                        showInterest()
                        showButtons()
                    }

                    override fun onResult(res: SubscriberWrapper.Res) {
                        binding?.progressBar?.visibility = View.GONE
                    }
                }))
    }

    /**
     * The interest the extension adds: the amount at the new rate from the current end date to the
     * new one.
     */
    private fun showInterest() {
        val amount = viewModel?.iou?.amount
        val rate = extension?.interestRate
        val oldEnd = UtilDate.string2Date(viewModel?.iou?.endDate, UtilDate.MATCH1)
        val newEnd = UtilDate.string2Date(extension?.newEndDate, UtilDate.MATCH1)
        // Any missing value skips the line and leaves titleView untouched.
        if (amount == null || rate == null || oldEnd == null || newEnd == null) return
        // The rate is a percentage: 12 becomes 0.12 before UtilMoney.interest, and the BigDecimal
        // is built from the rate's text.
        val interest = UtilMoney.interest(amount, BigDecimal(rate.toString()).divide(BigDecimal(100)), oldEnd, newEnd)
        // Shown with two decimal places and the unit 元.
        binding?.titleView?.text = "${UtilMoney.keepNDecimalPlaces(interest, 2, 1)}元"
    }

    /**
     * The borrower's row or the lender's, once both the user and the extension are known.
     */
    private fun showButtons() {
        // Called from both the user observer and the extension fetch; whichever completes second
        // shows the row.
        if (user == null || extension == null) return
        val borrowerId = viewModel?.iou?.borrowerId
        // Borrower only on a match; a null borrowerId or a different user gets the lender's row.
        binding?.buttonLoanExtension?.setMode(if (borrowerId != null && borrowerId == user?.userId) JueSe.borrow else JueSe.lend)
    }

    /**
     * Opens the password screen with the JSON its extension branches read.
     */
    private fun answer(type: ActivityInputTransactionPassword.Type) {
        // A null id is left out, as JSONObject.put drops a name whose value is null.
        val json = JSONObject().apply {
            put("iouId", viewModel?.iou?.id)
            put("iouExtensionId", extension?.id)
            // An agreed extension's fee is paid from the account balance.
            put("useAccountPay", true)
        }
        val bundle = Bundle()
        // Sent as a string under the same key that AcceptAction fills with the IOU object.
        bundle.putSerializable("KEY_BUNDLE_PSW_ACTION_REQUEST_JSON", json.toString())
        bundle.putSerializable("KEY_BUNDLE_PSW_ACTION_TYPE", type)
        // The request code Normal is the one onActivityResult checks.
        navigateTo(ActivityInputTransactionPassword::class.java, bundle, ActivityIOUDetails.Req.Normal.ordinal)
    }

    override fun setupStatusBarView(statusBarView: View?, relativeLayout: RelativeLayout?) {
        super.setupStatusBarView(statusBarView, relativeLayout)
        relativeLayout?.visibility = View.VISIBLE
    }

    /**
     * An answered extension is no longer pending, so the screen closes; the IOU details screen
     * reloads on the plain result this leaves.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other result, such as 0 from a backed-out password screen, keeps this screen open.
        if (requestCode == ActivityIOUDetails.Req.Normal.ordinal
                && (resultCode == Res.Agree.ordinal || resultCode == Res.Cancel.ordinal)) {
            finish()
        }
    }
}
