/*
 * STAND-IN switch of the Payfort payment SDK stand-in (stubs/payfort): Payfort is a payment service
 * that can't be had here, and the stand-in declines every payment. Only a test may set
 * [answersPaid] to make it answer "paid"; no app code sets it.
 */
package com.payfort.fortpaymentsdk

object FortStandIn {
    /** False (the default): every payment is declined. True: every payment is answered as paid. */
    @JvmStatic
    var answersPaid: Boolean = false
}
