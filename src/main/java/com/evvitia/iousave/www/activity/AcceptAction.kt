package com.evvitia.iousave.www.activity

import android.os.Bundle
import android.support.v7.app.AlertDialog
import com.evvitia.iousave.www.R

/**
 * The counter-party's accept button on a CONFIRMED IOU, confirmed with the transaction password.
 * An IOU nobody has paid for yet was created by the lender, so the borrower accepting it is first
 * told the activation fee that accepting charges.
 */
class AcceptAction(private val activity: ActivityIOUDetails) : () -> Unit {
    override fun invoke() {
        performAccept()
    }

    fun performAccept() {
        val iou = activity.iou ?: return
        if (iou.havePaid == true) {
            inputPassword()
            return
        }
        AlertDialog.Builder(activity)
                .setTitle(R.string.notice)
                .setMessage("确定借条后借条生效，需要支付${ActivityIOUDetails.getIouConfig(activity)?.fee?.iou}元服务费。")
                .setPositiveButton(R.string.dialog_confirm_yes) { di, _ ->
                    di.dismiss()
                    inputPassword()
                }
                .setCancelable(false)
                .setNegativeButton(R.string.cancel, CancelClickListener)
                .show()
    }

    private fun inputPassword() {
        val bundle = Bundle()
        bundle.putSerializable("KEY_BUNDLE_PSW_ACTION_REQUEST_JSON", activity.iou)
        bundle.putSerializable("KEY_BUNDLE_PSW_ACTION_TYPE", ActivityInputTransactionPassword.Type.EDIT_IOU_AC)
        activity.navigateTo(ActivityInputTransactionPassword::class.java, bundle, ActivityIOUDetails.Req.Normal.ordinal)
    }
}
