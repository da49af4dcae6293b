package com.calsavia.socienta.model

/**
 * Who asks for a request on a unit; the keys match the requestSubType of request documents.
 */
enum class ContactTypes(val contactType: String) {
    TENANT("tenant"),
    LANDLORD("landlord")
}
