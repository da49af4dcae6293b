/*
 * Mutable data class holding a first and last name pair.
 */
package com.calsavia.socienta.model

data class WelcomeModel(var firstName: String, var lastName: String)
