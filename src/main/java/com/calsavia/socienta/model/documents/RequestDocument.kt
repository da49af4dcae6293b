package com.calsavia.socienta.model.documents

/**
 * A document type a request asks for (server list): type key, label, whether it is required,
 * what it refers to and the request sub type (e.g. tenant or landlord) it applies to.
 */
data class RequestDocument(
    val type: String? = null,
    val label: String? = null,
    val required: Boolean? = null,
    val refType: String? = null,
    val requestSubType: String? = null
)
