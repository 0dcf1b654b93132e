/*
 * Runs the IOU flows of creating, activating, paying the 5 yuan fee, sharing the QR code and
 * answering it through the app against an IouServer, with AppHost tapping, typing and reading the
 * screens. Each test builds fresh parties through IouApi with party(), and prepares IOUs with
 * created() or confirmed() where the UI step is not the point. Results are checked twice: on
 * screen with on(), and on the server with stored() and account(). The companion starts the server
 * and sets the iousave.baseUrl property before any test instance, and so any api field, is built.
 */
package com.evvitia.iousave.www.activity

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import com.evvitia.iousave.www.AppHost
import com.evvitia.iousave.www.di.AppModule
import com.evvitia.iousave.www.entity.ApiResponse2
import com.evvitia.iousave.www.entity.IOU
import com.evvitia.iousave.www.entity.bean.ReqBodyEditIOU
import com.evvitia.iousave.www.repository.data.remote.IouApi
import com.evvitia.iousave.www.util.UtilEncryption
import com.evvitia.iousave.www.util.UtilQRCode
import com.evvitia.iousave.www.util.UtilToken
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.modelpay.PayReq
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.uuzuche.lib_zxing.activity.CodeUtils
import com.uuzuche.lib_zxing.camera.BitmapLuminanceSource
import io.reactivex.Flowable
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import retrofit2.Response
import server.IouServer
import server.topUp
import java.time.LocalDate
import java.time.ZoneOffset

/** J4–J8: create an IOU, its details, the activation fee, the shared QR and the other party's answer. */
@RunWith(RobolectricTestRunner::class)
class IouJobsTest {

    private val api: IouApi = AppModule().provideApiService()
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Holds the bare session token; auth adds the "Bearer " prefix that every IouApi call here
     * takes.
     */
    private class Party(val token: String, val id: String) { val auth get() = "Bearer $token" }

    /**
     * Blocks for the first response and unwraps body and payload with !!, so a call that fails or
     * has no payload throws and fails the test at once.
     */
    private fun <T> ok(f: Flowable<Response<ApiResponse2<T>>>): T = f.blockingFirst().body()!!.payload!!
    /**
     * The API takes the password in the form UtilEncryption's get operator returns, never PWD
     * itself.
     */
    private fun md5(p: String) = UtilEncryption.instance!![p]!!
    /**
     * Gives a date n days from today at UTC+8 in LocalDate's ISO form; day(0) and day(30) are the
     * start and due dates used throughout.
     */
    private fun day(n: Long) = LocalDate.now(ZoneOffset.ofHours(8)).plusDays(n).toString()
    private fun toast() = ShadowToast.getTextOfLatestToast()

    /** A party with this real name, signed in, verified, with the transaction password and 100 yuan paid in. */
    private fun party(name: String): Party {
        // seq is incremented before formatting, so the first party gets 13600000001; the same seq
        // also makes each ID number differ.
        val mobile = "1360000%04d".format(++seq)
        ok(api.sendVerificationCode("Bearer ", mobile, "SIGNIN_BY_MOBILE"))
        // The session token arrives in the x-user-token response header, not in the payload; the
        // code is the one the server recorded for this mobile.
        val token = api.signInWithMobile(mobile, server.lastCode(mobile, "SIGNIN_BY_MOBILE"), "imei").blockingFirst().headers()["x-user-token"]!!
        ok(api.sendVerificationCode("Bearer $token", mobile, "CHECK_USER_REAL"))
        // The result's token is what changePassword needs, and its userId is the id later compared
        // against lenderId and borrowerId.
        val real = ok(api.verifyRealName("Bearer $token", name, "6222020000000000", "1101011990010%05d".format(seq), mobile, server.lastCode(mobile, "CHECK_USER_REAL")))
        ok(api.changePassword("Bearer $token", md5(PWD), real.token))
        // The 100 yuan covers the 5 yuan fees, so one paid fee leaves the 95 the tests assert.
        server.topUp(real.userId, 100)
        return Party(token, real.userId)
    }

    /** An IOU of 1000 between 李四 (lender) and 张三 (borrower), created by one of them. */
    private fun created(by: Party): IOU = ok(api.createIou(by.auth, md5(PWD), "李四", "张三", day(0), day(30), "1000", "12", "1", ""))

    /**
     * The CONFIRM edit pays the fee from the account balance, which takes 5 yuan from the creator.
     */
    private fun confirmed(by: Party) = created(by).also {
        ok(api.editIou(by.auth, it.id, ReqBodyEditIOU().apply { action = "CONFIRM"; password = md5(PWD); useAccountPay = true }))
    }

    /**
     * The server's copy of the IOU, used to check what the screens claim.
     */
    private fun stored(p: Party, iou: IOU) = ok(api.fetchIouDetails(p.auth, iou.id, null))
    private fun account(p: Party) = ok(api.fetchCurrentUser(p.auth)).account!!.toInt()

    /** The app started by this party (the session of an earlier party is left behind). */
    private fun launch(p: Party) = UtilToken.instance!!.saveToken(app, p.token).let { AppHost().launch() }

    /** The details of an IOU, opened by its id as a notice or a list row opens them. */
    private fun details(p: Party, iou: IOU) =
        launch(p).start(Intent(app, ActivityIOUDetails::class.java).putExtra("KEY_BUNDLE_IOU_ID", iou.id))

    /** The screen shows these texts once what loads in the background (Room, the server) has come. */
    private fun on(host: AppHost, screen: Class<*>, vararg texts: String) {
        // Polls up to 50 times, with 100 ms and a settle between tries, so about 5 s. It returns
        // once the top activity is exactly this class and the dump holds every text; with no
        // texts, only the class is checked. Otherwise it fails with the last dump.
        var s = ""
        repeat(50) {
            s = host.screen()
            if (host.activity.javaClass == screen && texts.all { s.contains(it) }) return
            Thread.sleep(100)
            host.settle()
        }
        fail("not ${screen.simpleName} with ${texts.toList()}:\n$s")
    }

    /** Home's scan; the camera, which the host lacks, is played here: it reads this text off a code. */
    private fun scan(p: Party, text: String) = launch(p).tap("扫一扫").apply {
        (ActivityScan::class.java.getDeclaredField("scanCallback").apply { isAccessible = true }.get(activity) as CodeUtils.AnalyzeCallback)
            .onAnalyzeSuccess(null, text)
        // The callback is taken by reflection from ActivityScan's private scanCallback and given
        // the text as a decoded result. settle then runs what that posts, so callers see the
        // screen it leads to.
        settle()
    }

    /**
     * An empty amount is refused by a toast and a wrong password by another. The server's count of
     * 0 then proves nothing was created before the right password.
     */
    @Test
    fun borrowerCreatesAnIouThroughTheKeypad() {
        val a = party("张三")
        // Choosing to borrow prefills the form with the signed-in party's name, today, the due
        // date and the defaults 个人消费 and 0%.
        val host = launch(a).tap("打借条").tap("我要借款")
        on(host, ActivityIOUCreation::class.java, "张三", day(0), day(30), "个人消费", "0%")
        host.type("请输入出借人姓名", "李四").choose("个人消费", "生意周转").choose("0%", "12%").tap("checkbox").tap("确定")
        assertEquals("请填写正确的金额", toast())
        on(host, ActivityIOUCreation::class.java)
        host.type("请输入借款金额", "1000").tap("确定").type("middle_part", "654321").wait(3)
        assertEquals("交易密码错误", toast())
        on(host, ActivityInputTransactionPassword::class.java)
        assertEquals(0, ok(api.searchIous(a.auth, "ALL", 0, 20, null)).count)
        host.type("middle_part", PWD)
        on(host, ActivityIOUDetails::class.java, "¥1000", "李四", "张三", day(0), day(30), "待激活", "删除", "修改", "激活借条支付5元")
        val iou = ok(api.searchIous(a.auth, "ALL", 0, 20, null)).ious.single()
        // lenderId stays null because the lender is only named, not yet joined. usageTypeId 2 and
        // rate 12 follow from the choices of 生意周转 and 12%.
        assertEquals(listOf("CREATED", a.id, null, "李四", "1000", 2, 12f),
            listOf(iou.status, iou.borrowerId, iou.lenderId, iou.lenderName, iou.amount?.toPlainString(), iou.usageTypeId, iou.interestRate))
        on(host.back(), ActivityMain::class.java)
        host.close()
    }

    /**
     * The lender creates the IOU, edits it and confirms it. The borrower then accepts and pays the
     * fee.
     */
    @Test
    fun lenderConfirmsWithThePasswordAndTheBorrowerAcceptsAndPays() {
        val a = party("张三")
        val b = party("李四")
        val iou = created(b)
        val host = details(b, iou)
        on(host, ActivityIOUDetails::class.java, "待激活", "删除", "修改", "提醒对方")
        host.tap("张三")
        // The borrower cannot be looked at while the IOU is not in effect.
        assertEquals("该借条未生效，暂无借款人信息", toast())
        // the edit form comes filled with the IOU
        on(host.tap("修改"), ActivityIOUCreation::class.java, "1000", "张三", "12%", "利息总计：9.86元")
        host.type("请输入借款金额", "2000").tap("checkbox").tap("确定").type("middle_part", PWD).wait(3)
        on(host, ActivityIOUDetails::class.java, "¥2000", "待激活")
        host.tap("提醒对方").type("middle_part", PWD)
        on(host, ActivityQRCode::class.java, "请对方扫描二维码确认借条")
        on(host.back(), ActivityIOUDetails::class.java, "待确认", "删除", "提醒对方")
        // The balance still at 100 shows that confirming from the QR step charged the lender
        // nothing.
        assertEquals(listOf("CONFIRMED", 100), listOf(stored(b, iou).status, account(b)))
        host.close()

        // The borrower looks the IOU up by its token first, as scanning the shared code would,
        // before opening its details.
        ok(api.fetchIouByToken(a.auth, iou.id, iou.token))
        val other = details(a, iou)
        on(other, ActivityIOUDetails::class.java, "驳回", "确定并支付")
        other.tap("确定并支付")
        on(other, ActivityIOUDetails::class.java, "需要支付5元服务费")
        // button1 is the dialog's positive button; the right password then pays 5 yuan from the
        // balance.
        other.tap("button1").type("middle_part", PWD).wait(3)
        on(other, ActivityIOUDetails::class.java, "生效中")
        // 100 − 5 = 95 after the fee.
        assertEquals(listOf("LENDING", 95), listOf(stored(a, iou).status, account(a)))
        // In effect, tapping the lender's name opens credit details instead of the earlier toast.
        on(other.tap("李四"), ActivityCreditDetailsIt::class.java)
        other.close()
    }

    @Test
    fun borrowerPaysTheFeeFromTheBalanceElseWeChatLeavesItUnpaid() {
        val a = party("张三")
        val iou = created(a)
        val host = details(a, iou).tap("激活借条支付5元")
        on(host, ActivityIOUDetails::class.java, "激活借条需要支付5元服务费")
        // A wrong password leaves both the status and the 100 yuan balance as they were.
        host.tap("button1").type("middle_part", "654321").wait(3)
        assertEquals("交易密码错误", toast())
        on(host, ActivityIOUDetails::class.java, "待激活")
        assertEquals(listOf("CREATED", 100), listOf(stored(a, iou).status, account(a)))
        host.tap("激活借条支付5元").tap("button1").type("middle_part", PWD)
        on(host, ActivityIOUDetails::class.java, "待确认", "提醒对方")
        assertEquals(listOf("CONFIRMED", true, 95), listOf(stored(a, iou).status, stored(a, iou).havePaid, account(a)))
        host.close()

        // Eighteen more fees at 5 yuan each take the balance from 95 to 5, the figure the last
        // assertion checks.
        repeat(18) { confirmed(a) }
        val unpaid = created(a)
        // With WeChat installed, the fee goes out as an intent kept in outside, from which the
        // PayReq is rebuilt.
        val pay = details(a, unpaid).installWeChat().tap("激活借条支付5元").tap("button1")
        val req = PayReq().apply { fromBundle(pay.outside!!.extras!!) }
        assertEquals(listOf("wx0000000000000000", "1000000000", "Sign=WXPay"), listOf(req.appId, req.partnerId, req.packageValue))
        on(pay, ActivityIOUDetails::class.java, "待激活")
        // WeChat answers the app's WXPayEntryActivity: not paid (no payment here), so the server's order stays unpaid
        pay.answerWeChat()
        on(pay, ActivityIOUDetails::class.java, "待激活", "激活借条支付5元")
        // The unanswered order leaves the IOU CREATED and unpaid, and the balance still at 5.
        assertEquals(listOf("CREATED", false, 5), listOf(stored(a, unpaid).status, stored(a, unpaid).havePaid, account(a)))
        pay.close()
    }

    @Test
    fun theQrCarriesTheLinkTheOtherPartyScansThenAcceptsOrRefuses() {
        val a = party("张三")
        val b = party("李四")
        val c = party("王五")
        val iou = confirmed(a)
        val host = details(a, iou).tap("提醒对方")
        on(host, ActivityQRCode::class.java, "发送给微信好友")
        // the code on the screen reads back as the link with the IOU's id and token, which WeChat shares too
        val qr = ((host.activity as ActivityQRCode).binding!!.shareIcon.drawable as BitmapDrawable).bitmap
        val link = QRCodeReader().decode(BinaryBitmap(HybridBinarizer(BitmapLuminanceSource(qr))), mapOf(DecodeHintType.PURE_BARCODE to true)).text
        assertEquals(listOf(iou.id, iou.token), UtilQRCode.instance!!.getIdAndToken(link).toList())
        // The WeChat share request is rebuilt from the outgoing intent's extras, and its webpage
        // URL must be the same link.
        val shared = SendMessageToWX.Req(host.installWeChat().tap("发送给微信好友").outside!!.extras!!).message.mediaObject as WXWebpageObject
        assertEquals(link, shared.webpageUrl)
        on(host.answerWeChat(), ActivityQRCode::class.java, "发送给微信好友")
        host.close()

        // someone who is neither party is refused and the details close
        scan(c, link).wait(3).also { on(it, ActivityMain::class.java); it.close() }
        assertEquals("该借条的当事人不是您", toast())
        // The named lender who scans is shown the confirm and refuse choices.
        val lender = scan(b, link)
        on(lender, ActivityIOUDetails::class.java, "¥1000", "待确认", "驳回", "确定")
        lender.tap("确定").type("middle_part", PWD).wait(3)
        on(lender, ActivityIOUDetails::class.java, "生效中")
        // Accepting is what fills in lenderId, since creation only named 李四.
        assertEquals(listOf("LENDING", b.id), listOf(stored(a, iou).status, stored(a, iou).lenderId))
        lender.close()

        // the other party refuses the next one (opened with its token as above)
        val refused = confirmed(a).also { ok(api.fetchIouByToken(b.auth, it.id, it.token)) }
        // Refusing returns to home and leaves the IOU REFUSED on the server.
        val answer = details(b, refused).tap("驳回").type("middle_part", PWD).wait(3)
        on(answer, ActivityMain::class.java)
        assertEquals("REFUSED", stored(a, refused).status)
        answer.close()
    }

    /**
     * seq lives here so that mobiles and ID numbers stay unique across every test sharing the one
     * server.
     */
    companion object {
        const val PWD = "123456"
        var seq = 0
        lateinit var server: IouServer

        @JvmStatic @BeforeClass fun start() {
            server = IouServer.start(0)
            // Set before any test instance, and so any api field, is built.
            System.setProperty("iousave.baseUrl", server.baseUrl())
        }

        @JvmStatic @AfterClass fun stop() {
            server.stop()
            // Cleared after the class so the property does not outlive this class's server.
            System.clearProperty("iousave.baseUrl")
        }
    }
}
