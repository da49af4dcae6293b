/*
 * Plain holder of the move-out form: every text field is nullable and starts null, and agree
 * starts false. It has no method to fill it, so each field is set one by one.
 */
package com.calsavia.socienta.model

/**
 * The move-out request form.
 */
class MoveOutModel {
    var communityName: String? = null
    var unitNum: String? = null
    var ownerName: String? = null
    var tenantName: String? = null
    var contractNumber: String? = null
    var moveOutDate: String? = null
    var moveOutReason: String? = null
    var name: String? = null
    var movingVehicleDetails: String? = null
    var phoneNum: String? = null
    var additionalComment: String? = null
    var agree: Boolean = false
}
