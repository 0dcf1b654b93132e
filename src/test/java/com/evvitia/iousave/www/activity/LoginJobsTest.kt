package com.evvitia.iousave.www.activity

import android.arch.persistence.room.Room
import android.os.Environment
import com.evvitia.iousave.www.AppHost
import com.evvitia.iousave.www.di.AppModule
import com.evvitia.iousave.www.repository.data.local.AppDatabase
import com.evvitia.iousave.www.util.UtilToken
import com.google.gson.JsonParser
import com.tencent.mm.opensdk.modelmsg.SendAuth
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.IouServer
import java.io.File

/** Sign-in (mobile, WeChat), the update check, the start routes, home and log out, through the app as a person uses it. */
@RunWith(RobolectricTestRunner::class)
class LoginJobsTest {

    private val app = RuntimeEnvironment.getApplication()
    private val api by lazy { AppModule().provideApiService() }
    private fun token() = UtilToken.instance!!.authorization(app).removePrefix("Bearer ")
    private fun mobileOf(token: String) = api.fetchCurrentUser("Bearer $token").blockingFirst().body()!!.payload!!.mobile

    private val hosts = ArrayList<AppHost>()
    private fun launch() = AppHost().launch().also { hosts.add(it) }

    @After
    fun closeAll() = hosts.forEach(AppHost::close)

    /** Waits (the server answers on other threads) until this holds. */
    private fun until(host: AppHost, what: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!what() && System.currentTimeMillis() < end) host.settle()
    }

    /** Waits until this screen is on top showing these texts (a toast counts once it was shown). */
    private fun on(host: AppHost, screen: Class<*>, vararg texts: String) {
        var s = ""
        var toasts = ""
        until(host) {
            s = host.screen()
            toasts += s.lines().filter { it.startsWith("toast:") }.joinToString("\n")
            host.activity.javaClass == screen && texts.all { (s + toasts).contains(it) }
        }
        assertEquals(s, screen, host.activity.javaClass)
        for (t in texts) assertTrue("\"$t\" not in\n$s$toasts", (s + toasts).contains(t))
    }

    private fun <T> local(q: AppDatabase.() -> T): T =
            Room.databaseBuilder(app, AppDatabase::class.java, "IOUSave.db").allowMainThreadQueries().build().run { try { q() } finally { close() } }

    /** Signs this mobile in through the API and stores its token, as an earlier sign-in left it. */
    private fun signedIn(mobile: String) {
        api.sendVerificationCode("Bearer ", mobile, "SIGNIN_BY_MOBILE").blockingFirst()
        UtilToken.instance!!.saveToken(app, api.signInWithMobile(mobile, server.lastCode(mobile, "SIGNIN_BY_MOBILE"), "").blockingFirst().headers()["x-user-token"]!!)
    }

    /** Types the mobile, sends the code as asked and confirms it; returns the code the server sent. */
    private fun sendCode(host: AppHost, mobile: String, send: String, usage: String): String {
        host.type("Mobile number", mobile).tap(send).tap("OK")
        return server.lastCode(mobile, usage)!!
    }

    @Test
    fun signInByMobileNeedsTheAgreementAndTheRightCode() {
        val host = launch()
        host.tap("Log in with mobile")
        on(host, ActivityLogin::class.java, "toast: Please read and agree to the Terms and Policy first")
        host.tap("checkbox").tap("Log in with mobile")
        on(host.tap("Send code"), ActUpdateMobile::class.java, "toast: Please enter your mobile number")
        // Cancel in the send-code dialog leaves "Send code" on for the next try
        host.type("Mobile number", "13800000001").tap("Send code").tap("Cancel")
        val code = sendCode(host, "13800000001", "Send code", "SIGNIN_BY_MOBILE")
        on(host, ActUpdateMobile::class.java, "重新发送(")
        host.type("Verification code", if (code == "000000") "111111" else "000000").tap("登录")
        on(host, ActUpdateMobile::class.java, "toast: 验证码错误或已失效")
        host.type("Verification code", code).tap("登录")
        on(host, ActivityMain::class.java, "138****0001", "余额：0.00 元")
        // the stored token is the server's session of this mobile, and its user is kept in Room
        val user = api.fetchCurrentUser("Bearer " + token()).blockingFirst().body()!!.payload!!
        assertEquals("13800000001", user.mobile)
        assertEquals(user.mobile, local { userDao.findById(user.userId)?.mobile })
        // the install id sent with the sign-in is a UUID kept at the storage root
        assertTrue(File(Environment.getExternalStorageDirectory(), "I_M_E_I").readText().matches(Regex("[0-9a-f-]{36}")))
    }

    @Test
    fun signInByMobileThroughTheCodeScreen() {
        val host = launch()
        val login = host.activity as ActivityLogin
        // nothing in the app opens this route now; it is opened as the login's mobile panel opens its screen
        login.navigateTo(ActivityLoginByMobile::class.java, null, ActUpdateMobile.Req.Q1.ordinal)
        val code = sendCode(host.settle(), "13800000002", "Next", "SIGNIN_BY_MOBILE")
        on(host, ActivityVerificationCode::class.java, "138****0002")
        host.type("请输入验证码", code).tap("确定")
        until(host) { login.isFinishing }
        assertTrue(login.isFinishing)
        assertEquals("13800000002", mobileOf(token()))
    }

    @Test
    fun signInWithWeChatThenBindAMobile() {
        val host = launch().tap("checkbox").tap("Log in with WeChat")
        on(host, ActivityLogin::class.java, "toast: WeChat sign-in failed")
        host.installWeChat().tap("Log in with WeChat")
        assertEquals("snsapi_userinfo", SendAuth.Req(host.outside!!.extras!!).scope)
        // the person agrees in WeChat, which answers the app's WXEntryActivity with an auth code
        host.answerWeChat("auth-code-1")
        on(host, ActUpdateMobile::class.java, "绑定")
        val code = sendCode(host, "13800000003", "Send code", "SET_MOBILE")
        host.type("Verification code", code).tap("绑定").wait(2)
        on(host, ActivityMain::class.java, "138****0003")
        assertEquals("13800000003", mobileOf(token()))
    }

    @Test
    fun updateCheckOnLoginAndForcedUpdateDeclinedCloses() {
        val versions = server.config().getAsJsonObject("android").getAsJsonArray("version")
        try {
            versions.add(JsonParser.parseString("""{"channelId":"official","current":"1.0.1","forceUpdate":false,"download":"https://dl.example/app.apk"}"""))
            var host = launch()
            on(host, ActivityLogin::class.java, "A new version is available. Update now?")
            assertTrue(local { openHelper.readableDatabase.query("SELECT ANDROID_version FROM Cfg").use { it.moveToFirst(); it.getString(0) } }.contains("1.0.1"))
            on(host.tap("No"), ActivityLogin::class.java)
            versions[0].asJsonObject.addProperty("forceUpdate", true)
            host.close()
            host = launch()
            val login = host.activity
            // the update dialog comes once the config has arrived
            until(host) { host.screen().contains("+ dialog") }
            host.tap("No")
            until(host) { login.isFinishing }
            assertTrue(login.isFinishing)
        } finally {
            versions.remove(0)
        }
    }

    @Test
    fun startRoutesToLoginOrToHomeWithItsEntries() {
        launch().also { on(it, ActivityLogin::class.java, "Log in with WeChat") }.close()
        signedIn("13800000004")
        val host = launch()
        on(host, ActivityMain::class.java, "138****0004", "余额：0.00 元", "未实名", "待收金额", "待还金额")
        for ((entry, screen) in listOf("我的借条" to ActivityDebt::class.java, "信用查询" to ActivityCreditInquiry::class.java,
                "认证中心" to ActivityAuthenticationCenter::class.java, "消息" to ActivityNoticeList::class.java,
                "个人" to ActivityMe::class.java, "待还金额" to ActivityIOUList::class.java, "待收金额" to ActivityIOUList::class.java)) {
            on(host.tap(entry), screen)
            host.back()
        }
        on(host.tap("打借条"), ActivityMain::class.java, "请选择借条类型", "我要借款", "我要出借")
    }

    @Test
    fun logOutFromSettingsAndOnA401() {
        // a session the server no longer knows: home's first call answers 401
        UtilToken.instance!!.saveToken(app, "no-such-session")
        launch().also { on(it, ActivityLogin::class.java) }.close()
        assertEquals("", token())
        signedIn("13800000005")
        val host = launch().tap("个人").tap("设置").tap("退出登录")
        on(host, ActivityLogin::class.java)
        assertEquals("", token())
    }

    companion object {
        lateinit var server: IouServer

        @JvmStatic @BeforeClass
        fun startServer() {
            server = IouServer.start(0)
            System.setProperty("iousave.baseUrl", server.baseUrl())
        }

        @JvmStatic @AfterClass
        fun stopServer() {
            server.stop()
            System.clearProperty("iousave.baseUrl")
        }
    }
}
