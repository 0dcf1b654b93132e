/*
 * On a successful load, opens the IOU details screen with the loaded id and token and closes the
 * password screen. onResult only hides the progress bar.
 */
package com.evvitia.iousave.www.activity

import android.os.Bundle
import android.view.View
import com.evvitia.iousave.www.entity.ApiResponse2
import com.evvitia.iousave.www.entity.IOU
import com.evvitia.iousave.www.repository.data.remote.DefaultResultCallback
import com.evvitia.iousave.www.repository.data.remote.SubscriberWrapper

class OpenIOUDetailsSubscriber(private val listener: PasswordInputListener) :
    DefaultResultCallback<retrofit2.Response<ApiResponse2<IOU>>>() {

    override fun onResult(res: SubscriberWrapper.Res) {
        listener.activity.binding?.progressBar?.visibility = View.GONE
    }

    override fun onSuccess(t: retrofit2.Response<ApiResponse2<IOU>>) {
        //跳转到明细页
        val iou = t.body()?.payload
        // Result code 1 is set before finish so that the caller receives it.
        listener.activity.setResult(1)
        val bundle = Bundle().apply {
            putSerializable("KEY_BUNDLE_IOU_ID", iou?.id)
            putSerializable("KEY_BUNDLE_IOU_TOKEN", iou?.token)
        }
        listener.activity.navigateTo(ActivityIOUDetails::class.java, bundle, -1)
        listener.activity.finish()
    }
}
