/*
 * STAND-IN for the Payfort payment SDK's FortSdk (com.payfort:fortpaymentsdk), which is not served
 * here. Payfort is a payment service that can't be had here, so this plain stand-in takes no card
 * and reaches no gateway: it DECLINES EVERY PAYMENT (onFailure, with a response code and message),
 * unless a test sets the one switch FortStandIn.answersPaid, which no app code sets. It has only
 * the members the app calls: getDeviceId, getInstance and registerCallback.
 */
package com.payfort.fortpaymentsdk

import android.app.Activity
import android.content.Context
import com.payfort.fortpaymentsdk.callbacks.FortCallBackManager
import com.payfort.fortpaymentsdk.callbacks.FortInterfaces
import com.payfort.fortpaymentsdk.domain.model.FortRequest
import java.util.UUID

class FortSdk private constructor() {

    /**
     * Runs the payment of [fortRequest] at once, with no screen of its own: the callback hears
     * onFailure with the request's map and a declined response (response_code, response_message,
     * status), or onSuccess when FortStandIn.answersPaid is set. environment, requestCode,
     * callbackManager and showLoading are taken as the SDK takes them and are not used.
     */
    @Suppress("UNUSED_PARAMETER")
    fun registerCallback(
        context: Activity,
        fortRequest: FortRequest,
        environment: String,
        requestCode: Int,
        callbackManager: FortCallBackManager?,
        showLoading: Boolean,
        callback: FortInterfaces.OnTnxProcessed,
    ) {
        val request: Map<String, Any> = HashMap(fortRequest.requestMap)
        val response = HashMap<String, Any>(request)
        if (FortStandIn.answersPaid) {
            response["response_code"] = PAID_CODE
            response["response_message"] = "Success"
            response["status"] = PAID_CODE.take(2)
            callback.onSuccess(request, response)
        } else {
            response["response_code"] = DECLINED_CODE
            response["response_message"] = DECLINED_MESSAGE
            response["status"] = DECLINED_CODE.take(2)
            callback.onFailure(request, response)
        }
    }

    companion object {
        /** Status 14 (purchase success) with message code 000. */
        private const val PAID_CODE = "14000"

        /** Status 13 (purchase failure) with a message code of this stand-in's own. */
        const val DECLINED_CODE = "13999"
        const val DECLINED_MESSAGE = "Transaction declined: the payment service is not available here"

        private val instance = FortSdk()

        @JvmStatic
        fun getInstance(): FortSdk = instance

        /** A random id made once per installation and kept in the app's preferences. */
        @JvmStatic
        fun getDeviceId(context: Context): String {
            val prefs = context.getSharedPreferences("fort_sdk_stand_in", Context.MODE_PRIVATE)
            return prefs.getString("device_id", null)
                ?: UUID.randomUUID().toString().also { prefs.edit().putString("device_id", it).apply() }
        }
    }
}
