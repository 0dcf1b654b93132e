package com.evvitia.iousave.www.activity

import android.os.Bundle

/**
 * The lender-creator's third button on a CREATED IOU. The IOU is confirmed with the transaction
 * password (the CONFIRM edit of the Pay type, which charges a lender nothing); on PaySuccessful the
 * details screen sends the lender on to the QR code for the borrower.
 */
class ConfirmLendAction(private val activity: ActivityIOUDetails) : () -> Unit {
    override fun invoke() {
        performConfirmLend()
    }

    fun performConfirmLend() {
        val bundle = Bundle()
        bundle.putSerializable("KEY_BUNDLE_PSW_ACTION_REQUEST_JSON", activity.iou)
        bundle.putSerializable("KEY_BUNDLE_PSW_ACTION_TYPE", ActivityInputTransactionPassword.Type.Pay)
        activity.navigateTo(ActivityInputTransactionPassword::class.java, bundle, ActivityIOUDetails.Req.Normal.ordinal)
    }
}
