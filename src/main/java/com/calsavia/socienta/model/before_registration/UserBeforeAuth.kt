package com.calsavia.socienta.model.before_registration

/**
 * What is known of the user before authentication; one instance is current at a time.
 */
class UserBeforeAuth {
    companion object {
        private var inst: UserBeforeAuth? = null

        fun setInst(userBeforeAuth: UserBeforeAuth) {
            inst = userBeforeAuth
        }
    }
}
