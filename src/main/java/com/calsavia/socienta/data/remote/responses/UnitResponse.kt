package com.calsavia.socienta.data.remote.responses

import android.os.Parcelable
import com.calsavia.socienta.model.AmazonPaymentServicesURLs
import com.calsavia.socienta.model.PaymentPolicies
import kotlinx.parcelize.Parcelize

/**
 * A unit the contact owns or rents, with its balance and lease. The unit screens pass it on in a
 * bundle ("unit"), so it is Parcelable. unit is the unit's id, contractType "landlord" marks an
 * owned unit, closingBalance and cashAtCreditCardProcessor are amounts as text.
 */
@Parcelize
data class UnitResponse(
    var _id: String? = null,
    var collapsed_id: String? = null,
    var name: String? = null,
    var unit: String? = null,
    var unitName: String? = null,
    var unitType: String? = null,
    var community: String? = null,
    var communityName: String? = null,
    var communityVM: CommunitiesResponse? = null,
    var landlord: String? = null,
    var contractType: String? = null,
    var closingBalance: String? = null,
    var cashAtCreditCardProcessor: String? = null,
    var leaseStart: String? = null,
    var leaseEnd: String? = null,
    var createdAt: String? = null,
    var paymentPolicies: PaymentPolicies? = null,
    var amazonPaymentServicesURLs: AmazonPaymentServicesURLs? = null
) : Parcelable
