/*
 * Plain holder of five nullable document fields, each defaulting to null.
 */
package com.calsavia.socienta.data.remote.responses.v2

data class ContactDocument(
    var documentId: String? = null,
    var documentType: String? = null,
    var link: String? = null,
    var name: String? = null,
    var required: Boolean? = null
)
