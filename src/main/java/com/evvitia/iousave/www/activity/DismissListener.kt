/*
 * A shared dialog button listener that only dismisses the dialog.
 */
package com.evvitia.iousave.www.activity

import android.content.DialogInterface

internal object DismissListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
    }
}
