// A stand-in for the app's REST server (which can't be had here): the endpoints that the app's
// start and sign-in call (update check, one-time code, contacts, units, communities, documents,
// FCM tokens, notifications). Each answer is computed from the store and the request.
package standin.server

import com.google.gson.JsonArray
import com.google.gson.JsonObject

/** CheckUpdateAppResponse: the store's update action (normal unless set otherwise). */
fun checkUpdateApp(c: Call) = Reply.data(obj(
    "action" to (c.store.settings.str("updateAction") ?: "normal"),
    "message" to c.store.settings.str("updateMessage")))

/** VerifyRequest: sends a fresh one-time code to a known e-mail; 404 for an unknown one. */
fun verify(c: Call): Reply {
    val email = c.body.str("email")?.trim().orEmpty()
    if (c.store.contactsByEmail(email).isEmpty()) throw HttpError(404, "No account uses the e-mail $email")
    c.store.sendCode(email)
    return Reply.empty()
}

/** LoginRequest (password = the one-time code): LoginResponse with a fresh token; 401 for a wrong code. */
fun login(c: Call): Reply {
    val email = c.body.str("email")?.trim()?.lowercase().orEmpty()
    val code = c.body.str("password")?.trim()
    if (code.isNullOrEmpty() || c.store.codes[email] != code) throw HttpError(401, "Wrong or expired one-time code")
    c.store.codes.remove(email)
    val contact = c.store.contactsByEmail(email).first()
    return Reply.data(obj("jwt" to c.store.newToken(contact.str("id")!!), "contact" to contact))
}

/** Google's ID tokens can't be checked here (the sign-in service is not rebuilt). */
fun loginWithGoogle(c: Call): Reply = throw HttpError(401, "Google sign-in is not available")

fun contact(c: Call, id: String?): JsonObject = c.store.find("contacts", id) ?: throw HttpError(404, "No contact $id")

/** ExpoContactResponse of the contact id. */
fun getContact(c: Call) = Reply.data(contact(c, c.param("id")))

/** ContactM list of the contacts with the e-mail of query `email`. */
fun getContactsByEmail(c: Call) = Reply.data(c.store.contactsByEmail(c.query["email"]))

/**
 * ContactRequest: names the contact of the e-mail (a new contact when the e-mail has none) and
 * ends its first visit. Answers ContactResponse.
 */
fun createContact(c: Call): Reply {
    val email = c.body.str("email")?.trim().orEmpty()
    val row = c.store.contactsByEmail(email).firstOrNull() ?: c.store.insert("contacts", obj(
        "id" to c.store.newId("contact"),
        "client" to c.store.settings.str("client"),
        "clientName" to c.store.settings.str("clientName"),
        "emails" to listOf(obj("email" to email, "isDefault" to true))))
    row.addProperty("name", c.body.str("firstName"))
    row.addProperty("surname", c.body.str("lastName"))
    row.addProperty("isFirstVisit", false)
    return Reply.data(obj("id" to row.str("id"), "name" to row.str("name"), "surname" to row.str("surname")))
}

/** ExpoContactResponse (id in the body): stores its non-null fields, answers the contact. */
fun editContact(c: Call): Reply {
    val row = contact(c, c.body.str("id") ?: c.me().str("id"))
    c.body.entrySet().filter { !it.value.isJsonNull }.forEach { row.add(it.key, it.value) }
    return Reply.data(row)
}

/** The contact's units (links of table contactUnits), each as UnitResponse. */
fun fetchUnits(c: Call) = Reply.data(c.store.rows("contactUnits").filter { it.str("contact") == c.param("id") }
    .mapNotNull { link ->
        val unit = c.store.find("units", link.str("unit")) ?: return@mapNotNull null
        val community = c.store.find("communities", unit.str("community"))
        link.deepCopy().apply {
            addProperty("name", unit.str("name"))
            addProperty("unitName", unit.str("name"))
            addProperty("unitType", unit.str("unitType"))
            addProperty("community", unit.str("community"))
            addProperty("communityName", community?.str("name"))
            add("communityVM", community)
            if (link.str("contractType") == "landlord") addProperty("landlord", link.str("contact"))
        }
    })

/** The units of these contacts grouped by community, as MyUnitsResponse. */
fun myUnits(store: Store, contactIds: Set<String?>): List<JsonObject> {
    val groups = LinkedHashMap<String, JsonObject>()
    for (link in store.rows("contactUnits").filter { it.str("contact") in contactIds }) {
        val unit = store.find("units", link.str("unit")) ?: continue
        val community = store.find("communities", unit.str("community")) ?: continue
        val group = groups.getOrPut(community.str("id")!!) {
            obj("community" to community.str("id"), "name" to community.str("name"),
                "clientId" to community.str("client"), "phoneNumber" to community.str("phoneNumber"),
                "communityVM" to community, "units" to JsonArray())
        }
        group.getAsJsonArray("units").add(obj(
            "id" to unit.str("id"), "name" to unit.str("name"), "building" to unit.str("building"),
            "community" to community.str("id"), "communityName" to community.str("name"),
            "costCenter" to unit.str("costCenter"),
            "isLandLord" to (link.str("contractType") == "landlord"),
            "isLeasing" to (link.str("contractType") == "tenant"),
            "closingBalance" to link.str("closingBalance")?.toDoubleOrNull()))
    }
    return groups.values.toList()
}

/** MyUnitsResponse list; the path carries an e-mail (all its contacts) or a contact id. */
fun fetchMyUnits(c: Call): Reply {
    val id = c.param("id")
    val contacts = if ('@' in id) c.store.contactsByEmail(id) else listOfNotNull(c.store.find("contacts", id))
    return Reply.data(myUnits(c.store, contacts.map { it.str("id") }.toSet()))
}

/** Units of every contact with the signed-in contact's e-mails, grouped by community. */
fun getUnitsByEmail(c: Call): Reply {
    val emails = c.me().getAsJsonArray("emails")?.map { it.asJsonObject.str("email") }.orEmpty()
    val ids = emails.flatMap { c.store.contactsByEmail(it) }.map { it.str("id") }.toSet()
    return Reply.data(myUnits(c.store, ids))
}

/** The units of a community as model.Unit (building = the building's id). */
fun getAllUnitsByCommunityId(c: Call): Reply {
    val community = c.store.find("communities", c.param("id")) ?: throw HttpError(404, "No community ${c.param("id")}")
    return Reply.data(c.store.rows("units").filter { it.str("community") == community.str("id") }.map {
        obj("id" to it.str("id"), "number" to it.str("name"), "name" to it.str("name"),
            "building" to it.str("building"), "project" to community.str("name"),
            "communityName" to community.str("name"), "approvedByManagement" to true,
            "approvedByProperty" to true, "communityId" to community.str("id"))
    })
}

fun getAllCommunities(c: Call) = Reply.data(c.store.table("communities"))

/** Each building as a PropertiesResponse with its community. */
fun getAllProperties(c: Call) = Reply.data(c.store.rows("buildings").map { b ->
    val community = c.store.find("communities", b.str("community"))
    b.deepCopy().apply {
        remove("community")
        add("communityM", community)
        addProperty("community_name", community?.str("name"))
        addProperty("clientName", c.store.settings.str("clientName"))
    }
})

/** Ids of the communities the signed-in contact has units in. */
fun getMyCommunities(c: Call): Reply {
    val me = c.me().str("id")
    return Reply.data(c.store.rows("contactUnits").filter { it.str("contact") == me }
        .mapNotNull { c.store.find("units", it.str("unit"))?.str("community") }.distinct())
}

/** MyDocumentsResponse: the signed-in contact's documents. */
fun myDocs(c: Call): Reply {
    val me = c.me().str("id")
    return Reply.data(obj("documents" to c.store.rows("documents").filter { it.str("refId") == me }))
}

/** DocTemplate: the documents that match its non-empty refId, refType and type (refId defaults to the caller). */
fun searchDocs(c: Call): Reply {
    val filter = mapOf("refId" to (c.body.str("refId")?.ifEmpty { null } ?: c.meOrNull()?.str("id")),
        "refType" to c.body.str("refType"), "type" to c.body.str("type"))
        .filterValues { !it.isNullOrEmpty() }
    return Reply.data(c.store.rows("documents").filter { d -> filter.all { (k, v) -> d.str(k) == v } })
}

/** PostFCMRequest: keeps the token for the signed-in contact; PostFCMResponse has no fields. */
fun registerFCM(c: Call): Reply {
    val token = c.body.str("token") ?: throw HttpError(400, "No token")
    c.store.fcmTokens.getOrPut(c.me().str("id")!!) { LinkedHashSet() }.add(token)
    return Reply.data(JsonObject())
}

fun unregisterFCM(c: Call): Reply {
    c.store.fcmTokens[c.me().str("id")]?.remove(c.body.str("token"))
    return Reply.data(JsonObject())
}

fun myNotifications(c: Call): List<JsonObject> {
    val me = c.me().str("id")
    return c.store.rows("notifications").filter { it.str("contact") == me }
}

fun getNotifications(c: Call) = Reply.data(myNotifications(c))

/** NotificationCountResponse: the signed-in contact's notifications not opened yet. */
fun notificationsCount(c: Call) = Reply.data(obj("count" to myNotifications(c).count { it.str("status") != "opened" }))
