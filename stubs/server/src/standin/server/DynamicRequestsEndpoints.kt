// A stand-in for the app's REST server (which can't be had here): the endpoints of the dynamic
// (v2) request form: a request type's settings in a property group, deleting a document uploaded for
// it, filing the request and reading it back. Each answer is computed from the store and the
// request.
package standin.server

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * The settings row (table requestSettings) of [requestType] in [propertyGroupId]; a later row
 * replaces an earlier one of the same pair. 404 when the type has none there.
 */
private fun settingsOf(store: Store, propertyGroupId: String?, requestType: String?): JsonObject =
    store.rows("requestSettings").lastOrNull {
        it.str("propertyGroupId") == propertyGroupId && it.str("requestType") == requestType
    } ?: throw HttpError(404, "No settings for $requestType in property group $propertyGroupId")

/**
 * RequestSettingsResponse: the form of the request type `requestType` in the property group
 * `propertyGroupId` (its pages, documents, terms, unit settings and facilities); the type must be
 * enabled in that group (table availableRequests) and the group must be one of the signed-in
 * contact's communities.
 */
fun getRequestSettings(c: Call): Reply {
    val me = c.me().str("id")
    val group = c.query["propertyGroupId"]?.ifBlank { null } ?: throw HttpError(400, "No property group")
    val type = c.query["requestType"]?.ifBlank { null } ?: throw HttpError(400, "No request type")
    checkAvailable(c.store, me, group, type)
    val settings = settingsOf(c.store, group, type).deepCopy()
    settings.remove("propertyGroupId")
    settings.remove("requestType")
    return Reply.data(settings)
}

/** 403 unless [type] is enabled in [group] and [group] is one of [me]'s communities. */
private fun checkAvailable(store: Store, me: String?, group: String, type: String) {
    if (group !in communitiesOf(store, me)) throw HttpError(403, "Property group $group is not yours")
    val enabled = store.rows("availableRequests").any { request ->
        request.str("requestType") == type && request.getAsJsonArray("availablePropertyGroups")?.any {
            val g = it.asJsonObject
            g.str("propertyGroupId") == group && g.get("enabled")?.asBoolean == true
        } == true
    }
    if (!enabled) throw HttpError(403, "$type requests are not available in property group $group")
}

/** RequestDocumentV2 of a documents row: documentId and id are the row's id. */
private fun documentView(row: JsonObject): JsonObject = obj(
    "documentId" to row.str("id"), "id" to row.str("id"), "refId" to row.str("refId"),
    "refType" to row.str("refType"), "url" to row.str("url"), "name" to row.str("name"),
    "type" to row.str("type"), "approvalStatus" to row.str("status"),
    "contentType" to row.str("name")?.substringAfterLast('.', "")?.lowercase()?.ifEmpty { null })

/**
 * Deletes a document the signed-in contact uploaded (v2/documents) and answers it as
 * RequestDocumentV2; 404 for an unknown id, 403 for another's document.
 */
fun deleteV2Document(c: Call): Reply {
    val id = c.param("id")
    val row = c.store.find("documents", id) ?: throw HttpError(404, "No document $id")
    if (row.str("refId") != c.me().str("id")) throw HttpError(403, "Document $id is not yours")
    c.store.table("documents").remove(row)
    return Reply.data(documentView(row))
}

/** The fields of a DynamicRequestDto's pages by fieldKey. */
private fun fieldValues(pages: JsonElement?): Map<String?, JsonElement?> =
    pages?.takeIf { it.isJsonArray }?.asJsonArray.orEmpty().flatMap { page ->
        page.asJsonObject.getAsJsonArray("sections").orEmpty().flatMap { section ->
            section.asJsonObject.getAsJsonArray("fields").orEmpty().map { it.asJsonObject }
        }
    }.associate { it.str("fieldKey") to it.get("value") }

private fun com.google.gson.JsonArray?.orEmpty(): List<JsonElement> = this?.toList() ?: emptyList()

/** The text of a field's value: a string, or an option's `value`; "false" counts as not given. */
private fun valueText(value: JsonElement?): String? = when {
    value == null || value.isJsonNull -> null
    value.isJsonObject -> value.asJsonObject.str("value")
    value.isJsonPrimitive -> value.asString
    else -> value.toString()
}?.takeUnless { it.isBlank() || it == "false" }

/**
 * DynamicRequestDto → SubmitRequestResponse ({requestId}): files a request of `requestType` in
 * `propertyGroupId` for the signed-in contact, checked against the type's settings there: every
 * required field given, numbers within their min and max, a document of each required type
 * (documents by documentId, which must be the contact's uploads), and the terms accepted when the
 * settings have terms. The request (table dynamicRequests) starts pending with the next
 * DR-<year>-<nnnn> number.
 */
fun submitV2Request(c: Call): Reply {
    val me = c.me().str("id")
    val body = c.body
    val group = body.str("propertyGroupId")?.ifBlank { null } ?: throw HttpError(400, "No property group")
    val type = body.str("requestType")?.ifBlank { null } ?: throw HttpError(400, "No request type")
    checkAvailable(c.store, me, group, type)
    val settings = settingsOf(c.store, group, type)

    val values = fieldValues(body.get("pages"))
    settings.getAsJsonArray("pages").orEmpty().flatMap { page ->
        page.asJsonObject.getAsJsonArray("sections").orEmpty().flatMap { section ->
            section.asJsonObject.getAsJsonArray("fields").orEmpty().map { it.asJsonObject }
        }
    }.forEach { field ->
        val text = valueText(values[field.str("fieldKey")])
        val label = field.str("label") ?: field.str("fieldKey")
        if (text == null) {
            if (field.get("required")?.asBoolean == true) throw HttpError(400, "$label is required")
        } else if (field.str("fieldType") == "number") {
            val number = text.toDoubleOrNull() ?: throw HttpError(400, "$label must be a number")
            field.str("min")?.toDouble()?.let { if (number < it) throw HttpError(400, "$label must be at least ${field.str("min")}") }
            field.str("max")?.toDouble()?.let { if (number > it) throw HttpError(400, "$label must be at most ${field.str("max")}") }
        }
    }

    val documents = body.getAsJsonArray("documents").orEmpty().map { it.asJsonObject.str("documentId") }
        .filterNotNull().distinct().map { id ->
            val row = c.store.find("documents", id) ?: throw HttpError(400, "No document $id")
            if (row.str("refId") != me) throw HttpError(403, "Document $id is not yours")
            row
        }
    settings.getAsJsonArray("documents").orEmpty().map { it.asJsonObject }
        .filter { it.get("required")?.asBoolean == true }
        .forEach { setting ->
            if (documents.none { it.str("type") == setting.str("documentType") })
                throw HttpError(400, "${setting.str("documentTypeLabel") ?: setting.str("documentType")} is required")
        }

    val accepted = body.get("termsAndConditionAccepted")?.takeUnless { it.isJsonNull }?.asBoolean == true
    val terms = settings.getAsJsonObject("termsAndConditions")?.str("body")
    if (!terms.isNullOrBlank() && !accepted) throw HttpError(400, "The terms and conditions must be accepted")

    val now = Date()
    val year = SimpleDateFormat("yyyy", Locale.ENGLISH).format(now)
    val number = c.store.rows("dynamicRequests").count { it.str("requestNumber")?.startsWith("DR-$year-") == true } + 1
    val id = c.store.newId("dyn-request")
    c.store.insert("dynamicRequests", obj(
        "id" to id, "contact" to me, "requestType" to type, "propertyGroupId" to group,
        "status" to "pending", "requestNumber" to "DR-$year-%04d".format(number), "remarks" to null,
        "createdOn" to SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH)
            .apply { timeZone = TimeZone.getTimeZone("UTC") }.format(now),
        "documents" to documents.map { documentView(it) }.toJsonArray(),
        "data" to obj("termsAndConditionAccepted" to accepted, "pages" to (body.get("pages") ?: com.google.gson.JsonArray()))))
    return Reply.data(obj("requestId" to id))
}

/** RequestResponseV2: one of the signed-in contact's dynamic requests; 404 for another's or none. */
fun getV2Request(c: Call): Reply {
    val id = c.param("id")
    val row = c.store.find("dynamicRequests", id)?.takeIf { it.str("contact") == c.me().str("id") }
        ?: throw HttpError(404, "No request $id")
    return Reply.data(row)
}
