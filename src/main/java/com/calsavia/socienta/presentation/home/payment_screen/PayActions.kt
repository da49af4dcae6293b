package com.calsavia.socienta.presentation.home.payment_screen

/** What the pay screen's bound clicks ask the fragment to do. */
enum class PayActions {
    TERMS_AND_CONDITIONS,
    PRIVACY_POLICY,
    REFUND_POLICY,
    CONTACT_US,
    ABOUT_US,
    PAY_CLICKED
}
