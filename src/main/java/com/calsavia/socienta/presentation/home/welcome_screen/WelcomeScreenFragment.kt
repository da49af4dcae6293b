/*
 * Builds the home welcome screen: it greets the user, shows the client title and wires three
 * injected adapters for news pages, recent request cards and pages of new-request buttons.
 * onCreateView inflates the data-binding layout and calls setUp, then returns a ComposeView that
 * hosts SetupNavGraph with the shared view model. The request-button pages are rebuilt in
 * getRequestsPagerList from the user's communities and a snapshot of dynamic request types, which
 * setCommunitySettings copies from the view model first. Clicks come back through the adapter
 * listener interfaces and HomeActivity's client-change callback. Each one either forwards to the
 * view model or navigates with the fragment's NavController.
 */
package com.calsavia.socienta.presentation.home.welcome_screen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.compose.rememberNavController
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import com.calsavia.socienta.data.remote.responses.ClientInfo
import com.calsavia.socienta.data.remote.responses.MyUnitsResponse
import com.calsavia.socienta.data.remote.responses.UnitResponse
import com.calsavia.socienta.data.remote.responses.v2.AvailableRequestsResponse
import com.calsavia.socienta.data.requests.MyUnitsRequests
import com.calsavia.socienta.databinding.FragmentWelcomeScreenBinding
import com.calsavia.socienta.dubai_south.R
import com.calsavia.socienta.model.PaymentAO
import com.calsavia.socienta.model.RequestButtonModel
import com.calsavia.socienta.model.RequestPageModel
import com.calsavia.socienta.model.RequestType
import com.calsavia.socienta.model.SerializableRequestResponse
import com.calsavia.socienta.model.WelcomePageModel
import com.calsavia.socienta.model.fragment.fragments_with_messages.MessagesFragments
import com.calsavia.socienta.navigation.SetupNavGraph
import com.calsavia.socienta.presentation.home.HomeActivity
import com.calsavia.socienta.presentation.home.ItemClientChangedListener
import com.calsavia.socienta.presentation.home.my_requests.provider.MyRequestsViewModel
import com.calsavia.socienta.presentation.home.welcome_screen.adapters.RequestRecentCardAdapter
import com.calsavia.socienta.presentation.home.welcome_screen.adapters.RequestsPagerAdapter
import com.calsavia.socienta.presentation.home.welcome_screen.adapters.WelcomePagerAdapter
import com.calsavia.socienta.presentation.home.welcome_screen.provider.WelcomeScreenViewModel
import com.calsavia.socienta.utils.PreferenceManager
import com.calsavia.socienta.utils.user_management.ContactManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(MessagesFragments::class)
@Instrumented
class WelcomeScreenFragment : Hilt_WelcomeScreenFragment(),
    RequestRecentCardAdapter.ItemListener, WelcomePagerAdapter.ItemListener,
    RequestsPagerAdapter.ItemListener, ItemClientChangedListener {

    /**
     * Assigned in onCreateView. setUp, onStart and the client-change callback all read it, so any
     * of them running before onCreateView would throw UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentWelcomeScreenBinding
    /**
     * Scoped to this fragment. The same instance is bound to the layout, handed to SetupNavGraph
     * and sent the button-selection callbacks.
     */
    private val viewModel by viewModels<WelcomeScreenViewModel>()
    private var isLostFoundRedFlag: Boolean = false
    private var welcomeModelList = arrayListOf<WelcomePageModel>()
    private val ownedList = arrayListOf<UnitResponse>()
    private var myUnitsByEmail: ArrayList<MyUnitsResponse> = arrayListOf()
    /**
     * A copy of the view model's available-requests state, taken in setCommunitySettings just
     * before the pages are built. While it is null, getRequestsPagerList adds no dynamic request
     * buttons.
     */
    private var availableRequestsResponse: AvailableRequestsResponse? = null

    /**
     * The three adapters are injected and get this fragment as their listener in setUp, before
     * they are attached to their views.
     */
    @Inject
    lateinit var welcomePagerAdapter: WelcomePagerAdapter

    @Inject
    lateinit var recentCardAdapter: RequestRecentCardAdapter

    @Inject
    lateinit var requestsPagerAdapter: RequestsPagerAdapter

    @Inject
    lateinit var gson: Gson


    /**
     * The binding and its adapters are set up first. The value actually returned is a ComposeView
     * whose content is the Compose navigation graph.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_welcome_screen, container, false
        )

        binding.viewModel = viewModel
        // Joins the current contact's name and surname with a single space for the layout's
        // nameVar variable.
        binding.nameVar = (ContactManager.getCurrentContact()?.contactResponse?.name + " " + ContactManager.getCurrentContact()?.contactResponse?.surname)
        setUp()
        // Pull-to-refresh only asks the view model to refresh its status. Nothing in this fragment
        // reacts to the result directly.
        binding.welcomeRefresh.setOnRefreshListener {
            viewModel.refreshStatus()
        }
        // The remembered Compose nav controller survives recomposition. The fragment's own
        // NavController is passed alongside it so the graph can also leave through the fragment
        // navigation graph.
        return ComposeView(requireContext()).apply {
            setContent {
                SetupNavGraph(
                    navHostController = rememberNavController(),
                    navBaseController = findNavController(),
                    viewModel = viewModel,
                    fragment = this@WelcomeScreenFragment,
                )
            }

        }
    }

    /**
     * Requires the host to be HomeActivity; the cast throws otherwise. Registering here is what
     * lets onClientChangedClicked be called later.
     */
    private fun setUp() {
        (requireActivity() as HomeActivity).setClientChangeListener(this)
        // A missing preference key yields an empty string, so with no stored names the greeting
        // becomes "Hi, " followed by a lone space.
        val name = "${PreferenceManager.instance.getString("FIRST_NAME", "")} ${PreferenceManager.instance.getString("LAST_NAME", "")}"
        LogInstrumentation.d("TAG", "QQQ setUp: name = $name")
        binding.txtHiName.text="Hi, $name"
        // The listener is set before the adapter is attached so the first bound item can already
        // report clicks.
        recentCardAdapter.setListener(this)
        binding.recyclerRecentRequests.adapter = recentCardAdapter

        welcomePagerAdapter.setListener(this)
        binding.viewPager.adapter = welcomePagerAdapter
        binding.viewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        // Each page indicator is attached to its pager only after that pager has an adapter and
        // orientation.
        binding.pageIndicator.setViewPager2(binding.viewPager)

        requestsPagerAdapter.setListener(this)
        binding.viewPagerRequests.adapter = requestsPagerAdapter
        binding.viewPagerRequests.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        binding.pageIndicatorRequests.setViewPager2(binding.viewPagerRequests)
    }

    /**
     * Runs every time the fragment becomes visible again, so a client switch made elsewhere shows
     * up in the title on return.
     */
    override fun onStart() {
        super.onStart()
        binding.txtTitleCity.text =
            ContactManager.getCurrentContact()?.contactResponse?.clientName
    }

    /**
     * Returns one or two pages of buttons. Six fixed buttons always open page one, and
     * community-gated buttons follow. Later buttons fill page one only while it holds fewer than
     * 8, and the rest go to page two, which has no limit. For example, with neither access card
     * nor barrier enabled, page one has 6, so unit viewing makes 7, visitor makes 8, and proof of
     * payment moves to page two.
     */
    private fun getRequestsPagerList(list: List<MyUnitsResponse>): ArrayList<RequestPageModel> {
        val result = arrayListOf<RequestPageModel>()

        val firstPageList = arrayListOf<RequestButtonModel>()
        val secondPageList = arrayListOf<RequestButtonModel>()

        val moveIn = RequestButtonModel(
            title = binding.root.context.getString(R.string.move_in_w),
            type = RequestType.MOVE_IN.typeName,
            drawableId = R.drawable.ic_move_in_1
        )

        firstPageList.add(moveIn)

        val moveOut = RequestButtonModel(
            title = binding.root.context.getString(R.string.move_out_w),
            type = RequestType.MOVE_OUT.typeName,
            drawableId = R.drawable.ic_move_out
        )
        firstPageList.add(moveOut)

        val maintenance = RequestButtonModel(
            title = binding.root.context.getString(R.string.maintenance),
            type = RequestType.MAINTENANCE_REQUEST.typeName,
            drawableId = R.drawable.ic_work_1
        )
        firstPageList.add(
            maintenance
        )

        firstPageList.add(
            RequestButtonModel(
                title = binding.root.context.getString(R.string.general_request),
                type = RequestType.GENERAL_REQUEST.typeName,
                drawableId = R.drawable.ic_send_email_1
            )
        )

        firstPageList.add(
            RequestButtonModel(
                title = binding.root.context.getString(R.string.work_permit),
                type = RequestType.WORK_PERMIT.typeName,
                drawableId = R.drawable.ic_business_1,
            )
        )

        firstPageList.add(
            RequestButtonModel(
                title = binding.root.context.getString(R.string.facility_booking_w),
                type = RequestType.FACILITY_BOOKING.typeName,
                drawableId = R.drawable.ic_planner_1
            )
        )

        // With no communities, none of the gated buttons appear. The dynamic loop below also adds
        // nothing, because its inner loop never runs.
        if (list.isNotEmpty()) {

            // A request type is offered when at least one of the user's communities allows it
            val preventAccessCardRequests = list.count {
                // Only an explicit false counts, so a community with a null communityVM or null
                // settings is never counted. preventAccessCardRequests therefore holds the number
                // of communities that allow the request.
                it.communityVM?.settings?.preventAccessCardRequests == false
            }
            val showAccessCard = preventAccessCardRequests >= 1
            val preventBarrierRemoteRequests = list.count {
                it.communityVM?.settings?.preventBarrierRemoteRequests == false
            }
            val showRemoteBarrier = preventBarrierRemoteRequests >= 1
            val enablePaymentProof = list.count {
                it.communityVM?.settings?.enablePaymentProof == true
            } >= 1
            val enableVisitor = list.count {
                it.communityVM?.settings?.enteringVisitor == true
            } >= 1
            // Unit viewing, visitor and proof of payment use true flags, unlike the two prevent
            // flags above, which count false.
            var showViewingUnit = list.count {
                it.communityVM?.settings?.enablleUnitViewing == true
            } >= 1

            // Access card and remote barrier skip the size check. After the six fixed buttons they
            // bring page one to at most 8, and then every later button goes to page two.
            if (showAccessCard)
                firstPageList.add(
                    RequestButtonModel(
                        title = binding.root.context.getString(R.string.access_card),
                        type = RequestType.ACCESS_CARD.typeName,
                        drawableId = R.drawable.ic_card_payment_1
                    )
                )
            if (showRemoteBarrier)
                firstPageList.add(
                    RequestButtonModel(
                        title = binding.root.context.getString(R.string.remote_barrier),
                        type = RequestType.REMOTE_BARRIER.typeName,
                        drawableId = R.drawable.ic_steering_wheel_1,
                    )
                )
            if (showViewingUnit) {
                // 8 is the page-one capacity used by every overflow check from here on.
                if (firstPageList.size < 8) {
                    firstPageList.add(
                        RequestButtonModel(
                            title = binding.root.context.getString(R.string.unit_viewing),
                            type = RequestType.VIEW_UNIT.typeName,
                            drawableId = R.drawable.ic_city_buildings_1
                        )
                    )
                } else {
                    secondPageList.add(
                        RequestButtonModel(
                            title = binding.root.context.getString(R.string.unit_viewing),
                            type = RequestType.VIEW_UNIT.typeName,
                            drawableId = R.drawable.ic_city_buildings_1
                        )
                    )
                }
            }
            if (enableVisitor) {
                if (firstPageList.size < 8) {
                    firstPageList.add(
                        RequestButtonModel(
                            title = binding.root.context.getString(R.string.visitor),
                            type = RequestType.VISITOR.typeName,
                            drawableId = R.drawable.ic_visitor_pass,
                        )
                    )
                } else {
                    secondPageList.add(
                        RequestButtonModel(
                            title = binding.root.context.getString(R.string.visitor),
                            type = RequestType.VISITOR.typeName,
                            drawableId = R.drawable.ic_visitor_pass,
                        )
                    )
                }
            }
            if (enablePaymentProof) {
                // The view model decides whether the proof-of-payment button carries a red flag
                // marker.
                val newProofOfPayment = viewModel.isNewProofOfPayment()

                val proofPaymentModel = RequestButtonModel(
                    title = binding.root.context.getString(R.string.proof_payment),
                    type = RequestType.PROOF_OF_PAYMENT.typeName,
                    drawableId = R.drawable.ic_proof_pay,
                    redFlag = newProofOfPayment
                )

                if (firstPageList.size < 8) {
                    firstPageList.add(
                        proofPaymentModel
                    )
                } else {
                    secondPageList.add(
                        proofPaymentModel
                    )
                }

            }
        }

        // Each dynamic request type in the snapshot is shown if any of the user's communities
        // appears among its enabled property groups. A null snapshot or a null request list adds
        // nothing.
        val unKnownRequest = availableRequestsResponse?.requests?.forEach { request ->
            var display = false
            // Every community is checked and logged even after a match. display only ever switches
            // from false to true.
            list.forEach { response ->
                val requestType = request.requestType
                val communityId = response.communityVM?.id

                val logDetails = "requestType=$requestType community=$communityId"
                LogInstrumentation.d("TAG", "getRequestsPagerList:$logDetails")

                // A property group matches when its propertyGroupId equals the community id and
                // enabled is exactly true. A null availablePropertyGroups counts as no match, and
                // two null ids compare equal.
                val listUnits = request.availablePropertyGroups?.filter { units ->
                    units.propertyGroupId == response.communityVM?.id
                            && units.enabled == true
                } ?: emptyList()
                if (listUnits.isNotEmpty()) {
                    display = true
                }

            }

            if (display) {
                // Title and type are both the raw requestType, or an empty string if it is null.
                // dynamicRequestObj carries the request so openNewRequestScreen can navigate with
                // it later.
                val model = RequestButtonModel(
                    title = request.requestType ?: "",
                    type = request.requestType ?: "",
                    drawableId = R.drawable.ic_lost_found,
                    dynamicRequestObj = request
                )
                if (firstPageList.size < 8)
                    firstPageList.add(
                        model
                    )
                else {
                    secondPageList.add(
                        model
                    )
                }
            }


        }

        // Page one is always present, even when it is the only page. Page two is added only if
        // something overflowed into it.
        result.add(RequestPageModel(list = firstPageList))
        if (secondPageList.isNotEmpty()) {
            result.add(RequestPageModel(list = secondPageList))
        }


        return result
    }

    /**
     * Order matters here: the snapshot must be stored before getRequestsPagerList runs, because
     * that method reads the field rather than the view model. The full list is then replaced and
     * rebound with notifyDataSetChanged.
     */
    private fun setCommunitySettings(list: List<MyUnitsResponse>) {
        availableRequestsResponse = viewModel.responseAvailableRequestsState.value
        requestsPagerAdapter.list = getRequestsPagerList(list)
        requestsPagerAdapter.notifyDataSetChanged()
    }

    /**
     * The position indexes recentCardAdapter.currentList, and the item is cast to RequestCard,
     * which throws if it is of another type. Dispatch accepts both the type's typeName and its
     * newTypeName. Unmatched types are only logged.
     */
    override fun onItemClicked(position: Int) {
        val item =
            recentCardAdapter.currentList[position] as MyRequestsViewModel.RequestCard
        when (item.type) {
            RequestType.MOVE_IN.typeName, RequestType.MOVE_IN.newTypeName -> {
                onMoveInItemClicked(item)
            }

            RequestType.VISITOR.typeName, RequestType.VISITOR.newTypeName -> {
                onVisitorItemClicked(item)
            }

            RequestType.MOVE_OUT.typeName, RequestType.MOVE_OUT.newTypeName -> {
                onMoveOutItemClicked(item)
            }
            RequestType.GENERAL_REQUEST.typeName, RequestType.GENERAL_REQUEST.newTypeName -> {
                onGeneralRequestItemClicked(item)
            }
            RequestType.MAINTENANCE_REQUEST.typeName, RequestType.MAINTENANCE_REQUEST.newTypeName -> {
                onMaintenanceRequestItemClicked(item)
            } RequestType.FACILITY_BOOKING.typeName, RequestType.FACILITY_BOOKING.newTypeName -> {
                onFacilityRequestItemClicked(item)
            }
            RequestType.ACCESS_CARD.typeName, RequestType.ACCESS_CARD.newTypeName -> {
                onAccessCardItemClicked(item)
            }
            RequestType.WORK_PERMIT.typeName, RequestType.WORK_PERMIT.newTypeName -> {
                onWorkPermitItemClicked(item)
            }
            RequestType.REMOTE_BARRIER.typeName, RequestType.REMOTE_BARRIER.newTypeName -> {
                onRemoteRequestItemClicked(item)
            }
            RequestType.BECOME_LANDLORD.typeName, RequestType.BECOME_LANDLORD.newTypeName -> {
                onBecomeLandlordItemClicked(item)
            }
            RequestType.BECOME_TENANT.typeName, RequestType.BECOME_TENANT.newTypeName -> {
                onBecomeTenantItemClicked(item)
            }
            RequestType.VIEW_UNIT.typeName, RequestType.VIEW_UNIT.newTypeName -> {
                onViewUnitItemClicked(item)
            }
            RequestType.LOST_FOUND.typeName, RequestType.LOST_FOUND.newTypeName -> {
                onLostAndFoundItemClicked(item)
            }
            RequestType.PROOF_OF_PAYMENT.typeName, RequestType.PROOF_OF_PAYMENT.newTypeName -> {
                onProofOfPaymentItemClicked(item)
            }

            else -> {
                LogInstrumentation.i(WelcomeScreenFragment::class.java.simpleName, item.type)

            }
        }
    }



    /**
     * Every card handler below does nothing when requestBody is null. Otherwise it wraps the body
     * in a SerializableRequestResponse as details and navigates. The lambda parameter shadows the
     * outer item.
     */
    private fun onMaintenanceRequestItemClicked(item: MyRequestsViewModel.RequestCard) {
        item.requestBody?.let { item ->
            val serializableRequestResponse = SerializableRequestResponse()
            serializableRequestResponse.details = item
            // Generated Directions actions type-check the argument. The card handlers further down
            // pass it in a plain Bundle instead.
            val action =
                WelcomeScreenFragmentDirections.actionMyRequestsFragmentToMaintenanceRequestFragmentWithArgs(
                    serializableRequestResponse
                )
            findNavController().navigate(action)
        }
    }

    /**
     * Follows the same wrap-and-navigate pattern, using the facility booking action.
     */
    private fun onFacilityRequestItemClicked(item: MyRequestsViewModel.RequestCard) {
        item.requestBody?.let { item ->
            val serializableRequestResponse = SerializableRequestResponse()
            serializableRequestResponse.details = item
            val action =
                WelcomeScreenFragmentDirections.actionMyRequestsFragmentToFacilityBookingFragment(
                    serializableRequestResponse
                )
            findNavController().navigate(action)
        }
    }

    private fun onRemoteRequestItemClicked(item: MyRequestsViewModel.RequestCard) {
        item.requestBody?.let { item ->
            val serializableRequestResponse = SerializableRequestResponse()
            serializableRequestResponse.details = item

            val action =
                WelcomeScreenFragmentDirections.actionMyRequestsFragmentToRemoteBarrierFragmentWithArgs(
                    serializableRequestResponse
                )
            findNavController().navigate(action)
        }
    }

    /**
     * Follows the same pattern, opening the work permit destination with the card's request body.
     */
    private fun onWorkPermitItemClicked(item: MyRequestsViewModel.RequestCard) {
        item.requestBody?.let { item ->
            val serializableRequestResponse = SerializableRequestResponse()
            serializableRequestResponse.details = item
            val action =
                WelcomeScreenFragmentDirections.actionMyRequestsFragmentToWorkPermitFragmentWithArgs(
                    serializableRequestResponse
                )
            findNavController().navigate(action)
        }

    }

    private fun onGeneralRequestItemClicked(item: MyRequestsViewModel.RequestCard) {
        item.requestBody?.let { item ->
            val serializableRequestResponse = SerializableRequestResponse()
            serializableRequestResponse.details = item
            val action =
                WelcomeScreenFragmentDirections.actionMyRequestsFragmentToGeneralRequestFragmentWithArgs(
                    serializableRequestResponse
                )
            findNavController().navigate(action)
        }

    }

    private fun onMoveOutItemClicked(item: MyRequestsViewModel.RequestCard) {
        item.requestBody?.let { item ->
            val serializableRequestResponse = SerializableRequestResponse()
            serializableRequestResponse.details = item
            val action =
                WelcomeScreenFragmentDirections.actionMyRequestsFragmentToMoveOutFragmentWithArgs(
                    serializableRequestResponse
                )
            findNavController().navigate(action)
        }

    }

    /**
     * Logs the body's requestFor before and after wrapping, then navigates to the move-in
     * destination.
     */
    private fun onMoveInItemClicked(item: MyRequestsViewModel.RequestCard) {
        item.requestBody?.let { item ->
            LogInstrumentation.d("TAG", "QQQ onMoveInItemClicked: ${item.requestFor}")
            val serializableRequestResponse = SerializableRequestResponse()
            serializableRequestResponse.details = item
            LogInstrumentation.d("TAG", "QQQQ onMoveInItemClicked: item.requestFor ${serializableRequestResponse.requestFor}")
            val action =
                WelcomeScreenFragmentDirections.actionMyRequestsFragmentToMoveInFragmentWithArgs(
                    serializableRequestResponse
                )
            findNavController().navigate(action)
        }



    }

    /**
     * Unlike its siblings, this handler accepts a nullable card, and a null card is ignored like a
     * null body.
     */
    private fun onVisitorItemClicked(item: MyRequestsViewModel.RequestCard?) {
        item?.requestBody?.let {
            LogInstrumentation.d("TAG", "QQQ onVisitorItemClicked: $it")
            val serializableRequestResponse = SerializableRequestResponse()
            serializableRequestResponse.details = it
            val action =
                WelcomeScreenFragmentDirections.actionMyRequestsFragmentToVisitorFragmentWithArgs(
                    serializableRequestResponse
                )
            findNavController().navigate(action)
        }

    }

    private fun onAccessCardItemClicked(item: MyRequestsViewModel.RequestCard) {
        item.requestBody?.let { item ->
            val serializableRequestResponse = SerializableRequestResponse()
            serializableRequestResponse.details = item
            val action =
                WelcomeScreenFragmentDirections.actionMyRequestsFragmentToAccessCardFragmentWithArgs(
                    serializableRequestResponse
                )
            findNavController().navigate(action)
        }
    }

    /**
     * Navigates by destination id, so the argument travels untyped under the key "item". The
     * destination has to read that exact key.
     */
    private fun onBecomeLandlordItemClicked(item: MyRequestsViewModel.RequestCard) {
        item.requestBody?.let { item ->
            val serializableRequestResponse = SerializableRequestResponse()
            serializableRequestResponse.details = item

            val bundle = bundleOf(
                "item" to serializableRequestResponse
            )
            findNavController().navigate(
                R.id.becomeLandLordRequestFragment,
                bundle
            )
        }
    }

    private fun onBecomeTenantItemClicked(item: MyRequestsViewModel.RequestCard) {
        item.requestBody?.let { item ->
            val serializableRequestResponse = SerializableRequestResponse()
            serializableRequestResponse.details = item

            val bundle = bundleOf(
                "item" to serializableRequestResponse
            )
            findNavController().navigate(
                R.id.becomeTenantRequestFragment,
                bundle
            )
        }
    }

    /**
     * Uses the same "item" bundle key and id-based navigation as the landlord and tenant handlers.
     */
    private fun onViewUnitItemClicked(item: MyRequestsViewModel.RequestCard) {
        item.requestBody?.let { item ->
            val serializableRequestResponse = SerializableRequestResponse()
            serializableRequestResponse.details = item

            val bundle = bundleOf(
                "item" to serializableRequestResponse
            )
            findNavController().navigate(
                R.id.viewUnitRequestFragment,
                bundle
            )
        }
    }

    /**
     * Proof-of-payment cards open proofOfPaymentFragment with the wrapped body under "item".
     */
    private fun onProofOfPaymentItemClicked(item: MyRequestsViewModel.RequestCard) {
        item.requestBody?.let { item ->
            val serializableRequestResponse = SerializableRequestResponse()
            serializableRequestResponse.details = item

            val bundle = bundleOf(
                "item" to serializableRequestResponse
            )
            findNavController().navigate(
                R.id.proofOfPaymentFragment,
                bundle
            )
        }
    }

    /**
     * Lost-and-found cards use the same bundle pattern with lostAndFoundFragment.
     */
    private fun onLostAndFoundItemClicked(item: MyRequestsViewModel.RequestCard) {
        item.requestBody?.let { item ->
            val serializableRequestResponse = SerializableRequestResponse()
            serializableRequestResponse.details = item

            val bundle = bundleOf(
                "item" to serializableRequestResponse
            )
            findNavController().navigate(
                R.id.lostAndFoundFragment,
                bundle
            )
        }
    }

    /**
     * Welcome pages are dispatched on the literal type strings "announcement" and "event". Any
     * other type, or a page whose matching payload is null, does nothing.
     */
    override fun onPageClicked(position: Int) {
        val item = welcomePagerAdapter.list[position]
        when (item.type) {
            "announcement" -> {
                item.announcement?.let {
                    findNavController().navigate(
                        WelcomeScreenFragmentDirections.actionWelcomeScreenFragmentToAnnouncementFragment(
                            it
                        )
                    )
                }
            }
            "event" -> {
                item.event?.let {
                    findNavController().navigate(
                        WelcomeScreenFragmentDirections.actionWelcomeScreenFragmentToEventsFragment(
                            it
                        )
                    )
                }
            }
        }
    }

    /**
     * The position is not used. With exactly one owned unit, the click goes straight to payment
     * with a PaymentAO built from that unit. Zero or several units open the units list instead.
     */
    override fun onPayClicked(position: Int) {
        if (ownedList.size == 1) {
            val item = ownedList.first()
            val bundle = bundleOf(
                "DAO" to PaymentAO().also {
                    it.amount = item.closingBalance?.toDoubleOrNull()
                    it.unit = item.unit
                    it.unitName = item.unitName
                    it.landlord = item.landlord
                    it.community = item.communityVM?.id
                    it.communityName = item.communityVM?.name
                    it.paymentProcessing = item.communityVM?.paymentProcessing
                    it.paymentPolicies = item.paymentPolicies
                    it.amazonPaymentServicesURLs = item.amazonPaymentServicesURLs
                }
            )
            findNavController().navigate(
                R.id.payFragment,
                bundle
            )
        } else
            findNavController().navigate(
                WelcomeScreenFragmentDirections.actionWelcomeScreenFragmentToUnitsListFragment()
            )
    }

    /**
     * The position is ignored; every owned-unit click opens the same units list.
     */
    override fun onUnitIOwnClicked(position: Int) {
        findNavController().navigate(
            WelcomeScreenFragmentDirections.actionWelcomeScreenFragmentToUnitsListFragment()
        )
    }

    /**
     * This and the following selection callbacks only forward to the view model. Any resulting
     * navigation is decided there.
     */
    override fun onUnitViewingSelected() {
        viewModel.onUnitViewingSelected()
    }

    override fun onMoveInSelected() {
        viewModel.onMoveInSelected()
    }

    override fun onMoveOutSelected() {
        viewModel.onMoveOutSelected()
    }

    override fun onAccessCardSelected() {
        viewModel.onAccessCardSelected()
    }

    override fun onBarrierRemoteSelected() {
        viewModel.onBarrierRemoteSelected()
    }

    override fun onMaintenanceSelected() {
        viewModel.onMaintenanceSelected()
    }

    override fun onLostAndFoundSelected() {
        viewModel.onLostAndFoundSelected()
    }

    override fun onWorkPermitSelected() {
        viewModel.onWorkPermitSelected()
    }

    override fun onGeneralRequestSelected() {
        viewModel.onGeneralRequestSelected()
    }

    override fun onVisitorPassSelected() {
        viewModel.onVisitorPassSelected()
    }

    override fun onFacilityBookingSelected() {
        viewModel.onFacilityBookingSelected()
    }

    override fun onProofPaymentSelected() {
        viewModel.onProofPaymentSelected()
    }

    /**
     * Buttons without a fixed request type are handled here in the fragment rather than in the
     * view model.
     */
    override fun onUnknownRequestSelected(item: RequestButtonModel) {
        openNewRequestScreen(item)

    }

    /**
     * If no communities are known, a snackbar is shown and nothing else happens. A button without
     * dynamicRequestObj passes the guard but opens nothing.
     */
    private fun openNewRequestScreen(item: RequestButtonModel) {
        if (MyUnitsRequests.communitiesMap.size == 0) {
            showSnack(
                getString(R.string.srry_u_dnt_ve_communities)
            )
            return
        }
        if (item.dynamicRequestObj != null) {
            findNavController().navigate(
                WelcomeScreenFragmentDirections.actionWelcomeScreenFragmentToPropertyGroupFragment(
                    item.dynamicRequestObj!!
                )
            )
        }
    }

    /**
     * HomeActivity calls this through the listener registered in setUp. It refreshes the greeting
     * from preferences and sets the title to the chosen client's name.
     */
    override fun onClientChangedClicked(item: ClientInfo) {
        val name = "${PreferenceManager.instance.getString("FIRST_NAME", "")} ${PreferenceManager.instance.getString("LAST_NAME", "")}"
        binding.txtHiName.text="Hi, $name"
        binding.txtTitleCity.text = item.name

        // Reads whatever ContactManager reports as the current contact at call time. If the
        // contact or its community map is null, the request pages keep their previous content.
        val myUnitsResponseList =
            ContactManager.getCurrentContact()?.myCommunities?.values?.toList()
        myUnitsResponseList?.let { list ->
            setCommunitySettings(list)
        }
    }

}
