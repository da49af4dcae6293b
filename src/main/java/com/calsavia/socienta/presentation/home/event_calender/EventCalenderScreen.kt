/*
 * Renders the event calendar as a composable screen. It asks the view model for events once on
 * entry and again on each pull-to-refresh. It reacts to three LiveData responses (the event list,
 * seat booking and ticket download) by toggling loading flags, showing snackbars or navigating. A
 * successful list response is sorted and handed back to the view model, and the view model's
 * eventsListState flow is what the list actually draws. Two tabs switch between all events and
 * only those with a booked seat count above zero, and each row's callbacks start booking,
 * download, detail or cancel flows.
 */
package com.calsavia.socienta.presentation.home.event_calender

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import com.newrelic.agent.android.instrumentation.androidx.navigation.NavigationController
import com.calsavia.socienta.data.remote.controller.ErrorManager
import com.calsavia.socienta.data.remote.controller.Resource
import com.calsavia.socienta.data.remote.responses.EventCalendarBookingResponse
import com.calsavia.socienta.data.remote.responses.EventsCalenderResponse
import com.calsavia.socienta.dubai_south.R
import com.calsavia.socienta.navigation.ParentScreen
import com.calsavia.socienta.presentation.components.CustomTabs
import com.calsavia.socienta.presentation.components.CustomToolbar
import com.calsavia.socienta.presentation.components.EmptyItems
import com.calsavia.socienta.presentation.components.EventCalenderListItem
import com.calsavia.socienta.presentation.components.LoadingProgress
import com.calsavia.socienta.presentation.home.welcome_screen.components.LoadingDialog
import com.calsavia.socienta.presentation.home.welcome_screen.components.showSnackBar
import com.calsavia.socienta.utils.CustomSnackBar
import com.calsavia.socienta.utils.CustomSnackBarCompose
import com.calsavia.socienta.utils.FileModel
import java.io.File
import java.util.Objects

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun EventCalenderScreen(
    navBaseController: NavController,
    navHostController: NavHostController,
    modifier: Modifier = Modifier,
    model: EventCalenderViewModel = hiltViewModel()
) {
    // Drives the pull-to-refresh indicator. onRefresh sets it to true, and only the event-list
    // branches set it back to false; booking and download results leave it untouched.
    val isRefreshing = remember { mutableStateOf(false) }
    // The same state object goes to both PullToRefreshBox and its Indicator, so the indicator
    // follows the drag of the box it sits in.
    val state = rememberPullToRefreshState()
    val scope = rememberCoroutineScope()
    val snackbarHostState = remember { SnackbarHostState() }
    // Holds the message, duration and type for the custom snackbar. The SnackbarHost content draws
    // nothing while this is null, and dismissing the snackbar resets it to null.
    val snackBarData = remember { mutableStateOf<CustomSnackBar.CustomSnackBarData?>(null) }
    // Reading this state makes the screen recompose after updateEventsList stores the sorted list,
    // so the rows come from here and not from the raw response.
    val eventsState = model.eventsListState.collectAsState()
    // Only list loading sets this flag. It is not shown as a dialog; it swaps the empty-state
    // message for a spinner while the empty box is on screen.
    var showProgressDialog = remember { mutableStateOf(false) }
    // Booking and ticket download set this flag. While it is true, LoadingDialog is composed on
    // the next line and receives the state itself.
    var loadDialog = remember { mutableStateOf(false) }
    var canceledEvent = remember { mutableStateOf<EventsCalenderResponse?>(null) }
    if(loadDialog.value) LoadingDialog(loadDialog)
    // Keyed on Unit, so the fetch runs once when the screen enters composition and not on later
    // recompositions.
    LaunchedEffect(Unit) {
        model.getEventCalender()
    }

    // This handling runs inside composition. Each value is unwrapped with getContentIfNotHandled
    // before branching on its Resource subtype.
    model.eventCalenderResponse.observeAsState()
        .value?.getContentIfNotHandled()?.let {
            when (it) {
                is Resource.Loading -> {
                    showProgressDialog.value = true
                }

                is Resource.Success -> {
                    // Success clears both flags. The payload must be an ArrayList of
                    // EventsCalenderResponse or the cast throws. sortedByDescending is stable, so
                    // events with equal startsAt values keep their incoming order.
                    showProgressDialog.value = false
                    isRefreshing.value = false
                    
                    // Sort events by start time (latest first)
                    val sortedEvents = (it.response as ArrayList<EventsCalenderResponse>).sortedByDescending { event ->
                        event.startsAt 
                    }
                    
                    // Create a new sorted list and set it in the ViewModel
                    model.updateEventsList(ArrayList(sortedEvents))
                }

                is Resource.DataError -> {
                    // An error's message is shown only when ErrorManager.message is non-null;
                    // otherwise the flags are cleared silently.
                    showProgressDialog.value = false
                    isRefreshing.value = false
                    (it.response as ErrorManager).message?.let { it1 ->
                        showSnackBar(scope, snackBarData, it1, snackbarHostState)
                    }
                }

                is Resource.Exception -> {
                    // The exception payload is a nullable String, and a null payload just clears
                    // the flags with no snackbar.
                    showProgressDialog.value = false
                    isRefreshing.value = false
                    (it.response as String?)?.let { it1 ->
                        showSnackBar(scope, snackBarData, it1, snackbarHostState)
                    }
                }
            }

        }
    // Booking results use loadDialog rather than showProgressDialog, so a blocking dialog covers
    // the screen while a seat is being booked.
    model.responseBookEventCalenderSeat.observeAsState()
        .value?.getContentIfNotHandled()?.let {
            when (it) {
                is Resource.Loading -> {
                    loadDialog.value = true
                }

                is Resource.Success -> {
                    loadDialog.value = false
                    val response = it.response as EventCalendarBookingResponse
                    // A success whose result is null only closes the dialog, with no message and
                    // no reload.
                    if (response.result != null) {
                        showSnackBar(
                            scope,
                            snackBarData,
                            "Booked Successfully",
                            snackbarHostState,
                            CustomSnackBar.SnackBarType.SUCCESS
                        )
                        // Reloading after a booking refreshes bookedSeatsNumber, which decides
                        // what the My Events tab shows. This reload goes through the list branch
                        // above and sets showProgressDialog, not isRefreshing.
                        model.getEventCalender()
                    }

                }

                is Resource.DataError -> {
                    loadDialog.value = false
                    (it.response as ErrorManager).message?.let { it1 ->
                        showSnackBar(scope, snackBarData, it1, snackbarHostState)
                    }
                }

                is Resource.Exception -> {
                    loadDialog.value = false
                    (it.response as String?)?.let { it1 ->
                        showSnackBar(scope, snackBarData, it1, snackbarHostState)
                    }
                }
            }
        }

    // Ticket download shares loadDialog with booking, so either in-flight request keeps the same
    // dialog open.
    model.downloadTicketResponse.observeAsState()
        .value?.getContentIfNotHandled()?.let {
            when (it) {
                is Resource.Loading -> {
                    loadDialog.value = true
                }

                is Resource.Success -> {
                    loadDialog.value = false
                    // The payload must be a File. Its path and name become the FileModel passed to
                    // the PreviewDocument route, with an empty-string fallback for the name.
                    val response = it.response as File
                    // Any exception while building the model or navigating is caught and ignored.
                    // By then the dialog is already closed, so the screen just stays where it was.
                    try {
                        val fileModel: FileModel = FileModel(
                            response.path,
                            response.name ?: ""
                        )
                        navHostController.navigate(
                            ParentScreen.PreviewDocument.passFileModel(fileModel)
                        )
                    } catch (e: Exception) {
                    }

                }

                is Resource.DataError -> {
                    loadDialog.value = false
                    (it.response as ErrorManager).message?.let { it1 ->
                        showSnackBar(scope, snackBarData, it1, snackbarHostState)
                    }
                }

                is Resource.Exception -> {
                    loadDialog.value = false
                    (it.response as String?)?.let { it1 ->
                        showSnackBar(scope, snackBarData, it1, snackbarHostState)
                    }
                }
            }
        }

    Scaffold(
        topBar = {
            CustomToolbar(stringResource(id = R.string.event_calendar)) {
                // navHostController is a non-null Kotlin parameter, so Objects.nonNull returns
                // true and the NavigationController.navigateUp branch is the one that runs.
                if (Objects.nonNull(navHostController)) NavigationController.navigateUp(
                    navHostController,
                ) else navHostController.navigateUp()
            }
        },
        snackbarHost = {
            SnackbarHost(hostState = snackbarHostState) { data ->
                snackBarData.value?.let {
                    // The host's own data argument is not used; the content comes entirely from
                    // snackBarData.
                    CustomSnackBarCompose(
                        message = it.message,
                        duration = it.duration,
                        onDismiss = { snackBarData.value = null },
                        type = it.type
                    )
                }
            }
        }
    ) { innerPadding ->
        PullToRefreshBox(
            isRefreshing = isRefreshing.value,
            onRefresh = {
                isRefreshing.value = true
                model.getEventCalender()


            },
            modifier = modifier.padding(innerPadding),
            state = state,
            indicator = {
                PullToRefreshDefaults.Indicator(
                    modifier = Modifier.align(Alignment.TopCenter),
                    isRefreshing = isRefreshing.value,
                    state = state,
                    containerColor = MaterialTheme.colorScheme.primaryContainer,
                    color = MaterialTheme.colorScheme.onPrimaryContainer,
                )
            },
        ) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(colorResource(R.color.my_background_white))
                    .padding(horizontal = dimensionResource(id = R.dimen.vertical_15dp)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                val tabs = listOf(
                    stringResource(id = R.string.all_events),
                    stringResource(id = R.string.my_events)
                )

                // The tab index lives in the view model, so the choice survives recomposition.
                // Index 0 means all events and index 1 means my events.
                CustomTabs(tabTitles = tabs, selectedTab = model.selectedTab)
                // Example: on tab 1 with two events whose bookedSeatsNumber are 0 and null, none
                // of them is above zero (null counts as 0), so the empty state shows. Tab 0 shows
                // the empty state only when the list itself is empty.
                val shouldShowEmpty = (model.selectedTab.intValue == 1 &&
                        (eventsState.value.isEmpty() ||
                                eventsState.value.none { (it.bookedSeatsNumber ?: 0) > 0 })) ||
                        (model.selectedTab.intValue == 0 && eventsState.value.isEmpty())

                if (shouldShowEmpty) {
                    Box(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.Center
                    ) {
                        // While the list is loading and nothing can be shown yet, a spinner takes
                        // the place of the empty-state message.
                        if (showProgressDialog.value) {
                            LoadingProgress(true)
                        } else {
                            EmptyItems(stringResource(id = R.string.no_events_yet), Modifier)
                        }
                    }
                    // Returning from the content lambda skips the LazyColumn, so the empty box
                    // fills the area alone.
                    return@PullToRefreshBox
                }
                LazyColumn(
                    modifier = Modifier
                        .fillMaxSize(),
                ) {
                    // This filter matches the one in shouldShowEmpty, so on tab 1 the list
                    // reaching this point has at least one booked event.
                    val displayList = if (model.selectedTab.intValue == 0) {
                        eventsState.value
                    } else {
                        eventsState.value.filter { (it.bookedSeatsNumber ?: 0) > 0 }
                    }
                    // Rows are keyed by position because no key is given, so reordering the list
                    // rebinds rows by index.
                    items(displayList) { data ->
                        EventCalenderListItem(
                            eventsCalenderResponse = data,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = dimensionResource(id = R.dimen.vertical_5dp)),
                            onSeeDetailsClick = {
                                data.let {
                                    // The whole event object is passed through the route to
                                    // PreviewEvent.
                                    navHostController.navigate(
                                        ParentScreen.PreviewEvent.passEvent(data)
                                    )
                                }
                            },
                            onBookSeatClick = {
                                model.bookEventCalenderSeat(data)
                            },
                            onDownloadTicketClick = {
                                if (data.eventCalendarId != null) {
                                    // Downloads start only for events that have an
                                    // eventCalendarId; taps on other rows do nothing.
                                    model.downloadTicket(data)
                                }
                            },
                            onCancelBookingClick = {
                                canceledEvent.value = data
                                navHostController.navigate(ParentScreen.CancelEvent.passEvent(data))
                                                 },
                            buttonTextSize = R.dimen.text_tab_size,

                            )
                    }
                    item {
                    }
                }

            }
        }
    }

}
