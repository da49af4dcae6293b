/*
 * Shows the current contact's units split into an owned tab and a rented tab, with
 * pull-to-refresh, a per-unit statement download and payment, and bottom actions to add a unit or
 * download a consolidated statement. MyUnitsScreen collects unit lists from
 * MyContactUnitsViewModel and splits them with setOwnedAndRentedUnits into two remembered snapshot
 * lists. It then feeds the list for the selected tab into a LazyColumn of UnitItem rows. Download
 * results are observed as LiveData and unwrapped with getContentIfNotHandled: Loading opens
 * LoadingDialog, Success opens the PDF screen with a FileModel, and errors go to the snackbar
 * setter. Each dialog's visibility lives in a MutableState<Boolean> owned by its caller, which the
 * dialog sets to false on dismiss or on a choice, and openPaymentScreen turns a unit into a
 * PaymentAO and picks a payment destination by unit type.
 */
package com.calsavia.socienta.presentation.home.welcome_screen.components

import android.os.Bundle
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.navigation.NavController
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import com.calsavia.socienta.dubai_south.R
import com.calsavia.socienta.data.remote.controller.ErrorManager
import com.calsavia.socienta.data.remote.controller.Resource
import com.calsavia.socienta.data.remote.responses.UnitResponse
import com.calsavia.socienta.model.PaymentAO
import com.calsavia.socienta.presentation.components.CustomTabs
import com.calsavia.socienta.presentation.components.CustomText
import com.calsavia.socienta.presentation.components.CustomButton
import com.calsavia.socienta.presentation.components.ButtonWithBorder
import com.calsavia.socienta.presentation.components.EmptyItems
import com.calsavia.socienta.presentation.components.LoadingProgress
import com.calsavia.socienta.presentation.components.SpaceH
import com.calsavia.socienta.presentation.components.fontDimensionResourceSp
import com.calsavia.socienta.presentation.home.welcome_screen.provider.MyContactUnitsViewModel
import com.calsavia.socienta.presentation.home.welcome_screen.provider.WelcomeScreenViewModel
import com.calsavia.socienta.ui.theme.EIGHT_PADDING
import com.calsavia.socienta.ui.theme.white
import com.calsavia.socienta.utils.CustomSnackBar.CustomSnackBarData
import com.calsavia.socienta.utils.CustomSnackBar.SnackBarType
import com.calsavia.socienta.utils.FileModel
import com.calsavia.socienta.utils.PreferenceManager
import com.calsavia.socienta.utils.user_management.ContactInfo
import com.calsavia.socienta.utils.user_management.ContactManager
import java.io.File

/**
 * Root of the units screen. It keeps only UI flags locally and reads units, the selected tab and
 * download results from the two view models. Both PDF download streams share one showLoading flag,
 * so a Loading event from either stream opens the same blocking dialog, and any other outcome
 * closes it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MyUnitsScreen(
    navBaseController: NavController,
    snackBarDataSetter: (CustomSnackBarData) -> Unit,
    parentViewModel: WelcomeScreenViewModel,
    contactUnitsViewModel: MyContactUnitsViewModel,
    modifier: Modifier = Modifier
) {
    // Set true by onRefresh and set back to false only when contactUnitsListState reaches a value
    // other than Loading, so the indicator keeps spinning until the refresh request settles.
    val isRefreshing = remember { mutableStateOf(false) }
    val pullRefreshState = rememberPullToRefreshState()

    // Index order matters: title 0 is the owned tab and title 1 the rented tab, matching the
    // selectedTab.intValue checks further down.
    val tabTitles = listOf(
        stringResource(R.string.units_i_own),
        stringResource(R.string.units_i_rent)
    )
    // The view model's MutableIntState is passed to CustomTabs and MyUnitsBottomButtons, so a tab
    // change made by the tabs is seen by the list and the bottom buttons in the same
    // recomposition.
    val selectedTab = contactUnitsViewModel.selectedTab
    // showUnitsProgress drives the inline 100dp progress box above the list, while showLoading
    // drives the full-screen LoadingDialog used for PDF downloads.
    val showUnitsProgress = remember { mutableStateOf(false) }
    val showLoading = remember { mutableStateOf(false) }
    val showDownloadReportDialog = remember { mutableStateOf(false) }
    // Remembers which unit's download button was tapped, because the dialog's confirm callback
    // only receives the include-history flag; while this is null, confirming downloads nothing.
    val selectedUnitForDownload = remember { mutableStateOf<UnitResponse?>(null) }

    // LoadingDialog cannot be closed by back press or an outside tap, so it stays open until a
    // download result other than Loading sets showLoading back to false.
    if (showLoading.value)
        LoadingDialog(showLoading)

    if (showDownloadReportDialog.value) {
        // The dialog hides itself before calling onConfirmClick, and the callback hands the
        // remembered unit and the chosen flag to downloadItem (true for "Include history", false
        // for "Only for me").
        CustomDownloadReportAlertDialog(showDialog = showDownloadReportDialog, onConfirmClick = { includeHistory ->
            selectedUnitForDownload.value?.let {
                contactUnitsViewModel.downloadItem(
                    it,
                    includeHistory
                )
            }
        })
    }

    //region Data
    val contactUnitsListState = contactUnitsViewModel.contactUnitsListState.collectAsState()
    val myUnitsList = contactUnitsViewModel.myUnitsListState.collectAsState()
    // Keyed on the emitted value, so this effect runs again each time the view model publishes a
    // new Resource, and null values are skipped. Loading shows the inline progress; any other
    // outcome hides it and also ends the pull-to-refresh indicator.
    LaunchedEffect(contactUnitsListState.value) {
        contactUnitsListState.value?.let { response ->
            when (response) {
                is Resource.Loading -> {
                    showUnitsProgress.value = true
                }
                else -> {
                    showUnitsProgress.value = false
                    isRefreshing.value = false
                }
            }
        }
    }

    // For soaPdf download
    contactUnitsViewModel.soaPdfResponse.observeAsState().value?.getContentIfNotHandled()?.let { response ->
        response?.let {
            // Every branch except Loading clears showLoading first, so the blocking dialog closes
            // on success and on both kinds of error.
            when (it) {
                is Resource.Loading -> {
                    showLoading.value = true
                }

                is Resource.Success -> {
                    showLoading.value = false
                    // A Success on this stream is expected to carry a File; its path and name are
                    // wrapped in a FileModel below.
                    val file = it.response as File
                    try {
                        // The FileModel goes into the bundle under the key "FILE" for
                        // myPdfFragment, so the destination must read the same key.
                        val myFile = FileModel(path = file.path, name = file.name.orEmpty())
                        val bundle = Bundle().apply {
                            putParcelable("FILE", myFile)
                        }
                        navBaseController.navigate(R.id.myPdfFragment, bundle)
                    } catch (e: Exception) {
                    }
                }

                is Resource.DataError -> {
                    showLoading.value = false
                    // DataError carries an ErrorManager, and a snackbar appears only when its
                    // error text is non-null; with a null error the dialog simply closes with no
                    // message.
                    val error = (it.response as ErrorManager).error
                    error?.let {
                        snackBarDataSetter(
                            CustomSnackBarData(
                                it, SnackBarType.ERROR, SnackbarDuration.Short
                            )
                        )
                    }
                }

                is Resource.Exception -> {
                    // An Exception result carries its message as a String, which is shown as a
                    // short error snackbar.
                    showLoading.value = false
                    snackBarDataSetter(
                        CustomSnackBarData(
                            it.response as String, SnackBarType.ERROR, SnackbarDuration.Short
                        )
                    )
                }
            }
        }
    }

    // For consolidated statement download
    contactUnitsViewModel.consolidatedStatementResponse.observeAsState().value?.getContentIfNotHandled()?.let { response ->
        response?.let {
            // Same handling as the per-unit statement above, applied to the consolidated statement
            // that the bottom button requests through downloadConsolidateStatement.
            when (it) {
                is Resource.Loading -> {
                    showLoading.value = true
                }

                is Resource.Success -> {
                    showLoading.value = false
                    val file = it.response as File
                    try {
                        val myFile = FileModel(path = file.path, name = file.name.orEmpty())
                        val bundle = Bundle().apply {
                            putParcelable("FILE", myFile)
                        }
                        navBaseController.navigate(R.id.myPdfFragment, bundle)
                    } catch (e: Exception) {
                    }
                }

                is Resource.DataError -> {
                    showLoading.value = false
                    val error = (it.response as ErrorManager).error
                    error?.let {
                        snackBarDataSetter(
                            CustomSnackBarData(
                                it, SnackBarType.ERROR, SnackbarDuration.Short
                            )
                        )
                    }
                }

                is Resource.Exception -> {
                    showLoading.value = false
                    snackBarDataSetter(
                        CustomSnackBarData(
                            it.response as String, SnackBarType.ERROR, SnackbarDuration.Short
                        )
                    )
                }
            }
        }
    }

    // Filled only by setOwnedAndRentedUnits, which clears and refills both lists. The list and the
    // empty check read them, and ownedUnits is also passed to MyUnitsBottomButtons to decide
    // whether the consolidated button appears.
    val ownedUnits = remember { mutableStateListOf<UnitResponse>() }
    val rentedUnits = remember { mutableStateListOf<UnitResponse>() }
    // Sets the indicator flag first so the box shows refreshing at once, then asks for units of
    // all contacts; completion is picked up by the effect keyed on contactUnitsListState.
    fun onRefresh() {
        isRefreshing.value = true
        contactUnitsViewModel.getUnitsForAllContacts()
    }

    //endregion

    PullToRefreshBox(//Layout Item 0
        isRefreshing = isRefreshing.value,
        onRefresh = { onRefresh() },
        modifier = modifier,
        state = pullRefreshState,
        indicator = {
            PullToRefreshDefaults.Indicator(
                state = pullRefreshState,
                isRefreshing = isRefreshing.value,
                modifier = Modifier.align(Alignment.TopCenter),
                containerColor = MaterialTheme.colorScheme.primaryContainer,
                color = MaterialTheme.colorScheme.onPrimaryContainer
            )
        },
        content = {
            Column(//Layout Item 1
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // weight(1f) gives this column all the height left after the bottom buttons, so
                // the buttons stay pinned at the bottom while the unit list scrolls inside it.
                Column(//Layout Item 2
                    modifier = Modifier
                        .weight(1f)
                        .background(colorResource(R.color.my_background_white)),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Tapping a tab writes to selectedTab, which switches the list source and the
                    // empty check below.
                    CustomTabs(
                        tabTitles = tabTitles, selectedTab = selectedTab
                    )

                    // Rebuilds the owned and rented lists whenever the view model emits a new
                    // units list.
                    LaunchedEffect(myUnitsList.value) {
                        setOwnedAndRentedUnits(
                            myUnitsList.value,
                            ownedUnits,
                            rentedUnits,
                            contactUnitsViewModel
                        )
                    }
                    val myUnitsState = parentViewModel.myUnitsListState.collectAsState().value
                    parentViewModel.updateClientUnitsList()
                    // Runs the split again with the same myUnitsList when the parent's client
                    // units state changes, because setOwnedAndRentedUnits reads the current client
                    // id from preferences and ContactManager at call time, and a new client
                    // changes which units match.
                    LaunchedEffect(parentViewModel.myClientUnitsListState.collectAsState().value) {
                        setOwnedAndRentedUnits(
                            myUnitsList.value,
                            ownedUnits,
                            rentedUnits,
                            contactUnitsViewModel
                        )
                    }

                    // Shown above the list rather than instead of it, so rows already loaded stay
                    // visible during a refresh.
                    if (showUnitsProgress.value) {
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(100.dp),
                            contentAlignment = Alignment.Center
                        ) {
                            LoadingProgress(true)
                        }
                    }

                    // The placeholder needs three things together: no pending requests, no inline
                    // progress, and an empty list for the selected tab. For example, with
                    // pendingRequests at 0, tab 1 selected and rentedUnits empty, it shows even if
                    // owned units exist; while pendingRequests is above 0, an empty LazyColumn is
                    // shown instead.
                    if (contactUnitsViewModel.pendingRequests.intValue <= 0 && !showUnitsProgress.value &&
                        ((ownedUnits.isEmpty() && selectedTab.intValue == 0) || (rentedUnits.isEmpty() && selectedTab.intValue == 1))
                    ) {
                        EmptyItems(stringResource(R.string.no_units_available))
                    } else {
                        LazyColumn {
                            // Any tab value other than 0 shows the rented list.
                            val items =
                                if (selectedTab.intValue == 0) ownedUnits else rentedUnits
                            items(
                                items = items
                            ) { item ->
                                val value = ContactManager.currentContact
                                // contactInfo takes the current contact when there is one, and
                                // currentClient is that contact's clientInfo, which may be null.
                                var contactInfo: ContactInfo? = null
                                if (value != null) {
                                    contactInfo = value
                                }
                                val currentClient = contactInfo?.clientInfo
                                // A row whose addPM equals "3" is drawn only when its community's
                                // client matches the current client id; rows with any other addPM,
                                // including null, are always drawn. For example, with addPM "3",
                                // community client "A" and current client "B", no row is rendered
                                // for that unit.
                                if (item?.amazonPaymentServicesURLs?.addPM == "3" &&
                                    item.communityVM?.client == currentClient?.id
                                ) {
                                    // onDownloadClick stores the unit and opens the download
                                    // dialog. onUnitSelected opens unit_details_graph with the
                                    // unit id, the community id, the unit itself and the community
                                    // settings. onPaySoaClick hands the unit to openPaymentScreen.
                                    UnitItem(
                                        unit = item,
                                        onDownloadClick = {
                                            selectedUnitForDownload.value = item
                                            showDownloadReportDialog.value = true
                                        },
                                        onUnitSelected = {
                                            navBaseController.navigate(
                                                R.id.unit_details_graph,
                                                Bundle().apply {
                                                    putString(
                                                        "unitId",
                                                        item.unit
                                                    )
                                                    putString(
                                                        "communityId",
                                                        item.communityVM?.id
                                                    )
                                                    putParcelable("unit", item)
                                                    // The key "dontShowSCData" carries the whole
                                                    // community settings object, not a Boolean, and it
                                                    // is null when the unit has no community.
                                                    putParcelable(
                                                        "dontShowSCData",
                                                        item.communityVM?.settings
                                                    )
                                                })
                                        },
                                        onPaySoaClick = { openPaymentScreen(item, navBaseController) })
                                } else if (item?.amazonPaymentServicesURLs?.addPM != "3") {
                                    // Same callbacks and bundle as the branch above; only the
                                    // condition for drawing the row differs.
                                    UnitItem(
                                        unit = item,
                                        onDownloadClick = {
                                            selectedUnitForDownload.value = item
                                            showDownloadReportDialog.value = true
                                        },
                                        onUnitSelected = {
                                            navBaseController.navigate(
                                                R.id.unit_details_graph,
                                                Bundle().apply {
                                                    putString(
                                                        "unitId",
                                                        item.unit
                                                    )
                                                    putString(
                                                        "communityId",
                                                        item.communityVM?.id
                                                    )
                                                    putParcelable("unit", item)
                                                    putParcelable(
                                                        "dontShowSCData",
                                                        item.communityVM?.settings
                                                    )
                                                })
                                        },
                                        onPaySoaClick = { openPaymentScreen(item, navBaseController) })
                                }
                            }
                            // A trailing full-width spacer item after the unit rows.
                            item { Spacer(modifier = Modifier.fillMaxWidth()) }
                        }
                    }
                }
                // Receives the live ownedUnits list, so its own count effect sees each refill made
                // by setOwnedAndRentedUnits.
                MyUnitsBottomButtons(
                    modifier = Modifier.background(white),
                    viewModel = contactUnitsViewModel,
                    navBaseController = navBaseController,
                    selectedTab = selectedTab,
                    ownedList = ownedUnits
                )
            }

        }
    )
}

/**
 * The add-unit button is always shown and opens CustomAddUnitAlertDialog. The consolidated
 * statement button appears only on the owned tab and only when at least one owned unit is
 * countable.
 */
@Composable
fun MyUnitsBottomButtons(
    modifier: Modifier = Modifier,
    viewModel: MyContactUnitsViewModel,
    navBaseController: NavController,
    selectedTab: MutableIntState,
    ownedList: SnapshotStateList<UnitResponse>
) {
    // Local to this composable, so the add-unit dialog's visibility is independent of the screen's
    // other dialogs.
    val showDialog = remember { mutableStateOf(false) }
    val itemsCount = remember { mutableIntStateOf(0) }

    // Recounted whenever the contents of ownedList change. A unit counts unless
    // dontShowSCDataForCustomers is exactly true, so a null
    // settings object counts. Example: 3 owned units with one flagged true gives 2, and the button
    // shows.
    LaunchedEffect(ownedList.toList()) {
        itemsCount.intValue = ownedList.count { it?.communityVM?.settings?.dontShowSCDataForCustomers != true }
    }

    // CustomAddUnitAlertDialog checks the same flag again, so the outer check only avoids
    // composing it while hidden.
    if (showDialog.value) {
        CustomAddUnitAlertDialog(showDialog, navBaseController)
    }
    // Bottom buttons
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(dimensionResource(R.dimen.vertical_10dp)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // Button 1
        CustomButton(
            modifier = Modifier
                .fillMaxWidth(),
            text = stringResource(R.string.add_unit),
            textColor = colorResource(com.payfort.fortpaymentsdk.R.color.colorWhite),
            textSize = fontDimensionResourceSp(R.dimen.text_small_size),
            fontWeight = FontWeight.SemiBold,
            backgroundColor = colorResource(R.color.my_primary_10),
            cornerRadius = EIGHT_PADDING,
            leadingIcon = painterResource(R.drawable.ic_add_new),
            iconSize = 12.dp,
            padding = dimensionResource(R.dimen.vertical_5dp),
            onClick = { showDialog.value = true },
            buttonModifier = Modifier.padding(vertical = dimensionResource(R.dimen.vertical_5dp)),
        )

        // Button 2
        if (selectedTab.intValue == 0 && itemsCount.intValue > 0) {
            // Starts the consolidated statement download in the view model; this button shows no
            // progress of its own.
            ButtonWithBorder(
                text = stringResource(R.string.consolidate_statement),
                textColor = colorResource(R.color.my_primary_10),
                textSize = R.dimen.text_small_size,
                cornerRadius = EIGHT_PADDING,
                borderWidth = 1.5.dp,
                borderColor = colorResource(R.color.my_primary_10),
                fontWeight = FontWeight.SemiBold,
                leadingIcon = painterResource(R.drawable.ic_download_soa_new),
                iconSize = 8.dp,
                contentPadding = PaddingValues(start = 0.dp, top = 0.dp, end = 15.dp, bottom = 0.dp),

                modifier = Modifier
                    .fillMaxWidth(),
                onClick = {
                    viewModel.downloadConsolidateStatement()
                }
            )
        }

    }
}

/**
 * A plain function, not a composable, so it can be called from click lambdas. It copies the unit's
 * billing fields into a new PaymentAO and navigates once, to one of two destinations.
 */
fun openPaymentScreen(
    unit: UnitResponse,
    navBaseController: NavController
) {
    val bundle = Bundle()
    val dao = PaymentAO()
    dao.amount = unit.closingBalance?.toDoubleOrNull()
    dao.unit = unit.unit
    dao.unitName = unit.unitName
    dao.landlord = unit.landlord
    dao.community = unit.communityVM?.id
    dao.communityName = unit.communityVM?.name
    dao.paymentProcessing = unit.communityVM?.paymentProcessing
    dao.paymentPolicies = unit.paymentPolicies
    // When the unit has no payment URLs, the matching unit is looked up in the current contact's
    // myCommunities, keyed by unit.community and matched by id equal to unit.unit. The result is
    // null if the contact, the community or the matching unit is absent.
    val amazonPaymentServicesURLs = unit.amazonPaymentServicesURLs
        ?: ContactManager.currentContact?.myCommunities?.get(unit.community)?.units?.firstOrNull {
            it.id == unit.unit
        }?.amazonPaymentServicesURLs
    dao.amazonPaymentServicesURLs = amazonPaymentServicesURLs
    // Both destinations receive the PaymentAO under the key "DAO".
    bundle.putParcelable("DAO", dao)
    LogInstrumentation.d("TAG", "onPayment: amount ${dao.amount}")
    LogInstrumentation.d("TAG", "onPayment: unit ${dao.unit}")

    // Units of type "pm" go to the pay schedule screen, all others to the usual pay screen
    val type = unit.unitType?.lowercase() ?: "oa"
    if (type == "pm") {
        navBaseController.navigate(R.id.payScheduleFragment, bundle)
        // The early return keeps the pay schedule case from also navigating to payFragment.
        return
    }
    navBaseController.navigate(R.id.payFragment, bundle)
}

/**
 * Both options set showDialog to false before navigating, so the dialog is already hidden when the
 * destination opens.
 */
@Composable
fun CustomAddUnitAlertDialog(showDialog: MutableState<Boolean>, navBaseController: NavController) {

    if (showDialog.value) {
        // A back press or an outside tap only hides the dialog and navigates nowhere.
        Dialog(onDismissRequest = { showDialog.value = false }) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(white, shape = RoundedCornerShape(8.dp)),
                contentAlignment = Alignment.TopStart
            ) {
                Column(//Layout Item 1
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.Top
                    ) {
                        CustomText(
                            text = "Choose Request Type:",
                            color = colorResource(R.color.my_primary_10),
                            fontSize = fontDimensionResourceSp(R.dimen.text_tab_size),
                            fontWeight = FontWeight.Medium,
                            textAlign = TextAlign.Start,
                            modifier = Modifier
                                .weight(1f)
                                .padding(start = 16.dp)
                                .padding(top = 16.dp)
                        )
                        // The close icon hides the dialog without navigating.
                        IconButton(onClick = { showDialog.value = false }) {
                            Icon(
                                imageVector = Icons.Default.Close,
                                tint = colorResource(R.color.my_dark_gray),
                                contentDescription = "Close"
                            )
                        }

                    }
                    SpaceH(10.dp)
                    // Horizontal padding is applied before clip, background and clickable, so the
                    // grey rounded area and the tap target both sit inside the 16dp side margins.
                    Box(//Layout Item 2
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp)
                            .clip(RoundedCornerShape(20.dp))
                            .background(colorResource(R.color.my_light_gray_3))
                            .clickable {
                                // Closes the dialog first, then opens the landlord request screen.
                                showDialog.value = false
                                navBaseController.navigate(R.id.becomeLandLordRequestFragment)
                            },
                        contentAlignment = Alignment.Center
                    ) {

                        CustomText(
                            text = stringResource(R.string.become_a_landlord),
                            color = colorResource(R.color.my_dark_gray),
                            fontSize = fontDimensionResourceSp(R.dimen.text_normal_size),
                            fontWeight = FontWeight.Medium,
                            modifier = Modifier
                                .fillMaxWidth()
                                .clip(RoundedCornerShape(20.dp))
                                .padding(horizontal = 10.dp, vertical = 3.dp)
                        )
                    }
                    SpaceH(10.dp)
                    Box(//Layout Item 2
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp)
                            .clip(RoundedCornerShape(20.dp))
                            .background(colorResource(R.color.my_light_gray_3))
                            .clickable {
                                // Closes the dialog first, then opens the tenant request screen.
                                showDialog.value = false
                                navBaseController.navigate(R.id.becomeTenantRequestFragment)
                            },
                        contentAlignment = Alignment.Center
                    ) {

                        CustomText(
                            text = stringResource(R.string.become_a_tenant),
                            color = colorResource(R.color.my_dark_gray),
                            fontSize = fontDimensionResourceSp(R.dimen.text_normal_size),
                            fontWeight = FontWeight.Medium,
                            modifier = Modifier
                                .fillMaxWidth()
                                .clip(RoundedCornerShape(20.dp))
                                .padding(horizontal = 10.dp, vertical = 3.dp)
                        )
                    }
                }
            }
        }
    }
}

/**
 * Maps its two buttons to onConfirmClick(true) and onConfirmClick(false). Closing with the icon, a
 * back press or an outside tap only hides the dialog and never calls onConfirmClick, so no
 * download starts.
 */
@Composable
fun CustomDownloadReportAlertDialog(showDialog: MutableState<Boolean>, onConfirmClick: (Boolean) -> Unit) {

    if (showDialog.value) {
        // Dismissing only clears showDialog; the caller's selected unit stays set until the next
        // download tap replaces it.
        Dialog(onDismissRequest = { showDialog.value = false }) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(white, shape = RoundedCornerShape(8.dp)),
                contentAlignment = Alignment.TopStart
            ) {
                Column(//Layout Item 1
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(bottom = 16.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.Top
                    ) {
                        // A decorative circular card with an error-tinted background behind the
                        // info icon; the icon has no content description.
                        Card(
                            modifier = Modifier.padding(top = 4.dp),
                            shape = CircleShape,
                            colors = CardDefaults.cardColors(
                                containerColor = colorResource(R.color.my_snack_bar_background_error_color)
                            ),
                            elevation = CardDefaults.cardElevation(defaultElevation = 0.dp)
                        ) {
                            Icon(
                                imageVector = Icons.Default.Info,
                                contentDescription = null,
                                modifier = Modifier.padding(8.dp)
                            )
                        }
                        IconButton(onClick = { showDialog.value = false }) {
                            Icon(
                                imageVector = Icons.Default.Close,
                                contentDescription = "Close"
                            )
                        }
                    }
                    CustomText(
                        text = "Include history?",
                        color = colorResource(R.color.my_black_2),
                        fontSize = fontDimensionResourceSp(R.dimen.text_title_size),
                        fontWeight = FontWeight.SemiBold,
                        textAlign = TextAlign.Start,
                        modifier = Modifier
                            .fillMaxWidth()
                    )
                    CustomText(
                        text = "Should we include the history before you become the owner?",
                        color = colorResource(R.color.my_primary_11),
                        fontSize = fontDimensionResourceSp(R.dimen.text_tab_size),
                        fontWeight = FontWeight.Normal,
                        textAlign = TextAlign.Start,
                        modifier = Modifier
                            .fillMaxWidth()
                    )
                    SpaceH(h = 30.dp)
                    // Hides the dialog, then reports true for "Include history".
                    CustomButton(
                        modifier = Modifier.fillMaxWidth(),
                        text = "Include history",
                        textColor = white,
                        textSize = fontDimensionResourceSp(R.dimen.text_normal_size),
                        backgroundColor = colorResource(R.color.my_primary_10),
                        fontWeight = FontWeight.SemiBold,
                        onClick = {
                            showDialog.value = false
                            onConfirmClick(true)
                        }
                    )

                    // Hides the dialog, then reports false for "Only for me".
                    ButtonWithBorder(
                        text = "Only for me",
                        textColor = colorResource(R.color.my_hint_gray_color),
                        textSize = R.dimen.text_tab_size,
                        backgroundColor = Color.Transparent,
                        borderColor = colorResource(R.color.my_line_gray_color),
                        fontWeight = FontWeight.SemiBold,

                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = dimensionResource(R.dimen.vertical_5dp)),
                        onClick = {
                            showDialog.value = false
                            onConfirmClick(false)
                        }
                    )

                }
            }
        }
    }
}

/**
 * Unlike the other dialogs, this one does not check showDialog itself, so the caller must guard
 * it. With back press and outside tap disabled, closing depends on the caller setting the flag to
 * false.
 */
@Composable
fun LoadingDialog(showDialog: MutableState<Boolean>) {

    Dialog(
        onDismissRequest = { showDialog.value = false },
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false
        )
    ) {
        // The horizontal padding keeps the white progress row from running edge to edge across the
        // dialog width.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = dimensionResource(R.dimen.horizontal_16dp)),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Row(//Layout Item 1
                modifier = Modifier
                    .padding(vertical = 16.dp)
                    .clip(RoundedCornerShape(12.dp))
                    .background(color = white)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Display the loading animation
                CircularProgressIndicator(
                    modifier = Modifier
                        .padding(8.dp)
                        .size(50.dp), // Custom size for the loading progress indicator
                    color = colorResource(id = R.color.my_primary_10),
                    strokeWidth = 4.dp
                )
            }
        }
    }
}

/**
 * Clears and refills both lists from myUnitsList. Owned units are those whose community client
 * matches and whose contractType is exactly "landlord"; rented units have a matching client and
 * any other contractType, including null. For example, with client "C1" and units {C1, landlord},
 * {C1, tenant} and {C2, landlord}, owned gets one unit, rented gets one unit, and the third unit
 * appears in neither list.
 */
fun setOwnedAndRentedUnits(
    myUnitsList: List<UnitResponse>,
    ownedUnits: SnapshotStateList<UnitResponse>,
    rentedUnits: SnapshotStateList<UnitResponse>,
    viewModel: MyContactUnitsViewModel
) {
    val contactClient = ContactManager.currentContact?.contactResponse?.client
    val clientId = ContactManager.currentContact?.clientInfo?.id
    // Falls back to the contact's client, then to the client info id, when no client is stored
    val client: String? = PreferenceManager.getInstance().getString("CLIENT_ID", "").ifBlank {
        if (contactClient != null && contactClient.isNotBlank()) contactClient else clientId
    }

    // Update states

    myUnitsList.let {
        // Each list is cleared before it is refilled, so repeated calls from the two effects
        // replace the contents rather than adding duplicates.
        ownedUnits.clear()
        ownedUnits.addAll(it.filter { item -> item.communityVM?.client == client && item.contractType == "landlord" })
        rentedUnits.clear()
        rentedUnits.addAll(it.filter { item -> item.communityVM?.client == client && item.contractType != "landlord" })
    }
}
