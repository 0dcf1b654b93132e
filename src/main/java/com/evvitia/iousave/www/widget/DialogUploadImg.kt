/*
 * Shows a three-button dialog, inflated through data binding from dialog_upload_img and anchored
 * to the bottom centre of the screen. The host assigns onConfirm and onCancel before showing it.
 * The second button dismisses the dialog. The third runs onConfirm and the first runs onCancel,
 * and neither of these two dismisses the dialog itself. The dialog never reads the Req enum.
 */
package com.evvitia.iousave.www.widget

import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evvitia.iousave.www.R
import com.evvitia.iousave.www.binding.ButtonGroupBinding

class DialogUploadImg : DialogFragment() {
    enum class Req {
        Useless, Pick, Crop, TakePicture
    }

    /**
     *  按钮回调函数
     */
    var onConfirm: (() -> Unit)? = null
    var onCancel: (() -> Unit)? = null

    private fun bindListeners(db: ButtonGroupBinding) {
        db.secondButton.setOnClickListener { dismiss() }

        db.thirdButton.setOnClickListener { onConfirm?.invoke() }
        db.firstButton.setOnClickListener { onCancel?.invoke() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run here in onCreate, before the dialog is built, for the DialogBottom
        // style to take effect.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogBottom)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The dialog already exists by this point, so its window can be pinned to the bottom
        // centre.
        dialog?.window?.setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
        // attachToRoot is false because the fragment adds the returned root view itself.
        val db = DataBindingUtil.inflate<ButtonGroupBinding>(inflater, R.layout.dialog_upload_img, container, false)

        bindListeners(db)
        return db.root
    }
}
