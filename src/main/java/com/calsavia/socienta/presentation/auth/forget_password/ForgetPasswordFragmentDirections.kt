/*
 * Supplies the navigation action from the password-reset screen to sign-in as argument-free
 * NavDirections; the private constructor leaves only the companion factory.
 */
package com.calsavia.socienta.presentation.auth.forget_password

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.calsavia.socienta.dubai_south.R

class ForgetPasswordFragmentDirections private constructor() {
    companion object {
        fun actionForgetPasswordFragmentToSignInFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_forgetPasswordFragment_to_signInFragment)
    }
}
