package com.calsavia.socienta.data.remote.responses

import com.calsavia.socienta.model.AmazonPaymentServicesURLs

/**
 * One community of the contact with the contact's units in it. The map of these (by community id)
 * is also kept as JSON under the MY_COMMUNITIES preference.
 */
data class MyUnitsResponse(
    var community: String? = null,
    var name: String? = null,
    var clientId: String? = null,
    var phoneNumber: String? = null,
    var communityVM: CommunitiesResponse? = null,
    var units: List<MyUnitsDetailsResponse> = arrayListOf()
) {

    /**
     * A unit of the contact inside that community; isLandLord and isLeasing tell how the contact
     * holds it, costCenter is the unit's cost center for payments.
     */
    data class MyUnitsDetailsResponse(
        var id: String? = null,
        var name: String? = null,
        var building: String? = null,
        var community: String? = null,
        var communityName: String? = null,
        var costCenter: String? = null,
        var isLandLord: Boolean? = null,
        var isLeasing: Boolean? = null,
        var closingBalance: Double? = null,
        var amazonPaymentServicesURLs: AmazonPaymentServicesURLs? = null
    )
}
