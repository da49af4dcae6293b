/*
 * Provides the action-only navigation steps out of the thank-you screen, to the user's requests or
 * to lost and found items; neither step carries arguments.
 */
package com.calsavia.socienta.presentation.home.thanks_submitting_request

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.calsavia.socienta.dubai_south.R

public class ThanksSubmittingRequestFragmentDirections {
  public companion object {
    public fun actionThankYouFragmentToMyRequestsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_thankYouFragment_to_myRequestsFragment)

    public fun actionThankYouFragmentToLostAndFoundItemsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_thankYouFragment_to_lostAndFoundItemsFragment)
  }
}
