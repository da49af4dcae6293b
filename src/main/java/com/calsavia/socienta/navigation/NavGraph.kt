/*
 * Builds the navigation graph for the home area, starting on the main bottom-nav screen and
 * registering each detail screen under a route. Routes that carry a model take it as a string
 * query argument, which a converter turns back into an object before the screen is shown. The
 * current route is also watched, so the host activity's status bar color follows whichever
 * destination is on top. The select-option screen returns its choice by writing into the previous
 * back stack entry's saved state and then popping itself.
 */
package com.calsavia.socienta.navigation

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalView
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.navArgument
import com.calsavia.socienta.presentation.home.HomeActivity
import com.calsavia.socienta.presentation.home.welcome_screen.WelcomeScreenFragment
import com.calsavia.socienta.presentation.home.welcome_screen.components.HomeBottomNavScreen
import com.calsavia.socienta.presentation.home.welcome_screen.components.getParentActivity
import com.calsavia.socienta.presentation.home.welcome_screen.provider.WelcomeScreenViewModel
import com.calsavia.socienta.ui.theme.OffWhite
import com.calsavia.socienta.ui.theme.White
import com.calsavia.socienta.model.version2.FieldSelectValue
import com.calsavia.socienta.presentation.components.SelectOptionFromItemValues
import com.calsavia.socienta.presentation.home.announcements_new.AnnouncementsScreen
import com.calsavia.socienta.presentation.home.announcements_new.preview_announcement.PreviewAnnouncementScreen
import com.calsavia.socienta.presentation.home.event_calender.EventCalenderScreen
import com.calsavia.socienta.presentation.home.event_calender.cancel_event.CancelEventScreen
import com.calsavia.socienta.presentation.home.event_calender.preview_event.PreviewEventScreen
import com.calsavia.socienta.presentation.home.preview_document.PreviewDocumentScreen
import com.calsavia.socienta.presentation.home.profile.basic_information.ProfileBasicInformationScreen
import com.calsavia.socienta.presentation.home.profile.documents.ProfileContactDocumentsScreen
import com.calsavia.socienta.presentation.home.more.important_info.ImportantInfoScreen as ProfileImportantInfoScreen
import com.calsavia.socienta.utils.nav_type.AnnouncementConverter
import com.calsavia.socienta.utils.nav_type.EventCalenderConverter
import com.calsavia.socienta.utils.nav_type.FileModelConverter
import com.calsavia.socienta.utils.nav_type.PageSectionFieldSettingsConverter

/**
 * Destinations navigate with navHostController; HomeBottomNavScreen, EventCalenderScreen,
 * ProfileContactDocumentsScreen and PreviewDocumentScreen also receive navBaseController.
 */
@Composable
fun SetupNavGraph(
    navHostController: NavHostController,
    navBaseController: NavController,
    viewModel: WelcomeScreenViewModel,
    fragment: WelcomeScreenFragment
) {


    // Collecting the back stack as state recomposes this function whenever the top destination
    // changes; the route is null before the first entry exists.
    val navBackStackEntry by navHostController.currentBackStackEntryAsState()
    val route = navBackStackEntry?.destination?.route

    val view = LocalView.current
    // Keyed on the route string, so the color is reapplied only when the route changes; a null
    // route is skipped.
    LaunchedEffect(route) {
        route?.let {
            setStatusBarColorWithApply(view,it)
        }
    }


    NavHost(
        navController = navHostController,
        startDestination = ParentScreen.Main.route
    ) {
        composable(route = ParentScreen.Main.route) {
            HomeBottomNavScreen(navHostController, navBaseController, viewModel,fragment = fragment)
        }
        composable(route = ParentScreen.BasicInformation.route) {
            ProfileBasicInformationScreen(navHostController)
        }
        composable(route = ParentScreen.EventCalender.route) {
            EventCalenderScreen(navBaseController,navHostController)
        }
        composable(route = ParentScreen.Announcements.route) {
            AnnouncementsScreen(navHostController)
        }
        // The query argument is nullable, so navigating to the bare route with no argument still
        // matches this destination.
        composable(
            route = ParentScreen.PreviewAnnouncement.route + "?announcement={announcement}",
            arguments = listOf(
                navArgument("announcement") {
                    type = NavType.StringType
                    nullable = true
                }
            )
        ) {
            // If the argument is missing, the lambda returns early and this destination draws
            // nothing instead of opening the preview without data.
            val response = it.arguments?.getString("announcement")?.let {
                AnnouncementConverter().toObject(it)
            } ?: return@composable
            PreviewAnnouncementScreen(navHostController, announcementResponse = response)
        }
        composable(
            route = ParentScreen.CancelEvent.route + "?event={event}",
            arguments = listOf(
                navArgument("event") {
                    type = NavType.StringType
                    nullable = true
                }
            )
        ) {
            // Same early return as the announcement preview; this converter is also used by the
            // event preview route below.
            val response = it.arguments?.getString("event")?.let {
                EventCalenderConverter().toObject(it)
            } ?: return@composable
            CancelEventScreen(navHostController, event = response)
        }
        composable(
            route = ParentScreen.PreviewEvent.route + "?event={event}",
            arguments = listOf(
                navArgument("event") {
                    type = NavType.StringType
                    nullable = true
                }
            )
        ) {
            val response = it.arguments?.getString("event")?.let {
                EventCalenderConverter().toObject(it)
            } ?: return@composable
            PreviewEventScreen(navHostController, eventsCalenderResponse = response)
        }
        composable(route = ParentScreen.ContactDocuments.route) {
            ProfileContactDocumentsScreen(navBaseController,navHostController)
        }
        // Takes no arguments, so the screen is passed directly as the content lambda.
        composable(
            route = ParentScreen.ImportantInfo.route,
            content = { ProfileImportantInfoScreen() }
        )
        composable(
            route = ParentScreen.PreviewDocument.route + "?fileModel={fileModel}",
            arguments = listOf(
                navArgument("fileModel") {
                    type = NavType.StringType
                    nullable = true
                }
            )
        ) {
            // A missing fileModel argument leaves this destination blank, as with the other
            // preview routes.
            val response = it.arguments?.getString("fileModel")?.let {
                FileModelConverter().toObject(it)
            } ?: return@composable
            PreviewDocumentScreen(navBaseController, navHostController,fileModel = response)
        }
        composable(
            route = ParentScreen.SelectOption.route + "?settings={settings}",
            arguments = listOf(
                navArgument("settings") {
                    type = NavType.StringType
                    nullable = true
                }
            )
        ) {
            // Unlike the other routes there is no early return: a missing argument gives null
            // settings, which is still passed on, and then fieldKey in the returned value is null
            // too.
            val response = it.arguments?.getString("settings")?.let {
                PageSectionFieldSettingsConverter().toObject(it)
            }
            // The trailing lambda receives the chosen item and pairs it with the field key under
            // "selected_option", so the previous screen knows which field it belongs to.
            SelectOptionFromItemValues(response, navHostController) {
                // Hand the chosen option back to the previous screen
                navHostController.previousBackStackEntry?.savedStateHandle?.set(
                    "selected_option",
                    FieldSelectValue(
                        it,response?.fieldKey
                    )
                )
                // Popping must come after the write, because once this entry is popped
                // previousBackStackEntry no longer points at the screen waiting for the result.
                navHostController.popBackStack()
            }
        }
    }
}

/**
 * The route compared here is the destination's route pattern, so a destination with arguments,
 * such as the event preview, is compared with its "?event={event}" template. Only an exact match
 * with the main route gets OffWhite; every other destination gets White.
 */
private fun setStatusBarColorWithApply(view: View, it: String) {
    val isOffWhite = it == ParentScreen.Main.route
    val color = if (isOffWhite) {
        OffWhite
    }
    else {
        White
    }

    // With the safe cast, if the view's parent activity is not a HomeActivity, the status bar
    // color is left unchanged.
    val activity = getParentActivity(view.context) as? HomeActivity

    activity?.setStatusBarColor(color)
}
