/*
 * Drives a form for a view-unit request, either blank for a new one or filled from a request
 * passed in the "item" argument. onAttach reads the arguments into the shared model and starts the
 * view model's fetches. onCreateView then inflates the layout once, sets which fields are editable
 * from the request status, and wires observers. Picker screens return values through this entry's
 * savedStateHandle, which checkFieldSelections folds into the model. Saving an edited request runs
 * a chain: queued deletions run one at a time, then new files are uploaded, then the request is
 * edited.
 */
package com.calsavia.socienta.presentation.home.view_unit_request

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.TimePickerDialog
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import com.newrelic.agent.android.instrumentation.androidx.navigation.NavigationController
import com.calsavia.socienta.data.remote.controller.ErrorManager
import com.calsavia.socienta.data.remote.controller.Resource
import com.calsavia.socienta.data.remote.requests.DeleteRequestResponse
import com.calsavia.socienta.data.remote.responses.BuildingM
import com.calsavia.socienta.data.remote.responses.IdResponse
import com.calsavia.socienta.data.remote.responses.PropertiesResponse
import com.calsavia.socienta.data.remote.responses.RequestResponse
import com.calsavia.socienta.data.remote.responses.TermsByCommunitiesResponse
import com.calsavia.socienta.data.remote.responses.UploadFileResponse
import com.calsavia.socienta.data.requests.documents.DocumentsRequests
import com.calsavia.socienta.databinding.DialogDeleteConfirmationBinding
import com.calsavia.socienta.databinding.DialogSaveChangesBinding
import com.calsavia.socienta.databinding.FragmentViewUnitRequestBinding
import com.calsavia.socienta.dubai_south.R
import com.calsavia.socienta.model.DocType
import com.calsavia.socienta.model.EventObserver
import com.calsavia.socienta.model.RequestStatus
import com.calsavia.socienta.model.RequestType
import com.calsavia.socienta.model.SerializableRequestResponse
import com.calsavia.socienta.model.ViewUnitModel
import com.calsavia.socienta.model.documents.DocTemplate
import com.calsavia.socienta.model.documents.DocumentsRefTypes
import com.calsavia.socienta.model.documents.RequestDocument
import com.calsavia.socienta.model.field_initializer.attach_procedures.AttachOverFlowTitleProcedures
import com.calsavia.socienta.model.field_initializer.date_procedures.DateOverFlowProcedures
import com.calsavia.socienta.model.field_initializer.date_procedures.DateProceduresWithConditionOverFlowTitle
import com.calsavia.socienta.model.field_initializer.edit_text_procedures.email_procedures.EmailEditTextOverFlowTitleProcedures
import com.calsavia.socienta.model.field_initializer.edit_text_procedures.short_text_procedures.ShortTextEditTextOverFlowTitleProcedures
import com.calsavia.socienta.presentation.home.HomeActivity
import com.calsavia.socienta.presentation.home.move_in.UnknownFilesAdapter
import com.calsavia.socienta.utils.FileAdapter
import com.calsavia.socienta.utils.FileModel
import com.calsavia.socienta.model.fragment.fragments_with_loading.RetryFragment
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import java.util.Date
import javax.inject.Inject

@AndroidEntryPoint(RetryFragment::class)
class ViewUnitRequestFragment : Hilt_ViewUnitRequestFragment(), FileAdapter.ItemListener,
    UnknownFilesAdapter.ItemListener {

    /**
     * Scoped to this fragment, so the view model and its LiveData survive view recreation while
     * the fragment stays on the back stack.
     */
    private val viewModel: ViewUnitRequestViewModel by viewModels()
    /**
     * The single mutable form state. It is bound to the layout and handed to the view model
     * through setItem. Every picker result, fetched document and user selection is written into
     * this object, and submission reads from it.
     */
    val model = ViewUnitModel()
    /**
     * Kept across view recreation: onCreateView only inflates when this is still uninitialized, so
     * returning from a picker reuses the same views and bound model.
     */
    lateinit var binding: FragmentViewUnitRequestBinding

    @Inject
    lateinit var passportAdapter: FileAdapter

    @Inject
    lateinit var bookerEmirateIDAdapter: FileAdapter

    @Inject
    lateinit var bookerLicenseAdapter: FileAdapter

    @Inject
    lateinit var visaAdapter: FileAdapter

    @Inject
    lateinit var confirmationApprovalAdapter: FileAdapter

    /**
     * Shows one row per dynamic document type. Each row's inner file list is the FileAdapter
     * stored for that type in dynamicDocsAdapter, handed over through setDynamicDocsAdapter.
     */
    @Inject
    lateinit var unknownFilesAdapter: UnknownFilesAdapter


    /**
     * Maps a document type key to its DocType and is rebuilt by setDynamicFieldsVisibility. Its
     * keys decide which files returned from the upload screen are accepted, and its entries are
     * what unknownFilesAdapter lists. mutableMapOf keeps insertion order, so entries stay in the
     * same order as unknownFilesTypes.
     */
    private val unknownFilesTypesHashMap: MutableMap<String, DocType> = mutableMapOf()
    /**
     * Type keys in the order they were added, filled in the same loop as the map above.
     * onItemUnknownClicked turns a row position into a type through this list. For example, with
     * types [A, B], a click on position 1 resolves to B.
     */
    private val unknownFilesTypes: MutableList<String> = mutableListOf()
    /**
     * Labels kept parallel to unknownFilesTypes. Both lists skip entries whose type or label is
     * empty.
     */
    private val unknownFilesNames: MutableList<String> = mutableListOf()

    /**
     * One FileAdapter per document type. Adapters are created on first need and never removed, so
     * a type's adapter and its submitted list survive repeated document fetches.
     */
    private val dynamicDocsAdapter: HashMap<String, FileAdapter> = hashMapOf()

    /**
     * Button that lives in the activity's layout. It is looked up in onAttach, and setViews needs
     * it to be initialized by then.
     */
    private lateinit var btnEdit: Button
    /**
     * Becomes true when the request_actions_menu_item_save menu item is chosen. It changes
     * back-press handling, hides the disabling overlay on recreated views, and makes uploadDocs
     * success call editRequest instead of postRequest.
     */
    private var isEditMode = false
    /**
     * Stays true for a new request. For a passed-in request it is true only when the status is
     * Rejected or NEW. It gates both card click listeners.
     */
    private var isEnabled = true
    /**
     * Captured in onCreateOptionsMenu. showSaveInsteadEditIcons reads it, so that method must not
     * run before the menu has been created.
     */
    private lateinit var menu: Menu

    /**
     * Holds the type key of the document row last opened for upload.
     */
    private var unknownType: String = ""

    private val TAG: String = "ViewUnitFragment"

    /**
     * Builds or reuses the view, applies the status-dependent UI for an existing request, then
     * registers observers and field setup in a fixed order. setViews comes last and uses btnEdit,
     * which onAttach has already found.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflating only once keeps the model bound to the same views. The view model's setItem
        // also runs only here, after onAttach may already have passed it a filled model.
        if (!::binding.isInitialized) {
            binding = DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_view_unit_request,
                container,
                false
            )
            binding.setViewModel(viewModel)
            viewModel.setItem(model)
        }

        // A parcelable "item" argument means an existing request is being viewed. Without it the
        // form starts blank and editable.
        var bundle: Bundle? = arguments
        if (bundle != null) {
            val item: SerializableRequestResponse? =
                bundle.getParcelable<SerializableRequestResponse>("item")
            if (item != null) {
                // For an existing request the agreement checkbox is fixed, and the comments button
                // appears.
                binding.agreeCheck.isEnabled = false
                binding.btnShowRequestComments.isVisible = true

                // unReadCount is compared with true because it is nullable. A null value keeps the
                // default icon.
                if (item.unReadCount == true) {
                    binding.btnShowRequestComments.setImageResource(R.drawable.unread_white_comment_icon)
                }

                // Opens the comments screen for this request, passing model.generatedId, which
                // onAttach set from the request id.
                binding.btnShowRequestComments.setOnClickListener {
                    val action =
                        ViewUnitRequestFragmentDirections.actionViewUnitRequestFragmentToCommentsFragment(
                            model.generatedId,
                            item
                        )
                    findNavController().navigate(action)
                }

                // model.cm is filled by setFromSerializable in onAttach, which runs before this
                // check. The creator line shows only when that value has text.
                if (!model.cm.isNullOrEmpty()) {
                    binding.txtCreatedBy.isVisible = true
                } else {
                    binding.txtCreatedBy.isGone = true
                }


                // Existing requests are never submitted through this button. Changes are saved
                // through the activity's save icon or the edit button dialog, both of which call
                // viewModel.onEdit.
                binding.submit.visibility = View.GONE

                // The overlay blocks input on the form. When the view is recreated while already
                // in edit mode, the overlay is left hidden so editing can continue.
                if (!isEditMode) {
                    binding.disableLayout.visibility = View.VISIBLE
                }
                // For approved requests, the activity's download button is shown and starts
                // downloadConsolidate with the request id. The id is skipped when null.
                if (item.status == RequestStatus.APPROVAL.status) {
                    if (requireActivity() is HomeActivity) {
                        (requireActivity() as HomeActivity).binding.downloadButton.isVisible = true
                        (requireActivity() as HomeActivity).binding.downloadButton.setOnClickListener {
                            item.id?.let { id -> downloadConsolidate(id) }

                        }
                    }

                } else {
                    // Hides the in-form approval download button for any status other than
                    // approval.
                    binding.btnDownloadApprovalRequestFile.isGone = true
                }
                // Only Rejected or NEW requests get the options menu (delete and enter edit mode)
                // and a save-icon handler. Any other status leaves every listed field disabled.
                isEnabled =
                    if (item.status == RequestStatus.Rejected.status || item.status == RequestStatus.NEW.status) {
                        setHasOptionsMenu(true)

                        //Set onClickListener to save icon in HomeActivity
                        (requireActivity() as HomeActivity).binding.saveIcon.setOnClickListener {
                            viewModel.onEdit()
                        }

                        true
                    } else {
                        false
                    }
                // Applies the editable state to the fields that disableActions lists.
                disableActions(isEnabled)
            }
        }
        // Rebinds the model after the argument handling above. The setup calls that follow all
        // read model and binding.
        binding.setItem(model)
        setObservers()
        checkFieldSelections()
        setAdapter()
        setViews()

        //To stop navigation to treat as editing mode
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                // The callback is tied to viewLifecycleOwner, so it is removed with the view.
                // Outside edit mode, back simply navigates up. During editing, back shows a
                // discard-changes prompt.
                override fun handleOnBackPressed() {
                    if (!isEditMode) {
                        NavigationController.navigateUp(findNavController())
                        return
                    }

                    showDiscardChangesDialog()
                }
            })

        return binding.root
    }

    /**
     * Toggles only these seven views. Terms, the agreement checkbox and dynamic document rows are
     * not changed here.
     */
    private fun disableActions(isEnabled: Boolean) {
        binding.propertyGroupSpinner.root.isEnabled = isEnabled
        binding.unitSpinner.root.isEnabled = isEnabled
        binding.viewUnitDate.root.isEnabled = isEnabled
        binding.viewUnitBookerName.templateEditText.isEnabled = isEnabled
        binding.viewUnitBookerCompanyName.templateEditText.isEnabled = isEnabled
        binding.viewUnitBookerEmailAddress.templateEditText.isEnabled = isEnabled
        binding.viewUnitPassportAttachment.root.isEnabled = isEnabled

    }

    /**
     * Uses a wrapping Flexbox row layout for the document rows. The fragment is registered on the
     * adapter both as a listener field and through setListener, so row and card clicks reach
     * onItemUnknownClicked and onCardUnknownClicked.
     */
    private fun setAdapter() {
        val layoutManager = FlexboxLayoutManager(requireActivity())
        layoutManager.flexWrap = FlexWrap.WRAP
        layoutManager.flexDirection = FlexDirection.ROW
        layoutManager.alignItems = AlignItems.FLEX_START
        binding.recyclerUnknownFiles.layoutManager = layoutManager

        binding.recyclerUnknownFiles.adapter = unknownFilesAdapter
        unknownFilesAdapter.listenerFragment = this
        unknownFilesAdapter.setListener(this)


    }


    /**
     * Collects values that picker screens wrote into this back stack entry's savedStateHandle,
     * writes them into the model, and then removes the keys. Removing them right after attaching
     * observers means a returned value is used once and is not offered again the next time the
     * view registers these observers.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun checkFieldSelections() {
        //Get property group id from Properties Fragment
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<String>("COMMUNITY_ID")
            ?.observe(viewLifecycleOwner) { communityId ->
                if (model.propertyGroupId != communityId) {
                    model.apply {
                        propertyGroupId = communityId
                        propertySubgroupId = ""
                        propertySubgroupName = ""
                        unitId = ""
                        unitName = ""
                    }
                }
                // The answer arrives in the getRequestDocuments observer, which rebuilds the
                // dynamic document rows for this community.
                viewModel.getRequestDocuments(communityId, RequestType.VIEW_UNIT.typeName)

            }
        findNavController().currentBackStackEntry?.savedStateHandle?.let {
            //get name
            it.getLiveData<String>("COMMUNITY_NAME").observe(
                viewLifecycleOwner
            ) { communityName ->
                model.propertyGroupName = communityName
            }


            //get selected building
            it.getLiveData<PropertiesResponse>("COMMUNITY_OBJECT")
                .observe(viewLifecycleOwner) { community ->
                    val building = community

                    // A building was chosen, so any earlier "required" error on the property field
                    // is cleared.
                    binding.propertyGroupSpinner.templateEditText.setError(null)

                    // The received object fills the building fields. When its id differs from the
                    // stored building id, the old building and unit are cleared before the
                    // new values are written.
                    if (model.propertySubgroupId != community.id) {
                        model.apply {
                            propertySubgroupId = ""
                            propertySubgroupName = ""
                            unitId = ""
                            unitName = ""
                        }
                    }

                    // Copies the received community object field by field into a BuildingM kept on
                    // the model. A null subCommunityName becomes an empty name.
                    model.propertySubgroupId = building.id
                    model.propertySubgroupName = building.subCommunityName ?: ""
                    model.buildingM = BuildingM(
                        building.id,
                        building.oldId,
                        building.migrateFrom,
                        building.name,
                        building.arabicName,
                        building.subCommunityName,
                        building.floors,
                        building.certificationOfOccupationOn,
                        building.address,
                        building.warningMessage,
                        building.area,
                        building.snagreportProjectId
                    )

                    // Terms are fetched again for each building choice. The termResponse observer
                    // shows or hides the terms block.
                    viewModel.getTermByCommunity()

                }
        }

        // Unit id and name arrive as separate keys from the units list. Only the name observer
        // clears the unit field error.
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<String>("UNIT_ID")
            ?.observe(viewLifecycleOwner) { id ->
                model.unitId = id
            }
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<String>("UNIT_NAME")
            ?.observe(viewLifecycleOwner) { name ->
                model.unitName = name
                binding.unitSpinner.templateEditText.setError(null)
            }

        // A file returned from the upload screen. The lambda parameter is named model and hides
        // the fragment's field, so this.model is the form state. The file is kept only when its
        // type is one of the current dynamic types. It is appended to that type's list, which is
        // created if missing.
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<FileModel>("file_model")
            ?.observe(viewLifecycleOwner) { model ->
                val document = model?.document
                if (document != null && unknownFilesTypesHashMap.keys.contains(document.type)) {
                    Log.d(TAG, "QNP checkFieldsSelection: ${document.type}")

                    if (!this.model.unknownFiles.containsKey(document.type)) {
                        this.model.unknownFiles[document.type] = arrayListOf()
                    }
                    this.model.unknownFiles[document.type]?.add(
                        model
                    )

                    // UNKNOWN FILES


                    val attachments =
                        unknownFilesAdapter.getAttachmentByType(document.type)
                    val adapter =
                        unknownFilesAdapter.getFilesAdapterByType(document.type)

                    Log.d(TAG, "QNP checkFieldsSelection: adapter $adapter")
                    Log.d(TAG, "QNP checkFieldsSelection: attachment $attachments")
                    // The row's inner adapter gets the full list for that type again, and a full
                    // refresh is forced. A type whose row has no adapter still keeps the file in
                    // the model.
                    if (adapter != null) {
                        adapter.submitList(this.model.unknownFiles[document.type])
                        adapter.notifyDataSetChanged()

                        // Once a type holds at least one file, the red stroke and "required" label
                        // set by UNKNOWN_DOC_REQUIRED validation are reset to the normal gray
                        // look.
                        if (!this.model.unknownFiles[document.type].isNullOrEmpty()) {

                            if (attachments != null) {
                                attachments.cardParent.strokeColor = ContextCompat.getColor(
                                    requireContext(),
                                    R.color.my_light_gray
                                )

                                attachments.txtFieldRequired.isGone = true
                            }

                        }
                    }

                }
            }


        // A returned document template is only logged, and the key is cleared below with the
        // others.
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<DocTemplate>(
            "doc_temp"
        )?.observe(viewLifecycleOwner) { template ->
            LogInstrumentation.i(this.javaClass.simpleName, "Found: ${template.issueDate}")
        }


        //Remove any returned value
        findNavController().currentBackStackEntry?.savedStateHandle?.remove<String>("COMMUNITY_ID")
        // These removals run after every getLiveData call above, so each observer is already
        // attached before its key is cleared.
        findNavController().currentBackStackEntry?.savedStateHandle?.remove<String>("COMMUNITY_NAME")
        findNavController().currentBackStackEntry?.savedStateHandle?.remove<String>("UNIT_ID")
        findNavController().currentBackStackEntry?.savedStateHandle?.remove<String>("UNIT_NAME")
        findNavController().currentBackStackEntry?.savedStateHandle?.remove<PropertiesResponse>(
            "COMMUNITY_OBJECT"
        )
        findNavController().currentBackStackEntry?.savedStateHandle?.remove<FileModel>("file_model")
        findNavController().currentBackStackEntry?.savedStateHandle?.remove<DocTemplate>(
            "doc_temp"
        )

    }

    /**
     * Adds shared contact documents from DocumentsRequests.contactDocs, skipping any type that
     * already holds files in the model. For example, two files of a type whose list is empty are
     * both added, while a type with one file already adds none. A file with a null type passes
     * this check but is then dropped by notifyFilesAdapter.
     */
    private fun loadContactDocs() {
        val allContactFiles = arrayListOf<UploadFileResponse>()


        for ((key, value) in DocumentsRequests.contactDocs) {
            for (f: UploadFileResponse in value) {
                if (f.type?.let { type -> model.unknownFiles[type] }.isNullOrEmpty())
                    allContactFiles.add(f)
            }
        }
        if (allContactFiles.isNotEmpty()) {
            notifyFilesAdapter(allContactFiles)
        }
    }


    /**
     * Sets click handlers for the picker fields, then one observer per view model result. Most
     * observers hide the progress bar first and show it again only for Loading.
     */
    private fun setObservers() {
        // Opens the properties list and tells it the request type, so the community chosen there
        // comes back through COMMUNITY_ID.
        binding.propertyGroupSpinner.root.setOnSingleCLick {
            val bundle = Bundle()
            bundle.putString("REQUEST_TYPE", RequestType.VIEW_UNIT.typeName)
            findNavController().navigate(R.id.propertiesFragment, bundle)
        }

        // Units can only be listed once both a community and a building are set. Each missing step
        // shows its own message, checked community first.
        binding.unitSpinner.root.setOnSingleCLick {
            if (model.propertyGroupId.isNullOrBlank()) {
                showSnack(getString(R.string.please_select_community))
            } else if (model.propertySubgroupId.isNullOrBlank()) {
                showSnack(getString(R.string.please_select_building_first))
            } else {
                val bundle = Bundle()
                bundle.putString("COMMUNITY_ID", model.propertyGroupId)
                bundle.putString("BUILDING_ID", model.propertySubgroupId)
                findNavController().navigate(R.id.unitsListFragment, bundle)
            }
        }

        // After the date is chosen, a 24-hour time picker opens, preset to the current time. The
        // field text becomes model.viewUnitDate plus the zero-padded time. For example, 9:05 gives
        // "09:05" and 14:30 gives "14:30".
        binding.viewUnitDate.root.setOnSingleCLick {
            DateOverFlowProcedures(
                binding.viewUnitDate,
                getString(R.string.view_unit_date),
                true,
                getString(R.string.view_unit_date),
                requireActivity()
            ).apply {
                setNotBefore(Date())
            }.doAfterSetValue { day, month, year ->
                binding.viewUnitDate.templateEditText.error = null

                val c = Calendar.getInstance()
                val hour = c.get(Calendar.HOUR_OF_DAY)
                val minute = c.get(Calendar.MINUTE)

                val timeDialog = TimePickerDialog(
                    requireContext(),
                    R.style.MyDatePickerDialog,
                    { view, hourOfDay, minute ->
                        val h = if (hourOfDay > 9) "$hourOfDay" else "0$hourOfDay"
                        val m = if (minute > 9) "$minute" else "0$minute"
                        binding.viewUnitDate.templateEditText.setText("${model.viewUnitDate} $h:$m")
                    },
                    hour,
                    minute,
                    true
                )
                timeDialog.show()
            }
        }

        // The upload screen is limited to the PASSPORT type for this attachment.
        binding.viewUnitPassportAttachment.root.setOnClickListener {
            val bundle = Bundle()
            bundle.putStringArrayList("types", arrayListOf("PASSPORT"))
            findNavController().navigate(R.id.docuementUploadFragment, bundle)
        }

        // Each validation case puts its message on the matching field. Unknown documents and the
        // agreement are reported through snackbars instead.
        viewModel.validation.observe(viewLifecycleOwner, EventObserver(
            object : EventObserver.EventUnhandledContent<ViewUnitRequsetValidation> {
                override fun onEventUnhandledContent(t: ViewUnitRequsetValidation) {
                    when (t) {
                        ViewUnitRequsetValidation.NO_PROPERTY_GROUP -> binding.propertyGroupSpinner.templateEditText.error =
                            t.errorMessage
                        ViewUnitRequsetValidation.NO_UNIT -> binding.unitSpinner.templateEditText.error = t.errorMessage
                        ViewUnitRequsetValidation.NO_VIEW_UNIT_DATE -> binding.viewUnitDate.templateEditText.error =
                            t.errorMessage
                        ViewUnitRequsetValidation.NO_BOOKER_NAME -> binding.viewUnitBookerName.templateEditText.error =
                            t.errorMessage
                        ViewUnitRequsetValidation.NO_BOOKER_COMPANY_NAME -> binding.viewUnitBookerCompanyName.templateEditText.error =
                            t.errorMessage
                        ViewUnitRequsetValidation.NO_BOOKER_EMAIL_ADDRESS -> binding.viewUnitBookerEmailAddress.templateEditText.error =
                            t.errorMessage
                        ViewUnitRequsetValidation.INVALID_BOOKER_EMAIL_ADDRESS -> binding.viewUnitBookerEmailAddress.templateEditText.error =
                            t.errorMessage
                        ViewUnitRequsetValidation.NO_PASSPORT -> binding.viewUnitPassportAttachment.templateEditText.error =
                            t.errorMessage
                        // For every dynamic type that is marked required and still has an empty
                        // file list, a snackbar names the document and the row is marked with a
                        // red stroke and a visible "required" label.
                        ViewUnitRequsetValidation.UNKNOWN_DOC_REQUIRED -> {

                            for ((key, value) in model.unknownFiles) {
                                Log.d(TAG, "filterValidation: ${key}")
                                val docType = unknownFilesTypesHashMap[key]
                                // Types missing from unknownFilesTypesHashMap give a null docType
                                // and are skipped, as are types that already hold files.
                                if (docType?.required == true && (value as ArrayList<*>).isEmpty()) {
                                    showSnack(docType.label + " " + getString(R.string.document_is_required))

                                    val attachments = unknownFilesAdapter.getAttachmentByType(key)
                                    attachments?.cardParent?.strokeColor = ContextCompat.getColor(
                                        requireContext(),
                                        R.color.my_red_2
                                    )
                                    attachments?.txtFieldRequired?.isVisible = true
                                }
                            }
                        }
                        ViewUnitRequsetValidation.NO_AGREE -> {
                            showSnack(getString(R.string.need_to_agree_terms))
                        }
                        else -> {}
                    }
                }
            }))

        // Non-blank terms are stored on the model and rendered as HTML in the WebView, with the
        // agreement checkbox shown. Blank terms hide the whole terms block. Both error kinds show
        // the no-terms text and a message.
        viewModel.termResponse.observe(viewLifecycleOwner,
            EventObserver(object : EventObserver.EventUnhandledContent<Resource<TermsByCommunitiesResponse>> {
                override fun onEventUnhandledContent(t: Resource<TermsByCommunitiesResponse>) {
                    if (t is Resource.Loading) {
                        LogInstrumentation.i(TAG, "Response is LOADING")
                        showProgressBar(binding.viewUnitRequestViewUnitProgressBar, true)

                    } else if (t is Resource.Success) {
                        LogInstrumentation.i(TAG, "Response is SUCCESS")

                        val response = t.response as TermsByCommunitiesResponse
                        model.termsAndCondition = response.body
                        if (!response.body.isNullOrBlank()) {
                            binding.termsAndCondTextView.isVisible = true
                            binding.termsContainer.isVisible = true
                            binding.agreeCheck.isVisible = true
                            binding.termsAndCondContentTextView.isGone = true
                            binding.termsWebView.isVisible = true
                            binding.termsWebView.loadDataWithBaseURL(null, response.body, "text/html", "UTF-8", null)
                        } else {
                            binding.termsAndCondTextView.isGone = true
                            binding.termsContainer.isGone = true
                            binding.agreeCheck.isGone = true
                        }

                        showProgressBar(binding.viewUnitRequestViewUnitProgressBar, false)

                    } else if (t is Resource.DataError) {
                        binding.termsAndCondContentTextView.text = getString(R.string.no_terms)


                        showProgressBar(binding.viewUnitRequestViewUnitProgressBar, false)

                        val message = t.response as ErrorManager
                        message.error?.let { msg ->
                            showSnack(msg)
                        }
                    } else if (t is Resource.Exception) {
                        binding.termsAndCondContentTextView.text = getString(R.string.no_terms)

                        showProgressBar(binding.viewUnitRequestViewUnitProgressBar, false)

                        val message = t.response as String
                        LogInstrumentation.i(TAG, "api is failed because of $message")
                        showSnack(message)

                    }
                }
            }))

        // A successful post opens the thanks screen with this request's id and type. Errors only
        // show a snackbar, and the form stays as it was.
        viewModel.postResponse.observe(viewLifecycleOwner, EventObserver(object :
            EventObserver.EventUnhandledContent<Resource<IdResponse>> {
            override fun onEventUnhandledContent(response: Resource<IdResponse>) {
                showProgressBar(binding.viewUnitRequestViewUnitProgressBar, false)
                when (response) {
                    is Resource.DataError -> {
                        val message = response.response as ErrorManager
                        showSnack(message.error.toString())
                    }
                    is Resource.Exception -> {
                        showSnack(response.response.toString())
                    }
                    is Resource.Loading -> {
                        showProgressBar(binding.viewUnitRequestViewUnitProgressBar, true)
                    }
                    is Resource.Success -> {
                        findNavController().navigate(
                            ViewUnitRequestFragmentDirections.actionViewUnitRequestFragmentToThanksSubmittingRequestFragment(
                                model.generatedId,
                                RequestType.VIEW_UNIT.typeName
                            )
                        )

                    }
                }
            }
        }))

        // Runs after the form's files are uploaded. The edit mode flag alone decides whether the
        // request is created or updated.
        viewModel.uploadDocs.observe(viewLifecycleOwner, EventObserver(object :
            EventObserver.EventUnhandledContent<Resource<ArrayList<UploadFileResponse>>> {
            override fun onEventUnhandledContent(response: Resource<ArrayList<UploadFileResponse>>) {
                showProgressBar(binding.viewUnitRequestViewUnitProgressBar, false)

                when (response) {
                    is Resource.DataError -> {
                        val message = response.response as ErrorManager
                        showSnack(message.error.toString())
                    }
                    is Resource.Exception -> {
                        showSnack(response.response.toString())
                    }
                    is Resource.Loading -> {
                        showProgressBar(binding.viewUnitRequestViewUnitProgressBar, true)
                    }
                    is Resource.Success -> {
                        if (isEditMode) {
                            viewModel.editRequest()
                        } else {
                            viewModel.postRequest()
                        }
                    }
                }
            }
        }))

        // The new files of an edited request are uploaded once the removed ones are deleted.
        viewModel.uploadNewDocs.observe(viewLifecycleOwner, EventObserver(object :
            EventObserver.EventUnhandledContent<Resource<ArrayList<UploadFileResponse>>> {
            // Uses the same progress and error handling as the other upload observers. Only
            // success continues the chain.
            override fun onEventUnhandledContent(response: Resource<ArrayList<UploadFileResponse>>) {
                showProgressBar(binding.viewUnitRequestViewUnitProgressBar, false)
                when (response) {
                    is Resource.DataError -> {
                        val message = response.response as ErrorManager
                        showSnack(message.error.toString())
                    }
                    is Resource.Exception -> {
                        showSnack(response.response.toString())
                    }
                    is Resource.Loading -> {
                        showProgressBar(binding.viewUnitRequestViewUnitProgressBar, true)
                    }
                    is Resource.Success -> {
                        // The removed files are deleted and the new ones uploaded: the edited
                        // request is saved now.
                        viewModel.editRequest()
                    }
                }
            }
        }))

        // The existing request's files are merged with the shared contact documents into the
        // response list, and the combined list is spread into the per-type adapters.
        viewModel.fetchDocuments.observe(viewLifecycleOwner, EventObserver(object :
            EventObserver.EventUnhandledContent<Resource<ArrayList<UploadFileResponse>>> {
            override fun onEventUnhandledContent(response: Resource<ArrayList<UploadFileResponse>>) {
                showProgressBar(binding.viewUnitRequestViewUnitProgressBar, false)
                when (response) {
                    is Resource.DataError -> {
                        val message = response.response as ErrorManager
                        showSnack(message.error.toString())
                    }
                    is Resource.Exception -> {
                        showSnack(response.response.toString())
                    }
                    is Resource.Loading -> {
                        showProgressBar(binding.viewUnitRequestViewUnitProgressBar, true)
                    }
                    is Resource.Success -> {
                        val list = response.response as ArrayList<UploadFileResponse>
                        for ((_, value) in DocumentsRequests.contactDocs) {

                            for (f: UploadFileResponse in value) {
                                list.add(f)
                            }
                        }
                        notifyFilesAdapter(list)
                    }
                }
            }
        }))


        // Server document definitions become DocType entries. Null type, label or sub type become
        // empty strings, and setDynamicFieldsVisibility then drops entries with an empty type or
        // label. The document title and PDF hint show only when at least one definition came back.
        viewModel.getRequestDocuments.observe(viewLifecycleOwner, EventObserver(object :
            EventObserver.EventUnhandledContent<Resource<ArrayList<RequestDocument>>> {
            override fun onEventUnhandledContent(t: Resource<ArrayList<RequestDocument>>) {
                showProgressBar(binding.viewUnitRequestViewUnitProgressBar, false)
                when (t) {

                    is Resource.Success -> {
                        val value = t.response

                        if (value.isNullOrEmpty()) {
                            binding.txtPersonalFileTitle.isGone = true
                            binding.onlyPdfImage.isGone = true
                        } else {
                            binding.txtPersonalFileTitle.isVisible = true
                            binding.onlyPdfImage.isVisible = true
                        }

                        val docTypes: ArrayList<DocType> = arrayListOf()
                        value.forEach { requestDocument ->
                            docTypes.add(
                                DocType(
                                    requestDocument.type ?: "",
                                    requestDocument.label ?: "",
                                    refType = requestDocument.refType,
                                    requestSubType = requestDocument.requestSubType ?: "",
                                    required = requestDocument.required
                                )
                            )
                        }
                        setDynamicFieldsVisibility(docTypes)
                    }
                    is Resource.Loading -> {
                        showProgressBar(binding.viewUnitRequestViewUnitProgressBar, true)
                    }
                    is Resource.DataError -> {
                        // Errors here show a toast, not the retry message used for delete and
                        // edit.
                        val message = t.response as ErrorManager
                        showToast(message.error ?: "Null Message")
                    }
                    is Resource.Exception -> {
                        val message = t.response.toString()
                        showToast(message)
                    }
                }
            }
        }))

        // A deleted request shows a confirmation and leaves this screen. Errors go through
        // showRetryMessage.
        viewModel.deleteRequest.observe(viewLifecycleOwner, EventObserver(object :
            EventObserver.EventUnhandledContent<Resource<DeleteRequestResponse>> {
            override fun onEventUnhandledContent(t: Resource<DeleteRequestResponse>) {
                when (t) {

                    is Resource.Success -> {
                        showProgressBar(binding.viewUnitRequestViewUnitProgressBar, false)

                        showSnack(getString(R.string.request_deleted))
                        findNavController().popBackStack()
                    }
                    is Resource.Loading -> {
                        showProgressBar(binding.viewUnitRequestViewUnitProgressBar, true)
                    }
                    is Resource.DataError -> {
                        val message = t.response as ErrorManager
                        showRetryMessage(message.error)
                    }
                    is Resource.Exception -> {
                        val message = t.response.toString()
                        showRetryMessage(message)
                    }
                }
            }
        }))

        // Works through viewModel.deleteDocsList one file at a time. Each success drops the head
        // and deletes the next; once the list is empty, new files are uploaded. For example, with
        // [a, b], success for a starts b, and success for b calls uploadNewDocs. The first
        // deletion is started outside this observer.
        viewModel.deleteDocResponse.observe(viewLifecycleOwner, EventObserver(object :
            EventObserver.EventUnhandledContent<Resource<ArrayList<UploadFileResponse>>> {
            override fun onEventUnhandledContent(d: Resource<ArrayList<UploadFileResponse>>) {
                showProgressBar(binding.viewUnitRequestViewUnitProgressBar, false)

                when (d) {
                    is Resource.DataError -> {
                        val message = d.response as ErrorManager
                        showSnack(message.error.toString())
                    }
                    is Resource.Exception -> {
                        showSnack(d.response.toString())
                    }
                    is Resource.Loading -> {
                        showProgressBar(binding.viewUnitRequestViewUnitProgressBar, true)
                    }
                    is Resource.Success -> {
                        // Guarded removal, so a success that arrives with an empty list still
                        // moves on to uploadNewDocs.
                        if (viewModel.deleteDocsList.isNotEmpty()) {
                            viewModel.deleteDocsList.removeAt(0)
                        }
                        if (viewModel.deleteDocsList.isEmpty()) {
                            viewModel.uploadNewDocs()
                        } else {
                            viewModel.deleteDocs(viewModel.deleteDocsList.first())
                        }
                    }
                }
            }
        }))

        // Last step of the edit chain. Success opens the same thanks screen as a new submission.
        viewModel.editRequest.observe(viewLifecycleOwner, EventObserver(object :
            EventObserver.EventUnhandledContent<Resource<RequestResponse>> {
            override fun onEventUnhandledContent(t: Resource<RequestResponse>) {
                showProgressBar(binding.viewUnitRequestViewUnitProgressBar, false)

                when (t) {

                    is Resource.Success -> {
                        val action =
                            ViewUnitRequestFragmentDirections.actionViewUnitRequestFragmentToThanksSubmittingRequestFragment(
                                model.generatedId,
                                RequestType.VIEW_UNIT.typeName
                            )
                        findNavController().navigate(action)
                    }
                    is Resource.Loading -> {
                        showProgressBar(binding.viewUnitRequestViewUnitProgressBar, true)
                    }
                    is Resource.DataError -> {
                        val message = t.response as ErrorManager
                        showRetryMessage(message.error)
                    }
                    is Resource.Exception -> {
                        val message = t.response.toString()
                        showRetryMessage(message)
                    }
                }
            }
        }))


    }

    /**
     * Rebuilds the type lists and map from scratch for each document response. Files already held
     * in model.unknownFiles for a type are kept, and only missing or empty entries get a fresh
     * list.
     */
    private fun setDynamicFieldsVisibility(value: List<DocType>) {

        LogInstrumentation.d(TAG, "setFieldsVisibility: ${value}")


        unknownFilesTypesHashMap.clear()
        unknownFilesTypes.clear()
        unknownFilesNames.clear()
        value.forEach { type ->
            if (type.type.isNotEmpty() && type.label.isNotEmpty()) {
                unknownFilesTypes.add(type.type)
                unknownFilesNames.add(type.label)
                unknownFilesTypesHashMap[type.type] = type

                if (model.unknownFiles[type.type].isNullOrEmpty()) {
                    model.unknownFiles[type.type] = arrayListOf()
                }

                if (!unknownFilesTypesHashMap.keys.contains(type.type)) {
                    unknownFilesTypesHashMap[type.type] = DocType(type.type, type.label)
                }
            }
        }

        // Row adapters and contact files depend on the collections just rebuilt, so this must run
        // after the loop.
        setRequiredDocuments()
    }

    /**
     * Makes sure every current type has a FileAdapter, reusing existing ones so their file lists
     * survive. It then refreshes the row list from the map's entries.
     */
    private fun setRequiredDocuments() {
        if (dynamicDocsAdapter.isEmpty()) {
            dynamicDocsAdapter.clear()
            unknownFilesTypes.forEach { name ->
                dynamicDocsAdapter[name] = FileAdapter()
            }
        } else {
            unknownFilesTypes.forEach { name ->
                if (!dynamicDocsAdapter.containsKey(name)) {
                    dynamicDocsAdapter[name] = FileAdapter()
                }
            }
        }

        unknownFilesAdapter.setDynamicDocsAdapter(dynamicDocsAdapter)
        unknownFilesAdapter.submitList(unknownFilesTypesHashMap.entries.toList())
        unknownFilesAdapter.notifyDataSetChanged()


        // get all contacts
        val contactDocs = unknownFilesTypesHashMap.entries.filter { entry ->
            entry.value.refType == DocumentsRefTypes.CONTACT.refType
        }

        // any empty contact document causes contact files to be loaded
        var shouldCallContactDocs = false
        // Contact files are loaded only for a new request (blank generatedId) that has at least
        // one contact-type entry with an empty list. An existing request gets contact files merged
        // in by the fetchDocuments observer instead.
        for (t in contactDocs) {
            shouldCallContactDocs = shouldCallContactDocs ||
                model.unknownFiles.containsKey(t.key) && (model.unknownFiles[t.key] == null || model.unknownFiles[t.key]?.isEmpty() == true) && model.generatedId.isBlank()
        }

        if (shouldCallContactDocs) {
            loadContactDocs()

        }
    }

    /**
     * Turns server file records into FileModels marked as uploaded, with the server id as uuid and
     * empty strings for a missing url or name. Files are appended to their type's list. Records
     * with no type are skipped.
     */
    private fun notifyFilesAdapter(value: ArrayList<UploadFileResponse>) {

        value.forEach { file ->
            val fileModel = FileModel(
                path = file.url ?: "",
                name = file.name ?: ""
            ).apply {
                this.uuid = file.id ?: ""
                this.uploaded = true
            }
            val type = file.type
            if (type != null) {
                if (model.unknownFiles[type].isNullOrEmpty()) {
                    model.unknownFiles[type] = arrayListOf()
                }
                model.unknownFiles[type]?.add(fileModel)
                Log.d(TAG, "SMS onEventUnhandledContent: ${unknownFilesTypesHashMap.keys}")

                // A type can arrive before its row exists, so its adapter is created here and
                // later reused by setRequiredDocuments.
                if (!dynamicDocsAdapter.containsKey(type)) {
                    dynamicDocsAdapter[type] = FileAdapter()
                }
                dynamicDocsAdapter[type]?.submitList(model.unknownFiles[type])
                dynamicDocsAdapter[type]?.notifyDataSetChanged()

            }

        }
        unknownFilesAdapter.setDynamicDocsAdapter(dynamicDocsAdapter)
        unknownFilesAdapter.submitList(unknownFilesTypesHashMap.entries.toList())
        unknownFilesAdapter.notifyDataSetChanged()

        // For existing requests, upload and delete controls follow edit mode, which keeps them
        // hidden until editing starts.
        if (model.generatedId.isNotBlank()) {
            unknownFilesAdapter.showUploadButton(isEditMode)
            dynamicDocsAdapter.values.forEach { adapter ->
                adapter.showDeleteButtons(isEditMode)
            }
        }
    }


    /**
     * Gives each fixed field its title, hint and required marker (" *" suffix), then shapes the
     * date, text, email and attachment fields through their procedure classes.
     */
    private fun setViews() {
        binding.propertyGroupSpinner.myTitle = getString(R.string.property) + " *"
        binding.propertyGroupSpinner.myHint = getString(R.string.select_community) + " *"
        binding.propertyGroupSpinner.myRequired = true

        binding.unitSpinner.myTitle = getString(R.string.unit_no) + " *"
        binding.unitSpinner.myHint = getString(R.string.select_unit) + " *"
        binding.unitSpinner.myRequired = true

        DateProceduresWithConditionOverFlowTitle(
            binding.viewUnitDate,
            getString(R.string.view_unit_date),
            true,
            getString(R.string.view_unit_date),
            false,
            activity = requireActivity()
        ).shape()

        ShortTextEditTextOverFlowTitleProcedures(
            binding.viewUnitBookerName,
            getString(R.string.booker_s_name),
            true,
            null,
            title = getString(R.string.booker_s_name)
        ).shape()

        ShortTextEditTextOverFlowTitleProcedures(
            binding.viewUnitBookerCompanyName,
            getString(R.string.booker_company_name),
            true,
            null,
            title = getString(R.string.booker_company_name)
        ).shape()

        EmailEditTextOverFlowTitleProcedures(
            binding.viewUnitBookerEmailAddress,
            getString(R.string.booker_email_address),
            true,
            null,
            title = getString(R.string.booker_email_address)
        ).shape()

        AttachOverFlowTitleProcedures(
            binding.viewUnitPassportAttachment,
            getString(R.string.passport_copy),
            true,
            getString(R.string.passport_copy)
        ).shape()

        // Validation and posting start in the view model. Results come back through the validation
        // and upload observers.
        binding.submit.setOnSingleCLick {
            viewModel.onSubmitClicked()
        }

        // btnEdit was found in onAttach. The edit button asks for confirmation before saving.
        btnEdit.setOnSingleCLick {
            showSaveChangesDialog()
        }

    }

    /**
     * Builds a dialog the user cannot cancel with back or an outside tap. Save starts
     * viewModel.onEdit; Discard only closes it. The local binding hides the fragment's binding
     * inside this method.
     */
    private fun showSaveChangesDialog() {
        val builder = AlertDialog.Builder(requireActivity())

        val binding =
            DataBindingUtil.inflate<DialogSaveChangesBinding>(
                LayoutInflater.from(requireActivity()),
                R.layout.dialog_save_changes,
                null,
                false
            )
        builder.setView(binding.root)

        val dialog: AlertDialog = builder.create()
        dialog.setCancelable(false)
        val window = dialog.window
        if (window != null) {
            // A transparent window background lets the inflated layout's own shape be the visible
            // dialog.
            window.setBackgroundDrawableResource(android.R.color.transparent)
        }

        binding.btnSave.setOnClickListener {
            viewModel.onEdit()
            dialog.dismiss()
        }

        binding.btnDiscard.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Runs before the view exists, so arguments go straight into the model and fetches start
     * early. A passed request fills the model, its community's document types, its fetched files
     * and its terms.
     */
    override fun onAttach(context: Context) {
        // getString with a default returns the default when the key is absent, so these
        // assignments are skipped only when there are no arguments at all.
        val arg = arguments?.getString("COMMUNITY_ID", "")
        if (arg != null) {
            model.propertyGroupId = arg
        }
        val arg2 = arguments?.getString("UNIT_ID", "")
        if (arg2 != null) {
            model.unitId = arg2
        }
        val req = arguments?.getParcelable<SerializableRequestResponse?>("item")
        if (req != null) {

            // An approved request opened from a notification starts the consolidated download
            // right away.
            if (req.status == RequestStatus.APPROVAL.status) {
                if (arguments?.getBoolean("IS_NOTIFICATION") == true) {
                    req.id?.let { downloadConsolidate(it) }

                }
            }

            // The model is filled before setItem and fetchDocs, so the view model works with this
            // request's values and id.
            model.setFromSerializable(req)
            viewModel.getRequestDocuments(
                req.community ?: "",
                RequestType.VIEW_UNIT.typeName
            )
            model.generatedId = req.id.toString()
            viewModel.setItem(model)
            viewModel.fetchDocs(req.id.toString())
            viewModel.getTermByCommunity()
        }

        //Find edit button after it is attached to HomeActivity
        btnEdit = requireActivity().findViewById<Button>(R.id.edit_profile_button)

        super.onAttach(context)
    }

    /**
     * Runs only after setHasOptionsMenu(true), which onCreateView calls for Rejected or NEW
     * requests. When the menu is rebuilt during edit mode, its items are hidden again.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.editable_request_actions, menu)
        this.menu = menu

        if (isEditMode) {
            showSaveInsteadEditIcons()
        }

        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * Hides both menu actions and shows the activity's edit button. It relies on menu and btnEdit
     * already being set.
     */
    private fun showSaveInsteadEditIcons() {
        menu.findItem(R.id.request_actions_menu_item_save).isVisible = false
        menu.findItem(R.id.request_actions_menu_item_delete).isVisible = false

        btnEdit.isVisible = true
    }

    /**
     * Delete asks for confirmation for the whole request. The save item switches into edit mode,
     * removes the overlay and, for an existing request, shows upload and delete controls on the
     * document rows.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.request_actions_menu_item_delete -> {
                showDeleteConfirmationDialog("REQUEST")
            }
            R.id.request_actions_menu_item_save -> {
                isEditMode = true
                showSaveInsteadEditIcons()

                //Show content by hiding the disabling layout
                binding.disableLayout.isGone = true

                if (model.generatedId.isNotBlank()) {
                    unknownFilesAdapter.showUploadButton(isEditMode)
                    dynamicDocsAdapter.values.forEach { adapter ->
                        adapter.showDeleteButtons(isEditMode)
                    }
                }
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * removeType "REQUEST" deletes the request. "FILE" with both file and fileModel queues the
     * file for deletion on the server and removes it from the form at once. Any other combination
     * only closes the dialog.
     */
    private fun showDeleteConfirmationDialog(
        removeType: String,
        file: Map.Entry<String, DocType>? = null,
        fileModel: FileModel? = null
    ) {
        val builder = AlertDialog.Builder(requireActivity())

        val binding = DataBindingUtil.inflate<DialogDeleteConfirmationBinding>(
            LayoutInflater.from(requireActivity()),
            R.layout.dialog_delete_confirmation,
            null,
            false
        )


        builder.setView(binding.root)

        val dialog: AlertDialog = builder.create()
        dialog.setCancelable(false)
        val window = dialog.window
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent)
        }

        if (removeType == "FILE") {
            binding.txtTitle.text = getString(R.string.delete_document)
            binding.txtBody.text = getString(R.string.are_you_sure_you_want_to_delete_the_document)
        }

        binding.btnDelete.setOnClickListener {
            if (removeType == "REQUEST") {
                viewModel.onDelete()
            } else if (file != null && fileModel != null) {
                // The queued file is deleted on the server later by the deleteDocResponse chain,
                // and only when the changes are saved.
                viewModel.deleteDocsList.add(fileModel)
                deleteFileDocument(file, fileModel)
            }
            dialog.dismiss()
        }

        binding.btnCancel.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()
    }

    /**
     * Callback from FileAdapter. While the request is editable, an uploaded file is queued for
     * deletion, and its list entry is left in place.
     */
    override fun onCardClicked(item: FileModel) {
        if (isEnabled) {
            if (item.uploaded)
                viewModel.deleteDocsList.add(item)
        }
    }

    /**
     * Opens the upload screen for the tapped row, passing its type, label and ref type. Label and
     * ref type may be null in that list. Storage permission is requested first when it is missing.
     */
    override fun onItemUnknownClicked(item: Int) {
        if (hasNoPermission()) {
            requestPermissions()
        } else {
            unknownType = unknownFilesTypes[item]
            val bundle = Bundle()
            bundle.putStringArrayList(
                "unknown_type",
                arrayListOf(
                    unknownFilesTypes[item],
                    unknownFilesTypesHashMap[unknownFilesTypes[item]]?.label,
                    unknownFilesTypesHashMap[unknownFilesTypes[item]]?.refType
                )
            )
            findNavController().navigate(R.id.docuementUploadFragment, bundle)
        }
    }

    /**
     * Files already on the server need confirmation and a queued deletion. Files picked in this
     * session only exist locally, so they are removed straight away.
     */
    override fun onCardUnknownClicked(
        entry: Map.Entry<String, DocType>,
        item: FileModel
    ) {
        if (!isEnabled) return

        if (item.uploaded)
            showDeleteConfirmationDialog("FILE", entry, item)
        else deleteFileDocument(entry, item)
    }

    private fun deleteFileDocument(
        file: Map.Entry<String, DocType>,
        fileModel: FileModel
    ) {

        // Removal relies on FileModel equality. A file not present in its type's list leaves the
        // model and adapters unchanged.
        if ((model.unknownFiles[file.key] as ArrayList<FileModel>?)?.contains(
                fileModel
            ) == true
        ) {
            (model.unknownFiles[file.key] as ArrayList<FileModel>?)?.remove(
                fileModel
            )

            unknownFilesAdapter.getAttachmentByType(file.key)
            val filesAdapter = unknownFilesAdapter.getFilesAdapterByType(file.key)

            // The row's adapter receives the shortened list and is fully refreshed, so the removed
            // card disappears.
            if (filesAdapter != null) {
                filesAdapter.submitList(this.model.unknownFiles[file.key])
                filesAdapter.notifyDataSetChanged()

                if (filesAdapter.currentList.isNullOrEmpty()) {

                }
            }
        }
    }
}
