/*
 * Drives loan extensions and complaints between two parties through the IOU details screen, and
 * after each step checks what the server stored. lending() builds borrower a, lender b and an
 * accepted IOU through IouApi, then launches the app as b. details(p) pops every open screen,
 * stores p's token and opens the details of that one IOU, so a test can pass the IOU back and
 * forth between the parties. Each password step goes through password(), text checks go through
 * shows(), and server state is read with stored() or the extension and complaint fetches.
 */
package com.evvitia.iousave.www.activity

import android.content.Intent
import android.net.Uri
import com.evvitia.iousave.www.AppHost
import com.evvitia.iousave.www.di.AppModule
import com.evvitia.iousave.www.entity.ApiResponse2
import com.evvitia.iousave.www.entity.IOU
import com.evvitia.iousave.www.entity.bean.ReqBodyEditIOU
import com.evvitia.iousave.www.repository.data.remote.IouApi
import com.evvitia.iousave.www.util.UtilEncryption
import com.evvitia.iousave.www.util.UtilToken
import io.reactivex.Flowable
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.AfterClass
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Response
import server.IouServer
import server.topUp
import java.awt.image.BufferedImage
import java.io.File
import java.time.LocalDate
import java.time.ZoneOffset
import javax.imageio.ImageIO

/**
 * Loan extensions (J10) and complaints (J11) as the two parties do them on the IOU details screen.
 * The parties and their LENDING IOU are prepared through the app's IouApi; each job is driven
 * through the screens, and what the server stored is checked.
 */
@RunWith(RobolectricTestRunner::class)
class ExtensionComplaintJobsTest {

    private val api: IouApi = AppModule().provideApiService()
    /**
     * The Robolectric application, used both for saving tokens and for building intents.
     */
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Set only by lending(), so every test must call lending() before details() or any host use.
     */
    private lateinit var host: AppHost

    /**
     * token is kept bare for UtilToken, and auth adds the header prefix on each read.
     */
    private class Party(val token: String, val id: String, val name: String) {
        val auth get() = "Bearer $token"
    }

    /**
     * Unlike a status check, this only unwraps; an unsuccessful response surfaces as a
     * NullPointerException on the body or payload.
     */
    private fun <T> ok(f: Flowable<Response<ApiResponse2<T>>>): T = f.blockingFirst().body()!!.payload!!
    private fun md5(p: String) = UtilEncryption.instance!![p]!!
    private fun day(offset: Long) = LocalDate.now(ZoneOffset.ofHours(8)).plusDays(offset).toString()

    private fun signIn(n: Int): Party {
        // seq starts at 10 in the companion, so the first call gives mobile 13900000011 and ID
        // card 110101199001010011.
        val mobile = "139000000${++seq}"
        ok(api.sendVerificationCode("Bearer ", mobile, "SIGNIN_BY_MOBILE"))
        val token = api.signInWithMobile(mobile, server.lastCode(mobile, "SIGNIN_BY_MOBILE"), "imei").blockingFirst().headers()["x-user-token"]!!
        ok(api.sendVerificationCode("Bearer $token", mobile, "CHECK_USER_REAL"))
        // n picks the name: 1 gives the borrower's name, 2 the lender's, and any other value
        // throws.
        val name = listOf("张三", "李四")[n - 1]
        val real = ok(api.verifyRealName("Bearer $token", name, "6222020000000000", "1101011990010100$seq", mobile, server.lastCode(mobile, "CHECK_USER_REAL")))
        ok(api.changePassword("Bearer $token", md5(PWD), real.token))
        server.topUp(real.userId, 100)
        return Party(token, real.userId, name)
    }

    private fun body(action: String) = ReqBodyEditIOU().apply { this.action = action; password = md5(PWD); useAccountPay = true }

    /** Borrower a, lender b; a LENDING IOU of 1000 at 12% for 30 days; the app started as b. */
    private lateinit var a: Party
    private lateinit var b: Party
    private lateinit var iou: IOU

    /**
     * The order matters: a creates and confirms, b opens by share token and accepts; iou keeps the
     * accepted record returned by ACCEPT.
     */
    private fun lending() {
        a = signIn(1)
        b = signIn(2)
        val created = ok(api.createIou(a.auth, md5(PWD), b.name, a.name, day(0), day(30), "1000", "12", "1", ""))
        ok(api.editIou(a.auth, created.id, body("CONFIRM")))
        ok(api.fetchIouByToken(b.auth, created.id, created.token))
        iou = ok(api.editIou(b.auth, created.id, body("ACCEPT")))
        // The app starts signed in as the lender b.
        UtilToken.instance!!.saveToken(app, b.token)
        host = AppHost().launch()
    }

    /** The IOU's details as party p sees them, from a fresh screen stack. */
    private fun details(p: Party): AppHost {
        // Goes back until reading host.activity fails, which the loop takes as an empty stack, so
        // the next screen starts fresh under the new token.
        while (runCatching { host.activity }.isSuccess) host.back()
        UtilToken.instance!!.saveToken(app, p.token)
        return host.start(Intent(app, ActivityIOUDetails::class.java).putExtra("KEY_BUNDLE_IOU_ID", iou.id))
    }

    /**
     * The password goes into the view named middle_part; wait(1) gives the request time to finish
     * before the screen is read.
     */
    private fun password(pwd: String = PWD) = host.type("middle_part", pwd).wait(1)
    /**
     * Fails on the first missing text and prints the whole screen with it.
     */
    private fun shows(vararg texts: String) = host.screen().let { s -> texts.forEach { assertTrue("$it not in\n$s", s.contains(it)) } }
    /**
     * The IOU is always read as the borrower a, whichever party is on screen.
     */
    private fun stored() = ok(api.fetchIouDetails(a.auth, iou.id, null))

    @Test
    fun lenderExtendsBorrowerAgreesAndTheRecordsListIt() {
        lending()
        details(b).tap("展期")
        // Defaults before editing: 24% until day(60), and 1000 × 24% × 30/365 = 19.726 shows as
        // 19.72.
        shows("ActivityExtensionCreating", "\"24%\"", "\"${day(60)}\"", "利息总计：19.72元")
        // The rate and date are changed to 12% and day(50), then creation is confirmed.
        host.choose("24%", "12%").choose(day(60), day(50)).tap("Create extension").tap("创建")
        password()
        // 1000 × 12% × 20/365 = 6.575, shown as 6.57 for the 20 days between day(30) and day(50).
        shows("ActivityExtensionDetails", "\"${day(50)}\"", "\"12.0%\"", "\"6.57元\"", "展期记录", "取消展期")
        // Until the borrower answers, the pending extension is named by extensionIdOfNeedAccept
        // and is in the CREATED state.
        assertEquals("CREATED", ok(api.fetchExtension(a.auth, iou.id, stored().extensionIdOfNeedAccept)).status)

        details(a).tap("展期记录")
        shows("ActivityExtensionDetails", "\"${day(50)}\"", "驳回展期", "同意展期")
        host.tap("同意展期")
        password()
        shows("ActivityIOUDetails", "\"${day(50)}\"", "\"12.0%\"")
        val after = stored()
        // After agreeing, the rate becomes 12, nothing is pending any more, and extendDate equals
        // the IOU's original end date.
        assertEquals(listOf(12f, null, iou.endDate), listOf(after.interestRate, after.extensionIdOfNeedAccept, after.extendDate))

        host.tap("展期记录")
        shows("ActivityExtensionList", day(50))
    }

    @Test
    fun aWrongPasswordChangesNothingTheBorrowerRefusesTheLenderCancels() {
        lending()
        // The extension is created through the API at 10% until day(60), so the test starts at the
        // borrower's refusal.
        ok(api.extendIou(b.auth, iou.id, md5(PWD), "10", day(60)))
        details(a).tap("展期记录").tap("驳回展期")
        // A wrong password leaves the password screen open with an error toast and keeps the
        // extension CREATED; the correct retry then refuses it.
        password("654321")
        shows("ActivityInputTransactionPassword", "toast: 交易密码错误")
        assertEquals("CREATED", ok(api.fetchExtensions(a.auth, iou.id)).single().status)
        password()
        assertEquals("REFUSED", ok(api.fetchExtensions(a.auth, iou.id)).single().status)

        ok(api.extendIou(b.auth, iou.id, md5(PWD), "10", day(60)))
        details(b).tap("展期").tap("取消展期")
        password()
        shows("ActivityIOUDetails")
        // The newer, canceled extension comes first, and the end date is unchanged because neither
        // extension was agreed.
        assertEquals(listOf("CANCELED", "REFUSED"), ok(api.fetchExtensions(a.auth, iou.id)).map { it.status })
        assertEquals(iou.endDate, stored().endDate)
    }

    @Test
    fun borrowerComplainsWithPicturesLenderRepliesBorrowerCancels() {
        lending()
        details(a).tap("投诉").tap("去投诉")
        shows("ActivityComplaintSet", "\"投诉\"", "已还款但出借人未销账")
        // Submitting with no type chosen is refused, then submitting with a type but no text;
        // nothing reaches the server, so activeComplaintId stays null.
        host.tap("Submit")
        shows("toast: 请选择投诉类型")
        host.tap("已还款但出借人未销账").tap("Submit")
        shows("toast: 请填写内容", "\"已还款但出借人未销账\"\n  AppCompatCheckBox #checkbox [x]")
        assertNull(stored().activeComplaintId)

        // Widths of 4 and 8 pixels make the two PNG files differ, so the byte comparison below
        // checks the upload order.
        val pictures = (1..2).map { n ->
            File.createTempFile("picture$n", ".png").apply {
                deleteOnExit()
                ImageIO.write(BufferedImage(4 * n, 4, BufferedImage.TYPE_INT_RGB), "png", this)
            }
        }
        host.type("Describe the problem", "已还款，出借人未销账")
        // Each picture goes into its own slot (img1_ct, img2_ct) through the gallery choice,
        // handed back as a file URI.
        pictures.forEachIndexed { i, f -> host.tap("img${i + 1}_ct").tap("从相册选择").pick(Uri.fromFile(f).toString()) }
        // One delete marker per attached picture, so two means both were accepted.
        assertEquals(2, Regex("删除图片").findAll(host.screen()).count())
        host.tap("Submit").wait(1)
        shows("ActivityIOUDetails", "查看投诉")

        val complaint = ok(api.fetchComplaint(a.auth, iou.id, stored().activeComplaintId)).complaint!!
        val first = complaint.replies!!.single()
        // The chosen type is stored as typeId "4", and the description becomes the complaint's
        // first reply.
        assertEquals(listOf("4", "已还款，出借人未销账"), listOf(complaint.typeId, first.content))
        // Each stored image URL is downloaded and must equal the bytes of the file picked for the
        // same position.
        first.imgs!!.map { it.url!! }.zip(pictures).forEach { (url, f) ->
            assertArrayEquals(f.readBytes(), OkHttpClient().newCall(Request.Builder().url(url).build()).execute().body()!!.bytes())
        }

        details(b).tap("查看投诉")
        shows("ActivityComplaintDetails", "已还款但出借人未销账", "处理中", "已还款，出借人未销账", "[图片]")
        host.tap("图片")
        shows("ActivityPhotos")
        // The photos screen receives exactly the stored URL list in its intent extra.
        assertEquals(first.imgs!!.map { it.url }, host.activity.intent.getSerializableExtra("KEY_BUNDLE_IMG_LIST"))
        host.back()
        host.tap("回应").type("Describe the problem", "尚未收到还款").tap("Submit").wait(1)
        shows("ActivityComplaintDetails", "尚未收到还款")

        // Canceling needs the confirmation "Yes"; afterwards the details screen offers a new
        // complaint again.
        details(a).tap("查看投诉").tap("取消投诉").tap("Yes").wait(1)
        assertEquals("CANCELED", ok(api.fetchComplaint(a.auth, iou.id, complaint.id)).complaint!!.status)
        shows("ActivityIOUDetails", "\"投诉\"")
    }

    companion object {
        /**
         * The plain transaction password; it is encoded with md5() wherever it is sent.
         */
        const val PWD = "123456"
        /**
         * Starts at 10 and only grows across the class, keeping mobiles and ID cards distinct
         * between tests.
         */
        var seq = 10
        lateinit var server: IouServer

        @JvmStatic @BeforeClass
        fun start() {
            server = IouServer.start(0)
            System.setProperty("iousave.baseUrl", server.baseUrl())
        }

        @JvmStatic @AfterClass
        fun stop() {
            server.stop()
            System.clearProperty("iousave.baseUrl")
        }
    }
}
