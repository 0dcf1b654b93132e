/*
 * Turns the outcome of the pay request into an ActivityIOUDetails.Res result code and closes the
 * password screen.
 */
package com.evvitia.iousave.www.activity

import android.view.View
import com.evvitia.iousave.www.entity.ApiResponse2
import com.evvitia.iousave.www.entity.IOU
import com.evvitia.iousave.www.entity.bean.ReqBodyEditIOU
import com.evvitia.iousave.www.repository.data.remote.DefaultResultCallback
import com.evvitia.iousave.www.repository.data.remote.SubscriberWrapper

class PayIOUSubscriber(
    private val listener: PasswordInputListener,
    private val argument: String?,
    private val body: ReqBodyEditIOU,
    private val extra: String,
) : DefaultResultCallback<retrofit2.Response<ApiResponse2<IOU>>>() {

    override fun onResult(res: SubscriberWrapper.Res) {
        //关闭加载动画
        listener.activity.binding?.progressBar?.visibility = View.GONE
        // YES maps to PaySuccessful and every other value to PayFailed. The ordinal is used as the
        // result code, so the enum order matters.
        val r = if (res == SubscriberWrapper.Res.YES) ActivityIOUDetails.Res.PaySuccessful else ActivityIOUDetails.Res.PayFailed
        listener.activity.setResult(r.ordinal)
        // The screen finishes on both outcomes, unlike in the delete subscriber.
        listener.activity.finish()
    }
}
