/*
 * Shows one calendar event's details and lets the user book a seat, cancel a booking or download a
 * ticket. The composable renders the passed event (image, seat badge, location, title, HTML
 * description, start and end times) and picks the bottom-bar buttons from the booked seat count
 * and whether the event has ended. Button taps call the view model. Its two LiveData streams, one
 * for the booking result and one for the ticket download, are observed here. Each outcome toggles
 * a shared loading flag, shows a snackbar or navigates. When a true "cancel_event" value appears
 * in this back stack entry's saved state handle, the screen navigates up.
 */
package com.calsavia.socienta.presentation.home.event_calender.preview_event

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavHostController

import com.calsavia.socienta.dubai_south.R
import com.calsavia.socienta.data.remote.controller.ErrorManager
import com.calsavia.socienta.data.remote.controller.Resource
import com.calsavia.socienta.data.remote.responses.EventCalendarBookingResponse
import com.calsavia.socienta.data.remote.responses.EventsCalenderResponse
import com.calsavia.socienta.navigation.ParentScreen
import com.calsavia.socienta.presentation.components.CustomToolbar
import com.calsavia.socienta.presentation.components.ButtonWithBorder
import com.calsavia.socienta.presentation.components.CustomHtmlText
import com.calsavia.socienta.presentation.components.CustomImage
import com.calsavia.socienta.presentation.components.CustomText
import com.calsavia.socienta.presentation.components.CustomTextWithIcon
import com.calsavia.socienta.presentation.components.fontDimensionResourceDp
import com.calsavia.socienta.presentation.components.fontDimensionResourceSp
import com.calsavia.socienta.presentation.home.event_calender.EventCalenderViewModel
import com.calsavia.socienta.presentation.home.welcome_screen.components.LoadingDialog
import com.calsavia.socienta.presentation.home.welcome_screen.components.showSnackBar
import com.calsavia.socienta.utils.CustomSnackBar
import com.calsavia.socienta.utils.CustomSnackBarCompose
import com.calsavia.socienta.utils.FileModel
import com.calsavia.socienta.utils.MyDateFormatter

import java.io.File
import java.util.Date

/**
 * buttonTextSize is a dimension resource id, not a size, and is passed straight to every
 * ButtonWithBorder. The model defaults to a Hilt view model scoped to the current navigation
 * entry, so both observers below and the button callbacks talk to the same instance.
 */
@Composable
fun PreviewEventScreen(
    navHostController: NavHostController,
    modifier: Modifier = Modifier,
    eventsCalenderResponse: EventsCalenderResponse,
    buttonTextSize: Int = R.dimen.text_tab_size,
    model: EventCalenderViewModel = hiltViewModel()
) {
    val snackBarHostState = remember { SnackbarHostState() }
    // Holds the message, duration and type that the custom snackbar draws. showSnackBar fills it,
    // and the snackbar's onDismiss resets it to null.
    val snackBarData = remember { mutableStateOf<CustomSnackBar.CustomSnackBarData?>(null) }
    val coroutineScope = rememberCoroutineScope()
    val lifeCycleOwner = LocalLifecycleOwner.current
    // One loading flag is shared by both observers. Any Loading outcome sets it, and every
    // Success, DataError or Exception outcome clears it, whichever request produced it.
    val showLoading = remember {
        mutableStateOf(false)
    }
    if (showLoading.value) {
        // The dialog is given the MutableState itself rather than its value.
        LoadingDialog(showLoading)
    }
    // observeAsState recomposes this screen on every new value, and recomposition reads the same
    // LiveData value again. The branch below runs only when getContentIfNotHandled returns
    // non-null content.
    model.responseBookEventCalenderSeat.observeAsState().value?.let { resource ->
        resource.getContentIfNotHandled()?.let {
            when (it) {
                is Resource.Loading -> showLoading.value = true
                is Resource.Success -> {
                    showLoading.value = false
                    // The Success payload is cast to the booking response type. Only a non-null
                    // result shows the success snackbar and leaves the screen. A null result just
                    // hides the loader.
                    val result = it.response as EventCalendarBookingResponse
                    result.result?.let {
                        showSnackBar(coroutineScope, snackBarData, "Booked Successfully",
                            snackBarHostState, CustomSnackBar.SnackBarType.SUCCESS)
                        // Navigation is requested right after the snackbar is requested, so the
                        // screen is popped without waiting for the snackbar to finish.
                        navHostController.navigateUp()
                    }
                }
                is Resource.DataError -> {
                    showLoading.value = false
                    // DataError carries an ErrorManager, and a null message shows nothing beyond
                    // hiding the loader.
                    val result = it.response as ErrorManager
                    result.message?.let { msg ->
                        showSnackBar(coroutineScope, snackBarData, msg,
                            snackBarHostState)
                    }
                }
                is Resource.Exception -> {
                    showLoading.value = false
                    // Exception carries a nullable String that is shown verbatim. When it is null,
                    // the only effect is that the loader is hidden.
                    val result = it.response as String?
                    result?.let { msg ->
                        showSnackBar(coroutineScope, snackBarData, msg,
                            snackBarHostState)
                    }
                }
            }
        }
    }
    // Same outcome handling as the booking stream, but for the ticket download, whose Success
    // payload is a File.
    model.downloadTicketResponse.observeAsState().value?.let { resource ->
        resource.getContentIfNotHandled()?.let {
            when (it) {
                is Resource.Loading -> showLoading.value = true
                is Resource.Success -> {
                    showLoading.value = false
                    val result = it.response as File
                    try {
                        // The downloaded file's path and name are wrapped in a FileModel and
                        // handed to the document preview route. Any exception while building the
                        // route or navigating is caught and ignored, leaving the user here with
                        // the loader already hidden.
                        val fileModel = FileModel(result.path, result.name ?: "")
                        navHostController.navigate(ParentScreen.PreviewDocument
                            .passFileModel(fileModel))
                    } catch (e: Exception) {
                    }
                }
                is Resource.DataError -> {
                    showLoading.value = false
                    val result = it.response as ErrorManager
                    result.message?.let { msg ->
                        showSnackBar(coroutineScope, snackBarData, msg,
                            snackBarHostState)
                    }
                }
                is Resource.Exception -> {
                    showLoading.value = false
                    val result = it.response as String?
                    result?.let { msg ->
                        showSnackBar(coroutineScope, snackBarData, msg,
                            snackBarHostState)
                    }
                }
            }
        }
    }
    // Keyed on Unit, so the observer is attached once when this composable enters composition. It
    // is bound to the composition's lifecycle owner, so LiveData removes it when that lifecycle is
    // destroyed. If there is no current entry or saved state handle, nothing is observed.
    LaunchedEffect(key1 = Unit){
        navHostController.currentBackStackEntry?.savedStateHandle?.getLiveData<Boolean>("cancel_event")?.observe(lifeCycleOwner) {
            if (it){
                // Only a true value pops the screen. A false value leaves the screen open.
                navHostController.navigateUp()
            }
        }

    }
    // Parsed once, because remember has no key, so a different event passed on a later
    // recomposition is not reparsed. The 'Z' in the pattern is quoted, so it is matched as a
    // literal character, not read as a zone offset. When endsAt is null, the current Date's
    // toString text is passed instead.
    val endAtDate = remember {
        mutableStateOf(MyDateFormatter.getObjFromStr(
            eventsCalenderResponse.endsAt ?: Date().toString(),
            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
        ))
    }
    Scaffold(snackbarHost = {
        SnackbarHost(hostState = snackBarHostState) {
            // The host's own SnackbarData is ignored. What appears comes entirely from
            // snackBarData, so clearing that state removes the custom snackbar.
            snackBarData.value?.let {
                CustomSnackBarCompose(
                    message = it.message,
                    duration = it.duration,
                    type = it.type,
                    onDismiss = { snackBarData.value = null }
                )
            }
        }
    },
        topBar = {
            CustomToolbar(
                stringResource(R.string.event_details),
            ) {
                // Back on the toolbar simply pops this destination.
                navHostController.navigateUp()
            }
        },
        bottomBar = {
            Row(modifier = Modifier
                .background(colorResource(com.payfort.fortpaymentsdk.R.color.colorWhite))
                .padding(
                    fontDimensionResourceDp(R.dimen.vertical_10dp)
                ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // A null booked count counts as 0. With at least one booked seat, the bar shows
                // Cancel and Download. Otherwise Book appears only if the event has not ended.
                // Example: booked null and endsAt in the past gives an empty bar.
                if ((eventsCalenderResponse.bookedSeatsNumber?:0) > 0) {
                    ButtonWithBorder(stringResource(R.string.cancel_booking),
                        colorResource(R.color.my_primary_10),
                        textSize = buttonTextSize,
                        cornerRadius = 12.dp,
                        borderWidth = 1.5.dp,
                        borderColor = colorResource(R.color.my_primary_10),
                        fontWeight = FontWeight.SemiBold,
                        modifier = Modifier
                            .weight(1f)
                            .padding(end = dimensionResource(R.dimen.vertical_10dp))) {
                        // Opens the cancel flow with the whole event. A cancellation is noticed
                        // here only through the "cancel_event" saved-state observer above.
                        navHostController.navigate(ParentScreen.CancelEvent.passEvent(
                            eventsCalenderResponse
                        ))
                    }
                    ButtonWithBorder(stringResource(R.string.download_ticket),
                        colorResource(R.color.my_primary_10),
                        textSize = buttonTextSize,
                        cornerRadius = 12.dp,
                        borderWidth = 1.5.dp,
                        borderColor = colorResource(R.color.my_primary_10),
                        fontWeight = FontWeight.SemiBold,
                        modifier = Modifier
                            .weight(1f)
                            .padding(end = dimensionResource(R.dimen.vertical_10dp))) {

                        // The result comes back through downloadTicketResponse and is handled by
                        // the second observer.
                        model.downloadTicket(eventsCalenderResponse)
                    }
                } else {
                    // Compared with the current time each time this recomposes, while endAtDate
                    // itself stays fixed.
                    if (endAtDate.value.after(Date())) {

                        ButtonWithBorder(stringResource(R.string.book_seat),
                            colorResource(R.color.my_primary_10),
                            textSize = buttonTextSize,
                            cornerRadius = 12.dp,
                            borderWidth = 1.5.dp,
                            borderColor = colorResource(R.color.my_primary_10),
                            fontWeight = FontWeight.SemiBold,
                            modifier = Modifier
                                .weight(1f)
                                .padding(end = dimensionResource(R.dimen.vertical_10dp))) {
                            // The result comes back through responseBookEventCalenderSeat, and a
                            // non-null result pops this screen.
                            model.bookEventCalenderSeat(eventsCalenderResponse)
                        }
                    }
                }
            }
        }
    ) { innerPadding ->
        Column(
            modifier
                .padding(innerPadding)
                .fillMaxSize()
                .background(
                    colorResource(R.color.my_background_white)
                )
                .padding(
                    horizontal = dimensionResource(R.dimen.vertical_10dp)
                )
                .verticalScroll(rememberScrollState())
                .padding(
                    top = dimensionResource(R.dimen.vertical_15dp)
                ),
            Arrangement.Top, Alignment.Start
        ) {
            // The caller's modifier is applied to both the outer Column and this Card.
            Card(
                modifier = modifier,
                shape = RoundedCornerShape(8.dp),
                colors = CardDefaults.cardColors(
                    containerColor = Color.White
                )
            ) {
                // The inner content gets fixed padding, independent of the caller's modifier.
                Column(
                    modifier = Modifier.padding(dimensionResource(R.dimen.vertical_10dp)),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Box(Modifier.fillMaxWidth(), Alignment.TopStart) {
                        CustomImage(
                            imageUrl = eventsCalenderResponse.imageURL,
                            placeHolder = painterResource(id = R.drawable.png_background_unit),
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(98.dp)
                                .clip(RoundedCornerShape(8.dp)),
                            contentScale = ContentScale.Crop
                        )
                        // Seat badge drawn over the top-end corner of the image. Clipping before
                        // the background gives the pill shape. The padding after the background is
                        // inner spacing around the text.
                        Box(
                            modifier = Modifier
                                .padding(top = 10.dp)
                                .padding(horizontal = 10.dp)
                                .clip(RoundedCornerShape(100.dp))
                                .background(colorResource(R.color.my_background_blue))
                                .align(Alignment.TopEnd)
                                .padding(
                                    horizontal = 10.dp,
                                    vertical = 3.dp
                                ), contentAlignment = Alignment.Center
                        ) {
                            // The booked count comes first and the remaining count second.
                            // Example: 3 booked and 17 remaining render as "3 / 17 seats left".
                            CustomText(
                                "${eventsCalenderResponse.bookedSeatsNumber} / ${eventsCalenderResponse.remainingSeatsNumber} seats left",
                                colorResource(R.color.my_info_blue),
                                fontDimensionResourceSp(R.dimen.text_small_size),
                                fontWeight = FontWeight.SemiBold
                            )
                        }
                    }
                    // A missing location becomes an empty label next to the icon, not a hidden
                    // row.
                    CustomTextWithIcon(
                        eventsCalenderResponse.location ?: "",
                        painter = painterResource(id = R.drawable.ic_location_new),
                        color = colorResource(R.color.my_dark_5),
                        fontSize = fontDimensionResourceSp(R.dimen.text_small_size),
                        fontWeight = FontWeight.Normal,
                        modifier = Modifier.padding(
                            top = dimensionResource(R.dimen.vertical_5dp)
                        )
                    )
                    // A missing title renders empty, and long titles are cut to two lines.
                    CustomText(
                        eventsCalenderResponse.title ?: "",
                        colorResource(R.color.my_black_1),
                        fontDimensionResourceSp(
                            R.dimen.text_normal_size
                        ),
                        Modifier,
                        fontWeight = FontWeight.Medium,
                        textAlign = TextAlign.Start,
                        maxLines = 2,
                    )
                    // The description is drawn as HTML only when present. A null description adds
                    // no element and no top gap.
                    eventsCalenderResponse.description?.let {
                        CustomHtmlText(it, Modifier.padding(top = dimensionResource(R.dimen.vertical_12dp)))
                    }
                    // Both times are reformatted once from the ISO-like input pattern to
                    // day.month.year followed by a 12-hour hour.minute and an AM/PM marker. Null
                    // timestamps fall back to the current Date's toString text, exactly as
                    // endAtDate does.
                    val startsAtState = remember {
                        mutableStateOf(
                            MyDateFormatter.changeFormatFromTo(
                                "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                                eventsCalenderResponse.startsAt ?: Date().toString(),
                                "dd.MM.yyyy hh.mm aa"
                            )
                        )
                    }
                    val endsAtState = remember {
                        mutableStateOf(
                            MyDateFormatter.changeFormatFromTo(
                                "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                                eventsCalenderResponse.endsAt ?: Date().toString(),
                                "dd.MM.yyyy hh.mm aa"
                            )
                        )
                    }
                    // The start time gets its own calendar icon at an explicit 13.3dp size. The
                    // end-time row below leaves the icon at the component's default size.
                    CustomTextWithIcon(
                        startsAtState.value,
                        painter = painterResource(id = R.drawable.ic_event_calender_booked_new),
                        color = colorResource(R.color.my_dark_5),
                        fontSize = fontDimensionResourceSp(R.dimen.text_small_size),
                        fontWeight = FontWeight.Normal,
                        iconSize = 13.3.dp,
                        modifier = Modifier.padding(
                            top = dimensionResource(R.dimen.vertical_5dp)
                        )
                    )
                    // The end time is shown with a separate end icon, using the text formatted
                    // above rather than the parsed endAtDate.
                    CustomTextWithIcon(
                        endsAtState.value,
                        painter = painterResource(id = R.drawable.ic_event_calender_end_new),
                        color = colorResource(R.color.my_dark_5),
                        fontSize = fontDimensionResourceSp(R.dimen.text_small_size),
                        fontWeight = FontWeight.Normal,
                        modifier = Modifier.padding(
                            top = dimensionResource(R.dimen.vertical_5dp)
                        )
                    )
                }
            }
        }

    }
}
