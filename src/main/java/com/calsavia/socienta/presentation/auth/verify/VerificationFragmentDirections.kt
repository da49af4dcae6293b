/*
 * Builds the navigation action that moves from the verification screen to the first-interaction
 * screen; it carries no arguments.
 */
package com.calsavia.socienta.presentation.auth.verify

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.calsavia.socienta.dubai_south.R

class VerificationFragmentDirections private constructor() {
  companion object {
    public fun actionVerificationFragmentToFirstInteractionFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_verificationFragment_to_firstInteractionFragment)
  }
}
