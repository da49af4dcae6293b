// A stand-in for the app's REST server (which can't be had here): the endpoints that the Profile
// and More tabs call (deleting the account, uploading a document of the contact, the helpline and
// FAQs of the contact's communities). Each answer is computed from the store and the request.
package standin.server

/** The rows of [table] that [drop] picks are taken out of the store. */
private fun Store.removeRows(table: String, drop: (com.google.gson.JsonObject) -> Boolean) {
    val rows = table(table)
    rows.filter { drop(it.asJsonObject) }.forEach { rows.remove(it) }
}

/**
 * Deletes the signed-in contact's account: the contact, its units' links, its documents and
 * notifications, its FCM tokens and sessions; 403 for another contact's id.
 */
fun deleteContact(c: Call): Reply {
    val id = c.param("id")
    if (c.me().str("id") != id) throw HttpError(403, "You can only delete your own account")
    c.store.removeRows("contacts") { it.str("id") == id }
    c.store.removeRows("contactUnits") { it.str("contact") == id }
    c.store.removeRows("documents") { it.str("refId") == id }
    c.store.removeRows("notifications") { it.str("contact") == id }
    c.store.fcmTokens.remove(id)
    c.store.tokens.values.removeIf { it == id }
    return Reply.data(null)
}

/** The name and bytes of the multipart part [name] of the request body, or null. */
private fun Call.filePart(name: String): Pair<String, ByteArray>? {
    val boundary = exchange.requestHeaders.getFirst("Content-Type")
        ?.substringAfter("boundary=", "")?.trim('"')?.takeIf { it.isNotEmpty() } ?: return null
    // ISO-8859-1 maps each byte to one char, so the part's bytes come back unchanged.
    val body = exchange.requestBody.readBytes().toString(Charsets.ISO_8859_1)
    return body.split("--$boundary").firstNotNullOfOrNull { part ->
        val head = part.substringBefore("\r\n\r\n")
        if (!head.contains("name=\"$name\"")) return@firstNotNullOfOrNull null
        val file = Regex("filename=\"([^\"]*)\"").find(head)?.groupValues?.get(1) ?: name
        file to part.substringAfter("\r\n\r\n").removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1)
    }
}

/**
 * Multipart part "document", query `type`: keeps the file as a document of the signed-in contact
 * (refType contact, pending approval; its bytes served at files/{id}) and answers
 * UploadDocumentResponse with its id.
 */
fun uploadDocument(c: Call): Reply {
    val me = c.me().str("id")
    val type = c.query["type"]?.ifBlank { null } ?: throw HttpError(400, "No document type")
    val (name, bytes) = c.filePart("document") ?: throw HttpError(400, "No document file")
    val id = c.store.newId("doc")
    fileBytes.getOrPut(c.store) { HashMap() }[id] = bytes
    val host = c.exchange.requestHeaders.getFirst("Host") ?: "127.0.0.1"
    c.store.insert("documents", obj(
        "id" to id, "refId" to me, "refType" to "contact", "type" to type, "name" to name,
        "url" to "http://$host/files/$id", "status" to "pending", "isRequired" to false, "size" to bytes.size))
    return Reply.data(obj("documentId" to id))
}

/** ImportantInformationResponse list: the helpline and FAQs of the signed-in contact's communities. */
fun getImportantInfoByCommunity(c: Call): Reply {
    val mine = communitiesOf(c.store, c.me().str("id"))
    return Reply.data(c.store.rows("importantInfo").filter { it.str("community") in mine })
}
