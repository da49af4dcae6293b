package com.calsavia.socienta.data.remote.requests

/**
 * The payment gateway's tokenization fields. They keep the gateway's snake_case names, since the
 * web-page variant posts them as form fields of those names; issuerCode and planCode carry the
 * chosen instalment plan.
 */
data class AmazonAuthenticationRequest(
    var access_code: String? = null,
    var amount: String? = null,
    var card_number: String? = null,
    var card_security_code: String? = null,
    var currency: String? = null,
    var expiry_date: String? = null,
    var language: String? = null,
    var merchant_identifier: String? = null,
    var merchant_reference: String? = null,
    var return_url: String? = null,
    var service_command: String? = null,
    var signature: String? = null,
    var device_id: String? = null,
    var issuerCode: String? = null,
    var planCode: String? = null
)
