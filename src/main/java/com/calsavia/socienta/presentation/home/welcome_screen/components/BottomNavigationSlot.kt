/*
 * Keeps a NavHostController so the bottom bar can be handed around as an object and drawn later by
 * invoking it with no arguments.
 */
package com.calsavia.socienta.presentation.home.welcome_screen.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController

//---------------------------------------------------------------------------------
class BottomNavigationSlot(
    private val navController: NavHostController
) {
    @Composable
    operator fun invoke() {
        // An empty Modifier is passed, so layout is left to BottomNavigation.
        BottomNavigation(Modifier, navController)
    }
}
//---------------------------------------------------------------------------------
