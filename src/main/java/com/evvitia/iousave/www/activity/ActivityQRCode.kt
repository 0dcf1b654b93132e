/*
 * Shows a QR code for an IOU's detail link and shares the same link as a web page card in a WeChat
 * chat. initView reads the IOU, token and ID from the intent extras, and draws the QR image only
 * when both the token and the ID are present. The share click handler reuses those captured
 * values, together with the IOU's names, amount and end date. Sharing registers the app with
 * WeChat, checks that the client is installed, then sends, showing a toast at whichever step
 * fails.
 */
package com.evvitia.iousave.www.activity

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import com.evvitia.iousave.www.R
import com.evvitia.iousave.www.binding.ShareItemBinding
import com.evvitia.iousave.www.entity.IOU
import com.evvitia.iousave.www.util.UtilBitmap
import com.evvitia.iousave.www.util.UtilDate
import com.evvitia.iousave.www.wxapi.WXEntryActivity
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.uuzuche.lib_zxing.activity.CodeUtils

class ActivityQRCode : BaseActivity<ShareItemBinding>() {

    override fun initView(bundle: Bundle?) {
        setContentLayout(R.layout.activity_qr_code, "通知对方")
        var iou: IOU? = null
        // The IOU only feeds the share description; the QR code does not depend on it.
        if (intent?.extras?.containsKey("KEY_BUNDLE_IOU") == true) {
            iou = intent?.extras?.get("KEY_BUNDLE_IOU") as IOU
        }
        var iouToken: String? = null
        var iouId: String? = null
        if (intent?.extras?.containsKey("KEY_BUNDLE_IOU_TOKEN") == true) {
            iouToken = intent?.extras?.get("KEY_BUNDLE_IOU_TOKEN") as String
            // The ID is looked up only when a token exists, so both extras are needed before a QR
            // code is drawn.
            if (intent?.extras?.containsKey("KEY_BUNDLE_IOU_ID") == true) {
                iouId = intent?.extras?.get("KEY_BUNDLE_IOU_ID") as String
                if (iouToken is String && iouId is String) {
                    val url = "https://wx.loannotes.example/iou/detail/?iouId=$iouId&token=$iouToken"

                    // QR code of the detail link with the app icon as logo
                    val bitmap = CodeUtils.createImage(url, 400, 400, BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher))
                    binding?.shareIcon?.setImageBitmap(bitmap)
                }
            }
        }

        binding?.shareLayout?.setOnClickListener {
            val webpage = WXWebpageObject()
            val url = "https://wx.loannotes.example/iou/detail/?iouId=$iouId&token=$iouToken"
            webpage.webpageUrl = url
            val msg = WXMediaMessage(webpage)
            msg.title = "您有一张借条待确认！---易存证"
            // The end date is parsed with the UTC timestamp pattern and reformatted to
            // year-month-day, dropping the time of day.
            val description = "出借人：${iou?.lenderName} 借款人：${iou?.borrowerName} 借款金额：${iou?.amount} 还款日期：${UtilDate.dateFormat(iou?.endDate, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "yyyy-MM-dd")}"
            msg.description = description
            val thumb = BitmapFactory.decodeResource(resources, R.mipmap.share)
            // The share thumbnail is scaled to 120 by 120 pixels before being turned into bytes
            // for the message.
            val thumbNail = Bitmap.createScaledBitmap(thumb, 120, 120, true)
            msg.thumbData = UtilBitmap.getInstance()?.bmpToByteArray(thumbNail, true)
            val req = SendMessageToWX.Req()
            // WeChat echoes the transaction string in its response, so the callback side can tell
            // which request it answers by the T1 name.
            req.transaction = WXEntryActivity.Transaction.T1.name
            req.message = msg
            // WXSceneSession sends the card to a single chat rather than to moments or favourites.
            req.scene = SendMessageToWX.Req.WXSceneSession

            val api = WXAPIFactory.createWXAPI(this@ActivityQRCode, "YOUR_WECHAT_APP_ID", true)

            // Registration must succeed before the install check and the send. A failed
            // registration and a rejected sendReq show the same failure toast.
            if (api.registerApp("YOUR_WECHAT_APP_ID")) {
                if (api.isWXAppInstalled) {
                    if (!api.sendReq(req)) {
                        showToast(getString(R.string.loginByWeChatFailed))
                    }
                } else {
                    showToast(getString(R.string.weChatAppNotFound))
                }
            } else {
                showToast(getString(R.string.loginByWeChatFailed))
            }
        }
    }

    override fun setupStatusBarView(view: View?, layout: RelativeLayout?) {
        super.setupStatusBarView(view, layout)
        // Applied after the base call, so the status bar layout ends up visible.
        layout?.let { it.visibility = View.VISIBLE}
    }
}
