package com.calsavia.socienta.model

/**
 * A document type a request screen asks for: its key and label, whether it is required, what
 * it refers to (refType) and the request sub type (e.g. tenant or landlord) it applies to.
 */
data class DocType(
    val type: String,
    val label: String,
    val required: Boolean? = null,
    val refType: String? = null,
    val requestSubType: String? = ""
)
