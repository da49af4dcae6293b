package com.calsavia.socienta.data.remote.requests

/**
 * Asks for the payment SDK token of a created payment (paymentId) on this device.
 */
data class PaymentAuthenticationRequest(
    val community: String?,
    val deviceId: String?,
    val unit: String?,
    val paymentId: String,
    val email: String
)
