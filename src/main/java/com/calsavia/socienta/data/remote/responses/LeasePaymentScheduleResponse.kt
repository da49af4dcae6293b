package com.calsavia.socienta.data.remote.responses

/**
 * An installment of a lease's payment schedule: its due day, amount and status ("paid" or "unpaid").
 */
class LeasePaymentScheduleResponse(
    val id: String? = null,
    val dueDate: String? = null,
    val amount: Double? = null,
    val status: String? = null
)
