/*
 * Button listener that dismisses the dialog and closes the activity with the TYPE_PSW_SECOND_NO
 * ordinal as its result, whichever button index fired.
 */
package com.evvitia.iousave.www.activity

import android.content.DialogInterface

class DismissAndDeclineListener constructor(private val handler: ExtensionActionHandler) :
  DialogInterface.OnClickListener {
  override fun onClick(di: DialogInterface, i: Int) {
    di.dismiss()
    handler.activity.setResult(ActivityInputTransactionPassword.Res.TYPE_PSW_SECOND_NO.ordinal)
    handler.activity.finish()
  }
}
