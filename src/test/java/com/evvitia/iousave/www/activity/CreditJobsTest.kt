/*
 * Drives the credit, inquiry, record, friend and notice screens under Robolectric against an
 * IouServer started once for the class. Each test first builds its people through IouApi. party()
 * signs a person in with the SMS code read back from the server, verifies the real name, sets the
 * transaction password and tops up the account. lend() then takes an IOU through create, confirm,
 * fetch-by-token and accept. appAs() stores one party's token where the app reads it and launches
 * AppHost; assertions then match the text dump that screen() returns, whose first line names the
 * activity as "== ActivityName".
 */
package com.evvitia.iousave.www.activity

import android.support.v4.app.FragmentActivity
import android.support.v7.widget.RecyclerView
import com.evvitia.iousave.www.AppHost
import com.evvitia.iousave.www.R
import com.evvitia.iousave.www.di.AppModule
import com.evvitia.iousave.www.entity.ApiResponse2
import com.evvitia.iousave.www.entity.bean.ReqBodyEditIOU
import com.evvitia.iousave.www.fragment.FragmentRecordList
import com.evvitia.iousave.www.repository.data.remote.IouApi
import com.evvitia.iousave.www.util.UtilEncryption
import com.evvitia.iousave.www.util.UtilToken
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
import java.time.LocalDate
import java.time.ZoneOffset

/**
 * Credit, friends and notices as a person reaches them from the home screen: my credit,
 * a credit inquiry behind the captcha (one hit, several hits, none), someone's records, friends and
 * notices. Other parties and their IOUs are made through the app's IouApi.
 */
@RunWith(RobolectricTestRunner::class)
class CreditJobsTest {

    /**
     * auth holds the whole header value with its "Bearer " prefix; appAs strips the prefix before
     * saving the token.
     */
    private class Party(val auth: String, val name: String, val idCard: String, val mobile: String)

    private val api: IouApi = AppModule().provideApiService()
    /**
     * The encoded password from UtilEncryption is used both when changePassword sets it and in
     * every editIou body, so the two always match.
     */
    private val pwd = UtilEncryption.instance!!["123456"]!!
    /**
     * Set by appAs so that close() can shut the app after each test; it stays null in a test that
     * never launches it.
     */
    private var host: AppHost? = null

    @After
    fun close() {
        host?.close()
    }

    /**
     * Blocks for the first response and fails with the HTTP code and error body unless it
     * succeeded; a missing body or payload then throws on the !! operators.
     */
    private fun <T> ok(f: Flowable<Response<ApiResponse2<T>>>): T {
        val r = f.blockingFirst()
        assertTrue("HTTP ${r.code()}: ${r.errorBody()?.string()}", r.isSuccessful)
        return r.body()!!.payload!!
    }

    /** Someone who signed in by SMS, passed the real-name check, set the transaction password and paid in 100 yuan. */
    private fun party(name: String): Party {
        // count lives in the companion, so each party in the class gets distinct numbers; the
        // third party gets mobile 13700000003 and ID card 110101198001010003.
        val n = ++count
        val mobile = "1370000%04d".format(n)
        val idCard = "11010119800101%04d".format(n)
        // Before signing in there is no token, so only the bare "Bearer " prefix goes in the
        // header.
        ok(api.sendVerificationCode("Bearer ", mobile, "SIGNIN_BY_MOBILE"))
        // Called without ok() because the session token arrives in the x-user-token response
        // header rather than in the payload.
        val signIn = api.signInWithMobile(mobile, server.lastCode(mobile, "SIGNIN_BY_MOBILE"), "imei").blockingFirst()
        val auth = "Bearer " + signIn.headers()["x-user-token"]
        ok(api.sendVerificationCode(auth, mobile, "CHECK_USER_REAL"))
        val real = ok(api.verifyRealName(auth, name, "6222020000000000", idCard, mobile, server.lastCode(mobile, "CHECK_USER_REAL")))
        ok(api.changePassword(auth, pwd, real.token))
        // Gives the account a balance for the editIou calls that set useAccountPay.
        server.topUp(real.userId, 100)
        return Party(auth, name, idCard, mobile)
    }

    private fun edit(p: Party, iouId: String, action: String) =
        ok(api.editIou(p.auth, iouId, ReqBodyEditIOU().apply { this.action = action; password = pwd; useAccountPay = true }))

    /** The borrower writes and confirms an IOU, the lender opens it by its share token and accepts. */
    private fun lend(lender: Party, borrower: Party, amount: String): String {
        // The day is taken at UTC+8 rather than the JVM's zone, and the due date is 30 days later.
        val day = LocalDate.now(ZoneOffset.ofHours(8))
        val iou = ok(api.createIou(borrower.auth, pwd, lender.name, borrower.name, day.toString(), day.plusDays(30).toString(), amount, "12", "1", ""))
        // The borrower confirms first; the lender then opens the IOU with its share token before
        // accepting, as it would after receiving the shared link.
        edit(borrower, iou.id, "CONFIRM")
        ok(api.fetchIouByToken(lender.auth, iou.id, iou.token))
        edit(lender, iou.id, "ACCEPT")
        return iou.id
    }

    /** The app, signed in as this party, on its home screen. */
    private fun appAs(p: Party): AppHost {
        UtilToken.instance!!.saveToken(RuntimeEnvironment.getApplication(), p.auth.removePrefix("Bearer "))
        return AppHost().launch().also { host = it }
    }

    @Test
    fun myCreditComesFromMyIous() {
        val me = party("赵一")
        lend(party("钱二"), me, "1000")
        lend(party("孙三"), me, "500")
        // The credit details screen is reached from the personal tab.
        val screen = appAs(me).tap("个人").tap("信用详情").screen()
        assertTrue(screen, screen.startsWith("== ActivityCreditDetailsMe"))
        // as borrower: amount 1500, 2 IOUs, 2 people, all current; nothing as lender
        assertTrue(screen, Regex("\"Amount\"\\s+\\S+ \"1500\"\\s+\\S+ \"0\"").containsMatchIn(screen))
        // Two different lenders give 2 people as borrower, and 0 as lender because "me" has lent
        // nothing.
        assertTrue(screen, Regex("\"People\"\\s+\\S+ \"2\"\\s+\\S+ \"0\"").containsMatchIn(screen))
    }

    @Test
    fun creditInquiryPassesTheCaptchaThenShowsTheRecords() {
        // The searcher has no IOUs; the lender has two loans to two different borrowers, totalling
        // 300 + 700 = 1000.
        val me = party("周四")
        val lender = party("吴五")
        lend(lender, party("郑六"), "300")
        lend(lender, party("王七"), "700")
        val app = appAs(me).tap("信用查询")
        // nothing typed: the button is off, and its click alone only asks for a name or ID number
        assertTrue(app.screen().contains("[off] \"Search\""))
        // The click is performed on the found view directly, and settle() lets the resulting toast
        // reach the dump.
        app.find("Search").performClick()
        val refused = app.settle().screen()
        assertTrue(refused, refused.startsWith("== ActivityCreditInquiry\ntoast: 请输入姓名或身份证号码"))

        // A search by real name opens the captcha dialog over the inquiry screen instead of going
        // straight to the results.
        val captcha = app.type("Real name", lender.name).tap("Search").screen()
        assertTrue(captcha, captcha.startsWith("== ActivityCreditInquiry + dialog"))
        app.tap("点击验证").wait(1)
        val credit = app.screen()
        assertTrue(credit, credit.startsWith("== ActivityCreditDetailsIt"))
        assertTrue(credit, credit.contains("\"${lender.name}\"") && credit.contains("\"${lender.mobile}\""))
        // [^=]*? stops the match from running into another "==" header, so the "2 笔" and "1000 元"
        // must follow "As lender" within the same screen.
        assertTrue(credit, Regex("\"As lender\"[^=]*?\"Total\"\\s+\\S+ \"2 笔\"\\s+\\S+ \"1000 元\"").containsMatchIn(credit))

        // the records open on their own tab (the inquiry's credit token goes along)
        val borrowed = app.tap("Borrowing records").screen()
        // The lender never borrowed, so the borrowing tab is empty and must not show the 700 loan.
        assertTrue(borrowed, borrowed.contains("没有记录") && !borrowed.contains("\"700\""))
    }

    @Test
    fun recordsComeInPagesOf20() {
        val lender = party("秦己")
        // 3 borrowers × 7 loans gives 21 IOUs for one lender; the amounts are "${b}0$it", so "100"
        // to "106" for b = 1 and "300" to "306" for b = 3.
        for (b in 1..3) party("尤庚$b").let { borrower -> repeat(7) { lend(lender, borrower, "${b}0$it") } }
        val app = appAs(party("许辛")).tap("信用查询").type("ID card number", lender.idCard).tap("Search").tap("点击验证").wait(1)
        app.tap("Lending records")
        // Several record fragments can be in the manager, so the lending one is picked by its
        // KEY_BUNDLE_SEARCH_TYPE argument.
        val page = (app.activity as FragmentActivity).supportFragmentManager.fragments
            .first { it.arguments?.getSerializable("KEY_BUNDLE_SEARCH_TYPE") == FragmentRecordList.SearchType.AS_LENDER }
        val rows = page.view!!.findViewById<RecyclerView>(R.id.recyclerView)!!
        // The first page holds 20 of the 21 IOUs, plus one more adapter item.
        assertEquals(1 + 20, rows.adapter!!.itemCount)
        // scrolled to the end, the next page comes
        app.scroll()
        // The second page brings the one remaining IOU, so the count grows by exactly one.
        assertEquals(1 + 21, rows.adapter!!.itemCount)
    }

    @Test
    fun severalPeopleOfOneNameArePickedFromAListAndNoneIsSaid() {
        val me = party("冯八")
        // The two parties share a name but get different ID cards from party(), and the picker
        // lists them by ID card.
        val first = party("陈九")
        val second = party("陈九")
        val app = appAs(me).tap("信用查询").type("Real name", "陈九").tap("Search").tap("点击验证").wait(1)
        val picker = app.screen()
        assertTrue(picker, picker.contains("\"${first.idCard}\"") && picker.contains("\"${second.idCard}\""))
        val credit = app.tap(second.idCard).wait(1).screen()
        assertTrue(credit, credit.startsWith("== ActivityCreditDetailsIt") && credit.contains("\"${second.mobile}\""))

        // back() returns to the inquiry screen, where a name that matches no one ends in the
        // failure toast instead of a result.
        val none = app.back().type("Real name", "无此人").tap("Search").tap("点击验证").wait(1).screen()
        assertTrue(none, none.startsWith("== ActivityCreditInquiry\ntoast: 查询失败，请修改信息后重试"))
    }

    @Test
    fun friendsAreTheOtherPartiesSearchedByName() {
        // A new party with no IOUs has no friends.
        val lonely = appAs(party("褚十")).tap("个人").tap("好友").screen()
        assertTrue(lonely, lonely.contains("暂无好友"))
        // Closed here because the next appAs call replaces host, and close() after the test would
        // shut only the second app.
        host?.close()

        val me = party("卫甲")
        val a = party("蒋乙")
        val b = party("沈丙")
        // One IOU in each direction, so both a lender and a borrower of "me" count as friends.
        lend(a, me, "100")
        lend(me, b, "200")
        val app = appAs(me).tap("个人").tap("好友")
        val all = app.screen()
        assertTrue(all, all.contains("\"${a.name}\"") && all.contains("\"${b.name}\"") && !all.contains("暂无好友"))
        // a friend's credit opens without the captcha
        val credit = app.tap(b.name).screen()
        assertTrue(credit, credit.startsWith("== ActivityCreditDetailsIt") && credit.contains("\"${b.mobile}\""))
        // The search field is found by its hint, and enter() submits the query.
        val byName = app.back().type("输入姓名或手机搜索", a.name).enter().screen()
        assertTrue(byName, byName.contains("\"${a.name}\"") && !byName.contains("\"${b.name}\""))
    }

    @Test
    fun noticesAreMarkedViewedAndOpenTheirIou() {
        val me = party("韩丁")
        val lender = party("杨戊")
        val iouId = lend(lender, me, "800")
        val app = appAs(me)
        val home = app.screen()
        // The lend above produced a notice for the borrower, so the home screen shows the
        // new-message marker.
        assertTrue(home, home.contains("[新消息]"))
        val list = app.tap("消息").screen()
        assertTrue(list, list.startsWith("== ActivityNoticeList") && list.contains("对方已确认借条，借条生效"))
        assertTrue(list, list.contains("借款金额：800元") && list.contains("操作人：${lender.name}"))
        // Opening the list has already cleared the server-side haveNotice flag, and going back
        // removes the marker.
        assertEquals(false, ok(api.fetchCurrentUser(me.auth)).haveNotice)
        assertFalse(app.back().screen().contains("[新消息]"))

        val details = app.tap("消息").tap("查看详情").screen()
        assertTrue(details, details.startsWith("== ActivityIOUDetails"))
        // The details screen was opened for the same IOU the notice was about.
        assertEquals(iouId, app.activity.intent.getSerializableExtra("KEY_BUNDLE_IOU_ID"))
    }

    companion object {
        private lateinit var server: IouServer
        private var count = 0

        @JvmStatic
        @BeforeClass
        fun startServer() {
            // Port 0 lets the server take any free port; baseUrl() reports the one chosen.
            server = IouServer.start(0)
            System.setProperty("iousave.baseUrl", server.baseUrl())
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server.stop()
            // Cleared so that later test classes do not inherit this server's address.
            System.clearProperty("iousave.baseUrl")
        }
    }
}
