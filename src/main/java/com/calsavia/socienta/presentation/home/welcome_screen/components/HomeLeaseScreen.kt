/*
 * Builds a pull-to-refresh home page that stacks three horizontal sections: the user's units,
 * announcements, and the event calendar. Each section observes view-model LiveData or StateFlow
 * and handles each Resource state the same way: Loading sets a local progress flag, Success pushes
 * data back into the view model, and DataError or Exception shows an error snackbar through
 * snackBarDataSetter. A pull starts fetchContact and refreshStatus. A successful contact response
 * then requests units for all contacts, and that progress reaches MyUnitsSection through
 * contactUnitsListState. One isRefreshing MutableState is created here and handed to every
 * section, so any section's result can stop the spinner. A successful seat booking calls
 * fetchEventsCalender, which reloads the event list.
 */
package com.calsavia.socienta.presentation.home.welcome_screen.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.navigation.NavHostController

import com.calsavia.socienta.dubai_south.R
import com.calsavia.socienta.data.remote.controller.ErrorManager
import com.calsavia.socienta.data.remote.controller.Resource
import com.calsavia.socienta.data.remote.responses.AnnouncementResponse
import com.calsavia.socienta.data.remote.responses.EventCalendarBookingResponse
import com.calsavia.socienta.data.remote.responses.EventsCalenderResponse
import com.calsavia.socienta.data.remote.responses.UnitResponse
import com.calsavia.socienta.navigation.ParentScreen
import com.calsavia.socienta.navigation.Screen
import com.calsavia.socienta.presentation.components.CustomText
import com.calsavia.socienta.presentation.components.EmptyHomeScreen
import com.calsavia.socienta.presentation.components.fontDimensionResourceSp
import com.calsavia.socienta.presentation.home.welcome_screen.provider.MyContactUnitsViewModel
import com.calsavia.socienta.presentation.home.welcome_screen.provider.WelcomeScreenViewModel
import com.calsavia.socienta.utils.CustomSnackBar
import com.calsavia.socienta.utils.MyDateFormatter
import com.calsavia.socienta.utils.PreferenceManager
import com.calsavia.socienta.utils.user_management.ContactManager

import java.util.ArrayList
import java.util.Date

/**
 * Root composable that owns isRefreshing and wires the three sections. navHostController is used
 * by the units section, navParentController by announcements and events, and navBaseController is
 * only forwarded into unit item content.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HomeLeaseScreen(
    navHostController: NavHostController,
    navParentController: NavHostController,
    navBaseController: NavController,
    modifier: Modifier = Modifier,
    snackBarDataSetter: (CustomSnackBar.CustomSnackBarData) -> Unit,
    contactUnitsViewModel: MyContactUnitsViewModel,
    parentViewModel: WelcomeScreenViewModel,
) {

    // Becomes true only in onRefresh. Contact, units, announcements and events results each set it
    // back to false, so whichever non-loading result arrives first hides the indicator, even if
    // other requests are still running.
    val isRefreshing = remember { mutableStateOf(false) }
    val pullRefreshState = rememberPullToRefreshState()
    // The branch runs only when contentIfNotHandled returns a non-null value. Loading is not
    // handled here, and Success ignores its payload and only chains the units request.
    contactUnitsViewModel.contactResponse.observeAsState().value?.let { event ->
        event.contentIfNotHandled?.let { contactUnitsResponse ->
            if (contactUnitsResponse is Resource.Success) {
                isRefreshing.value = false
                // Starts the per-contact units request; its progress is observed through
                // contactUnitsListState in MyUnitsSection, not here.
                contactUnitsViewModel.getUnitsForAllContacts()
            }
            else if (contactUnitsResponse is Resource.DataError) {
                isRefreshing.value = false
                // A DataError payload is expected to be an ErrorManager. If its error is null, no
                // snackbar appears, but the refresh spinner has already been cleared above.
                val dataErrorResponse = (contactUnitsResponse.response as ErrorManager)
                dataErrorResponse.error?.let { message ->
                    snackBarDataSetter(
                        CustomSnackBar.CustomSnackBarData(
                            message = message,
                            snackBarType = CustomSnackBar.SnackBarType.ERROR,
                            duration = SnackbarDuration.Short
                        )
                    )
                }
            }
            else if (contactUnitsResponse is Resource.Exception) {
                isRefreshing.value = false
                // An Exception payload is expected to be the message String itself, and it is
                // shown as is.
                val responseMessage = contactUnitsResponse.response as String
                snackBarDataSetter(
                    CustomSnackBar.CustomSnackBarData(
                        message = responseMessage,
                        snackBarType = CustomSnackBar.SnackBarType.ERROR,
                        duration = SnackbarDuration.Short
                    )
                )
            }
        }
    }
    // onRefresh sets isRefreshing before starting the requests, so the indicator shows
    // immediately. The custom indicator reads the same state and flag and is aligned top-centre
    // within the box.
    PullToRefreshBox(
        isRefreshing = isRefreshing.value,
        onRefresh = {
            isRefreshing.value = true
            contactUnitsViewModel.fetchContact()
            parentViewModel.refreshStatus()
        },
        modifier = modifier,
        state = pullRefreshState,
        indicator = {
            PullToRefreshDefaults.Indicator(
                state = pullRefreshState,
                isRefreshing = isRefreshing.value,
                containerColor = MaterialTheme.colorScheme.primaryContainer,
                color = MaterialTheme.colorScheme.onPrimaryContainer,
                modifier = Modifier.align(Alignment.TopCenter))
        }
    ) {
        // verticalScroll makes the content a nested-scroll source, which lets a downward drag at
        // the top reach the pull-to-refresh box. The sections are laid out in the order units,
        // announcements, events.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(color = colorResource(id = R.color.my_background_white))
                .verticalScroll(rememberScrollState())
        ) {
            // Receives the shared isRefreshing, which it clears whenever a units response
            // finishes.
            MyUnitsSection(
                navBaseController = navBaseController,
                navHostController = navHostController,
                contactUnitsViewModel = contactUnitsViewModel,
                parentViewModel = parentViewModel,
                isRefreshing = isRefreshing
            )
            // Receives the shared snackbar setter and isRefreshing so announcement failures
            // surface on the page and end the refresh.
            AnnouncementsSection(
                navParentController = navParentController,
                snackBarDataSetter = snackBarDataSetter,
                parentViewModel = parentViewModel,
                isRefreshing = isRefreshing
            )
            // Also handles seat-booking results, in addition to loading the event list.
            EventCalenderSection(
                navParentController = navParentController,
                snackBarDataSetter = snackBarDataSetter,
                parentViewModel = parentViewModel,
                isRefreshing = isRefreshing
            )
        }
    }

}

/**
 * Shows a header with a "see all" link and either a placeholder or a horizontal list of
 * announcements. The displayed list comes from announcementsListState, not directly from the
 * response.
 */
@Composable
fun AnnouncementsSection(
    modifier: Modifier = Modifier,
    navParentController: NavHostController,
    snackBarDataSetter: (CustomSnackBar.CustomSnackBarData) -> Unit,
    parentViewModel: WelcomeScreenViewModel,
    isRefreshing: MutableState<Boolean>,
) {

    // Screen width in dp, passed on to announcementItemContent for each item.
    val screenWidth = LocalConfiguration.current.screenWidthDp.dp
    // Shared with EmptyHomeScreen as showProgress, so the empty placeholder doubles as the loading
    // view.
    val loadingAnnouncements = remember { mutableStateOf(false) }

    // Success does not render the payload; it hands it to updateAnnouncementsList, and the UI then
    // updates through announcementsListState. Every non-loading branch clears both
    // loadingAnnouncements and the shared isRefreshing.
    parentViewModel.responseAnnouncements.observeAsState().value?.let { event ->
        event.contentIfNotHandled?.let { announcementsResponse ->
            if (announcementsResponse is Resource.Loading)
                loadingAnnouncements.value = true
            else if (announcementsResponse is Resource.Success) {
                loadingAnnouncements.value = false
                isRefreshing.value = false
                // Unchecked generic cast: only the ArrayList type is verified at runtime, not the
                // element type.
                val announcements = announcementsResponse.response as ArrayList<AnnouncementResponse>
                parentViewModel.updateAnnouncementsList(announcements)
            }
            else if (announcementsResponse is Resource.DataError) {
                loadingAnnouncements.value = false
                isRefreshing.value = false
                val dataErrorResponse = (announcementsResponse.response as ErrorManager)
                dataErrorResponse.error?.let { message ->
                    snackBarDataSetter(
                        CustomSnackBar.CustomSnackBarData(
                            message = message,
                            snackBarType = CustomSnackBar.SnackBarType.ERROR,
                            duration = SnackbarDuration.Short
                        )
                    )
                }
            }
            else if (announcementsResponse is Resource.Exception) {
                loadingAnnouncements.value = false
                isRefreshing.value = false
                val responseMessage = announcementsResponse.response as String
                snackBarDataSetter(
                    CustomSnackBar.CustomSnackBarData(
                        message = responseMessage,
                        snackBarType = CustomSnackBar.SnackBarType.ERROR,
                        duration = SnackbarDuration.Short
                    )
                )
            }
        }
    }

    // Recomposes this section whenever the view model replaces the announcements list.
    val announcementsList = parentViewModel.announcementsListState.collectAsState()

    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(dimensionResource(id = R.dimen.vertical_10dp))
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    top = dimensionResource(id = R.dimen.vertical_10dp)
                )
        ) {
            CustomText(
                text = stringResource(id = R.string.announcements),
                color = colorResource(id = R.color.my_black_1),
                fontSize = fontDimensionResourceSp(id = R.dimen.text_normal_size),
                modifier = Modifier
                    .weight(1F)
                    .padding(
                        end = dimensionResource(id = R.dimen.vertical_5dp)
                    ),
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Start
            )
            CustomText(
                text = stringResource(id = R.string.see_all),
                color = colorResource(id = R.color.my_primary_10),
                fontSize = fontDimensionResourceSp(id = R.dimen.text_normal_size),
                modifier = Modifier
                    .clickable {
                        // No popUpTo is used, so the home screen stays on the back stack beneath
                        // the announcements screen.
                        navParentController.navigate(ParentScreen.Announcements.route)
                    },
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.End
            )
        }
        // No add button is offered here. While loadingAnnouncements is true, the placeholder shows
        // progress instead of a plain empty state.
        if (announcementsList.value.isEmpty()) {
            EmptyHomeScreen(
                title = stringResource(id = R.string.no_announcements_yet),
                icon = painterResource(id = R.drawable.ic_announcement_new),
                showAddRequestButton = false,
                showProgress = loadingAnnouncements,
                onAddRequestClick = { }
            )
        }
        else
            LazyRow {
                // announcementItemContent returns the per-index item lambda, built over the
                // current list snapshot.
                items(
                    count = announcementsList.value.size,
                    itemContent = announcementItemContent(
                        announcementsList.value,
                        screenWidth
                    )
                )
            }
    }
}

/**
 * Same pattern as AnnouncementsSection, but it filters the fetched events before storing them. It
 * also observes seat-booking results, showing a blocking dialog while a booking is in progress.
 */
@Composable
fun EventCalenderSection(
    modifier: Modifier = Modifier,
    navParentController: NavHostController,
    snackBarDataSetter: (CustomSnackBar.CustomSnackBarData) -> Unit,
    parentViewModel: WelcomeScreenViewModel,
    isRefreshing: MutableState<Boolean>,
) {

    val screenWidth = LocalConfiguration.current.screenWidthDp.dp
    // Drives the placeholder progress for the event list only; booking progress uses
    // showLoadingDialog instead.
    val loadingEvents = remember { mutableStateOf(false) }
    // Set by booking Loading and cleared by every other booking result.
    val showLoadingDialog = remember { mutableStateOf(false) }
    // The dialog is composed only while the flag is true, and it receives the state itself.
    if (showLoadingDialog.value)
        LoadingDialog(showDialog = showLoadingDialog)

    // The lambda variable is named announcementsResponse but holds the events response.
    parentViewModel.responseEvents.observeAsState().value?.let { event ->
        event.contentIfNotHandled?.let { announcementsResponse ->
            if (announcementsResponse is Resource.Loading)
                loadingEvents.value = true
            else if (announcementsResponse is Resource.Success) {
                loadingEvents.value = false
                isRefreshing.value = false
                val events = announcementsResponse.response as ArrayList<EventsCalenderResponse>
                // Keep unbooked events that have not ended yet, newest start first
                val availableEvent = events.filter {
                    // When endsAt is null, the current time's toString() is used as the string to
                    // parse in its place.
                    val endsAt = it.endsAt ?: Date().toString()
                    // Elvis binds tighter than ==, so this reads as (bookedSeatsNumber ?: 0) == 0,
                    // and a null count counts as unbooked. For example, an event with a null count
                    // whose end is after now is kept, while an event with 1 booked seat is dropped
                    // whatever its end time.
                    it.bookedSeatsNumber?:0 == 0 &&
                            MyDateFormatter.getObjFromStr(endsAt, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").after(Date())
                }.sortedByDescending { it.startsAt }
                // filter and sort return a List, so the result is copied into an ArrayList for
                // updateEventsCalenderList.
                parentViewModel.updateEventsCalenderList(ArrayList(availableEvent))
            }
            else if (announcementsResponse is Resource.DataError) {
                loadingEvents.value = false
                isRefreshing.value = false
                val dataErrorResponse = (announcementsResponse.response as ErrorManager)
                dataErrorResponse.error?.let { message ->
                    snackBarDataSetter(
                        CustomSnackBar.CustomSnackBarData(
                            message = message,
                            snackBarType = CustomSnackBar.SnackBarType.ERROR,
                            duration = SnackbarDuration.Short
                        )
                    )
                }
            }
            else if (announcementsResponse is Resource.Exception) {
                loadingEvents.value = false
                isRefreshing.value = false
                val responseMessage = announcementsResponse.response as String
                snackBarDataSetter(
                    CustomSnackBar.CustomSnackBarData(
                        message = responseMessage,
                        snackBarType = CustomSnackBar.SnackBarType.ERROR,
                        duration = SnackbarDuration.Short
                    )
                )
            }
        }
    }

    // Booking results never touch isRefreshing or loadingEvents; they only control the dialog and
    // snackbars.
    parentViewModel.responseBookEventCalenderSeat.observeAsState().value?.let { event ->
        event.contentIfNotHandled?.let { response ->
            if (response is Resource.Loading)
                showLoadingDialog.value = true
            else if (response is Resource.Success) {
                showLoadingDialog.value = false
                // A Success whose result is null silently just closes the dialog, with no refresh
                // and no message.
                val events = response.response as EventCalendarBookingResponse
                if (events.result!=null) {
                    // Refresh events List
                    parentViewModel.fetchEventsCalender()
                    // The success text is a literal string, not a string resource.
                    snackBarDataSetter(
                        CustomSnackBar.CustomSnackBarData(
                            message = "Booked Successfully",
                            snackBarType = CustomSnackBar.SnackBarType.SUCCESS,
                            duration = SnackbarDuration.Short
                        )
                    )
                }
            }
            else if (response is Resource.DataError) {
                showLoadingDialog.value = false
                val dataErrorResponse = (response.response as ErrorManager)
                dataErrorResponse.error?.let { message ->
                    snackBarDataSetter(
                        CustomSnackBar.CustomSnackBarData(
                            message = message,
                            snackBarType = CustomSnackBar.SnackBarType.ERROR,
                            duration = SnackbarDuration.Short
                        )
                    )
                }
            }
            else if (response is Resource.Exception) {
                showLoadingDialog.value = false
                val responseMessage = response.response as String
                snackBarDataSetter(
                    CustomSnackBar.CustomSnackBarData(
                        message = responseMessage,
                        snackBarType = CustomSnackBar.SnackBarType.ERROR,
                        duration = SnackbarDuration.Short
                    )
                )
            }
        }
    }

    // The list shown below is the filtered and sorted list stored by updateEventsCalenderList.
    val eventsList = parentViewModel.eventsCalenderListState.collectAsState()

    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(dimensionResource(id = R.dimen.vertical_10dp))
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    top = dimensionResource(id = R.dimen.vertical_10dp)
                )
        ) {
            CustomText(
                text = stringResource(id = R.string.event_calendar),
                color = colorResource(id = R.color.my_black_1),
                fontSize = fontDimensionResourceSp(id = R.dimen.text_normal_size),
                modifier = Modifier
                    .weight(1F)
                    .padding(
                        end = dimensionResource(id = R.dimen.vertical_5dp)
                    ),
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Start
            )
            CustomText(
                text = stringResource(id = R.string.see_all),
                color = colorResource(id = R.color.my_primary_10),
                fontSize = fontDimensionResourceSp(id = R.dimen.text_normal_size),
                modifier = Modifier
                    .clickable {
                        // As with announcements, "see all" pushes onto the parent graph without
                        // popping anything.
                        navParentController.navigate(ParentScreen.EventCalender.route)
                    },
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.End
            )
        }
        // The placeholder shows progress bound to loadingEvents; the booking dialog is separate
        // from it.
        if (eventsList.value.isEmpty()) {
            EmptyHomeScreen(
                title = stringResource(id = R.string.no_events_yet),
                icon = painterResource(id = R.drawable.ic_event_calender_new),
                showAddRequestButton = false,
                showProgress = loadingEvents,
                onAddRequestClick = { }
            )
        }
        else
            LazyRow {
                // Unlike announcement items, event items also receive the parent nav controller
                // and the view model.
                items(
                    count = eventsList.value.size,
                    itemContent = eventItemContent(
                        eventsList.value,
                        screenWidth,
                        navParentController,
                        parentViewModel
                    ),
                )
            }
    }


}

/**
 * Shows the current client's units, filtered from all contact units and sorted newest first.
 * Loading is tracked through both a local flag and the view model's pendingRequests counter.
 */
@Composable
fun MyUnitsSection(
    modifier: Modifier = Modifier,
    navBaseController: NavController,
    navHostController: NavHostController,
    contactUnitsViewModel: MyContactUnitsViewModel,
    parentViewModel: WelcomeScreenViewModel,
    isRefreshing: MutableState<Boolean>,
) {

    val screenWidth = LocalConfiguration.current.screenWidthDp.dp
    // Starts true, unlike the other sections, so the "loading" text shows before the first units
    // result arrives.
    val loadingUnits = remember { mutableStateOf(true) }

    // The full unfiltered units list; filteredUnits below is derived from it.
    val myUnitsList = contactUnitsViewModel.myUnitsListState.collectAsState()

    // The effect restarts only when the response value changes by equality. An identical value
    // emitted twice therefore decrements pendingRequests only once, and a null value does nothing.
    contactUnitsViewModel.contactUnitsListState.collectAsState().let {
        LaunchedEffect(it.value) {
            it.value?.let { response ->
                if (response is Resource.Loading)
                    // Nothing is decremented on Loading; only finished responses count down.
                    loadingUnits.value = true
                else {
                    // Any non-loading result, success or failure, ends local loading, clears the
                    // shared refresh flag and counts one request as done.
                    loadingUnits.value = false
                    isRefreshing.value = false
                    // The empty-state logic below treats pendingRequests > 0 as still loading, so
                    // each finished response lowers that count by one.
                    contactUnitsViewModel.pendingRequests.intValue--
                }
            }
        }

    }

    // Used only as an effect key, so a change here reruns the filter even though the filter reads
    // only myUnitsList.
    val myClientUnits = parentViewModel.myClientUnitsListState.collectAsState()

    // Units of the current client only
    val filteredUnits = remember { mutableStateListOf<UnitResponse>() }
    
    // Rebuilds filteredUnits whenever either list changes.
    LaunchedEffect(myUnitsList.value, myClientUnits.value) {
        // Client id precedence: the stored CLIENT_ID preference when it is not blank. Otherwise it
        // is the current contact's contactResponse.client, or clientInfo.id when that value is
        // null or blank. For example, a blank preference, a blank client and a clientInfo.id of
        // "abc" give "abc". With no current contact the id is null, and only units whose
        // communityVM client is also null match.
        val clientId = PreferenceManager.getInstance().getString("CLIENT_ID", "").ifBlank { 
            val contact = ContactManager.currentContact
            if (contact?.contactResponse?.client.isNullOrBlank()) 
                contact?.clientInfo?.id 
            else 
                contact?.contactResponse?.client
        }
        
        // The list is cleared first so each run replaces the contents instead of appending to
        // them. Changes to this snapshot list trigger recomposition.
        filteredUnits.clear()
        filteredUnits.addAll(
            myUnitsList.value.filter { 
                // This is a plain equality check, so units with a missing communityVM are kept
                // only when clientId is also null.
                it.communityVM?.client == clientId 
            }
        )        
    }

    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(dimensionResource(id = R.dimen.vertical_10dp))
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    top = dimensionResource(id = R.dimen.vertical_10dp)
                )
        ) {
            CustomText(
                text = stringResource(id = R.string.my_units),
                color = colorResource(id = R.color.my_black_1),
                fontSize = fontDimensionResourceSp(id = R.dimen.text_normal_size),
                modifier = Modifier
                    .weight(1F)
                    .padding(
                        end = dimensionResource(id = R.dimen.vertical_5dp)
                    ),
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Start
            )
            CustomText(
                text = stringResource(id = R.string.see_all),
                color = colorResource(id = R.color.my_primary_10),
                fontSize = fontDimensionResourceSp(id = R.dimen.text_normal_size),
                modifier = Modifier.clickable {
                    // Removes Home from the back stack, inclusive, before showing the units
                    // screen.
                    navHostController.navigate(Screen.MyUnits.route) {
                        popUpTo(Screen.Home.route) {
                            inclusive = true
                        }
                    }
                },
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.End
            )
        }

        // To show units that are part of client
        if (filteredUnits.isEmpty()) {
            // Loading is shown while either the local flag is set or requests are still pending.
            // For example, loadingUnits false with pendingRequests at 2 still shows "loading", and
            // no add button is offered.
            val noUnitsTitle = if (loadingUnits.value || contactUnitsViewModel.pendingRequests.value > 0)
                stringResource(id = R.string.loading)
            else
                stringResource(id = R.string.nothing_here_yet)
            // The body follows the same condition as the title, so the two texts always switch
            // together.
            val title2 = if (loadingUnits.value || contactUnitsViewModel.pendingRequests.value > 0)
                stringResource(id = R.string.please_wait)
            else
                stringResource(id = R.string.add_your_first_request)
            // showAddRequestButton is the exact negation of the loading condition above. The
            // button therefore appears only with the "nothing here yet" texts.
            EmptyHomeScreen(
                title = noUnitsTitle,
                icon = painterResource(id = R.drawable.ic_search_new),
                body = title2,
                showAddRequestButton = (
                        !loadingUnits.value
                                && contactUnitsViewModel.pendingRequests.value <= 0
                        ),
                showProgress = loadingUnits,
                onAddRequestClick = {
                    navHostController.navigate(Screen.Requests.route) {
                        // Like "see all", this pops Home inclusive before opening the requests
                        // screen.
                        popUpTo(Screen.Home.route) {
                            inclusive = true
                        }
                    }
                }
            )
        }
        else
            LazyRow {
                // Sorting happens inside the row content on each composition, newest createdAt
                // first, and filteredUnits itself stays in filter order.
                val sortedList = filteredUnits.sortedByDescending { it.createdAt }
                // unitItemContent gets both nav controllers, so a unit item can navigate on either
                // graph.
                items(
                    count = sortedList.size,
                    itemContent = unitItemContent(
                        sortedList,
                        screenWidth,
                        navHostController,
                        navBaseController
                    )
                )
            }
    }

}
