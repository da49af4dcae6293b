// A stand-in for the app's REST server (which can't be had here): the endpoints of the classic
// request screens (maintenance and general requests): the maintenance categories, the document
// types and terms a request asks for, the files attached to it (uploaded as multipart, stored with
// their bytes in memory), the request itself (post, read, edit, delete, PDF) and the comments on
// it, and the types of work of a work permit. Each answer is computed from the store and the
// request.
package standin.server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.Year
import java.util.Locale
import java.util.TimeZone
import java.util.WeakHashMap

/** MaintenanceCategory list (table maintenanceCategories), each with its subcategories. */
fun getMaintenanceCategories(c: Call) = Reply.data(c.store.table("maintenanceCategories"))

/** WorkPermitTypeResponse list (table workPermitTypes). */
fun getWorkPermitTypes(c: Call) = Reply.data(c.store.table("workPermitTypes"))

/**
 * RequestDocument list: the document types (table requestDocuments) a request of a type asks for
 * in a community. IAuthService names the query parameters page (the community id) and size (the
 * request type); a row without community holds for every community.
 */
fun getRequestDocumentTypes(c: Call): Reply {
    val community = c.query["page"].orEmpty()
    val type = c.query["size"].orEmpty()
    return Reply.data(c.store.rows("requestDocuments").filter {
        it.str("requestType") == type && (it.str("community") == null || it.str("community") == community)
    })
}

/** TermsByCommunitiesResponse: the terms (table requestTerms) of a request type in the community; body null when none. */
fun getTermsByCommunity(c: Call): Reply {
    val terms = c.store.rows("requestTerms")
        .firstOrNull { it.str("community") == c.param("id") && it.str("type") == c.query["type"] }
    return Reply.data(obj("body" to terms?.str("body")))
}

/** The bytes of the uploaded files by document id, per store. */
internal val fileBytes = WeakHashMap<Store, MutableMap<String, ByteArray>>()

/** Drops the bytes of the uploaded file [id] (its document was deleted). */
fun forgetUploadedFile(store: Store, id: String?) {
    fileBytes[store]?.remove(id)
}

/** One part of a multipart body: its form name, file name (null for a plain field) and bytes. */
private class Part(val name: String, val fileName: String?, val bytes: ByteArray)

/** The parts of a multipart/form-data body. */
private fun multipart(c: Call): List<Part> {
    val type = c.exchange.requestHeaders.getFirst("Content-Type").orEmpty()
    val boundary = type.substringAfter("boundary=", "").trim('"').ifEmpty { throw HttpError(400, "Not a multipart body") }
    // ISO-8859-1 keeps every byte as one char, so the file bytes come back unchanged.
    val text = c.exchange.requestBody.readBytes().toString(Charsets.ISO_8859_1)
    return text.split("--$boundary").drop(1).filter { !it.startsWith("--") }.mapNotNull { chunk ->
        val head = chunk.substringBefore("\r\n\r\n")
        val body = chunk.substringAfter("\r\n\r\n", "").removeSuffix("\r\n")
        val disposition = head.lines().firstOrNull { it.startsWith("Content-Disposition", true) } ?: return@mapNotNull null
        val name = Regex("""\bname="([^"]*)"""").find(disposition)?.groupValues?.get(1) ?: return@mapNotNull null
        val fileName = Regex("""filename="([^"]*)"""").find(disposition)?.groupValues?.get(1)
        Part(name, fileName, body.toByteArray(Charsets.ISO_8859_1))
    }
}

/**
 * Multipart upload: each file part becomes a document (table documents) of the form fields'
 * type, refType and refId (refId defaults to the caller), its url the address GET files/{id}
 * serves it from. Answers the UploadFileResponse list, in the order of the file parts.
 */
fun uploadRequestFiles(c: Call): Reply {
    val me = c.me().str("id")
    val parts = multipart(c)
    val fields = parts.filter { it.fileName == null }.associate { it.name to it.bytes.toString(Charsets.UTF_8) }
    val files = parts.filter { it.fileName != null }
    if (files.isEmpty()) throw HttpError(400, "No file")
    val host = c.exchange.requestHeaders.getFirst("Host") ?: "127.0.0.1"
    val stored = fileBytes.getOrPut(c.store) { HashMap() }
    return Reply.data(files.map { file ->
        val id = c.store.newId("doc")
        stored[id] = file.bytes
        c.store.insert("documents", obj(
            "id" to id, "refId" to (fields["refId"]?.ifBlank { null } ?: me), "refType" to (fields["refType"] ?: "contact"),
            "type" to fields["type"], "name" to file.fileName, "url" to "http://$host/files/$id",
            "status" to "pending", "isRequired" to false, "contact" to me))
    })
}

/** The bytes of an uploaded file, typed by its name. */
fun getUploadedFile(c: Call): Reply {
    val bytes = fileBytes[c.store]?.get(c.param("id")) ?: throw HttpError(404, "No file ${c.param("id")}")
    val name = c.store.find("documents", c.param("id"))?.str("name").orEmpty().lowercase()
    val type = when {
        name.endsWith(".pdf") -> "application/pdf"
        name.endsWith(".png") -> "image/png"
        name.endsWith(".jpg") || name.endsWith(".jpeg") -> "image/jpeg"
        else -> "application/octet-stream"
    }
    return Reply(200, bytes, type)
}

/**
 * Deletes the document `origin` attached to (`ref`, `docType`): IAuthService names the query
 * parameters origin (the document id), ref (its refType) and docType (its refId). Answers the
 * documents left on that reference.
 */
fun deleteDocumentByRef(c: Call): Reply {
    val id = c.query["origin"]
    val refType = c.query["ref"]
    val refId = c.query["docType"]
    val doc = c.store.rows("documents").firstOrNull { it.str("id") == id && it.str("refType") == refType && it.str("refId") == refId }
        ?: throw HttpError(404, "No document $id on $refType $refId")
    if (refType == "request") ownRequest(c, refId)
    c.store.table("documents").remove(doc)
    fileBytes[c.store]?.remove(id)
    return Reply.data(c.store.rows("documents").filter { it.str("refType") == refType && it.str("refId") == refId })
}

/** The signed-in contact's request [id]; 404 when there is none, 403 when it is another contact's. */
private fun ownRequest(c: Call, id: String?): JsonObject {
    val row = c.store.find("requests", id) ?: throw HttpError(404, "No request $id")
    if (row.str("contact") != c.me().str("id")) throw HttpError(403, "Request $id is another contact's")
    return row
}

private val requestPrefixes = mapOf("maintenance" to "MR", "general" to "GR")

/**
 * RequestRequest (or the same shape as JSON, for a general request): stores a new request of the
 * signed-in contact under the id it carries (a new id when none), with status new, a reference
 * number and the time it came. Answers IdResponse; 409 when the id is taken.
 */
fun postClassicRequest(c: Call): Reply {
    val me = c.me().str("id")
    val body = c.body
    val id = body.str("id")?.ifBlank { null } ?: c.store.newId("request")
    if (c.store.find("requests", id) != null) throw HttpError(409, "Request $id exists")
    val type = body.str("type") ?: throw HttpError(400, "No request type")
    val number = c.store.rows("requests").count { it.str("type") == type } + 1
    val row = body.deepCopy().apply {
        addProperty("id", id)
        addProperty("contact", me)
        addProperty("status", "new")
        addProperty("createdOn", Instant.now().toString())
        addProperty("referenceNumber", "${requestPrefixes[type] ?: "RQ"}-${Year.now()}-%04d".format(number))
        if (str("client").isNullOrBlank()) addProperty("client", c.store.find("communities", str("community"))?.str("client"))
    }
    c.store.insert("requests", row)
    return Reply.data(obj("id" to id))
}

/** A request row as RequestResponse: with its community (communityM), unit (unitM) and unReadCount for [me]. */
fun requestView(store: Store, row: JsonObject, me: String?): JsonObject = row.deepCopy().apply {
    store.find("communities", row.str("community"))?.let { community ->
        add("communityM", obj("id" to community.str("id"), "name" to community.str("name"),
            "client" to community.str("client"), "isOA" to community.get("isOA"),
            "status" to community.str("status"), "settings" to community.get("settings")))
    }
    row.str("unit")?.let { add("unitM", obj("id" to it)) }
    addProperty("unReadCount", unreadComments(store, "request", row.str("id"), me))
}

/** Whether a comment on (refType, refId) by someone else has not been read by [me]. */
fun unreadComments(store: Store, refType: String, refId: String?, me: String?): Boolean =
    store.rows("requestComments").any { comment ->
        comment.str("refType") == refType && comment.str("refId") == refId && comment.str("contact") != me &&
            comment.getAsJsonArray("readBy")?.any { it.asString == me } != true
    }

/** RequestResponse of the signed-in contact's request. */
fun getClassicRequest(c: Call) = Reply.data(requestView(c.store, ownRequest(c, c.param("id")), c.me().str("id")))

/**
 * RequestRequest (or JSON): changes the signed-in contact's request while it is new or rejected
 * (409 otherwise): its details, category, community, unit, facility and grantee; it is new again. Answers the
 * RequestResponse.
 */
fun editClassicRequest(c: Call): Reply {
    val row = ownRequest(c, c.param("id"))
    if (row.str("status") != "new" && row.str("status") != "rejected")
        throw HttpError(409, "A request that is ${row.str("status")} can't be changed")
    listOf("requestDetails", "category", "community", "communityM", "unit", "unitM", "buildingM", "facilityM", "requestFor", "granteeContact")
        .forEach { key -> c.body.get(key)?.takeUnless { it.isJsonNull }?.let { row.add(key, it.deepCopy()) } }
    row.addProperty("status", "new")
    row.addProperty("modifiedOn", Instant.now().toString())
    return Reply.data(requestView(c.store, row, c.me().str("id")))
}

/**
 * Deletes the signed-in contact's request while it is new or rejected (409 otherwise), with its
 * files and comments. DeleteRequestResponse is the whole body (no data envelope) and has no field.
 */
fun deleteClassicRequest(c: Call): Reply {
    val row = ownRequest(c, c.param("id"))
    if (row.str("status") != "new" && row.str("status") != "rejected")
        throw HttpError(409, "A request that is ${row.str("status")} can't be deleted")
    c.store.table("requests").remove(row)
    c.store.rows("documents").filter { it.str("refType") == "request" && it.str("refId") == row.str("id") }
        .forEach { c.store.table("documents").remove(it); fileBytes[c.store]?.remove(it.str("id")) }
    c.store.rows("requestComments").filter { it.str("refType") == "request" && it.str("refId") == row.str("id") }
        .forEach { c.store.table("requestComments").remove(it) }
    return Reply.json(200, JsonObject())
}

/** The signed-in contact's request as a one-page PDF: its number, type, status, unit and details. */
fun downloadRequestPdf(c: Call): Reply {
    val row = ownRequest(c, c.param("id"))
    val lines = arrayListOf("Request ${row.str("referenceNumber")}", "Type: ${row.str("type")}",
        "Status: ${row.str("status")}", "Unit: ${c.store.find("units", row.str("unit"))?.str("name") ?: row.str("unit")}")
    row.getAsJsonObject("requestDetails")?.entrySet()?.forEach { (k, v) ->
        lines += "$k: ${if (v.isJsonPrimitive) v.asString else v.toString()}"
    }
    return pdf(lines)
}

/** Checks that [me] may read the comments on (refType, refId): a classic request must be mine, a dynamic one too. */
private fun checkCommentsRef(c: Call, refType: String, refId: String?) {
    when (refType) {
        "request" -> ownRequest(c, refId)
        "requestV2" -> {
            val row = c.store.find("dynamicRequests", refId) ?: throw HttpError(404, "No request $refId")
            if (row.str("contact") != c.me().str("id")) throw HttpError(403, "Request $refId is another contact's")
        }
    }
}

/**
 * RequestCommentResponse list: the comments on (refType, refId) (table requestComments), oldest
 * first; reading them marks them read by the signed-in contact (their unread marker clears).
 */
fun getRefComments(c: Call): Reply {
    val me = c.me().str("id")
    val refType = c.param("id")
    val refId = c.param("requestId")
    checkCommentsRef(c, refType, refId)
    val comments = c.store.rows("requestComments").filter { it.str("refType") == refType && it.str("refId") == refId }
    comments.forEach { comment ->
        val readBy = comment.getAsJsonArray("readBy") ?: JsonArray().also { comment.add("readBy", it) }
        if (readBy.none { it.asString == me }) readBy.add(me)
    }
    return Reply.data(comments.sortedBy { it.str("commentDate") })
}

private fun isoDate(text: String?): String {
    val utc = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH).apply { timeZone = TimeZone.getTimeZone("UTC") }
    // The app sends "yyyy-MM-dd HH:mm:ss" in GMT+4.
    val parsed = text?.let {
        runCatching { SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).apply { timeZone = TimeZone.getTimeZone("GMT+4") }.parse(it) }.getOrNull()
    }
    return utc.format(parsed ?: java.util.Date())
}

/**
 * RequestCommentModel: a comment of the signed-in contact on (refType, refId), or on the request
 * `request` when refType is not given; read by its writer. Answers CommentIdResponse ({id}).
 */
fun postRefComment(c: Call): Reply {
    val me = c.me()
    val refType = c.body.str("refType")?.ifBlank { null } ?: "request"
    val refId = c.body.str("refId")?.ifBlank { null } ?: c.body.str("request")
    checkCommentsRef(c, refType, refId)
    val text = c.body.str("commentText")?.trim().orEmpty()
    if (text.isEmpty()) throw HttpError(400, "The comment is empty")
    val comment = c.store.insert("requestComments", obj(
        "id" to c.store.newId("comment"), "refType" to refType, "refId" to refId, "commentText" to text,
        "contact" to me.str("id"), "contactName" to listOfNotNull(me.str("name"), me.str("surname")).joinToString(" "),
        "isAdmin" to false, "commentDate" to isoDate(c.body.str("commentDate")), "readBy" to listOf(me.str("id"))))
    return Reply.data(obj("id" to comment.str("id")))
}
