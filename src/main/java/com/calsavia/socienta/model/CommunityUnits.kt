package com.calsavia.socienta.model

/**
 * Units of the user grouped by community, as the server lists them by e-mail (no field is read in
 * the app).
 */
class CommunityUnits
