package com.calsavia.socienta.model

/**
 * Moving company details of a move-in request (the community asks for them).
 */
class MovingCompanyDetails
