package com.calsavia.socienta.model

/**
 * The payment-service values the server signs a payment with.
 */
data class ForSignature(
    val language: String?,
    val merchant_identifier: String?,
    val service_command: String?,
    val device_id: String?,
    val access_code: String?
)
