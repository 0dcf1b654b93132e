/*
 * Handles the server reply to accepting an IOU on the transaction password screen, always passing
 * EditType.ACCEPT to the shared dispatch helpers of ActivityInputTransactionPassword. onResult
 * hides the progress bar, onSuccess dispatches the edit result, and both onError and an
 * unsuccessful onDataLoaded clear the typed code and dispatch an edit error instead.
 */
package com.evvitia.iousave.www.activity

import android.view.View
import com.evvitia.iousave.www.entity.ApiResponse2
import com.evvitia.iousave.www.entity.IOU
import com.evvitia.iousave.www.repository.data.remote.DefaultResultCallback
import com.evvitia.iousave.www.repository.data.remote.SubscriberWrapper
import retrofit2.Response

class AcceptIouSubscriber(
    private val listener: PasswordInputListener
) : DefaultResultCallback<Response<ApiResponse2<IOU>>>() {
    override fun onResult(res: SubscriberWrapper.Res) {
        listener.activity.binding?.progressBar?.visibility = View.GONE
    }

    override fun onError(error: Throwable) {
        // Clearing the code input lets the user type the password again after the failure.
        listener.activity.binding?.codeInput?.clear()
        ActivityInputTransactionPassword.dispatchEditIouError(
            listener.activity,
            ActivityIOUDetails.EditType.ACCEPT
        )
    }

    override fun onSuccess(t: Response<ApiResponse2<IOU>>) {
        ActivityInputTransactionPassword.dispatchEditIouResult(
            listener.activity,
            ActivityIOUDetails.EditType.ACCEPT
        )
    }

    override fun onDataLoaded(t: Response<ApiResponse2<IOU>>, success: Boolean) {
        listener.activity.binding?.codeInput?.clear()
        if (!success) {
            ActivityInputTransactionPassword.dispatchEditIouError(
                listener.activity,
                ActivityIOUDetails.EditType.ACCEPT
            )
        }
    }
}
