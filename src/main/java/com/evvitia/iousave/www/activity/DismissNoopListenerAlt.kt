/*
 * Behaves exactly like DismissNoopListener: it only dismisses the dialog it is attached to.
 */
package com.evvitia.iousave.www.activity

import android.content.DialogInterface

object DismissNoopListenerAlt : DialogInterface.OnClickListener {
  override fun onClick(di: DialogInterface, i: Int) {
    di.dismiss()
  }
}
