/*
 * Tests the sign-in view models directly against a small JDK HttpServer, not through the screens.
 * The server answers every path with the same JSON body, built from the mutable status field, so a
 * test sets status before each call. repository() points the app's base URL system property at a
 * port and builds a DataRepository over a fresh in-memory Room database. A port bound and then
 * released stands in for no connection. answer() idles the main looper with real pauses until the
 * view model's LiveData leaves a pending value, then returns it without consuming the Event.
 */
package com.calsavia.socienta

import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.calsavia.socienta.data.local.LocalDatabase
import com.calsavia.socienta.data.local.repository.LocalRepository
import com.calsavia.socienta.data.remote.controller.Resource
import com.calsavia.socienta.data.remote.controller.ServiceGenerator
import com.calsavia.socienta.data.repository.DataRepository
import com.calsavia.socienta.data.repository.RemoteRepository
import com.calsavia.socienta.model.Event
import com.calsavia.socienta.model.LoginModel
import com.calsavia.socienta.presentation.auth.login.LoginViewModel
import com.calsavia.socienta.presentation.auth.login.provider.LogInConnectionMessage
import com.calsavia.socienta.presentation.auth.login.provider.LogInValidationMessage
import com.calsavia.socienta.presentation.auth.verify.VerificationViewModel
import com.calsavia.socienta.utils.PreferenceManager
import com.google.gson.Gson
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ServerSocket
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The rules the sign-in rests on: which e-mails the sign-in screen accepts, and how sending and
 * verifying the one-time code answer a 404, a 401, another error status and a failed connection
 * (a small HTTP server answering the status chosen; a closed port).
 */
@RunWith(RobolectricTestRunner::class)
class AuthRulesTest {
    /**
     * Read by the handler on each request, so changing it between calls changes the next answer.
     */
    private var status = 200
    /**
     * Port 0 on loopback lets the system pick a free port, read later from server.address.port.
     */
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
        // Every path gets the same JSON body; for status 404 it is {"code":404,"message":"message
        // 404","error":"error 404"}.
        createContext("/") { exchange ->
            val body = """{"code":$status,"message":"message $status","error":"error $status"}""".toByteArray()
            // The exact body length is sent, so the response has a fixed length rather than
            // chunks.
            exchange.sendResponseHeaders(status, body.size.toLong())
            // Closing the body ends the exchange; otherwise the client would keep waiting.
            exchange.responseBody.use { it.write(body) }
        }
        // Started when the test instance is built, and stopped in tearDown.
        start()
    }

    @Before
    fun setUp() {
        // No token or login from an earlier test is left for the view models to pick up.
        PreferenceManager.getInstance().clearAll()
    }

    @After
    fun tearDown() {
        // Stops at once, with no grace delay for open exchanges.
        server.stop(0)
        // Clears the base URL so a later test that does not set it does not point at this server.
        System.clearProperty("socienta.baseUrl")
    }

    /**
     * The property is set first, then the ServiceGenerator is built, so this repository's requests
     * go to [port].
     */
    private fun repository(port: Int = server.address.port): DataRepository {
        System.setProperty("socienta.baseUrl", "http://127.0.0.1:$port/")
        // A new in-memory database per repository, with main-thread queries allowed because the
        // view models run on Dispatchers.Main.
        val dao = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), LocalDatabase::class.java)
            .allowMainThreadQueries().build().dynamicRequestDao()
        return DataRepository(RemoteRepository(ServiceGenerator(), Gson()), LocalRepository(dao))
    }

    /**
     * Binds a free port and releases it at once, so connections to it are normally refused.
     */
    private fun closedPort() = ServerSocket(0).use { it.localPort }

    /** The view model's answer once [pending] no longer holds for it. */
    private fun <T> answer(live: MutableLiveData<Event<T>>, pending: (T?) -> Boolean): T? {
        // After 10 seconds the loop gives up and returns whatever value is held, so the test's
        // assertion fails instead of hanging.
        val end = System.currentTimeMillis() + 10_000
        // peekContent() reads the Event without marking it handled, so the same value can be read
        // again.
        while (pending(live.value?.peekContent()) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return live.value?.peekContent()
    }

    @Test
    fun emailValidation() {
        // A port with no server behind it, so a well-formed e-mail can be checked to have reached
        // the sending step without any real answer.
        val vm = LoginViewModel(repository(closedPort()), Dispatchers.Main)
        // Returns the validation message if there is one, otherwise the connection message.
        fun check(email: String): Any? {
            // Both are reset so that a value left by the previous e-mail cannot be read as this
            // one's answer.
            vm.validationResponse.value = null
            vm.response.value = null
            // Read at once after the call, so validation here is settled before any network answer
            // comes back.
            vm.sendVerification(LoginModel(email, ""))
            return vm.validationResponse.value?.peekContent() ?: vm.response.value?.peekContent()
        }
        // A string of only spaces is rejected the same way as an empty one.
        for (empty in listOf("", "   ")) assertEquals(empty, LogInValidationMessage.EMPTY_EMAIL, check(empty))
        // Each case lacks one part: the @, the local part, a dot in the domain, or a valid domain
        // label, or it has a space or a double dot.
        for (bad in listOf("resident", "resident@", "@example.com", "resident@example", "resi dent@example.com",
                "resident@example..com", "resident@-example.com")) {
            assertEquals(bad, LogInValidationMessage.INVALID_EMAIL, check(bad))
        }
        // A well-formed e-mail goes to the server.
        for (good in listOf("resident@example.com", "first.last+tag@mail.example.ae", "a_b-c%d@x1.co")) {
            // WAITING means validation passed and sending has begun, shown here for plus, percent,
            // underscore and subdomain addresses.
            assertEquals(good, LogInConnectionMessage.WAITING, check(good))
        }
    }

    @Test
    fun sendingTheCodeAnswersEachErrorWithItsMessage() {
        // One view model serves all statuses, so each answer is the one that replaced WAITING
        // after that call.
        val vm = LoginViewModel(repository(), Dispatchers.Main)
        // Each status maps to its own message: 404 means no such e-mail, 401 means not verified,
        // and any other status gives the general error.
        val expected = mapOf(404 to LogInConnectionMessage.EMAIL_IS_NOT_EXIST,
            401 to LogInConnectionMessage.NOT_VERIFIED, 500 to LogInConnectionMessage.UNKNOWN_ERROR)
        for ((code, message) in expected) {
            // Set before the call, because the handler reads it when the request arrives.
            status = code
            vm.sendVerification(LoginModel("resident@example.com", ""))
            assertEquals("status $code", message, answer(vm.response) { it == LogInConnectionMessage.WAITING })
        }
        // A new view model on the unused port, so its only outcome is a failed connection.
        val offline = LoginViewModel(repository(closedPort()), Dispatchers.Main)
        offline.sendVerification(LoginModel("resident@example.com", ""))
        assertEquals(LogInConnectionMessage.CONNECTION_ERROR, answer(offline.response) { it == LogInConnectionMessage.WAITING })
    }

    @Test
    fun verifyingTheCodeHandsEachErrorToTheScreen() {
        // Verification passes the error on as data instead of mapping it to a message.
        val vm = VerificationViewModel(repository(), Dispatchers.Main)
        for (code in listOf(404, 401, 500)) {
            status = code
            vm.login(LoginModel("resident@example.com", "123456"))
            // Waits while the LiveData holds Loading.
            val error = answer(vm.mutableLiveData) { it is Resource.Loading }
            assertTrue("status $code: $error", error is Resource.DataError<*>)
            // The error's response carries the status and the server's message, so the screen can
            // show it.
            val manager = (error as Resource.DataError<*>).response
            assertEquals(code, manager.code)
            // The message comes from the body's "message" field, not its "error" field.
            assertEquals("message $code", manager.message)
        }
        val offline = VerificationViewModel(repository(closedPort()), Dispatchers.Main)
        offline.login(LoginModel("resident@example.com", "123456"))
        val failed = answer(offline.mutableLiveData) { it is Resource.Loading }
        // With no server, the failure is an Exception resource holding a non-blank string.
        assertTrue("$failed", failed is Resource.Exception<*> && (failed.response as String).isNotBlank())
    }
}
