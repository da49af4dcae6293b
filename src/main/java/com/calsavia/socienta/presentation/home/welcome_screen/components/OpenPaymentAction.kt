/*
 * Zero-argument click handler that forwards its captured unit and NavController to
 * openPaymentScreen when invoked.
 */
package com.calsavia.socienta.presentation.home.welcome_screen.components

import androidx.navigation.NavController

import com.calsavia.socienta.data.remote.responses.UnitResponse

internal class OpenPaymentAction(
    private val unit: UnitResponse,
    private val navBaseController: NavController
) : Function0<Unit> {
    override fun invoke() = openPaymentScreen(unit, navBaseController)
}
