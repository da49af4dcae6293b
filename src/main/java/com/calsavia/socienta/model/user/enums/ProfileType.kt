/*
 * Names the two profile kinds, Landlord and Tenant.
 */
package com.calsavia.socienta.model.user.enums

enum class ProfileType {
    Landlord,
    Tenant
}
