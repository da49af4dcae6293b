package com.calsavia.socienta.data.remote.requests

/**
 * Asks which card issuers offer instalments for this amount (in hundredths, as text).
 */
data class GetIssuersRequest(
    var currency: String? = null,
    var community: String? = null,
    var accessCode: String? = null,
    var merchantIdentifier: String? = null,
    var amount: String? = null
)
