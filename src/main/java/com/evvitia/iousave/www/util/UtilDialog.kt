/*
 * Lazily creates one LoadingDialog per UtilDialog object on the first show call and reuses it
 * afterwards, so the dialog stays bound to the Context passed the first time; dismiss does nothing
 * until the dialog exists and is showing.
 */
package com.evvitia.iousave.www.util

import android.content.Context
import com.evvitia.iousave.www.widget.LoadingDialog

/**
 * 对话框
 */
class UtilDialog {

    /**
     * load dialog
     * */
    private var dialogLoading: LoadingDialog? = null

    /**
     * close load dialog
     * */
    fun dismiss() {
        if (dialogLoading != null && dialogLoading!!.isShowing)
            dialogLoading?.dismiss()
    }

    /**
     * show load dialog
     * @param ctx Context
     * */
    fun show(ctx: Context) {
        if (dialogLoading == null) {
            synchronized(javaClass) {
                if (dialogLoading == null) {
                    dialogLoading = LoadingDialog.Companion.Builder(ctx).build()
                }
            }
        }

        dialogLoading?.show()
    }

}
