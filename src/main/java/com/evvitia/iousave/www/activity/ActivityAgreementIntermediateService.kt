/*
 * Shows an intermediary service agreement by reading a text template from a file and filling its
 * fourteen format slots from three sources: an IOU fetched by id, an IOU config fetched with the
 * auth token, and an observed stored config. Each source writes into the shared formArgs array at
 * fixed indexes and then calls fillAgreementText. The template is therefore redrawn each time a
 * piece arrives, in whatever order they arrive. Slots that no source fills keep the placeholder
 * text.
 */
package com.evvitia.iousave.www.activity

import android.arch.lifecycle.LifecycleOwner
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProvider
import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.support.v4.app.FragmentActivity
import android.view.View
import android.widget.RelativeLayout

import com.evvitia.iousave.www.ViewModel.VMCfg
import com.evvitia.iousave.www.ViewModel.VMIOU
import com.evvitia.iousave.www.R
import com.evvitia.iousave.www.binding.ScrollTextBinding2
import com.evvitia.iousave.www.entity.ApiResponse2
import com.evvitia.iousave.www.entity.IOU
import com.evvitia.iousave.www.entity.IOUConfig
import com.evvitia.iousave.www.repository.data.remote.DefaultResultCallback
import com.evvitia.iousave.www.repository.data.remote.SubscriberWrapper
import com.evvitia.iousave.www.util.UtilDate
import com.evvitia.iousave.www.util.UtilFile
import com.evvitia.iousave.www.util.UtilMoney
import com.evvitia.iousave.www.util.UtilToken

import dagger.android.AndroidInjection
import io.reactivex.android.schedulers.AndroidSchedulers
import retrofit2.Response

import java.math.BigDecimal
import javax.inject.Inject

class ActivityAgreementIntermediateService : BaseActivity<ScrollTextBinding2>() {
    @Inject
    lateinit var factory: ViewModelProvider.Factory
    private var iouViewModel: VMIOU? = null
    private var cfgViewModel: VMCfg? = null
    // Values filled into the agreement template; placeholders until the data arrives
    private val formArgs = Array(14) { "XXXXXXXXXXXXXXXX" }

    override fun initView(bundle: Bundle?) {
        // Injection must run first because factory is lateinit and is read when the two view
        // models are built below.
        AndroidInjection.inject(this)
        setContentLayout(R.layout.activity_agreement_intermediate_service, "居间服务协议")

        var iouId: String? = null
        // The id is used only when the extra is a String; otherwise iouId stays null and getIOU
        // below receives an empty string.
        if (intent != null && intent!!.extras != null && intent!!.extras!!.containsKey("KEY_BUNDLE_IOU_ID")) {
            val o = intent!!.extras!!.get("KEY_BUNDLE_IOU_ID")
            if (o is String) iouId = o
        }
        this.iouViewModel = ViewModelProviders.of(this as FragmentActivity, factory).get(VMIOU::class.java)
        this.cfgViewModel = ViewModelProviders.of(this as FragmentActivity, factory).get(VMCfg::class.java)

        var token: String? = null
        // If ensureLoggedIn returns false, setup stops before any request or observer starts, so
        // the text is never rendered. If getInstance is null, the comparison is null == false,
        // which is false, so setup goes on with a null token.
        if (UtilToken.getInstance()?.ensureLoggedIn(this) { } == false) {
            return
        }
        if (UtilToken.getInstance() != null) {
            token = UtilToken.getInstance()!!.authorization(this)
        }

        if (iouViewModel != null) {
            // A null token or id becomes an empty string here, while getIOUConfig below receives
            // the token as it is, possibly null.
            iouViewModel!!.getIOU(token ?: "", iouId ?: "")?.let { get ->
                get.subscribeOn(io.reactivex.schedulers.Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())?.
                        subscribe(SubscriberWrapper<Response<ApiResponse2<IOU>>>(this, object : DefaultResultCallback<Response<ApiResponse2<IOU>>>() {
                    override fun isActive(): Boolean {
                        return false
                    }

                    // Each field overwrites its slot only when non-null, so a missing value keeps
                    // the placeholder. The lender name fills slots 1 and 10, and the borrower name
                    // fills slots 4 and 11.
                    override fun onSuccess(t: Response<ApiResponse2<IOU>>) {
                        val data = t.body()
                        val iou = data?.payload
                        iou?.no?.let {
                            formArgs[0] = it
                        }
                        iou?.lenderName?.let {
                            formArgs[1] = it
                            formArgs[10] = it
                        }
                        iou?.lender?.idCardNo?.let {
                            formArgs[2] = it
                        }
                        iou?.lender?.mobile?.let {
                            formArgs[3] = it
                        }
                        iou?.borrowerName?.let {
                            formArgs[4] = it
                            formArgs[11] = it
                        }
                        iou?.borrower?.idCardNo?.let {
                            formArgs[5] = it
                        }
                        iou?.borrower?.mobile?.let {
                            formArgs[6] = it
                        }
                        iou?.beginDate?.let {
                            // Turns a timestamp in the pattern year-month-day, a 'T', time with
                            // milliseconds and a 'Z' into just the year-month-day part.
                            val dateStr = UtilDate.dateFormat(it, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "yyyy-MM-dd")
                            formArgs[13] = dateStr
                        }
                    }

                    // The text is redrawn here rather than in onSuccess, using whatever slots are
                    // filled so far.
                    override fun onResult(res: SubscriberWrapper.Res) {
                        fillAgreementText()
                    }

                }))
            }
        }

        if (this.cfgViewModel != null) {
            // This observer re-renders too, so the company name and credit code appear whether the
            // stored config arrives before or after the two requests.
            cfgViewModel!!.cfg?.observe(this as LifecycleOwner, Observer { cfg ->
                cfg?.company?.name?.let { name ->
                    formArgs[7] = name
                    formArgs[12] = name
                }
                cfg?.company?.creditCode?.let {
                    formArgs[8] = it
                }
                // Redraws after every emission of the observed config, not only the first.
                fillAgreementText()
            })
        }

        if (iouViewModel != null) {
            iouViewModel!!.getIOUConfig(token)?.let { get ->
                get.subscribeOn(io.reactivex.schedulers.Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())?.
                        subscribe(SubscriberWrapper<Response<ApiResponse2<IOUConfig>>>(this, object : DefaultResultCallback<Response<ApiResponse2<IOUConfig>>>() {
                    override fun isActive(): Boolean {
                        return false
                    }

                    override fun onSuccess(t: Response<ApiResponse2<IOUConfig>>) {
                        val data = t.body()
                        val ioucfg = data?.payload
                        // The fee is converted with toInt before it becomes a BigDecimal, then
                        // formatted by keepNDecimalPlaces with the arguments 2 and 4 into slot 9.
                        ioucfg?.fee?.iou?.let {
                            formArgs[9] = UtilMoney.keepNDecimalPlaces(BigDecimal(it.toInt()), 2, 4)
                        }
                    }

                    override fun onResult(res: SubscriberWrapper.Res) {
                        fillAgreementText()
                    }

                }))
            }
        }
    }

    /**
     * The template file is read again on every call and formatted positionally. Its format
     * specifiers must match these fourteen arguments in order: extra arguments are ignored, but a
     * missing one makes String.format throw.
     */
    private fun fillAgreementText() {
        var text = UtilFile.read2(this, "text3.txt")
        text = String.format(text, formArgs[0], formArgs[1], formArgs[2], formArgs[3],
                formArgs[4], formArgs[5], formArgs[6], formArgs[7],
                formArgs[8], formArgs[9], formArgs[10], formArgs[11],
                formArgs[12], formArgs[13])
        // With a null binding the text is simply not shown; executePendingBindings applies the
        // change at once instead of on the next frame.
        binding?.bodyText?.text = text
        binding?.executePendingBindings()
    }

    override fun setupStatusBarView(view: View?, layout: RelativeLayout?) {
        super.setupStatusBarView(view, layout)
        // After the base setup, the status bar layout is forced visible for this screen.
        layout?.visibility = View.VISIBLE
    }
}
