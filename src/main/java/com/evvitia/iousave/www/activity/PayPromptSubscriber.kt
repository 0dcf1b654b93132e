/*
 * Receives the user-info response started by PayClickAction and hides the progress bar in
 * onResult. On success it shows a notice with the configured IOU fee. Confirming hands this
 * subscriber, for its activity and token, plus the response to PayConfirmListener; cancelling only
 * dismisses.
 */
package com.evvitia.iousave.www.activity

import android.support.v7.app.AlertDialog
import android.view.View
import com.evvitia.iousave.www.R
import com.evvitia.iousave.www.entity.ApiResponse2
import com.evvitia.iousave.www.entity.User
import com.evvitia.iousave.www.repository.data.remote.DefaultResultCallback
import com.evvitia.iousave.www.repository.data.remote.SubscriberWrapper
import retrofit2.Response

class PayPromptSubscriber(val activity: ActivityIOUDetails, val token:String?) : DefaultResultCallback<Response<ApiResponse2<User>>>(){
        override fun onResult(res: SubscriberWrapper.Res) {
            activity.binding?.progressBar?.visibility = View.GONE
        }
        override fun onSuccess(t: Response<ApiResponse2<User>>) {
            // The fee is read from the config when the dialog is built, so a missing config shows
            // null in the text. Because the dialog is not cancelable, one of the two buttons must
            // be chosen.
            AlertDialog.Builder(activity)
                    .setTitle(R.string.notice)
                    .setMessage("易存证借条生效后将具备与纸质借条一样的法律效力，请遵照还款时间准时还款。\n" +
                            "激活借条需要支付${ActivityIOUDetails.getIouConfig(activity)?.fee?.iou}元服务费。")
                    .setPositiveButton(R.string.dialog_confirm_yes, PayConfirmListener(this, t))
                    .setCancelable(false)
                    .setNegativeButton(R.string.cancel, CancelClickListener)
                    .show()

        }
}
