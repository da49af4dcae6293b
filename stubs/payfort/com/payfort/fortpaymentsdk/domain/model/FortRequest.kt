/*
 * STAND-IN for the Payfort payment SDK's FortRequest (com.payfort:fortpaymentsdk), which is not
 * served here: Payfort is a payment service that can't be had here, and the stand-in declines every
 * payment (see FortSdk). The request bean as the SDK declares it: Serializable, so it travels in an
 * Intent extra.
 */
package com.payfort.fortpaymentsdk.domain.model

import java.io.Serializable

class FortRequest : Serializable {
    /** The payment's parameters (command, amount, currency, sdk_token, …). */
    var requestMap: Map<String, Any> = HashMap()

    /** Whether the SDK shows its own response page after the payment. */
    var showResponsePage: Boolean = false
}
