// A stand-in for the app's REST server (which can't be had here): the JDK's HTTP server on
// 127.0.0.1 with an in-memory store seeded from stubs/server/seed.json. Each endpoint is a row of
// `routes` (verb and path as IAuthService declares them) and a handler that computes its answer
// from the store and the request.
package standin.server

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder

val gson: Gson = GsonBuilder().serializeNulls().create()

/** One endpoint: verb, path with `{name}` segments, handler. */
class Route(val method: String, val path: String, val handler: (Call) -> Reply) {
    private val segments = path.split('/')

    /** The path parameters when [method] and [parts] fit this route, else null. */
    fun match(method: String, parts: List<String>): Map<String, String>? {
        if (method != this.method || parts.size != segments.size) return null
        val params = HashMap<String, String>()
        for ((s, p) in segments.zip(parts)) {
            if (s.startsWith("{")) params[s.trim('{', '}')] = p else if (s != p) return null
        }
        return params
    }
}

/** The endpoints served, by verb and path (base URL + path, as in IAuthService). */
val routes = listOf(
    Route("POST", "app/check-update", ::checkUpdateApp),
    Route("POST", "auth/verify", ::verify),
    Route("POST", "auth/login", ::login),
    Route("POST", "auth/login/google", ::loginWithGoogle),
    Route("GET", "contacts/{id}", ::getContact),
    Route("GET", "contacts", ::getContactsByEmail),
    Route("POST", "contacts", ::createContact),
    Route("PUT", "contacts", ::editContact),
    Route("GET", "units/contact/{id}", ::fetchUnits),
    Route("GET", "units/my/{id}", ::fetchMyUnits),
    Route("GET", "me/units/by-email", ::getUnitsByEmail),
    Route("GET", "units/community/{id}", ::getAllUnitsByCommunityId),
    Route("GET", "communities", ::getAllCommunities),
    Route("GET", "properties", ::getAllProperties),
    Route("GET", "me/communities", ::getMyCommunities),
    Route("GET", "me/documents", ::myDocs),
    Route("POST", "documents/search", ::searchDocs),
    Route("POST", "me/fcm", ::registerFCM),
    Route("POST", "me/fcm/unregister", ::unregisterFCM),
    Route("GET", "me/notifications", ::getNotifications),
    Route("GET", "me/notifications/count", ::notificationsCount),
    Route("GET", "me/announcements", ::getCustomerAnnouncements),
    Route("GET", "me/events", ::getEventsCalenderListByCommunity),
    Route("POST", "events/bookings", ::postEventCalendarBooking),
    Route("POST", "statements/soa", ::downloadSOAPdf),
    Route("POST", "statements/consolidated", ::downloadConsolidateStatementPdfFile),
    Route("GET", "v2/requests", ::getMyRequests),
    Route("POST", "events/bookings/cancel", ::cancelEventCalendarBooking),
    Route("GET", "events/{id}/ticket", ::downloadEventCalenderTicket),
    Route("GET", "v2/available-requests", ::getAvailableRequests),
    Route("GET", "maintenance/categories", ::getMaintenanceCategories),
    Route("GET", "work-permits/types", ::getWorkPermitTypes),
    Route("GET", "request-documents", ::getRequestDocumentTypes),
    Route("GET", "communities/{id}/terms", ::getTermsByCommunity),
    Route("POST", "files", ::uploadRequestFiles),
    Route("GET", "files/{id}", ::getUploadedFile),
    Route("DELETE", "documents", ::deleteDocumentByRef),
    Route("POST", "requests", ::postClassicRequest),
    Route("GET", "requests/{id}", ::getClassicRequest),
    Route("PUT", "requests/{id}", ::editClassicRequest),
    Route("DELETE", "requests/{id}", ::deleteClassicRequest),
    Route("GET", "requests/{id}/pdf", ::downloadRequestPdf),
    Route("GET", "lost-found/{id}/requests/{requestId}/comments", ::getRefComments),
    Route("POST", "requests/comments", ::postRefComment),
    Route("DELETE", "contacts/{id}", ::deleteContact),
    Route("POST", "v2/documents", ::uploadDocument),
    Route("GET", "me/important-info", ::getImportantInfoByCommunity),
    Route("POST", "payments/issuers", ::getIssuers),
    Route("POST", "payments/mobile", ::createPaymentForMobile),
    Route("POST", "payments/sdk-token", ::getSDKTokenForMobile),
    Route("GET", "v2/request-settings", ::getRequestSettings),
    Route("DELETE", "v2/documents/{id}", ::deleteV2Document),
    Route("POST", "v2/requests", ::submitV2Request),
    Route("GET", "v2/requests/{id}", ::getV2Request),
    Route("GET", "contact", ::getContactByEmail),
    Route("DELETE", "documents/{id}", ::deleteDocumentById),
    Route("GET", "communities/{id}", ::getCommunityById),
    Route("GET", "countries", ::getAllCountries),
    Route("GET", "communities/{id}/facilities", ::getCommunityFacilities),
    Route("GET", "buildings/{id}/facilities", ::getBuildingFacilities),
    Route("GET", "facilities/{id}/dates", ::getFacilityDates),
    Route("GET", "facilities/{id}/hours", ::getFacilityHours),
    Route("POST", "requests/booking", ::postBookingRequest),
    Route("POST", "files/short-term", ::attachShortTermFiles),
    Route("GET", "lost-found/categories", ::getLostFoundCategories),
    Route("POST", "lost-found", ::postLostFound),
    Route("PUT", "lost-found", ::updateLostFound),
    Route("POST", "lost-found/search", ::searchLostFound),
    Route("PUT", "lost-found/status", ::changeLostFoundStatus),
    Route("GET", "lost-found/{id}", ::getLostFoundItem),
    Route("GET", "leases/{id}/payment-schedule", ::getPaymentSchedule),
)

/** An answer that ends a call with an HTTP status and the ErrorManager body `{code, message, error}`. */
class HttpError(val code: Int, message: String) : RuntimeException(message)

/** An HTTP answer: status, body (none when null) and its content type. */
class Reply(val status: Int, val body: ByteArray?, val contentType: String = "application/json; charset=utf-8") {
    companion object {
        fun json(status: Int, value: JsonElement) = Reply(status, gson.toJson(value).toByteArray())

        /** The `{"data": …}` envelope that RemoteRepository reads as ResponseWrapper. */
        fun data(value: Any?) = json(200, JsonObject().apply { add("data", gson.toJsonTree(value)) })

        fun empty() = Reply(200, null)

        fun error(code: Int, message: String?) = json(code, obj(
            "code" to code, "message" to message, "error" to (reasons[code] ?: "Error")))

        private val reasons = mapOf(400 to "Bad Request", 401 to "Unauthorized", 403 to "Forbidden",
            404 to "Not Found", 409 to "Conflict", 500 to "Internal Server Error")
    }
}

/** One request: its path parameters, query, JSON body and the store. */
class Call(val exchange: HttpExchange, val params: Map<String, String>, val store: Store) {
    val query: Map<String, String> = (exchange.requestURI.rawQuery ?: "").split('&')
        .filter { it.isNotEmpty() }
        .associate { it.substringBefore('=').decoded() to it.substringAfter('=', "").decoded() }

    val json: JsonElement by lazy {
        val text = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
        if (text.isBlank()) JsonObject() else JsonParser.parseString(text)
    }

    val body: JsonObject get() = json.asJsonObject

    fun param(name: String): String = params[name] ?: ""

    /** The contact whose token the `Authorization: Bearer` header carries, or null. */
    fun meOrNull(): JsonObject? =
        exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")?.trim()
            ?.let { store.tokens[it] }?.let { store.find("contacts", it) }

    /** The signed-in contact; 401 without a known token. */
    fun me(): JsonObject = meOrNull() ?: throw HttpError(401, "Not signed in")
}

fun String.decoded(): String = URLDecoder.decode(replace("+", "%2B"), Charsets.UTF_8)

/** The stand-in server; tests start it on a free port and read the one-time codes from [outbox]. */
class StandInServer(seedPath: String = "stubs/server/seed.json") {
    val store = Store(JsonParser.parseString(File(seedPath).readText()).asJsonObject)

    /** The one-time codes sent, the latest by e-mail (lower case). */
    val outbox: Map<String, String> get() = store.outbox

    private var server: HttpServer? = null

    val port: Int get() = server?.address?.port ?: -1

    fun start(port: Int = 0): StandInServer {
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0).apply {
            createContext("/") { handle(it) }
            start()
        }
        return this
    }

    fun stop() {
        server?.stop(0)
        server = null
    }

    private fun handle(exchange: HttpExchange) {
        val reply = try {
            val parts = exchange.requestURI.rawPath.trim('/').split('/').map { it.decoded() }
            val method = exchange.requestMethod
            // A route with fewer path parameters wins (a literal segment beats a `{name}` one).
            val (route, params) = routes.mapNotNull { r -> r.match(method, parts)?.let { r to it } }
                .minByOrNull { it.second.size }
                ?: throw HttpError(404, "No endpoint $method /${parts.joinToString("/")}")
            synchronized(store) { route.handler(Call(exchange, params, store)) }
        } catch (e: HttpError) {
            Reply.error(e.code, e.message)
        } catch (e: Exception) {
            Reply.error(500, e.toString())
        }
        try {
            if (reply.body == null) {
                exchange.sendResponseHeaders(reply.status, -1)
            } else {
                exchange.responseHeaders.set("Content-Type", reply.contentType)
                exchange.sendResponseHeaders(reply.status, reply.body.size.toLong())
                exchange.responseBody.write(reply.body)
            }
        } finally {
            exchange.close()
        }
    }
}

/** Starts the stand-in on the port given (default 8085) and keeps it running. */
fun main(args: Array<String>) {
    val server = StandInServer(args.getOrNull(1) ?: "stubs/server/seed.json")
        .start(args.getOrNull(0)?.toInt() ?: 8085)
    println("REST stand-in listening on http://127.0.0.1:${server.port}/")
    Thread.currentThread().join()
}
