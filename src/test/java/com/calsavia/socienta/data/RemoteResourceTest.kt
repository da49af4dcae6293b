/*
 * Tests how DataRepository turns HTTP outcomes into Resource variants by pointing the remote chain
 * at a local JDK HTTP server. Each test sets the socienta.baseUrl system property to that server's
 * port, builds the repository chain, makes one call and checks the Resource subtype. The server
 * records every request it sees in seen. tearDown stops the server and clears the property so no
 * later test inherits the base URL.
 */
package com.calsavia.socienta.data

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.calsavia.socienta.data.local.LocalDatabase
import com.calsavia.socienta.data.local.repository.LocalRepository
import com.calsavia.socienta.data.remote.controller.Resource
import com.calsavia.socienta.data.remote.controller.ServiceGenerator
import com.calsavia.socienta.data.remote.requests.LoginRequest
import com.calsavia.socienta.data.repository.DataRepository
import com.calsavia.socienta.data.repository.RemoteRepository
import com.calsavia.socienta.utils.PreferenceManager
import com.google.gson.Gson
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.ServerSocket
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The Resource mapping that every REST call rests on, through DataRepository → RemoteRepository →
 * IAuthService → ServiceGenerator against a local HTTP server.
 */
@RunWith(RobolectricTestRunner::class)
class RemoteResourceTest {
    /**
     * Stays null in the refused-connection test, which never starts a server; tearDown only stops
     * one that exists.
     */
    private var server: HttpServer? = null
    /**
     * Each entry is "METHOD path Authorization", with "null" when the header is absent.
     */
    private val seen = mutableListOf<String>()

    private fun serve(status: Int, body: String): DataRepository {
        // Port 0 lets the system choose a free port, read back below once the server is bound.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/") { exchange ->
                seen += "${exchange.requestMethod} ${exchange.requestURI.path} ${exchange.requestHeaders.getFirst("Authorization")}"
                val bytes = body.toByteArray()
                // The declared length is the byte count of the encoded body, not its character
                // count.
                exchange.sendResponseHeaders(status, bytes.size.toLong())
                exchange.responseBody.use { it.write(bytes) }
            }
            start()
        }
        return repository(server!!.address.port)
    }

    private fun repository(port: Int): DataRepository {
        // Set before the repository chain is built, so the chain is created with this server's
        // address.
        System.setProperty("socienta.baseUrl", "http://127.0.0.1:$port/")
        // DataRepository also needs a LocalRepository, so each call gets its own fresh in-memory
        // database.
        val dao = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), LocalDatabase::class.java)
            .allowMainThreadQueries().build().dynamicRequestDao()
        return DataRepository(RemoteRepository(ServiceGenerator(), Gson()), LocalRepository(dao))
    }

    @After
    fun tearDown() {
        server?.stop(0)
        System.clearProperty("socienta.baseUrl")
    }

    @Test
    fun successUnwrapsTheDataFieldAndSendsTheStoredToken() {
        // The token stored here is expected to arrive as "Bearer t-1" in the Authorization header.
        PreferenceManager.getInstance().putString("TOKEN", "t-1")
        val repo = serve(200, """{"data":{"jwt":"jwt-9","contact":{"id":"c-1","name":"Ann"}}}""")

        val result = runBlocking { repo.login(LoginRequest("ann@example.com", "123456")) }

        assertTrue(result is Resource.Success)
        assertEquals("jwt-9", (result as Resource.Success).response.jwt)
        assertEquals("c-1", result.response.contact?.id)
        // Exactly one request, a POST to /auth/login carrying the stored token.
        assertEquals(listOf("POST /auth/login Bearer t-1"), seen)
    }

    @Test
    fun non2xxAnswerBecomesDataErrorWithTheParsedErrorManager() {
        val repo = serve(404, """{"code":404,"message":"No contact for this e-mail","error":"Not Found"}""")

        val result = runBlocking { repo.getContactsByEmail("nobody@example.com") }

        assertTrue(result is Resource.DataError)
        val error = (result as Resource.DataError).response
        assertEquals(404, error.code)
        assertEquals("No contact for this e-mail", error.message)
    }

    @Test
    fun refusedConnectionBecomesException() {
        // The socket is closed as soon as its port is read, so nothing listens there and the call
        // is refused.
        val port = ServerSocket(0).use { it.localPort }

        val result = runBlocking { repository(port).login(LoginRequest("ann@example.com", "123456")) }

        assertTrue(result is Resource.Exception)
        // Only non-empty is checked, since the wording comes from the network stack.
        assertTrue((result as Resource.Exception).response.isNotEmpty())
    }
}
