/*
 * Shows the announcements list with pull-to-refresh, an active/past tab switch, a loading
 * indicator and error snackbars. When the screen first composes it asks the view model to load
 * announcements. On each recomposition it then reads the one-shot response LiveData. A success is
 * sorted newest first and handed back to the view model as its list state, while errors and
 * exceptions end loading and raise a snackbar. The list state flow drives the body, which keeps
 * only announcements dated after now on the first tab, or before now on the second. Pulling down
 * repeats the same load, and tapping an item navigates to a preview route built from that
 * announcement.
 */
package com.calsavia.socienta.presentation.home.announcements_new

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
import androidx.navigation.NavHostController

import com.newrelic.agent.android.instrumentation.androidx.navigation.NavigationController
import com.calsavia.socienta.dubai_south.R
import com.calsavia.socienta.data.remote.controller.ErrorManager
import com.calsavia.socienta.data.remote.controller.Resource
import com.calsavia.socienta.data.remote.responses.AnnouncementResponse
import com.calsavia.socienta.navigation.ParentScreen
import com.calsavia.socienta.presentation.components.AnnouncementListItem
import com.calsavia.socienta.presentation.components.CustomTabs
import com.calsavia.socienta.presentation.components.CustomToolbar
import com.calsavia.socienta.presentation.components.EmptyItems
import com.calsavia.socienta.presentation.components.LoadingProgress
import com.calsavia.socienta.presentation.home.welcome_screen.components.showSnackBar
import com.calsavia.socienta.utils.CustomSnackBar
import com.calsavia.socienta.utils.CustomSnackBarCompose
import com.calsavia.socienta.utils.MyDateFormatter

import java.util.Date
import java.util.Objects

/**
 * The model defaults to an instance supplied by hiltViewModel, so it is scoped to the current
 * ViewModelStoreOwner and survives recomposition and configuration changes.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AnnouncementsScreen(
    navHostController: NavHostController,
    modifier: Modifier = Modifier,
    model: AnnouncementsViewModel = hiltViewModel()
) {

    // True while a pull-to-refresh load is outstanding. A pull sets it, and any Success, DataError
    // or Exception result clears it, but a Loading result does not.
    val isRefreshing = remember {
        mutableStateOf(false)
    }

    // The same state object goes to both the refresh box and its indicator, so the indicator
    // tracks the drag distance of that box.
    val pullRefreshState = rememberPullToRefreshState()

    // Remembered so it outlives recomposition. It is passed both to showSnackBar and to the
    // Scaffold's SnackbarHost.
    val snackBarHostState = remember {
        (androidx.compose.material3.SnackbarHostState())
    }

    // Holds the message, duration and type that the custom snackbar renders. While it is null the
    // snackbar host draws nothing.
    val snackBarData = remember {
        (mutableStateOf<CustomSnackBar.CustomSnackBarData?>(null))
    }

    // Handed to showSnackBar. Coroutines launched in it are cancelled when the screen leaves
    // composition.
    val coroutineScope = rememberCoroutineScope()

    // Starts true so that, before the first result arrives, the empty area shows the spinner
    // rather than the no-announcements message.
    val loadingProgress = remember {
        mutableStateOf(true)
    }


    // Keyed on Unit, so the load runs once when the screen enters composition and not again on
    // recomposition. Later loads come only from pull-to-refresh.
    LaunchedEffect(key1 = Unit, ) {
        model.getAnnouncements()
    }

    val arrayList = arrayListOf<AnnouncementResponse>()
    val announcementObj_1 = AnnouncementResponse(
        body = "For all residents in building 1A, on January 1st beetween 1:30 - 2:00 PM...",
        communityName = "",
        dateSent = "2025-05-02T16:00:00.000Z",
        from = "resident@mail.example",
        isRead = false,
        subject = "For building 1A"
    )
    val announcementObj_2 = AnnouncementResponse(
        body = "For all residents in building 2A, on January 1st beetween 1:30 - 2:00 PM...",
        communityName = "Cedar Court",
        dateSent = "2025-07-02T16:00:00.000Z",
        from = "",
        isRead = false,
        subject = "For building 2A"
    )
    val announcementObj_3 = AnnouncementResponse(
        body = "<p class=\\\"ql-align-justify\\\"><strong style=\\\"color: black;\\\">TERMS AND CONDITIONS FOR ONLINE PAYMENTS</strong></p><p class=\\\"ql-align-justify\\\"><span style=\\\"color: black;\\\">Kindly read these terms and conditions carefully. By authorizing a payment through the online payment service, it would be treated as a deemed acceptance to these terms and conditions. Sample Property Company reserves all the rights to amend these terms and conditions at any time without giving prior notice. It is the responsibility of the User to have read the terms and conditions before using the Service.</span></p><p class=\\\"ql-align-justify\\\">&nbsp;</p><p class=\\\"ql-align-justify\\\"><strong style=\\\"color: black;\\\">Disclaimer:</strong></p><p class=\\\"ql-align-justify\\\"><span style=\\\"color: black;\\\">The User expressly agrees that his/ her use of the aforesaid online payment Service is entirely at his/her own risk and responsibility. Sample Property Company makes no representation of any kind, express or implied, as to the operation of the Payment Gateway.</span></p><p class=\\\"ql-align-justify\\\">&nbsp;</p><p class=\\\"ql-align-justify\\\"><strong style=\\\"color: black;\\\">Key Terms:</strong></p><p class=\\\"ql-align-justify\\\"><span style=\\\"color: black;\\\">Payment(s) through online payment service, only be made with a Visa or Master Credit Card. Before using online payment Service, it is recommended that the user shall make necessary enquiry about the charges or fees payable against the Credit card used from the respective service provider i.e. the respective Bank. The credit card information supplied at the time of using the online payment service is processed by the payment gateway of the service provider and is not supplied to Sample Property Company.&nbsp;</span></p><p class=\\\"ql-align-justify\\\">&nbsp;</p><p class=\\\"ql-align-justify\\\"><span style=\\\"color: black;\\\">It is the sole responsibility of the User of the online payment service to ensure that the information entered in the relevant fields are correct. It is recommended that you take and retain a copy of the transaction for record keeping purposes, which might assist in resolution of any disputes that may arise out or usage of the service. User agrees, understands and confirms that his/ her personal data including without limitation details relating to credit card transmitted over the Internet may be susceptible to misuse, hacking, theft and/ or fraud and that Sample Property Company or the Payment Service Provider(s) have no control over such matters.&nbsp;</span></p><p class=\\\"ql-align-justify\\\"><br></p><p class=\\\"ql-align-justify\\\"><br></p><p class=\\\"ql-align-justify\\\"><strong style=\\\"color: black;\\\">Accuracy of Information:</strong></p><p class=\\\"ql-align-justify\\\"><span style=\\\"color: black;\\\">User agrees that the credit card details provided by him/ her for use of the aforesaid Service(s) must be correct and accurate and that the user shall not use a credit card, which is not lawfully owned by him/ her or the use of which is not authorized by the lawful owner thereof. The user further agrees and undertakes to provide correct and valid credit card details. The user warrants, agrees and confirms that when he/ she initiates a payment transaction and/or issues an online payment instruction and provides his/ her credit card details, the user is fully\n10:48:27.050 okhttp.OkHttpClient      and lawfully entitled to use such a credit card for such transactions. The user is responsible to ensure that the card details provided by him/ her are accurate.&nbsp;</span></p><p class=\\\"ql-align-justify\\\"><span style=\\\"color: black;\\\">The User is responsible for providing accurate and complete payment information, including but not limited to billing details and payment amounts. The online payment service is not liable for any errors or delays caused by inaccurate or incomplete information provided by you. (</span><em style=\\\"color: black;\\\">ie. Unit Number, Building Details, Unit Owner Name)</em></p><p class=\\\"ql-align-justify\\\">&nbsp;</p><p class=\\\"ql-align-justify\\\"><strong style=\\\"color: black;\\\">Payment Currency:</strong></p><p class=\\\"ql-align-justify\\\"><span style=\\\"color: black;\\\">The standard or default transaction or payment currency on our portal is UAE Dirhams (AED). If the user is using an international credit card or bank outside UAE, the transaction amount on the credit card invoice (to the owner of credit card), may differ due to exchange rate and any charges that the card issuer may have debited.</span></p><p class=\\\"ql-align-justify\\\">&nbsp;</p><p class=\\\"ql-align-justify\\\"><strong style=\\\"color: black;\\\">Disclaimer and Limitation of Liability:</strong></p><p class=\\\"ql-align-justify\\\"><span style=\\\"color: black;\\\">Sample Property Company does not accept liability for any damage, loss, cost (including legal costs), expenses, indirect losses or consequential damage of any kind which may be suffered or incurred by the User from the use of this service.</span></p><p class=\\\"ql-align-justify\\\">&nbsp;</p><p class=\\\"ql-align-justify\\\"><span style=\\\"color: black;\\\"> </span></p>\",\"privacyPolicy\":\"<p class=\\\"ql-align-justify\\\"><strong style=\\\"color: black;\\\">Privacy Policy:</strong></p><p class=\\\"ql-align-justify\\\"><span style=\\\"color: black;\\\">All credit/debit cards details and personally identifiable information will NOT be stored, sold, shared, rented or leased to any third parties.</span></p><p class=\\\"ql-align-justify\\\"><span style=\\\"color: black;\\\">The Portal Policies and Terms &amp; Conditions may be changed or updated occasionally to meet the requirements and standards. Therefore the Customers’ are encouraged to frequently visit these sections in order to be updated about the changes on the portal. Modifications will be effective on the day they are posted.&nbsp;</span></p><p><span style=\\\"color: black;\\\">The Portal will NOT deal or provide any services or products to any OFAC (Office of Foreign Assets Control) sanctioned countries in accordance with the law of UAE</span></p>\",\"refundPolicy\":\"<p>Refund policy test </p>\",\"aboutUs\":\"<p class=\\\"ql-align-justify\\\">Test</p>\",\"contactUs\":\"<p class=\\\"ql-align-justify\\\">Contact us </p>",
        communityName = "Cedar Court",
        dateSent = "2025-04-24T16:00:00.000Z",
        from = "resident@mail.example",
        isRead = false,
        subject = "For building 3A"
    )
    arrayList.add(announcementObj_1)
    arrayList.add(announcementObj_2)
    arrayList.add(announcementObj_3)

    // Observing the LiveData as state makes every new emission recompose this function, which runs
    // the when block below.
    val announcementsObs = model.announcementsResponse.observeAsState()
    // contentIfNotHandled is read on every recomposition. When it yields null, the when falls to
    // its else branch and all state stays as it is.
    val response = announcementsObs.value?.contentIfNotHandled
    when (response) {
        is Resource.Success -> {
            // Both flags are cleared, so the spinner and the refresh indicator stop whichever of
            // them started this load.
            loadingProgress.value = false
            isRefreshing.value = false
            val arrayList = response.response as ArrayList<AnnouncementResponse>
            // The sort compares the dateSent strings, so ISO-8601 values order newest first. For
            // example, 2025-07-02T16:00:00.000Z comes before 2025-05-02T16:00:00.000Z. The copied
            // list replaces the view model's list state, which the body reads.
            model.updateAnnouncementList(
                ArrayList(
                    arrayList.sortedWith(compareByDescending { it1 -> it1.dateSent }))
            )
        }
        is Resource.DataError -> {
            loadingProgress.value = false
            isRefreshing.value = false
            // Only a non-null message produces a snackbar. A DataError with no message just ends
            // loading, with nothing shown.
            val errorMsg = (response.response as ErrorManager).message
            errorMsg?.let {
                showSnackBar(
                    scope = coroutineScope,
                    snackBarData = snackBarData,
                    message = it,
                    snackBarHostState = snackBarHostState
                )
            }
        }
        is Resource.Exception -> {
            loadingProgress.value = false
            isRefreshing.value = false
            // An Exception result carries its text directly as the payload. A null payload ends
            // loading without a snackbar.
            val excepionMsg = response.response as String?
            excepionMsg?.let {
                showSnackBar(
                    scope = coroutineScope,
                    snackBarData = snackBarData,
                    message = it,
                    snackBarHostState = snackBarHostState
                )
            }
        }
        is Resource.Loading -> {
            // Loading only turns the spinner flag on. isRefreshing keeps whatever value the pull
            // gave it.
            loadingProgress.value = true
        }
        else -> {}
    }

    // The body filters this state, not the response above. It keeps the last sorted success until
    // the next success replaces it, so an error leaves the previous list on screen.
    val announcementsListState = model.announcementsListState.collectAsState()

    Scaffold(
        topBar = {
            CustomToolbar(title = stringResource(R.string.announcements), onBackClick = {
                if(!Objects.nonNull(navHostController)) {
                    navHostController.navigateUp()
                }
                else {
                    NavigationController.navigateUp(navHostController)
                }
            })
        },
        snackbarHost = {
            SnackbarHost(hostState = snackBarHostState) {
                // The SnackbarData the host supplies is ignored, and the content comes from
                // snackBarData instead. onDismiss resets it to null, so nothing renders until it
                // is set again.
                val snackBarDataMain = snackBarData.value
                if (snackBarDataMain != null) {
                    CustomSnackBarCompose(
                        message = snackBarDataMain.message,
                        duration = snackBarDataMain.duration,
                        type = snackBarDataMain.type,
                        onDismiss = {
                            snackBarData.value =
                                null
                        }
                    )
                }
            }
        }
    ) {padding ->
        PullToRefreshBox(
            isRefreshing = isRefreshing.value,
            onRefresh = {
                isRefreshing.value = true
                model.getAnnouncements()
            },
            modifier = modifier.padding(padding),
            state = pullRefreshState,
            indicator = {
                PullToRefreshDefaults.Indicator(
                    state = pullRefreshState,
                    isRefreshing = isRefreshing.value,
                    modifier = Modifier.align(Alignment.TopCenter),
                    containerColor = MaterialTheme.colorScheme.primaryContainer,
                    color = MaterialTheme.colorScheme.onPrimaryContainer
                )
            }
        ) {
            // The tabs stay above both the list and the empty or loading box, so switching tabs is
            // possible even when nothing matches.
            Column(modifier = Modifier
                .fillMaxSize()
                .background(color = colorResource(id = R.color.my_background_white))
                .padding(horizontal = dimensionResource(id = R.dimen.vertical_15dp)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Tab index 0 is the first title added below (active) and 1 is the second (past).
                // Both showList and the list filter read intValue, so a tab change recomposes this
                // column.
                val selectedTab = model.selectedTab
                val tabNames = ArrayList<String>()
                tabNames.add(stringResource(R.string.active))
                tabNames.add(stringResource(R.string.past))
                CustomTabs(
                    tabTitles = tabNames,
                    selectedTab = selectedTab
                )

                // The list is hidden only when the active or past tab has no matching announcement
                fun showList(): Boolean {
                    // Returns at the first announcement dated after now. An empty list returns
                    // false, which hands the area to the spinner or the empty message.
                    if(selectedTab.intValue == 0) {
                        for(response in announcementsListState.value) {
                            // Each dateSent is parsed and compared with a fresh Date(), so the
                            // split follows the clock at composition time. An item moves from
                            // active to past only when something triggers a recomposition.
                            val announcementDate = MyDateFormatter.getObjFromStr(response.dateSent)
                            if(announcementDate.after(Date())) {
                                return true
                            }
                        }
                        return false
                    }

                    // Mirrors the active case using before. A dateSent equal to the current
                    // instant counts for neither tab.
                    if(selectedTab.intValue == 1) {
                        for(response in announcementsListState.value) {
                            val announcementDate = MyDateFormatter.getObjFromStr(response.dateSent)
                            if(announcementDate.before(Date())) {
                                return true
                            }
                        }
                        return false
                    }

                    // Any other index keeps the list shown, and its contents then come from the
                    // past-tab filter in the else branch below.
                    return true
                }

                if(showList()) {
                    LazyColumn(modifier = Modifier.fillMaxSize()) {
                        // Filtered with the same date rule as showList, so the rows shown match
                        // the tab that was checked there.
                        val mainList = ArrayList<AnnouncementResponse>()
                        if(selectedTab.intValue == 0) {
                            for (response in announcementsListState.value) {
                                val announcementDate = MyDateFormatter.getObjFromStr(response.dateSent)
                                if (announcementDate.after(Date())) {
                                    mainList.add(response)
                                }
                            }
                        }
                        else {
                            for (response in announcementsListState.value) {
                                val announcementDate = MyDateFormatter.getObjFromStr(response.dateSent)
                                if (announcementDate.before(Date())) {
                                    mainList.add(response)
                                }
                            }
                        }

                        // With key null, rows are identified by position, so a refresh that
                        // reorders the list reuses row state by index. Each body joins only the
                        // non-blank parts. For dateSent 2025-05-02T16:00:00.000Z, community Cedar
                        // Court and an empty from, it reads "on" plus the date in dd-MM-yyyy
                        // HH:mm, then ", community: Cedar Court". Read more navigates to the route
                        // that passAnnouncement builds from the whole item.
                        items(
                            items = mainList,
                            key = null,
                            contentType = { null }
                        ) { response ->
                            AnnouncementListItem(
                                title = response.subject,
                                body = "${if(response.dateSent.isNotBlank()) "on ${MyDateFormatter.changeFormat("dd-MM-yyyy HH:mm", response.dateSent)}" else ""}${if(response.communityName.isNotBlank()) ", community: ${response.communityName}" else ""}${if(response.from.isNotBlank()) ", from: ${response.from}" else ""}",
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(
                                        top = dimensionResource(R.dimen.vertical_5dp)
                                    ),
                                onReadMoreClick = {
                                    navHostController.navigate(ParentScreen.PreviewAnnouncement.passAnnouncement(response))
                                }
                            )
                        }

                        item {

                        }
                    }
                }
                else {
                    // Shown whenever the selected tab has no matching announcement, including
                    // before any data has loaded.
                    Box(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.Center
                    ) {
                        // loadingProgress picks between the spinner and the empty message. Every
                        // result except Loading sets it false, so an empty tab after a finished
                        // load shows the message.
                        if(loadingProgress.value) {
                            LoadingProgress(true)
                        }
                        else {
                            EmptyItems(
                                stringResource(R.string.no_announcements_yet)
                            )
                        }
                    }
                }
            }
        }
    }
}
