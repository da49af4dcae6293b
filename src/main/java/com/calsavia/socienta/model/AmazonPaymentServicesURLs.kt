package com.calsavia.socienta.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Payment-service settings of a unit: the purchase URL and the addPM mode key.
 */
@Parcelize
data class AmazonPaymentServicesURLs(
    val purchaseURL: String? = null,
    val addPM: String? = null
) : Parcelable
