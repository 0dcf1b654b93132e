/*
 * Handles the outcome of the delete request: it hides the progress bar, then maps
 * SubscriberWrapper.Res to an ActivityDebt.Res result code.
 */
package com.evvitia.iousave.www.activity

import android.view.View
import com.evvitia.iousave.www.entity.ApiResponse2
import com.evvitia.iousave.www.entity.ResNetwork
import com.evvitia.iousave.www.repository.data.remote.DefaultResultCallback
import com.evvitia.iousave.www.repository.data.remote.SubscriberWrapper

class DeleteIOUSubscriber(
    private val listener: PasswordInputListener
) : DefaultResultCallback<retrofit2.Response<ApiResponse2<ResNetwork>>>() {

    override fun onResult(res: SubscriberWrapper.Res) {
        //关闭加载动画
        listener.activity.binding?.progressBar?.visibility = View.GONE
        // Only YES finishes the activity; any other value sets DeleteIOUNo and leaves the screen
        // open. The result code is the enum ordinal, so reordering ActivityDebt.Res changes what
        // callers receive.
        when (res) {
            SubscriberWrapper.Res.YES -> {
                listener.activity.setResult(ActivityDebt.Res.DeleteIOUYes.ordinal)
                listener.activity.finish()
            }
            else -> {
                listener.activity.setResult(ActivityDebt.Res.DeleteIOUNo.ordinal)
            }
        }
    }
}
