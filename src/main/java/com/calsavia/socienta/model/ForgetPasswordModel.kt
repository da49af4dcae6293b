/*
 * Data class holding one mutable e-mail string, compared and copied by value.
 */
package com.calsavia.socienta.model

data class ForgetPasswordModel(var email: String)
