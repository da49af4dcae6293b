/*
 * STAND-IN for the Payfort payment SDK's FortInterfaces (com.payfort:fortpaymentsdk), which is not
 * served here: Payfort is a payment service that can't be had here, and the stand-in declines every
 * payment (see FortSdk). Only the callback of FortSdk.registerCallback, as the SDK declares it.
 */
package com.payfort.fortpaymentsdk.callbacks

interface FortInterfaces {

    /** What became of one payment: cancelled by the payer, paid, or failed (declined). */
    interface OnTnxProcessed {
        fun onCancel(requestParamsMap: Map<String, Any>, responseMap: Map<String, Any>)

        fun onSuccess(requestParamsMap: Map<String, Any>, fortResponseMap: Map<String, Any>)

        fun onFailure(requestParamsMap: Map<String, Any>, fortResponseMap: Map<String, Any>)
    }
}
