/*
 * Builds a loan agreement screen by filling 24 template slots from two server requests and
 * formatting them into the text of `text4.txt`. `initView` checks the login token, then starts the
 * IOU request and the extension request in parallel on the IO scheduler and handles their results
 * on the main thread. Each success callback writes its own slots in `templateArgs`. Every
 * `onResult` calls `fillAgreementText`, so the body is formatted again after each request. The
 * second render carries the data of both requests, and any slot not yet filled still shows the
 * placeholder.
 */
package com.evvitia.iousave.www.activity

import android.arch.lifecycle.ViewModelProvider
import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import com.evvitia.iousave.www.R
import com.evvitia.iousave.www.ViewModel.VMExtension
import com.evvitia.iousave.www.ViewModel.VMIOU
import com.evvitia.iousave.www.binding.ScrollDetailBinding
import com.evvitia.iousave.www.entity.ApiResponse2
import com.evvitia.iousave.www.entity.Extension
import com.evvitia.iousave.www.entity.IOU
import com.evvitia.iousave.www.repository.data.remote.DefaultResultCallback
import com.evvitia.iousave.www.repository.data.remote.SubscriberWrapper
import com.evvitia.iousave.www.util.UtilDate
import com.evvitia.iousave.www.util.UtilFile
import com.evvitia.iousave.www.util.UtilMoney
import com.evvitia.iousave.www.util.UtilToken
import dagger.android.AndroidInjection
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.Response
import java.math.BigDecimal
import javax.inject.Inject

class ActivityAgreementLoan : BaseActivity<ScrollDetailBinding>() {
    @Inject
    lateinit var factory: ViewModelProvider.Factory

    private var viewModelIOU: VMIOU? = null

    private var viewModelExtension: VMExtension? = null

    /**
     * All 24 slots start as the placeholder, so `String.format` always has a value for every
     * argument, even before either response arrives.
     */
    private val templateArgs = Array<String>(24) {"XXXXXXXXXXXXXXXX"}

    /**
     * Renumbers the sections that follow the optional extension section, then formats the template
     * with the spread `templateArgs`. Slot 14 counts as absent when it is empty or still the
     * placeholder. For example, if the extension callback wrote "二、展期内容\n…", slots 15–20 get 三
     * through 八. Otherwise slot 14 is cleared and the slots get 二 through 七.
     */
    private fun fillAgreementText() {
        // Without an extension section the following section numbers start one lower
        if (templateArgs[14].isEmpty() || "XXXXXXXXXXXXXXXX" == templateArgs[14]) {
            // Clearing the placeholder keeps it out of the rendered text when there are no
            // extensions.
            templateArgs[14] = ""
            templateArgs[15] = "二"
            templateArgs[16] = "三"
            templateArgs[17] = "四"
            templateArgs[18] = "五"
            templateArgs[19] = "六"
            templateArgs[20] = "七"
        }
        else {
            templateArgs[15] = "三"
            templateArgs[16] = "四"
            templateArgs[17] = "五"
            templateArgs[18] = "六"
            templateArgs[19] = "七"
            templateArgs[20] = "八"
        }
        val text = String.format(UtilFile.read2(this,"text4.txt"), *templateArgs)
        binding?.bodyText?.text = text
        binding?.executePendingBindings()

    }

    /**
     * Returns early, with no requests sent, when `ensureLoggedIn` reports false. A missing IOU id
     * or authorization is sent as an empty string.
     */
    override fun initView(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        setContentLayout(R.layout.activity_agreement_loan, "借款协议")

        var key: String? = null
        intent?.let {
            it.extras?.let { bundle -> if (bundle.containsKey("KEY_BUNDLE_IOU_ID"))
                // The `as?` cast gives null when the extra is not a String, so the key falls back
                // to "".
                key = intent!!.extras!!["KEY_BUNDLE_IOU_ID"] as? String
            }
        }

        viewModelIOU = ViewModelProviders.of(this, factory).get(VMIOU::class.java)
        viewModelExtension = ViewModelProviders.of(this, factory).get(VMExtension::class.java)

        var authorization: String? = null
        UtilToken.getInstance()?.let { if (!it.ensureLoggedIn(this@ActivityAgreementLoan, {})) return@initView }
        authorization = UtilToken.getInstance()?.authorization(this@ActivityAgreementLoan)

        viewModelIOU?.getIOU(authorization?:"", key?:"")
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(SubscriberWrapper(this, object: DefaultResultCallback<Response<ApiResponse2<IOU>>>(){
                    // Maps the IOU fields to slots. Names and the begin date are written twice
                    // (slots 1/22, 4/21, 8/23), and missing fields become "" or zero.
                    override fun onSuccess(result: Response<ApiResponse2<IOU>>) {
                        val iou = result.body()?.payload
                        templateArgs[0] = iou?.no ?: ""
                        templateArgs[1] = iou?.lenderName ?: ""
                        templateArgs[22] = iou?.lenderName ?: ""
                        templateArgs[2] = iou?.lender?.idCardNo ?: ""
                        templateArgs[3] = iou?.lender?.mobile ?: ""
                        templateArgs[4] = iou?.borrowerName ?: ""
                        templateArgs[21] = iou?.borrowerName ?: ""
                        templateArgs[5] = iou?.borrower?.idCardNo ?: ""
                        templateArgs[6] = iou?.borrower?.mobile ?: ""
                        templateArgs[7] = UtilMoney.keepNDecimalPlaces(
                                iou?.amount ?: BigDecimal(0), 2, BigDecimal.ROUND_HALF_UP)
                        // Converts the server timestamp pattern to a date-only string. The same
                        // pattern is parsed again at 107 for the interest calculation.
                        val beginDate = UtilDate.dateFormat(iou?.beginDate ?: "",
                                "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "yyyy-MM-dd")
                        templateArgs[8] = beginDate
                        templateArgs[23] = beginDate
                        templateArgs[9] = UtilDate.dateFormat(iou?.endDate ?: "",
                                "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "yyyy-MM-dd")
                        // The rate is stored as a percent number. For example, 24 is passed to
                        // `percentage` as 0.24 with 2 digits.
                        templateArgs[10] = UtilMoney.percentage((iou?.interestRate ?: 0f) / 100, 2)
                        // Dividing by 100 always gives a terminating decimal, so `divide` without
                        // a scale or rounding mode cannot throw here. For example, 24f becomes
                        // 0.24.
                        val interestRate = BigDecimal((iou?.interestRate ?: 0f).toDouble()).divide(BigDecimal(100))
                        val beginDateMillSec = UtilDate.string2Date(iou?.beginDate,
                                "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                        val endDateMillSec = UtilDate.string2Date(iou?.endDate,
                                "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                        var interest: BigDecimal? = null
                        // Interest is computed only when both dates parse. Otherwise slot 13 is
                        // based on the principal alone.
                        if (null != beginDateMillSec && null != endDateMillSec)
                        interest = UtilMoney.interest(
                                iou?.amount ?: BigDecimal(0),
                                interestRate, beginDateMillSec, endDateMillSec)
                        // Slot 13 holds principal plus interest, cut to 2 places with ROUND_DOWN,
                        // while slot 7 uses ROUND_HALF_UP.
                        templateArgs[13] =
                                UtilMoney.keepNDecimalPlaces(iou?.amount?.add(interest ?: BigDecimal(0)), 2, BigDecimal.ROUND_DOWN)
                        templateArgs[11] = iou?.usageType?:""
                        templateArgs[12] = iou?.remark?:""
                    }

                    override fun onResult(response: SubscriberWrapper.Res) {
                        fillAgreementText()
                    }

                    override fun isActive(): Boolean {
                        return false
                    }})
                )

        viewModelExtension?.getExtensions(authorization?:"", key?:"")
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(SubscriberWrapper(this, object: DefaultResultCallback<Response<ApiResponse2<List<Extension>>>>(){
                    // Any successful response writes a non-empty block into slot 14, even with an
                    // empty or null list, because the header is appended before the loop. That
                    // block switches `fillAgreementText` to the shifted numbering.
                    override fun onSuccess(result: Response<ApiResponse2<List<Extension>>>) {
                        val extensions = result.body()?.payload
                        val sb = StringBuffer()
                        sb.append("二、展期内容\n")
                        // Each extension adds three lines: creation date, new end date, and its
                        // raw rate followed by "%".
                        extensions?.forEach {
                            val createTime = "展期创建时间：" + UtilDate.dateFormat(it.createTime,
                                    "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "yyyy-MM-dd") + "\n"
                            val newEndDate = "展期至：" + UtilDate.dateFormat(it.newEndDate,
                                    "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "yyyy-MM-dd") + "\n"
                            val interestRate = "展期利率：" + it.interestRate + "%\n"
                            sb.append(createTime)
                            sb.append(newEndDate)
                            sb.append(interestRate)
                        }

                        templateArgs[14] = sb.toString()
                    }

                    override fun onResult(response: SubscriberWrapper.Res) {
                        fillAgreementText()
                    }

                    override fun isActive(): Boolean {
                        return false
                    }})
        )
    }

    override fun setupStatusBarView(container: View?, rl_root: RelativeLayout?) {
        super.setupStatusBarView(container, rl_root)
        rl_root?.visibility = View.VISIBLE
    }
}
