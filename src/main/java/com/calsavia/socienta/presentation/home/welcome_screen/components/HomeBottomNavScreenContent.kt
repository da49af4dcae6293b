/*
 * Builds the home screen as a composable lambda: a Scaffold with a top bar, bottom navigation and
 * a snackbar host around the bottom-navigation graph. Each slot builder receives the caller's
 * state holders and returns a composable that is invoked right away inside its slot. The graph
 * gets the Scaffold's inner padding so its content clears the bars. Screens in the graph report
 * snackbar data through a setter that stores it in the shared snackBarData state and then calls
 * showSnackBar on the given scope.
 */
package com.calsavia.socienta.presentation.home.welcome_screen.components

import android.content.Context

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DrawerState
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import androidx.navigation.NavHostController

import com.calsavia.socienta.data.remote.responses.NotificationCountResponse
import com.calsavia.socienta.navigation.BottomNavGraph
import com.calsavia.socienta.presentation.home.welcome_screen.WelcomeScreenFragment
import com.calsavia.socienta.presentation.home.welcome_screen.provider.MyContactUnitsViewModel
import com.calsavia.socienta.presentation.home.welcome_screen.provider.WelcomeScreenViewModel
import com.calsavia.socienta.utils.CustomSnackBar

import kotlinx.coroutines.CoroutineScope

/**
 * The function itself is not composable; it only captures its arguments, so nothing is composed
 * until the caller invokes the returned lambda within a composition. navController drives both the
 * bottom bar and the graph's own destinations, while navHostController is passed to the graph as
 * its parent controller.
 */
fun homeBottomNavScreenContent(
    userName: MutableState<String>,
    clientName: MutableState<String>,
    mapCommunitiesPhones: MutableState<Map<String, String>>,
    notificationCountState: State<NotificationCountResponse?>,
    scope: CoroutineScope,
    drawerState: DrawerState,
    context: Context,
    navBaseController: NavController,
    navController: NavHostController,

    snackBarHostState: SnackbarHostState,
    snackBarData: MutableState<CustomSnackBar.CustomSnackBarData?>,
    navHostController: NavHostController,
    viewModel: WelcomeScreenViewModel,
    contactUnitsViewModel: MyContactUnitsViewModel,
    fragment: WelcomeScreenFragment
): @Composable() (() -> Unit) {
    // Every invocation of this lambda builds a new Scaffold from the same captured arguments.
    return {
        // The content lambda's padding is the space the Scaffold reserves for the top and bottom
        // bars.
        Scaffold(
            topBar = { HomeTopBarSlot(userName, clientName, mapCommunitiesPhones, notificationCountState, scope, drawerState, context, navBaseController)() },
            bottomBar = { BottomNavigationSlot(navController)() },
            snackbarHost = { SnackbarHostSlot(snackBarHostState, snackBarData)() },
        ) { padding ->
            BottomNavGraph(
                navParentController = navHostController,
                navController = navController,
                navBaseController = navBaseController,
                viewModel = viewModel,
                contactUnitsViewModel = contactUnitsViewModel,
                modifier = Modifier.padding(padding),
                snackBarDataSetter = { data ->
                    // Keep the latest data and show it; missing data shows an empty error snackbar
                    snackBarData.value = data
                    showSnackBar(
                        scope = scope,
                        snackBarData = snackBarData,
                        message = data?.message ?: "",
                        snackBarHostState = snackBarHostState,
                        type = data?.type ?: CustomSnackBar.SnackBarType.ERROR
                    )
                },
                fragment = fragment
            )
        }
    }
}
