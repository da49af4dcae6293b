package com.calsavia.socienta.data.remote.responses.v2

/**
 * The documents stored on the user's contact.
 */
data class ContactDocumentsResponse(
    var documents: ArrayList<ContactDocument?>? = null
)
