/*
 * Receives WeChat's payment result and turns a successful payment into an EventBus event. initView
 * and onNewIntent pass intents to the IWXAPI, which calls onResp. onResp hides the coordinator
 * layout, posts WXPaySuccess with the prepay id when the response reports success, and finishes
 * whether or not the payment succeeded.
 */
package com.evvitia.iousave.www.wxapi

import android.content.Intent
import android.databinding.ViewDataBinding
import android.os.Bundle
import android.support.design.widget.CoordinatorLayout
import android.view.View

import com.evvitia.iousave.www.R
import com.evvitia.iousave.www.activity.BaseActivity
import com.evvitia.iousave.www.entity.Event
import com.evvitia.iousave.www.entity.Type
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import org.greenrobot.eventbus.EventBus

class WXPayEntryActivity : BaseActivity<ViewDataBinding>(), IWXAPIEventHandler {

    private var wxApi: IWXAPI? = null

    override fun initView(savedInstanceState: Bundle?) {
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true)
        wxApi?.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Stores the new intent so that getIntent returns it rather than the one that first
        // started the activity.
        setIntent(intent)
        wxApi?.handleIntent(intent, this)
    }

    // req not used
    override fun onReq(req: BaseReq?) {}

    override fun onResp(resp: BaseResp?) {

        // The !! throws if the current layout has no view with id coordinatorLayout.
        findViewById<CoordinatorLayout>(R.id.coordinatorLayout)!!.visibility = View.GONE
        // A null resp makes the left side null, so the check fails and nothing is posted; 0 is the
        // SDK's success code.
        if (resp?.errCode == 0) {

            if (resp is PayResp) {

                // Unlike the login events, which carry a zero byte, this event carries the
                // payment's prepay id.
                EventBus.getDefault().post((Event(Type.WXPaySuccess, "", resp.prepayId)))
            }
        }

        finish()
    }

}
