/*
 * Hosts a Compose screen that lists the user's requests from MyRequestsViewModel and routes a
 * tapped item to a detail destination through Navigation. The screen reads several view-model
 * sources: a LiveData event stream for load results, where failures become snackbars, StateFlows
 * for the date-grouped requests and the drafts, and Compose state for the loading flag and the
 * selected tab. Pull-to-refresh and the retry hook both call getMyRequests. The refresh indicator
 * clears when the next event is consumed. A tapped v1 item is wrapped in a RequestCard, dispatched
 * by its type string to a per-type handler that copies the body into a SerializableRequestResponse
 * and navigates, while v2 items and drafts open the dynamic request screen.
 */
package com.calsavia.socienta.presentation.home.my_requests

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController

import com.google.android.material.snackbar.Snackbar
import com.calsavia.socienta.dubai_south.R
import com.calsavia.socienta.data.remote.controller.ErrorManager
import com.calsavia.socienta.data.remote.controller.Resource
import com.calsavia.socienta.data.remote.responses.v2.RequestResponseV2
import com.calsavia.socienta.data.remote.responses.v2.toDynamicRequestModel
import com.calsavia.socienta.model.RequestType
import com.calsavia.socienta.model.SerializableRequestResponse
import com.calsavia.socienta.model.fragment.fragments_with_loading.RetryFragment
import com.calsavia.socienta.presentation.components.CustomText
import com.calsavia.socienta.presentation.components.CustomToolbar
import com.calsavia.socienta.presentation.components.EmptyHomeScreen
import com.calsavia.socienta.presentation.components.LoadingProgress
import com.calsavia.socienta.presentation.components.MyRequestListItem
import com.calsavia.socienta.presentation.components.fontDimensionResourceSp
import com.calsavia.socienta.presentation.home.my_requests.provider.MyRequestsViewModel
import com.calsavia.socienta.presentation.home.my_requests.provider.MyRequestsViewModel.RequestCard
import com.calsavia.socienta.utils.CustomSnackBar
import com.calsavia.socienta.utils.MyDateFormatter

import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt injects this fragment, and the annotation argument names RetryFragment as the class that
 * the Hilt_ base builds on, which is where the overridden onRetryClicked comes from.
 */
@AndroidEntryPoint(RetryFragment::class)
class MyRequestsFragment : Hilt_MyRequestsFragment() {
    /**
     * Scoped to this fragment by viewModels(), so it survives configuration changes, and the
     * composable, the click handlers and onRetryClicked all share the same instance.
     */
    val viewModel: MyRequestsViewModel by viewModels()

    /**
     * Returns a ComposeView instead of inflating a layout, so inflater, group and bundle go
     * unused; requireContext is valid here because onCreateView only runs while the fragment is
     * attached.
     */
    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View {

        return ComposeView(requireContext()).apply {

            // MyRequestsScreen is a member of the fragment, so it can reach viewModel,
            // findNavController and requireView directly without taking them as parameters.
            setContent {
                MyRequestsScreen()
            }
        }
    }

    /**
     * The pull-to-refresh box, its state and its indicator are experimental Material3 APIs, so
     * using them needs this opt-in.
     */
    @OptIn(ExperimentalMaterial3Api::class,
        ExperimentalMaterial3Api::class
    )
    /**
     * The modifier parameter is applied only to the PullToRefreshBox, after the scaffold's content
     * padding is added to it.
     */
    @Preview(showBackground = true)
    @Composable
    fun MyRequestsScreen(modifier: Modifier = Modifier) {

        // Scaffold passes its inner padding into content as it, and that padding keeps the
        // pull-to-refresh area from sliding under the toolbar.
        Scaffold(
            topBar = {
                CustomToolbar(stringResource(R.string.my_requests)) {
                    // The toolbar's back action pops this screen off the back stack instead of
                    // finishing the activity.
                    findNavController().navigateUp()
                }

            },
            content = { it ->
                val isRefreshing = remember { mutableStateOf(false) }

                val state = rememberPullToRefreshState()
                PullToRefreshBox(
                    isRefreshing = isRefreshing.value,
                    onRefresh = {
                        isRefreshing.value = true
                        viewModel.getMyRequests()
                    },
                    modifier.padding(it),
                    state = state,
                    indicator = {
                        PullToRefreshDefaults.Indicator(
                            modifier = Modifier.align(Alignment.TopCenter),
                            isRefreshing = isRefreshing.value,
                            containerColor = MaterialTheme.colorScheme.primaryContainer,
                            color = MaterialTheme.colorScheme.onPrimaryContainer,
                            state = state
                        )
                    },
                    content = {

                        Column(
                            modifier = Modifier
                                .fillMaxSize()
                                .background(colorResource(R.color.my_background_white)),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {


                            // This runs during composition. Any event that getContentIfNotHandled
                            // yields, whether success or failure, sets isRefreshing to false, so
                            // the indicator stays up until a result is delivered. The casts below
                            // assume that a DataError carries an ErrorManager and an Exception
                            // carries a String, and any other payload throws ClassCastException.
                            viewModel.responseMyRequests.observeAsState().value?.getContentIfNotHandled()
                                ?.let { resource ->
                                    isRefreshing.value = false
                                    // Success needs no handling here because the rows shown come
                                    // from myRequestsListState below, not from this event. A
                                    // DataError whose error text is null shows no snackbar.
                                    when (resource) {
                                        is Resource.Success -> {

                                        }

                                        is Resource.DataError -> (resource.response as ErrorManager).error?.let { text ->
                                            showCustomSnackBar(
                                                requireView(),
                                                text,
                                                Snackbar.LENGTH_SHORT,
                                                CustomSnackBar.SnackBarType.ERROR
                                            )
                                        }

                                        is Resource.Exception -> (resource.response as String).let { text ->
                                            showCustomSnackBar(
                                                requireView(),
                                                text,
                                                Snackbar.LENGTH_SHORT,
                                                CustomSnackBar.SnackBarType.ERROR
                                            )
                                        }
                                    }
                                }
                            // Reading selectedTab.intValue inside the LazyColumn builder makes a
                            // tab change rebuild the rows. Tab 0 shows submitted requests grouped
                            // by date, and any other value shows drafts.
                            val selectedTab = viewModel.selectedTab
                            // collectAsState subscribes to each StateFlow and recomposes on every
                            // emission. Both lists are collected whichever tab is selected.
                            val draftRequests by viewModel.draftRequestsMutableLiveData.collectAsState()
                            val myRequestsList by viewModel.myRequestsListState.collectAsState()
                            // The order decides the outcome: the progress flag wins over
                            // everything, the empty screen needs both a finished request and an
                            // empty myRequestsList, and otherwise the list shows. The empty check
                            // looks only at myRequestsList, so on the drafts tab an empty
                            // submitted list shows the empty screen even when drafts exist.
                            if (viewModel.showRequestsProgress.value) {
                                // Fills the whole content area so the spinner sits in the centre
                                // of the screen rather than at the top of the column.
                                Box(
                                    modifier = Modifier.fillMaxSize(),
                                    contentAlignment = Alignment.Center
                                ) {
                                    LoadingProgress(true)
                                }
                            } else if (viewModel.isRequestFinished().value && myRequestsList.isEmpty()) {
                                // The bottom padding shrinks the area the content is centred in,
                                // so the empty state sits 30dp above true centre: half of the
                                // 60dp.
                                Box(
                                    modifier = Modifier
                                        .padding(bottom = 60.dp)
                                        .fillMaxSize(),
                                    contentAlignment = Alignment.Center
                                ) {

                                    // showProgress receives the view-model state itself rather
                                    // than its value, so the component can react when it changes.
                                    // The add-request action only navigates up to the previous
                                    // destination.
                                    EmptyHomeScreen(
                                        title = stringResource(R.string.nothing_here_yet),
                                        icon = painterResource(R.drawable.ic_search_new),
                                        Modifier,
                                        body = stringResource(R.string.add_your_first_request),
                                        Color.Transparent,
                                        showAddRequestButton = true,
                                        showProgress = viewModel.showRequestsProgress,
                                        onAddRequestClick = {
                                            findNavController().navigateUp()
                                        }
                                    )
                                }
                            } else {
                                // The background repeats the column colour so the 10dp top padding
                                // region matches the rest of the screen.
                                LazyColumn(
                                    modifier = Modifier
                                        .fillMaxSize()
                                        .padding(top = dimensionResource(id = R.dimen.vertical_10dp))
                                        .background(
                                            colorResource(R.color.my_background_white)
                                        )

                                ) {
                                    // Only tab 0 renders the grouped submitted requests; every
                                    // other tab index falls through to the drafts branch.
                                    if (selectedTab.intValue == 0) {
                                        // Each date group adds one header item followed by one
                                        // item per request, so a group with three requests adds
                                        // four rows. The builder reruns when myRequestsList
                                        // changes, so headers and rows are rebuilt from the
                                        // current groups.
                                        myRequestsList.forEach { requests ->
                                            item {
                                                CustomText(
                                                    requests.date,
                                                    colorResource(R.color.my_primary_11),
                                                    fontDimensionResourceSp(id = R.dimen.text_small_size),
                                                    Modifier.padding(all = dimensionResource(id = R.dimen.vertical_10dp)),
                                                    fontWeight = FontWeight.Normal
                                                )
                                            }
                                            // Rows have no explicit keys, so Compose tracks them
                                            // by position within the list.
                                            items(requests.requests) { item ->

                                                val type = item.type
                                                // The v1 reference number takes priority. If v1 is
                                                // absent or its number is null, the v2 request
                                                // number is used, and with neither the row gets an
                                                // empty string.
                                                val requestNumber =
                                                    item.requestBody?.datav1?.referenceNumber
                                                        ?: item.requestBody?.datav2?.requestNumber
                                                        ?: ""
                                                val itemStatus = item.status
                                                // Blank text counts as absent. A v1 admin remark of
                                                // only spaces falls through to the v2 remarks, and
                                                // when both are null or blank the reason is null.
                                                val statusReason =
                                                    if (!item.requestBody?.datav1?.adminRemark.isNullOrBlank())
                                                        item.requestBody?.datav1?.adminRemark
                                                    else if (!item.requestBody?.datav2?.remarks.isNullOrBlank())
                                                        item.requestBody?.datav2?.remarks
                                                    else null

                                                // Each row passes the raw type and status straight
                                                // from the item, and the click lambdas capture this
                                                // item so the handler can inspect its v1 or v2 body
                                                // when tapped.
                                                MyRequestListItem(
                                                    type,
                                                    requestNumber,
                                                    itemStatus,
                                                    Modifier.padding(
                                                        horizontal = dimensionResource(
                                                            id = R.dimen.vertical_10dp
                                                        )
                                                    ),
                                                    statusReason,
                                                    onClickSeeDetails = {
                                                        val v1 = item.requestBody?.datav1
                                                        val v2 = item.requestBody?.datav2
                                                        if (v1 != null) {
                                                            // Only v1 bodies go through a RequestCard, and v1
                                                            // wins when an item carries both versions. Null
                                                            // status, unit, community and type become empty
                                                            // strings, and createdOn is reformatted from an ISO
                                                            // timestamp with milliseconds and a literal Z into
                                                            // day, abbreviated month and year joined by dashes.
                                                            onRequestV1SeeDetailsClick(
                                                                RequestCard(
                                                                    requestStatus = v1.status ?: "",
                                                                    requestUnit = v1.unit ?: "",
                                                                    requestDate = MyDateFormatter.changeFormatFromTo(
                                                                        "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                                                                        v1.createdOn ?: "",
                                                                        "dd-MMM-yyyy"
                                                                    ),
                                                                    requestCommunity = v1.community
                                                                        ?: "",
                                                                    type = v1.type ?: "",
                                                                    requestBody = v1
                                                                )
                                                            )
                                                        } else if (v2 != null) {
                                                            // v2 bodies skip the type dispatch entirely and
                                                            // always open the dynamic request screen.
                                                            openRequestV2SeeDetailsClick(v2)
                                                        }
                                                    },
                                                    onClickSendDraftRequest = {


                                                    },
                                                    onClickEditDraft = {

                                                    })
                                            }
                                        }
                                    } else {
                                        // Each draft is passed whole as the navigation argument to
                                        // the dynamic request screen for editing. A draft row does
                                        // nothing on See details, its number and status are fixed
                                        // strings, and a null requestType shows as empty.
                                        items(draftRequests) {
                                            MyRequestListItem(
                                                it.requestType ?: "",
                                                "XXXX-XXX-XXX",
                                                "draft",
                                                onClickSeeDetails = {},
                                                onClickEditDraft = {
                                                    findNavController().navigate(
                                                        MyRequestsFragmentDirections
                                                            .actionMyRequestsFragmentToDynamicRequestFragment(
                                                                it
                                                            )
                                                    )
                                                },
                                                onClickSendDraftRequest = {

                                                })
                                        }
                                    }
                                }
                            }
                        }
                    })
            })
    }

    /**
     * Converts the v2 response into the dynamic request model and opens the same destination that
     * draft editing uses, so v2 details and drafts share one screen.
     */
    private fun openRequestV2SeeDetailsClick(v2: RequestResponseV2) {
        val model = v2.toDynamicRequestModel()

        findNavController().navigate(
            MyRequestsFragmentDirections.actionMyRequestsFragmentToDynamicRequestFragment(
                model
            )
        )
    }

    /**
     * Each case matches either typeName or newTypeName, so a card using either naming reaches the
     * same handler. A type that matches no case, including an empty string, is only logged at info
     * level and nothing opens.
     */
    private fun onRequestV1SeeDetailsClick(item: RequestCard) {
        when (item.type) {
            RequestType.MOVE_IN.typeName,
            RequestType.MOVE_IN.newTypeName, -> {
                onMoveInItemClicked(item)
            }

            RequestType.VISITOR.typeName,
            RequestType.VISITOR.newTypeName,
                -> {
                onVisitorItemClicked(item)
            }

            RequestType.MOVE_OUT.typeName,
            RequestType.MOVE_OUT.newTypeName,
                -> {
                onMoveOutItemClicked(item)
            }

            RequestType.GENERAL_REQUEST.typeName,
            RequestType.GENERAL_REQUEST.newTypeName,
                -> {
                onGeneralRequestItemClicked(item)
            }

            RequestType.MAINTENANCE_REQUEST.typeName,
            RequestType.MAINTENANCE_REQUEST.newTypeName,
                -> {
                onMaintenanceRequestItemClicked(item)
            }

            RequestType.FACILITY_BOOKING.typeName,
            RequestType.FACILITY_BOOKING.newTypeName,
                -> {
                onFacilityRequestItemClicked(item)
            }

            RequestType.ACCESS_CARD.typeName,
            RequestType.ACCESS_CARD.newTypeName,
                -> {
                onAccessCardItemClicked(item)
            }

            RequestType.WORK_PERMIT.typeName,
            RequestType.WORK_PERMIT.newTypeName,
                -> {
                onWorkPermitItemClicked(item)
            }

            RequestType.REMOTE_BARRIER.typeName,
            RequestType.REMOTE_BARRIER.newTypeName,
                -> {
                onRemoteRequestItemClicked(item)
            }

            RequestType.BECOME_LANDLORD.typeName,
            RequestType.BECOME_LANDLORD.newTypeName,
                -> {
                onBecomeLandlordItemClicked(item)
            }

            RequestType.BECOME_TENANT.typeName,
            RequestType.BECOME_TENANT.newTypeName,
                -> {
                onBecomeTenantItemClicked(item)
            }

            RequestType.VIEW_UNIT.typeName,
            RequestType.VIEW_UNIT.newTypeName,
                -> {
                onViewUnitItemClicked(item)
            }

            RequestType.LOST_FOUND.typeName,
            RequestType.LOST_FOUND.newTypeName,
                -> {
                onLostAndFoundItemClicked(item)
            }

            RequestType.PROOF_OF_PAYMENT.typeName,
            RequestType.PROOF_OF_PAYMENT.newTypeName,
                -> {
                onProofOfPaymentItemClicked(item)
            }

            else -> {
                Log.i(MyRequestsFragment::class.java.simpleName, item.type)
            }
        }
    }

    /**
     * Repeats the load, and its result arrives through responseMyRequests exactly as a
     * pull-to-refresh result would, clearing the indicator and surfacing any error as a snackbar.
     */
    override fun onRetryClicked() {
        viewModel.getMyRequests()
    }

    /**
     * This and the handlers below share one shape: a null requestBody means nothing happens, and
     * otherwise the body is copied into a fresh SerializableRequestResponse and passed as a typed
     * argument of a MyRequestsFragmentDirections action.
     */
    private fun onMaintenanceRequestItemClicked(item: RequestCard) {
        item.requestBody?.let { body ->
            val request = SerializableRequestResponse()
            // setDetails fills the new request object from the v1 body, so the destination
            // receives that object rather than the card.
            request.setDetails(body)
            findNavController().navigate(
                MyRequestsFragmentDirections
                    .actionMyRequestsFragmentToMaintenanceRequestFragmentWithArgs(request)
            )
        }

    }

    /**
     * Facility bookings follow the same copy-and-navigate steps, using the facility booking
     * action.
     */
    private fun onFacilityRequestItemClicked(item: RequestCard) {
        item.requestBody?.let { body ->
            val request = SerializableRequestResponse()
            request.setDetails(body)
            findNavController().navigate(
                MyRequestsFragmentDirections
                    .actionMyRequestsFragmentToFacilityBookingFragment(request)
            )
        }
    }

    /**
     * Remote barrier requests use the same steps, so a null body also leaves the user on this
     * screen.
     */
    private fun onRemoteRequestItemClicked(item: RequestCard) {
        item.requestBody?.let { body ->
            val request = SerializableRequestResponse()
            request.setDetails(body)
            findNavController().navigate(
                MyRequestsFragmentDirections
                    .actionMyRequestsFragmentToRemoteBarrierFragmentWithArgs(request)
            )
        }
    }

    /**
     * Work permits are converted the same way before opening the work permit screen.
     */
    private fun onWorkPermitItemClicked(item: RequestCard) {
        item.requestBody?.let { body ->
            val request = SerializableRequestResponse()
            request.setDetails(body)
            findNavController().navigate(
                MyRequestsFragmentDirections
                    .actionMyRequestsFragmentToWorkPermitFragmentWithArgs(request)
            )
        }
    }

    /**
     * General requests follow the shared pattern, with the general request action.
     */
    private fun onGeneralRequestItemClicked(item: RequestCard) {
        item.requestBody?.let { body ->
            val request = SerializableRequestResponse()
            request.setDetails(body)
            findNavController().navigate(
                MyRequestsFragmentDirections
                    .actionMyRequestsFragmentToGeneralRequestFragmentWithArgs(request)
            )
        }
    }

    /**
     * Move-out requests follow the shared pattern, with the move-out action.
     */
    private fun onMoveOutItemClicked(item: RequestCard) {
        item.requestBody?.let { body ->
            val request = SerializableRequestResponse()
            request.setDetails(body)
            findNavController().navigate(
                MyRequestsFragmentDirections
                    .actionMyRequestsFragmentToMoveOutFragmentWithArgs(request)
            )
        }
    }

    /**
     * Logs requestFor both before and after setDetails, which shows whether that field survives
     * the copy into the request object.
     */
    private fun onMoveInItemClicked(item: RequestCard) {
        item.requestBody?.let { body ->
            Log.d("TAG", "QQQ onMoveInItemClicked: ${body.requestFor}")
            val request = SerializableRequestResponse()
            request.setDetails(body)
            Log.d("TAG", "QQQQ onMoveInItemClicked: item.requestFor ${request.requestFor}")
            findNavController().navigate(
                MyRequestsFragmentDirections.actionMyRequestsFragmentToMoveInFragmentWithArgs(request)
            )
        }
    }

    /**
     * Unlike its siblings, this takes a nullable card, and a null card is treated like a null
     * body, so nothing opens.
     */
    private fun onVisitorItemClicked(item: RequestCard?) {
        item?.requestBody?.let { body ->
            Log.d("TAG", "QQQ onVisitorItemClicked: $body")
            val request = SerializableRequestResponse()
            request.setDetails(body)
            findNavController().navigate(
                MyRequestsFragmentDirections.actionMyRequestsFragmentToVisitorFragmentWithArgs(request)
            )
        }
    }

    /**
     * Access card requests use the typed access card action after the same copy step.
     */
    private fun onAccessCardItemClicked(item: RequestCard) {
        item.requestBody?.let { body ->
            val request = SerializableRequestResponse()
            request.setDetails(body)
            findNavController().navigate(
                MyRequestsFragmentDirections
                    .actionMyRequestsFragmentToAccessCardFragmentWithArgs(request)
            )
        }
    }

    /**
     * This handler and the four below navigate by destination id with a Bundle instead of a
     * directions action. The destination must read the argument as a Parcelable under the key
     * "item", and putParcelable compiles only because SerializableRequestResponse is Parcelable.
     */
    private fun onBecomeLandlordItemClicked(item: RequestCard) {
        item.requestBody?.let { body ->
            val request = SerializableRequestResponse()
            request.setDetails(body)
            val bundle = Bundle()
            bundle.putParcelable("item", request)
            findNavController().navigate(R.id.becomeLandLordRequestFragment, bundle)
        }
    }

    /**
     * Same bundle approach as the landlord handler, targeting the tenant request destination.
     */
    private fun onBecomeTenantItemClicked(item: RequestCard) {
        item.requestBody?.let { body ->
            val request = SerializableRequestResponse()
            request.setDetails(body)
            val bundle = Bundle()
            bundle.putParcelable("item", request)
            findNavController().navigate(R.id.becomeTenantRequestFragment, bundle)
        }
    }

    /**
     * Same bundle approach, with the "item" key, for the view-unit destination.
     */
    private fun onViewUnitItemClicked(item: RequestCard) {
        item.requestBody?.let { body ->
            val request = SerializableRequestResponse()
            request.setDetails(body)
            val bundle = Bundle()
            bundle.putParcelable("item", request)
            findNavController().navigate(R.id.viewUnitRequestFragment, bundle)
        }
    }

    /**
     * Lost-and-found items also go by destination id with the request under "item".
     */
    private fun onLostAndFoundItemClicked(item: RequestCard) {
        item.requestBody?.let { body ->
            val request = SerializableRequestResponse()
            request.setDetails(body)
            val bundle = Bundle()
            bundle.putParcelable("item", request)
            findNavController().navigate(R.id.lostAndFoundFragment, bundle)
        }
    }

    /**
     * Proof-of-payment items use the same id-and-bundle navigation, with the copied request under
     * "item".
     */
    private fun onProofOfPaymentItemClicked(item: RequestCard) {
        item.requestBody?.let { body ->
            val request = SerializableRequestResponse()
            request.setDetails(body)
            val bundle = Bundle()
            bundle.putParcelable("item", request)
            findNavController().navigate(R.id.proofOfPaymentFragment, bundle)
        }
    }

}
