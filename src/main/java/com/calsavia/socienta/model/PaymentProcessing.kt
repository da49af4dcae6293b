/*
 * Pairs a processing type, empty by default, with an optional definition, and is Serializable
 * only.
 */
package com.calsavia.socienta.model

import androidx.compose.runtime.internal.StabilityInferred
import java.io.Serializable

@StabilityInferred(parameters = 0)
data class PaymentProcessing(
    val type: String? = "",
    val definition: PaymentProcessingDefinition? = null
) : Serializable
