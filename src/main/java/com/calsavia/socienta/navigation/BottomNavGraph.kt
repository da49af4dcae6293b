/*
 * Shows the home area's bottom-tab screens inside one NavHost. The NavHost is driven by
 * navController and starts on the Home route. Each tab screen receives a different mix of the
 * three controllers, the two view models, the modifier and the snack-bar setter. Home gets all
 * three controllers, Profile only navParentController, and MyUnits, Requests and More only
 * navBaseController. The same view model instances go into several tabs, so state held in them is
 * shared between those screens.
 */
package com.calsavia.socienta.navigation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import com.calsavia.socienta.presentation.home.more.MoreScreen
import com.calsavia.socienta.presentation.home.profile.ProfileScreen
import com.calsavia.socienta.presentation.home.welcome_screen.WelcomeScreenFragment
import com.calsavia.socienta.presentation.home.welcome_screen.components.HomeLeaseScreen
import com.calsavia.socienta.presentation.home.welcome_screen.components.MyUnitsScreen
import com.calsavia.socienta.presentation.home.welcome_screen.components.RequestsScreen
import com.calsavia.socienta.presentation.home.welcome_screen.provider.MyContactUnitsViewModel
import com.calsavia.socienta.presentation.home.welcome_screen.provider.WelcomeScreenViewModel
import com.calsavia.socienta.utils.CustomSnackBar

@Composable
fun BottomNavGraph(
    navParentController: NavHostController,
    navController: NavHostController,
    navBaseController: NavController,
    viewModel: WelcomeScreenViewModel,
    contactUnitsViewModel: MyContactUnitsViewModel,
    modifier: Modifier,
    snackBarDataSetter: (CustomSnackBar.CustomSnackBarData) -> Unit,
    fragment: WelcomeScreenFragment,
) {

    // Destinations are keyed by Screen routes, so any BottomNavItem.screenRoute used with
    // navController must match one of the composable routes declared below.
    NavHost(
        navController = navController,
        startDestination = Screen.Home.route,
    ) {
        composable(route = Screen.Home.route) {
            // Home is the only tab handed this host's own navController, alongside the parent and
            // base controllers, so it can switch tabs within this graph as well as leave it.
            HomeLeaseScreen(
                navController,
                navParentController,
                navBaseController,
                modifier,
                snackBarDataSetter,
                contactUnitsViewModel,
                viewModel

            )
        }

        composable(route = Screen.MyUnits.route) {
            MyUnitsScreen(
                navBaseController,
                snackBarDataSetter,
                viewModel,
                contactUnitsViewModel,
                modifier,


            )
        }
        composable(route = Screen.Requests.route) {
            // Requests is the only tab that also receives the WelcomeScreenFragment instance.
            RequestsScreen(
                navBaseController,
                snackBarDataSetter,
                modifier,
                viewModel, fragment

            )
        }
        composable(route = Screen.Profile.route) {
            // Profile gets navParentController rather than navBaseController, unlike MyUnits,
            // Requests and More.
            ProfileScreen(navParentController, snackBarDataSetter, modifier)
        }

        composable(route = Screen.More.route) {
            MoreScreen(navBaseController, modifier, snackBarDataSetter)

        }

    }

}
