package com.calsavia.socienta.model

/**
 * Detailed pet details of a move-in request (the community asks for them): the pet's id number,
 * its type and its vaccination date.
 */
class PetDetailedDetails {
    var idNumber: String = ""
    var petType: String = ""
    var vaccinationDate: String = ""
}
