/*
 * A singleton dialog click listener that only dismisses its dialog.
 */
package com.evvitia.iousave.www.activity

import android.content.DialogInterface

internal object DismissOnClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
