package com.calsavia.socienta.model

/**
 * Moving company details of a move-in request (the community asks for them): the company, its
 * vehicle and its contract / contact number.
 */
class MovingCompanyDetails {
    var name: String = ""
    var vehicleDetails: String = ""
    var contactNumber: String = ""
}
