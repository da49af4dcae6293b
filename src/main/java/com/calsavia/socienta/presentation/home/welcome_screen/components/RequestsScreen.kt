/*
 * Builds the requests area of the welcome screen. It shows the user's recent requests in a
 * horizontal row and a paged grid of request buttons, and routes taps on those buttons, or on
 * request details, to their destination screens. RequestsScreen hosts both sections inside a
 * pull-to-refresh box. Both sections share one WelcomeScreenViewModel and react to its LiveData
 * events and StateFlows. getRequestsPagerList decides which buttons appear, based on the saved
 * user state, community settings and server-provided dynamic requests. GridPage slices that list
 * into pages of six, and openRequestByButton turns a tapped button into navigation or a dialog.
 */
package com.calsavia.socienta.presentation.home.welcome_screen.components

import android.content.Context
import android.os.Bundle
import androidx.compose.foundation.ExperimentalFoundationApi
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
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.calsavia.socienta.data.remote.controller.ErrorManager
import com.calsavia.socienta.data.remote.controller.Resource
import com.calsavia.socienta.data.remote.responses.MyUnitsResponse
import com.calsavia.socienta.data.remote.responses.UnitResponse
import com.calsavia.socienta.data.remote.responses.v2.AvailableRequestsResponse
import com.calsavia.socienta.data.remote.responses.v2.RequestResponseV2
import com.calsavia.socienta.data.remote.responses.v2.toDynamicRequestModel
import com.calsavia.socienta.data.requests.MyUnitsRequests
import com.calsavia.socienta.dubai_south.R
import com.calsavia.socienta.model.NewRequestType
import com.calsavia.socienta.model.RequestButtonModel
import com.calsavia.socienta.model.RequestType
import com.calsavia.socienta.model.SerializableRequestResponse
import com.calsavia.socienta.presentation.components.CustomText
import com.calsavia.socienta.presentation.components.EmptyItems
import com.calsavia.socienta.presentation.components.LoadingProgress
import com.calsavia.socienta.presentation.components.fontDimensionResourceSp
import com.calsavia.socienta.presentation.home.my_requests.provider.MyRequestsViewModel
import com.calsavia.socienta.presentation.home.welcome_screen.MoveInConfigureDialog
import com.calsavia.socienta.presentation.home.welcome_screen.WelcomeScreenFragment
import com.calsavia.socienta.presentation.home.welcome_screen.WelcomeScreenFragmentDirections
import com.calsavia.socienta.presentation.home.welcome_screen.provider.WelcomeScreenViewModel
import com.calsavia.socienta.utils.CustomSnackBar
import com.calsavia.socienta.utils.PreferenceManager
import com.calsavia.socienta.utils.user_management.UserState

/**
 * Screen entry point. A pull asks the view model for both my-requests and available-requests data.
 * The refresh indicator stays visible until MyRecentRequests receives non-null content from
 * responseRequests and sets isRefreshing back to false, so that composable owns the reset.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RequestsScreen(
    navBaseController: NavController,
    snackBarDataSetter: (CustomSnackBar.CustomSnackBarData) -> Unit,
    modifier: Modifier = Modifier,
    model: WelcomeScreenViewModel = hiltViewModel(),
    fragment: WelcomeScreenFragment
) {

    // Shared with MyRecentRequests as a MutableState, because that composable, not this one,
    // clears it when a my-requests result arrives.
    val isRefreshing = remember { mutableStateOf(false) }

    // The same state object goes to both the box and the custom indicator, so the indicator
    // follows the pull distance.
    val state: PullToRefreshState = rememberPullToRefreshState()
    PullToRefreshBox(
        isRefreshing = isRefreshing.value,
        onRefresh = {
            isRefreshing.value = true
            model.getMyRequests()
            model.getAvailableRequests()
        },
        state = state,
        indicator = {
            PullToRefreshDefaults.Indicator(
                state = state,
                isRefreshing = isRefreshing.value,
                modifier = Modifier.align(Alignment.TopCenter),
                containerColor = MaterialTheme.colorScheme.primaryContainer,
                color = MaterialTheme.colorScheme.onPrimaryContainer
            )
        },
        modifier = modifier
    ) {
        // The column is vertically scrollable so that PullToRefreshBox can detect the pull gesture
        // through nested scrolling, even when the content is shorter than the screen.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(R.color.my_background_white))
                .verticalScroll(rememberScrollState())
        ) {

            MyRecentRequests(
                controller = navBaseController,
                function = snackBarDataSetter,
                model = model,
                state = isRefreshing
            )

            RequestsSection(
                controller = navBaseController,
                function = snackBarDataSetter,
                model = model,
                fragment = fragment
            )
        }

    }

}


/**
 * Shows the "My requests" header with a see-all link, then one of three things: a loading box, an
 * empty message, or a horizontal row of recent request cards taken from myRequestsListState. It
 * also turns error events from responseRequests into error snackbars.
 */
@Composable
private fun MyRecentRequests(
    modifier: Modifier = Modifier,
    controller: NavController,
    function: (CustomSnackBar.CustomSnackBarData) -> Unit,
    model: WelcomeScreenViewModel,
    state: MutableState<Boolean>
) {
    // Passed on as a plain dp Float (screenWidth.value) to each RecentRequestItem.
    val screenWidth = LocalConfiguration.current.screenWidthDp.dp
    val resource = model.responseRequests.observeAsState()
    // Content is acted on only when getContentIfNotHandled returns non-null. Any such result,
    // including Loading, ends the pull-to-refresh indicator.
    resource.value?.getContentIfNotHandled()?.let {
        state.value = false
        when (it) {
            is Resource.Loading -> {}

            is Resource.DataError -> {
                // The cast assumes DataError carries an ErrorManager; any other type throws
                // ClassCastException. A null error message shows no snackbar.
                val errorResponse = it.response as ErrorManager
                errorResponse.error?.let { error ->
                    function(
                        CustomSnackBar.CustomSnackBarData(
                            error,
                            CustomSnackBar.SnackBarType.ERROR, SnackbarDuration.Short
                        )
                    )
                }
            }

            is Resource.Exception -> {
                // Exception results carry their message as a String and always produce a snackbar.
                val errorResponse = it.response as String
                function(
                    CustomSnackBar.CustomSnackBarData(
                        errorResponse,
                        CustomSnackBar.SnackBarType.ERROR, SnackbarDuration.Short
                    )
                )
            }

            is Resource.Success -> {}
        }
    }
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(dimensionResource(R.dimen.vertical_10dp))
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    top = dimensionResource(R.dimen.vertical_10dp)
                )
        ) {
            CustomText(
                text = stringResource(R.string.my_requests),
                color = colorResource(R.color.my_black_1),
                fontSize = fontDimensionResourceSp(R.dimen.text_normal_size),
                fontWeight = FontWeight.Medium,
                modifier = Modifier
                    .weight(1f)
                    .padding(end = dimensionResource(R.dimen.vertical_5dp)),
                textAlign = TextAlign.Start
            )
            // The see-all text is the only navigation to the full my-requests list from this
            // section.
            CustomText(
                text = stringResource(R.string.see_all),
                color = colorResource(R.color.my_primary_10),
                fontSize = fontDimensionResourceSp(R.dimen.text_normal_size),
                fontWeight = FontWeight.SemiBold,
                modifier = Modifier.clickable {
                    controller.navigate(
                        WelcomeScreenFragmentDirections.actionWelcomeScreenFragmentToMyRequests()
                    )
                },
                textAlign = TextAlign.End
            )
        }
        // Each element is a group holding a requests list; groups are flattened into one row
        // below.
        val groupedRequests = model.myRequestsListState.collectAsState()

        // The progress flag is checked first, so while loading neither the empty message nor the
        // row is shown. The empty message needs both a finished request and an empty list. While
        // unfinished, an empty list gives an empty row.
        if (model.showRequestsProgress.value) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(100.dp),
                contentAlignment = Alignment.Center // Center the loading animation
            ) {
                LoadingProgress(true)
            }
        } else if (model.isRequestFinished.value && groupedRequests.value.isEmpty()) {
            EmptyItems(
                text = stringResource(R.string.no_requests)
            )
        } else {
            // Each group adds its own items block to the same row. For example, groups holding 2
            // and 3 requests give 5 cards side by side, in group order.
            LazyRow {
                groupedRequests.value.forEach { group ->
                    items(group.requests.size) { index ->
                        RecentRequestItem(group.requests, screenWidth.value, controller)(this, index)
                    }
                }
            }
        }
    }
}

/**
 * Renders one pager page as a fixed 3-column grid of exactly six slots. As a side effect, it
 * writes the total page count into columns, which the pager's pageCount lambda reads.
 */
@Composable
private fun GridPage(
    page: Int,
    modifier: Modifier,
    pagerRequestsList: SnapshotStateList<RequestButtonModel>,
    columns: MutableIntState,
    controller: NavController,
    function: (CustomSnackBar.CustomSnackBarData) -> Unit,
    model: WelcomeScreenViewModel,
    fragment: WelcomeScreenFragment
) {
    val context = LocalContext.current
    // Ceiling division by six: 0 buttons give 0, 6 give 1, 7 or 8 give 2, 13 give 3.
    columns.intValue = (pagerRequestsList.size + 5) / 6
    // Define the number of items per grid to fill
    val itemsPerGrid = 6

    // Divide your full list into chunks for each "page"
    val pageItems = pagerRequestsList.drop(page * itemsPerGrid).take(itemsPerGrid)

    // Fill remaining items with empty slots if not enough items
    val emptySlots = itemsPerGrid - pageItems.size
    // For page 1 with 8 buttons, drop(6).take(6) leaves 2 buttons. Four nulls are then appended,
    // so every page passes exactly six entries to the grid.
    val itemsToDisplay = pageItems + List<RequestButtonModel?>(emptySlots) { null }

    // Three fixed columns turn the six entries into two rows inside a fixed 250dp height.
    LazyVerticalGrid(
        columns = GridCells.Fixed(3),
        modifier = modifier.height(250.dp),
        contentPadding = PaddingValues(0.dp)
    ) {
        items(itemsToDisplay.size) {

            // GridItemContent returns a function that is then invoked with the grid item scope and
            // the slot index. That function reads the entry (possibly null) at that index from
            // itemsToDisplay.
            GridItemContent(
                itemsToDisplay,
                modifier,
                controller,
                function,
                context,
                model,
                fragment
            )(this, index = it)

        }
    }
}


/**
 * Builds the request-button pager. It keeps pagerRequestsList in step with the client units and
 * available requests from the view model. It also rebuilds a landlord-only unit list and reports
 * available-requests errors as snackbars.
 */
@OptIn(ExperimentalFoundationApi::class, ExperimentalMaterial3Api::class)
@Composable
private fun RequestsSection(
    modifier: Modifier = Modifier,
    controller: NavController,
    function: (CustomSnackBar.CustomSnackBarData) -> Unit,
    model: WelcomeScreenViewModel,
    fragment: WelcomeScreenFragment
) {
    // Starts at 1 so that page 0 is composed once; GridPage then overwrites it with the real page
    // count.
    val columns = remember { mutableIntStateOf(1) }
    // The lambda reads columns on each call, so the pager's page count follows the value GridPage
    // writes.
    val pagerState = rememberPagerState(pageCount = { columns.intValue }, initialPage = 0)

    // Set true only while the latest response event is Loading; it is cleared on any other event
    // and on available-requests errors.
    val showProgress = remember { mutableStateOf(false) }

    val myUnitsList = remember { mutableStateListOf<UnitResponse>() }

    val requestsState = model.responseAvailableRequestsState.collectAsState()
    // Read once per composition and passed as the isNew flag of the proof-of-payment button.
    val isPOPNew = model.isNewProofOfPayment()


    val context = LocalContext.current

    val loading = model.response.observeAsState()
    loading.value?.getContentIfNotHandled()?.let {
        showProgress.value = (it is Resource.Loading)
    }

    val myUnits = model.myUnitsListState.collectAsState()
    // Called on every composition of RequestsSection, before unitsState is collected.
    model.updateClientUnitsList()
    val unitsState = model.myClientUnitsListState.collectAsState()

    // Restarts whenever the client units list changes, and rebuilds myUnitsList from scratch each
    // time.
    LaunchedEffect(unitsState.value) {
        myUnitsList.clear()

        // Iterate through the client units
        unitsState.value.forEach { myUnit ->
            myUnit.units.forEach { unit ->
                // Check if isLandLord is true before adding to myUnitsList
                if (unit.isLandLord == true) {
                    // Only units with isLandLord exactly true are kept. A null closingBalance
                    // becomes the string "0.0", and 125.5 becomes "125.5".
                    myUnitsList.add(
                        UnitResponse(
                            name = unit.name,
                            _id = unit.id,
                            community = myUnit.name,
                            communityVM = myUnit.communityVM,
                            collapsed_id = myUnit.community,
                            closingBalance = (unit.closingBalance
                                ?: 0.0).toString() // Handle nullable closingBalance
                        )
                    )
                }
            }
        }
    }

    //region Get Error or Loading
    val myReqRes = model.responseAvailableRequests.observeAsState()
    // Success results are forwarded to the view model; Loading is ignored.
    myReqRes.value?.getContentIfNotHandled()?.let {
        when (it) {
            is Resource.Loading -> {}

            is Resource.Success -> {
                // A null response body is skipped without updating the view model.
                val response = it.response as AvailableRequestsResponse?
                response?.let { things ->
                    model.updateResponseAvailableRequests(
                        things
                    )
                }
            }

            is Resource.DataError -> {
                // Error results clear the local progress flag before the snackbar is shown.
                showProgress.value = false
                val errorResponse = it.response as ErrorManager
                errorResponse.error?.let { error ->
                    function(
                        CustomSnackBar.CustomSnackBarData(
                            error,
                            CustomSnackBar.SnackBarType.ERROR, SnackbarDuration.Short
                        )
                    )
                }
            }

            is Resource.Exception -> {
                // Same handling as DataError, but the message is a plain String and is always
                // shown.
                showProgress.value = false
                val errorResponse = it.response as String
                function(
                    CustomSnackBar.CustomSnackBarData(
                        errorResponse,
                        CustomSnackBar.SnackBarType.ERROR, SnackbarDuration.Short
                    )
                )
            }
        }
    }
    //endregion

    //region Get Pager List

    val pagerRequestsList = remember {
        // Seeded during the first composition so that buttons appear before the LaunchedEffect
        // below first runs.
        mutableStateListOf<RequestButtonModel>().apply {
            addAll(
                getRequestsPagerList(
                    myUnitsListState = unitsState,
                    requestsState = requestsState,
                    isPOPNew = isPOPNew,
                    context = context
                )
            )
        }
    }

    // Keyed on both states, so a change in available requests or in client units clears the list
    // and rebuilds it in full, with no duplicates.
    LaunchedEffect(requestsState.value, unitsState.value) {
        pagerRequestsList.clear()
        pagerRequestsList.addAll(
            getRequestsPagerList(
                myUnitsListState = unitsState,
                requestsState = requestsState,
                isPOPNew = isPOPNew,
                context = context
            )
        )
    }

    //endregion


    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(dimensionResource(R.dimen.vertical_10dp)),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        CustomText(
            text = stringResource(R.string.requests),
            color = colorResource(R.color.my_black_1),
            fontSize = fontDimensionResourceSp(R.dimen.text_normal_size),
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Start,
            modifier = Modifier.fillMaxWidth()
        )

        // Each page is a GridPage over the same shared button list; page indexes run from 0 up to
        // the count GridPage wrote into columns.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.padding(vertical = dimensionResource(R.dimen.vertical_10dp))
        ) { page ->

            GridPage(
                page = page,
                modifier = Modifier,
                pagerRequestsList = pagerRequestsList,
                columns = columns,
                controller = controller,
                function = function,
                model = model,
                fragment = fragment
            )
        }
        // Spacing between the pager and the dot indicator.
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.vertical_10dp)))
        PageIndicator(pagerState = pagerState)
    }

}

/**
 * Draws one 6dp dot per pager page and highlights the dot whose index equals currentPage. With
 * three pages on page 1, the middle dot gets the primary colour.
 */
@Composable
fun PageIndicator(pagerState: PagerState) {
    Row(
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With pageCount 0, no dots are drawn.
        repeat(pagerState.pageCount) { index ->
            // Define a box representing each page dot
            val isSelected = pagerState.currentPage == index
            Box(
                modifier = Modifier
                    .padding(horizontal = 2.dp)
                    .size(6.dp)
                    .background(
                        color = if (isSelected)
                            colorResource(R.color.my_primary_10)
                        else
                            colorResource(R.color.my_light_gray_4),
                        shape = MaterialTheme.shapes.small
                    )
            )
        }
    }
}

/**
 * Handles a tap on a request button. Built-in types go to fixed destinations, a dialog or Safe
 * Args directions. Any unmatched type is treated as a dynamic request and opens the property-group
 * screen with the request object attached.
 */
fun openRequestByButton(
    model: RequestButtonModel,
    navBaseController: NavController,
    snackBarDataSetter: (CustomSnackBar.CustomSnackBarData) -> Unit,
    context: Context,
    viewModel: WelcomeScreenViewModel,
    fragment: WelcomeScreenFragment
) {
    // Without any entry in communitiesMap, only move-in, become-landlord and become-tenant may
    // proceed. A tap on, say, ACCESS_CARD then shows the no-communities snackbar and does not
    // navigate.
    if (MyUnitsRequests.communitiesMap.size == 0 &&
        model.type !in listOf(
            RequestType.MOVE_IN.typeName,
            RequestType.BECOME_LANDLORD.typeName,
            RequestType.BECOME_TENANT.typeName
        )
    ) {
        snackBarDataSetter(
            CustomSnackBar.CustomSnackBarData(
                message = context.getString(R.string.srry_u_dnt_ve_communities),
                snackBarType = CustomSnackBar.SnackBarType.ERROR,
                duration = SnackbarDuration.Short
            )
        )
        // Stops here so that no destination opens after the snackbar.
        return
    }
    // Comparison is by typeName string. The first matching branch wins, and the else branch
    // catches every other string.
    when (model.type) {
        //region Setup
        RequestType.MOVE_IN.typeName -> {

            // Move-in opens a bottom-sheet dialog over the hosting fragment instead of navigating.
            val mBottomSheetDialog = MoveInConfigureDialog()

            // Shown on the fragment's parentFragmentManager under the tag "ModalBottomSheet".
            mBottomSheetDialog.show(
                fragment.parentFragmentManager,
                "ModalBottomSheet"
            )
        }

        RequestType.BECOME_LANDLORD.typeName -> {
            navBaseController.navigate(
                R.id.becomeLandLordRequestFragment
            )
        }

        RequestType.BECOME_TENANT.typeName -> {
            navBaseController.navigate(
                R.id.becomeTenantRequestFragment
            )
        }

        RequestType.MOVE_OUT.typeName -> {
            navBaseController.navigate(
                R.id.moveOutFragment
            )
        }
        //endregion

        //region General Maintenance
        RequestType.MAINTENANCE_REQUEST.typeName -> {
            // Maintenance and general requests share one destination and pass their type string as
            // a Safe Args argument.
            navBaseController.navigate(
                WelcomeScreenFragmentDirections.actionWelcomeScreenFragmentToSelectRequestUnitFragment(
                    RequestType.MAINTENANCE_REQUEST.typeName
                )
            )
        }

        RequestType.GENERAL_REQUEST.typeName -> {
            navBaseController.navigate(
                WelcomeScreenFragmentDirections.actionWelcomeScreenFragmentToSelectRequestUnitFragment(
                    RequestType.GENERAL_REQUEST.typeName
                )
            )
        }

        RequestType.WORK_PERMIT.typeName -> {
            navBaseController.navigate(
                R.id.workPermitFragment
            )
        }

        //endregion

        //region Building Commercialities
        RequestType.FACILITY_BOOKING.typeName -> {
            // Facility booking reaches the same unit-selection destination by raw id, with the
            // type under the bundle key "REQUEST" instead of a Safe Args argument.
            val bundle = Bundle()
            bundle.putString("REQUEST", RequestType.FACILITY_BOOKING.typeName)
            navBaseController.navigate(
                R.id.selectRequestUnitFragment, bundle
            )
        }
        //endregion

        //region Parking
        RequestType.ACCESS_CARD.typeName -> {
            navBaseController.navigate(
                R.id.accessCardFragment
            )
        }

        RequestType.REMOTE_BARRIER.typeName -> {
            navBaseController.navigate(
                R.id.remoteBarrierFragment
            )
        }
        //endregion

        //region Unit Management
        RequestType.VIEW_UNIT.typeName -> {
            navBaseController.navigate(
                R.id.viewUnitRequestFragment
            )
        }

        RequestType.VISITOR.typeName -> {
            navBaseController.navigate(
                R.id.visitorPassRequestFragment
            )
        }
        //endregion

        //region Account or Demography
        RequestType.PROOF_OF_PAYMENT.typeName -> {
            // Calls setIsNewProofOfPayment(false) before navigating. The button's isNew badge
            // comes from isNewProofOfPayment.
            viewModel.setIsNewProofOfPayment(false)
            navBaseController.navigate(
                R.id.proofOfPaymentFragment
            )
        }

        //endregion

        //region Other
        RequestType.LOST_FOUND.typeName -> {
            navBaseController.navigate(
                R.id.lostAndFoundItemsFragment
            )
        }
        //endregion


        else -> {

            // Navigation happens only when the button carries a dynamicRequestObj; otherwise the
            // tap does nothing. getRequestsPagerList attaches one to every dynamic button.
            model.dynamicRequestObj?.let {

                navBaseController.navigate(
                    WelcomeScreenFragmentDirections.actionWelcomeScreenFragmentToPropertyGroupFragment(
                        it
                    )
                )
            }

        }
    }
}

/**
 * Builds the ordered list of request buttons. Move-in always comes first. Role buttons follow,
 * chosen by the saved USER_STATE. Setting-gated buttons follow next, counted across the client
 * units. Dynamic server requests come last and are added only where a unit's community is enabled
 * for them.
 */
private fun getRequestsPagerList(
    myUnitsListState: State<List<MyUnitsResponse>>,
    requestsState: State<AvailableRequestsResponse?>,
    isPOPNew: Boolean,
    context: Context,
): ArrayList<RequestButtonModel> {

    // A new list is built on each call, so callers can replace their contents wholesale.
    val pagerList = ArrayList<RequestButtonModel>()

    //region Setup
    pagerList.add(
        RequestButtonModel(
            title = context.getString(R.string.move_in_w),
            type = RequestType.MOVE_IN.typeName,
            icon = R.drawable.ic_move_in_1,
        )
    )
    // An empty default means no saved state, which adds no role buttons.
    val userSavedState = PreferenceManager.getInstance().getString("USER_STATE", "")
    if (userSavedState.isNotBlank()) {
        // valueOf throws IllegalArgumentException if the saved string names no UserState constant.
        when (UserState.valueOf(userSavedState)) {
            // Users in these two states get only the landlord and tenant onboarding requests.
            UserState.NEW, UserState.ON_BOARDING -> {
                pagerList.add(
                    RequestButtonModel(
                        title = context.getString(R.string.landlord_request),
                        type = RequestType.BECOME_LANDLORD.typeName,
                        icon = R.drawable.ic_landlord_1,
                    )
                )
                pagerList.add(
                    RequestButtonModel(
                        title = context.getString(R.string.tenant_request),
                        type = RequestType.BECOME_TENANT.typeName,
                        icon = R.drawable.ic_tenant_1,
                    )
                )
            }

            // Landlords and lease holders get move-out, maintenance, general request, work permit
            // and facility booking, in that order.
            UserState.LANDLORD, UserState.LEASE -> {
                pagerList.add(
                    RequestButtonModel(
                        title = context.getString(R.string.move_out_w),
                        type = RequestType.MOVE_OUT.typeName,
                        icon = R.drawable.ic_move_out,
                    )
                )

                //region General Maintenance
                pagerList.add(
                    RequestButtonModel(
                        title = context.getString(R.string.maintenance),
                        type = RequestType.MAINTENANCE_REQUEST.typeName,
                        icon = R.drawable.ic_work_1,
                    )
                )

                pagerList.add(
                    RequestButtonModel(
                        title = context.getString(R.string.general_request),
                        type = RequestType.GENERAL_REQUEST.typeName,
                        icon = R.drawable.ic_send_email_1,
                    )
                )

                pagerList.add(
                    RequestButtonModel(
                        title = context.getString(R.string.work_permit),
                        type = RequestType.WORK_PERMIT.typeName,
                        icon = R.drawable.ic_business_1,
                    )
                )
                //endregion

                //region Building Commercialities
                pagerList.add(
                    RequestButtonModel(
                        title = context.getString(R.string.facility_booking_w),
                        type = RequestType.FACILITY_BOOKING.typeName,
                        icon = R.drawable.ic_planner_1,
                    )
                )
                //endregion

            }
        }
    }
    //endregion

    if (myUnitsListState.value.isNotEmpty()) {
        //region Parking
        val noTotalAccessCardReq =
            myUnitsListState.value.count { it.communityVM?.settings?.preventAccessCardRequests == false }
        // Parking buttons count units whose setting is explicitly false; a null communityVM or a
        // null setting does not count. Settings of false, null and true give a count of 1, so the
        // button is added.
        val noTotalBarrierReq =
            myUnitsListState.value.count { it.communityVM?.settings?.preventBarrierRemoteRequests == false }
        //endregion

        val isTotalProofPayment =
            myUnitsListState.value.count { it.communityVM?.settings?.enablePaymentProof == true }
        // The enable-style settings count only explicit true values.
        val isTotalEnteringVisitor =
            myUnitsListState.value.count { it.communityVM?.settings?.enteringVisitor == true }
        val isTotalUnitViewingEnabled =
            myUnitsListState.value.count { it.communityVM?.settings?.enablleUnitViewing == true }

        //region Account or Demography
        if (noTotalAccessCardReq >= 1) {
            // Setting-gated buttons are added in a fixed order: access card, remote barrier, unit
            // viewing, visitor, proof of payment.
            pagerList.add(
                RequestButtonModel(
                    title = context.getString(R.string.access_card),
                    type = RequestType.ACCESS_CARD.typeName,
                    icon = R.drawable.ic_card_payment_1,
                )
            )
        }
        // One unit with barrier requests not prevented is enough for the button.
        if (noTotalBarrierReq >= 1) {
            pagerList.add(
                RequestButtonModel(
                    title = context.getString(R.string.remote_barrier),
                    type = RequestType.REMOTE_BARRIER.typeName,
                    icon = R.drawable.ic_steering_wheel_1,
                )
            )
        }

        // The setting is read under the property name enablleUnitViewing.
        if (isTotalUnitViewingEnabled >= 1) {
            pagerList.add(
                RequestButtonModel(
                    title = context.getString(R.string.unit_viewing),
                    type = RequestType.VIEW_UNIT.typeName,
                    icon = R.drawable.ic_city_buildings_1,
                )
            )
        }
        // One unit with entering visitors enabled is enough for the visitor button.
        if (isTotalEnteringVisitor >= 1) {
            pagerList.add(
                RequestButtonModel(
                    title = context.getString(R.string.visitor),
                    type = RequestType.VISITOR.typeName,
                    icon = R.drawable.ic_visitor_pass,
                )
            )
        }
        if (isTotalProofPayment >= 1) {
            // Only this button carries the isNew flag, taken from isPOPNew.
            pagerList.add(
                RequestButtonModel(
                    title = context.getString(R.string.proof_payment),
                    type = RequestType.PROOF_OF_PAYMENT.typeName,
                    icon = R.drawable.ic_proof_pay,
                    isNew = isPOPNew
                )
            )
        }
        //endregion
    }

    //region Add Other Requests (Dynamic)
    requestsState.value?.let { availableRequests ->
        availableRequests.requests?.forEach { request ->
            var havePermission = false

            // Checks every unit and does not stop at the first match; the result is the same
            // either way.
            for (my in myUnitsListState.value) {

                // A match needs an enabled group whose propertyGroupId equals the unit's community
                // id. Kotlin's == treats two nulls as equal, so a unit without a communityVM
                // matches an enabled group whose propertyGroupId is null.
                if (request.availablePropertyGroups?.filter { it.propertyGroupId == my.communityVM?.id && it.enabled == true }
                        ?.isNotEmpty() == true) {
                    havePermission = true
                }
            }

            // Requests with no matching unit, or with no availablePropertyGroups, get no button.
            if (havePermission) {
                // The raw requestType string serves as both title and type, or "" when null. Since
                // it matches no built-in branch in openRequestByButton, the tap falls through to
                // the dynamic route.
                pagerList.add(
                    RequestButtonModel(
                        title = request.requestType ?: "",
                        type = request.requestType ?: "",
                        icon = if (request.requestType == NewRequestType.HAPPINESS_CENTER.typeName)
                            R.drawable.smiley
                        else
                            R.drawable.ic_lost_found,
                        dynamicRequestObj = request
                    )
                )
            }
        }
    }
    //endregion

    return pagerList
}

/**
 * Opens the dynamic request screen for a v2 request, passing the result of toDynamicRequestModel
 * as its argument.
 */
internal fun openRequestV2SeeDetailsClick(
    v: RequestResponseV2,
    controller: NavController
) {
    controller.navigate(
        WelcomeScreenFragmentDirections.actionWelcomeScreenFragmentToDynamicRequestFragment(
            v.toDynamicRequestModel()
        )
    )
}

/**
 * Opens the detail screen for a v1 request card. Each branch accepts either the type's typeName or
 * its newTypeName, so both naming schemes reach the same screen.
 */
fun onRequestV1SeeDetailsClick(card: MyRequestsViewModel.RequestCard, navBaseController: NavController) {
    // The card's requestBody is wrapped in a SerializableRequestResponse so it can be passed as a
    // navigation argument.
    val response = SerializableRequestResponse()
    // Returns without navigating when the card has no request body.
    response.details = card.requestBody ?: return

    // A card type that matches none of these branches does nothing.
    when (card.type) {
        RequestType.MOVE_IN.typeName, RequestType.MOVE_IN.newTypeName -> navBaseController.navigate(
            WelcomeScreenFragmentDirections.actionMyRequestsFragmentToMoveInFragmentWithArgs(response))

        RequestType.VISITOR.typeName, RequestType.VISITOR.newTypeName -> navBaseController.navigate(
            WelcomeScreenFragmentDirections.actionMyRequestsFragmentToVisitorFragmentWithArgs(response))

        RequestType.MOVE_OUT.typeName, RequestType.MOVE_OUT.newTypeName -> navBaseController.navigate(
            WelcomeScreenFragmentDirections.actionMyRequestsFragmentToMoveOutFragmentWithArgs(response))

        RequestType.GENERAL_REQUEST.typeName, RequestType.GENERAL_REQUEST.newTypeName -> navBaseController.navigate(
            WelcomeScreenFragmentDirections.actionMyRequestsFragmentToGeneralRequestFragmentWithArgs(response))

        RequestType.MAINTENANCE_REQUEST.typeName, RequestType.MAINTENANCE_REQUEST.newTypeName -> navBaseController.navigate(
            WelcomeScreenFragmentDirections.actionMyRequestsFragmentToMaintenanceRequestFragmentWithArgs(response))

        RequestType.FACILITY_BOOKING.typeName, RequestType.FACILITY_BOOKING.newTypeName -> navBaseController.navigate(
            WelcomeScreenFragmentDirections.actionMyRequestsFragmentToFacilityBookingFragment(response))

        RequestType.ACCESS_CARD.typeName, RequestType.ACCESS_CARD.newTypeName -> navBaseController.navigate(
            WelcomeScreenFragmentDirections.actionMyRequestsFragmentToAccessCardFragmentWithArgs(response))

        RequestType.WORK_PERMIT.typeName, RequestType.WORK_PERMIT.newTypeName -> navBaseController.navigate(
            WelcomeScreenFragmentDirections.actionMyRequestsFragmentToWorkPermitFragmentWithArgs(response))

        RequestType.REMOTE_BARRIER.typeName, RequestType.REMOTE_BARRIER.newTypeName -> navBaseController.navigate(
            WelcomeScreenFragmentDirections.actionMyRequestsFragmentToRemoteBarrierFragmentWithArgs(response))

        RequestType.BECOME_LANDLORD.typeName, RequestType.BECOME_LANDLORD.newTypeName -> navBaseController.navigate(
            WelcomeScreenFragmentDirections.actionMyRequestsFragmentToLandlordFragment(response))

        RequestType.BECOME_TENANT.typeName, RequestType.BECOME_TENANT.newTypeName -> navBaseController.navigate(
            WelcomeScreenFragmentDirections.actionMyRequestsFragmentToTenantFragment(response))

        RequestType.VIEW_UNIT.typeName, RequestType.VIEW_UNIT.newTypeName -> navBaseController.navigate(
            WelcomeScreenFragmentDirections.actionMyRequestsFragmentToViewUnitFragment(response))

        RequestType.LOST_FOUND.typeName, RequestType.LOST_FOUND.newTypeName -> navBaseController.navigate(
            WelcomeScreenFragmentDirections.actionMyRequestsFragmentToLostFoundFragment(response))

        RequestType.PROOF_OF_PAYMENT.typeName, RequestType.PROOF_OF_PAYMENT.newTypeName -> navBaseController.navigate(
            WelcomeScreenFragmentDirections.actionMyRequestsFragmentToProofOfPaymentFragment(response))
    }
}
