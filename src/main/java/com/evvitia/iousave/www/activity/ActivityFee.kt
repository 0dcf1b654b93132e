/*
 * Shows how fees are charged in a single text view, using a template read by UtilFile.read2 from
 * "text2.txt". After injection and a login check, it requests the IOU configuration on an IO
 * thread and handles the reply on the main thread. On success, the fee amount is formatted into
 * the template. On error, and in onDataLoaded, the template text is shown without the amount
 * filled in.
 */
package com.evvitia.iousave.www.activity

import android.arch.lifecycle.ViewModelProvider
import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import com.evvitia.iousave.www.R
import com.evvitia.iousave.www.ViewModel.VMIOU
import com.evvitia.iousave.www.binding.TextFileBinding
import com.evvitia.iousave.www.entity.ApiResponse2
import com.evvitia.iousave.www.entity.IOUConfig
import com.evvitia.iousave.www.repository.data.remote.DefaultResultCallback
import com.evvitia.iousave.www.repository.data.remote.SubscriberWrapper
import com.evvitia.iousave.www.util.UtilFile
import com.evvitia.iousave.www.util.UtilMoney
import com.evvitia.iousave.www.util.UtilToken
import dagger.android.AndroidInjection
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.Response
import java.math.BigDecimal
import javax.inject.Inject

class ActivityFee : BaseActivity<TextFileBinding>() {

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    private var viewModel: VMIOU? = null

    override fun initView(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        setContentLayout(R.layout.activity_fee, "收费方式")
        viewModel = ViewModelProviders.of(this, factory).get(VMIOU::class.java)

        // Compared with false, so a null UtilToken instance does not stop the request, and the
        // authorization below is then null. The callback given to ensureLoggedIn is empty.
        if (UtilToken.getInstance()?.ensureLoggedIn(
                this
            ) {
            } == false) {
            return
        }
        val authorization = UtilToken.getInstance()?.authorization(this)

        // The binding's context is set right after this subscription, without waiting for the
        // response.
        viewModel?.getIOUConfig(authorization)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(SubscriberWrapper(this,
                object : DefaultResultCallback<Response<ApiResponse2<IOUConfig>>>() {
                    override fun onSuccess(t: Response<ApiResponse2<IOUConfig>>) {
                        val payload = t.body()?.payload
                        // A null payload, fee or fee amount leaves the text view as it was laid
                        // out.
                        payload?.let {
                            val iou = it.fee?.iou

                            iou?.let {
                                // The amount is converted with toInt, then passed to
                                // keepNDecimalPlaces with scale 2 and ROUND_HALF_UP, and the
                                // result fills the template's format slot.
                                val amount = iou.toInt()
                                binding?.contentText?.text = String.format(
                                    UtilFile.read2(this@ActivityFee, "text2.txt"),
                                    UtilMoney.keepNDecimalPlaces(BigDecimal(amount), 2, BigDecimal.ROUND_HALF_UP))
                            }
                        }
                    }

                    // On failure the template is shown as read, with its format slot not filled.
                    override fun onError(e: Throwable) {
                        binding?.contentText?.text = UtilFile.read2(this@ActivityFee, "text2.txt")
                    }

                    // Also writes the template as read, so the text shown depends on which of the
                    // callbacks SubscriberWrapper calls last.
                    override fun onDataLoaded(t: Response<ApiResponse2<IOUConfig>>, isFromServer: Boolean) {
                        binding?.contentText?.text = UtilFile.read2(this@ActivityFee, "text2.txt")
                    }
                }))
        binding?.setContext(this)
    }

    override fun setupStatusBarView(statusBarView: View?, mTitleView: RelativeLayout?) {
        super.setupStatusBarView(statusBarView, mTitleView)
        mTitleView?.visibility = View.VISIBLE
    }
}
