/*
 * Handles the outcome of an agree-to-extension request on the handler's activity. onResult hides
 * the progress bar. An error, or a false loaded flag, clears the code input and shows a generic
 * error toast. Success shows a confirmation toast whose lambda sets the Agree ordinal as the
 * result and finishes.
 */
package com.evvitia.iousave.www.activity

import com.evvitia.iousave.www.entity.ApiResponse2
import com.evvitia.iousave.www.entity.Extension
import com.evvitia.iousave.www.repository.data.remote.DefaultResultCallback
import com.evvitia.iousave.www.repository.data.remote.SubscriberWrapper
import android.view.View
import retrofit2.Response

class ExtensionAgreeSubscriber(private val handler: ExtensionActionHandler) :
  DefaultResultCallback<Response<ApiResponse2<Extension>>>() {
  override fun onResult(res: SubscriberWrapper.Res) {
    handler.activity.binding?.progressBar?.visibility = View.GONE
  }

  override fun onError(e: Throwable) {
    handler.activity.binding?.codeInput?.clear()
    handler.activity.showToast("发生了错误")
  }

  override fun onSuccess(data: Response<ApiResponse2<Extension>>) {
    handler.activity.showToast("同意展期成功") {
      // The result code is Res.Agree's position in its enum, so the caller compares ordinals
      // rather than names.
      handler.activity.setResult(ActivityExtensionDetails.Res.Agree.ordinal)
      handler.activity.finish()
    }
  }

  override fun onDataLoaded(data: Response<ApiResponse2<Extension>>, b: Boolean) {
    handler.activity.binding?.codeInput?.clear()
    // Clearing happens even when the flag is true, so the user never sees a stale code after a
    // response.
    if (!b) {
      handler.activity.showToast("发生了错误")
    }
  }
}
