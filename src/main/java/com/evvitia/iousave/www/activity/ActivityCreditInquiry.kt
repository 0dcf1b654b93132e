/*
 * Runs a credit lookup gated by a Geetest captcha. The user enters a name, an ID card number or
 * both and taps submit. The captcha result is checked through authViewModel to obtain a token.
 * Name, token and ID card number are packed into a delayed Handler message, and CreditHandler uses
 * them to fetch matching ID records through networkViewModel, shows a picker when there are
 * several, then fetches the credit data through creditViewModel and opens ActivityCreditDetailsIt.
 * The view models and geetestUtils are set in initView and shared by every listener and callback,
 * so initView must run before any click.
 */
package com.evvitia.iousave.www.activity

import android.arch.lifecycle.ViewModelProvider
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.RelativeLayout
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.evvitia.iousave.www.R
import com.evvitia.iousave.www.ViewModel.VMAu
import com.evvitia.iousave.www.ViewModel.VMCredit
import com.evvitia.iousave.www.ViewModel.VMNetwork
import com.evvitia.iousave.www.binding.FormBinding2
import com.evvitia.iousave.www.di.AppModule
import com.evvitia.iousave.www.entity.ApiResponse2
import com.evvitia.iousave.www.entity.CommonRes
import com.evvitia.iousave.www.entity.CreditIt
import com.evvitia.iousave.www.entity.Id
import com.evvitia.iousave.www.repository.data.remote.DefaultResultCallback
import com.evvitia.iousave.www.repository.data.remote.SubscriberWrapper
import com.evvitia.iousave.www.util.UtilToken
import com.geetest.sdk.Bind.GT3GeetestBindListener
import com.geetest.sdk.Bind.GT3GeetestUtilsBind
import dagger.android.AndroidInjection
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.lang.ref.WeakReference
import javax.inject.Inject
import org.json.JSONObject
import retrofit2.Response

/**
 * Screen holding the two input fields and the submit button. Every network step is chained from
 * the submit click through nested listener and callback classes.
 */
class ActivityCreditInquiry : BaseActivity<FormBinding2>() {

    @Inject
    lateinit var factory: ViewModelProvider.Factory
    /**
     * The three view models stay null until initView assigns them, so every use goes through a
     * safe call.
     */
    private var creditViewModel: VMCredit? = null
    private var authViewModel: VMAu? = null
    private var networkViewModel: VMNetwork? = null

    /**
     * Shared captcha controller. ClickListener opens the dialog, CreditTokenCallback finishes or
     * closes it, and CreditHandler dismisses it before the ID lookup.
     */
    private var geetestUtils: GT3GeetestUtilsBind? = null

    /**
     * Created during construction with a no-argument Handler, so it binds to the constructing
     * thread's looper. It carries the captcha token from the verification callback to the ID
     * lookup.
     */
    private val handler: CreditHandler =
        CreditHandler(this)

    override fun initView(bundle: Bundle?) {
        // Injection must happen before factory is read by the ViewModelProviders calls below.
        AndroidInjection.inject(this)
        setContentLayout(R.layout.activity_credit_inquiry, "信用查询结果")
        creditViewModel = ViewModelProviders.of(this, factory)[VMCredit::class.java]
        authViewModel = ViewModelProviders.of(this, factory)[VMAu::class.java]
        networkViewModel = ViewModelProviders.of(this, factory)[VMNetwork::class.java]

        // init gt
        geetestUtils = GT3GeetestUtilsBind(this)

        // The submit button is enabled while either field has text. For example, typing "A" as the
        // name with the ID field empty enables it, and clearing both disables it.
        binding?.inputSecond?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                binding?.submitButton?.isEnabled =
                    p0.toString().isNotEmpty() || (binding?.inputAmount?.text?.isNotEmpty() ?: false)
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

        })

        // Mirrors the watcher above from the name field's side, so each field can re-enable the
        // button on its own.
        binding?.inputAmount?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                binding?.submitButton?.isEnabled =
                    p0.toString().isNotEmpty() || binding?.inputSecond?.text?.isNotEmpty() ?: false
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

        })

        // Both URLs are built from AppModule.baseUrl() and handed to the captcha SDK on each click
        // for registration and validation.
        binding?.submitButton?.setOnClickListener(
            ClickListener(
                AppModule.baseUrl() + "api/common/gt/registers/click",
                AppModule.baseUrl() + "api/common/gt/validates/click"
            )
        )
    }

    override fun setupStatusBarView(view: View?, layout: RelativeLayout?) {
        super.setupStatusBarView(view, layout)
        layout?.visibility = View.VISIBLE
    }

    /**
     * Reads the inputs at click time and starts the captcha with the URLs given at construction.
     */
    private inner class ClickListener(private val registerUrl: String, private val validateUrl: String) :
        View.OnClickListener {

        override fun onClick(p0: View?) {
            val name = binding?.inputAmount?.text.toString()
            val idCard = binding?.inputSecond?.text.toString()

            // Only one of the two fields is required. This repeats the button-enable rule in case
            // the listener fires anyway.
            if (name.isEmpty() && idCard.isEmpty()) {
                showToast("请输入姓名或身份证号码")
                return
            }

            // The listener captures name and idCard as they are at this click, so edits made while
            // the dialog is open do not change this request.
            geetestUtils?.getGeetest(
                this@ActivityCreditInquiry,
                registerUrl,
                validateUrl,
                null,
                GeetestListener(name, idCard)
            )
            //设置点击灰色区域和点击返回键时对话框是否消失
            geetestUtils?.setDialogTouch(false);
        }

        /**
         * Receives captcha SDK events for one click. Only the two-argument gt3GetDialogResult does
         * real work, and the other overrides return empty maps or do nothing.
         */
        inner class GeetestListener(private val name: String, private val idCard: String) :
            GT3GeetestBindListener() {

            override fun gt3CaptchaApi1(): MutableMap<String, String> {
                return HashMap()
            }

            override fun gt3DialogReady() {
            }

            override fun gt3FirstResult(jsonObject: JSONObject?) {
                val gt = jsonObject.toString()
                println(gt)
            }

            override fun gt3CloseDialog(i: Int) {
            }

            /**
             * 验证失败的返回
             */
            override fun gt3DialogOnError(error: String?) {
            }

            override fun gt3SecondResult(): MutableMap<String, String> {
                return HashMap()
            }

            override fun gt3DialogSuccessResult(result: String?) {
            }

            /**
             * 使用自定义的二次验证流程
             */
            override fun gt3SetIsCustom(): Boolean {
                return true
            }

            override fun gt3GetDialogResult(result: String?) {
            }

            // 验证通过后，把验证结果提交到服务器进行二次校验
            override fun gt3GetDialogResult(status: Boolean, result: String?) {
                // A failed captcha (status false) sends nothing, so the flow stops here.
                if (status) {
                    // getString throws a JSONException if any of the three geetest fields is
                    // missing from result.
                    val resJson = JSONObject(result)
                    authViewModel?.checkPassword(
                        resJson.getString("geetest_challenge"),
                        resJson.getString("geetest_seccode"),
                        resJson.getString("geetest_validate")
                    )?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
                        ?.subscribe(
                            SubscriberWrapper(
                                this@ActivityCreditInquiry,
                                CreditTokenCallback()
                            )
                        )
                }
            }

            /**
             * Handles the server check of the captcha values and decides whether to continue to
             * the ID lookup.
             */
            inner class CreditTokenCallback :
                DefaultResultCallback<Response<CommonRes>>() {
                override fun onSuccess(t: Response<CommonRes>) {
                    // A missing body or a null or empty token closes the dialog and ends the flow.
                    // Any other token finishes the captcha and schedules the lookup.
                    when (t.body()?.token) {
                        null, "" -> {
                            geetestUtils?.gt3TestClose()
                        }
                        else -> {

                            geetestUtils?.gt3TestFinish()

                            // Name, token and ID card number travel as a JSON string in msg.obj.
                            // CreditHandler reads them back under the same "_1", "_2" and "_3"
                            // keys.
                            val msg = Message.obtain()

                            val jsonObject = JSONObject()
                            jsonObject.put("_1", name)
                            jsonObject.put("_2", t.body()?.token)
                            jsonObject.put("_3", idCard)
                            msg.obj = jsonObject.toString()
                            // After 500 ms, handleMessage runs on the handler's looper with this
                            // message.
                            handler.sendMessageDelayed(msg, 500)
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    // The captcha dialog is closed from the toast's callback rather than
                    // immediately.
                    showToast("") {
                        geetestUtils?.gt3TestClose()
                    }
                }

                override fun onDataLoaded(t: Response<CommonRes>, isSuccess: Boolean) {
                    if (!isSuccess) {
                        showToast("") {
                            geetestUtils?.gt3TestClose()
                        }
                    }
                }

                /**
                 * The dialog is also closed when the stream completes, whichever branch onSuccess
                 * took.
                 */
                override fun onComplete() {
                    geetestUtils?.gt3TestClose()
                }
            }
        }
    }

    /**
     * Declared without inner, so it keeps no implicit reference to the activity. All access goes
     * through activityRef, which lets a closed activity be collected while messages are pending.
     */
    private class CreditHandler(ctx: ActivityCreditInquiry) :
        Handler() {

        private val activityRef = WeakReference(ctx)

        override fun handleMessage(msg: Message) {
            // Messages whose obj is not a String are ignored.
            if (msg?.obj is String) {
                val json = JSONObject(msg.obj as String)
                var name: String? = null
                var token: String? = null
                var idCard: String? = null
                // Each value is taken only when its key exists and holds a String. JSONObject.put
                // with a null value removes the key, so a null token leaves token null here and
                // the method returns below.
                if (json.has("_1") && json.get("_1") is String) {
                    name = json.get("_1") as String
                }
                if (json.has("_2") && json.get("_2") is String) {
                    token = json.get("_2") as String
                }
                if (json.has("_3") && json.get("_3") is String) {
                    idCard = json.get("_3") as String
                }
                // The lookup needs a token and at least one of name or ID card number.
                if (name.isNullOrEmpty() && idCard.isNullOrEmpty()) return
                if (token.isNullOrEmpty()) return

                // Empty strings become null, so an unused field is sent as null. For example, name
                // "Li" with an empty ID field sends idCard = null.
                if (idCard.isNullOrEmpty()) idCard = null
                if (name.isNullOrEmpty()) name = null

                // The captcha dialog is dismissed before the lookup starts.
                activityRef?.get()?.geetestUtils?.gt3Dismiss()

                var authorization: String? = null
                // authorization stays null when UtilToken has no instance or the activity has been
                // collected.
                UtilToken.getInstance()?.let {
                    authorization = it.authorization(activityRef?.get() as Context?)
                }

                // If the activity is gone, nothing is requested.
                activityRef?.get()?.let { ctx ->
                    ctx.networkViewModel?.getIdList(
                        authorization,
                        idCard,
                        name,
                        token
                    )?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
                        ?.subscribe(
                            SubscriberWrapper(
                                ctx,
                                CreditQueryCallback(ctx, this, authorization, idCard, name, token)
                            )
                        )
                }
            }
        }

        /**
         * Handles the ID lookup. It queries credit directly when there is one match and asks the
         * user to choose when there are several.
         */
        class CreditQueryCallback(
            private val ctx: ActivityCreditInquiry,
            private val handler: CreditHandler,
            private val authorization: String?, private val idCard: String?,
            private val name: String?, private val token: String?
        ) :
            DefaultResultCallback<Response<ApiResponse2<List<Id>>>>() {

            override fun onSuccess(t: Response<ApiResponse2<List<Id>>>) {
                val list = t.body()?.payload
                // A null or empty payload ends the flow with the failure toast.
                if (list == null || list.size <= 0) {
                    handler.activityRef.get()?.showToast("查询失败，请修改信息后重试")
                    return
                } else {
                    if (list.size == 1) {
                        handler.queryCredit(ctx, authorization, list[0], token)
                    } else {
                        // 查到多个身份证号时，让用户选择其中一个
                        val items = ArrayList<String?>()
                        // Picker labels are added in list order, so the selected index op1 maps
                        // straight back to list[op1].
                        list.forEach {
                            items.add(it.idCardNo)
                        }
                        val pvOption =
                            OptionsPickerBuilder(ctx,
                                OnOptionsSelectListener { op1: Int, _: Int, _: Int, _: View? ->
                                    val id = list[op1]
                                    // The credit query is posted with a 200 ms delay after the
                                    // picker selection instead of running inside the selection
                                    // callback.
                                    handler.postDelayed({
                                        handler.queryCredit(ctx, authorization, id, token)
                                    }, 200)
                                })
                                .build<String?>()
                        pvOption.setPicker(items)
                        pvOption.show()
                    }
                }
            }

            override fun onError(e: Throwable) {
                handler.activityRef.get()?.showToast("查询失败，请修改信息后重试")
            }

            override fun onDataLoaded(t: Response<ApiResponse2<List<Id>>>, isSuccess: Boolean) {
                if (!isSuccess) {
                    handler.activityRef.get()?.showToast("查询失败，请修改信息后重试")
                }
            }
        }

        /**
         * Fetches credit data for one chosen ID record and opens the details screen with the
         * result.
         */
        private fun queryCredit(
            ctx: ActivityCreditInquiry,
            authorization: String?,
            id: Id?,
            token: String?
        ) {
            // Null arguments are replaced with empty strings before the request.
            ctx.creditViewModel?.getCreditIt(
                authorization ?: "",
                id?.idCardNo ?: "",
                token ?: ""
            )?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(
                    SubscriberWrapper(
                        ctx,
                        object : DefaultResultCallback<Response<ApiResponse2<CreditIt>>>() {
                            override fun onSuccess(t: Response<ApiResponse2<CreditIt>>) {
                                // The payload may be null and is passed to the bundle unchanged.
                                val cred = t.body()?.payload

                                val bundle = Bundle()
                                // The details screen receives three bundle entries: the chosen ID
                                // card number, the captcha token and the credit payload.
                                bundle.putSerializable(
                                    "KEY_BUNDLE_CREDIT_ID_CARD_NO",
                                    id?.idCardNo
                                )
                                bundle.putSerializable(
                                    "KEY_BUNDLE_CREDIT_TOKEN",
                                    token
                                )
                                bundle.putSerializable(
                                    "KEY_BUNDLE_CREDIT",
                                    cred
                                )
                                // Navigation is skipped if the activity has been collected. The
                                // third argument passed to navigateTo is -1.
                                activityRef.get()?.navigateTo(
                                    ActivityCreditDetailsIt::class.java,
                                    bundle,
                                    -1
                                )
                            }

                            override fun onError(e: Throwable) {
                                activityRef.get()?.showToast("查询失败，请修改信息后重试")
                            }

                            override fun onDataLoaded(
                                t: Response<ApiResponse2<CreditIt>>,
                                isSuccess: Boolean
                            ) {
                                if (!isSuccess) {
                                    activityRef.get()?.showToast("查询失败，请修改信息后重试")
                                }
                            }
                        })
                )
        }
    }

    companion object
}
