package com.calsavia.socienta.presentation.home.payment_screen

import com.calsavia.socienta.Socienta
import com.calsavia.socienta.dubai_south.R

/**
 * What PayViewModel found missing before a payment; REMOVE_ERRORS clears the marks of an earlier
 * check. validationMessage is the text the pay screen shows.
 */
enum class PayValidation {
    EMPTY_AMOUNT,
    NOT_AGREED,
    EMPTY_CARD_NUMBER,
    EMPTY_DATE,
    INVALID_DATE,
    REMOVE_ERRORS,
    PLAN_REQUIRED,
    ISSUER_REQUIRED;

    val validationMessage: String
        get() = when (this) {
            EMPTY_AMOUNT -> Socienta.context.getString(R.string.please_enter_amount)
            NOT_AGREED -> Socienta.context.getString(R.string.please_agree_to_payment_policies)
            EMPTY_CARD_NUMBER -> Socienta.context.getString(R.string.please_enter_card_number)
            EMPTY_DATE -> Socienta.context.getString(R.string.please_enter_expiry_date)
            INVALID_DATE -> Socienta.context.getString(R.string.invalid_expiry_date)
            PLAN_REQUIRED -> Socienta.context.getString(R.string.please_choose_a_plan)
            ISSUER_REQUIRED -> Socienta.context.getString(R.string.please_choose_your_bank)
            REMOVE_ERRORS -> ""
        }
}
