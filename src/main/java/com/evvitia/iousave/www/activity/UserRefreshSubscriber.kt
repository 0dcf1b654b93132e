/*
 * Handles a refreshed user returned after password entry. It hides the progress bar in onResult,
 * and on success it stores the user in the activity's view model. It then shows a confirmation
 * toast whose callback sets the result and closes the screen.
 */
package com.evvitia.iousave.www.activity

import android.view.View
import com.evvitia.iousave.www.R
import com.evvitia.iousave.www.entity.ApiResponse2
import com.evvitia.iousave.www.entity.User
import com.evvitia.iousave.www.repository.data.remote.DefaultResultCallback
import com.evvitia.iousave.www.repository.data.remote.SubscriberWrapper
import retrofit2.Response

class UserRefreshSubscriber(
    val listener: PasswordInputListener
) : DefaultResultCallback<Response<ApiResponse2<User>>>() {
    override fun onResult(res: SubscriberWrapper.Res) {
        listener.activity.binding?.progressBar?.visibility = View.GONE
    }

    override fun onSuccess(t: Response<ApiResponse2<User>>) {
        // When the body or payload is null, the view model is left unchanged, but the toast is
        // still shown with PasswordSecondEndFinish as its callback.
        t.body()?.payload?.let {
            ActivityInputTransactionPassword.getUserViewModel(listener.activity)?.setUser(it)
        }
        listener.activity.showToast(
            listener.activity.getString(R.string.authentication_toast_7),
            PasswordSecondEndFinish(this))
    }
}
