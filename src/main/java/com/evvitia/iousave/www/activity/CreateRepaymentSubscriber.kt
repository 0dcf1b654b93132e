/*
 * Handles the reply to creating a repayment request from the password screen. onResult hides the
 * progress bar, and both onError and onDataLoaded clear the code input. Each outcome is reported
 * with a toast whose callback object decides what comes next.
 */
package com.evvitia.iousave.www.activity

import android.view.View
import com.evvitia.iousave.www.entity.ApiResponse2
import com.evvitia.iousave.www.entity.IOU
import com.evvitia.iousave.www.repository.data.remote.DefaultResultCallback
import com.evvitia.iousave.www.repository.data.remote.SubscriberWrapper
import retrofit2.Response

class CreateRepaymentSubscriber(
    val listener: PasswordInputListener
) : DefaultResultCallback<Response<ApiResponse2<IOU>>>() {
    override fun onResult(res: SubscriberWrapper.Res) {
        listener.activity.binding?.progressBar?.visibility = View.GONE
    }

    override fun onError(error: Throwable) {
        listener.activity.binding?.codeInput?.clear()
        listener.activity.showToast("创建还款申请失败", RepaymentFailureNoop)
    }

    override fun onSuccess(t: Response<ApiResponse2<IOU>>) {
        // The result code is the ordinal of CreateRepaymentSuccess. The activity finishes only
        // when RepaymentSuccessFinish runs as the toast callback.
        listener.activity.setResult(ActivityIOUDetails.Res.CreateRepaymentSuccess.ordinal)
        listener.activity.showToast("创建还款申请成功", RepaymentSuccessFinish(this))
    }

    override fun onDataLoaded(t: Response<ApiResponse2<IOU>>, success: Boolean) {
        listener.activity.binding?.codeInput?.clear()
        if (!success) {
            listener.activity.showToast("创建还款申请失败", RepaymentErrorNoop)
        }
    }
}
