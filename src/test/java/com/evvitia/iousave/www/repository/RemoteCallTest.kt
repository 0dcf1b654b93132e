/*
 * Starts a JDK HttpServer on a free loopback port with one sign-in route and sets the
 * iousave.baseUrl system property to its address. Each signIn then builds a LoginRepository on the
 * real service from AppModule and feeds loginByMobile into SubscriberWrapper with a recording
 * callback. The server must be running and the property set before signIn runs, and stop clears
 * the property again.
 */
package com.evvitia.iousave.www.repository

import android.app.Application
import android.arch.persistence.room.Room
import com.evvitia.iousave.www.di.AppModule
import com.evvitia.iousave.www.entity.ApiResponse2
import com.evvitia.iousave.www.entity.User
import com.evvitia.iousave.www.repository.data.local.AppDatabase
import com.evvitia.iousave.www.repository.data.remote.DefaultResultCallback
import com.evvitia.iousave.www.repository.data.remote.SubscriberWrapper
import com.evvitia.iousave.www.util.UtilToken
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Response
import java.net.InetSocketAddress

/**
 * A repository call through the real Retrofit service (AppModule) against a local HTTP server, with
 * the answer handed on by SubscriberWrapper outside any screen: an error status is no success and
 * keeps no session token.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RemoteCallTest {
    private lateinit var server: HttpServer
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/api/auth/signin/mobile") { exchange ->
            // a gateway in front of the server answers with its own page
            val gateway = exchange.requestBody.reader().readText().contains("502")
            val bytes = (if (gateway) "<html>Bad Gateway</html>" else """{"error":"wrong code"}""").toByteArray()
            exchange.responseHeaders.add("Content-Type", if (gateway) "text/html" else "application/json")
            // The length is given up front from the byte count, so the client reads the whole
            // body.
            exchange.sendResponseHeaders(if (gateway) 502 else 400, bytes.size.toLong())
            // Closing the response body ends the exchange.
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        System.setProperty("iousave.baseUrl", "http://127.0.0.1:${server.address.port}/")
    }

    @After
    fun stop() {
        server.stop(0)
        System.clearProperty("iousave.baseUrl")
    }

    /**
     * Records what SubscriberWrapper hands back: the raw response, which these tests expect only
     * on failure, and the Res verdict.
     */
    private class Outcome : DefaultResultCallback<Response<ApiResponse2<User>>>() {
        var failed: Response<ApiResponse2<User>>? = null
        var result: SubscriberWrapper.Res? = null
        override fun onDataLoaded(data: Response<ApiResponse2<User>>, errorShown: Boolean) { failed = data }
        override fun onResult(res: SubscriberWrapper.Res) { result = res }
    }

    private fun signIn(code: String): Outcome {
        // Each sign-in gets its own fresh in-memory database and closes it afterwards.
        val db = Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).build()
        val outcome = Outcome()
        LoginRepository(db, AppExecutors(), AppModule().provideApiService())
                .loginByMobile("13800000000", code, "imei-1")
                .subscribe(SubscriberWrapper(app, outcome))
        db.close()
        return outcome
    }

    @Test
    fun anErrorStatusIsNoSuccessAndStoresNoToken() {
        val outcome = signIn("000000")

        assertEquals(400, outcome.failed?.code())
        assertEquals(SubscriberWrapper.Res.NO, outcome.result)
        // The header is still only the "Bearer " prefix, with no token after it.
        assertEquals("Bearer ", UtilToken.getInstance()!!.authorization(app))

        // an error page that is no JSON is a failure too
        val gateway = signIn("502502")
        assertEquals(502, gateway.failed?.code())
        assertEquals(SubscriberWrapper.Res.NO, gateway.result)
    }
}
