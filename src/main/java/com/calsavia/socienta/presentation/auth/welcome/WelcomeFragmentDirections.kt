/*
 * Builds the welcome screen's navigation action to the login destination, passing whether sign-up
 * was chosen as an argument.
 */
package com.calsavia.socienta.presentation.auth.welcome

import android.os.Bundle

import androidx.navigation.NavDirections

import com.calsavia.socienta.dubai_south.R

class WelcomeFragmentDirections private constructor() {
  private data class ActionWelcomeFragmentToLogin(
    val isSignUp: Boolean
  ) : NavDirections {
    override val actionId: Int = R.id.action_welcomeFragment_to_login

    /**
     * A new Bundle is built on each read under the key "isSignUp", so the destination must read
     * that exact key.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("isSignUp", this.isSignUp)
        return result
      }
  }

  companion object {
    public fun actionWelcomeFragmentToLogin(isSignUp: Boolean): NavDirections =
        ActionWelcomeFragmentToLogin(isSignUp)
  }
}
