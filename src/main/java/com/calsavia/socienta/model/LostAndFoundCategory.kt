package com.calsavia.socienta.model

/**
 * A category of lost and found items (server list; no field is read in the app).
 */
class LostAndFoundCategory
