package server

import com.evvitia.iousave.www.di.AppModule
import com.evvitia.iousave.www.entity.ApiResponse2
import com.evvitia.iousave.www.entity.IOU
import com.evvitia.iousave.www.entity.ReqNetwork
import com.evvitia.iousave.www.entity.bean.ReqBodyEditIOU
import com.evvitia.iousave.www.repository.data.remote.IouApi
import com.evvitia.iousave.www.util.UtilEncryption
import com.google.gson.JsonParser
import io.reactivex.Flowable
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import retrofit2.Response
import java.math.BigDecimal
import java.time.LocalDate
import java.time.ZoneOffset

/**
 * The rules of the app server's stand-in, driven through the app's own IouApi as AppModule builds it:
 * the IOU status cycle, password/code/token checks, lists, extensions, complaints and credit.
 */
class IouServerTest {

    private lateinit var server: IouServer
    private lateinit var api: IouApi

    private class Party(val auth: String, val id: String, val name: String, val idCard: String)

    @Before
    fun start() {
        server = IouServer.start(0)
        System.setProperty("iousave.baseUrl", server.baseUrl())
        api = AppModule().provideApiService()
    }

    @After
    fun stop() {
        server.stop()
        System.clearProperty("iousave.baseUrl")
    }

    // ---- helpers ----

    private fun md5(pwd: String) = UtilEncryption.instance!![pwd]!!

    private fun <T> ok(f: Flowable<Response<ApiResponse2<T>>>): T {
        val r = f.blockingFirst()
        assertTrue("HTTP ${r.code()}: ${r.errorBody()?.string()}", r.isSuccessful)
        return r.body()!!.payload!!
    }

    /** A refusal: the status, and a JSON body whose "error" the app can show. */
    private fun fails(f: Flowable<out Response<*>>, code: Int = 400) {
        val r = f.blockingFirst()
        assertEquals(code, r.code())
        assertTrue(JsonParser.parseString(r.errorBody()!!.string()).asJsonObject["error"].asString.isNotEmpty())
    }

    private fun money(expected: String, actual: BigDecimal?) = assertEquals("$expected != $actual", 0, BigDecimal(expected).compareTo(actual))

    private fun day(offset: Long) = LocalDate.now(ZoneOffset.ofHours(8)).plusDays(offset).toString()

    /** Party n: signs in by SMS code, passes the real-name check and sets the transaction password. */
    private fun signIn(n: Int): Party {
        val mobile = "1380000000$n"
        val name = listOf("张三", "李四", "王五")[n - 1]
        val idCard = "11010119900101000$n"
        ok(api.sendVerificationCode("Bearer ", mobile, "SIGNIN_BY_MOBILE"))
        val r = api.signInWithMobile(mobile, server.lastCode(mobile, "SIGNIN_BY_MOBILE"), "imei").blockingFirst()
        val auth = "Bearer " + r.headers()["x-user-token"]
        ok(api.sendVerificationCode(auth, mobile, "CHECK_USER_REAL"))
        val real = ok(api.verifyRealName(auth, name, "6222020000000000", idCard, mobile, server.lastCode(mobile, "CHECK_USER_REAL")))
        ok(api.changePassword(auth, md5(PWD), real.token))
        return Party(auth, real.userId, name, idCard)
    }

    private fun me(p: Party) = ok(api.fetchCurrentUser(p.auth))

    private fun create(by: Party, lender: String, borrower: String, amount: String = "1000", begin: Long = 0, end: Long = 30): IOU =
        ok(api.createIou(by.auth, md5(PWD), lender, borrower, day(begin), day(end), amount, "12", "1", ""))

    private fun body(action: String, pwd: String = PWD) = ReqBodyEditIOU().apply {
        this.action = action
        password = md5(pwd)
        useAccountPay = true
    }

    private fun edit(p: Party, iou: IOU, action: String, pwd: String = PWD) = api.editIou(p.auth, iou.id, body(action, pwd))

    /** Borrower b creates and confirms (paying the fee), lender l opens it with the share token and accepts. */
    private fun lending(b: Party, l: Party, amount: String = "1000", begin: Long = 0, end: Long = 30): IOU {
        val iou = create(b, l.name, b.name, amount, begin, end)
        ok(edit(b, iou, "CONFIRM"))
        ok(api.fetchIouByToken(l.auth, iou.id, iou.token))
        return ok(edit(l, iou, "ACCEPT"))
    }

    private fun ids(p: Party, type: String, offset: Int = 0, limit: Int = 20, text: String? = null) =
        ok(api.searchIous(p.auth, type, offset, limit, text)).ious.map { it.id }

    // ---- (1) IOU status rules ----

    @Test
    fun borrowConfirmAcceptRepayAcceptEndsRepaid() {
        val a = signIn(1)
        val b = signIn(2)
        val iou = create(a, b.name, a.name)
        assertEquals(listOf("CREATED", a.id, null, false), listOf(iou.status, iou.borrowerId, iou.lenderId, iou.havePaid))
        fails(api.fetchIouDetails(b.auth, iou.id, null), 403)
        assertEquals("CONFIRMED", ok(edit(a, iou, "CONFIRM")).status)
        money("95", me(a).account)
        assertEquals(b.id, ok(api.fetchIouByToken(b.auth, iou.id, iou.token)).lenderId)
        assertEquals("LENDING", ok(edit(b, iou, "ACCEPT")).status)
        money("100", me(b).account)
        money("1000", me(a).needRepayAmount)
        money("1000", me(b).needCollectAmount)
        val asked = ok(api.repayIou(a.auth, iou.id, md5(PWD)))
        assertEquals(listOf("LENDING", a.id), listOf(asked.status, asked.repaymentCreatorId))
        fails(api.editRepayment(a.auth, iou.id, asked.repaymentIdOfNeedAccept, body("ACCEPT")))
        val done = ok(api.editRepayment(b.auth, iou.id, asked.repaymentIdOfNeedAccept, body("ACCEPT")))
        assertEquals("REPAID", done.status)
        assertNotNull(done.repayDate)
        assertNull(done.repaymentIdOfNeedAccept)
        money("0", me(a).needRepayAmount)
    }

    @Test
    fun refusalsAndCancel() {
        val a = signIn(1)
        val b = signIn(2)
        val c = signIn(3)
        val iou = create(b, b.name, a.name)
        assertEquals(b.id, iou.lenderId)
        ok(edit(b, iou, "CONFIRM"))
        money("100", me(b).account)
        fails(api.fetchIouByToken(c.auth, iou.id, iou.token))
        ok(api.fetchIouByToken(a.auth, iou.id, iou.token))
        fails(edit(b, iou, "ACCEPT"))
        assertEquals("REFUSED", ok(edit(a, iou, "REFUSE")).status)
        fails(edit(a, iou, "ACCEPT"))
        money("100", me(a).account)
        assertEquals("CANCELED", ok(edit(b, iou, "CANCEL")).status)
        fails(edit(b, iou, "CONFIRM"))

        val lent = lending(a, b)
        fails(edit(a, lent, "CANCEL"))
        val asked = ok(api.repayIou(a.auth, lent.id, md5(PWD)))
        fails(api.repayIou(a.auth, lent.id, md5(PWD)))
        val back = ok(api.editRepayment(b.auth, lent.id, asked.repaymentIdOfNeedAccept, body("REFUSE")))
        assertEquals("LENDING", back.status)
        assertNull(back.repaymentIdOfNeedAccept)
    }

    // ---- (2) password, code and token checks ----

    @Test
    fun passwordCodeAndTokenChecks() {
        val a = signIn(1)
        fails(api.createIou(a.auth, md5("654321"), "李四", a.name, day(0), day(30), "1000", "12", "1", ""))
        assertEquals(0, ok(api.searchIous(a.auth, "ALL", 0, 20, null)).count)
        fails(edit(a, create(a, "李四", a.name), "CONFIRM", "654321"))
        money("100", me(a).account)

        val m = "13800000001"
        ok(api.sendVerificationCode("Bearer ", m, "SIGNIN_BY_MOBILE"))
        val code = server.lastCode(m, "SIGNIN_BY_MOBILE")
        assertTrue(api.signInWithMobile(m, code, "imei").blockingFirst().isSuccessful)
        fails(api.signInWithMobile(m, code, "imei"))

        ok(api.sendVerificationCode(a.auth, m, "SET_PASSWORD"))
        val token = ok(api.checkVerificationCode(a.auth, "SET_PASSWORD", server.lastCode(m, "SET_PASSWORD"))).token
        ok(api.changePassword(a.auth, md5("111111"), token))
        fails(api.changePassword(a.auth, md5("222222"), token))
        fails(api.checkPassword(a.auth, md5(PWD), "SET_MOBILE"))
        assertTrue(ok(api.checkPassword(a.auth, md5("111111"), "SET_MOBILE")).token!!.isNotEmpty())

        fails(api.fetchCurrentUser(""), 401)
        fails(api.searchIous("Bearer ", "ALL", 0, 20, null), 401)
        fails(api.fetchCurrentUser("Bearer not-a-session"), 401)
    }

    // ---- (3) paging and search types ----

    @Test
    fun pagingAndSearchTypes() {
        val a = signIn(1)
        val b = signIn(2)
        val created = create(a, b.name, a.name).id
        val current = lending(a, b).id
        val overdue = lending(a, b, begin = -40, end = -10).id
        val repaid = lending(a, b).id
        ok(api.repayIou(b.auth, repaid, md5(PWD)))
        val toConfirm = create(a, b.name, a.name)
        ok(edit(a, toConfirm, "CONFIRM"))
        ok(api.fetchIouByToken(b.auth, toConfirm.id, toConfirm.token))

        val all = listOf(toConfirm.id, repaid, overdue, current, created)
        assertEquals(all, ids(a, "ALL"))
        assertEquals(all, ids(a, "ALL", 0, 2) + ids(a, "ALL", 2, 2) + ids(a, "ALL", 4, 2))
        assertEquals(5, ok(api.searchIous(a.auth, "ALL", 4, 2, null)).count)
        assertEquals(listOf(toConfirm.id, created), ids(a, "NOT_IN_EFFECT"))
        assertEquals(listOf(overdue, current), ids(a, "IN_EFFECT"))
        assertEquals(listOf(overdue), ids(a, "BE_OVERDUE"))
        assertEquals(listOf(repaid), ids(a, "BE_REPAID"))
        assertEquals(listOf(overdue, current), ids(a, "NEED_REPAY"))
        assertEquals(listOf<String>(), ids(a, "NEED_COLLECT"))
        assertEquals(listOf<String>(), ids(a, "NEED_CONFIRM"))
        assertEquals(listOf(toConfirm.id), ids(b, "NEED_CONFIRM"))
        assertEquals(listOf(overdue, current), ids(b, "NEED_COLLECT"))
        assertEquals(all - created, ids(b, "ALL"))
        assertEquals(listOf(toConfirm.id), ids(a, "ALL", text = toConfirm.no))
        fails(api.searchIous(a.auth, "SOMETHING", 0, 20, null))

        fails(api.createIouRequest(a.auth, ReqNetwork(md5(PWD), "DELETE", arrayListOf(repaid))))
        assertTrue(ok(api.createIouRequest(b.auth, ReqNetwork(md5(PWD), "DELETE", arrayListOf(repaid)))).success!!)
        assertEquals(all - created - repaid, ids(b, "ALL"))
        assertEquals(all, ids(a, "ALL"))
    }

    // ---- (4) extensions and complaints ----

    @Test
    fun extensionChangesTermsOnlyWhenBorrowerAccepts() {
        val a = signIn(1)
        val b = signIn(2)
        val iou = lending(a, b)
        fails(api.extendIou(a.auth, iou.id, md5(PWD), "10", day(60)))
        fails(api.extendIou(b.auth, iou.id, md5(PWD), "10", day(10)))
        val e1 = ok(api.extendIou(b.auth, iou.id, md5(PWD), "10", day(60)))
        assertEquals(listOf("CREATED", iou.id, 3), listOf(e1.status, e1.iouId, e1.fee))
        assertEquals(e1.id, ok(api.fetchIouDetails(a.auth, iou.id, null)).extensionIdOfNeedAccept)
        fails(api.extendIou(b.auth, iou.id, md5(PWD), "8", day(90)))
        fails(api.editExtension(b.auth, iou.id, e1.id, body("ACCEPT")))
        assertEquals("REFUSED", ok(api.editExtension(a.auth, iou.id, e1.id, body("REFUSE"))).status)
        val e2 = ok(api.extendIou(b.auth, iou.id, md5(PWD), "8", day(90)))
        fails(api.editExtension(a.auth, iou.id, e2.id, body("CANCEL")))
        assertEquals("CANCELED", ok(api.editExtension(b.auth, iou.id, e2.id, body("CANCEL"))).status)
        assertEquals(iou.endDate, ok(api.fetchIouDetails(a.auth, iou.id, null)).endDate)

        val e3 = ok(api.extendIou(b.auth, iou.id, md5(PWD), "6", day(120)))
        val accepted = ok(api.editExtension(a.auth, iou.id, e3.id, body("ACCEPT")))
        assertEquals(listOf("ACCEPTED", 1), listOf(accepted.status, accepted.havePaid))
        val after = ok(api.fetchIouDetails(b.auth, iou.id, null))
        assertEquals(listOf(e3.newEndDate, iou.endDate, 6f, null), listOf(after.endDate, after.extendDate, after.interestRate, after.extensionIdOfNeedAccept))
        money("92", me(a).account)
        fails(api.editExtension(b.auth, iou.id, e3.id, body("CANCEL")))
        assertEquals(listOf("ACCEPTED", "CANCELED", "REFUSED"), ok(api.fetchExtensions(a.auth, iou.id)).map { it.status })
        assertEquals("REFUSED", ok(api.fetchExtension(b.auth, iou.id, e1.id)).status)
    }

    @Test
    fun complaintRepliesAreFlaggedUntilReadAndOnlyTheCreatorCancels() {
        val a = signIn(1)
        val b = signIn(2)
        val iou = lending(a, b)
        val png = byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte(), 1, 2, 3)
        val part = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("file", "a.png", RequestBody.create(MediaType.parse("image/png"), png)).build()
        val url = api.uploadImage(a.auth, part).execute().body()!!.payload!!.url!!
        assertArrayEquals(png, OkHttpClient().newCall(Request.Builder().url(url).build()).execute().body()!!.bytes())

        fails(api.createComplaint(a.auth, iou.id, ReqNetwork(typeId = "1", content = "x")))
        val c = ok(api.createComplaint(a.auth, iou.id, ReqNetwork(typeId = "4", content = "已还款", imgs = arrayListOf(url)))).complaint!!
        assertEquals(url, c.replies!![0].imgs!![0].url)
        fails(api.createComplaint(b.auth, iou.id, ReqNetwork(typeId = "1", content = "x")))
        val seen = ok(api.fetchIouDetails(b.auth, iou.id, null))
        assertEquals(listOf(c.id, 1), listOf(seen.activeComplaintId, seen.haveNewComplaintReply))
        ok(api.fetchComplaint(b.auth, iou.id, c.id))
        assertEquals(0, ok(api.fetchIouDetails(b.auth, iou.id, null)).haveNewComplaintReply)
        assertEquals(2, ok(api.replyToComplaint(b.auth, iou.id, c.id, ReqNetwork(content = "未收到"))).complaint!!.replies!!.size)
        assertEquals(1, ok(api.fetchIouDetails(a.auth, iou.id, null)).haveNewComplaintReply)

        assertEquals(400, api.updateComplaint(b.auth, iou.id, c.id, ReqNetwork(action = "CANCEL")).blockingFirst().code())
        assertTrue(api.updateComplaint(a.auth, iou.id, c.id, ReqNetwork(action = "CANCEL")).blockingFirst().isSuccessful)
        assertEquals("CANCELED", ok(api.fetchComplaint(b.auth, iou.id, c.id)).complaint!!.status)
        assertNull(ok(api.fetchIouDetails(a.auth, iou.id, null)).activeComplaintId)
        fails(api.replyToComplaint(b.auth, iou.id, c.id, ReqNetwork(content = "x")))
    }

    // ---- (5) credit computed from IOUs ----

    @Test
    fun creditRecordsComeFromIous() {
        val a = signIn(1)
        val b = signIn(2)
        val c = signIn(3)
        lending(a, b, "1000")
        lending(a, b, "500", begin = -40, end = -10)
        ok(api.repayIou(c.auth, lending(a, c, "300").id, md5(PWD)))
        create(a, b.name, a.name, "9999")

        val mine = ok(api.fetchCreditMe(a.auth))
        assertEquals(listOf(3, 2, 2, 0), listOf(mine.asBorrower.times, mine.asBorrower.current.times, mine.asBorrower.persons, mine.asLender.times))
        money("1800", mine.asBorrower.amount)
        money("1500", mine.asBorrower.current.amount)
        assertEquals(listOf(1, 1, 1), listOf(mine.overdue.times, mine.overdue.current.times, mine.overdue.moreThan7Days.times))
        money("500", mine.overdue.amount)
        val lender = ok(api.fetchCreditMe(b.auth)).asLender
        assertEquals(listOf(2, 1), listOf(lender.times, lender.persons))
        money("1500", lender.amount)

        val report = ok(api.fetchCredit(a.auth, a.idCard, null))
        assertEquals(listOf(3, 0, 1, 33), listOf(report.asBorrower.times, report.asLender.times, report.overdue.times, report.overdue.timesPercent))
        assertEquals(3, ok(api.fetchCreditDetail(a.auth, a.idCard, null, "AS_BORROWER", 0, 20)).count)
        assertEquals(0, ok(api.fetchCreditDetail(a.auth, a.idCard, null, "AS_LENDER", 0, 20)).count)
        val late = ok(api.fetchCreditDetail(a.auth, a.idCard, null, "BE_OVERDUE", 0, 20)).rows.single()
        assertEquals(listOf("500", true, "10"), listOf(late.amount.toPlainString(), late.isOverdue(), late.overdueDays))
        ok(api.fetchCredit(b.auth, a.idCard, null))   // a friend (the other party of an IOU) needs no captcha
        fails(api.fetchCredit(c.auth, b.idCard, null), 403)
    }

    private companion object {
        const val PWD = "123456"
    }
}
