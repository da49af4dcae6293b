package com.calsavia.socienta.model

/**
 * A community of the user (no field is read in the app).
 */
class Community
