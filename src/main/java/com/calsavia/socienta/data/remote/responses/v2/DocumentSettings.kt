package com.calsavia.socienta.data.remote.responses.v2

/**
 * A document a dynamic request (or the profile) asks for. uploaded is app-side state: true once
 * the field holds a file.
 */
data class DocumentSettings(
    var documentType: String? = null,
    var documentTypeLabel: String? = null,
    var required: Boolean? = null,
    var uploaded: Boolean = false
)
