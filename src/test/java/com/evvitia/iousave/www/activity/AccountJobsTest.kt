/*
 * Drives the app's account screens through AppHost against an IouServer that is started once for
 * the class, with its base URL in the system property iousave.baseUrl. Each test first prepares an
 * account directly through IouApi (signIn) and saves its token. It then launches the app, taps and
 * types through the screens, and checks the activity on top, the toasts and the screen text.
 * Afterwards it reads back what the server stored through the same API. Verification codes come
 * from server.lastCode rather than a message. Each test uses its own mobile numbers because all
 * tests share one server.
 */
package com.evvitia.iousave.www.activity

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.text.InputType
import com.evvitia.iousave.www.AppHost
import com.evvitia.iousave.www.R
import com.evvitia.iousave.www.di.AppModule
import com.evvitia.iousave.www.entity.ApiResponse2
import com.evvitia.iousave.www.repository.data.remote.IouApi
import com.evvitia.iousave.www.util.UtilEncryption
import com.evvitia.iousave.www.util.UtilToken
import io.reactivex.Flowable
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import retrofit2.Response
import server.IouServer

/** Jobs J12–J15: real name and bank card, the transaction password, settings and a new mobile, "me" and the agent. */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Lazy, so the service is built on first use inside a test, after start() has run.
     */
    private val api: IouApi by lazy { AppModule().provideApiService() }
    private var host: AppHost? = null

    /**
     * Blocks for the first response; a missing body or payload fails the test through !!.
     */
    private fun <T> ok(f: Flowable<Response<ApiResponse2<T>>>): T = f.blockingFirst().body()!!.payload!!
    /**
     * The password in the form UtilEncryption.instance turns it into, which is what changePassword
     * and checkPassword are sent.
     */
    private fun md5(p: String) = UtilEncryption.instance!![p]!!
    /**
     * The last code the server issued to this mobile for this purpose; if there is none, the test
     * fails.
     */
    private fun code(m: String, type: String) = server.lastCode(m, type)!!

    /** Signs in through the API (real name and password as asked) and leaves the app signed in; returns the authorization. */
    private fun signIn(m: String, real: Boolean = true, pwd: Boolean = true): String {
        // Sent with no token after "Bearer", as a user who is not signed in.
        ok(api.sendVerificationCode("Bearer ", m, "SIGNIN_BY_MOBILE"))
        val token = api.signInWithMobile(m, code(m, "SIGNIN_BY_MOBILE"), "imei").blockingFirst().headers()["x-user-token"]!!
        val auth = "Bearer $token"
        if (real) {
            ok(api.sendVerificationCode(auth, m, "CHECK_USER_REAL"))
            // The ID number ends in the mobile's last five digits, so 13700000006 gets
            // 110101199001000006 and each account has its own number. The returned token is the
            // one changePassword needs.
            val u = ok(api.verifyRealName(auth, "李四", "6222020000000000", "1101011990010" + m.takeLast(5), m, code(m, "CHECK_USER_REAL")))
            if (pwd) ok(api.changePassword(auth, md5(PWD), u.token))
        }
        // Saved where the app keeps its token, so the app launched next starts as this user.
        UtilToken.instance!!.saveToken(app, token)
        return auth
    }

    private fun launch() = AppHost().launch().also { host = it }
    private fun toast() = ShadowToast.getTextOfLatestToast()
    private fun shows(h: AppHost, vararg texts: String) = h.screen().let { s -> texts.forEach { assertTrue("$it not in\n$s", s.contains(it)) } }

    @After
    fun close() {
        // host stays null when a test fails before launch.
        host?.close()
    }

    @Test
    fun realNameLeadsToPasswordAndBankCard() {
        val m = "13700000001"
        // Without a real name, the bank card tile opens the real-name form.
        val auth = signIn(m, real = false)
        val h = launch().tap("个人").tap("银行卡")
        assertTrue(h.activity is ActivityBeReal)
        h.tap("Submit")
        assertEquals(app.getString(R.string.authentication_toast_1), toast())
        h.type("Real name", "张三").type("ID card number", "110101199001010001").type("Bank card number", "6222020000000000").tap("Submit")
        // With no mobile for the card, the form stops at toast_4 before any code is sent.
        assertEquals(app.getString(R.string.authentication_toast_4), toast())
        assertNull(server.lastCode(m, "CHECK_USER_REAL"))
        // Cancel in the send-code dialog leaves the form editable
        h.type("Mobile number of the card", m).tap("Submit").tap("Cancel")
        assertNotEquals(InputType.TYPE_NULL, (h.activity as ActivityBeReal).binding!!.input1Edit.inputType)
        // a wrong code: the server's refusal shows, the code screen closes, the form stays
        h.type("Mobile number of the card", m).tap("Submit").tap("OK")
        // The right code plus one, wrapped to six digits (999999 becomes 000000). The wait lets
        // the code screen close after the refusal.
        h.type("请输入验证码", "%06d".format((code(m, "CHECK_USER_REAL").toInt() + 1) % 1_000_000)).tap("确定").wait(3)
        assertEquals("验证码错误或已失效", toast())
        assertTrue(h.activity is ActivityBeReal)
        assertFalse(ok(api.fetchCurrentUser(auth)).haveReal!!)

        h.tap("Submit").tap("OK").type("请输入验证码", code(m, "CHECK_USER_REAL")).tap("确定")
        assertTrue(h.activity is ActivityInputTransactionPassword)
        // Entering the same six digits twice sets the password; after the wait the app is back on
        // ActivityMe.
        h.type("middle_part", PWD).type("middle_part", PWD).wait(3)
        assertTrue(h.activity is ActivityMe)
        shows(h, "张三", "已实名")
        val me = ok(api.fetchCurrentUser(auth))
        assertTrue(me.haveReal!! && me.havePwd!!)
        assertEquals("110101199001010001", ok(api.fetchBankcard(auth)).idCardNo)
        h.tap("银行卡")
        assertTrue(h.activity is ActivityBankCard)
        shows(h, "工商银行", "**** **** **** 0000")
    }

    @Test
    fun passwordIsSetTwiceAndResetFromTheKeypad() {
        val m = "13700000002"
        val auth = signIn(m, pwd = false)
        val h = launch().tap("个人").tap("设置").tap("交易密码")
        // The account has a real name but no password, so setting one first asks for a
        // SET_PASSWORD code.
        shows(h, "A verification code will be sent to $m")
        h.tap("OK").type("请输入验证码", code(m, "SET_PASSWORD")).tap("确定")
        h.type("middle_part", "111111")
        shows(h, "请重新输入")
        h.type("middle_part", "222222")
        // Two different entries give toast_6 and set nothing on the server.
        shows(h, app.getString(R.string.authentication_toast_6))
        assertFalse(ok(api.fetchCurrentUser(auth)).havePwd!!)
        h.tap("Yes")
        assertFalse(h.screen().contains("请重新输入"))
        h.type("middle_part", "111111").type("middle_part", "111111")
        assertEquals(app.getString(R.string.authentication_toast_7), toast())
        h.wait(3)
        assertTrue(h.activity is ActivitySettings)
        assertTrue(ok(api.fetchCurrentUser(auth)).havePwd!!)
        assertTrue(ok(api.checkPassword(auth, md5("111111"), "SET_MOBILE")).token!!.isNotEmpty())

        // forgotten: the keypad's hint sends a SET_PASSWORD code and sets a new one
        h.tap("更换手机号").tap("Forgot password?").tap("OK").type("请输入验证码", code(m, "SET_PASSWORD")).tap("确定")
        h.type("middle_part", "333333").type("middle_part", "333333").wait(3)
        assertTrue(h.activity is ActivityInputTransactionPassword)
        // After the reset, the old password gets HTTP 400 and the new one gets a token.
        assertEquals(400, api.checkPassword(auth, md5("111111"), "SET_MOBILE").blockingFirst().code())
        assertTrue(ok(api.checkPassword(auth, md5("333333"), "SET_MOBILE")).token!!.isNotEmpty())
    }

    @Test
    fun newMobileIsTheNextSignIn() {
        val m = "13700000003"
        val taken = "13700000004"
        val new = "13700000005"
        // Signing this number in first makes it belong to another account.
        signIn(taken)
        val auth = signIn(m)
        val id = ok(api.fetchCurrentUser(auth)).userId
        val h = launch().tap("个人").tap("设置")
        shows(h, "当前版本", "1.0.0")
        // Changing the mobile first asks for the transaction password; 000000 is the wrong one.
        h.tap("更换手机号").type("middle_part", "000000")
        assertEquals("交易密码错误", toast())
        h.type("middle_part", PWD)
        assertTrue(h.activity is ActUpdateMobile)
        // The code is sent to the new number; the field is then changed to the taken number to see
        // the refusal before the real change.
        h.type("Mobile number", new).tap("Send code").tap("OK").type("Verification code", code(new, "SET_MOBILE"))
        // another account's number is refused
        h.type("Mobile number", taken).tap("修改")
        assertEquals("该手机号已被其他账号使用", toast())
        h.type("Mobile number", new).tap("修改").wait(3)
        assertTrue(h.activity is ActivityUpdateMobileSuccess)
        assertEquals(new, ok(api.fetchCurrentUser(auth)).mobile)

        h.back().tap("退出登录")
        assertTrue(h.activity is ActivityLogin)
        // After signing out, the new number signs in to the same user, which is checked by userId
        // below.
        h.tap("checkbox").tap("Log in with mobile").type("Mobile number", new).tap("Send code").tap("OK")
        h.type("Verification code", code(new, "SIGNIN_BY_MOBILE")).tap("登录")
        assertTrue(h.activity is ActivityMain)
        shows(h, "李四", "已实名")
        // The prefix is stripped and added back, so the stored authorization passes whether or not
        // it carries "Bearer ".
        assertEquals(id, ok(api.fetchCurrentUser("Bearer " + UtilToken.instance!!.authorization(app)!!.removePrefix("Bearer "))).userId)
    }

    @Test
    fun meShowsHotlineTilesAndBindsAgent() {
        val auth = signIn("13700000006")
        val h = launch().tap("个人")
        shows(h, "李四", "13700000006", "投诉及客服电话：400-000-0000")
        // launch granted every permission the manifest asks for, so the hotline tap places the
        // call straight away.
        assertEquals(PackageManager.PERMISSION_GRANTED, app.checkSelfPermission(Manifest.permission.CALL_PHONE))
        h.tap("投诉及客服电话：400-000-0000")
        assertEquals(Intent.ACTION_CALL, h.outside!!.action)
        assertEquals("tel:400-000-0000", h.outside!!.data.toString())

        // A9999 is refused by the server; A1001 binds.
        h.tap("服务商").type("请输入服务商号", "A9999").tap("绑定")
        assertEquals("代理商编号不存在", toast())
        h.type("请输入服务商号", "A1001").tap("绑定")
        shows(h, "华东代理", "服务商号：A1001", "解除绑定")
        assertEquals("A1001", ok(api.fetchAgent(auth)).agentNo)
        // the agent tile now opens the bound agent
        h.back().tap("服务商")
        shows(h, "华东代理")
        h.tap("解除绑定").tap("OK")
        shows(h, "绑定")
        assertFalse(h.screen().contains("华东代理"))
        // After unbinding, the server has no agent for the user.
        assertNull(api.fetchAgent(auth).blockingFirst().body()!!.payload)
    }

    companion object {
        const val PWD = "123456"
        lateinit var server: IouServer

        @JvmStatic @BeforeClass fun start() {
            server = IouServer.start(0)
            System.setProperty("iousave.baseUrl", server.baseUrl())
        }

        @JvmStatic @AfterClass fun stop() {
            server.stop()
            // Cleared so that later test classes do not point at this stopped server.
            System.clearProperty("iousave.baseUrl")
        }
    }
}
