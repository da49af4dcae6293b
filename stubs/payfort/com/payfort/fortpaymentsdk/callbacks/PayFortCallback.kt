/*
 * STAND-IN for the Payfort payment SDK's PayFortCallback (com.payfort:fortpaymentsdk), which is not
 * served here: Payfort is a payment service that can't be had here, and the stand-in declines every
 * payment (see FortSdk). The interface the app implements, as the SDK declares it.
 */
package com.payfort.fortpaymentsdk.callbacks

interface PayFortCallback {
    fun startLoading()

    fun onSuccess(requestParamsMap: Map<String, Any>, fortResponseMap: Map<String, Any>)

    fun onFailure(requestParamsMap: Map<String, Any>, fortResponseMap: Map<String, Any>)
}
