/*
 * Receives the WeChat SDK's callback intents, turns a successful authorization into a server login
 * and reports the login outcome through EventBus. initView creates the IWXAPI and hands it the
 * launching intent, and onNewIntent does the same for later intents; the SDK then calls back onReq
 * or onResp on this activity. For a successful SendAuth.Resp, onResp passes the code and the
 * installation id to VMLogin.loginByCode, runs the request on the io scheduler, observes it on the
 * main thread, and routes the result through SubscriberWrapper into LoginSubscriber. Most branches
 * of onResp end the activity with finish.
 */
package com.evvitia.iousave.www.wxapi

import android.arch.lifecycle.ViewModelProvider
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.databinding.ViewDataBinding
import android.os.Bundle

import com.evvitia.iousave.www.R
import com.evvitia.iousave.www.ViewModel.VMLogin
import com.evvitia.iousave.www.activity.ActivityLogin
import com.evvitia.iousave.www.activity.BaseActivity
import com.evvitia.iousave.www.entity.ApiResponse2
import com.evvitia.iousave.www.entity.Event
import com.evvitia.iousave.www.entity.Type
import com.evvitia.iousave.www.entity.User
import com.evvitia.iousave.www.repository.data.remote.DefaultResultCallback
import com.evvitia.iousave.www.repository.data.remote.SubscriberWrapper
import com.evvitia.iousave.www.util.Installation
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import com.umeng.analytics.MobclickAgent

import dagger.android.AndroidInjection

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import org.greenrobot.eventbus.EventBus

import retrofit2.Response

class WXEntryActivity : BaseActivity<ViewDataBinding>(), IWXAPIEventHandler {

    /**
     * Filled by AndroidInjection.inject, which runs only in onResp, so nothing may read this
     * before a response arrives.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    enum class Transaction {
        T1
    }

    /**
     * Stays null until initView runs; before that, the ?. calls in onNewIntent do nothing.
     */
    private var wxApi: IWXAPI? = null

    /**
     * Set in onResp; LoginSubscriber reaches it through the outer instance to save the returned
     * user.
     */
    var loginViewModel: VMLogin? = null
        private set

    override fun isPortraitOnly() = false

    override fun initView(savedInstanceState: Bundle?) {
        // The third argument asks the SDK to check the calling app's signature.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true)
        // handleIntent reads the extras WeChat put on the intent and calls onReq or onResp on this
        // handler.
        wxApi?.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Stores the new intent so that later getIntent calls return it rather than the intent
        // that first started the activity.
        setIntent(intent)
        wxApi?.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq?) {

    }

    override fun onResp(resp: BaseResp?) {

        // Injection and the view-model lookup happen on each response; ViewModelProviders returns
        // the same VMLogin instance for this activity on repeated calls.
        AndroidInjection.inject(this)
        loginViewModel = ViewModelProviders.of(this, viewModelFactory).get(VMLogin::class.java!!)

        // Order matters: the null check comes first, so later branches can read errCode; a
        // successful share takes the ERR_OK branch and a failed share takes the SendMessageToWX
        // branch.
        when {
            resp == null -> finish() // 但必须结束当前Activity
            resp.errCode == BaseResp.ErrCode.ERR_OK -> {

                if (resp is SendAuth.Resp) {
                    // 登录到服务器
                    val code = resp.code
                    // No request is made if the view model or the returned stream is null, because
                    // every step uses ?.
                    loginViewModel?.loginByCode(code, Installation.id(this))
                            ?.subscribeOn(Schedulers.io())
                            ?.observeOn(AndroidSchedulers.mainThread())
                            ?.subscribe(SubscriberWrapper(this, LoginSubscriber()))
                    // The activity finishes right after subscribing; the result still reaches
                    // LoginSubscriber, which posts the outcome as an event.
                    finish()
                } else if (resp is SendMessageToWX.Resp) {
                    finish()
                }
            }
            resp is SendMessageToWX.Resp -> {

                finish()
            }
            else -> {

                finish()
            }
        }

    }

    /**
     * Inner class so its callbacks can use the activity's showToast, getString, loginViewModel and
     * finish.
     */
    internal inner class LoginSubscriber : DefaultResultCallback<Response<ApiResponse2<User>>>() {

        override fun onResult(res: SubscriberWrapper.Res) {

            val et = EventBus.getDefault()
            when (res) {
                // YES posts LoginByWeChatYes; NO and ERR both post LoginByWeChatNo, so listeners
                // cannot tell a rejected login from an error.
                SubscriberWrapper.Res.YES -> et.post((Event(Type.LoginByWeChatYes, "", 0.toByte())))
                SubscriberWrapper.Res.NO, SubscriberWrapper.Res.ERR -> et.post((Event(Type.LoginByWeChatNo, "", 0.toByte())))
            }
        }

        override fun onError(e: Throwable) {
            // The toast's callback finishes the activity once the message has been handled.
            showToast(getString(R.string.loginByWeChatFailed)) { finish() }
        }

        override fun onSuccess(response: Response<ApiResponse2<User>>) {

            // payload is null when the body is null; userId then falls back to "" and saveUser
            // receives null.
            val data = response.body()?.payload

            MobclickAgent.onProfileSignIn(ActivityLogin.LoginType.Mobile.name, data?.userId ?: "")
            loginViewModel?.saveUser(data)
            finish()
        }

        override fun onDataLoaded(response: Response<ApiResponse2<User>>, fromCache: Boolean) {

            // Only freshly loaded data shows the failure toast; cached data leaves the activity
            // open here.
            if (!fromCache)
                showToast(getString(R.string.loginByWeChatFailed)) { finish() }
        }

        override fun onComplete() {

            finish()
        }

    }

}
