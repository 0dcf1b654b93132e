/*
 * Handles the confirm button of the fee notice. It dismisses the dialog, then compares the account
 * balance from the earlier user-info response with the configured IOU fee. A balance strictly
 * above the fee opens the transaction password screen with the IOU. Otherwise an IOU_CREATE
 * request is sent and its result goes to PaymentSubscriber.
 */
package com.evvitia.iousave.www.activity

import android.content.DialogInterface
import android.os.Bundle
import com.evvitia.iousave.www.entity.ApiResponse2
import com.evvitia.iousave.www.entity.User
import com.evvitia.iousave.www.repository.data.remote.SubscriberWrapper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.math.BigDecimal
import retrofit2.Response

class PayConfirmListener(private val prompt: PayPromptSubscriber, private val retrofitResponse: Response<ApiResponse2<User>>) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface?, i: Int) {
        di?.dismiss()
        val activity = prompt.activity
        // Balance above the fee: confirm with the transaction password, otherwise pay through WeChat
        if((retrofitResponse.body()?.payload?.account?.compareTo(BigDecimal(ActivityIOUDetails.getIouConfig(activity)?.fee?.iou?.toDouble()?:0.0)) ?: 0)>0){
            val bundle = Bundle()
            bundle.putSerializable("KEY_BUNDLE_PSW_ACTION_REQUEST_JSON",activity.iou)
            bundle.putSerializable("KEY_BUNDLE_PSW_ACTION_TYPE",ActivityInputTransactionPassword.Type.Pay)
            activity.navigateTo(ActivityInputTransactionPassword::class.java,bundle,ActivityIOUDetails.Req.Normal.ordinal)
            return
        }
        // Without an IOU id no request is sent.
        activity.iou?.id?.let {
            ActivityIOUDetails.getIouViewModel(activity)?.sendCommonRequest(prompt.token, "IOU_CREATE",it)
                    ?.subscribeOn(Schedulers.io())
                    ?.observeOn(AndroidSchedulers.mainThread())
                    ?.subscribe(SubscriberWrapper(activity, PaymentSubscriber(activity)))
        }
    }
}
