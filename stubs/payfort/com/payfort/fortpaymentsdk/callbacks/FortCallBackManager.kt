/*
 * STAND-IN for the Payfort payment SDK's FortCallBackManager (com.payfort:fortpaymentsdk), which is
 * not served here: Payfort is a payment service that can't be had here, and the stand-in declines
 * every payment (see FortSdk). The stand-in SDK opens no screen of its own, so no activity result
 * is ever its own: onActivityResult answers false.
 */
package com.payfort.fortpaymentsdk.callbacks

import android.content.Intent

interface FortCallBackManager {

    /** Hands an activity result to the SDK; true when it was the SDK's own. */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean

    object Factory {
        @JvmStatic
        fun create(): FortCallBackManager = object : FortCallBackManager {
            override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) = false
        }
    }
}
