/*
 * Immutable data class pairing an e-mail with an idToken string.
 */
package com.calsavia.socienta.model

data class LogInGoogleModel(val email: String, val idToken: String)
