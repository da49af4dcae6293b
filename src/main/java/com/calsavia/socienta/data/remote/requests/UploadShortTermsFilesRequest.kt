package com.calsavia.socienta.data.remote.requests

/**
 * Attaches the short-term leasing documents to a move-in request (its generated id) for a unit.
 */
data class UploadShortTermsFilesRequest(
    var request: String? = null,
    var unit: String? = null
)
