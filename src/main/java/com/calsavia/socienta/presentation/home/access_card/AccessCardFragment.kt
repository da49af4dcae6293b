/*
 * Shows the form for an access card request, used both to create a new request and to view, edit
 * or delete an existing one passed in the "item" argument. When that argument is present, onAttach
 * loads the request into accessCardModel and asks the view model for terms, document types and
 * attachments. onCreateView builds the binding once, restores the form from the model and
 * registers observers on the view model's event streams. Picker screens hand back community,
 * building, unit and uploaded-file results through the back stack entry's saved state, which
 * checkFieldsSelection copies into the model. Document slots come from the request-document list
 * filtered by tenant or landlord contact type, with one inner FileAdapter per type, and deletes,
 * uploads and the final post or edit run as a chain of observer callbacks.
 */
package com.calsavia.socienta.presentation.home.access_card

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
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
import com.calsavia.socienta.databinding.FragmentAccessCardBinding
import com.calsavia.socienta.databinding.SerialNumAccessCardLayoutBinding
import com.calsavia.socienta.dubai_south.R
import com.calsavia.socienta.model.AccessCardModel
import com.calsavia.socienta.model.ContactTypes
import com.calsavia.socienta.model.DocType
import com.calsavia.socienta.model.EventObserver
import com.calsavia.socienta.model.RequestStatus
import com.calsavia.socienta.model.RequestType
import com.calsavia.socienta.model.SerializableRequestResponse
import com.calsavia.socienta.model.documents.DocTemplate
import com.calsavia.socienta.model.documents.DocumentsRefTypes
import com.calsavia.socienta.model.documents.RequestDocument
import com.calsavia.socienta.model.field_initializer.edit_text_procedures.email_procedures.EmailEditTextOverFlowTitleProcedures
import com.calsavia.socienta.model.field_initializer.edit_text_procedures.phone_procedures.PhoneEditTextOverFlowTitleProcedures
import com.calsavia.socienta.model.field_initializer.edit_text_procedures.short_text_procedures.ShortTextEditTextOverFlowTitleProcedures
import com.calsavia.socienta.presentation.home.HomeActivity
import com.calsavia.socienta.presentation.home.move_in.UnknownFilesAdapter
import com.calsavia.socienta.utils.FileAdapter
import com.calsavia.socienta.utils.FileModel
import com.calsavia.socienta.utils.PreferenceManager
import com.calsavia.socienta.model.fragment.fragments_with_loading.RetryFragment
import dagger.hilt.android.AndroidEntryPoint
import java.util.Objects
import java.util.UUID
import javax.inject.Inject

/**
 * Implements both adapter listener interfaces so taps on the outer document-slot list and on
 * individual files inside a slot all arrive at the override callbacks near the end of the class.
 */
@AndroidEntryPoint(RetryFragment::class)
class AccessCardFragment : Hilt_AccessCardFragment(), FileAdapter.ItemListener,
    UnknownFilesAdapter.ItemListener {
    private val viewModel: AccessCardViewModel by viewModels()
    /**
     * Mutable state of the whole form. It is given to the view model through setModel and passed
     * to onSubmit, onEdit and onDelete, while radio listeners and picker results write into it
     * directly.
     */
    private var accessCardModel = AccessCardModel()
    private lateinit var binding: FragmentAccessCardBinding
    private val TAG = "AccessCardFragment"
    /**
     * Document slots currently shown, keyed by document type in insertion order. The outer adapter
     * lists these entries, and validation reads the required flag and label from here.
     */
    private val unknownFilesTypesHashMap = LinkedHashMap<String, DocType>()
    /**
     * Document types in the same order as the map's entries. An adapter position received in
     * onItemUnknownClicked indexes into this list, which works while the types are distinct.
     */
    private val unknownFilesTypes = ArrayList<String>()
    /**
     * Labels collected in the same loop and order as unknownFilesTypes.
     */
    private val unknownFilesNames = ArrayList<String>()
    /**
     * One inner FileAdapter per document type. Existing adapters are kept when the slots are
     * rebuilt, so a type's file list keeps its adapter across contact-type switches.
     */
    private val dynamicDocsAdapter = hashMapOf<String, FileAdapter>()
    /**
     * Type of the slot most recently tapped for upload.
     */
    private var unknownType = ""

    /**
     * Outer list of document slots. Each row hosts the inner FileAdapter that dynamicDocsAdapter
     * holds for that row's type.
     */
    @Inject
    lateinit var unknownFilesAdapter: UnknownFilesAdapter
    /**
     * One binding per visible serial-number row, kept in the same order as
     * accessCardModel.serialNums so that the two lists can be indexed together.
     */
    private val accessCardsListViews = ArrayList<SerialNumAccessCardLayoutBinding>()

    /**
     * Set once the user enters edit mode from the options menu. It changes back-press handling,
     * makes an upload success edit rather than post, and controls upload and delete button
     * visibility.
     */
    private var isEditMode: Boolean = false
    /**
     * Cleared for existing requests whose status is neither Rejected nor NEW. While it is false,
     * the community and unit pickers and file taps are ignored.
     */
    private var isEnabled: Boolean = true

    private lateinit var menu: Menu
    private lateinit var btnEdit: Button

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding survives view destruction while the fragment stays on the back stack. When
        // the user returns from a picker, the same view tree, model and serial rows are reused
        // rather than rebuilt.
        if (!::binding.isInitialized) {
            binding = DataBindingUtil.inflate(
                inflater, R.layout.fragment_access_card, container, false
            )
            setFilesAdapter()
            binding.viewModel = viewModel
            // The model is handed to the view model before the serial rows are built, so both work
            // on the same instance from the first frame.
            viewModel.setModel(accessCardModel)
            // A copy of the model's serial numbers is passed because fillSerialNums clears and
            // refills the model list itself.
            fillSerialNums(
                requireContext(),
                container,
                binding.accessCardsList,
                accessCardModel.serialNums.toMutableList()
            )
        }

        // These run on every onCreateView, not just the first. Their observers are bound to
        // viewLifecycleOwner and must be re-registered for each new view lifecycle.
        setViews()
        setObservers()
        checkFieldsSelection()
        // Everything in this block applies only when an existing request was passed in. A new
        // request skips it and keeps the defaults set in setViews.
        arguments?.let {
            (it.getParcelable("item") as SerializableRequestResponse?)?.let { item ->
                binding.agreeCheck.isEnabled = false
                binding.btnShowRequestComments.visibility = View.VISIBLE
                // The comments button switches to the unread icon only when unReadCount is true;
                // null or false keeps the default image.
                item.unReadCount?.let { unread ->
                    if (unread) {
                        binding.btnShowRequestComments.setImageResource(R.drawable.unread_white_comment_icon)
                    }
                }
                binding.btnShowRequestComments.setOnClickListener {
                    findNavController().navigate(
                        AccessCardFragmentDirections.actionAccessCardFragmentToCommentsFragment(
                            accessCardModel.generatedId, item
                        )
                    )
                }
                // The created-by line is hidden when cm is null or empty.
                if (accessCardModel.cm.isNullOrEmpty()) {
                    binding.txtCreatedBy.visibility = View.GONE
                } else {
                    binding.txtCreatedBy.visibility = View.VISIBLE
                }

                // Existing requests are never submitted through this button; they are saved
                // through onEdit from the activity's save icon or the save-changes dialog.
                binding.landlordUploadDocsFormSubmitButton.visibility = View.GONE
                // The overlay keeps the form read-only until edit mode is entered.
                // onOptionsItemSelected hides it again when the user switches to editing.
                if (!isEditMode) {
                    binding.lytDisable.visibility = View.VISIBLE
                }
                // For approved requests a download button appears that passes the request id to
                // downloadConsolidate; a null id makes the tap do nothing.
                if (item.status == RequestStatus.APPROVAL.status) {
                    binding.btnDownloadApprovalRequestFile.visibility = View.VISIBLE
                    binding.btnDownloadApprovalRequestFile.setOnClickListener {
                        item.id?.let { it1 -> downloadConsolidate(it1) }
                    }
                } else {
                    binding.btnDownloadApprovalRequestFile.visibility = View.GONE
                }
                // For an existing request the agree flag is forced to true, and the checkbox was
                // disabled above.
                accessCardModel.setAgree(true)
                // setViews has already attached the radio-group listeners, so checking a button
                // here also runs its listener. That rewrites contactType and refilters the
                // document slots from the cached request documents.
                if (accessCardModel.contactType == ContactTypes.TENANT.contactType)
                    binding.tenantRadioButton.isChecked = true
                else binding.homeRadioButton.isChecked = true

                // The reason is stored as the localized label text. The match succeeds only when
                // it equals the current resource string; any other value leaves no reason button
                // checked.
                when (accessCardModel.reason) {
                    getString(R.string.damaged) -> {
                        binding.damaged.isChecked = true
                    }

                    getString(R.string.lost) -> {
                        binding.lost.isChecked = true
                    }

                    // An initial request has no existing cards, so the serial-number list is
                    // hidden.
                    getString(R.string.initial_request) -> {
                        binding.accessCardsList.visibility = View.GONE
                        binding.initRequest.isChecked = true
                    }
                }
                // The card-type choice is shown only when the community settings enable master
                // access cards. With no community or no settings, the layout keeps its current
                // visibility.
                accessCardModel.communityM?.let { comm ->
                    comm.settings?.let { setting ->
                        binding.cardTypeLayout.visibility =
                            if (setting.enableMasterAccessCards == true) View.VISIBLE else View.GONE
                    }
                }

                // cardType true means master card and false means access card only, matching the
                // listener in setViews.
                binding.masterCard.isChecked = accessCardModel.cardType
                binding.accessCardOnly.isChecked = !accessCardModel.cardType
                // Only Rejected or NEW requests can still be changed. They get the options menu
                // (edit and delete), and the activity's save icon sends the model straight to
                // onEdit.
                if (item.status == RequestStatus.Rejected.status || item.status == RequestStatus.NEW.status) {
                    isEnabled = true
                    setHasOptionsMenu(true)
                    requireActivity().let { act ->
                        (act as HomeActivity).binding.saveIcon.setOnClickListener {
                            viewModel.onEdit(accessCardModel)
                        }
                    }
                } else {
                    // Any other status locks the request: the field is cleared so pickers and file
                    // taps are ignored, and the inputs are disabled.
                    isEnabled = false
                    disableActions(false)
                }
            }
        }

        // The data-binding item is set after the restoration above so the layout binds the fully
        // restored model.
        binding.item = accessCardModel
        // The callback is enabled from the start and tied to viewLifecycleOwner. It replaces the
        // default back behavior while this view lives and is added again on each onCreateView.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object :
            OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // While editing, a back press asks whether to discard changes instead of leaving.
                if (isEditMode) {
                    showDiscardChangesDialog()
                } else {
                    // Outside edit mode the back press moves up the navigation graph.
                    val controller = findNavController()
                    if (!Objects.nonNull(controller)) {
                        controller.navigateUp()
                    } else
                        NavigationController.navigateUp(controller)
                }
            }
        })
        return binding.root
    }

    /**
     * Enables or disables the editable inputs together, including every serial-number row present
     * in accessCardsListViews at call time. The parameter shadows the isEnabled field, so the
     * field is left as the caller set it. The community and unit pickers are not touched here;
     * onFieldSelected checks the field instead.
     */
    fun disableActions(isEnabled: Boolean) {
        binding.phoneNumEditTextLayout.templateEditText.isEnabled = isEnabled
        binding.additionalCommentEditTextLayout.templateEditText.isEnabled = isEnabled
        binding.tenantRadioButton.isEnabled = isEnabled
        binding.homeRadioButton.isEnabled = isEnabled

        binding.initRequest.isEnabled = isEnabled
        binding.lost.isEnabled = isEnabled
        binding.damaged.isEnabled = isEnabled

        binding.agreeCheck.isEnabled = isEnabled

        // Both the text and the plus/minus icon of every row are switched, so a locked request
        // cannot add or remove serial numbers.
        accessCardsListViews.forEach {
            it.serialNumEditTextLayout.templateEditText.isEnabled = isEnabled
            it.plusMinuesIcon.isEnabled = isEnabled
        }
    }

    /**
     * Pre-fills contact documents for types that have no files yet. For example, if contactDocs
     * holds documents of types A and B and the model already has a file under A, only the B
     * documents are collected and passed to notifyFilesAdapter.
     */
    private fun loadContactDocs() {
        val documentsList = ArrayList<UploadFileResponse>()
        DocumentsRequests.contactDocs.forEach {
            it.value.forEach { doc ->
                if (doc.type?.let { type -> accessCardModel.unknownFiles[type] }.isNullOrEmpty())
                    documentsList.add(doc)
            }
        }
        // With nothing to add, the adapters are left untouched.
        if (documentsList.isNotEmpty())
            notifyFilesAdapter(documentsList)
    }

    /**
     * Lays out the document slots in rows that wrap, aligned to the start, so slots of varying
     * width flow across lines.
     */
    private fun setFilesAdapter() {
        val layoutManager = FlexboxLayoutManager(requireActivity())
        layoutManager.flexWrap = FlexWrap.WRAP
        layoutManager.flexDirection = FlexDirection.ROW
        layoutManager.alignItems = AlignItems.FLEX_START

        binding.recyclerDynamicPersonalFiles.layoutManager = layoutManager
        binding.recyclerDynamicPersonalFiles.adapter = unknownFilesAdapter
        // The adapter gets this fragment both as its owning fragment and as its item listener, so
        // slot taps and file taps reach onItemUnknownClicked and onCardUnknownClicked.
        unknownFilesAdapter.listenerFragment = this
        unknownFilesAdapter.setListener(this)
    }

    /**
     * Shows one validation result from the view model. Every result except REMOVE_ERRORS first
     * shows a general "some fields required" snackbar, then marks the specific field.
     */
    private fun validateFields(validation: AccessCardValidation) {
        if (validation != AccessCardValidation.REMOVE_ERRORS)
            showSnack(getString(R.string.some_fields_required))
        when (validation) {
            // Only rows whose serial text is empty get the error, so filled rows stay unmarked.
            AccessCardValidation.SERIAL_NUM_REQUIRED -> {
                accessCardsListViews.forEach {
                    if (it.serialNumEditTextLayout.templateEditText.text.toString().isEmpty())
                        it.serialNumEditTextLayout.templateEditText.error =
                            getString(R.string.this_field_is_required)
                }
            }

            AccessCardValidation.COMMUNITY_REQUIRED -> {
                binding.selectUnitCommunityNameSpinner.templateEditText.error =
                    getString(R.string.this_field_is_required)
            }

            AccessCardValidation.ADDITIONAL_COMMENT_REQUIRED -> {
                binding.additionalCommentEditTextLayout.templateEditText.error =
                    getString(R.string.this_field_is_required)
            }

            AccessCardValidation.PHONE_NUM_REQUIRED -> {
                binding.phoneNumEditTextLayout.templateEditText.error =
                    getString(R.string.this_field_is_required)
            }

            AccessCardValidation.UNIT_NUM_REQUIRED -> {
                binding.unitNumEditTextLayout.templateEditText.error =
                    getString(R.string.this_field_is_required)
            }

            // This snackbar follows the general one shown above, so the terms message is the one
            // left on screen.
            AccessCardValidation.AGREE_REQUIRED -> {
                showSnack(getString(R.string.agree_with_the_terms_and_conditions))
            }

            // Walks every type with a file list in the model. setDynamicFieldsVisibility gives
            // each shown slot a list, so each shown slot is checked.
            AccessCardValidation.UNKNOWN_DOC_REQUIRED -> {
                accessCardModel.unknownFiles.forEach {
                    LogInstrumentation.d(TAG, "filterValidation: ${it.key}")
                    val docType = unknownFilesTypesHashMap[it.key]
                    // A slot is flagged only when its DocType is marked required and its list is
                    // empty. Types missing from unknownFilesTypesHashMap give a null docType and
                    // are skipped.
                    if (docType?.required == true && it.value.isEmpty()) {
                        showSnack("${docType.label} ${getString(R.string.document_is_required)}")
                        // Mark the missing required document section
                        val attachment = unknownFilesAdapter.getAttachmentByType(it.key)
                        attachment?.let {
                            attachment.cardParent.strokeColor =
                                ContextCompat.getColor(requireContext(), R.color.my_red_2)
                        }
                        attachment?.let {
                            attachment.txtFieldRequired.visibility = View.VISIBLE
                        }
                    }

                }
            }

            // Clears the text-field errors only. Red slot borders set for missing documents stay
            // until a file is added through the "file_model" result.
            AccessCardValidation.REMOVE_ERRORS -> {
                binding.selectUnitCommunityNameSpinner.templateEditText.error = null
                binding.additionalCommentEditTextLayout.templateEditText.error = null
                binding.phoneNumEditTextLayout.templateEditText.error = null
                binding.unitNumEditTextLayout.templateEditText.error = null
                accessCardsListViews.forEach { it.serialNumEditTextLayout.templateEditText.error = null }
            }
        }
    }

    /**
     * Configures the static fields and radio listeners. It runs on every onCreateView, so
     * listeners are attached again to the reused binding each time.
     */
    private fun setViews() {
        // Only a new request (no generatedId) tries to pre-fill the property and unit.
        if (accessCardModel.generatedId.isEmpty())
            autoSelectUnit()
        binding.selectUnitCommunityNameSpinner.setMyTitle(getString(R.string.property))
        binding.selectUnitCommunityNameSpinner.setMyHint(getString(R.string.property) + "*")
        binding.selectUnitCommunityNameSpinner.setMyRequired(true)

        binding.unitNumEditTextLayout.setMyTitle(getString(R.string.unit_no))
        binding.unitNumEditTextLayout.setMyHint("${getString(R.string.unit_no)}*")
        binding.unitNumEditTextLayout.setMyRequired(true)
        // The unit number field accepts digits only.
        binding.unitNumEditTextLayout.templateEditText.inputType = InputType.TYPE_CLASS_NUMBER

        ShortTextEditTextOverFlowTitleProcedures(
            binding.requesterNameEditTextLayout,
            getString(R.string.requester_name),
            true,
            null,
            getString(R.string.requester_name)
        )
            .shape()

        // The requester name is first and last name from preferences joined by a space. Missing
        // values give empty parts, e.g. only a first name yields that name followed by a trailing
        // space.
        binding.requesterNameEditTextLayout.setMyInputValue("${PreferenceManager.instance.getString("FIRST_NAME", "")} ${PreferenceManager.instance.getString("LAST_NAME", "")}")
        // Requester name and email come from the logged-in profile and are shown read-only.
        binding.requesterNameEditTextLayout.templateEditText.isEnabled = false
        binding.requesterNameEditTextLayout.templateEditText.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(), R.color.my_light_gray_1
            )
        )

        PhoneEditTextOverFlowTitleProcedures(
            binding.phoneNumEditTextLayout,
            getString(R.string.phone_no),
            true,
            title = getString(R.string.phone_no)
        )
            .shape()

        val email =
            PreferenceManager.instance.getString("EMAIL", "")
        EmailEditTextOverFlowTitleProcedures(
            binding.emailIdEditTextLayout,
            getString(R.string.email_id),
            true,
            null,
            getString(R.string.email_id)
        )
            .shape()
        binding.emailIdEditTextLayout.setMyInputValue(email)
        binding.emailIdEditTextLayout.templateEditText.isEnabled = false


        ShortTextEditTextOverFlowTitleProcedures(binding.additionalCommentEditTextLayout,
            getString(R.string.enter_additional_comment),
            false,
            null,
            getString(R.string.additional_comments_remarks)
        )
            .shape()

        // Damaged and lost reveal the serial-number list. Any other checked id, including initial
        // request, hides it and stores the initial-request label as the reason.
        binding.radioGroup.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.damaged -> {
                    binding.accessCardsList.visibility = View.VISIBLE
                    accessCardModel.reason = getString(R.string.damaged)
                }

                R.id.lost -> {
                    binding.accessCardsList.visibility = View.VISIBLE
                    accessCardModel.reason = getString(R.string.lost)
                }

                else -> {
                    binding.accessCardsList.visibility = View.GONE
                    accessCardModel.reason = getString(R.string.initial_request)
                }
            }
        }

        // Changing the contact type refilters the cached request documents so that only tenant or
        // landlord slots are shown.
        binding.radioGroupContactType.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.tenant_radio_button -> {
                    accessCardModel.contactType = ContactTypes.TENANT.contactType
                }

                R.id.home_radio_button -> {
                    accessCardModel.contactType = ContactTypes.LANDLORD.contactType
                }
            }
            // Uses the document list already cached in the view model. If it has not loaded yet,
            // the list is null and the slots stay as they are.
            val requestDocuments =
                viewModel.requestDocumentsResponseList?.map { docModel ->
                    DocType(
                        type = docModel.type ?: "",
                        label = docModel.label ?: "",
                        required = docModel.required,
                        refType = docModel.refType,
                        requestSubType = docModel.requestSubType ?: "",
                    )
                }
            // Keeps documents whose requestSubType matches the contact type. For example, with
            // contactType TENANT and subtypes "tenant", "landlord" and "", only the "tenant" entry
            // remains; any other subtype never appears.
            val docs = requestDocuments?.filter { filteredDocs ->
                if (accessCardModel.contactType == ContactTypes.TENANT.contactType && filteredDocs.requestSubType == "tenant")
                    true
                else
                    accessCardModel.contactType == ContactTypes.LANDLORD.contactType && filteredDocs.requestSubType == "landlord"
            }

            docs?.let { setDynamicFieldsVisibility(it) }
        }

        // Master card stores true and access card only stores false in cardType.
        binding.cardTypesRadioGroup.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.master_card -> {
                    accessCardModel.cardType = true
                }

                R.id.access_card_only -> {
                    accessCardModel.cardType = false
                }
            }
        }

        // Submitting passes the model to viewModel.onSubmit. This button is hidden for existing
        // requests, which are saved through onEdit instead.
        binding.landlordUploadDocsFormSubmitButton.setOnSingleCLick {
            viewModel.onSubmit(accessCardModel)
        }

        // The activity's edit button, shown once edit mode starts, asks for confirmation before
        // saving the edits.
        btnEdit.setOnSingleCLick {
            showSaveChangesDialog()
        }
    }

    /**
     * Pre-fills the form when the user has exactly one property, as reported by
     * viewModel.mySingleProperty. It acts only while no community is chosen, so returning to the
     * screen does not overwrite a choice.
     */
    private fun autoSelectUnit() {
        val mySingleProperty = viewModel.mySingleProperty
        if (mySingleProperty != null && this.accessCardModel.communityId.isEmpty()) {
            this.accessCardModel.communityId = mySingleProperty.communityM?.id ?: ""
            // Building and unit are cleared before being refilled so that no values from another
            // community remain if the unit lookup below finds nothing.
            this.accessCardModel.buildingId = ""
            this.accessCardModel.buildingNum = ""
            this.accessCardModel.unitId = ""
            this.accessCardModel.unitNum = ""

            // Loading terms for the new community drives the terms observer, which shows or hides
            // the terms block and agree checkbox.
            this.viewModel.getTermByCommunity(this.accessCardModel.communityId)
            this.accessCardModel.communityName = mySingleProperty.subCommunityName ?: ""
            binding.selectUnitCommunityNameSpinner.templateEditText.error = null
            this.accessCardModel.communityObj = mySingleProperty.communityM
            this.accessCardModel.buildingId = mySingleProperty.id
            this.accessCardModel.buildingNum = mySingleProperty.subCommunityName ?: ""
            // The property is copied field by field into a BuildingM, the same mapping the
            // COMMUNITY_OBJECT result uses in checkFieldsSelection.
            this.accessCardModel.buildingM = BuildingM(
                mySingleProperty.id,
                mySingleProperty.oldId,
                mySingleProperty.migrateFrom,
                mySingleProperty.name,
                mySingleProperty.arabicName,
                mySingleProperty.subCommunityName,
                mySingleProperty.floors,
                mySingleProperty.certificationOfOccupationOn,
                mySingleProperty.address,
                mySingleProperty.warningMessage,
                mySingleProperty.area,
                mySingleProperty.snagreportProjectId
            )
            mySingleProperty.communityM?.settings?.let { settings ->
                binding.cardTypeLayout.visibility =
                    if (settings.enableMasterAccessCards == true) View.VISIBLE else View.GONE
                // The request documents are requested only inside the settings block. A property
                // whose community has no settings gets no document list from this path.
                mySingleProperty.communityM?.id?.let { props ->
                    viewModel.getRequestDocuments(
                        props, RequestType.ACCESS_CARD.typeName
                    )
                }
            }

            // When the view model finds a single unit for this community and building, the unit is
            // filled in and its landlord flag decides whether tenant or landlord documents are
            // shown.
            viewModel.getSingleUnit(accessCardModel.communityId, accessCardModel.buildingId)
                ?.let { unit ->
                    LogInstrumentation.d(TAG, "autoSelectUnit: $unit - ${unit.isLandLord}")
                    this.accessCardModel.unitId = unit.id
                    this.accessCardModel.unitNum = unit.name
                    binding.unitNumEditTextLayout.templateEditText.error = null
                    fetchRequestDocument(unit.isLandLord == true)
                }
        }
    }

    /**
     * Sets the contact type from the unit's landlord flag, then filters the cached documents for
     * that type. If the documents are not cached yet, the getRequestDocuments observer later
     * filters with the contact type set here.
     */
    private fun fetchRequestDocument(isLandLord: Boolean) {
        if (isLandLord)
            accessCardModel.contactType = ContactTypes.LANDLORD.contactType
        else
            accessCardModel.contactType = ContactTypes.TENANT.contactType
        val requestDocuments =
            viewModel.requestDocumentsResponseList?.map { docModel ->
                DocType(
                    type = docModel.type ?: "",
                    label = docModel.label ?: "",
                    required = docModel.required,
                    refType = docModel.refType,
                    requestSubType = docModel.requestSubType ?: "",
                )
            }

        // Same tenant/landlord rule as the contact-type radio listener. For example, a landlord
        // unit keeps only documents whose requestSubType is "landlord".
        val docs = requestDocuments?.filter { filteredDocs ->
            if (accessCardModel.contactType == ContactTypes.TENANT.contactType && filteredDocs.requestSubType == "tenant")
                true
            else if (accessCardModel.contactType == ContactTypes.LANDLORD.contactType && filteredDocs.requestSubType == "landlord")
                true
            else
                false
        }

        docs?.let { setDynamicFieldsVisibility(it) }
    }

    /**
     * Confirms saving an edited request. Save sends the model to onEdit; discard only closes the
     * dialog, leaving edit mode and the unsaved values in place.
     */
    private fun showSaveChangesDialog() {
        val builder = AlertDialog.Builder(requireActivity())
        val binding = DataBindingUtil.inflate(
            LayoutInflater.from(requireActivity()), R.layout.dialog_save_changes, null, false
        ) as DialogSaveChangesBinding

        builder.setView(binding.root)
        val dialog = builder.create()
        // The dialog cannot be dismissed by tapping outside or pressing back, so one of its two
        // buttons must be chosen.
        dialog.setCancelable(false)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        binding.btnSave.setOnClickListener {
            viewModel.onEdit(accessCardModel)
            dialog.dismiss()
        }
        binding.btnDiscard.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Builds one serial-number row per item in layout and records each row and item in the
     * parallel lists accessCardsListViews and accessCardModel.serialNums.
     */
    fun fillSerialNums(
        context: Context,
        container: ViewGroup?,
        layout: LinearLayout,
        items: MutableList<AccessCardModel.SerialNumber>
    ): LinearLayout {
        // The model list is cleared and rebuilt to match the rows created here. items must be a
        // separate list, as onCreateView passes, or clearing serialNums would empty the list being
        // iterated.
        accessCardModel.serialNums.clear()
        accessCardsListViews.clear()
        // An empty list still produces one blank row with a random UUID, so the form always shows
        // at least one serial field.
        if (items.isEmpty())
            items.add(AccessCardModel.SerialNumber("", UUID.randomUUID().toString()))
        for (item in items) {
            val inflater = LayoutInflater.from(context)
            val accessCardView =
                SerialNumAccessCardLayoutBinding.inflate(inflater, container, false)
            accessCardView.serialNumber = item
            accessCardView.serialNumEditTextLayout.setMyTitle(getString(R.string.serial_number))
            accessCardView.serialNumEditTextLayout.setMyHint(getString(R.string.serial_number))
            // The first row gets the plus icon and every later row a minus icon.
            if (items.indexOf(item) == 0)
                accessCardView.plusMinuesIcon.setImageResource(R.drawable.plus_icon_wrapper)
            else
                accessCardView.plusMinuesIcon.setImageResource(R.drawable.minus_icon_wrapper)
            layout.addView(accessCardView.root)
            accessCardsListViews.add(accessCardView)
            accessCardModel.serialNums.add(item)
            // The listener captures the local items list, which does not change after this loop.
            // The first row therefore always adds a row, and each other row removes itself.
            accessCardView.plusMinuesIcon.setOnClickListener {
                if (items.indexOf(item) != 0)
                    removeExtraSerialNum(accessCardView, layout)
                else
                    addExtraSerialNum(inflater, container, layout)
            }
        }

        return layout
    }

    /**
     * Appends one blank serial row at the end. The new row always carries a minus icon and removes
     * itself when tapped.
     */
    private fun addExtraSerialNum(
        inflater: LayoutInflater,
        container: ViewGroup?,
        containerView: LinearLayout
    ) {
        // At most four serial entries can be added. With three rows, a tap adds a fourth, and
        // further taps do nothing until a row is removed.
        if (accessCardModel.serialNums.size >= 4) return
        val item = AccessCardModel.SerialNumber()
        val accessCardView =
            SerialNumAccessCardLayoutBinding.inflate(inflater, container, false)
        accessCardView.serialNumber = item
        accessCardView.serialNumEditTextLayout.setMyTitle(getString(R.string.serial_number))
        accessCardView.serialNumEditTextLayout.setMyHint(getString(R.string.serial_number))
        accessCardView.plusMinuesIcon.setImageResource(R.drawable.minus_icon_wrapper)
        accessCardView.plusMinuesIcon.setOnClickListener {
            removeExtraSerialNum(accessCardView, containerView)
        }
        // The model entry and the row binding are appended together so that their indexes stay
        // aligned for removeExtraSerialNum.
        accessCardModel.serialNums.add(item)
        containerView.addView(accessCardView.root)
        accessCardsListViews.add(accessCardView)
    }

    /**
     * Removes one serial row from both the screen and the model.
     */
    private fun removeExtraSerialNum(
        accessCardView: SerialNumAccessCardLayoutBinding,
        containerView: LinearLayout
    ) {
        // The row's position in accessCardsListViews is the index of its entry in serialNums. The
        // model entry must be removed before the binding leaves that list, or indexOf would return
        // -1 and removeAt would throw.
        accessCardModel.serialNums.removeAt(accessCardsListViews.indexOf(accessCardView))
        containerView.removeView(accessCardView.root)
        accessCardsListViews.remove(accessCardView)
    }

    /**
     * Registers one observer per view-model event stream. Each is wrapped in EventObserver and
     * handles only content not yet handled, so re-registering on a new view does not replay old
     * events.
     */
    private fun setObservers() {
        // Validation results from the view model are turned into field errors and snackbars.
        viewModel.validation.observe(viewLifecycleOwner, EventObserver(object :
            EventObserver.EventUnhandledContent<AccessCardValidation> {
            override fun onEventUnhandledContent(event: AccessCardValidation) {
                validateFields(event)
            }
        }))
        // Field taps from the bound layout arrive as actions and open the community or unit
        // pickers.
        viewModel.action.observe(viewLifecycleOwner, EventObserver(object :
            EventObserver.EventUnhandledContent<AccessCardActions> {
            override fun onEventUnhandledContent(event: AccessCardActions) {
                onFieldSelected(event)
            }
        }))
        // Shows the community's terms and conditions and drives the progress bar through Loading
        // and the three terminal states.
        viewModel.termResponse.observe(viewLifecycleOwner,
            EventObserver(object : EventObserver.EventUnhandledContent<Resource<TermsByCommunitiesResponse>> {
                override fun onEventUnhandledContent(event: Resource<TermsByCommunitiesResponse>) {
                    when (event) {
                        is Resource.Loading -> {
                            LogInstrumentation.i(TAG, "Response is LOADING")
                            showProgressBar(binding.accessCardProgressBar, true)
                        }

                        is Resource.Success -> {
                            val response = event.response as TermsByCommunitiesResponse
                            accessCardModel.termsAndCondition = response.body
                            // The terms body is HTML rendered in the WebView while the plain text
                            // view stays hidden. A null body hides the whole terms block,
                            // including the agree checkbox.
                            if (response.body != null) {
                                response.body?.let {
                                    binding.termsAndCondTextView.visibility = View.VISIBLE
                                    binding.termsContainer.visibility = View.VISIBLE
                                    binding.agreeCheck.visibility = View.VISIBLE
                                    binding.termsAndCondContentTextView.visibility =
                                        View.GONE
                                    binding.termsWebView.visibility = View.VISIBLE
                                    binding.termsWebView.loadDataWithBaseURL(null, it, "text/html", "UTF-8", null)
                                }
                            } else {
                                binding.termsAndCondTextView.visibility = View.GONE
                                binding.termsContainer.visibility = View.GONE
                                binding.agreeCheck.visibility = View.GONE
                            }

                            showProgressBar(binding.accessCardProgressBar, false)
                        }

                        is Resource.DataError -> {
                            LogInstrumentation.i(TAG, "Response is DATA_ERROR")
                            showProgressBar(binding.accessCardProgressBar, false)
                            // A DataError carries an ErrorManager. A null error message leaves
                            // only the hidden progress bar and no snackbar.
                            val errorResponse = event.response as ErrorManager
                            LogInstrumentation.i(
                                TAG,
                                "  api  failed because of " + errorResponse.error
                            )
                            errorResponse.error?.let {
                                showSnack(it)
                            }
                        }

                        is Resource.Exception -> {
                            LogInstrumentation.i(TAG, "Response is EXCEPTION")
                            showProgressBar(binding.accessCardProgressBar, false)
                            val exception = event.response as String
                            LogInstrumentation.i(
                                TAG,
                                "api is failed because of $exception"
                            )
                            showSnack(exception)
                        }
                    }
                }
            }))

        // Continues the submit chain after attachments are uploaded.
        viewModel.uploadFileResponse.observe(viewLifecycleOwner, EventObserver(object :
            EventObserver.EventUnhandledContent<Resource<ArrayList<UploadFileResponse>>> {
            override fun onEventUnhandledContent(event: Resource<ArrayList<UploadFileResponse>>) {
                // Every event first hides the progress bar; only a Loading event turns it back on.
                showProgressBar(binding.accessCardProgressBar, false)
                when (event) {
                    is Resource.Loading -> {
                        LogInstrumentation.i(TAG, "Response is LOADING")
                        showProgressBar(binding.accessCardProgressBar, true)
                    }

                    is Resource.Success -> {
                        LogInstrumentation.i(TAG, "Response is SUCCESS")
                        // After a successful upload the same chain sends the request itself: in
                        // edit mode the existing request is updated, otherwise a new one is
                        // posted.
                        if (isEditMode) {
                            viewModel.editRequest()
                        } else
                            viewModel.postRequest()
                    }

                    is Resource.DataError -> {
                        LogInstrumentation.i(TAG, "Response is DATA_ERROR")
                        val errorResponse = event.response as ErrorManager
                        LogInstrumentation.i(
                            TAG,
                            "  api  failed because of " + errorResponse.error
                        )
                        errorResponse.error?.let { showSnack(it) }
                    }

                    is Resource.Exception -> {
                        LogInstrumentation.i(TAG, "Response is EXCEPTION")
                        val exception = event.response as String
                        LogInstrumentation.i(
                            TAG,
                            "api is failed because of $exception"
                        )
                        showSnack(exception)
                    }
                }
            }
        }))

        // Result of posting a new request.
        viewModel.postRequestResponse.observe(viewLifecycleOwner,
            EventObserver(object : EventObserver.EventUnhandledContent<Resource<IdResponse>> {
                override fun onEventUnhandledContent(event: Resource<IdResponse>) {
                    showProgressBar(binding.accessCardProgressBar, false)
                    when (event) {
                        is Resource.Success -> {
                            showProgressBar(binding.accessCardProgressBar, false)
                            // Both a newly posted request and an edited one lead to the same
                            // thanks screen, given generatedId and the access-card request type
                            // name.
                            findNavController().navigate(
                                AccessCardFragmentDirections.actionAccessCardFragmentToThanksSubmittingRequestFragment(
                                    accessCardModel.generatedId, RequestType.ACCESS_CARD.typeName
                                )
                            )
                        }

                        is Resource.Loading -> {
                            showProgressBar(binding.accessCardProgressBar, true)
                        }

                        is Resource.DataError -> {
                            val errorResponse = (event.response as ErrorManager).error
                            showSnack(errorResponse.toString())
                        }

                        is Resource.Exception -> {
                            val exception = event.response
                            showSnack(exception.toString())
                        }
                    }
                }
            })
        )
        // Attachments of an existing request, requested from onAttach when generatedId is set.
        viewModel.docs.observe(viewLifecycleOwner, EventObserver(
            object :
                EventObserver.EventUnhandledContent<Resource<ArrayList<UploadFileResponse>>> {
                override fun onEventUnhandledContent(event: Resource<ArrayList<UploadFileResponse>>) {
                    showProgressBar(binding.accessCardProgressBar, false)
                    when (event) {
                        is Resource.Success -> {
                            // The fetched list is cast back to its element type, and the shared
                            // contact documents are appended to that same list before
                            // notifyFilesAdapter files each entry under its type.
                            val docs = event.response as ArrayList<UploadFileResponse>
                            // Add contact documents
                            DocumentsRequests.contactDocs.forEach {
                                it.value.forEach { doc ->
                                    docs.add(doc)
                                }
                            }
                            notifyFilesAdapter(docs)
                        }

                        is Resource.Loading -> {
                            showProgressBar(binding.accessCardProgressBar, true)
                        }

                        is Resource.DataError -> {
                            val errorResponse = event.response as ErrorManager
                            errorResponse.error?.let { showSnack(it) }
                        }

                        is Resource.Exception -> {
                            val exception = event.response.toString()
                            LogInstrumentation.i(javaClass.simpleName, exception)
                            showSnack(exception)
                        }
                    }
                }
            }
        ))
        // The document types the community requires for this request type. This list decides which
        // upload slots exist.
        viewModel.getRequestDocuments.observe(viewLifecycleOwner, EventObserver(
            object : EventObserver.EventUnhandledContent<Resource<ArrayList<RequestDocument>>> {
                override fun onEventUnhandledContent(event: Resource<ArrayList<RequestDocument>>) {
                    showProgressBar(binding.accessCardProgressBar, false)
                    when (event) {
                        is Resource.Success -> {
                            val docList = event.response as ArrayList<RequestDocument>
                            // The "documents required" header and the PDF-only hint are shown only
                            // when at least one document type is returned.
                            if (docList.isEmpty()) {
                                binding.documentsRequiredTextView.visibility = View.GONE
                                binding.onlyPdfText.visibility = View.GONE
                            } else {
                                binding.documentsRequiredTextView.visibility = View.VISIBLE
                                binding.onlyPdfText.visibility = View.VISIBLE
                            }
                            // Null fields from the server become empty strings. Entries left with
                            // an empty type or label are later skipped by
                            // setDynamicFieldsVisibility.
                            val requestDocuments =
                                docList.map { docModel ->
                                    DocType(
                                        type = docModel.type ?: "",
                                        label = docModel.label ?: "",
                                        refType = docModel.refType,
                                        requestSubType = docModel.requestSubType ?: "",
                                        required = docModel.required
                                    )
                                }
                            // Filtered with the contact type current when the response arrives.
                            // For example, after fetchRequestDocument marks a landlord unit, only
                            // "landlord" documents become slots.
                            val documents = requestDocuments.filter { filteredDocs ->
                                if (accessCardModel.contactType == ContactTypes.TENANT.contactType && filteredDocs.requestSubType == "tenant")
                                    true
                                else
                                    accessCardModel.contactType == ContactTypes.LANDLORD.contactType && filteredDocs.requestSubType == "landlord"
                            }
                            setDynamicFieldsVisibility(documents)
                        }

                        is Resource.Loading -> {
                            showProgressBar(binding.accessCardProgressBar, true)
                        }

                        is Resource.DataError -> {
                            val errorResponse = event.response as ErrorManager
                            // Errors for this call are shown as a toast, with a fixed text when
                            // the error message is null.
                            showToast(errorResponse.error ?: "Null Message")
                        }

                        is Resource.Exception -> {
                            val exception = event.response.toString()
                            showToast(exception)
                        }
                    }
                }
            }
        ))
        // Result of deleting the whole request from the options menu.
        viewModel.deleteRequest.observe(viewLifecycleOwner,
            EventObserver(object : EventObserver.EventUnhandledContent<Resource<DeleteRequestResponse>> {
                override fun onEventUnhandledContent(event: Resource<DeleteRequestResponse>) {
                    showProgressBar(binding.accessCardProgressBar, false)
                    when (event) {
                        is Resource.Success -> {
                            showSnack(getString(R.string.request_deleted))
                            // After a successful delete the screen is popped, returning to
                            // wherever the request was opened from.
                            findNavController().popBackStack()
                        }

                        is Resource.Loading -> {
                            showProgressBar(binding.accessCardProgressBar, true)
                        }

                        is Resource.DataError -> {
                            val errorResponse = (event.response as ErrorManager).error.toString()
                            showSnack(errorResponse)
                        }

                        is Resource.Exception -> {
                            val exception = event.response.toString()
                            showSnack(exception)
                        }
                    }
                }
            })
        )

        // Result of updating an existing request.
        viewModel.editRequest.observe(viewLifecycleOwner,
            EventObserver(object : EventObserver.EventUnhandledContent<Resource<RequestResponse>> {
                override fun onEventUnhandledContent(event: Resource<RequestResponse>) {
                    showProgressBar(binding.accessCardProgressBar, false)
                    when (event) {
                        is Resource.Success -> {
                            LogInstrumentation.i(
                                javaClass.simpleName, "Request is updated..."
                            )
                            showProgressBar(binding.accessCardProgressBar, false)
                            findNavController().navigate(
                                AccessCardFragmentDirections.actionAccessCardFragmentToThanksSubmittingRequestFragment(
                                    accessCardModel.generatedId, RequestType.ACCESS_CARD.typeName
                                )
                            )
                        }

                        is Resource.Loading -> {
                            showProgressBar(binding.accessCardProgressBar, true)
                        }

                        is Resource.DataError -> {
                            val errorResponse = (event.response as ErrorManager).error.toString()
                            showSnack(errorResponse)
                        }

                        is Resource.Exception -> {
                            val exception = event.response.toString()
                            showSnack(exception)
                        }
                    }
                }
            })
        )
        // Drives deletion of queued files one at a time before uploading.
        viewModel.deleteDocResponse.observe(viewLifecycleOwner,
            EventObserver(object :
                EventObserver.EventUnhandledContent<Resource<ArrayList<UploadFileResponse>>> {
                override fun onEventUnhandledContent(event: Resource<ArrayList<UploadFileResponse>>) {
                    showProgressBar(binding.accessCardProgressBar, false)
                    when (event) {
                        is Resource.Success -> {
                            // Each success drops the head of deleteDocsList. While entries remain,
                            // the next head is deleted; once the queue is empty, uploadFiles runs.
                            // For example, with two queued files there are two delete round trips,
                            // then the upload.
                            if (viewModel.deleteDocsList.isNotEmpty()) {
                                viewModel.deleteDocsList.removeAt(0)
                            }
                            if (viewModel.deleteDocsList.isEmpty()) {
                                viewModel.uploadFiles()
                            } else {
                                viewModel.deleteDocs(viewModel.deleteDocsList[0])
                            }
                        }

                        is Resource.Loading -> {
                            showProgressBar(binding.accessCardProgressBar, true)
                        }

                        is Resource.DataError -> {
                            val errorResponse = (event.response as ErrorManager).error.toString()
                            showSnack(errorResponse)
                        }

                        is Resource.Exception -> {
                            val exception = event.response.toString()
                            showSnack(exception)
                        }
                    }
                }

            })
        )
    }

    /**
     * Makes sure each shown document type has an inner FileAdapter and then refreshes the outer
     * slot list. Existing adapters are kept, so files already shown for a type stay attached.
     */
    private fun setRequiredDocuments() {
        if (dynamicDocsAdapter.isEmpty()) {
            dynamicDocsAdapter.clear()
            // On the first call every shown type gets a fresh adapter.
            unknownFilesTypes.forEach {
                dynamicDocsAdapter[it] = FileAdapter()
            }
        } else {
            // On later calls only types without an adapter get one; adapters for types no longer
            // shown stay in the map.
            unknownFilesTypes.forEach {
                if (!dynamicDocsAdapter.containsKey(it)) {
                    dynamicDocsAdapter[it] = FileAdapter()
                }
            }
        }
        // The outer adapter receives the whole type-to-adapter map plus the slot entries in
        // insertion order.
        unknownFilesAdapter.setDynamicDocsAdapter(dynamicDocsAdapter)
        unknownFilesAdapter.submitList(unknownFilesTypesHashMap.entries.toList())
        unknownFilesAdapter.notifyDataSetChanged()
        // Contact documents are pre-filled only for a new request (empty generatedId), and only
        // when at least one shown contact-ref slot has an empty file list. For example, two
        // contact slots, one already holding a file and one empty, still trigger the load because
        // of the empty one.
        val shouldCallContactDocs = unknownFilesTypesHashMap.entries.filter {
            it.value.refType == DocumentsRefTypes.CONTACT.refType
        }.any { entry ->
            accessCardModel.unknownFiles.containsKey(entry.key) &&
                    accessCardModel.unknownFiles[entry.key].let { fileModelList ->
                        fileModelList.isNullOrEmpty() &&
                                accessCardModel.generatedId.isEmpty()
                    }
        }
        if (shouldCallContactDocs) loadContactDocs()
    }

    /**
     * Turns server file records into FileModels filed under their document type and refreshes the
     * matching inner adapters.
     */
    private fun notifyFilesAdapter(response: ArrayList<UploadFileResponse>) {
        // Each record becomes an uploaded FileModel with url, name and id, where missing values
        // become empty strings.
        response.forEach { responseItem ->
            val newItem = FileModel(
                responseItem.url ?: "",
                responseItem.name ?: ""
            ).apply {
                uuid = responseItem.id ?: ""
                uploaded = true
            }
            // Records without a type are dropped, since there is no slot to place them in.
            responseItem.type?.let {
                // A new list is created only when the type has none or an empty one; otherwise the
                // file is appended to the existing list.
                if (accessCardModel.unknownFiles[it].isNullOrEmpty()) {
                    accessCardModel.unknownFiles[it] = arrayListOf()
                }
                accessCardModel.unknownFiles[it]?.add(newItem)
                LogInstrumentation.d(
                    TAG,
                    "SMS onEventUnhandledContent: ${unknownFilesTypesHashMap.keys}",
                )
                // A type with no adapter yet, for example a file whose type is not currently
                // shown, gets one here so its list has somewhere to live.
                if (!dynamicDocsAdapter.containsKey(it))
                    dynamicDocsAdapter[it] = FileAdapter()
                dynamicDocsAdapter[it]?.submitList(accessCardModel.unknownFiles[it])
            }
        }
        unknownFilesAdapter.setDynamicDocsAdapter(dynamicDocsAdapter)
        unknownFilesAdapter.submitList(unknownFilesTypesHashMap.entries.toList())
        // For an existing request the upload and delete controls stay hidden until edit mode is
        // entered. New requests keep the adapters' own defaults.
        if (accessCardModel.generatedId.isNotBlank()) {
            // For an existing request, upload and delete controls follow the edit mode
            unknownFilesAdapter.showUploadButton(isEditMode)
            dynamicDocsAdapter.values.forEach {
                it.showDeleteButtons(isEditMode)
            }
        }
    }

    /**
     * Rebuilds the document slots from a filtered list of document types.
     */
    private fun setDynamicFieldsVisibility(documentTypesList: List<DocType>) {
        LogInstrumentation.d(TAG, "setFieldsVisibility: $documentTypesList")
        // The slot collections are cleared first so that only the current contact type's documents
        // remain. accessCardModel.unknownFiles is not cleared, so attached files survive a switch.
        unknownFilesTypesHashMap.clear()
        unknownFilesTypes.clear()
        unknownFilesNames.clear()
        // Only entries with both a non-empty type and label become slots. For example, a document
        // whose label came back null (mapped to "") is skipped.
        documentTypesList.forEach { docItem ->
            if (docItem.type.isNotEmpty() && docItem.label.isNotEmpty()) {
                unknownFilesTypes.add(docItem.type)
                unknownFilesNames.add(docItem.label)
                unknownFilesTypesHashMap[docItem.type] = docItem
                // Existing file lists are kept, so switching contact type and back does not lose
                // files of a type that reappears. Every shown slot ends up with at least an empty
                // list for validation to check.
                if (accessCardModel.unknownFiles[docItem.type].isNullOrEmpty()) {
                    accessCardModel.unknownFiles[docItem.type] =
                        arrayListOf()
                }
                if (!unknownFilesTypesHashMap.keys.contains(docItem.type))
                    unknownFilesTypesHashMap[docItem.type] = DocType(
                        type = docItem.type,
                        label = docItem.label
                    )
            }
        }
        // The adapters are refreshed after all three collections are filled, so the list order and
        // the adapter positions match.
        setRequiredDocuments()
    }

    /**
     * Opens a picker for a tapped field. Nothing happens when the request is locked.
     */
    private fun onFieldSelected(action: AccessCardActions) {
        if (isEnabled)
            when (action) {
                // The properties picker is limited to the user's own properties and told which
                // request type it serves.
                AccessCardActions.SELECT_COMMUNITY -> {
                    val bundle = Bundle()
                    bundle.putBoolean("MINE", true)
                    bundle.putString("REQUEST_TYPE", RequestType.ACCESS_CARD.typeName)
                    findNavController().navigate(R.id.propertiesFragment, bundle)
                }

                AccessCardActions.SELECT_UNIT -> {
                    // The unit picker needs a community and a building first. Each missing piece
                    // shows its own snackbar instead of navigating.
                    if (accessCardModel.communityId.isEmpty()) {
                        showSnack(getString(R.string.please_select_community))
                    } else if (accessCardModel.buildingId.isEmpty()) {
                        showSnack(getString(R.string.please_select_building_first))
                    } else {
                        val bundle = Bundle()
                        bundle.putBoolean("MINE", true)
                        bundle.putString("COMMUNITY_ID", accessCardModel.communityId ?: "")
                        bundle.putString("BUILDING_ID", accessCardModel.buildingId ?: "")
                        findNavController().navigate(R.id.unitsListFragment, bundle)
                    }
                }

                else -> {}
            }

    }

    /**
     * Taps on an uploaded file in an editable request queue it in deleteDocsList. Files not yet
     * uploaded are ignored here.
     */
    override fun onCardClicked(item: FileModel) {
        if (isEnabled && item.uploaded)
            viewModel.deleteDocsList.add(item)
    }

    /**
     * Reads the results that picker and upload screens leave in this back stack entry's saved
     * state, copies them into the model, then removes the keys.
     */
    private fun checkFieldsSelection() {
        // A new community clears the building and unit, since they belong to the old one. Terms
        // and request documents are fetched again even when the same community is picked.
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<String>("COMMUNITY_ID")
            ?.observe(viewLifecycleOwner) {
                if (accessCardModel.communityId != it) {
                    accessCardModel.communityId = it
                    accessCardModel.buildingId = ""
                    accessCardModel.buildingNum = ""
                    accessCardModel.unitId = ""
                    accessCardModel.unitNum = ""
                }
                viewModel.getTermByCommunity(accessCardModel.communityId)
                // it!! throws if a null id was stored under this key.
                viewModel.getRequestDocuments(it!!, RequestType.ACCESS_CARD.typeName)
            }
        // The community name is stored as given, with no reset of other fields.
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<String>("COMMUNITY_NAME")
            ?.observe(viewLifecycleOwner) {
                accessCardModel.communityName = it
            }
        // The COMMUNITY_OBJECT result carries the chosen building as a PropertiesResponse. Its
        // community, id and sub-community name fill the model's building fields.
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<PropertiesResponse>(
            "COMMUNITY_OBJECT"
        )?.observe(viewLifecycleOwner) { building ->
            this@AccessCardFragment.accessCardModel.communityObj = building.communityM
            this@AccessCardFragment.accessCardModel.buildingId = building.id
            this@AccessCardFragment.accessCardModel.buildingNum =
                building.subCommunityName ?: ""
            this@AccessCardFragment.accessCardModel.buildingM = BuildingM(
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
            // Card-type visibility follows the new building's community settings; with no settings
            // it keeps its current state.
            building.communityM?.settings?.let { settings ->
                binding.cardTypeLayout.visibility =
                    if (settings.enableMasterAccessCards == true) View.VISIBLE else View.GONE
            }
            // The unit is cleared before the lookup so that a unit from the previous building is
            // not kept when no single unit is found.
            accessCardModel.unitId = ""
            accessCardModel.unitNum = ""
            // If the view model finds a single unit for this building, it is filled in and its
            // landlord flag picks the document set.
            viewModel.getSingleUnit(accessCardModel.communityId, accessCardModel.buildingId)
                ?.let { unit ->
                    this@AccessCardFragment.accessCardModel.unitId = unit.id
                    this@AccessCardFragment.accessCardModel.unitNum = unit.name
                    binding.unitNumEditTextLayout.templateEditText.error = null
                    fetchRequestDocument(unit.isLandLord == true)
                }
        }
        // Unit id and name are stored separately from UNIT_OBJECT.
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<String>("UNIT_ID")
            ?.observe(
                viewLifecycleOwner
            ) {
                accessCardModel.unitId = it
            }
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<String>("UNIT_NAME")
            ?.observe(
                viewLifecycleOwner
            ) {
                accessCardModel.unitNum = it
            }
        // The full unit object is used only for its landlord flag, which selects tenant or
        // landlord documents.
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<com.calsavia.socienta.model.Unit>("UNIT_OBJECT")
            ?.observe(
                viewLifecycleOwner
            ) { unit ->
                LogInstrumentation.d(
                    TAG,
                    "checkFieldsSelection: UNIT_OBJECT $unit - ${unit.isLandLord}"
                )
                fetchRequestDocument(unit.isLandLord == true)
            }
        // A file chosen on the upload screen comes back under "file_model".
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<FileModel?>(
            "file_model"
        )?.observe(
            viewLifecycleOwner
        ) {
            it?.let { item ->
                val document = item.document
                // The file is attached only when its document is set and its type is one of the
                // slots currently shown; otherwise it is dropped.
                if (document != null && unknownFilesTypesHashMap.keys.contains(document.type)) {
                    LogInstrumentation.d(
                        TAG,
                        "QNP checkFieldsSelection: ${document.type}"
                    )
                    // A list is created for the type if the model has none, then the file is
                    // appended.
                    if (accessCardModel.unknownFiles.containsKey(document.type).not()) {
                        accessCardModel.unknownFiles[document.type] = arrayListOf()
                    }
                    accessCardModel.unknownFiles[document.type]?.add(item)
                    val attachment = unknownFilesAdapter.getAttachmentByType(document.type)
                    val adapter = unknownFilesAdapter.getFilesAdapterByType(document.type)
                    LogInstrumentation.d(
                        TAG,
                        "QNP checkFieldsSelection: adapter $adapter",
                    )
                    LogInstrumentation.d(
                        TAG,
                        "QNP checkFieldsSelection: attachment $attachment",
                    )
                    // Without an inner adapter for the type the file stays in the model but is not
                    // shown until the adapters are next refreshed.
                    if (adapter != null) {
                        adapter.submitList(accessCardModel.unknownFiles[document.type])
                        adapter.notifyDataSetChanged()
                        // Once the slot holds a file, the red border and "required" label set by
                        // validateFields are reset.
                        if (!accessCardModel.unknownFiles[document.type].isNullOrEmpty() && attachment != null) {
                            attachment.cardParent.strokeColor =
                                ContextCompat.getColor(requireContext(), R.color.my_light_gray)
                            attachment.txtFieldRequired.visibility = View.GONE
                        }
                    }
                }
            }
        }
        // A document template result is only logged.
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<DocTemplate>(
            "doc_temp"
        )?.observe(viewLifecycleOwner) {
            LogInstrumentation.i(javaClass.simpleName, "Found: ${it.issueDate}")
        }
        // Removing the keys after the observers are attached means the handle no longer holds
        // these results.
        findNavController().currentBackStackEntry?.savedStateHandle?.remove<String?>("COMMUNITY_ID")
        findNavController().currentBackStackEntry?.savedStateHandle?.remove<String?>("COMMUNITY_NAME")
        findNavController().currentBackStackEntry?.savedStateHandle?.remove<String?>("UNIT_ID")
        findNavController().currentBackStackEntry?.savedStateHandle?.remove<String?>("UNIT_NAME")
        findNavController().currentBackStackEntry?.savedStateHandle?.remove<PropertiesResponse?>("BUILDING_OBJECT")
        findNavController().currentBackStackEntry?.savedStateHandle?.remove<PropertiesResponse?>("COMMUNITY_OBJECT")
        findNavController().currentBackStackEntry?.savedStateHandle?.remove<FileModel?>("file_model")
        findNavController().currentBackStackEntry?.savedStateHandle?.remove<DocTemplate?>("doc_temp")
    }

    /**
     * Runs before onCreateView, so loading here means the model already holds the request when the
     * form is built.
     */
    override fun onAttach(context: Context) {
        arguments?.let {
            val item = it.getParcelable<SerializableRequestResponse>("item")
            if (item != null) {
                // When opened from a notification for an approved request, the consolidated file
                // download starts at once.
                if (item.status == RequestStatus.APPROVAL.status && arguments?.getBoolean("IS_NOTIFICATION") == true) {
                    item.id?.let { it1 -> downloadConsolidate(it1) }
                }

                // The model is filled from the passed request before any view exists.
                // fillSerialNums then sees its serial numbers, and the non-empty generatedId makes
                // setViews skip autoSelectUnit.
                accessCardModel.setFromResponse(item)
                viewModel.getTermByCommunity(accessCardModel.communityId)
                viewModel.getRequestDocuments(
                    item.community ?: "",
                    item.requestType ?: RequestType.ACCESS_CARD.typeName
                )
                // Attachments are fetched only for a request that has a generated id; their result
                // fills the document slots through the docs observer.
                if (accessCardModel.generatedId.isNotEmpty())
                    viewModel.getDocs(accessCardModel.generatedId)
            }
        }
        // btnEdit belongs to the host activity's layout. It must be set before onCreateView,
        // because setViews attaches its click listener.
        btnEdit = requireActivity().findViewById<Button>(R.id.edit_profile_button)
        super.onAttach(context)
    }

    /**
     * Inflates the edit and delete actions, enabled only for Rejected or NEW requests.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.editable_request_actions, menu)
        this.menu = menu
        // If the menu is rebuilt while editing, the edit-mode state of the icons is applied again.
        if (isEditMode) {
            showSaveInsteadEditIcons()
        }
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * In edit mode both menu items are hidden and the activity's btnEdit becomes the way to save.
     * The menu item named save is what switches into edit mode.
     */
    private fun showSaveInsteadEditIcons() {
        menu.findItem(R.id.request_actions_menu_item_save).isVisible = false
        menu.findItem(R.id.request_actions_menu_item_delete).isVisible = false
        btnEdit.visibility = View.VISIBLE
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.request_actions_menu_item_delete -> {
                showDeleteConfirmationDialog(
                    "REQUEST"
                )
            }

            // Entering edit mode removes the read-only overlay. Tapping the save icon or btnEdit
            // later sends the changes through onEdit.
            R.id.request_actions_menu_item_save -> {
                isEditMode = true
                showSaveInsteadEditIcons()
                binding.lytDisable.visibility = View.GONE
                // For existing requests the file upload and delete controls appear only now.
                if (this.accessCardModel.generatedId.isNotBlank()) {
                    unknownFilesAdapter.showUploadButton(isEditMode)
                    dynamicDocsAdapter.values.forEach {
                        it.showDeleteButtons(isEditMode)
                    }
                }
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Shared confirmation dialog for deleting either the whole request ("REQUEST") or one uploaded
     * file ("FILE").
     */
    private fun showDeleteConfirmationDialog(
        screenName: String,
        unknownDocument: Map.Entry<String, DocType>? = null,
        item: FileModel? = null,
    ) {
        val builder = AlertDialog.Builder(requireActivity())
        val binding = DataBindingUtil.inflate(
            LayoutInflater.from(requireActivity()), R.layout.dialog_delete_confirmation, null, false
        ) as DialogDeleteConfirmationBinding

        builder.setView(binding.root)
        val dialog = builder.create()
        dialog.setCancelable(false)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)


        // "FILE" swaps in the document title and body, while "REQUEST" keeps the layout's default
        // texts.
        if (screenName == "FILE") {
            binding.txtTitle.text = getString(R.string.delete_document)
            binding.txtBody.text = getString(R.string.are_you_sure_you_want_to_delete_the_document)
        }

        binding.btnDelete.setOnClickListener {
            // Deleting the request hands the model to onDelete; the outcome arrives through the
            // deleteRequest observer.
            if (screenName == "REQUEST") {
                viewModel.onDelete(accessCardModel)
            } else if (unknownDocument != null && item != null) {
                viewModel.deleteDocsList.add(item)
                deleteFileDocument(unknownDocument, item)
            }
            dialog.dismiss()
        }
        binding.btnCancel.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * @Description: Callbacks
     */
    override fun onItemUnknownClicked(position: Int) {
        // When hasNoPermission reports true, requestPermissions is called and this tap goes no
        // further, so the user must tap again.
        if (hasNoPermission()) {
            requestPermissions()
            return
        }
        // The tapped position is used as an index into unknownFilesTypes, which matches the outer
        // adapter's entry order.
        unknownType = unknownFilesTypes[position]
        val bundle = Bundle()
        // The upload screen receives a three-item string list of type, label and refType. The last
        // two are null if the type has no map entry.
        bundle.putStringArrayList(
            "unknown_type",
            arrayListOf(
                unknownFilesTypes[position],
                unknownFilesTypesHashMap[unknownFilesTypes[position]]?.label,
                unknownFilesTypesHashMap[unknownFilesTypes[position]]?.refType,
            )
        )
        findNavController().navigate(R.id.docuementUploadFragment, bundle)
    }

    /**
     * Handles a tap on a file inside a slot. It is ignored while the request is locked.
     */
    override fun onCardUnknownClicked(document: Map.Entry<String, DocType>, item: FileModel) {
        if (!isEnabled) return
        // Uploaded files need confirmation because they are also deleted on the server. Local
        // files not yet uploaded are removed at once.
        if (item.uploaded) {
            showDeleteConfirmationDialog(
                "FILE",
                document,
                item,
            )
        } else
            deleteFileDocument(document, item)
    }

    /**
     * Removes a file from its type's list in the model and shows the shortened list in that type's
     * inner adapter.
     */
    private fun deleteFileDocument(document: Map.Entry<String, DocType>, item: FileModel) {
        val filesForAdapter = accessCardModel.unknownFiles[document.key]
        // Only a file still present in the list is removed, so a second call for the same file
        // changes nothing.
        if (filesForAdapter?.contains(item) == true) {
            accessCardModel.unknownFiles[document.key]?.remove(item)
            unknownFilesAdapter.getAttachmentByType(document.key)
            val adapter = unknownFilesAdapter.getFilesAdapterByType(document.key)
            adapter?.let {
                it.submitList(accessCardModel.unknownFiles[document.key])
                adapter.notifyDataSetChanged()
                it.currentList.isEmpty()
            }
        }
    }

}
