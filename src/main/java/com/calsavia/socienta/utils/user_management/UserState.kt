package com.calsavia.socienta.utils.user_management

/**
 * Where the user stands in the community: a new user, one being on-boarded, a landlord or a
 * tenant with a lease.
 */
enum class UserState {
    NEW,
    ON_BOARDING,
    LANDLORD,
    LEASE
}
