package com.calsavia.socienta.model

/**
 * E-mail and password (or one-time code) typed on the log-in screens; verified turns true once
 * the code has been sent.
 */
data class LoginModel(var email: String, var password: String) {
    var verified: Boolean = false
}
