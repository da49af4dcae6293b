/*
 * Lets the user cancel a calendar event booking by entering a reason and pressing the bottom
 * button, which calls the view model's cancelEventCalendarBooking with the event and that reason.
 * During composition the screen observes the view model's cancelEventCalendarBooking LiveData and
 * reacts to each Resource state. Loading shows a blocking dialog, and Success shows a snackbar,
 * flags the previous back stack entry and navigates up. DataError or Exception hide the dialog and
 * show the error text. Snackbars go through a shared snackBarData state that the Scaffold's
 * snackbar host renders and clears, while the reason text and its error message live in remembered
 * state shared by the input field and the button handler.
 */
package com.calsavia.socienta.presentation.home.event_calender.cancel_event

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.newrelic.agent.android.instrumentation.androidx.navigation.NavigationController
import com.calsavia.socienta.data.remote.controller.ErrorManager
import com.calsavia.socienta.data.remote.controller.Resource
import com.calsavia.socienta.data.remote.responses.EventsCalenderResponse
import com.calsavia.socienta.dubai_south.R
import com.payfort.fortpaymentsdk.R as PayfortR
import com.calsavia.socienta.presentation.components.CustomButton
import com.calsavia.socienta.presentation.components.CustomToolbar
import com.calsavia.socienta.presentation.components.fontDimensionResourceSp
import com.calsavia.socienta.presentation.components.input_field.TextInputShortText
import com.calsavia.socienta.presentation.home.event_calender.EventCalenderViewModel
import com.calsavia.socienta.presentation.home.welcome_screen.components.LoadingDialog
import com.calsavia.socienta.presentation.home.welcome_screen.components.showSnackBar
import com.calsavia.socienta.ui.theme.white
import com.calsavia.socienta.utils.CustomSnackBar
import com.calsavia.socienta.utils.CustomSnackBarCompose

/**
 * The event to cancel is passed in rather than loaded here, and the view model defaults to a
 * Hilt-provided instance, so a caller can supply its own.
 */
@Composable
fun CancelEventScreen(
    navHostController: NavHostController,
    event: EventsCalenderResponse,
    modifier: Modifier = Modifier,
    model: EventCalenderViewModel = hiltViewModel(),
) {
    // Holds the typed reason and starts empty, so pressing the button before typing anything
    // always fails the blank check.
    var reasonState = remember {
        mutableStateOf("")
    }
    // Null or blank means no error. The button handler writes the required-field message here, and
    // the input field receives this same state object.
    var reasonErrorState = remember {
        mutableStateOf<String?>(null)
    }
    val snackbarHostState = remember { SnackbarHostState() }
    // Written by showSnackBar calls and read by the snackbar host for message, duration and type.
    // It is reset to null when the snackbar is dismissed.
    val snackBarData = remember {
        mutableStateOf<CustomSnackBar.CustomSnackBarData?>(null)
    }
    val coroutineScope = rememberCoroutineScope()
    val context = LocalContext.current
    val loadingDialogState = remember {
        mutableStateOf(false)
    }
    // The dialog is composed only while the flag is true, and it is handed the state object itself
    // rather than its current value.
    if (loadingDialogState.value) {
        LoadingDialog(loadingDialogState)
    }
    // Each recomposition reads the latest LiveData value, and the when block runs only if
    // getContentIfNotHandled returns non-null. A null value before any request, or a null from
    // that call, leaves the screen unchanged.
    model.cancelEventCalendarBooking.observeAsState().value?.getContentIfNotHandled()
        ?.let { result ->
            when (result) {
                is Resource.Loading -> {
                    // Stays true until one of the other three branches clears it.
                    loadingDialogState.value = true
                }

                is Resource.Success -> {
                    // The dialog is hidden before the snackbar and navigation so it does not stay
                    // up over the result.
                    loadingDialogState.value = false
                    showSnackBar(
                        coroutineScope,
                        snackBarData,
                        "Booking has canceled successfully",
                        snackbarHostState,
                        CustomSnackBar.SnackBarType.SUCCESS
                    )
                    // Tell the previous screen that the booking was cancelled
                    navHostController.previousBackStackEntry?.savedStateHandle?.set(
                        "cancel_event",
                        true
                    )
                    // Runs after the flag is written, because once this screen is popped,
                    // previousBackStackEntry would no longer point at the screen that should read
                    // the flag.
                    NavigationController.navigateUp(navHostController)

                }

                is Resource.DataError<*> -> {
                    // The error payload is cast to ErrorManager. When its message is null the
                    // dialog still closes, but no snackbar appears.
                    loadingDialogState.value = false
                    (result.response as ErrorManager).message?.let { message ->
                        showSnackBar(
                            coroutineScope,
                            snackBarData,
                            message,
                            snackbarHostState
                        )
                    }
                }

                is Resource.Exception -> {
                    // The response is treated as a nullable String, so a null response closes the
                    // dialog without showing any message.
                    loadingDialogState.value = false
                    (result.response as String?)?.let {
                        showSnackBar(
                            coroutineScope, snackBarData,
                            it,
                            snackbarHostState
                        )
                    }
                }
            }
        }

    Scaffold(
        topBar = {
            CustomToolbar(
                title = stringResource(id = R.string.cancel_booking),
                onBackClick = {
                    NavigationController.navigateUp(navHostController)
                },
            )
        },
        bottomBar = {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(white)
                    .padding(dimensionResource(id = R.dimen.vertical_10dp)),
                contentAlignment = Alignment.TopStart,
            ) {
                // Uses the same label as the toolbar title. The click handler checks the reason
                // before any request is made.
                CustomButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(id = R.string.cancel_booking),
                    textColor = white,
                    textSize = fontDimensionResourceSp(id = R.dimen.text_tab_size),
                    fontWeight = FontWeight.SemiBold,
                    backgroundColor = colorResource(
                        id = R.color.my_primary_10
                    ),
                    onClick = {
                        if (reasonState.value.isBlank())
                            reasonErrorState.value =
                                context.getString(R.string.this_field_is_required)
                        if (reasonErrorState.value.isNullOrBlank()) {
                            // Reached only when the error state is null or blank, for example a
                            // reason of "Not attending" with no earlier error. The result arrives
                            // later through the LiveData observed above.
                            model.cancelEventCalendarBooking(event, reasonState.value)
                        } else {
                            // Here the error is non-null and non-blank, for example after pressing
                            // with an empty reason, so this block always runs. It shows a generic
                            // fill-required-fields snackbar rather than the field's own error
                            // text.
                            reasonErrorState.value?.let {
                                showSnackBar(
                                    coroutineScope,
                                    snackBarData,
                                    context.getString(R.string.please_fill_all_required_fields),
                                    snackbarHostState
                                )
                            }

                        }
                    }
                )
            }
        },
        snackbarHost = {
            SnackbarHost(hostState = snackbarHostState) {
                // When no snackbar data is set, the lambda returns early and the host draws
                // nothing.
                snackBarData.value?.apply {
                    CustomSnackBarCompose(
                        message,
                        null,
                        duration,
                        type,
                    ) {
                        // Clearing the shared data on dismissal stops the host from drawing the
                        // same snackbar again on the next recomposition.
                        snackBarData.value = null
                    }
                } ?: return@SnackbarHost
            }
        },
        content = { padding ->
            Column(
                modifier = modifier
                    .padding(padding)
                    .fillMaxSize()
                    .background(colorResource(R.color.my_background_white))
                    .padding(horizontal = dimensionResource(id = R.dimen.vertical_10dp))
                    .verticalScroll(rememberScrollState())
                    .padding(top = dimensionResource(id = R.dimen.vertical_15dp)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The field shows reasonState as its value and writes each edit back through
                // onValueChange. errorState is passed as the mutable state object, not as a plain
                // string.
                TextInputShortText(
                    modifier = modifier.padding(top = dimensionResource(id = R.dimen.vertical_12dp)),
                    label = stringResource(id = R.string.please_describe_your_reason),
                    initialValue = reasonState.value,
                    hint = stringResource(
                        id = R.string.please_tell_us_why_do_you_want_to_cancel_your_booking
                    ),
                    required = true,
                    containerColor = colorResource(id = PayfortR.color.colorWhite),
                    errorState = reasonErrorState,
                    onValueChange = {
                        reasonState.value = it
                    }
                )



            }
        }
    )
}
