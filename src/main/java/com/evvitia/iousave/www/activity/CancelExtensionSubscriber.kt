/*
 * Reacts to the outcome of a cancel-extension request by updating the handler's activity. It hides
 * progress, and on failure clears the code input and shows an error toast. On success it returns a
 * Cancel result and closes the screen.
 */
package com.evvitia.iousave.www.activity

import android.view.View
import com.evvitia.iousave.www.entity.ApiResponse2
import com.evvitia.iousave.www.entity.Extension
import com.evvitia.iousave.www.repository.data.remote.DefaultResultCallback
import com.evvitia.iousave.www.repository.data.remote.SubscriberWrapper
import retrofit2.Response

class CancelExtensionSubscriber(private val handler: ExtensionActionHandler) :
  DefaultResultCallback<Response<ApiResponse2<Extension>>>() {
  override fun onResult(res: SubscriberWrapper.Res) {
    handler.activity.binding?.progressBar?.visibility = View.GONE
  }

  override fun onError(e: Throwable) {
    handler.activity.binding?.codeInput?.clear()
    handler.activity.showToast("发生了错误")
  }

  override fun onSuccess(data: Response<ApiResponse2<Extension>>) {
    handler.activity.showToast("取消展期成功") {
      // The result code is the enum ordinal, so reordering the Res constants changes the value the
      // caller receives.
      handler.activity.setResult(ActivityExtensionDetails.Res.Cancel.ordinal)
      handler.activity.finish()
    }
  }

  override fun onDataLoaded(data: Response<ApiResponse2<Extension>>, b: Boolean) {
    handler.activity.binding?.codeInput?.clear()
    // The code input is cleared in every case; only a false flag also shows the error toast.
    if (!b) {
      handler.activity.showToast("发生了错误")
    }
  }
}
