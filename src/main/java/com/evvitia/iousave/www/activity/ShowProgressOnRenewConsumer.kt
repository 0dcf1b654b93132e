/*
 * Shows the progress bar for CommonRes responses, the same response type
 * UpdateMobileTokenSubscriber consumes; the delivered value itself is never read.
 */
package com.evvitia.iousave.www.activity

import android.view.View
import com.evvitia.iousave.www.entity.ApiResponse2
import com.evvitia.iousave.www.entity.CommonRes
import io.reactivex.functions.Consumer
import retrofit2.Response

class ShowProgressOnRenewConsumer(private val handler: ExtensionActionHandler) :
  Consumer<Response<ApiResponse2<CommonRes>>> {
  override fun accept(t: Response<ApiResponse2<CommonRes>>) {
    handler.activity.binding?.progressBar?.visibility = View.VISIBLE
  }
}
