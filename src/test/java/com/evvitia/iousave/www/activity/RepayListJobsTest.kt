/*
 * Runs repayment, write-off, the to-repay and to-collect lists, my IOUs by tab with paging, bulk
 * delete, and edit or delete from details through the app against an IouServer. Each test makes
 * parties with signIn() and puts IOUs into the LENDING state through IouApi with lending(). It
 * then drives the app opened by open() and checks both the rows shown and the server's records.
 * Every opened host is kept in hosts and closed after each test.
 */
package com.evvitia.iousave.www.activity

import com.evvitia.iousave.www.AppHost
import com.evvitia.iousave.www.di.AppModule
import com.evvitia.iousave.www.entity.ApiResponse2
import com.evvitia.iousave.www.entity.IOU
import com.evvitia.iousave.www.entity.bean.ReqBodyEditIOU
import com.evvitia.iousave.www.fragment.FragmentIOUList
import com.evvitia.iousave.www.repository.data.remote.IouApi
import com.evvitia.iousave.www.util.UtilEncryption
import com.evvitia.iousave.www.util.UtilToken
import io.reactivex.Flowable
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import retrofit2.Response
import server.IouServer
import server.topUp
import java.time.LocalDate
import java.time.ZoneOffset

/**
 * Repay and write off (J9), the IOUs to repay / to collect (ActivityIOUList), my IOUs by status with
 * paging, bulk delete, and delete / edit one from its details (J22), through the app as a person
 * uses it; the other party and the IOUs are prepared through the app's IouApi.
 */
@RunWith(RobolectricTestRunner::class)
class RepayListJobsTest {

    /**
     * Built per test instance, after start() has set the base URL property.
     */
    private val api: IouApi = AppModule().provideApiService()
    private val app = RuntimeEnvironment.getApplication()

    /**
     * The name is kept because createIou takes the lender's and borrower's names, not their ids.
     */
    private class Party(val token: String, val id: String, val name: String) { val auth get() = "Bearer $token" }

    private fun <T> ok(f: Flowable<Response<ApiResponse2<T>>>): T = f.blockingFirst().body()!!.payload!!
    private fun md5(p: String) = UtilEncryption.instance!![p]!!
    private fun day(offset: Long) = LocalDate.now(ZoneOffset.ofHours(8)).plusDays(offset).toString()

    /** A new party with this real name, signed in, verified, with the transaction password and 100 yuan paid in. */
    private fun signIn(name: String): Party {
        // Uses prefix 1370000 with its own seq, incremented first, so the first party is
        // 13700000001.
        val mobile = "1370000%04d".format(++seq)
        ok(api.sendVerificationCode("Bearer ", mobile, "SIGNIN_BY_MOBILE"))
        val token = api.signInWithMobile(mobile, server.lastCode(mobile, "SIGNIN_BY_MOBILE"), "imei").blockingFirst().headers()["x-user-token"]!!
        ok(api.sendVerificationCode("Bearer $token", mobile, "CHECK_USER_REAL"))
        val real = ok(api.verifyRealName("Bearer $token", name, "6222020000000000", "1101011990010%05d".format(seq), mobile, server.lastCode(mobile, "CHECK_USER_REAL")))
        ok(api.changePassword("Bearer $token", md5(PWD), real.token))
        // 100 yuan pays the 5 yuan fee of each IOU this party activates in lending().
        server.topUp(real.userId, 100)
        return Party(token, real.userId, name)
    }

    /**
     * One request body serves CONFIRM and ACCEPT; both carry the password and pay from the
     * account.
     */
    private fun body(action: String) = ReqBodyEditIOU().apply { this.action = action; password = md5(PWD); useAccountPay = true }

    private fun created(by: Party, lender: Party, borrower: Party, amount: String): IOU =
        ok(api.createIou(by.auth, md5(PWD), lender.name, borrower.name, day(0), day(30), amount, "12", "1", ""))

    /** Borrower b creates and activates, lender l opens it with its token and accepts. */
    private fun lending(b: Party, l: Party, amount: String): IOU {
        // The order matters: the borrower confirms, the lender looks it up by its token, then
        // accepts. The ACCEPT result is the IOU now LENDING.
        val iou = created(b, l, b, amount)
        ok(api.editIou(b.auth, iou.id, body("CONFIRM")))
        ok(api.fetchIouByToken(l.auth, iou.id, iou.token))
        return ok(api.editIou(l.auth, iou.id, body("ACCEPT")))
    }

    private fun iou(p: Party, iou: IOU) = ok(api.fetchIouDetails(p.auth, iou.id, null))

    /**
     * Reads only the first page of 100, which covers every IOU these tests make.
     */
    private fun amountsOnServer(p: Party, type: String) = ok(api.searchIous(p.auth, type, 0, 100, null)).ious.map { it.amount?.toPlainString() }

    /**
     * Kept so that close() shuts every app opened, even after a failed assertion.
     */
    private val hosts = ArrayList<AppHost>()

    /** The app opened by party p, on its home screen. */
    private fun open(p: Party): AppHost {
        // The token is saved before launch so that the app starts signed in as p.
        UtilToken.instance!!.saveToken(app, p.token)
        return AppHost().also { hosts.add(it) }.launch()
    }

    /**
     * Closes every host opened during the test, even when an assertion failed.
     */
    @After fun close() = hosts.forEach { it.close() }

    /** The amounts of the IOU rows the screen shows, top to bottom ("201 元，30天后到期" -> 201). */
    private fun amounts(host: AppHost) = Regex("\"(\\d+) 元").findAll(host.screen()).map { it.groupValues[1] }.toList()

    /** The tab of my IOUs for this search type. */
    private fun tab(host: AppHost, type: FragmentIOUList.SearchType) = (host.activity as ActivityDebt).supportFragmentManager.fragments
        .filterIsInstance<FragmentIOUList>().single { it.arguments?.get("KEY_BUNDLE_SEARCH_TYPE") == type }

    /**
     * Reads the fragment's loaded iouList, so rows beyond the screen count here, unlike amounts().
     */
    private fun tabAmounts(host: AppHost, type: FragmentIOUList.SearchType) = tab(host, type).iouList.map { it.amount?.toPlainString() }

    private fun toast() = ShadowToast.getTextOfLatestToast()

    @Test
    @Config(qualifiers = "w360dp-h760dp")   // the three rows under the search bar at once
    fun repayRequestedByBorrowerAndAcceptedLeavesTheListsToRepayAndToCollect() {
        val a = signIn("张三")
        val b = signIn("李四")
        val c = signIn("王五")
        // 张三 borrows 201 and 202 from 李四 and 203 from 王五, lends 303 to 王五, and 404 is never
        // activated. So only 203, 202 and 201 are to repay, newest first.
        val repaid = lending(a, b, "201")
        lending(a, b, "202")
        lending(a, c, "203")
        lending(c, a, "303")
        created(a, b, a, "404")

        val borrower = open(a).tap("待还金额")
        assertEquals(listOf("203", "202", "201"), amounts(borrower))
        // the search bar lists the IOUs of the lender typed, and an empty search all of them again
        assertEquals(listOf("203"), amounts(borrower.type("搜索", "王五").enter()))
        assertEquals(listOf("203", "202", "201"), amounts(borrower.type("搜索", "").enter()))
        // Marking it repaid only files a request: repaymentIdOfNeedAccept is set while the status
        // stays LENDING.
        borrower.tap("201 元，30天后到期").tap("已还清").type("middle_part", PWD).wait(2)
        assertNotNull(iou(a, repaid).repaymentIdOfNeedAccept)
        // A second request while one is pending is refused with a toast.
        borrower.tap("已还清")
        assertEquals("已发起还款申请，请耐心等待出借人确认。", toast())
        assertEquals("LENDING", iou(a, repaid).status)
        assertEquals(listOf("203", "202", "201"), amounts(borrower.back()))

        val lender = open(b).tap("待收金额")
        // 203 is owed to 王五, so 李四 collects only 202 and 201.
        assertEquals(listOf("202", "201"), amounts(lender))
        // Writing off accepts the pending request, and the IOU becomes REPAID.
        lender.tap("201 元，30天后到期").tap("销账").tap("OK").type("middle_part", PWD).wait(2)
        assertEquals("同意还款申请成功", toast())
        assertEquals("REPAID", iou(b, repaid).status)
        assertTrue(lender.screen().contains("\"已还清\""))
        assertEquals(listOf("202"), amounts(lender.back()))
        assertTrue(lender.screen().contains("\"202元\""))
        assertEquals(listOf("203", "202"), amountsOnServer(a, "NEED_REPAY"))
    }

    @Test
    fun lenderRefusesTheRepaymentThenWritesItOffAndAWrongPasswordChangesNothing() {
        val a = signIn("张三")
        val b = signIn("李四")
        val lent = lending(a, b, "500")
        // The repayment request is filed through the API, so the lender's refusal is the first
        // step through the app.
        ok(api.repayIou(a.auth, lent.id, md5(PWD)))

        val host = open(b).tap("待收金额").tap("500 元，30天后到期").tap("驳回").type("middle_part", "654321").wait(2)
        assertEquals("交易密码错误", toast())
        // After the wrong password the request is still pending.
        assertNotNull(iou(b, lent).repaymentIdOfNeedAccept)
        host.type("middle_part", PWD).wait(2)
        assertEquals("驳回还款申请成功", toast())
        assertEquals(listOf("LENDING", null), iou(b, lent).let { listOf(it.status, it.repaymentIdOfNeedAccept) })

        // The lender can write off without any request, which closes the IOU and empties the list.
        host.tap("销账").tap("OK").type("middle_part", PWD).wait(2)
        assertEquals("REPAID", iou(b, lent).status)
        assertEquals(listOf<String>(), amounts(host.back()))
    }

    @Test
    fun myIousPageByTwentyPerTabAndADeleteFromDetailsRefreshesTheList() {
        val a = signIn("张三")
        val b = signIn("李四")
        // 24 IOUs are created but not activated, numbered 1001 to 1024; the 500 one is created
        // after them.
        val ious = (1..24).map { created(a, b, a, (1000 + it).toString()) }
        lending(a, b, "500")

        val host = open(a).tap("我的借条")
        // The first page of 20 holds 500 and 1024 down to 1006, which is 19 rows.
        assertEquals(listOf("500") + (1024 downTo 1006).map { "$it" }, tabAmounts(host, FragmentIOUList.SearchType.ALL))
        // scrolled to its end, the list loads the next page
        host.scroll()
        // Scrolling loads the remaining 5, 1005 down to 1001, for 25 rows in all.
        assertEquals(listOf("500") + (1024 downTo 1001).map { "$it" }, tabAmounts(host, FragmentIOUList.SearchType.ALL))
        assertEquals("1001", amounts(host.scroll()).last())

        assertEquals("1024", amounts(host.tap("未生效")).first())
        // The not-in-effect tab holds 24 but loads only the first page of 20.
        assertEquals(20, tabAmounts(host, FragmentIOUList.SearchType.NOT_IN_EFFECT).size)
        assertEquals(listOf("500"), amounts(host.tap("生效中")))
        assertEquals(listOf<String>(), amounts(host.tap("已还清")))

        host.back().tap("我的借条").tap("1024 元").tap("删除").tap("确认删除").type("middle_part", PWD).wait(2)
        assertEquals("删除借条成功", toast())
        assertEquals("ActivityDebt", host.activity.javaClass.simpleName)
        // ious.last() is the 1024 IOU; deleting it marks it CANCELED on the server.
        assertEquals("CANCELED", iou(a, ious.last()).status)
        // The refreshed list has lost 1024, so 1023 now follows 500.
        assertEquals(listOf("500", "1023"), tabAmounts(host, FragmentIOUList.SearchType.ALL).take(2))
    }

    @Test
    @Config(qualifiers = "w360dp-h760dp")   // the three rows on screen at once
    fun bulkDeleteTakesTheCheckedRowsOutOfEveryTab() {
        val a = signIn("张三")
        val b = signIn("李四")
        for (n in 601..603) lending(a, b, "$n")

        // Delete with nothing ticked is refused by a toast.
        val host = open(b).tap("我的借条").tap("编辑").tap("Delete")
        assertEquals("请选择您要删除的借条", toast())
        host.tick("601 元，30天后到期").tick("602 元，30天后到期").tap("Delete").tap("Yes").type("middle_part", "654321").wait(2)
        assertEquals("交易密码错误", toast())
        host.type("middle_part", PWD).wait(2)
        assertEquals(listOf("603"), tabAmounts(host, FragmentIOUList.SearchType.ALL))
        assertEquals(listOf("603"), amounts(host.tap("生效中")))
        assertEquals(listOf("603"), amountsOnServer(b, "ALL"))
        // The lender's delete hides 601 and 602 only from its own lists; the borrower still has
        // all three.
        assertEquals(listOf("603", "602", "601"), amountsOnServer(a, "ALL"))
    }

    @Test
    fun theCreatorEditsAnIouFromItsDetails() {
        val a = signIn("张三")
        val b = signIn("李四")
        val draft = created(a, b, a, "700")

        val host = open(a).tap("我的借条").tap("700 元").tap("修改")
        assertEquals("ActivityIOUCreation", host.activity.javaClass.simpleName)
        host.type("请输入借款金额", "750").tap("checkbox").tap("确定").type("middle_part", PWD).wait(2)
        assertEquals("修改借条成功", toast())
        assertEquals("ActivityIOUDetails", host.activity.javaClass.simpleName)
        assertTrue(host.screen().contains("\"¥750\""))
        // The new amount is checked both on the details screen and on the server.
        assertEquals("750", iou(a, draft).amount?.toPlainString())
    }

    companion object {
        /**
         * The transaction password every party sets in signIn().
         */
        const val PWD = "123456"
        var seq = 0
        lateinit var server: IouServer

        @JvmStatic @BeforeClass fun start() {
            server = IouServer.start(0)
            System.setProperty("iousave.baseUrl", server.baseUrl())
        }

        @JvmStatic @AfterClass fun stop() {
            server.stop()
            System.clearProperty("iousave.baseUrl")
        }
    }
}
