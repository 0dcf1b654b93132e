/*
 * Makes the activity's progress bar visible whenever a response is delivered; the response itself
 * is ignored, and a null binding makes this a no-op.
 */
package com.evvitia.iousave.www.activity

import android.view.View
import com.evvitia.iousave.www.entity.ApiResponse2
import com.evvitia.iousave.www.entity.Extension
import io.reactivex.functions.Consumer
import retrofit2.Response

class ShowProgressConsumer(private val handler: ExtensionActionHandler) :
  Consumer<Response<ApiResponse2<Extension>>> {
  override fun accept(t: Response<ApiResponse2<Extension>>) {
    handler.activity.binding?.progressBar?.visibility = View.VISIBLE
  }
}
