package com.calsavia.socienta.data.remote.requests

/**
 * Body of the statement (SOA) download: the unit (its id), the contact who holds it, and whether
 * the statement goes back before the contact held the unit (includeHistory).
 */
class SOAPRequest(
    var unit: String? = null,
    var contact: String? = null,
    var includeHistory: Boolean = false
)
