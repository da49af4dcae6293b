/*
 * Two fixed constants, MALE and FEMALE, carrying no other data.
 */
package com.calsavia.socienta.model

enum class Gender {
    MALE,
    FEMALE
}
