/*
 * Provides the navigation actions leaving the sign-in screen: each companion function wraps one
 * generated action id in an ActionOnlyNavDirections, which carries no arguments, for passing to a
 * NavController.
 */
package com.calsavia.socienta.presentation.auth.login

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.calsavia.socienta.dubai_south.R

class LogInFragmentDirections {
    companion object {
        fun actionSignInFragmentToForgetPasswordFragment2(): NavDirections =
            ActionOnlyNavDirections(R.id.action_signInFragment_to_forgetPasswordFragment2)

        fun actionSignInFragmentToVerificationFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_signInFragment_to_verificationFragment)
    }
}
