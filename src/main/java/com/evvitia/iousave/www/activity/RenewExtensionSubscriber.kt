/*
 * Handles the outcome of an extension request sent from the handler's activity, with the same
 * failure handling as the other extension subscribers. Progress is hidden in onResult. Errors and
 * false loaded flags clear the code input and show an error toast. Success shows this flow's own
 * confirmation text before setting the result and closing.
 */
package com.evvitia.iousave.www.activity

import android.view.View
import com.evvitia.iousave.www.entity.ApiResponse2
import com.evvitia.iousave.www.entity.Extension
import com.evvitia.iousave.www.repository.data.remote.DefaultResultCallback
import com.evvitia.iousave.www.repository.data.remote.SubscriberWrapper
import retrofit2.Response

class RenewExtensionSubscriber(private val handler: ExtensionActionHandler) :
  DefaultResultCallback<Response<ApiResponse2<Extension>>>() {
  override fun onResult(res: SubscriberWrapper.Res) {
    handler.activity.binding?.progressBar?.visibility = View.GONE
  }

  override fun onError(e: Throwable) {
    handler.activity.binding?.codeInput?.clear()
    handler.activity.showToast("发生了错误")
  }

  override fun onSuccess(data: Response<ApiResponse2<Extension>>) {
    // Finishing is passed as showToast's trailing lambda, so when the result is set and the screen
    // closes depends on showToast.
    handler.activity.showToast("驳回展期成功") {
      handler.activity.setResult(ActivityExtensionDetails.Res.Agree.ordinal)
      handler.activity.finish()
    }
  }

  override fun onDataLoaded(data: Response<ApiResponse2<Extension>>, b: Boolean) {
    // The boolean only decides whether the error toast appears; the input is cleared regardless.
    handler.activity.binding?.codeInput?.clear()
    if (!b) {
      handler.activity.showToast("发生了错误")
    }
  }
}
