package com.calsavia.socienta.model

/**
 * Detailed pet details of a move-in request (the community asks for them).
 */
class PetDetailedDetails
