package com.calsavia.socienta.data.remote.responses

/**
 * Payload of its REST call; the app reads no field of it.
 */
class LeasePaymentScheduleResponse
