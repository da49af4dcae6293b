// A stand-in for the app's REST server (which can't be had here): its in-memory store. The seed
// file holds one JSON array per table, each row shaped as the app's DTO reads it, plus link fields
// (`contact`, `community`, `building`, `refId`) that tie the rows together.
package standin.server

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.security.SecureRandom
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

class Store(seed: JsonObject) {
    /** Server-wide values: `updateAction` (normal, optional, force), `updateMessage`, `client`, `clientName`. */
    val settings: JsonObject = seed.getAsJsonObject("settings")?.deepCopy() ?: JsonObject()

    private val tables = HashMap<String, JsonArray>().apply {
        seed.entrySet().filter { it.value.isJsonArray }.forEach { put(it.key, it.value.asJsonArray.deepCopy()) }
    }

    /** Session tokens → contact id. */
    val tokens = ConcurrentHashMap<String, String>()

    /** One-time codes sent, the latest by e-mail (lower case); [codes] holds those not used yet. */
    val outbox = ConcurrentHashMap<String, String>()
    val codes = ConcurrentHashMap<String, String>()

    /** FCM tokens registered, by contact id. */
    val fcmTokens = ConcurrentHashMap<String, MutableSet<String>>()

    private val random = SecureRandom()

    fun table(name: String): JsonArray = tables.getOrPut(name) { JsonArray() }

    fun rows(name: String): List<JsonObject> = table(name).map { it.asJsonObject }

    fun find(name: String, id: String?, key: String = "id"): JsonObject? =
        rows(name).firstOrNull { it.str(key) == id && id != null }

    fun insert(name: String, row: JsonObject): JsonObject = row.also { table(name).add(it) }

    fun newId(prefix: String): String = "$prefix-${UUID.randomUUID().toString().take(8)}"

    fun contactsByEmail(email: String?): List<JsonObject> = rows("contacts").filter { c ->
        c.getAsJsonArray("emails")?.any { it.asJsonObject.str("email").equals(email?.trim(), true) } == true
    }

    /** Makes a fresh 6-digit code for [email], puts it in the outbox and prints it. */
    fun sendCode(email: String): String {
        val code = "%06d".format(random.nextInt(1_000_000))
        val key = email.trim().lowercase()
        codes[key] = code
        outbox[key] = code
        println("[REST stand-in] one-time code for $key: $code")
        return code
    }

    fun newToken(contactId: String): String =
        (UUID.randomUUID().toString() + UUID.randomUUID().toString()).replace("-", "").also { tokens[it] = contactId }
}

fun JsonObject.str(key: String): String? = get(key)?.takeUnless { it.isJsonNull }?.asString

/** A JSON object of the pairs given; values go through Gson. */
fun obj(vararg pairs: Pair<String, Any?>): JsonObject = JsonObject().apply {
    pairs.forEach { (k, v) -> add(k, if (v is JsonElement) v else gson.toJsonTree(v)) }
}

fun List<JsonElement>.toJsonArray(): JsonArray = JsonArray().also { a -> forEach { a.add(it) } }
