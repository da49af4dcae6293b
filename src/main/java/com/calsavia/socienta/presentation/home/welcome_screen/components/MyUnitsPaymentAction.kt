/*
 * Opens the payment screen for one captured unit through the given navigation controller each time
 * it is invoked.
 */
package com.calsavia.socienta.presentation.home.welcome_screen.components

import androidx.navigation.NavController
import com.calsavia.socienta.data.remote.responses.UnitResponse

internal class MyUnitsPaymentAction(
    private val unitResponse: UnitResponse,
    private val navController: NavController
) : Function0<Unit> {
    override fun invoke() {
        openPaymentScreen(unit = unitResponse, navBaseController = navController)
    }

}
