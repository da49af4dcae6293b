package com.calsavia.socienta.model

/**
 * The "become a tenant" request form: community, unit and the tenancy date.
 */
class BecomeTenantRequestModel {
    var communityName: String? = null
    var unitNum: String? = null
    var tenancyDate: String? = null
    var agree: Boolean = false
}
