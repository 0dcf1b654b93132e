/*
 * Turns a password-verification response into navigation. The token is read from the response
 * body's payload. A missing or empty token means a wrong password, so a retry toast is shown and
 * nothing else happens. With a token, the handler's current type decides the next step: only
 * UPDATE_MOBILE opens ActUpdateMobile with the token and the Modify type.
 */
package com.evvitia.iousave.www.activity

import android.os.Bundle
import android.view.View
import com.evvitia.iousave.www.entity.ApiResponse2
import com.evvitia.iousave.www.entity.CommonRes
import com.evvitia.iousave.www.repository.data.remote.DefaultResultCallback
import com.evvitia.iousave.www.repository.data.remote.SubscriberWrapper
import retrofit2.Response

class UpdateMobileTokenSubscriber(private val handler: ExtensionActionHandler) :
  DefaultResultCallback<Response<ApiResponse2<CommonRes>>>() {
  override fun onResult(res: SubscriberWrapper.Res) {
    handler.activity.binding?.progressBar?.visibility = View.GONE
  }

  override fun onError(e: Throwable) {
    handler.activity.binding?.codeInput?.clear()
    handler.activity.showToast("发生了错误")
  }

  override fun onSuccess(data: Response<ApiResponse2<CommonRes>>) {
    val token = data.body()?.payload?.token
    // A null body, null payload or null token all collapse to null here, so every one of them is
    // treated the same as an empty token.
    if (token.isNullOrEmpty()) {
      handler.activity.showToast("密码输入错误，请重新输入")
      return
    }
    // typeRef is read at response time, so a change to it before the response arrives affects
    // which branch runs.
    when (handler.typeRef.element) {
      ActivityInputTransactionPassword.Type.UPDATE_MOBILE -> {
        val bundle = Bundle().apply {
          putSerializable(
            "KEY_BUNDLE_VALIDATE_TOKEN",
            token
          )
          putSerializable(
            "KEY_BUNDLE_LOGIN_BY_MOBILE_TYPE",
            ActUpdateMobile.Type.Modify
          )
        }
        // The bundle keys are plain string literals, so any screen reading them must spell them
        // identically. The current activity finishes right after navigating so it drops off the
        // back stack.
        handler.activity.navigateTo(ActUpdateMobile::class.java, bundle, -1)
        handler.activity.finish()
      }
      else -> {
      }
    }
  }

  override fun onDataLoaded(data: Response<ApiResponse2<CommonRes>>, b: Boolean) {
    handler.activity.binding?.codeInput?.clear()
    if (!b) {
      handler.activity.showToast("发生了错误")
    }
  }
}
