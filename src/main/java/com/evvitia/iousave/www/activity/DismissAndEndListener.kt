/*
 * Same dismiss-and-close behavior, but it returns the TYPE_PSW_SECOND_END ordinal, so the caller
 * can tell the two choices apart.
 */
package com.evvitia.iousave.www.activity

import android.content.DialogInterface

class DismissAndEndListener constructor(private val handler: ExtensionActionHandler) :
  DialogInterface.OnClickListener {
  override fun onClick(di: DialogInterface, i: Int) {
    di.dismiss()
    handler.activity.setResult(ActivityInputTransactionPassword.Res.TYPE_PSW_SECOND_END.ordinal)
    handler.activity.finish()
  }
}
