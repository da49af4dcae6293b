package com.calsavia.socienta.model.documents

/**
 * What a document is attached to, by the server's reference type key.
 */
enum class DocumentsRefTypes(val refType: String) {
    CONTACT("contact"),
    RESIDENT("resident"),
    STAFF("staff")
}
