/*
 * Handles the IOU_CREATE response and hides the progress bar in onResult. On success it copies the
 * payment fields from the payload into a WeChat PayReq and sends it through the WeChat API. It
 * then records EditIOU under that prepay id in the activity's pay-callback map.
 */
package com.evvitia.iousave.www.activity

import android.view.View
import com.evvitia.iousave.www.entity.ApiResponse2
import com.evvitia.iousave.www.entity.CommonRes
import com.evvitia.iousave.www.repository.data.remote.DefaultResultCallback
import com.evvitia.iousave.www.repository.data.remote.SubscriberWrapper
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import retrofit2.Response

class PaymentSubscriber(private val activity: ActivityIOUDetails) : DefaultResultCallback<Response<ApiResponse2<CommonRes>>>(){
    override fun onResult(res: SubscriberWrapper.Res) {
        activity.binding?.progressBar?.visibility = View.GONE
    }
    override fun onSuccess(t: Response<ApiResponse2<CommonRes>>) {
        val commonRes = t.body()?.payload


            val iwxapi = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID")
            val pay = PayReq()
            pay.appId = commonRes?.appid
            pay.partnerId = commonRes?.partnerid
            pay.prepayId = commonRes?.prepayid
            // package is a Kotlin keyword, so the field name needs backticks.
            pay.packageValue = commonRes?.`package`
            pay.nonceStr = commonRes?.noncestr
            pay.timeStamp = commonRes?.timestamp
            pay.sign = commonRes?.sign

            iwxapi.sendReq(pay)

            ActivityIOUDetails.getPayCallbacks(activity).put(pay.prepayId, ActivityIOUDetails.PayCallback.EditIOU)
    }
}
