/*
 * Shows a facility booking request and lets the user create or edit one, using a FacilityModel
 * that it shares with FacilitiesBookingViewModel. onAttach fills that model and the view model's
 * ids from the fragment arguments. onCreateView then wires the layout, observers and placeholder
 * selectors, and chooses between preview and create layouts. Choices flow in a chain: the
 * facilities response fills the facility spinner, a facility pick asks the view model for dates,
 * and the dates response rebuilds the calendar. A date pick fills the hours spinner, and an hour
 * pick writes the slot into the model. Submit, edit and delete results come back as one-shot
 * Resource events that show progress, show errors or navigate away.
 */
package com.calsavia.socienta.presentation.home.facilities_booking

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.newrelic.agent.android.instrumentation.Instrumented
import com.calsavia.socienta.Socienta
import com.calsavia.socienta.data.remote.controller.ErrorManager
import com.calsavia.socienta.data.remote.controller.Resource
import com.calsavia.socienta.data.remote.requests.DeleteRequestResponse
import com.calsavia.socienta.data.remote.responses.RequestResponse
import com.calsavia.socienta.data.remote.responses.facility.CommunityFacilitiesResponse
import com.calsavia.socienta.data.remote.responses.facility.FacilityDatesResponse
import com.calsavia.socienta.data.remote.responses.facility.Time
import com.calsavia.socienta.databinding.FragmentFacilityBookingBinding
import com.calsavia.socienta.dubai_south.R
import com.calsavia.socienta.model.Event
import com.calsavia.socienta.model.EventObserver
import com.calsavia.socienta.model.FacilityModel
import com.calsavia.socienta.model.RequestStatus
import com.calsavia.socienta.model.RequestType
import com.calsavia.socienta.model.SerializableRequestResponse
import com.calsavia.socienta.presentation.home.HomeActivity
import com.calsavia.socienta.utils.MyDateFormatter
import com.squareup.timessquare.CalendarPickerView
import com.calsavia.socienta.model.fragment.fragments_with_loading.RetryFragment
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import java.util.Date

@AndroidEntryPoint(RetryFragment::class)
@Instrumented
class FacilityBookingFragment : Hilt_FacilityBookingFragment(){
    lateinit var binding: FragmentFacilityBookingBinding
    private val viewModel: FacilitiesBookingViewModel by viewModels()
    /**
     * Filled in onAttach, before onCreateView hands this same instance to the view model. The
     * spinner and calendar listeners then write the user's choices into it.
     */
    var model =  FacilityModel()
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // getString with a default never returns null, so whenever arguments exist both ids are
        // set, to an empty string if the key is absent.
        arguments?.getString("COMMUNITY_ID", "")?.let {
            viewModel.communityId = it
            model.communityId = it
        }
        arguments?.getString("BUILDING_ID", "")?.let {
            viewModel.buildingId = it
            model.buildingId = it
        }
        // An "item" argument means an existing request is being opened. Its fields overwrite the
        // model, and the view model's community id is re-derived: the model's own id first, then
        // the nested community's id, then empty.
        arguments?.getParcelable<SerializableRequestResponse>("item")?.let {
            model.setFromSerializable(it)
            viewModel.communityId = model.communityId ?: model.communityM?.id ?: ""
        }
        // Called only after the ids above are copied, so the view model already has them when this
        // runs.
        viewModel.chooseFacilityClicked()
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_facility_booking,
            container,
            false
        )
        // Binding the view model before the helpers below gives the layout's expressions a source
        // from the first frame.
        binding.viewModel = viewModel
        // The same object reference is passed, so later writes from this fragment's listeners are
        // visible through viewModel.model without any further syncing.
        viewModel.model = model
        setViews()
        // Observers are registered before any selector listener exists, so results that change the
        // selectors find their handlers already in place.
        setObservers()
        initSelectors()
        // The same "item" argument as in onAttach selects preview mode. It also hides the submit
        // button and fills the read-only fields from the model.
        arguments?.getParcelable<SerializableRequestResponse>("item")?.let { item ->
            binding.lytPreviewMode.visibility = View.VISIBLE
            binding.lytCreateMode.visibility = View.GONE
            setCommentsFab(item)
            if(model.cm.isNullOrEmpty()){
                binding.txtCreatedBy.visibility = View.GONE
            }else {
                binding.txtCreatedBy.visibility = View.VISIBLE
            }
            binding.submitRequestBtn.visibility = View.GONE
            setPreviewModeViewsValues()
            setStatusValue(item.status)
            // Only requests in the approval status get the activity's download button, and only
            // when the host is HomeActivity. The click passes the item's id to downloadConsolidate
            // when that id is present.
            if (item.status == RequestStatus.APPROVAL.status) {
                if (requireActivity() is HomeActivity) {
                    (requireActivity() as HomeActivity).binding.downloadButton.visibility = View.VISIBLE
                    (requireActivity() as HomeActivity).binding.downloadButton.setOnSingleCLick { _ ->
                        item.id?.let{
                            downloadConsolidate(it)
                        }
                    }
                }
            }
        }
        // Runs after the preview branch and overrides it. An item whose model has no id, or no
        // item at all, ends up in create mode.
        if(model.id.isNullOrBlank()){
            binding.lytCreateMode.visibility = View.VISIBLE
            binding.lytPreviewMode.visibility = View.GONE
        }
        return binding.root
    }

    /**
     * Fills the preview labels from the model. Each label is written only when its source value is
     * non-blank, so the layout's defaults stay otherwise.
     */
    private fun setPreviewModeViewsValues() {
        Log.d("TAG", "setPreviewModeViewsValues:facilityName ${model.facilityName}")
        Log.d("TAG", "setPreviewModeViewsValues:facilityM ${model.facilityM?.id}")
        if(!model.facilityName.isNullOrBlank()){
            binding.txtBookedFacility.text = model.facilityName
        }
        if(!model.date.isNullOrBlank())
        {
            // The model keeps dates as yyyyMMdd strings, and they are reformatted to a
            // day-month-name-year display. The non-null assertion holds because of the blank check
            // above.
            val formattedDate =
                MyDateFormatter.changeFormatFromTo(
                    "yyyyMMdd",
                    model.date!!,
                    "dd-MMM-yyyy"
                )
            binding.txtSelectedDate.text = formattedDate
        }

        // The hours label needs both ends of the slot; with only one, the label keeps its default.
        if(!model.startHour.isNullOrBlank() && !model.endHour.isNullOrBlank()){
            binding.txtSelectedHours.text = "From ${model.startHour} To ${model.endHour}"
        }
    }

    /**
     * Maps the status string to a label and a text colour. An unknown status yields a null colour,
     * so neither label nor colour is touched.
     */
    private fun setStatusValue(status: String?){
        val color: Int? = when(status){
            "new" -> {
                binding.statusValue.text = Socienta.context.getString(R.string._new)
                ContextCompat.getColor(Socienta.context, R.color.my_primary)
            }
            "approved" -> {
                binding.statusValue.text = Socienta.context.getString(R.string.approval)
                Color.GREEN
            }
            "declined" -> {
                binding.statusValue.text = "Declined"
                Color.RED
            }
            "rejected" -> {
                binding.statusValue.text = Socienta.context.getString(R.string.rejected)
                Color.RED
            }
            "pending" -> {
                binding.statusValue.text = Socienta.context.getString(R.string.pending)
                Color.YELLOW
            }
            else -> {
                null
            }
        }
        color?.let { binding.statusValue.setTextColor(it) }
        // Only rejected and new requests get the activity's save icon, which routes to
        // viewModel.onEdit. All other statuses lock the selectors and the submit button through
        // disableActions.
        if(status == "rejected" || status == RequestStatus.NEW.status){
            (requireActivity() as HomeActivity).binding.saveIcon.visibility = View.VISIBLE
            (requireActivity() as HomeActivity).binding.saveIcon.setOnClickListener {
                viewModel.onEdit()
            }
        } else {
            disableActions()
        }
    }

    /**
     * Shows the comments button, with the unread icon only when unReadCount is exactly true. The
     * click does nothing until the model has an id.
     */
    private fun setCommentsFab(item: SerializableRequestResponse) {
        binding.btnShowRequestComments.visibility = View.VISIBLE
        if(item.unReadCount == true){
            binding.btnShowRequestComments.setImageResource(R.drawable.unread_white_comment_icon)
        }
        binding.btnShowRequestComments.setOnClickListener {
            // The request id comes from the model, not from the item, so it reflects whatever
            // setFromSerializable stored.
            model.id?.let { it1 ->
                val action =
                    FacilityBookingFragmentDirections.actionFacilityBookingFragmentToCommentsFragment(
                        requestId = it1,
                        item = item
                    )
                findNavController().navigate(action)
            }
        }
    }

    private fun setViews() {
        binding.btnEdit.setOnSingleCLick { viewModel.onEdit() }
        binding.submitRequestBtn.setOnSingleCLick {
            viewModel.onSubmit()
        }
        binding.deleteRequestBtn.setOnSingleCLick {
            viewModel.onDelete()
        }
    }

    /**
     * Before any response arrives, each spinner holds just its hint text and the calendar spans
     * today to one month ahead. This keeps the views usable while data loads.
     */
    private fun initSelectors(){
        binding.facilitySpinner.setAdapter(
            ArrayAdapter(
                requireContext(),
                android.R.layout.simple_spinner_dropdown_item,
                arrayListOf(getString(R.string.facility_hint))
            )
        )

        val nextMonth = Calendar.getInstance()
        nextMonth.add(Calendar.MONTH, 1)
        binding.calendarView.init(Date(), nextMonth.time)

        binding.availableHoursSpinner.setAdapter(
            ArrayAdapter(
                requireContext(),
                android.R.layout.simple_spinner_dropdown_item,
                arrayListOf(getString(R.string.hours_hint))
            )
        )
    }

    /**
     * Rebuilds the calendar from the dates returned for the selected facility. It also clears any
     * date and hour picked for the facility before, marking the hour index as none with -1.
     */
    private fun initCalendar(array: ArrayList<FacilityDatesResponse>) {
        binding.calendarView.clearHighlightedDates()

        model.facilityDate = null

        model.hourIndex = -1

        // With no dates, every cell is made unselectable and the method returns. The calendar
        // keeps its previous range and has no highlights.
        if (array.isEmpty()) {
            binding.calendarView.setDateSelectableFilter { false }
            return
        }

        // yyyyMMdd strings sort lexically in date order, so first and last are the earliest and
        // latest available days.
        val availableDates = array.sortedBy { t -> t.date }
        val firstDate = MyDateFormatter.getObjFromStr(availableDates.first().date, "yyyyMMdd")
        val lastDate = MyDateFormatter.getObjFromStr(availableDates.last().date, "yyyyMMdd")
        // The picker's range is widened to whole months. With available days only in months 3 and
        // 4, the start is day 1 of month 3 and the end is day 1 of month 5.
        val calendarStartDate = Calendar.getInstance()
        calendarStartDate.time = firstDate
        calendarStartDate[Calendar.DAY_OF_MONTH] = 1
        val calendarEndDate = Calendar.getInstance()
        calendarEndDate.time = lastDate
        calendarEndDate.add(Calendar.MONTH, 1)
        calendarEndDate[Calendar.DAY_OF_MONTH] = 1

        binding.calendarView.init(calendarStartDate.time, calendarEndDate.time)

        // highlightedDateList and stringList are built in the same order as availableDates, so an
        // index found in stringList also addresses availableDates.
        val highlightedDateList = arrayListOf<Date>()
        val stringList = arrayListOf<String>()
        availableDates.forEach {
            highlightedDateList.add(MyDateFormatter.getObjFromStr(it.date, "yyyyMMdd"))
            stringList.add(it.date)
        }
        binding.calendarView.highlightDates(highlightedDateList)
        // Date equality compares exact milliseconds, so a cell is selectable only when its Date
        // equals a parsed available day.
        binding.calendarView.setDateSelectableFilter { date ->
            highlightedDateList.contains(date)
        }

        // When editing an existing request, its stored date is selected and scrolled to, but only
        // if that date is still offered. That day's hours are then loaded so the stored slot can
        // be matched.
        if (model.id != null) {
            if (model.date.isNullOrEmpty().not()) {
                if (stringList.contains(model.date)) {
                    val newDate = MyDateFormatter.getObjFromStr(model.date ?: "", "yyyyMMdd")
                    binding.calendarView.selectDate(newDate)
                    binding.calendarView.scrollToDate(newDate)
                    // indexOf returns the first match, so if the same day appears twice, the first
                    // entry's times are used.
                    model.facilityDate = availableDates[stringList.indexOf(model.date ?: "")]
                    // The hour selection is reset before the spinner is refilled. The observer
                    // sets position 0, which is the hint when several hours exist.
                    viewModel.facilitiesBookingAction.value =
                        Event(FacilitiesBookingAction.CLEAR_AVAILABLE_HOUR_SELECTION)
                    model.facilityDate?.let {
                        setDateAvailableHoursSpinner(it.times ?: arrayListOf())
                    }
                }
            }
        }

        binding.calendarView.setOnDateSelectedListener(object : CalendarPickerView.OnDateSelectedListener {
            // A tap converts the Date back to yyyyMMdd to find its entry. A found day replaces
            // model.facilityDate and refills the hours, and any other day only shows a message.
            override fun onDateSelected(date: Date?) {
                date?.let {
                    val tmpDate = MyDateFormatter.getStringDate(date, "yyyyMMdd")
                    if (stringList.contains(tmpDate)) {
                        model.facilityDate = availableDates[stringList.indexOf(tmpDate)]
                        viewModel.facilitiesBookingAction.value =
                            Event(FacilitiesBookingAction.CLEAR_AVAILABLE_HOUR_SELECTION)
                        model.facilityDate?.let {
                            setDateAvailableHoursSpinner(it.times ?: arrayListOf())
                        }
                    } else {
                        val msg = getString(R.string.plz_slct_highligted_dates_only)
                        showToast(msg)
                    }
                }
            }

            override fun onDateUnselected(date: Date?) {}
        })
    }

    /**
     * Locks the selectors and the submit button, but does not hide them. It is used for statuses
     * that cannot be edited and when no facility can be booked.
     */
    private fun disableActions() {
        binding.facilitySpinner.isEnabled = false
        binding.availableHoursSpinner.isEnabled = false
        binding.calendarView.isEnabled = false
        binding.submitRequestBtn.isEnabled = false
    }

    /**
     * Every observer uses EventObserver, so each event is handled once. Each network observer
     * follows one pattern: Loading shows the progress bar, the other states hide it, and errors go
     * to a snackbar.
     */
    private fun setObservers() {
        viewModel.facilitiesBookingValidation.observe(
            viewLifecycleOwner,
            EventObserver(object : EventObserver.EventUnhandledContent<FacilitiesBookingValidation> {
                override fun onEventUnhandledContent(event: FacilitiesBookingValidation) {
                    // A general "fields required" snackbar is shown first, and then a second one
                    // names the specific missing field.
                    showSnack(getString(R.string.some_fields_required))
                    when (event) {
                        FacilitiesBookingValidation.FACILITY_REQUIRED -> {
                            showSnack(getString(R.string.select_facility))
                        }
                        FacilitiesBookingValidation.DATE_REQUIRED -> {
                            showSnack(getString(R.string.select_date))
                        }
                        FacilitiesBookingValidation.AVAILABILITY_REQUIRED -> {
                            showSnack(getString(R.string.select_available_hour))
                        }
                    }
                }
            })
        )
        viewModel.facilitiesBookingAction.observe(
            viewLifecycleOwner,
            EventObserver(object : EventObserver.EventUnhandledContent<FacilitiesBookingAction> {
                override fun onEventUnhandledContent(event: FacilitiesBookingAction) {
                    // Only CLEAR_AVAILABLE_HOUR_SELECTION changes the view here. Every other
                    // action, including CLEAR_DATE_SELECTION, falls into the empty branch.
                    when (event) {
                        FacilitiesBookingAction.CLEAR_AVAILABLE_HOUR_SELECTION -> {
                            binding.availableHoursSpinner.setSelection(0)
                        }
                        else -> {}
                    }

                }
            })
        )
        viewModel.communityFacilitiesResponse.observe(
            viewLifecycleOwner,
            EventObserver(object : EventObserver.EventUnhandledContent<Resource<ArrayList<CommunityFacilitiesResponse>>> {
                override fun onEventUnhandledContent(event: Resource<ArrayList<CommunityFacilitiesResponse>>) {
                    when (event) {
                        is Resource.Loading -> {
                            showProgressBar(binding.facilityBookingProgressBar, true)
                        }
                        is Resource.Success -> {
                            showProgressBar(binding.facilityBookingProgressBar, false)
                            // A successful facilities list builds the facility spinner. That
                            // spinner's listener starts the date request that feeds the next
                            // observer.
                            setFacilitiesSpinner(event.response as ArrayList<CommunityFacilitiesResponse>)
                        }
                        is Resource.DataError -> {
                            showProgressBar(binding.facilityBookingProgressBar, false)
                            (event.response as ErrorManager).message?.let { showSnack(it) }
                        }
                        is Resource.Exception -> {
                            showProgressBar(binding.facilityBookingProgressBar, false)
                            showSnack(event.response as String)
                        }
                    }
                }
            })
        )
        viewModel.facilitiesDatesResponse.observe(
            viewLifecycleOwner,
            EventObserver(object : EventObserver.EventUnhandledContent<Resource<ArrayList<FacilityDatesResponse>>> {
                override fun onEventUnhandledContent(event: Resource<ArrayList<FacilityDatesResponse>>) {
                    when (event) {
                        is Resource.Loading -> {
                            showProgressBar(binding.facilityBookingProgressBar, true)
                        }
                        is Resource.Success -> {
                            showProgressBar(binding.facilityBookingProgressBar, false)
                            // A successful dates list rebuilds the calendar, which discards any
                            // date and hour picked earlier.
                            initCalendar(event.response as ArrayList<FacilityDatesResponse>)
                        }
                        is Resource.DataError -> {
                            showProgressBar(binding.facilityBookingProgressBar, false)
                            (event.response as ErrorManager).message?.let { showSnack(it) }
                        }
                        is Resource.Exception -> {
                            showProgressBar(binding.facilityBookingProgressBar, false)
                            showSnack(event.response as String)
                        }
                    }
                }
            })
        )
        viewModel.postBookingsResponse.observe(
            viewLifecycleOwner,
            EventObserver(object : EventObserver.EventUnhandledContent<Resource<RequestResponse>> {
                override fun onEventUnhandledContent(event: Resource<RequestResponse>) {
                    when (event) {
                        is Resource.Loading -> {
                            showProgressBar(binding.facilityBookingProgressBar, true)
                        }
                        is Resource.Success -> {
                            showProgressBar(binding.facilityBookingProgressBar, false)
                            // The confirmation screen receives the request number from the
                            // response details. It gets an empty string when the details or the
                            // number are missing.
                            val number = (event.response as RequestResponse).requestDetails?.get("number")?.asString ?: ""
                            findNavController().navigate(
                                FacilityBookingFragmentDirections.actionFacilityBookingFragmentToThanksSubmittingRequestFragment(
                                    number, RequestType.FACILITY_BOOKING.typeName
                                )
                            )
                        }
                        is Resource.DataError -> {
                            showProgressBar(binding.facilityBookingProgressBar, false)
                            (event.response as ErrorManager).message?.let { showSnack(it) }
                        }
                        is Resource.Exception -> {
                            showProgressBar(binding.facilityBookingProgressBar, false)
                            showSnack(event.response as String)
                        }
                    }
                }
            })
        )
        viewModel.deleteBookingsResponse.observe(
            viewLifecycleOwner,
            EventObserver(object : EventObserver.EventUnhandledContent<Resource<DeleteRequestResponse>> {
                override fun onEventUnhandledContent(event: Resource<DeleteRequestResponse>) {
                    when (event) {
                        is Resource.Loading -> {
                            showProgressBar(binding.facilityBookingProgressBar, true)
                        }
                        is Resource.Success -> {
                            showProgressBar(binding.facilityBookingProgressBar, false)
                            showSnack(getString(R.string.request_deleted))
                            // After a deletion the fragment leaves by popping the back stack
                            // instead of opening the confirmation screen.
                            findNavController().popBackStack()
                        }
                        is Resource.DataError -> {
                            showProgressBar(binding.facilityBookingProgressBar, false)
                            (event.response as ErrorManager).message?.let { showSnack(it) }
                        }
                        is Resource.Exception -> {
                            showProgressBar(binding.facilityBookingProgressBar, false)
                            showSnack(event.response as String)
                        }
                    }
                }
            })
        )

        viewModel.editBookingRequestResponse.observe(
            viewLifecycleOwner,
            EventObserver(object :
                EventObserver.EventUnhandledContent<Resource<RequestResponse>> {
                override fun onEventUnhandledContent(event: Resource<RequestResponse>) {
                    // The progress bar is hidden before the state is examined. Only Loading shows
                    // it again, so Success and both error branches need no hide call of their own.
                    showProgressBar(binding.facilityBookingProgressBar, false)
                    when (event) {
                        is Resource.Loading -> {
                            showProgressBar(binding.facilityBookingProgressBar, true)
                        }
                        is Resource.Success -> {
                            val number = (event.response as RequestResponse).requestDetails?.get("number")?.asString ?: ""
                            Log.i(javaClass.simpleName, "NUMBER: $number")
                            findNavController().navigate(
                                FacilityBookingFragmentDirections.actionFacilityBookingFragmentToThanksSubmittingRequestFragment(
                                    number, RequestType.FACILITY_BOOKING.typeName
                                )
                            )
                        }
                        is Resource.DataError -> {
                            (event.response as ErrorManager).message?.let { showSnack(it) }
                        }
                        is Resource.Exception -> {
                            showSnack(event.response as String)
                        }

                    }
                }
            })
        )

    }

    /**
     * A retry simply repeats the submit, and the view model reads the same shared model again.
     */
    override fun onRetryClicked() {
        viewModel.onSubmit()
    }

    /**
     * Fills the hours spinner for the chosen date. A hint is added at position 0 only when there
     * is more than one slot, so a single slot is selected directly. With three slots the adapter
     * holds hint, a, b, c, and position 2 maps to slot index 1.
     */
    internal fun setDateAvailableHoursSpinner(items: ArrayList<Time>) {
        val availableHours = arrayListOf<String?>()
        if (items.size > 1) availableHours.add(getString(R.string.hours_hint))
        items.forEach {
            availableHours.add(it.display)
        }
        val availableHoursAdapter = ArrayAdapter(
            requireContext(),
            android.R.layout.simple_spinner_dropdown_item,
            availableHours
        )
        binding.availableHoursSpinner.setAdapter(availableHoursAdapter)

        // For an existing request, the slot whose from and to match the stored start and end hours
        // is preselected. The position is shifted by one when a hint is present.
        if (model.id != null) {
            val hour = arrayListOf<Time>()
            items.forEach {
                if (it.from == model.startHour && it.to == model.endHour)
                    hour.add(it)
            }
            // The hint entry occupies position 0 when there is more than one hour
            if (hour.isNullOrEmpty().not())
                binding.availableHoursSpinner.setSelection(
                    items.indexOf(hour.first()) + if (items.size > 1) 1 else 0
                )
        }

        binding.availableHoursSpinner.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // Position 0 is the hint, except when there is exactly one slot and no hint
                    // exists. With no slots at all, nothing is ever applied.
                    if (position > 0 || items.size == 1) {
                        // The time comes from the picked date's hours (model.facilityDate), as
                        // model.timeResponse below comes from items. Both use the same position
                        // shift.
                        val time = model.facilityDate?.times?.getOrNull(
                            if (position > 0) {
                                position - 1
                            } else {
                                position
                            }
                        )
                        // Calling toString on a null value gives the text "null". So if
                        // model.facilityDate has no time at that position, these three view-model
                        // fields hold that text.
                        viewModel.availableHours = time?.display.toString()
                        viewModel.from = time?.from.toString()
                        viewModel.to = time?.to.toString()

                        model.timeResponse = items.getOrNull(
                            if (position > 0) {
                                position - 1
                            } else {
                                position
                            }
                        )
                        // hourIndex stores the slot index after removing the hint shift, so it
                        // indexes items directly. The value -1 set in initCalendar means no slot
                        // is chosen.
                        model.hourIndex = if (position > 0) {
                            position - 1
                        } else position
                        model.startHour = model.timeResponse?.from
                        model.endHour = model.timeResponse?.to

                        model.allowedDuration = model.timeResponse?.duration ?: 60
                        model.duration = model.timeResponse?.selectDuration ?: 60
                        model.maxDuration = model.timeResponse?.maxDuration ?: 60
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }
    }

    /**
     * Builds the facility spinner from the community's facilities. Entries whose type is
     * "elevator" are left out, and the remaining list decides whether a hint entry comes first.
     */
    private fun setFacilitiesSpinner(items: ArrayList<CommunityFacilitiesResponse>) {
        val facilities = arrayListOf<CommunityFacilitiesResponse>()
        items.forEach {
            if (it.type != "elevator") facilities.add(it)
        }
        // With nothing bookable, the user is told so and the inputs are locked. The spinner keeps
        // its placeholder adapter and gets no listener.
        if (facilities.isEmpty()) {
            showSnack(getString(R.string.no_available_facilities))
            disableActions()
            return
        }
        val facilitiesNames = arrayListOf<String?>()
        if (facilities.size > 1) facilitiesNames.add(getString(R.string.facility_hint))
        facilities.forEach {
            facilitiesNames.add(it.name)
        }
        val facilitiesAdapter = ArrayAdapter(
            requireContext(),
            android.R.layout.simple_spinner_dropdown_item,
            facilitiesNames
        )
        binding.facilitySpinner.setAdapter(facilitiesAdapter)

        // When editing, the stored facility id selects its entry, shifted past the hint when one
        // exists. No entry is selected if the id is no longer offered.
        if (!model.facilityId.isNullOrEmpty()) {
            facilities.forEach {
                if (it.id == model.facilityId) {
                    // The hint entry occupies position 0 when there is more than one facility
                    binding.facilitySpinner.setSelection(
                        facilities.indexOf(it) + if (facilities.size > 1) 1 else 0
                    )
                }
            }
        }

        binding.facilitySpinner.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // Same hint rule as the hours spinner: position 0 counts only when there is a
                    // single facility.
                    if ((position > 0 || facilities.size == 1)) {
                        val selectedFacility: CommunityFacilitiesResponse? =
                            facilities.getOrNull(
                                if (position > 0) position - 1 else position
                            )

                        // A new facility invalidates everything chosen after it. The date, the
                        // hour text and the hours spinner are reset before new dates are
                        // requested.
                        model.facilityId = selectedFacility?.id
                        model.facilityName = selectedFacility?.name
                        model.facilityObj = selectedFacility
                        model.facilityDate = null

                        viewModel.selectedDate = null
                        viewModel.availableHours = ""

                        binding.availableHoursSpinner.setAdapter(
                            ArrayAdapter(
                                requireContext(),
                                android.R.layout.simple_spinner_dropdown_item,
                                arrayListOf(getString(R.string.hours_hint))
                            )
                        )
                        // Two actions are set one after the other. In this fragment's observer
                        // only the second one changes a view, returning the hours spinner to
                        // position 0.
                        viewModel.facilitiesBookingAction.value =
                            Event(FacilitiesBookingAction.CLEAR_DATE_SELECTION)
                        viewModel.facilitiesBookingAction.value =
                            Event(FacilitiesBookingAction.CLEAR_AVAILABLE_HOUR_SELECTION)
                        viewModel.selectedFacility = selectedFacility
                        // The dates it fetches arrive through facilitiesDatesResponse and rebuild
                        // the calendar in initCalendar.
                        viewModel.getAvailableDate()
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }
    }
}
