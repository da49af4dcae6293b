package com.calsavia.socienta.data.remote.requests

import com.calsavia.socienta.model.ForSignature

/**
 * A payment for a unit, built by PayModel.getRequest. id is made on the app (a random UUID);
 * forSignature holds the gateway values the server signs; installment tells whether an
 * instalment plan (issuerCode, planCode, installments) was chosen.
 */
data class CreatePaymentRequest(
    var id: String? = null,
    var community: String? = null,
    var contact: String? = null,
    var landlord: String? = null,
    var unit: String? = null,
    var costCenter: String? = null,
    var forSignature: ForSignature? = null,
    var issuerCode: String? = null,
    var planCode: String? = null,
    var installments: String? = null,
    var installment: Boolean? = null
)
