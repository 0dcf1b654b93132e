/*
 * Another progress-showing consumer for extension responses; it only toggles visibility to VISIBLE
 * and never inspects the response or its body.
 */
package com.evvitia.iousave.www.activity

import android.view.View
import com.evvitia.iousave.www.entity.ApiResponse2
import com.evvitia.iousave.www.entity.Extension
import io.reactivex.functions.Consumer
import retrofit2.Response

class ShowProgressOnRequestConsumer(private val handler: ExtensionActionHandler) :
  Consumer<Response<ApiResponse2<Extension>>> {
  override fun accept(t: Response<ApiResponse2<Extension>>) {
    handler.activity.binding?.progressBar?.visibility = View.VISIBLE
  }
}
