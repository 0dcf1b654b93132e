/*
 * Handles the reply to creating an extension and reports the outcome to the calling screen as an
 * ActivityExtensionCreating.Res ordinal. A failure clears the code input, sets Err and shows a
 * toast. A success hides the progress bar, packs the IOU id into the result intent and finishes
 * the activity.
 */
package com.evvitia.iousave.www.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.evvitia.iousave.www.entity.ApiResponse2
import com.evvitia.iousave.www.entity.Extension
import com.evvitia.iousave.www.repository.data.remote.DefaultResultCallback
import com.evvitia.iousave.www.repository.data.remote.SubscriberWrapper
import retrofit2.Response

class ExtensionCreateSubscriber(
    val listener: PasswordInputListener
) : DefaultResultCallback<Response<ApiResponse2<Extension>>>() {

    override fun onResult(res: SubscriberWrapper.Res) {
        listener.activity.binding?.progressBar?.visibility = View.GONE
    }

    override fun onError(error: Throwable) {
        listener.activity.binding?.codeInput?.clear()
        listener.activity.setResult(ActivityExtensionCreating.Res.Err.ordinal)
        listener.activity.showToast("操作失败")
    }

    override fun onSuccess(t: Response<ApiResponse2<Extension>>) {
        listener.activity.binding?.progressBar?.visibility = View.GONE
        val bundle = Bundle()
        // Falls back to an empty id when the body or its payload is null, so putSerializable
        // always gets a String.
        val iouId = t.body()?.payload?.iouId ?: ""
        bundle.putSerializable("KEY_BUNDLE_IOU_ID", iouId)
        val intent = Intent().apply {
            putExtras(bundle)
        }
        // The caller reads the id from the extras under KEY_BUNDLE_IOU_ID, together with the
        // Success ordinal as the result code.
        listener.activity.setResult(ActivityExtensionCreating.Res.Success.ordinal, intent)
        listener.activity.finish()
    }

    override fun onDataLoaded(t: Response<ApiResponse2<Extension>>, success: Boolean) {
        listener.activity.binding?.codeInput?.clear()
        if (!success) {
            listener.activity.setResult(ActivityExtensionCreating.Res.Err.ordinal)
            listener.activity.showToast("操作失败")
        }
    }

    override fun onComplete() {
        listener.activity.setResult(ActivityExtensionCreating.Res.Err.ordinal)
    }
}
