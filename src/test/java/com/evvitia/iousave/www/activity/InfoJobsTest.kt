/*
 * Checks the mostly read-only screens against an IouServer started for the class: the loan and
 * service agreements, scanning a QR code from a gallery picture, FAQ and feedback, about, the
 * login links and the authentication centre. party() builds users through IouApi, and iou() gives
 * them a shared but unconfirmed IOU. launch() stores a session (or none) and starts AppHost, kept
 * in host so close() can shut it after each test. Assertions read the screen text dump, the
 * current activity class, and for feedback the server's private suggestions list, read by
 * reflection.
 */
package com.evvitia.iousave.www.activity

import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import com.evvitia.iousave.www.AppHost
import com.evvitia.iousave.www.di.AppModule
import com.evvitia.iousave.www.entity.ApiResponse2
import com.evvitia.iousave.www.entity.IOU
import com.evvitia.iousave.www.entity.bean.ReqBodyEditIOU
import com.evvitia.iousave.www.repository.data.remote.IouApi
import com.evvitia.iousave.www.util.ExtCodeUtils
import com.evvitia.iousave.www.util.UtilEncryption
import com.evvitia.iousave.www.util.UtilToken
import com.uuzuche.lib_zxing.activity.CodeUtils
import io.reactivex.Flowable
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Response
import server.IouServer
import server.topUp
import java.io.File
import java.time.LocalDate
import java.time.ZoneOffset

/**
 * The reading jobs through the app as MyApplication joins it, on the server's stand-in: the two
 * agreements, a QR code scanned from a picture, FAQ and feedback, about/fees/intro/terms, and the
 * authentication centre.
 */
@RunWith(RobolectricTestRunner::class)
class InfoJobsTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private val api: IouApi by lazy { AppModule().provideApiService() }
    private lateinit var host: AppHost

    private class Party(val auth: String, val name: String, val mobile: String, val idCard: String)

    private fun <T> ok(f: Flowable<Response<ApiResponse2<T>>>): T = f.blockingFirst().body()!!.payload!!
    private fun md5(p: String) = UtilEncryption.instance!![p]!!
    private fun day(n: Long) = LocalDate.now(ZoneOffset.ofHours(8)).plusDays(n).toString()
    private fun body(action: String) =
        ReqBodyEditIOU().apply { this.action = action; password = md5("123456"); useAccountPay = true }

    /** A user with a real name, a transaction password and 100 yuan paid in, signed in through the API. */
    private fun party(name: String): Party {
        // users is shared across the class, and the ID card repeats the mobile's counter; users =
        // 2 gives 13700000002 and 110101199001010002.
        val mobile = "1370000%04d".format(++users)
        val idCard = "11010119900101%04d".format(users)
        ok(api.sendVerificationCode("Bearer ", mobile, "SIGNIN_BY_MOBILE"))
        // The session token comes from the x-user-token header and is stored here with its "Bearer
        // " prefix.
        val auth = "Bearer " + api.signInWithMobile(mobile, server.lastCode(mobile, "SIGNIN_BY_MOBILE"), "imei").blockingFirst().headers()["x-user-token"]
        ok(api.sendVerificationCode(auth, mobile, "CHECK_USER_REAL"))
        val real = ok(api.verifyRealName(auth, name, "6222020000000000", idCard, mobile, server.lastCode(mobile, "CHECK_USER_REAL")))
        ok(api.changePassword(auth, md5("123456"), real.token))
        server.topUp(real.userId, 100)
        return Party(auth, name, mobile, idCard)
    }

    /** Borrower b's IOU of 1000 at 12% for 30 days with lender l, shared but not yet confirmed. */
    private fun iou(b: Party, l: Party): IOU =
        ok(api.createIou(b.auth, md5("123456"), l.name, b.name, day(0), day(30), "1000", "12", "1", "买车"))

    /** The app from its launcher, with p's session stored as the app stores it (null: signed out). */
    private fun launch(p: Party?): AppHost {
        // With null nothing is saved, so the app starts from whatever session it already holds;
        // the login test expects none.
        p?.let { UtilToken.instance!!.saveToken(app, it.auth.removePrefix("Bearer ")) }
        host = AppHost().launch()
        return host
    }

    /** The link the share screen draws (ActivityQRCode) for a new IOU of b's that ZXing reads (it misses ~1 in 300 codes). */
    private fun readableLink(b: Party, l: Party): Pair<IOU, String> = generateSequence { iou(b, l) }
        .map { it to "https://wx.loannotes.example/iou/detail/?iouId=${it.id}&token=${it.token}" }
        .first { (_, link) ->
            var read = false
            // read is checked right after analyzeBitmap returns, so only a callback made before it
            // returns counts as a success.
            ExtCodeUtils().analyzeBitmap(CodeUtils.createImage(link, 300, 300, null), object : CodeUtils.AnalyzeCallback {
                override fun onAnalyzeSuccess(bitmap: Bitmap?, result: String?) { read = true }
                override fun onAnalyzeFailed() {}
            })
            read
        }

    /** A picture file as a gallery hands it over: a QR code of text, or a blank page. */
    private fun picture(text: String?): String {
        // Without text the page is 300×300 and filled with -1, which as an ARGB int is opaque
        // white, so it holds no code.
        val bitmap = text?.let { CodeUtils.createImage(it, 300, 300, null) }
            ?: Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888).apply { eraseColor(-1) }
        val file = File.createTempFile("picked", ".png").apply { deleteOnExit() }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return "file://" + file.path
    }

    @After
    fun close() {
        // isInitialized guards tests that fail before launch() assigns host.
        if (::host.isInitialized) host.close()
    }

    @Test
    fun agreementsAreFilledWithTheIousPartiesTermsAndExtension() {
        val b = party("张三")
        val l = party("李四")
        val iou = iou(b, l)
        ok(api.editIou(b.auth, iou.id, body("CONFIRM")))
        ok(api.fetchIouByToken(l.auth, iou.id, iou.token))
        ok(api.editIou(l.auth, iou.id, body("ACCEPT")))
        // The lender extends to day(60) at 10% and the borrower accepts, so the agreement must
        // show the extended due date and rate rather than the original 30 days and 12%.
        val e = ok(api.extendIou(l.auth, iou.id, md5("123456"), "10", day(60)))
        ok(api.editExtension(b.auth, iou.id, e.id, body("ACCEPT")))

        // The details screen is opened with both the IOU id and its share token.
        val h = launch(b).start(Intent(app, ActivityIOUDetails::class.java)
            .putExtra("KEY_BUNDLE_IOU_ID", iou.id).putExtra("KEY_BUNDLE_IOU_TOKEN", iou.token))
        val loan = h.tap("loan_agreement").screen()
        for (s in listOf("协议编号：${iou.no}", "出借人：李四 / 身份证号：${l.idCard} / 手机号码：${l.mobile}",
                "借款人：张三 / 身份证号：${b.idCard} / 手机号码：${b.mobile}", "借款金额：人民币 1000.00 元",
                "借款日期：${day(0)}", "还款日期：${day(60)}", "年利率：10%", "借款用途：个人消费", "备注：买车",
                "二、展期内容 / 展期创建时间：${day(0)} / 展期至：${day(60)} / 展期利率：10.0%", "八、签署 / 借款人：张三 / 出借人：李四"))
            assertTrue(s, loan.contains(s))
        // No template placeholder may be left unfilled anywhere in the agreement text.
        assertFalse(loan, loan.contains("XXXX") || loan.contains("%s"))

        val service = h.back().tap("service_agreement").screen()
        // the company comes from the stored config, the fee from the IOU config (settings.json: 5)
        for (s in listOf("协议编号：${iou.no}", "甲方（出借人）：李四 / 身份证号：${l.idCard}", "乙方（借款人）：张三",
                "丙方（居间服务方）：示例信息技术有限公司 / 统一社会信用代码：91000000000000000X", "服务费 5.00 元", "签署日期：${day(0)}"))
            assertTrue("$s in $service", service.contains(s))
        assertFalse(service, service.contains("XXXX") || service.contains("%s"))
    }

    @Test
    fun scanningAPictureOpensTheSharedIouAndAPictureWithoutACodeIsRefused() {
        val b = party("王五")
        val l = party("赵六")
        val (iou, link) = readableLink(b, l)
        val h = launch(l).tap("扫一扫")
        assertEquals(ActivityScan::class.java, h.activity.javaClass)

        h.tap("相册")
        // The gallery request leaves the app, and h.outside records it as a GET_CONTENT for
        // images.
        assertEquals(listOf(Intent.ACTION_GET_CONTENT, "image/*"), listOf(h.outside!!.action, h.outside!!.type))
        h.pick(picture(null))
        // A picture without a code sends the app back to the main screen with a toast.
        assertEquals(ActivityMain::class.java, h.activity.javaClass)
        h.screen().let { assertTrue(it, it.contains("toast: 未识别到借条二维码")) }

        // a code that is no IOU link is refused the same way
        h.tap("扫一扫").tap("相册").pick(picture("https://example.com/hello"))
        h.screen().let { assertTrue(it, it.contains("toast: 未识别到借条二维码")) }

        h.tap("扫一扫").tap("相册").pick(picture(link))
        assertEquals(ActivityIOUDetails::class.java, h.activity.javaClass)
        val details = h.screen()
        // The decoded link leads to the details of that very IOU: its number, amount and borrower.
        assertTrue(details, details.contains("\"${iou.no}\"") && details.contains("\"¥1000\"") && details.contains("\"王五\""))
    }

    @Test
    fun faqOpensFeedbackWhichTheServerStoresOnlyWithContent() {
        val p = party("孙七")
        val h = launch(p).tap("个人").tap("设置").tap("常见问题")
        val faq = h.screen()
        assertTrue(faq, faq.contains("1. 怎么补借条？") && faq.contains("10. 删除已支付服务费的借条，服务费怎么退还？"))

        h.tap("意见反馈")
        assertTrue(h.screen().contains("#spinner \"功能建议\""))
        // Choosing the second type is what stores typeId "2" below.
        h.choose("功能建议", "使用问题").type("Subject", "闪退").type("Phone or email (optional)", p.mobile)
        // without content the button stays off: no question, no request
        h.tap("Submit")
        h.screen().let { assertTrue(it, it.startsWith("== ActivityFeedback\n") && it.contains("[off] \"Submit\"")) }

        // button1 is the platform id of the dialog's positive button; after confirming, the app
        // returns to the FAQ screen.
        h.type("Your feedback", "打开借条详情时闪退").tap("Submit").tap("button1").wait(1)
        assertEquals(ActivityQNA::class.java, h.activity.javaClass)
        @Suppress("UNCHECKED_CAST")
        val stored = IouServer::class.java.getDeclaredField("suggestions").apply { isAccessible = true }.get(server) as List<Map<String, Any?>>
        // Exactly one entry: the tap on the disabled button earlier sent nothing.
        assertEquals(listOf(listOf("2", "打开借条详情时闪退", p.mobile)), stored.map { listOf(it["typeId"], it["content"], it["contact"]) })
    }

    @Test
    fun aboutShowsTheVersionFeesAndIntroduction() {
        val h = launch(party("周八")).tap("个人").tap("设置").tap("关于我们")
        // The version is read from the package manager, so the check follows whatever versionName
        // the build has.
        val version = app.packageManager.getPackageInfo(app.packageName, 0).versionName
        assertTrue(h.screen().contains("#btm1 \"V $version\""))
        // settings.json: fee.iou 5
        assertTrue(h.tap("Fees").screen().contains("服务费说明 /  / 每张借条在生效时需支付一次服务费，金额为 5.00 元。"))
        val intro = h.back().tap("Introduction").screen()
        assertTrue(intro, intro.contains("\"平台介绍 /  / 本平台是一个网络借条管理工具"))
    }

    @Test
    fun theLoginScreensLinksShowTheUserAgreementAndThePrivacyPolicy() {
        val h = launch(null)
        assertEquals(ActivityLogin::class.java, h.activity.javaClass)
        // The login screen's links are tapped by their visible words, and both open ActivityTemp1
        // with different text.
        val terms = h.tap("Terms,").screen()
        assertTrue(terms, terms.startsWith("== ActivityTemp1\n") && terms.contains("\"用户协议\"") && terms.contains("一、注册信息和隐私保护"))
        val policy = h.back().tap("Policy").screen()
        assertTrue(policy, policy.contains("\"隐私政策\"") && policy.contains("1. 适用范围"))
    }

    @Test
    fun authenticationCentreOpensItsThreeDeclaredScreens() {
        val h = launch(party("吴九")).tap("认证中心")
        for ((row, screen) in listOf("Identity information" to ActivityIdentityInformation::class.java,
                "Mobile operator" to ActivityOperator::class.java, "Emergency contacts" to ActivityEmergencyContact::class.java)) {
            assertEquals(screen, h.tap(row).activity.javaClass)
            // getActivityInfo throws NameNotFoundException when the activity is not in the
            // manifest, so this also checks that each screen is declared.
            app.packageManager.getActivityInfo(ComponentName(app, screen), 0)
            h.back()
        }
        // After three back() calls the authentication centre is on top again.
        assertEquals(ActivityAuthenticationCenter::class.java, h.activity.javaClass)
    }

    companion object {
        lateinit var server: IouServer
        private var users = 0

        @JvmStatic
        @BeforeClass
        fun startServer() {
            // Port 0 lets the server pick a free port; baseUrl() reports it for the app's api.
            server = IouServer.start(0)
            System.setProperty("iousave.baseUrl", server.baseUrl())
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server.stop()
            System.clearProperty("iousave.baseUrl")
        }
    }
}
