package com.calsavia.socienta.model

/**
 * An ownership proof sent to and read from the server (no field is read in the app).
 */
class OwnerShipProofItem
