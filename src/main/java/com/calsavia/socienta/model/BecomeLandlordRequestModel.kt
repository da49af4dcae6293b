package com.calsavia.socienta.model

/**
 * The "become a landlord" request form: community, unit and the title deed date.
 */
class BecomeLandlordRequestModel {
    var communityName: String? = null
    var unitNum: String? = null
    var titleDeedDateSTR: String? = null
    var agree: Boolean = false
}
