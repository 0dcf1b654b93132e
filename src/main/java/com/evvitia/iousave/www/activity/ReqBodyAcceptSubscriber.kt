/*
 * Handles the reply to an IOU edit whose kind comes from the request body. onResult hides the
 * progress bar, and onSuccess dispatches the edit result. Both onError and an unsuccessful
 * onDataLoaded clear the typed code and dispatch an edit error.
 */
package com.evvitia.iousave.www.activity

import android.view.View
import com.evvitia.iousave.www.entity.ApiResponse2
import com.evvitia.iousave.www.entity.IOU
import com.evvitia.iousave.www.entity.bean.ReqBodyEditIOU
import com.evvitia.iousave.www.repository.data.remote.DefaultResultCallback
import com.evvitia.iousave.www.repository.data.remote.SubscriberWrapper
import retrofit2.Response

/**
 * body.action selects the edit type passed to both dispatch helpers, so this one class serves any
 * action carried in the request body.
 */
class ReqBodyAcceptSubscriber(
    private val listener: PasswordInputListener,
    private val body: ReqBodyEditIOU
) : DefaultResultCallback<Response<ApiResponse2<IOU>>>() {
    override fun onResult(res: SubscriberWrapper.Res) {
        listener.activity.binding?.progressBar?.visibility = View.GONE
    }

    override fun onError(error: Throwable) {
        listener.activity.binding?.codeInput?.clear()
        ActivityInputTransactionPassword.dispatchEditIouError(
            listener.activity, body.action
        )
    }

    override fun onSuccess(t: Response<ApiResponse2<IOU>>) {
        ActivityInputTransactionPassword.dispatchEditIouResult(listener.activity, body.action)
    }

    override fun onDataLoaded(t: Response<ApiResponse2<IOU>>, success: Boolean) {
        listener.activity.binding?.codeInput?.clear()
        if (!success) {
            ActivityInputTransactionPassword.dispatchEditIouError(listener.activity, body.action)
        }
    }
}
