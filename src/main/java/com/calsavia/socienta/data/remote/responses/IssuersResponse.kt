package com.calsavia.socienta.data.remote.responses

import com.calsavia.socienta.model.PlanDetails

/**
 * A card issuer that offers instalment plans. toString gives the issuer code, which the issuer
 * spinner shows.
 */
data class IssuersResponse(
    var issuer_code: String? = null,
    var plan_details: List<PlanDetails>? = null
) {
    override fun toString(): String = issuer_code ?: ""
}
