package com.calsavia.socienta.data.remote.responses.facility

/**
 * A facility booking; the app reads no field of it.
 */
class BookingsResponse
