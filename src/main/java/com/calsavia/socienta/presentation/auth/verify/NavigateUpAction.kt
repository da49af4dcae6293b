/*
 * Click handler that navigates up from the verification fragment. When a controller is present,
 * the call goes through the New Relic navigation helper; otherwise it goes straight to the
 * controller.
 */
package com.calsavia.socienta.presentation.auth.verify

import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.androidx.navigation.NavigationController
import java.util.Objects

@Instrumented
class NavigateUpAction(private val fragment: VerificationFragment) : () -> Unit {
    override fun invoke() {
        val controller: NavController = fragment.findNavController()
        if (!Objects.nonNull(controller)) {
            controller.navigateUp()
            return
        }
        NavigationController.navigateUp(controller)
    }
}
