/*
 * Carries one instalment plan's amounts, fees, codes and types, with every field nullable so an
 * absent value stays null; maximum_amount is the only Long field.
 */
package com.calsavia.socienta.model

data class PlanDetails(
    val amountPerMonth: String?,
    val currency_code: String?,
    val fee_display_value: Int?,
    val fees_amount: Int?,
    val fees_type: String?,
    val maximum_amount: Long?,
    val minimum_amount: Int?,
    val number_of_installment: Int?,
    val plan_code: String?,
    val plan_merchant_type: String?,
    val plan_type: String?,
    val processing_fees_amount: Int?,
    val processing_fees_type: String?,
    val rate_type: String?,
)
