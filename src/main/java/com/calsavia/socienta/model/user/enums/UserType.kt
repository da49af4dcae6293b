/*
 * Names the two user kinds, Individual and Company.
 */
package com.calsavia.socienta.model.user.enums

enum class UserType {
    Individual,
    Company
}
