/*
 * Follows the same flow as the cancel subscriber but is tagged EditType.CHANGE. onResult hides the
 * progress bar, failures and non-cached loads clear the typed code and report an edit error, and
 * success reports an edit result to the password activity reached through the listener.
 */
package com.evvitia.iousave.www.activity

import android.view.View
import com.evvitia.iousave.www.entity.ApiResponse2
import com.evvitia.iousave.www.entity.IOU
import com.evvitia.iousave.www.repository.data.remote.DefaultResultCallback
import com.evvitia.iousave.www.repository.data.remote.SubscriberWrapper

class ChangeIOUSubscriber(
    private val listener: PasswordInputListener,
    private val argument: String
) : DefaultResultCallback<retrofit2.Response<ApiResponse2<IOU>>>() {

    override fun onResult(res: SubscriberWrapper.Res) {
        listener.activity.binding?.progressBar?.visibility = View.GONE
    }

    override fun onError(e: Throwable) {
        // The typed code is cleared before the error is dispatched, so the input starts empty for
        // another try.
        listener.activity.binding?.codeInput?.clear()
        ActivityInputTransactionPassword.dispatchEditIouError(
            listener.activity,
            ActivityIOUDetails.EditType.CHANGE
        )
    }

    override fun onSuccess(t: retrofit2.Response<ApiResponse2<IOU>>) {
        ActivityInputTransactionPassword.dispatchEditIouResult(
            listener.activity,
            ActivityIOUDetails.EditType.CHANGE
        )
    }

    override fun onDataLoaded(t: retrofit2.Response<ApiResponse2<IOU>>, isCached: Boolean) {
        listener.activity.binding?.codeInput?.clear()
        // Only data that is not flagged as cached counts as an error here.
        if (!isCached) {
            ActivityInputTransactionPassword.dispatchEditIouError(
                listener.activity,
                ActivityIOUDetails.EditType.CHANGE
            )
        }
    }
}
