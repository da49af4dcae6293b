package com.calsavia.socienta.data.remote.responses.v2

/**
 * Id the server gave an uploaded document.
 */
data class UploadDocumentResponse(
    var documentId: String? = null
)
