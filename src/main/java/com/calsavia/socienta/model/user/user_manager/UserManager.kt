package com.calsavia.socienta.model.user.user_manager

import com.calsavia.socienta.model.user.User

/**
 * Holds the user that logged in.
 */
object UserManager {
    private var user: User? = null

    fun logInd(user: User) {
        this.user = user
    }
}
