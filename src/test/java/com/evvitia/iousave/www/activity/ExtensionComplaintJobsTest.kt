package com.evvitia.iousave.www.activity

import android.content.Intent
import com.evvitia.iousave.www.AppHost
import com.evvitia.iousave.www.di.AppModule
import com.evvitia.iousave.www.entity.ApiResponse2
import com.evvitia.iousave.www.entity.IOU
import com.evvitia.iousave.www.entity.bean.ReqBodyEditIOU
import com.evvitia.iousave.www.repository.data.remote.IouApi
import com.evvitia.iousave.www.util.UtilEncryption
import com.evvitia.iousave.www.util.UtilToken
import io.reactivex.Flowable
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Response
import server.IouServer
import java.time.LocalDate
import java.time.ZoneOffset

@RunWith(RobolectricTestRunner::class)
class ExtensionComplaintJobsTest {

    private val api: IouApi = AppModule().provideApiService()
    private val app = RuntimeEnvironment.getApplication()

    private class Party(val token: String, val id: String, val name: String) { val auth get() = "Bearer $token" }

    private fun <T> ok(f: Flowable<Response<ApiResponse2<T>>>): T = f.blockingFirst().body()!!.payload!!
    private fun md5(p: String) = UtilEncryption.instance!![p]!!
    private fun day(offset: Long) = LocalDate.now(ZoneOffset.ofHours(8)).plusDays(offset).toString()

    private fun signIn(n: Int): Party {
        val mobile = "1390000000$n"
        val name = listOf("张三", "李四")[n - 1]
        ok(api.sendVerificationCode("Bearer ", mobile, "SIGNIN_BY_MOBILE"))
        val token = api.signInWithMobile(mobile, server.lastCode(mobile, "SIGNIN_BY_MOBILE"), "imei").blockingFirst().headers()["x-user-token"]!!
        ok(api.sendVerificationCode("Bearer $token", mobile, "CHECK_USER_REAL"))
        val real = ok(api.verifyRealName("Bearer $token", name, "6222020000000000", "11010119900101000$n", mobile, server.lastCode(mobile, "CHECK_USER_REAL")))
        ok(api.changePassword("Bearer $token", md5(PWD), real.token))
        return Party(token, real.userId, name)
    }

    private fun body(action: String) = ReqBodyEditIOU().apply { this.action = action; password = md5(PWD); useAccountPay = true }

    /** Borrower a and lender b on a LENDING IOU. */
    private fun lending(a: Party, b: Party): IOU {
        val iou = ok(api.createIou(a.auth, md5(PWD), b.name, a.name, day(0), day(30), "1000", "12", "1", ""))
        ok(api.editIou(a.auth, iou.id, body("CONFIRM")))
        ok(api.fetchIouByToken(b.auth, iou.id, iou.token))
        return ok(api.editIou(b.auth, iou.id, body("ACCEPT")))
    }

    private fun details(host: AppHost, as_: Party, iou: IOU): AppHost {
        UtilToken.instance!!.ss(app, as_.token)
        return host.start(Intent(app, ActivityIOUDetails::class.java).putExtra("KEY_BUNDLE_IOU_ID", iou.id))
    }

    @Test
    fun explore() {
        val a = signIn(1)
        val b = signIn(2)
        val iou = lending(a, b)
        UtilToken.instance!!.ss(app, b.token)
        val host = AppHost().launch()
        details(host, b, iou)
        try { host.tap("展期") } catch (e: Exception) {
            val act = host.activity
            println("DBG " + act.javaClass)
            val d = act.javaClass.getDeclaredField("iou").apply { isAccessible = true }.get(act) as IOU?
            println("DBG iou=" + d + " amount=" + d?.amount + " end=" + d?.endDate + " status=" + d?.status)
            throw e
        }
        host.tap("Create extension")
        host.tap("创建")
        host.type("middle_part", PWD).wait(1)
        println(host.screen())
        while (runCatching { host.activity }.isSuccess) host.back()
        details(host, a, iou)
        println(host.screen())
        host.tap("展期记录")
        println(host.screen())
        host.tap("同意展期")
        host.type("middle_part", PWD).wait(1)
        println(host.screen())
        println(ok(api.fetchIouDetails(a.auth, iou.id, null)).let { listOf(it.endDate, it.interestRate, it.extensionIdOfNeedAccept) })
        host.tap("投诉")
        println(host.screen())
        host.tap("去投诉")
        println(host.screen())
        host.tap("已还款但出借人未销账")
        host.type("Describe the problem", "已还款")
        host.tap("img1_ct")
        println(host.screen())
        host.tap("从相册选择")
        println(host.screen())
        val f = java.io.File.createTempFile("pic", ".png")
        javax.imageio.ImageIO.write(java.awt.image.BufferedImage(4, 4, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", f)
        host.pick(android.net.Uri.fromFile(f).toString())
        println(host.screen())
        host.tap("Submit").wait(1)
        println(host.screen())
        host.tap("查看投诉")
        println(host.screen())
        while (runCatching { host.activity }.isSuccess) host.back()
        details(host, b, iou)
        println(host.screen())
        host.tap("查看投诉")
        host.tap("回应")
        println(host.screen())
        host.type("Describe the problem", "未收到还款")
        host.tap("Submit").wait(1)
        println(host.screen())
        while (runCatching { host.activity }.isSuccess) host.back()
        details(host, a, iou)
        host.tap("查看投诉")
        host.tap("取消投诉")
        println(host.screen())
        host.tap("Yes")
        println(host.screen())
        host.wait(1)
        println(host.screen())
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
            System.clearProperty("iousave.baseUrl")
        }
    }
}
