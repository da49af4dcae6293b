/*
 * Navigates to the MyUnits route after popping the back stack up to and including the Home route,
 * so Home is not left beneath it.
 */
package com.calsavia.socienta.presentation.home.welcome_screen.components

import androidx.navigation.NavHostController
import com.calsavia.socienta.navigation.Screen

internal class MyUnitsNavigateAction(
    private val navHostController: NavHostController
) : Function0<Unit> {
    override fun invoke() {
        navHostController.navigate(route = Screen.MyUnits.route){
            popUpTo(Screen.Home.route){
                inclusive = true
            }
        }
    }
}
