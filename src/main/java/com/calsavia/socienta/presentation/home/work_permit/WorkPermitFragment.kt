/*
 * Drives the work-permit request form, both for a new request and for viewing or editing one
 * passed in under the "item" argument. The form state lives in workPermitModel, which onAttach
 * fills from that argument before onCreateView inflates the binding once, builds the field
 * helpers, wires the view-model observers and starts listening for values that other screens leave
 * in the navigation back stack's saved state. Taps arrive from the view model as WorkPermitActions
 * and go through onFieldSelected, which enforces the picking order: community, then building and
 * unit, then category, duration, start and end. Extra documents are kept per document type in
 * workPermitModel.unknownFiles, mirrored by unknownFilesTypesHashMap and by one FileAdapter per
 * type that unknownFilesAdapter shows. Server results come back as Resource events: once the
 * queued document deletions finish the upload runs, a successful upload leads to the edit or post
 * call, and success there opens a thank-you screen.
 */
package com.calsavia.socienta.presentation.home.work_permit

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.InputType
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.calsavia.socienta.data.remote.controller.ErrorManager
import com.calsavia.socienta.data.remote.controller.Resource
import com.calsavia.socienta.data.remote.requests.DeleteRequestResponse
import com.calsavia.socienta.data.remote.responses.BuildingM
import com.calsavia.socienta.data.remote.responses.BuildingsListResponse
import com.calsavia.socienta.data.remote.responses.CommunitiesResponse
import com.calsavia.socienta.data.remote.responses.CommunityM
import com.calsavia.socienta.data.remote.responses.IdResponse
import com.calsavia.socienta.data.remote.responses.PropertiesResponse
import com.calsavia.socienta.data.remote.responses.RequestResponse
import com.calsavia.socienta.data.remote.responses.TermsByCommunitiesResponse
import com.calsavia.socienta.data.remote.responses.UploadFileResponse
import com.calsavia.socienta.data.remote.responses.WorkDuration
import com.calsavia.socienta.data.requests.documents.DocumentsRequests
import com.calsavia.socienta.databinding.DialogDeleteConfirmationBinding
import com.calsavia.socienta.databinding.DialogSaveChangesBinding
import com.calsavia.socienta.databinding.FragmentWorkPermitBinding
import com.calsavia.socienta.dubai_south.R
import com.calsavia.socienta.model.DocType
import com.calsavia.socienta.model.EventObserver
import com.calsavia.socienta.model.RequestStatus
import com.calsavia.socienta.model.RequestType
import com.calsavia.socienta.model.SerializableRequestResponse
import com.calsavia.socienta.model.WorkPermitModel
import com.calsavia.socienta.model.documents.DocTemplate
import com.calsavia.socienta.model.documents.DocumentsRefTypes
import com.calsavia.socienta.model.documents.RequestDocument
import com.calsavia.socienta.model.field_initializer.date_procedures.DateOverFlowProcedures
import com.calsavia.socienta.model.field_initializer.edit_text_procedures.email_procedures.EmailEditTextOverFlowTitleProcedures
import com.calsavia.socienta.model.field_initializer.edit_text_procedures.phone_procedures.PhoneEditTextOverFlowTitleProcedures
import com.calsavia.socienta.model.field_initializer.edit_text_procedures.short_text_procedures.ShortTextEditTextOverFlowTitleProcedures
import com.calsavia.socienta.model.fragment.base_fragment.MyBaseFragment
import com.calsavia.socienta.model.fragment.fragments_with_messages.MessagesFragments
import com.calsavia.socienta.model.fragment.fragments_with_loading.RetryFragment
import com.calsavia.socienta.presentation.home.HomeActivity
import com.calsavia.socienta.presentation.home.move_in.UnknownFilesAdapter
import com.calsavia.socienta.utils.FileAdapter
import com.calsavia.socienta.utils.FileModel
import com.calsavia.socienta.utils.MyDateFormatter
import com.calsavia.socienta.utils.PreferenceManager
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.material.snackbar.Snackbar
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import dagger.hilt.android.AndroidEntryPoint
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.LinkedHashMap
import javax.inject.Inject

/**
 * Implements both adapter listener interfaces so that the per-type document rows and the file
 * cards inside them call back into this fragment; setFilesAdapter registers the fragment on
 * unknownFilesAdapter for both roles.
 */
@AndroidEntryPoint(RetryFragment::class)
class WorkPermitFragment : Hilt_WorkPermitFragment(), FileAdapter.ItemListener, UnknownFilesAdapter.ItemListener {
    private val TAG = WorkPermitFragment::class.java.simpleName
    private lateinit var binding:FragmentWorkPermitBinding
    /**
     * The single form state shared by every method here. It is bound to the layout as
     * binding.item, overwritten from the "item" argument in onAttach, and partly reset whenever an
     * earlier choice changes, for example a new community clears the building, unit, work type,
     * category, duration and both dates.
     */
    private var workPermitModel = WorkPermitModel()
    /**
     * Document types currently shown, keyed by type. A LinkedHashMap keeps insertion order, so the
     * rows handed to unknownFilesAdapter appear in the order the server listed them.
     * setDynamicFieldsVisibility rebuilds it, and validation, upload navigation and the file_model
     * observer read it.
     */
    private val unknownFilesTypesHashMap = LinkedHashMap<String,DocType>()
    /**
     * Types in the same order as unknownFilesTypesHashMap, so an adapter position can be turned
     * back into a type in onItemUnknownClicked and adapters can be created per type in
     * setRequiredDocuments.
     */
    private val unknownFilesTypes = ArrayList<String>()
    /**
     * Labels collected in the same order as unknownFilesTypes.
     */
    private val unknownFilesNames = ArrayList<String>()
    /**
     * One FileAdapter per document type, handed to unknownFilesAdapter. Existing entries are kept
     * when the type list is rebuilt, so files already listed for a type keep their adapter.
     */
    private val dynamicDocsAdapter =HashMap<String, FileAdapter>()
    /**
     * Becomes true only through the edit menu item in onOptionsItemSelected. It decides whether
     * back asks to discard changes, whether a successful upload edits or posts the request, and
     * whether upload and delete buttons show on a saved request.
     */
    private var isEditMode = false
    /**
     * Whether the chosen community allows the major and the minor category, taken from its
     * settings; enableMajor hides or shows the major option and triggers the automatic minor
     * choice.
     */
    private var enableMajor = false
    private var enableMinor = false
    /**
     * The activity's edit button, looked up in onAttach; it stays null when the host layout has no
     * such view, and every use goes through a safe call.
     */
    private var btnEdit: Button?=null

    @Inject
    lateinit var unknownFilesAdapter: UnknownFilesAdapter
    private val viewModel: WorkPermitViewModel by viewModels()
    /**
     * Type of the document row most recently tapped for upload.
     */
    private var unknownType: String = ""
    /**
     * False when an opened request is neither rejected nor new. onFieldSelected, onCardClicked and
     * onCardUnknownClicked then ignore input, so the form stays read-only.
     */
    var isEnabled = true
    // Maps duration unit names (singular and plural) to their unit index
    private val durationUnitMap: HashMap<String, Int> = hashMapOf(
        "hour" to 0,
        "hours" to 0,
        "day" to 1,
        "days" to 1,
        "week" to 2,
        "weeks" to 2,
        "month" to 3,
        "months" to 3,
        "year" to 4,
        "years" to 4
    )
    /**
     * Field helpers, created anew on each initViews call and bound to the matching layouts; from,
     * to and tradeLicense also carry the date limits set in onFieldSelected.
     */
    private lateinit var email: EmailEditTextOverFlowTitleProcedures
    private lateinit var from: DateOverFlowProcedures
    private lateinit var to: DateOverFlowProcedures
    private lateinit var tradeLicense: DateOverFlowProcedures
    private lateinit var workDesc: ShortTextEditTextOverFlowTitleProcedures
    private lateinit var requirements: ShortTextEditTextOverFlowTitleProcedures
    private lateinit var priContrName: ShortTextEditTextOverFlowTitleProcedures
    private lateinit var emContrName: ShortTextEditTextOverFlowTitleProcedures
    private lateinit var emContrNum: PhoneEditTextOverFlowTitleProcedures
    private lateinit var priContrNum: PhoneEditTextOverFlowTitleProcedures
    private lateinit var consCompName: ShortTextEditTextOverFlowTitleProcedures
    private lateinit var location: ShortTextEditTextOverFlowTitleProcedures
    /**
     * Set in onCreateOptionsMenu; showSaveInsteadEditIcons reads it, so that method must not run
     * before the menu has been created.
     */
    private lateinit var menu: Menu

    /**
     * Handles a tap on a form field sent by the view model. Nothing happens while isEnabled is
     * false, which keeps the form read-only for requests that can no longer be changed.
     */
    private fun onFieldSelected(actions: WorkPermitActions) {

        if (!isEnabled) return
        when(actions){

            // Opens the property list limited to the user's own properties (MINE). The chosen
            // values come back under keys such as COMMUNITY_OBJECT, COMMUNITY_ID and
            // COMMUNITY_NAME, which checkFieldsSelection observes.
            WorkPermitActions.SELECT_COMMUNITY -> {
                val bundle = Bundle()
                bundle.putBoolean("MINE", true)
                findNavController().navigate(R.id.propertiesFragment,bundle)
            }

            // Only guards against a missing community; with a community already set this branch
            // does nothing.
            WorkPermitActions.SELECT_BUILDING -> {
                   if (workPermitModel.communityId.isEmpty()) {
                       val message = getString(R.string.please_select_community)
                       showSnack(message)
                   }
            }

            // A unit can be picked only after both community and building are set; both ids are
            // passed so the list can be narrowed. The picked unit returns through UNIT_ID and
            // UNIT_NAME.
            WorkPermitActions.SELECT_UNIT -> {
                if (workPermitModel.communityId.isEmpty()) {
                    val message = getString(R.string.please_select_community)
                    showSnack(message)
                }else if (workPermitModel.buildingId.isEmpty()) {
                    val message = getString(R.string.please_select_building_first)
                    showSnack(message)
                }else{
                    val bundle = Bundle()
                    bundle.putBoolean("MINE", true)
                    bundle.putString("COMMUNITY_ID", workPermitModel.communityId)
                    bundle.putString("BUILDING_ID", workPermitModel.buildingId)
                    findNavController().navigate(R.id.unitsListFragment,bundle)
                }
            }

            // The work-type screen receives the community id even when it is still empty; the
            // chosen type returns through TYPE_ID and TYPE_NAME.
            WorkPermitActions.SELECT_TYPE_OF_WORK -> {
                val directions = WorkPermitFragmentDirections.actionWorkPermitFragmentToTypeOfWorkFragment(
                    workPermitModel.communityId
                )
                findNavController().navigate(directions)
            }

            // showCategoryWorkDialog checks for a community itself and stops with a message when
            // none is set.
            WorkPermitActions.SELECT_CATEGORY_OF_WORK -> {
                showCategoryWorkDialog()
            }

            // Builds the list of allowed durations. It needs a category first, because both the
            // community's configured durations and the built-in defaults depend on it.
            WorkPermitActions.SELECT_DURATION_OF_WORKS -> {
                if (workPermitModel.categoryOfWorks.isEmpty()) {
                    val message = getString(R.string.please_choose_category_of_work)
                    showSnack(message)
                } else {

                    val dateRanges=workPermitModel.communityM?.settings?.workDuration

                    // Configured durations are sorted by their length in days. For example 2
                    // weeks, 3 days and 12 hours give 14, 3 and 0 (12 / 24 rounds down), so the
                    // order becomes 12 hours, 3 days, 2 weeks; entries that convertToDays cannot
                    // read get Int.MAX_VALUE and go last.
                    val durations=if(dateRanges.isNullOrEmpty())null else {
                        LogInstrumentation.d(TAG, "QQQ onFieldSelected: "+workPermitModel.communityM?.settings?.workDuration)

                        workPermitModel.communityM?.settings?.workDuration?.let { ranges->

                            val rangeConverted=ranges.sortedBy {
                                convertToDays(it)
                            }

                            rangeConverted.toCollection(ArrayList<WorkDuration>())

                        }

                    }


                    // Defaults when the community has none. The checks run in order, so an empty
                    // type of work wins first. For Minor work: no type gives 24 and 48 hours, a
                    // type containing "painting" adds 72 hours, and one containing "garden" or
                    // "pool" offers 24, 48 hours or the 3 and 6 months option. Any other case,
                    // Major included, gets a single more-than-48-hours choice.
                    val ss  =

                        if(dateRanges.isNullOrEmpty()){
                            // no durations configured for the community: offer defaults by category and type of work
                            if (workPermitModel.categoryOfWorks == "Minor"
                                && workPermitModel.typeOfWorks.isNullOrEmpty()
                            ) {
                                 arrayOf(
                                    getString(R.string.hours_24),
                                    getString(R.string.hours_48)
                                )

                            } else if (workPermitModel.categoryOfWorks == "Minor" &&
                                workPermitModel.typeOfWorks.lowercase().contains("painting")
                            ) {
                                 arrayOf(
                                    getString(R.string.hours_24),
                                    getString(R.string.hours_48),
                                    getString(R.string.hours_72)
                                )
                            } else if (workPermitModel.categoryOfWorks == "Minor" &&
                                (workPermitModel.typeOfWorks.lowercase().contains("garden") ||
                                        workPermitModel.typeOfWorks.lowercase().contains("pool"))
                            ) {

                                 arrayOf(
                                    getString(R.string.hours_24),
                                    getString(R.string.hours_48),
                                    getString(R.string.months_3_and_6)
                                )
                            } else {
                                //any other major or minor work lasts more than 48 hours

                                arrayOf(getString(R.string.more_than_48))


                            }

                        }else {

                            // Keeps the configured entries whose workCatType matches the chosen
                            // category or is "Minor & Major", shown as "<duration>
                            // <durationType>", for example "3 days". Any category other than Minor
                            // or Major matches nothing, and the empty array is still passed to the
                            // dialog.
                            val newDurations = ArrayList<String>()
                            durations?.forEach {
                                if (workPermitModel.categoryOfWorks == "Minor" &&
                                    (it.workCatType == "Minor" || it.workCatType == "Minor & Major")
                                ) {

                                    newDurations.add("${it.duration} ${it.durationType}")
                                } else if (workPermitModel.categoryOfWorks == "Major" &&
                                    (it.workCatType == "Major" || it.workCatType == "Minor & Major")
                                ) {
                                    newDurations.add("${it.duration} ${it.durationType}")
                                }
                            }

                            newDurations.toTypedArray()

                        }




                    showDurationOfWorkDialog(ss)
                }
            }

            // The start needs a duration first, because the latest allowed end is computed from
            // start plus duration. The start may not lie before now.
            WorkPermitActions.SELECT_FROM_DATE -> {
                if (!(workPermitModel.durationOfWork.length > 0)) {
                    val message = getString(R.string.please_choose_duration_of_work)
                    showSnack(message)
                } else {
                    from.notBefore = Date()
                    // Runs after a date has been picked; a time picker then opens, preset to the
                    // current hour and minute, and the chosen time is appended to the date.
                    from.doAfterSetValue { year, month, dayOfMonth ->

                        val calendar = Calendar.getInstance()
                        val hour: Int = calendar.get(Calendar.HOUR_OF_DAY)
                        val minute: Int = calendar.get(Calendar.MINUTE)

                        val timePicker = android.app.TimePickerDialog(
                            requireContext(),R.style.MyDatePickerDialog,
                            { view, hourOfDay, minuteOfTheHour ->

                                val hr = if (hourOfDay > 9) hourOfDay.toString() else "0$hourOfDay"
                                // Pads to two digits so the text fits the dd-MMM-yyyy HH:mm
                                // pattern used for parsing: hour 7 becomes "07", 10 stays "10".
                                val min = if (minuteOfTheHour > 9) minuteOfTheHour.toString() else "0$minuteOfTheHour"

                                binding.dateFromEditTextLayout.templateEditText
                                    .setText("${workPermitModel.fromDate} $hr:$min")

                                binding.dateFromEditTextLayout.templateEditText.error = null

                                // getDateFromDurationOfWork parses workPermitModel.fromDate with
                                // dd-MMM-yyyy HH:mm; when it yields an end date, the end field is
                                // prefilled with start plus duration, for example a start at 10:30
                                // with "2 hours" gives 12:30 the same day.
                                val dateFromDurationOfWork=getDateFromDurationOfWork()

                                dateFromDurationOfWork?.let {
                                    binding.dateToEditTextLayout.templateEditText
                                        .setText(MyDateFormatter.getStringDate(dateFromDurationOfWork,"dd-MMM-yyyy HH:mm"))
                                }


                                // The end picker is then limited to the span from the start to the
                                // computed end; a null end date leaves no upper limit.
                                to.notBefore = MyDateFormatter.getObjFromStr(workPermitModel.fromDate,"dd-MMM-yyyy HH:mm")
                                to.notAfter =dateFromDurationOfWork

                            },
                            hour,
                            minute,
                            true
                        )

                        // These lines run as soon as the time picker appears, before a time is
                        // chosen. They drop the old end value and limits so an end that belonged
                        // to the previous start cannot stay; the time callback then fills them in
                        // again.
                        timePicker.show()
                        binding.dateToEditTextLayout.templateEditText.setText("")
                        workPermitModel.toDate=""
                        to.notBefore = null
                        to.notAfter = null
                    }

                }
            }

            // The end needs both a start and a duration. The picked time is appended to the chosen
            // end date and checked against the start and the computed end.
            WorkPermitActions.SELECT_TO__DATE -> {
                if (workPermitModel.fromDate.length > 0 && workPermitModel.durationOfWork.length > 0) {
                    to.doAfterSetValue { year, month, dayOfMonth ->

                        val calendar = Calendar.getInstance()
                        val hour: Int = calendar.get(Calendar.HOUR_OF_DAY)
                        val minute: Int = calendar.get(Calendar.MINUTE)

                        val timePicker = android.app.TimePickerDialog(
                            requireContext(),R.style.MyDatePickerDialog,
                            { view, hourOfDay, minuteOfTheHour ->

                                val hr = if (hourOfDay > 9) hourOfDay.toString() else "0$hourOfDay"
                                val min = if (minuteOfTheHour > 9) minuteOfTheHour.toString() else "0$minuteOfTheHour"

                                val toDate="${workPermitModel.toDate} $hr:$min"

                                val toDateObj=MyDateFormatter.getObjFromStr(toDate,"dd-MMM-yyyy HH:mm")

                                val fromDateObj = MyDateFormatter.getObjFromStr(workPermitModel.fromDate,"dd-MMM-yyyy HH:mm")

                                val dateFromDurationOfWork=getDateFromDurationOfWork()

                                LogInstrumentation.d(TAG, "onFieldSelected SELECT_TO__DATE: $dateFromDurationOfWork")

                                // before and after are strict, so an end equal to the start or
                                // exactly at the computed end is accepted; for a 10:30 start with
                                // "2 hours", 12:30 is kept and 12:31 is cleared with a message
                                // naming the limit.
                                if(toDateObj.before(fromDateObj)){
                                    Snackbar.make(binding.root, getString(R.string.date_not_before)+" "
                                            +workPermitModel.fromDate, Snackbar.LENGTH_SHORT).show()
                                    binding.dateToEditTextLayout.templateEditText.setText("")
                                }else if(dateFromDurationOfWork!=null&&toDateObj.after(dateFromDurationOfWork)){
                                    val dateFromDurationOfWorkStr=MyDateFormatter.getStringDate(dateFromDurationOfWork,"dd-MMM-yyyy HH:mm")
                                    Snackbar.make(binding.root, getString(R.string.date_not_after)+" "
                                            +dateFromDurationOfWorkStr, Snackbar.LENGTH_SHORT).show()
                                    binding.dateToEditTextLayout.templateEditText.setText("")
                                }else{
                                    binding.dateToEditTextLayout.templateEditText.setText(toDate)
                                    binding.dateToEditTextLayout.templateEditText.error = null
                                }
                            },
                            hour,
                            minute,
                            true
                        )

                        timePicker.show()
                    }
                } else if (workPermitModel.fromDate.length == 0) {
                    val message = getString(R.string.plz_select_from_date_first)
                    showSnack(message)

                } else if (workPermitModel.durationOfWork.length == 0) {
                    val message = getString(R.string.plz_select_duration_first)
                    showSnack(message)

                }
            }

            // Trade licence validity may not be earlier than today; onClick opens that field's
            // date picker.
            WorkPermitActions.SELECT_TRADE_LICENCE_DATE -> {


                tradeLicense.notBefore= Date()
                tradeLicense.onClick()
            }

            else -> {}

        }

    }

    /**
     * Uses the default body from FileAdapter.ItemListener; the qualified super form is how Kotlin
     * picks one interface's implementation.
     */
    override fun onOpenFile(model: FileModel?, view: View?, fragment: MyBaseFragment?, isGoogleSuportedFileType: Boolean?) {

        super<FileAdapter.ItemListener>.onOpenFile(model, view, fragment, isGoogleSuportedFileType)
    }

    @SuppressLint("CheckResult")

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // The binding is created only once and kept when the view is rebuilt, for example on
        // return from a picker screen, so the inflated form keeps what the user entered. The steps
        // after this block run on every call because they register observers on the new view
        // lifecycle.
        if (!::binding.isInitialized) {
            binding =
                DataBindingUtil.inflate(inflater, R.layout.fragment_work_permit, container, false)
            setFilesAdapter()
            binding.viewModel = viewModel
            binding.item = workPermitModel
        }
        initViews()
        setObservers()
        checkFieldsSelection()
        // The title is set on a toolbar owned by the activity, found through the ids toolbar2 and
        // toolbar_title.
        val toolbarTitle =
            requireActivity().findViewById<Toolbar>(R.id.toolbar2).findViewById<TextView>(R.id.toolbar_title)
        toolbarTitle.text = getString(R.string.work_permit)
        checkFieldsSelection()
        // An existing request opened through the "item" argument switches the form to viewing
        // mode; its values were already copied into workPermitModel in onAttach.
        arguments?.let { bundle ->

            val data = bundle.getParcelable<SerializableRequestResponse>("item")

            data?.let { it ->
                binding.agreeCheck.isEnabled = false

                if (!it.communityM?.workPermitDisclaimer.isNullOrEmpty()) {
                    binding.txtDisclaimer.visibility = View.VISIBLE
                } else {
                    binding.txtDisclaimer.visibility = View.GONE
                }
                // The comments button is shown for existing requests only; the unread icon
                // replaces the default when unReadCount is true.
                binding.btnShowRequestComments.visibility = View.VISIBLE
                if (it.unReadCount == true) {
                    binding.btnShowRequestComments.setImageResource(R.drawable.unread_white_comment_icon)
                }
                // Opens the comments for this request with its generated id and the full request
                // object.
                binding.btnShowRequestComments.setOnClickListener { _ ->
                    findNavController().navigate(
                        WorkPermitFragmentDirections.actionWorkPermitFragmentToCommentsFragment(
                            workPermitModel.generatedId,
                            it
                        )
                    )
                }
                if (!workPermitModel.cm.isNullOrEmpty()) {
                    binding.txtCreatedBy.visibility = View.VISIBLE
                } else {
                    binding.txtCreatedBy.visibility = View.GONE
                }

                // The overlay blocks input on the form until edit mode is entered through the
                // menu, which hides it again.
                if (!isEditMode) {
                    binding.disableLayout.visibility = View.VISIBLE
                }
                binding.landlordUploadDocsFormSubmitButton.visibility = View.GONE
                // Approved requests get the activity's download button, which calls
                // downloadConsolidate with the request id; this happens only when the host is
                // HomeActivity. For other statuses the screen's own approval download button is
                // hidden.
                if (it.status == RequestStatus.APPROVAL.status) {
                    if (requireActivity() is HomeActivity) {
                        (requireActivity() as HomeActivity).binding.downloadButton.visibility =
                            View.VISIBLE
                        (requireActivity() as HomeActivity).binding.downloadButton.setOnClickListener { _ ->
                            it.id?.let { it1 ->
                                downloadConsolidate(
                                    it1
                                )
                            }
                        }
                    }
                } else binding.btnDownloadApprovalRequestFile.visibility = View.GONE
                // Any category other than "Minor", including an empty one, is shown as "Major".
                if (workPermitModel.categoryOfWorks == "Minor") {
                    binding.selectCategoryWorksSpinner
                        .templateEditText
                        .error = null
                    binding.selectCategoryWorksSpinner.setMyInputValue("Minor")
                } else {
                    binding.selectCategoryWorksSpinner
                        .templateEditText
                        .error = null
                    binding.selectCategoryWorksSpinner.setMyInputValue("Major")
                }
                // Only rejected or new requests can be changed: the options menu is turned on and
                // the activity's save icon sends the model to onEdit. The host is cast to
                // HomeActivity here without a check, so this branch needs that activity.
                if (it.status == RequestStatus.Rejected.status || it.status == RequestStatus.NEW.status) {
                    isEnabled = true
                    setHasOptionsMenu(true)
                    (requireActivity() as HomeActivity).binding.saveIcon.setOnClickListener {
                        viewModel.onEdit(workPermitModel)
                    }
                } else {
                    // Other statuses lock the form; disableActions(false) turns off the text
                    // fields and the agree checkbox, and isEnabled = false stops field taps.
                    isEnabled = false
                    disableActions(false)
                }
                // A stored free-text work type makes the extra type field visible, titled with
                // typeOfWorks.
                if (workPermitModel.otherTypeOfWorks.isNotEmpty()) {
                    binding.selectAnotherTypeWorksSpinner.setMyTitle(workPermitModel.typeOfWorks)
                    binding.selectAnotherTypeWorksSpinner.root.visibility = View.VISIBLE
                }
            }

        }
        // The callback is tied to viewLifecycleOwner, so it goes away with this view. In edit mode
        // back asks whether to discard changes instead of leaving at once.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (isEditMode) {
                        showDiscardChangesDialog()
                    } else
                        findNavController().navigateUp()
                }
            }
        )
        // Submitting hands the whole model to the view model, which answers with validation or
        // action events.
        binding.landlordUploadDocsFormSubmitButton.setOnSingleCLick {
            viewModel.onSubmit(workPermitModel)
        }
        // The activity's edit button confirms saving through showSaveChangesDialog; it is shown
        // once edit mode starts.
        btnEdit?.let {
            it.setOnSingleCLick {
                showSaveChangesDialog()
            }
        }
        // Binds the model again after the steps above changed its fields.
        binding.item = workPermitModel
        return binding.root
    }

    /**
     * Collects the saved contact documents whose type has no files yet in
     * workPermitModel.unknownFiles, so an existing selection is never overwritten. A file with a
     * null type is also collected, but notifyFilesAdapter skips it because it files documents by
     * type.
     */
    private fun loadContactDocs() {
        val contactDocs = ArrayList<UploadFileResponse>()
        DocumentsRequests.getContactDocs().forEach {
            it.value.forEach { file ->
                if (file.type?.let { type -> workPermitModel.unknownFiles[type] }.isNullOrEmpty())
                    contactDocs.add(file)
            }
        }
        if (contactDocs.isNotEmpty())
            notifyFilesAdapter(contactDocs)
    }

    /**
     * Every event except REMOVE_ERRORS first shows a general message and then marks the specific
     * field; AGREE_REQUIRED has no field and shows its own message instead.
     */
    private fun validateFields(workPermitValidation: WorkPermitValidation) {
        if (workPermitValidation != WorkPermitValidation.REMOVE_ERRORS)
            showSnack(getString(R.string.some_fields_required))
        when (workPermitValidation) {

            WorkPermitValidation.COMMUNITY_REQUIRED -> {
                binding.selectUnitCommunityNameSpinner.templateEditText.error =
                    getString(R.string.this_field_is_required)
            }

            WorkPermitValidation.CONTRACTORS_COMPANY_TRADE_LICENCE_REQUIRED -> {
                binding.contractorsCompanyTradeLicenceEditTextLayout.templateEditText.error =
                    getString(R.string.this_field_is_required)
            }

            WorkPermitValidation.VISA_COPY_REQUIRED -> {
                binding.visaCopyEditTextLayout.templateEditText.error =
                    getString(R.string.this_field_is_required)
            }

            WorkPermitValidation.WORKERS_IDS_REQUIRED -> {
                binding.workersEmiratesIdsEditTextLayout.templateEditText.error =
                    getString(R.string.this_field_is_required)
            }

            WorkPermitValidation.NOC_REQUIRED -> {
                binding.nocFromOwnerEditTextLayout.templateEditText.error =
                    getString(R.string.this_field_is_required)
            }

            WorkPermitValidation.NOC_DEVELOPER_REQUIRED -> {
                binding.nocFromDeveloperEditTextLayout.templateEditText.error =
                    getString(R.string.this_field_is_required)
            }

            WorkPermitValidation.DURATION_REQUIRED -> {
                binding.selectDurationOfWorksSpinner.templateEditText.error =
                    getString(R.string.this_field_is_required)
            }

            WorkPermitValidation.VEHICLE_REGISTRATION_NUMBER_REQUIRED -> {
                binding.vehicleRegistrationNumberEditTextLayout.templateEditText.error =
                    getString(R.string.this_field_is_required)
            }

            WorkPermitValidation.TYPE_WORK_REQUIRED -> {
                binding.selectTypeWorksSpinner.templateEditText.error =
                    getString(R.string.this_field_is_required)
            }

            WorkPermitValidation.OTHER_TYPE_WORK_REQUIRED -> {
                binding.selectAnotherTypeWorksSpinner.templateEditText.error =
                    getString(R.string.this_field_is_required)
            }

            WorkPermitValidation.CATEGORY_WORK_REQUIRED -> {
                binding.selectCategoryWorksSpinner.templateEditText.error =
                    getString(R.string.this_field_is_required)
            }

            WorkPermitValidation.UNIT_NUM_REQUIRED -> {
                binding.unitNumEditTextLayout.templateEditText.error =
                    getString(R.string.this_field_is_required)
            }

            WorkPermitValidation.CONTRACTOR_COMPANY_NAME_REQUIRED -> {
                binding.contractorCompanyNameEditTextLayout.templateEditText.error =
                    getString(R.string.this_field_is_required)
            }

            WorkPermitValidation.PRIMARY_CONTACT_NAME_REQUIRED -> {
                binding.primaryContactNameEditTextLayout.templateEditText.error =
                    getString(R.string.this_field_is_required)
            }

            WorkPermitValidation.PRIMARY_CONTACT_NUM_REQUIRED -> {
                binding.primaryContactNumEditTextLayout.templateEditText.error =
                    getString(R.string.this_field_is_required)
            }

            WorkPermitValidation.LOCATION_REQUIRED -> {
                binding.locationEditTextLayout.templateEditText.error =
                    getString(R.string.this_field_is_required)
            }

            WorkPermitValidation.WORK_DESCRIPTION_REQUIRED -> {
                binding.workDescEditTextLayout.templateEditText.error =
                    getString(R.string.this_field_is_required)
            }

            WorkPermitValidation.REQUIREMENTS_REQUIRED -> {
                binding.requirementEditTextLayout.templateEditText.error =
                    getString(R.string.this_field_is_required)
            }

            WorkPermitValidation.TRADE_LICENCE_VALIDATE_DATE_REQUIRED -> {
                binding.tradeLicenceValidityDateEditTextLayout.templateEditText.error =
                    getString(R.string.this_field_is_required)
            }

            WorkPermitValidation.TO_DATE_REQUIRED -> {
                binding.dateToEditTextLayout.templateEditText.error =
                    getString(R.string.this_field_is_required)
            }

            WorkPermitValidation.FROM_DATE_REQUIRED -> {
                binding.dateFromEditTextLayout.templateEditText.error =
                    getString(R.string.this_field_is_required)
            }

            WorkPermitValidation.INSURANCE_REQUIRED -> {
                binding.insuranceEditTextLayout.templateEditText.error =
                    getString(R.string.this_field_is_required)
            }

            WorkPermitValidation.AGREE_REQUIRED -> {
                showSnack(getString(R.string.agree))
            }

            // Marks every required type whose file list is empty: its name is reported, its card
            // gets a red border and the required label appears. A type missing from
            // unknownFilesTypesHashMap is skipped because docType is null.
            WorkPermitValidation.UNKNOWN_DOC_REQUIRED -> {
                // Highlight every required extra document that has no attached file
                for (files in workPermitModel.unknownFiles) {
                    Log.d(TAG, "filterValidation: ${files.key}")
                    val docType = unknownFilesTypesHashMap.get(files.key)
                    if (docType?.required == true && (files.value as ArrayList<*>).isEmpty()) {
                        showSnack("${docType.label} ${getString(R.string.document_is_required)}")
                        val currentAdapter = unknownFilesAdapter.getAttachmentByType(files.key)
                        currentAdapter?.cardParent?.setStrokeColor(ContextCompat.getColor(requireContext(),R.color.my_red_2))
                        currentAdapter?.txtFieldRequired?.visibility = View.VISIBLE
                    }
                }
            }

            // Clears the error text on the fields listed here. The red document cards are not
            // reset in this branch; the file_model observer restores a card when a file for its
            // type arrives.
            WorkPermitValidation.REMOVE_ERRORS -> {
                binding.selectUnitCommunityNameSpinner.templateEditText.error = null
                binding.dateFromEditTextLayout.templateEditText.error = null
                binding.dateToEditTextLayout.templateEditText.error = null
                binding.insuranceEditTextLayout.templateEditText.error = null
                binding.tradeLicenceValidityDateEditTextLayout.templateEditText.error = null
                binding.selectCategoryWorksSpinner.templateEditText.error = null
                binding.contractorsCompanyTradeLicenceEditTextLayout.templateEditText.error = null
                binding.selectTypeWorksSpinner.templateEditText.error = null
                binding.selectAnotherTypeWorksSpinner.templateEditText.error = null
                binding.unitNumEditTextLayout.templateEditText.error = null
                binding.contractorCompanyNameEditTextLayout.templateEditText.error = null
                binding.primaryContactNameEditTextLayout.templateEditText.error = null
                binding.primaryContactNumEditTextLayout.templateEditText.error = null
                binding.locationEditTextLayout.templateEditText.error = null
                binding.workersEmiratesIdsEditTextLayout.templateEditText.error = null
                binding.visaCopyEditTextLayout.templateEditText.error = null
                binding.vehicleRegistrationNumberEditTextLayout.templateEditText.error = null
                binding.nocFromOwnerEditTextLayout.templateEditText.error = null
            }

            else -> {}
        }

    }

    /**
     * Confirms saving while in edit mode. The dialog cannot be dismissed by tapping outside, and
     * its window background is made transparent so the layout's own shape shows. Discard only
     * closes the dialog and leaves the edited model as it is.
     */
    private fun showSaveChangesDialog() {
        val dialogBuilder = AlertDialog.Builder(requireActivity())


        val dialogBinding: DialogSaveChangesBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(requireActivity()),
                R.layout.dialog_save_changes, null, false
            )
        dialogBuilder.setView(dialogBinding.root)

        val dialog = dialogBuilder.create()


        dialog.setCancelable(false)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

        dialogBinding.btnSave.setOnClickListener {
            viewModel.onEdit(workPermitModel)
            dialog.dismiss()
        }
        dialogBinding.btnDiscard.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()

    }

    /**
     * Enables or disables the free-text fields and the agree checkbox together. Pickers and date
     * fields are not touched here; their taps are blocked by isEnabled in onFieldSelected.
     */
    fun disableActions(boolean: Boolean){
        binding.apply {
            contractorCompanyNameEditTextLayout.root.isEnabled = boolean
            primaryContactNameEditTextLayout.root.isEnabled = boolean
            primaryContactNumEditTextLayout.root.isEnabled = boolean
            emergencyContactNameEditTextLayout.root.isEnabled = boolean
            emergencyContactNumEditTextLayout.root.isEnabled = boolean
            locationEditTextLayout.root.isEnabled = boolean
            workDescEditTextLayout.root.isEnabled = boolean
            requirementEditTextLayout.root.isEnabled = boolean
            agreeCheck.isEnabled = boolean
        }

    }

    /**
     * Lays the document rows out left to right, wrapping to new lines as needed, and registers the
     * fragment for both the upload taps and the file card taps.
     */
    private fun setFilesAdapter() {
        val layoutManager = FlexboxLayoutManager(requireActivity())
        layoutManager.flexWrap = FlexWrap.WRAP
        layoutManager.flexDirection = FlexDirection.ROW
        layoutManager.alignItems = AlignItems.FLEX_START
        binding.recyclerUnknownFiles.layoutManager = layoutManager
        binding.recyclerUnknownFiles.adapter = unknownFilesAdapter
        unknownFilesAdapter.listenerFragment = this
        unknownFilesAdapter.setListener(this)
    }

    // Observes the results passed back through the navigation back stack and applies them
    // to the work permit model and the screen.
    @SuppressLint("NotifyDataSetChanged")
    private fun checkFieldsSelection() {
        // When a different community comes back, every value that depends on it is cleared. Terms
        // and document types are then requested for the current community, and the key is removed
        // so that a rebuilt view does not apply the same value again. A null value stored under
        // this key would throw at the !!.
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<String>("COMMUNITY_ID")
            ?.observe(viewLifecycleOwner) {
                if (workPermitModel.communityId != it) {
                    workPermitModel.communityId = it
                    workPermitModel.buildingId = ""
                    workPermitModel.buildingNum = ""
                    workPermitModel.unitId = ""
                    workPermitModel.unitNum = ""
                    workPermitModel.typeOfWorks = ""
                    workPermitModel.categoryOfWorks = ""
                    workPermitModel.durationOfWork = ""
                    workPermitModel.fromDate = ""
                    workPermitModel.toDate = ""
                }

                viewModel.getTermByCommunity(workPermitModel.communityId)

                viewModel.getRequestDocuments(it!!, RequestType.WORK_PERMIT.typeName)
                //reset savedState
                findNavController().currentBackStackEntry?.savedStateHandle?.remove<String>("COMMUNITY_ID")
            }
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<String>("COMMUNITY_NAME")
            ?.observe(viewLifecycleOwner) {
                workPermitModel.communityName = it
                //reset savedState
                findNavController().currentBackStackEntry?.savedStateHandle?.remove<String>("COMMUNITY_NAME")
            }
        // The full property picked on the properties screen. Major and minor flags change only
        // when it carries a community. With neither category allowed, the community choice is
        // undone and a message explains why.
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<PropertiesResponse>("COMMUNITY_OBJECT")
            ?.observe(viewLifecycleOwner) {
                it.communityM?.let { communityM ->
                    enableMajor = communityM.settings?.enableMajorWork ?: false
                    enableMinor = communityM.settings?.enableMinorWork ?: false
                }
                if (!enableMajor && !enableMinor) {
                    workPermitModel.communityName = ""
                    workPermitModel.communityId = ""
                    showSnack(
                        getString(R.string.work_permit_not_allow_on_pg)
                    )
                } else {

                    LogInstrumentation.d(TAG, "checkFieldsSelection: workPermitDisclaimer ${it.workPermitDisclaimer}")

                    it.communityM?.let {communityM->
                        workPermitModel.communityM = getCommunityMFromCommunitiesResponse(communityM)
                    }

                    // The building comes from the picked property itself, so no separate building
                    // pick is needed; its fields are copied into a BuildingM one to one.
                    workPermitModel.buildingId = it.id
                    workPermitModel.buildingNum = it.subCommunityName ?: ""
                    workPermitModel.buildingM = BuildingM(
                        it.id,
                        it.oldId,
                        it.migrateFrom,
                        it.name,
                        it.arabicName,
                        it.subCommunityName,
                        it.floors,
                        it.certificationOfOccupationOn,
                        it.address,
                        it.warningMessage,
                        it.area, it.snagreportProjectId
                    )

                    // The disclaimer text follows the picked property; an empty one hides the
                    // view.
                    if (it.workPermitDisclaimer.isNullOrEmpty()) {
                        binding.txtDisclaimer.text = null
                        binding.txtDisclaimer.visibility = View.GONE
                    } else {
                        binding.txtDisclaimer.text = it.workPermitDisclaimer
                        binding.txtDisclaimer.visibility = View.VISIBLE
                    }

                    // With major work disabled, Minor is chosen automatically. The dialog is never
                    // shown; it is inflated only to get the minor option's label, and callOnClick
                    // runs categoryWorkClick as if the user had tapped it, which also filters the
                    // document types. The click is skipped when Minor is already chosen.
                    if (enableMajor.not()) {
                        val dialog = Dialog(requireActivity())
                        dialog.setContentView(R.layout.category_of_work_dialog)
                        dialog.setCancelable(true)
                        val minorTextView = dialog.findViewById<TextView>(R.id.minor_text_view)
                        minorTextView.setOnClickListener { categoryWorkClick(this, minorTextView, dialog, it) }
                        if (workPermitModel.categoryOfWorks != minorTextView.text.toString()) {
                            minorTextView.callOnClick()
                        }
                    }

                    // The unit of the earlier property is cleared. A null result leaves it empty,
                    // and the user then picks the unit manually.
                    workPermitModel.unitId = ""
                    workPermitModel.unitNum = ""
                    val unit = viewModel.getSingleUnit(workPermitModel.communityId, workPermitModel.buildingId)
                    unit?.let {
                        workPermitModel.unitId = it.id
                        workPermitModel.unitNum = it.name
                        binding.unitNumEditTextLayout.templateEditText.error = null
                    }

                    //reset savedState
                    findNavController().currentBackStackEntry?.savedStateHandle?.remove<PropertiesResponse>("COMMUNITY_OBJECT")
                }
            }
        // A different building drops the unit chosen for the old one; the building number is
        // refreshed either way.
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<BuildingsListResponse>("BUILDING_OBJECT")
            ?.observe(viewLifecycleOwner) {
                if (workPermitModel.buildingId != it.id) {
                    workPermitModel.buildingId = it.id
                    workPermitModel.unitId = ""
                    workPermitModel.unitNum = ""
                }
                workPermitModel.buildingNum = it.name
            }
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<String>("UNIT_ID")
            ?.observe(viewLifecycleOwner) {
                workPermitModel.unitId = it
                //reset savedState
                findNavController().currentBackStackEntry?.savedStateHandle?.remove<String>("UNIT_ID")
            }
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<String>("UNIT_NAME")
            ?.observe(viewLifecycleOwner) {
                workPermitModel.unitNum = it
                //reset savedState
                findNavController().currentBackStackEntry?.savedStateHandle?.remove<String>("UNIT_NAME")
            }
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<String>("TYPE_ID")
            ?.observe(viewLifecycleOwner) {
                workPermitModel.typeOfWorksId = it
            }
        // The type name arrives after its id. The "other" check reads typeOfWorksId, so it sees
        // the new id only if the TYPE_ID observer has already run. For "other" the extra free-text
        // field becomes visible and required; otherwise any earlier free text is cleared.
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<String>("TYPE_NAME")
            ?.observe(viewLifecycleOwner) {
                workPermitModel.typeOfWorks = it
                binding.selectTypeWorksSpinner.setMyInputValue(it)
                if (workPermitModel.typeOfWorksId == "other") {
                    binding.selectAnotherTypeWorksSpinner.myEditTextRoot.visibility = View.VISIBLE
                    binding.selectAnotherTypeWorksSpinner.setMyTitle(workPermitModel.typeOfWorks)
                    binding.selectAnotherTypeWorksSpinner.setMyHint(workPermitModel.typeOfWorks)
                    binding.selectAnotherTypeWorksSpinner.setMyRequired(true)
                } else {
                    workPermitModel.otherTypeOfWorks = ""
                    binding.selectAnotherTypeWorksSpinner.myEditTextRoot.visibility = View.GONE
                }

                //reset this field to start new selection
                workPermitModel.categoryOfWorks = ""
                workPermitModel.durationOfWork = ""
                workPermitModel.fromDate = ""
                binding.dateFromEditTextLayout.templateEditText.setText("")
                workPermitModel.toDate = ""
                binding.dateToEditTextLayout.templateEditText.setText("")
            }
        // A file added on the upload screen. It is accepted only for a type that is currently
        // listed, appended to that type's list, and the type's adapter is refreshed.
        // notifyDataSetChanged follows because the list passed is the same object that was just
        // changed. A non-empty list turns the card's red highlight back to gray.
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<FileModel>("file_model")
            ?.observe(viewLifecycleOwner) { fileModel ->
                fileModel?.document?.let { doc ->
                    val type = doc.type
                    if (unknownFilesTypesHashMap.keys.contains(type)) {
                        LogInstrumentation.d(TAG, "QNP checkFieldsSelection: " + doc.type)

                        if (workPermitModel.unknownFiles.containsKey(doc.type).not()) {
                            workPermitModel.unknownFiles[doc.type] = arrayListOf()
                        }
                        workPermitModel.unknownFiles[doc.type]?.add(fileModel)

                        val attachment = unknownFilesAdapter.getAttachmentByType(doc.type)
                        val adapter = unknownFilesAdapter.getFilesAdapterByType(doc.type)

                        LogInstrumentation.d(TAG, "QNP checkFieldsSelection: adapter $adapter")
                        LogInstrumentation.d(TAG, "QNP checkFieldsSelection: attachment $attachment")

                        adapter?.let {
                            it.submitList(workPermitModel.unknownFiles[doc.type])
                            it.notifyDataSetChanged()

                            if (workPermitModel.unknownFiles[doc.type].isNullOrEmpty().not()) {
                                attachment?.let {
                                    it.cardParent.strokeColor =
                                        ContextCompat.getColor(requireContext(), R.color.my_light_gray)
                                    it.txtFieldRequired.visibility = View.GONE
                                }
                            }
                        }
                    }
                }
            }

        // The document template is only logged.
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<DocTemplate>("doc_temp")
            ?.observe(viewLifecycleOwner) { model ->
                LogInstrumentation.i(this::class.java.simpleName, "Found: ${model.issueDate}")
            }

        // reset all popBackStack results when backStackEntry build again
        findNavController().currentBackStackEntry?.savedStateHandle?.remove<String>("COMMUNITY_ID")
        findNavController().currentBackStackEntry?.savedStateHandle?.remove<String>("COMMUNITY_NAME")
        findNavController().currentBackStackEntry?.savedStateHandle?.remove<String>("UNIT_ID")
        findNavController().currentBackStackEntry?.savedStateHandle?.remove<String>("UNIT_NAME")
        // SavedStateHandle.remove matches by key alone; the type argument only casts the returned
        // value, so BUILDING_OBJECT is removed even though it holds a BuildingsListResponse.
        findNavController().currentBackStackEntry?.savedStateHandle?.remove<PropertiesResponse>("BUILDING_OBJECT")
        findNavController().currentBackStackEntry?.savedStateHandle?.remove<PropertiesResponse>("COMMUNITY_OBJECT")
        findNavController().currentBackStackEntry?.savedStateHandle?.remove<String>("TYPE_ID")
        findNavController().currentBackStackEntry?.savedStateHandle?.remove<String>("TYPE_NAME")
        findNavController().currentBackStackEntry?.savedStateHandle?.remove<FileModel>("file_model")
        findNavController().currentBackStackEntry?.savedStateHandle?.remove<DocTemplate>("doc_temp")
    }

    /**
     * Runs before the view exists. An existing request is copied into the model here so its
     * community id and generated id are ready when the terms, document types and already uploaded
     * documents are requested. An approved request opened from a notification starts its download
     * at once.
     */
    override fun onAttach(context: Context) {
        val model =
            arguments?.getParcelable<SerializableRequestResponse>("item")
        model?.let { itemModel ->
            if (itemModel.status == RequestStatus.APPROVAL.status) {
                if (arguments?.getBoolean("IS_NOTIFICATION") == true) {
                    itemModel.id?.let { downloadConsolidate(it) }
                }
            }
            workPermitModel.setFromResponse(itemModel)

            enableMajor = workPermitModel.communityM?.settings?.enableMajorWork == true

            viewModel.getTermByCommunity(workPermitModel.communityId)
            // A missing community is sent as an empty string and a missing request type falls back
            // to the work-permit type.
            viewModel.getRequestDocuments(itemModel.community ?: "",
                itemModel.requestType ?: RequestType.WORK_PERMIT.typeName)

            // Only a saved request has a generated id, so only then are its uploaded documents
            // loaded; their response goes through the docs observer.
            if (workPermitModel.generatedId.isNotEmpty()) {
                viewModel.getDocs(workPermitModel.generatedId)
            }

        }
        // The edit button belongs to the activity, so it can be looked up before this fragment has
        // a view.
        btnEdit = requireActivity().findViewById(R.id.edit_profile_button)
        super.onAttach(context)
    }

    /**
     * Takes the tapped option's text as the new category. A change clears the chosen duration,
     * which depends on the category; the dates and document types are left as they are, and the
     * dialog closes either way.
     */
    private fun onCategoryWorksSelected(
        view: TextView,
        cityDialog: Dialog,
        view1: View
    ) {
        if (workPermitModel.categoryOfWorks != view.text.toString()) {
            binding.selectDurationOfWorksSpinner.templateEditText.setText("")
            workPermitModel.durationOfWork = ""
            workPermitModel.categoryOfWorks = view.text.toString()
            binding.selectCategoryWorksSpinner.templateEditText.error = null
            binding.selectCategoryWorksSpinner.setMyInputValue(view.text.toString())
        }
        cityDialog.dismiss()
    }

    /**
     * Rebuilds the list of document types from scratch. An entry whose type or label is empty is
     * skipped, so for example [A with label "x", B with label ""] leaves only A. Each kept type
     * gets an entry in workPermitModel.unknownFiles: a type that already has files keeps them, a
     * missing or empty one gets a new empty list. Entries for types no longer listed stay in the
     * model.
     */
    private fun setDynamicFieldsVisibility(list: List<DocType>) {
        Log.d(TAG, "setFieldsVisibility: $list")
        unknownFilesTypesHashMap.clear()
        unknownFilesTypes.clear()
        unknownFilesNames.clear()

        list.forEach {
            if(it.type.isNotEmpty() && it.label.isNotEmpty()){
                unknownFilesTypes.add(it.type)
                unknownFilesNames.add(it.label)
                unknownFilesTypesHashMap[it.type] = it

                if(workPermitModel.unknownFiles[it.type]?.isEmpty() != false)
                    workPermitModel.unknownFiles[it.type] = arrayListOf()

                if(!unknownFilesTypesHashMap.keys.contains(it.type))
                    unknownFilesTypesHashMap[it.type] = DocType(it.type, it.label)
            }
        }

        setRequiredDocuments()
    }

    /**
     * When adapters already exist, only types without one get a new FileAdapter, so the files
     * listed for a type survive a rebuild; otherwise one adapter is created per type. The row list
     * is then sent to unknownFilesAdapter.
     */
    private fun setRequiredDocuments() {

        if (dynamicDocsAdapter.isNotEmpty()) {
            unknownFilesTypes.forEach {
                if (!dynamicDocsAdapter.containsKey(it))
                    dynamicDocsAdapter[it] = FileAdapter()
            }
        } else {
            dynamicDocsAdapter.clear()
            unknownFilesTypes.forEach {
                dynamicDocsAdapter[it] = FileAdapter()
            }
        }
        unknownFilesAdapter.setDynamicDocsAdapter(dynamicDocsAdapter)
        unknownFilesAdapter.submitList(unknownFilesTypesHashMap.entries.toList())
        unknownFilesAdapter.notifyDataSetChanged()

        // Types whose refType marks them as contact documents; they can be prefilled from the
        // saved contact documents.
        val contactList = ArrayList<Map.Entry<String, DocType>>()
        unknownFilesTypesHashMap.entries.forEach {
            if (it.value.refType == DocumentsRefTypes.CONTACT.refType)
                contactList.add(it)
        }

        // Any contact entry that lacks files causes contact docs to be loaded
        var missing = false
        for (item in contactList) {
            // && binds tighter than ||, so this reads missing || (listed && empty && not saved). A
            // new request with any listed but empty contact type loads the contact documents; a
            // saved request never does so here, because the docs observer adds them to its
            // response instead.
            missing = missing || workPermitModel.unknownFiles.containsKey(item.key) &&
                workPermitModel.unknownFiles[item.key].isNullOrEmpty() && workPermitModel.generatedId.isBlank()
        }
        if (missing) loadContactDocs()

    }

    /**
     * Turns server documents into FileModel entries marked as uploaded, with uuid taken from the
     * response id, and files them by type into workPermitModel.unknownFiles. A type whose list is
     * missing or empty starts a new list; a non-empty list gets the documents appended. A type
     * without an adapter gets one, though only types in unknownFilesTypesHashMap have a row to
     * show it.
     */
    private fun notifyFilesAdapter(list: ArrayList<UploadFileResponse>) {

        list.forEach {response ->
            val fileModel = FileModel(
                response.url ?: "",
                response.name ?: "",
            )
            fileModel.uuid = response.id ?: ""
            fileModel.uploaded = true
            fileModel.document = DocTemplate(
                refType = response.refType ?: "",
                status = response.status,
                isRequired = response.isRequired
            )

            response.type?.let { docType ->
                if (workPermitModel.unknownFiles[docType]?.isEmpty() != false)
                    workPermitModel.unknownFiles[docType] = arrayListOf()
                workPermitModel.unknownFiles[docType]?.add(fileModel)

                Log.d(TAG, "SMS onEventUnhandledContent: ${unknownFilesTypesHashMap.keys}")

                if(!dynamicDocsAdapter.containsKey(docType))
                    dynamicDocsAdapter[docType] = FileAdapter()
                dynamicDocsAdapter[docType]?.submitList(workPermitModel.unknownFiles[docType])
            }
        }
        unknownFilesAdapter.setDynamicDocsAdapter(dynamicDocsAdapter)
        unknownFilesAdapter.submitList(unknownFilesTypesHashMap.entries.toList())

        // On a saved request the upload and delete buttons follow isEditMode, so they stay hidden
        // until the user enters edit mode.
        if(workPermitModel.generatedId.isNotBlank()){
            unknownFilesAdapter.showUploadButton(isEditMode)
            dynamicDocsAdapter.values.forEach {
                it.showDeleteButtons(isEditMode)
            }
        }
    }

    /**
     * Copies the community part of a property into the CommunityM shape stored on the model, field
     * by field; settings travel with it, which is where workDuration and enableMajorWork are read
     * later.
     */
    private fun getCommunityMFromCommunitiesResponse(item: CommunitiesResponse): CommunityM {
        return CommunityM(
            id = item.id,
            name = item.name,
            isOA = item.isOA,
            _isPM = item.isPM,
            _isUM = item.isUM,
            arena = item.mollakid,
            namearena = item.arabicName,
            arename = item.mollakName,
            status = item.status,
            features = item.client,
            settings = item.settings
        )
    }

    /**
     * A new request, one with no generated id yet, first tries to fill community, building and
     * unit on its own. The field helpers are then built over their layouts; the requester email is
     * prefilled from the saved "EMAIL" preference, empty when none is stored, and cannot be
     * edited.
     */
    private fun initViews() {
        if (workPermitModel.generatedId.isEmpty()){
            autoSelectUnit()
        }

        binding.apply {
            email = EmailEditTextOverFlowTitleProcedures(registerEmailEditTextLayout , getString(R.string.requister_email), true , PreferenceManager.getInstance().getString("EMAIL" , ""), title = getString(R.string.requister_email))

            registerEmailEditTextLayout.templateEditText.isEnabled = false

            email.shape()

            from = DateOverFlowProcedures(
                dateFromEditTextLayout,
                getString(R.string.from),
                true,
                getString(R.string.from),
                requireActivity()
            ).apply {
                shape()
            }
            to = DateOverFlowProcedures(
                dateToEditTextLayout,
                getString(R.string.to),
                true,
                getString(R.string.to),
                requireActivity()
            ).apply {
                shape()
            }

            tradeLicense = DateOverFlowProcedures(
                tradeLicenceValidityDateEditTextLayout,
                getString(R.string.trade_licence_validaty_date),
                true,
                getString(R.string.trade_licence_validaty_date),
                requireActivity()
            ).apply {
                shape()
            }

            consCompName = ShortTextEditTextOverFlowTitleProcedures(contractorCompanyNameEditTextLayout , getString(R.string.contractors_company_name) , true , title = getString(R.string.contractors_company_name)).apply {
                shape()
            }

            priContrName = ShortTextEditTextOverFlowTitleProcedures(primaryContactNameEditTextLayout , getString(R.string.primary_contact_name) , false , title = getString(R.string.primary_contact_name)).apply {
                shape()
            }

            priContrNum = PhoneEditTextOverFlowTitleProcedures(primaryContactNumEditTextLayout , getString(R.string.primary_contact_num) , true , title = getString(R.string.primary_contact_num)).apply {
                shape()
            }

            emContrName = ShortTextEditTextOverFlowTitleProcedures(emergencyContactNameEditTextLayout , title = getString(R.string.emergency_contact_name) , hint = getString(R.string.emergency_contact_name)).apply {
                shape()
            }

            emContrNum = PhoneEditTextOverFlowTitleProcedures(emergencyContactNumEditTextLayout , title = getString(R.string.emergency_contact_num) , hint = getString(R.string.emergency_contact_num)).apply {
                shape()
            }

            location = ShortTextEditTextOverFlowTitleProcedures(locationEditTextLayout , getString(R.string.location) , true , title = getString(R.string.location)).apply {
                shape()
            }

            workDesc = ShortTextEditTextOverFlowTitleProcedures(workDescEditTextLayout , getString(R.string.description_of_works) , true , title = getString(R.string.description_of_works)).apply {
                shape()
            }

            requirements = ShortTextEditTextOverFlowTitleProcedures(requirementEditTextLayout , getString(R.string.tools) , true , title = getString(R.string.tools)).apply {
                shape()
            }

            selectUnitCommunityNameSpinner.setMyTitle(getString(R.string.property))
            selectUnitCommunityNameSpinner.setMyHint(getString(R.string.property) + " *")
            selectUnitCommunityNameSpinner.setMyRequired(true)

            unitNumEditTextLayout.setMyTitle(getString(R.string.unit_no) + " *")
            unitNumEditTextLayout.setMyHint(getString(R.string.unit_no) + " *")
            unitNumEditTextLayout.setMyRequired(true)
            // The unit number field opens the numeric keyboard.
            unitNumEditTextLayout.templateEditText.inputType = InputType.TYPE_CLASS_NUMBER

            selectCategoryWorksSpinner.setMyTitle(getString(R.string.category_of_work))
            selectCategoryWorksSpinner.setMyHint(getString(R.string.category_of_work) + " *")
            selectCategoryWorksSpinner.setMyRequired(true)

            selectTypeWorksSpinner.setMyTitle(getString(R.string.type_of_work))
            selectTypeWorksSpinner.setMyHint(getString(R.string.type_of_work) + " *")
            selectTypeWorksSpinner.setMyRequired(true)

            selectDurationOfWorksSpinner.setMyTitle(getString(R.string.duration_of_work))
            selectDurationOfWorksSpinner.setMyHint(getString(R.string.duration_of_work))
            selectDurationOfWorksSpinner.setMyRequired(true)
        }
    }

    /**
     * When the view model knows a single property and no community is set, that property is chosen
     * as if the user had picked it: community, building, disclaimer and, with major work disabled,
     * the minor category. Document types and the single unit are then requested. Unlike the
     * COMMUNITY_OBJECT path, enableMinor is not changed here.
     */
    private fun autoSelectUnit(){
        viewModel.mySingleProperty?.let {
            if (workPermitModel.communityId.isEmpty()){
                workPermitModel.communityId = it.communityM?.id.orEmpty()
                workPermitModel.buildingId = ""
                workPermitModel.buildingNum = ""
                workPermitModel.unitId = ""
                workPermitModel.unitNum = ""
                viewModel.getTermByCommunity(workPermitModel.communityId)
                workPermitModel.communityName = it.subCommunityName.orEmpty()
                binding.selectUnitCommunityNameSpinner.templateEditText.error = null
                it.communityM?.let { communityM ->
                    workPermitModel.communityM = getCommunityMFromCommunitiesResponse(
                        communityM
                    )
                }
                workPermitModel.buildingId = it.id
                workPermitModel.buildingNum = it.subCommunityName.orEmpty()
                workPermitModel.buildingM = BuildingM(
                    it.id,
                    it.oldId,
                    it.migrateFrom,
                    it.name,
                    it.arabicName,
                    it.subCommunityName,
                    it.floors,
                    it.certificationOfOccupationOn,
                    it.address,
                    it.warningMessage,
                    it.area,
                    it.snagreportProjectId
                )
                // A missing setting counts as disabled, because null == true is false.
                enableMajor = it.communityM?.settings?.enableMajorWork == true
                if(!it.workPermitDisclaimer.isNullOrEmpty()){
                    binding.txtDisclaimer.text = it.workPermitDisclaimer
                    binding.txtDisclaimer.visibility = View.VISIBLE
                }else{
                    binding.txtDisclaimer.text = null
                    binding.txtDisclaimer.visibility = View.GONE
                }
                // Without major works only the minor category is possible, so select it automatically
                if(!enableMajor){
                    val dialog = Dialog(requireActivity())
                    dialog.setContentView(R.layout.category_of_work_dialog)
                    dialog.setCancelable(true)
                    val minorTextView = dialog.findViewById<TextView>(R.id.minor_text_view)
                    // This inline handler sets Minor and clears the duration, but unlike
                    // categoryWorkClick it neither clears the dates nor filters the document
                    // types; the getRequestDocuments call below filters by category when its
                    // response arrives.
                    minorTextView.setOnClickListener {
                        if (workPermitModel.categoryOfWorks != minorTextView.text.toString()) {
                            binding.selectDurationOfWorksSpinner.templateEditText.setText("")
                            workPermitModel.durationOfWork =
                                ""
                            workPermitModel.categoryOfWorks =
                                minorTextView.text.toString()
                            binding.selectCategoryWorksSpinner.templateEditText.error = null
                            binding.selectCategoryWorksSpinner.setMyInputValue(minorTextView.text.toString())
                        }
                        dialog.dismiss()
                    }
                    if (workPermitModel.categoryOfWorks != minorTextView.text.toString()) {
                        minorTextView.callOnClick()
                    }
                }
                // Requested after the category is set, so the document filter in the
                // getRequestDocuments observer already sees "Minor".
                it.communityM?.id?.let { id ->
                    viewModel.getRequestDocuments(
                        id,
                        RequestType.WORK_PERMIT.typeName
                    )
                }
                val singleUnit =
                    viewModel.getSingleUnit(workPermitModel.communityId, workPermitModel.buildingId)
                singleUnit?.let { unit ->
                    workPermitModel.unitId = unit.id
                    workPermitModel.unitNum = unit.name
                    binding.unitNumEditTextLayout.templateEditText.error = null
                }
            }
        }
    }

    /**
     * Private functions of the companion can still reach the fragment's private members, which is
     * how they read and write workPermitModel, binding and viewModel.
     */
    companion object {
        // Click handlers for the options of the category-of-work dialog
        private fun categoryWorkClick(fragment: WorkPermitFragment, view: TextView, dialog: Dialog, clickedView: View) {
            // A new category clears the duration and both dates, because the duration list and the
            // date limits depend on it.
            if (fragment.workPermitModel.categoryOfWorks != view.text.toString()) {
                fragment.workPermitModel.categoryOfWorks = view.text.toString()
                fragment.binding.selectCategoryWorksSpinner.templateEditText.error = null
                fragment.binding.selectCategoryWorksSpinner.setMyInputValue(view.text.toString())
                fragment.binding.selectDurationOfWorksSpinner.templateEditText.setText("")
                fragment.workPermitModel.durationOfWork =
                    ""
                fragment.workPermitModel.fromDate =
                    ""
                fragment.binding.dateFromEditTextLayout.templateEditText.setText("")
                fragment.workPermitModel.toDate =
                    ""
                fragment.binding.dateToEditTextLayout.templateEditText.setText("")
            }
            // With document types already cached in the view model, they are filtered right away.
            // Without them, a fetch for the current community is started and the
            // getRequestDocuments observer filters by the category set above. With no community,
            // nothing is fetched.
            val requestDocumentsResponseList = fragment.viewModel.requestDocumentsResponseList
            if (requestDocumentsResponseList != null) {
                val dynamicDocList = requestDocumentsResponseList.map { document ->
                    DocType(
                        type = document.type.orEmpty(),
                        label = document.label.orEmpty(),
                        required = document.required,
                        refType = document.refType,
                        requestSubType = document.requestSubType.orEmpty()
                    )
                }
                val newList: ArrayList<DocType> = arrayListOf()
                // Keep only the documents of the selected category of work
                dynamicDocList.forEach {
                    // Only an exact subtype match is kept. For Minor, documents with subtypes
                    // Minor, Major and "" leave only the Minor one; a category outside Major,
                    // Minor and Pre-Approval keeps none.
                    if (
                        ((fragment.workPermitModel.categoryOfWorks == "Major") && (it.requestSubType == "Major"))
                        || ((fragment.workPermitModel.categoryOfWorks == "Minor") && (it.requestSubType == "Minor"))
                        || ((fragment.workPermitModel.categoryOfWorks == "Pre-Approval") && (it.requestSubType == "Pre-Approval"))
                    ) {
                        newList.add(it)
                    }
                }
                fragment.setDynamicFieldsVisibility(newList)
            } else {
                if (fragment.workPermitModel.communityId.isNotEmpty()) {
                    fragment.viewModel.getRequestDocuments(
                        fragment.workPermitModel.communityId,
                        RequestType.WORK_PERMIT.typeName
                    )
                }
            }
            dialog.dismiss()
        }

        /**
         * Same result as categoryWorkClick; the category is written once before and once after the
         * duration and dates are cleared.
         */
        private fun categoryWorkClickResettingFirst(fragment: WorkPermitFragment, view: TextView, dialog: Dialog, clickedView: View) {
            if (fragment.workPermitModel.categoryOfWorks != view.text.toString()) {
                fragment.workPermitModel.categoryOfWorks = view.text.toString()
                fragment.binding.selectDurationOfWorksSpinner.templateEditText.setText("")
                fragment.workPermitModel.durationOfWork =
                    ""
                fragment.workPermitModel.fromDate =
                    ""
                fragment.binding.dateFromEditTextLayout.templateEditText.setText("")
                fragment.workPermitModel.toDate =
                    ""
                fragment.binding.dateToEditTextLayout.templateEditText.setText("")
                fragment.workPermitModel.categoryOfWorks = view.text.toString()
                fragment.binding.selectCategoryWorksSpinner.templateEditText.error = null
                fragment.binding.selectCategoryWorksSpinner.setMyInputValue(view.text.toString())
            }
            val requestDocumentsResponseList = fragment.viewModel.requestDocumentsResponseList
            if (requestDocumentsResponseList != null) {
                val dynamicDocList = requestDocumentsResponseList.map { document ->
                    DocType(
                        type = document.type.orEmpty(),
                        label = document.label.orEmpty(),
                        required = document.required,
                        refType = document.refType,
                        requestSubType = document.requestSubType.orEmpty()
                    )
                }
                val newList: ArrayList<DocType> = arrayListOf()
                // Keep only the documents of the selected category of work
                dynamicDocList.forEach {
                    if (
                        ((fragment.workPermitModel.categoryOfWorks == "Major") && (it.requestSubType == "Major"))
                        || ((fragment.workPermitModel.categoryOfWorks == "Minor") && (it.requestSubType == "Minor"))
                        || ((fragment.workPermitModel.categoryOfWorks == "Pre-Approval") && (it.requestSubType == "Pre-Approval"))
                    ) {
                        newList.add(it)
                    }
                }
                fragment.setDynamicFieldsVisibility(newList)
            } else {
                if (fragment.workPermitModel.communityId.isNotEmpty()) {
                    fragment.viewModel.getRequestDocuments(
                        fragment.workPermitModel.communityId,
                        RequestType.WORK_PERMIT.typeName
                    )
                }
            }
            dialog.dismiss()
        }

    }

    /**
     * Wires the view model's observables to the UI, handling loading,
     * success, error and exception states for each request.
     */
    private fun setObservers() {

        // Validation events mark fields through validateFields; field taps go to onFieldSelected.
        viewModel.validation.observe(viewLifecycleOwner, EventObserver(object : EventObserver.EventUnhandledContent<WorkPermitValidation> {
            override fun onEventUnhandledContent(event: WorkPermitValidation) {
                validateFields(event)
            }
        }))


        viewModel.action.observe(viewLifecycleOwner, EventObserver(object : EventObserver.EventUnhandledContent<WorkPermitActions> {
            override fun onEventUnhandledContent(event: WorkPermitActions) {
                onFieldSelected(event)
            }
        }))

        // Result of submitting a request. Success opens the thank-you screen with the request's
        // generated id.
        viewModel.response.observe(viewLifecycleOwner, EventObserver(object : EventObserver.EventUnhandledContent<Resource<IdResponse>> {
            override fun onEventUnhandledContent(event: Resource<IdResponse>) {
                when (event) {
                    is Resource.Loading -> {
                        showProgressBar(binding.workPermitProgressBar, true)
                    }

                    is Resource.DataError -> {
                        showProgressBar(binding.workPermitProgressBar, false)
                        (event.response as ErrorManager).error?.let {
                            showSnack(it)
                        }
                    }


                    is Resource.Success -> {
                        showProgressBar(binding.workPermitProgressBar, false)
                        val directions = WorkPermitFragmentDirections.actionWorkPermitFragmentToThanksSubmittingRequestFragment(workPermitModel.getGeneratedId(), RequestType.WORK_PERMIT.typeName)
                        findNavController().navigate(directions)
                    }

                    is Resource.Exception -> {
                        showProgressBar(binding.workPermitProgressBar, false)
                        showSnack(event.response as String)
                    }
                }
            }
        }))


        // Terms for the chosen community. A null body hides the terms block and the agree
        // checkbox; otherwise the body is shown as HTML in the web view, and the plain text view
        // is hidden. The body is also kept on the model.
        viewModel.termResponse.observe(viewLifecycleOwner, EventObserver(object : EventObserver.EventUnhandledContent<Resource<TermsByCommunitiesResponse>> {
            override fun onEventUnhandledContent(event: Resource<TermsByCommunitiesResponse>) {
                when (event) {
                    is Resource.Loading -> {
                        Log.i(TAG, "Response is LOADING")
                        showProgressBar(binding.workPermitProgressBar, true)

                    }

                    is Resource.DataError -> {
                        Log.i(TAG, "Response is DATA_ERROR")
                        showProgressBar(binding.workPermitProgressBar, false)
                        val errorManager = event.response as ErrorManager
                        Log.i(
                            TAG,
                            "  api  failed because of ${errorManager.error}"
                        )
                        errorManager.error?.let {
                            Snackbar.make(
                                requireView(),
                                it,
                                Snackbar.LENGTH_LONG
                            ).show()
                        }
                    }

                    is Resource.Success -> {

                        val response = event.response as TermsByCommunitiesResponse

                        workPermitModel.termsAndCondition = response.body

                        if (response.body == null) {
                            binding.termsAndCondTextView.visibility = View.GONE
                            binding.termsContainer.visibility = View.GONE
                            binding.agreeCheck.visibility = View.GONE
                        } else {
                            response.body?.let {
                                binding.termsAndCondTextView.visibility = View.VISIBLE
                                binding.termsContainer.visibility = View.VISIBLE
                                binding.agreeCheck.visibility = View.VISIBLE
                                binding.termsAndCondContentTextView.visibility = View.GONE
                                binding.termsWebView.visibility = View.VISIBLE
                                binding.termsWebView.loadDataWithBaseURL(null, it, "text/html", "UTF-8", null)
                            }
                        }
                        showProgressBar(binding.workPermitProgressBar, false)
                    }

                    is Resource.Exception -> {
                        Log.i(TAG, "Response is EXCEPTION")
                        showProgressBar(binding.workPermitProgressBar, false)
                        Snackbar.make(requireView(), event.response as String, Snackbar.LENGTH_LONG).show()
                    }
                }
            }
        }))

        // After the documents are uploaded, the request itself is sent: as an edit in edit mode,
        // otherwise as a new request. Its result comes back through editRequest or response.
        viewModel.uploadFileResponse.observe(viewLifecycleOwner, EventObserver(object : EventObserver.EventUnhandledContent<Resource<ArrayList<UploadFileResponse>>> {
            override fun onEventUnhandledContent(event: Resource<ArrayList<UploadFileResponse>>) {
                when (event) {
                    is Resource.Loading -> {
                        Log.i(TAG, "Response is LOADING")
                        showProgressBar(binding.workPermitProgressBar, true)

                    }

                    is Resource.DataError -> {
                        Log.i(TAG, "Response is DATA_ERROR")
                        showProgressBar(binding.workPermitProgressBar, false)
                        val errorManager = event.response as ErrorManager
                        Log.i(
                            TAG,
                            "  api  failed because of ${errorManager.error}"
                        )
                        errorManager.error?.let {
                            Snackbar.make(
                                requireView(),
                                it,
                                Snackbar.LENGTH_LONG
                            ).show()
                        }
                    }

                    is Resource.Success -> {
                        Log.i(TAG, "Response is SUCCESS")
                        showProgressBar(binding.workPermitProgressBar, false)
                        val response = event.response as ArrayList<UploadFileResponse>

                        if (isEditMode) {
                            viewModel.editRequest(workPermitModel)
                        } else {
                            viewModel.postRequest(workPermitModel)
                        }

                    }

                    is Resource.Exception -> {
                        Log.i(TAG, "Response is EXCEPTION")
                        showProgressBar(binding.workPermitProgressBar, false)
                        Snackbar.make(requireView(), event.response as String, Snackbar.LENGTH_LONG).show()
                    }
                }
            }
        }))


        // Document types for the community. The progress bar is hidden first and shown again only
        // for Loading. The header and the file-format hint show only when the list is not empty.
        viewModel.getRequestDocuments.observe(viewLifecycleOwner, EventObserver(object : EventObserver.EventUnhandledContent<Resource<ArrayList<RequestDocument>>> {
            override fun onEventUnhandledContent(event: Resource<ArrayList<RequestDocument>>) {
                showProgressBar(binding.workPermitProgressBar, false)
                when (event) {
                    is Resource.Success -> {
                        val response = event.response as ArrayList<RequestDocument>

                        if (response.isEmpty()) {
                            binding.docRequireForTextView.visibility = View.GONE
                            binding.onlyPdfImage.visibility = View.GONE
                        } else {
                            binding.docRequireForTextView.visibility = View.VISIBLE
                            binding.onlyPdfImage.visibility = View.VISIBLE
                        }
                        val listOfDocTypes = arrayListOf<DocType>()

                        response.forEach {

                            val type = it.type ?: ""
                            val label = it.label ?: ""
                            val requestSubType = it.requestSubType ?: ""

                            listOfDocTypes.add(DocType(type, label, required = it.required, refType = it.refType, requestSubType = requestSubType))
                        }


                        // Keep only the documents that belong to the selected category of works
                        val filteredList = listOfDocTypes.filter {
                            return@filter (workPermitModel.categoryOfWorks == "Major" && it.requestSubType == "Major") ||
                                    (workPermitModel.categoryOfWorks == "Minor" && it.requestSubType == "Minor") ||
                                    (workPermitModel.categoryOfWorks == "Pre-Approval" && it.requestSubType == "Pre-Approval")
                                }

                        setDynamicFieldsVisibility(filteredList)
                    }

                    is Resource.Loading -> {
                        showProgressBar(binding.workPermitProgressBar, true)
                    }

                    is Resource.DataError -> {
                        val errorManager = event.response as ErrorManager
                        showToast(errorManager.error ?: "Null Message")
                    }

                    is Resource.Exception -> {
                        showToast(event.response.toString())
                    }
                }
            }
        }))


        // Documents of a saved request. Every saved contact document is appended to the same
        // response list before all of them are filed by type.
        viewModel.docs.observe(viewLifecycleOwner, EventObserver(object : EventObserver.EventUnhandledContent<Resource<ArrayList<UploadFileResponse>>> {
            override fun onEventUnhandledContent(event: Resource<ArrayList<UploadFileResponse>>) {

                when(event) {
                    is Resource.Success -> {

                        showProgressBar(binding.workPermitProgressBar, false)

                        val response = event.response as ArrayList<UploadFileResponse>
                        response.addAll(DocumentsRequests.contactDocs.map {
                            it.value
                        }.flatten())

                        notifyFilesAdapter(response)

                    }
                    is Resource.Loading -> {
                        showProgressBar(binding.workPermitProgressBar, true)
                    }

                    is Resource.DataError -> {
                        val errorManager = event.response as ErrorManager
                        showProgressBar(binding.workPermitProgressBar, false)
                        errorManager.error?.let {
                            showSnack(it)
                        }
                    }

                    is Resource.Exception -> {
                        val response = event.response as String
                        showProgressBar(binding.workPermitProgressBar, false)
                        Log.i(TAG, response)
                        showSnack(response)
                    }

                }
            }
        }))

        // A deleted request leaves this screen by popping the back stack.
        viewModel.deleteRequest.observe(viewLifecycleOwner, EventObserver(object : EventObserver.EventUnhandledContent<Resource<DeleteRequestResponse>> {
            override fun onEventUnhandledContent(event: Resource<DeleteRequestResponse>) {
                showProgressBar(binding.workPermitProgressBar, false)
                when (event) {
                    is Resource.Success -> {
                        showSnack(getString(R.string.request_deleted))
                        findNavController().popBackStack()
                    }

                    is Resource.Loading -> {
                        showProgressBar(binding.workPermitProgressBar, true)
                    }

                    is Resource.DataError -> {
                        val response = event.response as ErrorManager
                        showSnack(response.error.toString())
                    }

                    is Resource.Exception -> {
                        val response = event.response
                        showSnack(response.toString())
                    }
                }
            }
        }))


        // A successful edit opens the same thank-you screen as a new submission.
        viewModel.editRequest.observe(viewLifecycleOwner, EventObserver(object : EventObserver.EventUnhandledContent<Resource<RequestResponse>> {
            override fun onEventUnhandledContent(event: Resource<RequestResponse>) {
                showProgressBar(binding.workPermitProgressBar, false)
                when (event) {
                    is Resource.Success -> {
                        Log.i(javaClass.simpleName, "Request is updated...")
                        showProgressBar(binding.workPermitProgressBar, false)
                        val directions = WorkPermitFragmentDirections.actionWorkPermitFragmentToThanksSubmittingRequestFragment(workPermitModel.getGeneratedId(), RequestType.WORK_PERMIT.typeName)
                        findNavController().navigate(directions)
                    }

                    is Resource.Loading -> {
                        showProgressBar(binding.workPermitProgressBar, true)
                    }

                    is Resource.DataError -> {
                        val response = event.response as ErrorManager
                        showSnack(response.error.toString())
                    }

                    is Resource.Exception -> {
                        val response = event.response
                        showSnack(response.toString())
                    }
                }
            }
        }))


        // Pending deletions run one at a time. Each success removes the head of deleteDocsList and
        // deletes the next one; when the list is empty the upload starts. For [a, b]: a succeeds,
        // b is deleted; b succeeds, the upload runs. A failure shows a message and stops the chain
        // with the remaining items still queued.
        viewModel.deleteDocResponse.observe(viewLifecycleOwner, EventObserver(object : EventObserver.EventUnhandledContent<Resource<ArrayList<UploadFileResponse>>> {
            override fun onEventUnhandledContent(event: Resource<ArrayList<UploadFileResponse>>) {
                showProgressBar(binding.workPermitProgressBar, false)
                when (event) {
                    is Resource.Success -> {

                        // Delete pending documents one by one, then upload once none are left
                        if (viewModel.deleteDocsList.isNotEmpty()) {
                            viewModel.deleteDocsList.removeAt(0)
                        }

                        if (viewModel.deleteDocsList.isEmpty()) {
                            viewModel.uploadDoc()
                        } else {
                            viewModel.deleteDocs(viewModel.deleteDocsList.first())
                        }
                    }

                    is Resource.Loading -> {
                        showProgressBar(binding.workPermitProgressBar, true)
                    }

                    is Resource.DataError -> {
                        val response = event.response as ErrorManager
                        showSnack(response.error.toString())
                    }

                    is Resource.Exception -> {
                        val response = event.response
                        showSnack(response.toString())
                    }
                }
            }
        }))


    }

    /**
     * Turns a configured duration into whole days, used only as a sort key. The unit is found by
     * substring in the order hour, day, week, month, year: 36 hours gives 1, 12 hours gives 0, 2
     * weeks 14, 1 month 30, 1 year 365. A duration that is not an integer, or a unit matching none
     * of these, gives Int.MAX_VALUE so it sorts last.
     */
    private fun convertToDays(duration: WorkDuration): Int {

        duration.duration?.toIntOrNull()?.let { intDuration ->

            when {
                duration.durationType?.lowercase()?.contains("hour", true) == true ->
                    return intDuration / 24

                duration.durationType?.lowercase()?.contains("day", true) == true ->
                    return intDuration

                duration.durationType?.lowercase()?.contains("week", true) == true ->
                    return intDuration * 7

                duration.durationType?.lowercase()?.contains("month", true) == true ->
                    return intDuration * 30

                duration.durationType?.lowercase()?.contains("year", true) == true ->
                    return intDuration * 365
            }
        }
        return Int.MAX_VALUE
    }

    /**
     * Computes the latest allowed end as start plus the chosen duration. The duration text must be
     * exactly two parts split on one space, with an integer first, such as "48 hours"; any other
     * label gives null, which means no upper limit. A start at 10:30 plus "48 hours" ends two days
     * later at 10:30.
     */
    private fun getDateFromDurationOfWork(): Date? {
        val fromDate = MyDateFormatter.getObjFromStr(
            workPermitModel.fromDate,
            "dd-MMM-yyyy HH:mm"
        )

        val calendar = Calendar.getInstance()
        calendar.time = fromDate

        Log.d(TAG, "from getDateFromDurationOfWork: ${calendar.time}")

        // Expected format: "<number> <unit>", e.g. "3 days"
        val split = workPermitModel.durationOfWork.split(" ")
        if (split.size != 2 || split.getOrNull(0)?.intOrString() == null) {
            return null
        }

        val durationValue = split[0].toIntOrNull() ?: return null
        val durationUnit = split.getOrNull(1)?.takeIf { it.isNotEmpty() }?.lowercase() ?: return null

        // Calendar.add treats DAY_OF_WEEK as days and WEEK_OF_MONTH as weeks, so "3 days" moves
        // the date three days ahead and "2 weeks" fourteen days.
        val calField = when {
            durationUnit.contains("hour") -> Calendar.HOUR_OF_DAY
            durationUnit.contains("day") -> Calendar.DAY_OF_WEEK
            durationUnit.contains("week") -> Calendar.WEEK_OF_MONTH
            durationUnit.contains("month") -> Calendar.MONTH
            durationUnit.contains("year") -> Calendar.YEAR
            else -> 0
        }

        Log.d(TAG, "to getDateFromDurationOfWork: $calField")

        calendar.add(calField, durationValue)
        Log.d(TAG, "to getDateFromDurationOfWork: ${calendar.time}")

        return calendar.time
    }

    /**
     * Gives null for text that is not an integer.
     */
    private fun String.intOrString(): Int? {
        return toIntOrNull()
    }

    /**
     * The category needs a community, whose settings decide whether the major option is shown.
     * Both options go through categoryWorkClick, which also filters the document types.
     */
    private fun showCategoryWorkDialog() {
        if(workPermitModel.communityId.isBlank()){
            showSnack(getString(R.string.please_select_community))
            return
        }
        val dialog = Dialog(requireActivity())
        dialog.setContentView(R.layout.category_of_work_dialog)
        dialog.setCancelable(true)

        val btnMajor = dialog.findViewById<TextView>(R.id.major_text_view)
        val btnMinor = dialog.findViewById<TextView>(R.id.minor_text_view)


        btnMinor.setOnClickListener {
            categoryWorkClick(this, btnMinor, dialog, it)
        }


        if (!enableMajor) {
            btnMajor.visibility = View.GONE
        } else {
            btnMajor.visibility = View.VISIBLE
        }
        btnMajor.setOnClickListener {
            categoryWorkClick(this, btnMajor, dialog, it)
        }

        dialog.show()
    }

    /**
     * Picking a duration writes its text into the duration field and clears both dates and the end
     * limits, because the latest end was computed from the old duration.
     */
    private fun showDurationOfWorkDialog(items: Array<String>) {

        val alertDialog = android.app.AlertDialog.Builder(requireContext())

        alertDialog.setItems(items) { dialog, which ->

            binding.selectDurationOfWorksSpinner.templateEditText.setText(items[which])
            binding.selectDurationOfWorksSpinner.templateEditText.error = null

            binding.dateToEditTextLayout.templateEditText.setText("")
            workPermitModel.fromDate = ""
            binding.dateFromEditTextLayout.templateEditText.setText("")
            workPermitModel.toDate = ""
            binding.dateToEditTextLayout.templateEditText.setText("")

            to.setNotBefore(null)
            to.setNotAfter(null)

            dialog.dismiss()
        }

        alertDialog.setTitle(getString(R.string.duration_of_work))
        alertDialog.setCancelable(true)
        alertDialog.show()

    }

    /**
     * Tapping an uploaded file card queues it for deletion on the server; the view is not changed
     * here.
     */
    override fun onCardClicked(item: FileModel) {
        if (isEnabled && item.uploaded)
            viewModel.deleteDocsList.add(item)
    }

    /**
     * The menu appears only after setHasOptionsMenu(true), which onCreateView calls for rejected
     * or new requests. If the view is rebuilt while already in edit mode, the icons are hidden
     * again.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.editable_request_actions, menu)
        this.menu = menu
        if (isEditMode) {
            showSaveInsteadEditIcons()
        }
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when (item.itemId) {
            R.id.request_actions_menu_item_save -> {

                // This menu item starts edit mode: it hides the read-only overlay and, on a saved
                // request, shows the upload and delete buttons on the documents.
                isEditMode = true
                showSaveInsteadEditIcons()

                binding.disableLayout.visibility = View.GONE

                if (!workPermitModel.generatedId.isBlank()) {
                    unknownFilesAdapter.showUploadButton(isEditMode)
                    dynamicDocsAdapter.values.forEach {
                        it.showDeleteButtons(isEditMode)
                    }
                }
            }
            // Deleting the whole request asks for confirmation first.
            R.id.request_actions_menu_item_delete -> {

                showDeleteConfirmationDialog("REQUEST")
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Replaces both menu items with the activity's edit button, which then opens the save dialog.
     */
    private fun showSaveInsteadEditIcons() {

        menu.findItem(R.id.request_actions_menu_item_save).isVisible = false
        menu.findItem(R.id.request_actions_menu_item_delete).isVisible = false
        btnEdit?.visibility = View.VISIBLE
    }

    /**
     * Shared confirmation for deleting the request ("REQUEST") or one uploaded file ("FILE"). The
     * local binding here is the dialog's and hides the fragment's binding inside this method. For
     * a file, it is queued for deletion on the server and removed from the form at once.
     */
    private fun showDeleteConfirmationDialog(
        type: String,
        unknownFilesList: Map.Entry<String, DocType>? = null,
        documentModel: FileModel? = null
    ) {
        val builder = AlertDialog.Builder(requireActivity())
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(requireActivity()),
            R.layout.dialog_delete_confirmation,
            null,
            false
        ) as DialogDeleteConfirmationBinding
        builder.setView(binding.root)
        val dialog = builder.create()
        dialog.setCancelable(false)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

        if (type == "FILE") {
            binding.txtTitle.text = getString(R.string.delete_document)
            binding.txtBody.text = getString(R.string.are_you_sure_you_want_to_delete_the_document)
        }


        binding.btnDelete.setOnClickListener {
            if (type == "REQUEST")
                viewModel.onDelete(workPermitModel)
            else if (unknownFilesList != null && documentModel != null) {
                viewModel.deleteDocsList.add(documentModel)
                deleteFileDocument(unknownFilesList, documentModel)
            }
            dialog.dismiss()
        }
        binding.btnCancel.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()
    }

    /**
     * Upload needs permissions; without them they are requested and nothing else happens.
     * Otherwise the row's type, label and refType are passed in a three-item list, where label and
     * refType may be null; the file picked for that type is taken in by the file_model observer in
     * checkFieldsSelection.
     */
    override fun onItemUnknownClicked(position: Int) {
        if (hasNoPermission()) {
            requestPermissions()
            return
        }
        unknownType = unknownFilesTypes[position]
        val bundle = Bundle()
        bundle.putStringArrayList(
            "unknown_type", arrayListOf(
                unknownFilesTypes[position],
                unknownFilesTypesHashMap.get(unknownFilesTypes[position])?.label,
                unknownFilesTypesHashMap[unknownFilesTypes[position]]?.refType
            )
        )

        findNavController().navigate(R.id.docuementUploadFragment, bundle)

    }

    /**
     * Only an uploaded file asks for confirmation, since its deletion has to reach the server; a
     * file that exists only in the form is removed at once.
     */
    override fun onCardUnknownClicked(
        files: Map.Entry<String, DocType>,
        item: FileModel
    ) {
        if (!isEnabled) return
        if (item.uploaded) {
            showDeleteConfirmationDialog("FILE", files, item)
        } else
            deleteFileDocument(files, item)
    }

    /**
     * Removes the file from its type's list only when it is there, then hands the same list to the
     * type's adapter and redraws it.
     */
    private fun deleteFileDocument(
        files: Map.Entry<String, DocType>,
        item: FileModel
    ) {
        if (workPermitModel.unknownFiles[files.key]?.contains(item) == true) {
            workPermitModel.unknownFiles[files.key]?.remove(item)
            unknownFilesAdapter.getAttachmentByType(files.key)
            val filesAdapter = unknownFilesAdapter.getFilesAdapterByType(files.key)
            filesAdapter?.let {
                it.submitList(workPermitModel.unknownFiles[files.key])
                it.notifyDataSetChanged()
                if (it.currentList.isEmpty()){
                }

            }
        }
    }

}
