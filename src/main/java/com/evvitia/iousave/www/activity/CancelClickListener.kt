/*
 * Dialog button listener that only dismisses its dialog, shared as a single object.
 */
package com.evvitia.iousave.www.activity

import android.content.DialogInterface

object CancelClickListener : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface?, i: Int) {
        di?.dismiss()
    }
}
