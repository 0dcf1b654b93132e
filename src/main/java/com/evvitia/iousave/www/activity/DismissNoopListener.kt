/*
 * Stateless listener that only dismisses the dialog and leaves the activity open.
 */
package com.evvitia.iousave.www.activity

import android.content.DialogInterface

object DismissNoopListener : DialogInterface.OnClickListener {
  override fun onClick(di: DialogInterface, i: Int) {
    di.dismiss()
  }
}
