/*
 * Runs the form for requesting a remote barrier: property, unit, contact type, reason, vehicles
 * and per-type document attachments are all written into one RemoteBarrierModel, which is bound to
 * the layout and shared with RemoteBarrierViewModel. With an "item" argument the form shows an
 * existing request, read-only unless its status is Rejected or NEW, and edit mode is entered from
 * the options menu. Choices made on picker screens come back through the back stack entry's
 * savedStateHandle. The server's document list is filtered by contact type and shown as one
 * UnknownFilesAdapter row per type, each with its own FileAdapter. Saving chains queued deletions,
 * then uploads, then the post or edit call.
 */
package com.calsavia.socienta.presentation.home.remote_barrier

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
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.material.snackbar.Snackbar
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation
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
import com.calsavia.socienta.databinding.FragmentRemoteBarrierBinding
import com.calsavia.socienta.dubai_south.R
import com.calsavia.socienta.model.ContactTypes
import com.calsavia.socienta.model.DocType
import com.calsavia.socienta.model.EventObserver
import com.calsavia.socienta.model.RemoteBarrierModel
import com.calsavia.socienta.model.RequestStatus
import com.calsavia.socienta.model.RequestType
import com.calsavia.socienta.model.SerializableRequestResponse
import com.calsavia.socienta.model.documents.DocTemplate
import com.calsavia.socienta.model.documents.DocumentsRefTypes
import com.calsavia.socienta.model.documents.RequestDocument
import com.calsavia.socienta.model.field_initializer.attach_procedures.AttachOverFlowTitleProcedures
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
import javax.inject.Inject

@AndroidEntryPoint(RetryFragment::class)
@Instrumented
class RemoteBarrierFragment : Hilt_RemoteBarrierFragment(), FileAdapter.ItemListener,
    UnknownFilesAdapter.ItemListener {


    /**
     * Inflated only once per fragment instance. When the user returns from a picker screen,
     * onCreateView hands back the same root, so the entered values and the attached adapters are
     * still there.
     */
    private lateinit var binding: FragmentRemoteBarrierBinding
    /**
     * A single mutable instance is used as binding.item and as viewModel.model, and every handler
     * below writes to it directly. Replacing it would break the link between the screen, the view
     * model and the handlers.
     */
    private var remoteBarrierModel = RemoteBarrierModel()

    private val TAG = "MoveInFragment"
    private val viewModel: RemoteBarrierViewModel by viewModels()

    @Inject
    lateinit var passportFileListAdapter: FileAdapter

    @Inject
    lateinit var idFileListAdapter: FileAdapter

    @Inject
    lateinit var visaFileListAdapter: FileAdapter

    @Inject
    lateinit var tenancyContractFileListAdapter: FileAdapter

    @Inject
    lateinit var nocFileListAdapter: FileAdapter

    @Inject
    lateinit var titleDeedFileListAdapter: FileAdapter

    /**
     * Shows one row per document type. It receives dynamicDocsAdapter so that each row can show
     * that type's files.
     */
    @Inject
    lateinit var unknownFilesAdapter: UnknownFilesAdapter
    /**
     * Maps each document type to its DocType. It is rebuilt on every call to
     * setDynamicFieldsVisibility. Being a LinkedHashMap, it keeps the order of the filtered server
     * list, and its entries are what unknownFilesAdapter displays, so row positions match
     * unknownFilesTypes.
     */
    private val unknownFilesTypesHashMap: LinkedHashMap<String, DocType> = linkedMapOf()
    /**
     * Filled in the same loop and the same order as unknownFilesTypesHashMap, so
     * onItemUnknownClicked can turn a row position into a type.
     */
    private val unknownFilesTypes = ArrayList<String>()
    private val unknownFilesNames = ArrayList<String>()
    /**
     * Holds one FileAdapter per document type. Entries are added but never removed, so an adapter,
     * and the file list shown in it, survives a change of contact type that drops and later
     * restores its type.
     */
    private val dynamicDocsAdapter: HashMap<String, FileAdapter> = hashMapOf()

    /**
     * Set in onItemUnknownClicked to the type of the row whose upload screen was last opened.
     */
    private var unknownType = ""

    private lateinit var menu: Menu
    /**
     * Becomes true when the save menu item is chosen. While true, a successful upload calls
     * editRequest instead of postRequest, and the back button goes to the discard dialog instead
     * of leaving.
     */
    private var isEditMode = false
    /**
     * Gates deletion from card taps. It becomes false for a loaded request whose status is neither
     * Rejected nor NEW.
     */
    private var isEnabled = true
    /**
     * Looked up in the host activity during onAttach. The host layout must contain
     * edit_profile_button by then, because setViews attaches its click listener.
     */
    private lateinit var btnEdit: Button

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // On first creation the binding is inflated and both the binding and the view model get
        // the shared model. When the view is recreated, this block is skipped and the existing
        // binding is reused.
        if (!this::binding.isInitialized) {
            binding = DataBindingUtil.inflate(
                inflater, R.layout.fragment_remote_barrier, container, false
            )
            setFilesAdapter()
            binding.viewModel = viewModel
            viewModel.model = remoteBarrierModel
        }
        // These run on every view creation, because their observers and listeners are tied to
        // viewLifecycleOwner and end when the previous view is destroyed.
        setViews()
        setObservers()
        checkFieldsSelection()

        setFilesAdapter()
        // A non-null "item" means an existing request is being viewed. Null means a new request,
        // and everything inside the following block is skipped.
        val item: SerializableRequestResponse? = arguments?.getParcelable("item")
        if (item != null) {
            binding.btnShowRequestComments.visibility = View.VISIBLE
            // unReadCount is a nullable Boolean, so only an explicit true switches to the unread
            // icon.
            if (item.unReadCount == true) {
                binding.btnShowRequestComments.setImageResource(R.drawable.unread_white_comment_icon)
            }
            binding.btnShowRequestComments.setOnClickListener {
                findNavController().navigate(
                    RemoteBarrierFragmentDirections.actionRemoteBarrierFragmentToCommentsFragment(
                        remoteBarrierModel.generatedId,
                        item
                    )
                )
            }
            // The creator label is shown only when the loaded request has a non-empty cm value.
            if (!remoteBarrierModel.cm.isNullOrEmpty()) {
                binding.txtCreatedBy.visibility = View.VISIBLE
            } else {
                binding.txtCreatedBy.visibility = View.GONE
            }
            // Existing requests are not submitted again. Changes are saved through btnEdit or the
            // activity's saveIcon instead.
            binding.landlordUploadDocsFormSubmitButton.visibility = View.GONE
            // The overlay covers the form until edit mode is entered from the options menu.
            if (!isEditMode) {
                binding.lytDisable.visibility = View.VISIBLE
            }
            // For an approved request the download button lives on the host activity, so it is
            // wired only when the host is a HomeActivity. It downloads using the request id, and
            // nothing happens if the id is null.
            if (item.status == RequestStatus.APPROVAL.status) {
                if (requireActivity() is HomeActivity) {
                    (requireActivity() as HomeActivity).binding.downloadButton.visibility = View.VISIBLE
                    (requireActivity() as HomeActivity).binding.downloadButton.setOnClickListener {
                        item.id?.let { it1 -> downloadConsolidate(it1) }
                    }
                }
            } else {
                binding.btnDownloadApprovalRequestFile.visibility = View.GONE
            }
            remoteBarrierModel.agree = true

            isEnabled = false
            // Setting isChecked fires typeRadioGroup's listener from setViews. That listener
            // rewrites contactType and filters the cached document list again. The when block
            // below then checks the same radio again based on the literal contact type strings.
            if (remoteBarrierModel.contactType == ContactTypes.TENANT.contactType) {
                binding.tenant.isChecked = true
            } else {
                binding.homeOwners.isChecked = true
            }

            // The stored reason is compared with the strings of the current locale. A value saved
            // in another language matches none of them and leaves every reason unchecked. A match
            // also fires radioGroup's listener, which writes the same string back.
            when (remoteBarrierModel.reason) {
                getString(R.string.damaged) -> binding.damaged.isChecked = true
                getString(R.string.lost) -> binding.lost.isChecked = true
                getString(R.string.initial_request) -> binding.initRequest.isChecked = true
            }
            when(remoteBarrierModel.contactType){
                "landlord" -> {
                    binding.homeOwners.isChecked = true
                }
                "tenant" -> {
                    binding.tenant.isChecked = true
                }
            }

            // Only Rejected and NEW requests can be changed. They get the options menu (edit and
            // delete), and the activity's save icon sends the model straight to onEdit without the
            // confirmation dialog.
            if (item.status == RequestStatus.Rejected.status || item.status == RequestStatus.NEW.status) {
                isEnabled = true
                setHasOptionsMenu(true)
                (requireActivity() as HomeActivity).binding.saveIcon.setOnClickListener {
                    viewModel.onEdit(remoteBarrierModel)
                }
            } else {
                isEnabled = false
                disableActions(false)
            }

            // Applies isEnabled to the input controls. For Rejected and NEW this re-enables them,
            // and otherwise they stay disabled.
            disableActions(isEnabled)

            // The first vehicle block is always shown for a loaded request. The second is shown
            // only when vehicle2Details holds at least one character.
            binding.firstCarLayout.visibility = View.VISIBLE
            remoteBarrierModel.vehicle2Details?.let {
                if (it.length > 0) {
                    binding.secondCarLayout.visibility = View.VISIBLE
                }
            }

        }

        // Bound after the loaded values and radio choices are applied, so the layout shows the
        // final model.
        binding.item = remoteBarrierModel
        // The callback is registered against viewLifecycleOwner, so it is dropped with the view.
        // In edit mode, back goes to showDiscardChangesDialog instead of navigating up.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner,
            object : OnBackPressedCallback(true) {

                override fun handleOnBackPressed() {
                    if (isEditMode) {
                        showDiscardChangesDialog()
                        return
                    }
                    findNavController().navigateUp()
                }
            })

        return binding.root
    }


    /**
     * Collects every document from DocumentsRequests.contactDocs whose type has no files in the
     * model yet. Example: if unknownFiles["T"] already holds one file, contact documents of type T
     * are skipped. A document with a null type makes the let yield null, so it is collected, but
     * notifyFilesAdapter then ignores it because it has no type.
     */
    private fun loadContactDocs() {
        val contactDocs = ArrayList<UploadFileResponse>()
        for (item in DocumentsRequests.contactDocs) {

            // Get all from list inside hashmap
            for (doc in item.value) {
                if (doc.type?.let { type -> remoteBarrierModel.unknownFiles[type] }.isNullOrEmpty())
                    contactDocs.add(doc)
            }
        }
        // notifyFilesAdapter is called only when something was collected, so an empty result
        // leaves the rows as they are.
        if (contactDocs.isNotEmpty()) {
            notifyFilesAdapter(contactDocs)
        }
    }


    /**
     * Shows the outcome of one validation event from the view model. Every value except
     * REMOVE_ERRORS first shows the generic required-fields snack, and then marks one field.
     */
    private fun validateFields(validation: RemoteBarrierValidation) {
        if (validation != RemoteBarrierValidation.REMOVE_ERRORS) {
            showSnack(getString(R.string.some_fields_required))
        }
        when (validation) {
            RemoteBarrierValidation.COMMUNITY_REQUIRED -> {
                binding.selectUnitCommunityNameSpinner.templateEditText.error =
                    getString(R.string.this_field_is_required)
            }
            RemoteBarrierValidation.TITLE_DEED_OR_PAYMENT_REQUIRED -> {
                binding.titleDeedOrPaymentEditTextLayout.templateEditText.error =
                    getString(R.string.this_field_is_required)
            }
            RemoteBarrierValidation.TENANCY_CONTRACT_REQUIRED -> {
                binding.tenancyContractEditTextLayout.templateEditText.error =
                    getString(R.string.this_field_is_required)
            }
            RemoteBarrierValidation.ADDITIONAL_COMMENT_REQUIRED -> {
                binding.additionalCommentEditTextLayout.templateEditText.error =
                    getString(R.string.this_field_is_required)
            }
            RemoteBarrierValidation.VISA_REQUIRED -> {
                binding.visaEditTextLayout.templateEditText.error =
                    getString(R.string.this_field_is_required)
            }
            RemoteBarrierValidation.ID_REQUIRED -> {
                binding.idEditTextLayout.templateEditText.error =
                    getString(R.string.this_field_is_required)
            }
            RemoteBarrierValidation.NOC_REQUIRED -> {
                binding.nocEditTextLayout.templateEditText.error =
                    getString(R.string.this_field_is_required)
            }
            RemoteBarrierValidation.PASSPORT_REQUIRED -> {
                binding.passportOrVisaPageEditTextLayout.templateEditText.error =
                    getString(R.string.this_field_is_required)
            }
            RemoteBarrierValidation.UNIT_NUM_REQUIRED -> {
                binding.unitNumEditTextLayout.templateEditText.error =
                    getString(R.string.this_field_is_required)
            }
            RemoteBarrierValidation.AGREE_REQUIRED -> {
                // The agreement case marks no field. It shows a second snack after the generic
                // one.
                showSnack(getString(R.string.agree))
            }
            // Clears the error text on every field listed here. The red strokes on document cards
            // set by UNKNOWN_DOC_REQUIRED are left as they are; those are cleared only when a file
            // of that type is added in checkFieldsSelection.
            RemoteBarrierValidation.REMOVE_ERRORS -> {
                binding.selectUnitCommunityNameSpinner.templateEditText.error = null
                binding.titleDeedOrPaymentEditTextLayout.templateEditText.error = null
                binding.visaEditTextLayout.templateEditText.error = null
                binding.idEditTextLayout.templateEditText.error = null
                binding.nocEditTextLayout.templateEditText.error = null
                binding.additionalCommentEditTextLayout.templateEditText.error = null
                binding.passportOrVisaPageEditTextLayout.templateEditText.error = null
                binding.phoneNumEditTextLayout.templateEditText.error = null
                binding.tenancyContractEditTextLayout.templateEditText.error = null
                binding.unitNumEditTextLayout.templateEditText.error = null
                binding.selectCarNumber.templateEditText.error = null
                binding.car1DetailsEditTextLayout.templateEditText.error = null
                binding.car2DetailsEditTextLayout.templateEditText.error = null
                binding.car1RegistrationNumberEditTextLayout.templateEditText.error = null
                binding.car2RegistrationNumberEditTextLayout.templateEditText.error = null
            }

            RemoteBarrierValidation.PHONE_NUM_REQUIRED -> {
                binding.phoneNumEditTextLayout.templateEditText.error =
                    getString(R.string.this_field_is_required)
            }
            RemoteBarrierValidation.VEHICLE_NUMBER_REQUIRED -> {
                binding.selectCarNumber.templateEditText.error =
                    getString(R.string.this_field_is_required)
            }
            RemoteBarrierValidation.VEHICLE_1_DETAILS_REQUIRED -> {
                binding.car1DetailsEditTextLayout.templateEditText.error =
                    getString(R.string.this_field_is_required)
            }
            RemoteBarrierValidation.VEHICLE_2_DETAILS_REQUIRED -> {
                binding.car2DetailsEditTextLayout.templateEditText.error =
                    getString(R.string.this_field_is_required)
            }
            RemoteBarrierValidation.VEHICLE_1_REG_NUM_REQUIRED -> {
                binding.car1RegistrationNumberEditTextLayout.templateEditText.error =
                    getString(R.string.this_field_is_required)
            }
            RemoteBarrierValidation.VEHICLE_2_REG_NUM_REQUIRED -> {
                binding.car2RegistrationNumberEditTextLayout.templateEditText.error =
                    getString(R.string.this_field_is_required)
            }
            // Checks each type that has a file list in the model. A type missing from the current
            // map yields a null docType and is skipped, which is the case for types left over from
            // the other contact type. Example: required type A with an empty list gets its own
            // "<label of A> document is required" snack, plus a red stroke and the required label
            // on its card.
            RemoteBarrierValidation.UNKNOWN_DOC_REQUIRED -> {
                for (item in remoteBarrierModel.unknownFiles) {
                    LogInstrumentation.d(TAG, "filterValidation: ${item.key}")
                    val docType = unknownFilesTypesHashMap[item.key]
                    if (docType?.required == true && item.value.isEmpty()) {
                        showSnack("${docType.label} " + getString(R.string.document_is_required))
                        val attachment = unknownFilesAdapter.getAttachmentByType(item.key)
                        attachment?.cardParent?.setStrokeColor(
                            ContextCompat.getColor(
                                requireContext(), R.color.my_red_2
                            )
                        )
                        attachment?.txtFieldRequired?.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    /**
     * Sets isEnabled on the phone, comment, contact type, reason, agreement and vehicle controls
     * to the given value, so passing true enables them. Property, unit, requester, email and
     * attachment fields are not changed here.
     */
    fun disableActions(enable: Boolean) {
        binding.phoneNumEditTextLayout.templateEditText.isEnabled = enable
        binding.additionalCommentEditTextLayout.templateEditText.isEnabled = enable
        binding.tenant.isEnabled = enable
        binding.homeOwners.isEnabled = enable
        binding.initRequest.isEnabled = enable
        binding.lost.isEnabled = enable
        binding.damaged.isEnabled = enable
        binding.agreeCheck.isEnabled = enable

        binding.car1RegistrationNumberEditTextLayout.templateEditText.isEnabled = enable
        binding.car2RegistrationNumberEditTextLayout.templateEditText.isEnabled = enable
        binding.car1DetailsEditTextLayout.templateEditText.isEnabled = enable
        binding.car2DetailsEditTextLayout.templateEditText.isEnabled = enable
        binding.selectCarNumber.templateEditText.isEnabled = enable
    }

    /**
     * For an existing request, the model is filled from the argument and three loads start before
     * any view exists. LiveData keeps its latest value, so results that arrive early are delivered
     * once setObservers attaches. If the screen is opened from a notification for an approved
     * request, the consolidated file is downloaded at once.
     */
    override fun onAttach(context: Context) {
        val item: SerializableRequestResponse? = arguments?.getParcelable("item")
        if (item != null) {
            if (item.status == RequestStatus.APPROVAL.status && arguments?.getBoolean("IS_NOTIFICATION") == true) {
                item.id?.let { downloadConsolidate(it) }
            }
            remoteBarrierModel.setFromResponse(item)
            viewModel.getTermByCommunity(remoteBarrierModel.communityId)
            viewModel.getDocs(remoteBarrierModel.generatedId)
            viewModel.getRequestDocuments(
                remoteBarrierModel.communityId, RequestType.REMOTE_BARRIER.typeName
            )
        }
        // Looked up here, before super.onAttach, so the button is ready for setViews in
        // onCreateView.
        btnEdit = requireActivity().findViewById(R.id.edit_profile_button)
        super.onAttach(context)
    }


    /**
     * Lays out the per-type rows as wrapping horizontal flex lines aligned to the start. The
     * fragment is registered both as listenerFragment and through setListener, so either route
     * reaches it.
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

    /**
     * Sets up titles, hints and input types, and fills in what can be known ahead of time. A
     * required field gets setMyRequired(true) and a hint ending in "*".
     */
    private fun setViews() {
        // auto selection
        if (remoteBarrierModel.generatedId.isEmpty()) {
            autoSelectUnit()
        }
        binding.selectUnitCommunityNameSpinner.setMyTitle(getString(R.string.property))
        binding.selectUnitCommunityNameSpinner.setMyHint("${getString(R.string.property)}*")
        binding.selectUnitCommunityNameSpinner.setMyRequired(true)

        binding.unitNumEditTextLayout.setMyTitle(getString(R.string.unit_no))
        binding.unitNumEditTextLayout.setMyHint("${getString(R.string.unit_no)}*")
        binding.unitNumEditTextLayout.setMyRequired(true)
        // The unit number field accepts digits only.
        binding.unitNumEditTextLayout.templateEditText.inputType = InputType.TYPE_CLASS_NUMBER

        //Requester name
        val requesterNameEditTextProcedures = ShortTextEditTextOverFlowTitleProcedures(
            binding.requesterNameEditTextLayout,
            getString(R.string.requester_name),
            true,
            null,
            getString(R.string.requester_name)
        )
        requesterNameEditTextProcedures.shape()
        // The requester name is built from the stored first and last name joined by a space. The
        // field is disabled and greyed because it comes from the profile, not from the user.
        binding.requesterNameEditTextLayout.setMyInputValue(
            "${PreferenceManager.getInstance().getString("FIRST_NAME", "")} ${
                PreferenceManager.getInstance().getString("LAST_NAME", "")
            }"
        )
        binding.requesterNameEditTextLayout.templateEditText.isEnabled = false
        binding.requesterNameEditTextLayout.templateEditText.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(), R.color.my_light_gray_1
            )
        )


        //Phone num

        val phoneNumEditTextProcedures = PhoneEditTextOverFlowTitleProcedures(
            binding.phoneNumEditTextLayout, getString(R.string.phone_no),
            true, title = getString(R.string.phone_no)
        )
        phoneNumEditTextProcedures.shape()

//        Email
        val email = PreferenceManager.getInstance().getString("EMAIL", "")
        val emailEditTextProcedures = EmailEditTextOverFlowTitleProcedures(
            binding.emailIdEditTextLayout,
            getString(R.string.email_id),
            true,
            null,
            getString(R.string.email_id)
        )
        emailEditTextProcedures.shape()
        // The email is prefilled from the stored profile value and locked in the same way as the
        // requester name.
        binding.emailIdEditTextLayout.setMyInputValue(email)
        binding.emailIdEditTextLayout.templateEditText.isEnabled = false
        binding.emailIdEditTextLayout.templateEditText.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(), R.color.my_light_gray_1
            )
        )

//        Additional Comments

        val additionalCommentEditTextProcedures = ShortTextEditTextOverFlowTitleProcedures(
            binding.additionalCommentEditTextLayout,
            getString(R.string.enter_additional_comment),
            false,
            null,
            getString(R.string.additional_comments_remarks)
        )
        additionalCommentEditTextProcedures.shape()

        // tenancy contract
        val tenancyContractEditTextProcedures = AttachOverFlowTitleProcedures(
            binding.tenancyContractEditTextLayout,
            getString(R.string.tenancy_contract),
            true,
            title = getString(R.string.tenancy_contract)
        )
        tenancyContractEditTextProcedures.shape()

        // title deed
        val titleDeedOrPaymentEditTextProcedures = AttachOverFlowTitleProcedures(
            binding.titleDeedOrPaymentEditTextLayout,
            getString(R.string.title_deed_or_payment),
            true,
            title = getString(R.string.title_deed_or_payment)
        )
        titleDeedOrPaymentEditTextProcedures.shape()

        //Visa
        val visaEditTextProcedures = AttachOverFlowTitleProcedures(
            binding.visaEditTextLayout,
            getString(R.string.visa_copy),
            true,
            title = getString(R.string.visa_copy)
        )
        visaEditTextProcedures.shape()

//        Car details
        binding.selectCarNumber.setMyTitle(getString(R.string.vehicles_number))
        binding.selectCarNumber.setMyHint("${getString(R.string.vehicles_number)}*")
        binding.selectCarNumber.setMyRequired(true)


        //Id
        val idEditTextProcedures = AttachOverFlowTitleProcedures(
            binding.idEditTextLayout,
            getString(R.string.emirates_id),
            true,
            title = getString(R.string.emirates_id)
        )
        idEditTextProcedures.shape()

        // NOC
        val nocEditTextProcedures = AttachOverFlowTitleProcedures(
            binding.nocEditTextLayout,
            getString(R.string.noc_from_owner),
            true,
            title = getString(R.string.noc_from_owner)
        )
        nocEditTextProcedures.shape()

        // Passport
        val passportEditTextProcedures = AttachOverFlowTitleProcedures(
            binding.passportOrVisaPageEditTextLayout,
            getString(R.string.passport_copy),
            true,
            title = getString(R.string.passport)
        )
        passportEditTextProcedures.shape()

        // Stores the reason as a localized string. Any checked id other than lost or damaged
        // becomes initial_request, including -1 when the group is cleared.
        binding.radioGroup.setOnCheckedChangeListener { _, checkedId ->
            remoteBarrierModel.reason = when (checkedId) {
                R.id.lost -> getString(R.string.lost)
                R.id.damaged -> getString(R.string.damaged)
                else -> getString(R.string.initial_request)
            }
        }
        // Only tenant and home_owners change contactType; any other id keeps the previous value.
        // The cached server list is then filtered again by requestSubType. Example: switching to
        // home_owners keeps only entries whose subtype is "landlord". If the view model has no
        // cached list yet, the rows are left unchanged.
        binding.typeRadioGroup.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.tenant -> remoteBarrierModel.contactType = "tenant"
                R.id.home_owners -> remoteBarrierModel.contactType = "landlord"
            }
            // Null type, label and subtype become empty strings. Entries whose type or label ends
            // up empty are then dropped in setDynamicFieldsVisibility.
            val requestDocuments = viewModel.requestDocumentsResponseList?.map { docResp ->
                DocType(
                    type = docResp.type ?: "",
                    label = docResp.label ?: "",
                    required = docResp.required,
                    refType = docResp.refType,
                    requestSubType = docResp.requestSubType ?: ""
                )
            }?.filter {
                (remoteBarrierModel.contactType == "tenant" && it.requestSubType == "tenant") || (remoteBarrierModel.contactType == "landlord" && it.requestSubType == "landlord")
            }

            requestDocuments?.let { setDynamicFieldsVisibility(it) }
        }


        // A new request is submitted with the whole model.
        binding.landlordUploadDocsFormSubmitButton.setOnSingleCLick {
            viewModel.onSubmit(remoteBarrierModel)
        }

        // For a loaded request, the activity's edit button opens the save confirmation instead of
        // saving directly.
        btnEdit.setOnSingleCLick {
            showSaveChangesDialog()
        }
    }

    /**
     * Turns server file records into FileModels marked uploaded, with uuid taken from the server
     * id, and appends them to the model's list for their type. Records with a null type are
     * skipped. Example: two records of type T and one of type U give unknownFiles T with two files
     * and U with one, and an adapter for each. Files whose type has no entry in
     * unknownFilesTypesHashMap stay in the model but get no row.
     */
    private fun notifyFilesAdapter(uploadFileResponseList: ArrayList<UploadFileResponse>) {
        for (resp in uploadFileResponseList) {
            val fileModel = FileModel(resp.url ?: "", resp.name ?: "")
            fileModel.uuid = resp.id ?: ""
            fileModel.uploaded = true

            resp.type?.let { type ->

                if (remoteBarrierModel.unknownFiles[type].isNullOrEmpty()) {
                    remoteBarrierModel.unknownFiles[type] = arrayListOf()
                }
                remoteBarrierModel.unknownFiles[type]?.add(fileModel)
                LogInstrumentation.d(
                    TAG, "SMS onEventUnhandledContent: ${
                        unknownFilesTypesHashMap.keys
                    }"
                )

                if (!dynamicDocsAdapter.containsKey(type)) {
                    dynamicDocsAdapter[type] = FileAdapter()
                }

                //Add the doc in the files adapter
                val adapter = dynamicDocsAdapter[type]
                // The model's own mutable list is submitted, so the adapter and the model point at
                // the same list.
                adapter?.submitList(remoteBarrierModel.unknownFiles[type])

            }
        }

        // The row list is taken from the type map, not from the types just added. Rows change only
        // when the map has changed.
        unknownFilesAdapter.setDynamicDocsAdapter(dynamicDocsAdapter)
        unknownFilesAdapter.submitList(unknownFilesTypesHashMap.entries.toList())

        // Only loaded requests switch the upload and delete buttons, and they follow isEditMode,
        // so they appear only after edit mode is entered. New requests leave the adapters at their
        // defaults.
        if (remoteBarrierModel.generatedId.isNotBlank()) {
            unknownFilesAdapter.showUploadButton(isEditMode)
            dynamicDocsAdapter.values.forEach {
                it.showDeleteButtons(isEditMode)
            }
        }


    }

    /**
     * Rebuilds the type map and the parallel type and name lists from the given documents. Entries
     * with an empty type or label are skipped. Example: [A with a label, B with an empty label]
     * gives map {A} and types [A]. The model's file lists are not cleared; each kept type only
     * gains an empty list if it has none.
     */
    private fun setDynamicFieldsVisibility(unknownFiles: List<DocType>) {

        LogInstrumentation.d(TAG, "setFieldsVisibility: $unknownFiles")
        // We clear them because we need to remove every time the values and set the default by init values
        unknownFilesTypesHashMap.clear()
        unknownFilesTypes.clear()
        unknownFilesNames.clear()


        for (unknownFile in unknownFiles) {

            if (unknownFile.type.isNotEmpty() && unknownFile.label.isNotEmpty()) {
                unknownFilesTypes.add(unknownFile.type)
                unknownFilesNames.add(unknownFile.label)
                unknownFilesTypesHashMap[unknownFile.type] = unknownFile

                // Types that already hold files keep them, so files attached before a contact type
                // switch reappear if the type comes back.
                if (remoteBarrierModel.unknownFiles[unknownFile.type].isNullOrEmpty()) {
                    remoteBarrierModel.unknownFiles[unknownFile.type] = arrayListOf()
                }

                if (!unknownFilesTypesHashMap.keys.contains(unknownFile.type)) {
                    unknownFilesTypesHashMap[unknownFile.type] = DocType(
                        unknownFile.type, unknownFile.label
                    )
                }
            }

        }
        setRequiredDocuments()

    }

    /**
     * Makes sure every current type has a FileAdapter. Existing adapters are kept, so their files
     * stay visible. The rows are then resubmitted and fully redrawn.
     */
    private fun setRequiredDocuments() {
        //Init adapters
        if (dynamicDocsAdapter.isEmpty()) {
            dynamicDocsAdapter.clear()
            for (type in unknownFilesTypes) {
                dynamicDocsAdapter[type] = FileAdapter()
            }
        } else {
            for (type in unknownFilesTypes) {
                if (!dynamicDocsAdapter.containsKey(type)) {
                    dynamicDocsAdapter[type] = FileAdapter()
                }
            }
        }

        //Set adapters
        unknownFilesAdapter.setDynamicDocsAdapter(dynamicDocsAdapter)
        unknownFilesAdapter.submitList(unknownFilesTypesHashMap.entries.toList())
        unknownFilesAdapter.notifyDataSetChanged()

        // Contact documents are the types whose refType is CONTACT. Their files can come from
        // DocumentsRequests.contactDocs instead of being uploaded again.
        val contactDocsTypes = unknownFilesTypesHashMap.entries.filter {
            it.value.refType == DocumentsRefTypes.CONTACT.refType
        }
        // Any contact document type without files causes contact docs to be loaded
        var shouldCallContactDocs = false
        for (item in contactDocsTypes) {
            // && binds tighter than ||, so each pass ORs in one test: the type has an empty list
            // in the model and the request is new. Example: a CONTACT type P with unknownFiles P
            // empty and an empty generatedId sets the flag, and it stays true. Loaded requests get
            // contact documents through the docs observer instead.
            shouldCallContactDocs = shouldCallContactDocs || item.key in remoteBarrierModel.unknownFiles.keys &&
                remoteBarrierModel.unknownFiles[item.key].isNullOrEmpty() && remoteBarrierModel.generatedId.isEmpty()
        }

        if (shouldCallContactDocs) {
            loadContactDocs()
        }
    }

    /**
     * Runs only when the view model reports a single property and no community is chosen yet.
     * Community, building and, when there is exactly one unit, the unit are then filled in. Terms
     * and required documents are requested for the community. fetchRequestDocument filters
     * whatever list is already cached, and the getRequestDocuments observer filters again when the
     * new list arrives.
     */
    private fun autoSelectUnit() {
        viewModel.mySingleProperty?.let {
            if (remoteBarrierModel.communityId.isEmpty()) {
                //Set community data
                remoteBarrierModel.communityId = it.communityM?.id ?: ""
                //Reset building data
                remoteBarrierModel.buildingId = ""
                remoteBarrierModel.buildingNum = ""
                //Reset unit data
                remoteBarrierModel.unitId = ""
                remoteBarrierModel.unitNum = ""
                viewModel.getTermByCommunity(remoteBarrierModel.communityId)
                remoteBarrierModel.communityName = it.subCommunityName ?: ""
                binding.selectUnitCommunityNameSpinner.templateEditText.error = null
                // The building fields are taken from the property itself: its id becomes
                // buildingId, and subCommunityName serves as both communityName and buildingNum.
                remoteBarrierModel.buildingId = it.id
                remoteBarrierModel.buildingNum = it.subCommunityName ?: ""
                remoteBarrierModel.buildingM = BuildingM(
                    id = it.id,
                    oldId = it.oldId,
                    migrateFrom = it.migrateFrom,
                    name = it.name,
                    arabicName = it.arabicName,
                    subCommunityName = it.subCommunityName,
                    floors = it.floors,
                    certificationOfOccupationOn = it.certificationOfOccupationOn,
                    address = it.address,
                    warningMessage = it.warningMessage,
                    area = it.area,
                    snagreportProjectId = it.snagreportProjectId
                )
                //Requests
                it.communityM?.id?.let { id ->
                    viewModel.getRequestDocuments(
                        id, RequestType.REMOTE_BARRIER.typeName
                    )
                }
                //Unit
                val unit = viewModel.getSingleUnit(
                    remoteBarrierModel.communityId, remoteBarrierModel.buildingId
                )
                //Check if it has single unit and set the unit value
                unit?.let { currentUnit ->
                    LogInstrumentation.d(
                        TAG, "autoSelectUnit: $currentUnit - ${currentUnit.isLandLord}"
                    )
                    // Only a single unit is applied. Without one, unitId and unitNum stay empty,
                    // having been cleared above.
                    remoteBarrierModel.unitId = currentUnit.id
                    remoteBarrierModel.unitNum = currentUnit.name
                    binding.unitNumEditTextLayout.templateEditText.error = null
                    //Fetch the dynamic docs
                    fetchRequestDocument(currentUnit.isLandLord == true)

                }

            }
        }
    }

    /**
     * Derives contactType from the unit's landlord flag, where null counts as tenant. It then
     * filters the view model's cached document list the same way the radio listener does. The
     * radio buttons are not changed here. A null cache leaves the rows untouched.
     */
    private fun fetchRequestDocument(isLandlord: Boolean) {

        if (isLandlord) {
            remoteBarrierModel.contactType = ContactTypes.LANDLORD.contactType
        } else {
            remoteBarrierModel.contactType = ContactTypes.TENANT.contactType
        }
        viewModel.requestDocumentsResponseList?.map { docResp ->
            DocType(
                type = docResp.type ?: "",
                label = docResp.label ?: "",
                required = docResp.required,
                refType = docResp.refType,
                requestSubType = docResp.requestSubType ?: ""
            )
        }?.filter {
            (remoteBarrierModel.contactType == ContactTypes.TENANT.contactType && it.requestSubType == "tenant") || (remoteBarrierModel.contactType == ContactTypes.LANDLORD.contactType && it.requestSubType == "landlord")
        }
            ?.let { requestDocuments ->
                setDynamicFieldsVisibility(
                    requestDocuments
                )
            }
    }

    /**
     * A modal that cannot be dismissed by tapping outside. Save sends the model to onEdit. Discard
     * only closes the dialog, leaving the edits in the model and edit mode on.
     */
    private fun showSaveChangesDialog() {
        val builder = AlertDialog.Builder(requireActivity())
        val mBinding: DialogSaveChangesBinding = DataBindingUtil.inflate(
            LayoutInflater.from(requireActivity()), R.layout.dialog_save_changes, null, false
        )
        builder.setView(mBinding.root)

        val dialog = builder.create()
        dialog.setCancelable(false)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

        mBinding.btnSave.setOnClickListener {
            viewModel.onEdit(remoteBarrierModel)
            dialog.dismiss()
        }

        mBinding.btnDiscard.setOnClickListener {

            dialog.dismiss()
        }

        dialog.show()
    }


    /**
     * Each observer is tied to viewLifecycleOwner and wrapped in EventObserver, so it reacts
     * through onEventUnhandledContent. Every Resource result shows the progress bar for Loading
     * and hides it for the other states.
     */
    private fun setObservers() {
        viewModel.validation.observe(viewLifecycleOwner, EventObserver(object :
            EventObserver.EventUnhandledContent<RemoteBarrierValidation> {
            override fun onEventUnhandledContent(event: RemoteBarrierValidation) {
                validateFields(event)
            }
        }))
        viewModel.action.observe(viewLifecycleOwner, EventObserver(object :
            EventObserver.EventUnhandledContent<RemoteBarrierActions> {
            override fun onEventUnhandledContent(event: RemoteBarrierActions) {
                onFieldSelected(event)
            }
        }))
        // The terms for the chosen community. A DataError carries an ErrorManager and an Exception
        // carries a String, as the casts here expect.
        viewModel.termResponse.observe(viewLifecycleOwner, EventObserver(object :
            EventObserver.EventUnhandledContent<Resource<TermsByCommunitiesResponse>> {
            override fun onEventUnhandledContent(event: Resource<TermsByCommunitiesResponse>) {
                when (event) {
                    is Resource.Loading -> {
                        LogInstrumentation.i(TAG, "Response is LOADING")
                        showProgressBar(binding.remoteBarrierProgressBar, true)

                    }
                    is Resource.DataError -> {
                        LogInstrumentation.i(TAG, "Response is DATA_ERROR")
                        showProgressBar(binding.remoteBarrierProgressBar, false)
                        val data = event.response as ErrorManager
                        LogInstrumentation.i(TAG, "  api  failed because of ${data.error}")
                        data.error?.let {
                            showSnack(it)
                        }
                    }
                    is Resource.Exception -> {
                        LogInstrumentation.i(TAG, "Response is EXCEPTION")
                        showProgressBar(binding.remoteBarrierProgressBar, false)
                        val data = event.response as String
                        LogInstrumentation.i(TAG, "api is failed because of $data")
                        showSnack(data)
                    }
                    is Resource.Success -> {
                        val data = event.response as TermsByCommunitiesResponse

                        // A null body hides the terms, their container and the agreement checkbox.
                        // Otherwise the body is rendered as HTML in the WebView, and the plain
                        // text view stays hidden.
                        remoteBarrierModel.termsAndCondition = data.body
                        if (data.body == null) {
                            binding.termsAndCondTextView.visibility = View.GONE
                            binding.termsContainer.visibility = View.GONE
                            binding.agreeCheck.visibility = View.GONE
                        } else {
                            data.body?.let {
                                binding.termsAndCondTextView.visibility = View.VISIBLE
                                binding.termsContainer.visibility = View.VISIBLE
                                binding.agreeCheck.visibility = View.VISIBLE
                                binding.termsAndCondContentTextView.visibility = View.GONE
                                binding.termsWebView.visibility = View.VISIBLE
                                binding.termsWebView.loadDataWithBaseURL(null, it, "text/html", "UTF-8", null)
                            }
                        }
                        showProgressBar(binding.remoteBarrierProgressBar, false)

                    }
                }
            }
        }))
        // Uploading is the step just before saving. A successful upload calls editRequest in edit
        // mode and postRequest otherwise, and their results arrive in the editRequest and
        // remoteBarrierResponse observers.
        viewModel.uploadFileResponse.observe(viewLifecycleOwner, EventObserver(object :
            EventObserver.EventUnhandledContent<Resource<ArrayList<UploadFileResponse>>> {
            override fun onEventUnhandledContent(event: Resource<ArrayList<UploadFileResponse>>) {
                when (event) {
                    is Resource.Loading -> {
                        LogInstrumentation.i(TAG, "Response is LOADING")
                        showProgressBar(binding.remoteBarrierProgressBar, true)
                    }
                    is Resource.DataError -> {
                        LogInstrumentation.i(TAG, "Response is DATA_ERROR")
                        showProgressBar(binding.remoteBarrierProgressBar, false)
                        val data = event.response as ErrorManager
                        LogInstrumentation.i(TAG, "  api  failed because of ${data.error}")
                        data.error?.let {
                            Snackbar.make(requireView(), it, Snackbar.LENGTH_LONG).show()
                        }
                    }
                    is Resource.Exception -> {
                        LogInstrumentation.i(TAG, "Response is EXCEPTION")
                        showProgressBar(binding.remoteBarrierProgressBar, false)
                        val data = event.response as String
                        LogInstrumentation.i(TAG, "api is failed because of $data")
                        Snackbar.make(requireView(), data, Snackbar.LENGTH_LONG).show()
                    }
                    is Resource.Success -> {
                        LogInstrumentation.i(TAG, "Response is SUCCESS")
                        showProgressBar(binding.remoteBarrierProgressBar, false)

                        // isEditMode is read when the upload finishes, not when it starts.
                        if (isEditMode) {
                            viewModel.editRequest()
                        } else {
                            viewModel.postRequest()
                        }
                    }
                }
            }
        }))
        // Result of posting a new request. On success the thanks screen receives the model's
        // generatedId; the IdResponse body is not read here.
        viewModel.remoteBarrierResponse.observe(viewLifecycleOwner, EventObserver(object :
            EventObserver.EventUnhandledContent<Resource<IdResponse>> {
            override fun onEventUnhandledContent(event: Resource<IdResponse>) {
                when (event) {
                    is Resource.Loading -> {
                        showProgressBar(binding.remoteBarrierProgressBar, true)
                    }
                    is Resource.DataError -> {
                        LogInstrumentation.i(TAG, "Response is DATA_ERROR")
                        showProgressBar(binding.remoteBarrierProgressBar, false)
                        val data = event.response as ErrorManager
                        LogInstrumentation.i(TAG, "  api  failed because of ${data.error}")
                        data.error?.let {
                            Snackbar.make(requireView(), it, Snackbar.LENGTH_LONG)
                                .show()
                        }
                    }
                    is Resource.Exception -> {
                        LogInstrumentation.i(TAG, "Response is EXCEPTION")
                        showProgressBar(binding.remoteBarrierProgressBar, false)
                        val data = event.response as String
                        LogInstrumentation.i(TAG, "api is failed because of $data")
                        Snackbar.make(requireView(), data, Snackbar.LENGTH_LONG).show()
                    }
                    is Resource.Success -> {
                        showProgressBar(binding.remoteBarrierProgressBar, false)

                        findNavController().navigate(
                            RemoteBarrierFragmentDirections.actionRemoteBarrierFragmentToThanksSubmittingRequestFragment(
                                remoteBarrierModel.generatedId, RequestType.REMOTE_BARRIER.typeName
                            )
                        )
                    }
                }
            }
        }))
        // Files already stored for a loaded request. The progress bar is hidden first for every
        // event and shown again only for Loading.
        viewModel.docs.observe(viewLifecycleOwner, EventObserver(object :
            EventObserver.EventUnhandledContent<Resource<ArrayList<UploadFileResponse>>> {
            override fun onEventUnhandledContent(event: Resource<ArrayList<UploadFileResponse>>) {
                showProgressBar(binding.remoteBarrierProgressBar, false)

                when (event) {
                    is Resource.Success -> {
                        // Every contact document is appended to the server list before rendering.
                        // The list from the response is modified in place, and the types are not
                        // filtered the way loadContactDocs filters them.
                        val docsResponses = event.response as ArrayList<UploadFileResponse>
                        for (item in DocumentsRequests.contactDocs) {
                            for (doc in item.value) {
                                docsResponses.add(doc)
                            }
                        }
                        notifyFilesAdapter(docsResponses)
                    }
                    is Resource.Loading -> {
                        showProgressBar(binding.remoteBarrierProgressBar, true)
                    }
                    is Resource.DataError -> {
                        val err = (event.response as ErrorManager).error
                        if (err != null) {
                            showSnack(err)
                        }
                    }
                    is Resource.Exception -> {
                        val err = event.response.toString()
                        LogInstrumentation.i(this.javaClass.simpleName, err)
                        showSnack(err)
                    }
                }
            }
        }))
        // The document types required for the chosen community. The "documents required" and PDF
        // hints are shown only when the list is non-empty.
        viewModel.getRequestDocuments.observe(viewLifecycleOwner, EventObserver(object :
            EventObserver.EventUnhandledContent<Resource<ArrayList<RequestDocument>>> {
            override fun onEventUnhandledContent(event: Resource<ArrayList<RequestDocument>>) {
                showProgressBar(binding.remoteBarrierProgressBar, false)

                when (event) {
                    is Resource.Success -> {
                        val data = event.response as ArrayList<RequestDocument>
                        if (data.isEmpty()) {
                            binding.documentsRequiredTextView.visibility = View.GONE
                            binding.onlyPdfText.visibility = View.GONE
                        } else {
                            binding.documentsRequiredTextView.visibility = View.VISIBLE
                            binding.onlyPdfText.visibility = View.VISIBLE
                        }

                        // Filtered by the model's contactType at the moment the result arrives.
                        // With an empty or unmatched contactType no entry passes, so every row is
                        // cleared until a contact type is picked.
                        val requestDocuments = data.map {
                            DocType(
                                type = it.type ?: "",
                                label = it.label ?: "",
                                required = it.required,
                                refType = it.refType,
                                requestSubType = it.requestSubType ?: ""
                            )
                        }.filter {
                            (remoteBarrierModel.contactType == ContactTypes.TENANT.contactType && it.requestSubType == "tenant") || (remoteBarrierModel.contactType == ContactTypes.LANDLORD.contactType && it.requestSubType == "landlord")
                        }

                        setDynamicFieldsVisibility(requestDocuments)
                    }
                    is Resource.Loading -> {
                        showProgressBar(binding.remoteBarrierProgressBar, true)
                    }
                    is Resource.DataError -> {
                        (event.response as ErrorManager).run {
                            val msg = this.error
                            // Errors here are shown as a toast, not a snack. A null message
                            // becomes "Null Message".
                            showToast(msg ?: "Null Message")
                        }
                    }
                    is Resource.Exception -> {
                        showToast(event.response.toString())
                    }
                }
            }
        }))

        // Deleting the whole request. On success a confirmation snack is shown and the screen is
        // popped.
        viewModel.deleteRequest.observe(viewLifecycleOwner, EventObserver(object :
            EventObserver.EventUnhandledContent<Resource<DeleteRequestResponse>> {
            override fun onEventUnhandledContent(event: Resource<DeleteRequestResponse>) {
                showProgressBar(binding.remoteBarrierProgressBar, false)
                when (event) {
                    is Resource.Success -> {
                        showSnack(getString(R.string.request_deleted))
                        findNavController().popBackStack()
                    }
                    is Resource.Loading -> {
                        showProgressBar(binding.remoteBarrierProgressBar, true)
                    }
                    is Resource.DataError -> {
                        showSnack((event.response as ErrorManager).error.toString())
                    }
                    is Resource.Exception -> {
                        showSnack(event.response.toString())
                    }
                }
            }
        }))

        // Editing a loaded request. On success it goes to the same thanks screen as a new
        // submission.
        viewModel.editRequest.observe(viewLifecycleOwner, EventObserver(object :
            EventObserver.EventUnhandledContent<Resource<RequestResponse>> {
            override fun onEventUnhandledContent(event: Resource<RequestResponse>) {
                showProgressBar(binding.remoteBarrierProgressBar, false)
                when (event) {
                    is Resource.Success -> {
                        LogInstrumentation.i(
                            this.javaClass.simpleName, "Request is updated..."
                        )
                        findNavController().navigate(
                            RemoteBarrierFragmentDirections.actionRemoteBarrierFragmentToThanksSubmittingRequestFragment(
                                remoteBarrierModel.generatedId, RequestType.REMOTE_BARRIER.typeName
                            )
                        )
                    }
                    is Resource.Loading -> {
                        showProgressBar(binding.remoteBarrierProgressBar, true)
                    }
                    is Resource.DataError -> {
                        showSnack((event.response as ErrorManager).error.toString())
                    }
                    is Resource.Exception -> {
                        showSnack(event.response.toString())
                    }
                }
            }
        }))

        viewModel.deleteDocResponse.observe(viewLifecycleOwner, EventObserver(object :
            EventObserver.EventUnhandledContent<Resource<ArrayList<UploadFileResponse>>> {
            override fun onEventUnhandledContent(event: Resource<ArrayList<UploadFileResponse>>) {
                showProgressBar(binding.remoteBarrierProgressBar, false)
                when (event) {
                    is Resource.Success -> {
                        // Each successful delete drops the head of deleteDocsList, so the queue is
                        // treated as first in, first out, with one response per file. The next
                        // file is deleted then, and once the queue is empty the new files are
                        // uploaded (which then saves the request).
                        if (viewModel.deleteDocsList.isNotEmpty()) {
                            viewModel.deleteDocsList.removeAt(0)
                        }
                        if (viewModel.deleteDocsList.isEmpty()) viewModel.uploadFiles()
                        else viewModel.deleteDocs(viewModel.deleteDocsList[0])
                    }
                    is Resource.Loading -> {
                        showProgressBar(binding.remoteBarrierProgressBar, true)
                    }
                    is Resource.DataError -> {
                        // On failure the queue is left as it is and no upload starts, so the save
                        // stops at this file.
                        showSnack((event.response as ErrorManager).error.toString())
                    }
                    is Resource.Exception -> {
                        showSnack(event.response.toString())
                    }
                }
            }
        }))
    }

    /**
     * Handles taps on the picker fields. Community and unit open list screens whose choices return
     * through the savedStateHandle keys read in checkFieldsSelection.
     */
    private fun onFieldSelected(actions: RemoteBarrierActions) {
        when (actions) {
            RemoteBarrierActions.SELECT_COMMUNITY -> {
                val bundle = Bundle()
                bundle.putBoolean("MINE", true)
                bundle.putString("REQUEST_TYPE", RequestType.REMOTE_BARRIER.typeName)
                findNavController().navigate(
                    R.id.propertiesFragment, bundle
                )
            }
            RemoteBarrierActions.SELECT_UNIT -> {
                // A unit can be chosen only after both a community and a building are set;
                // otherwise a snack explains which is missing and nothing opens.
                if (remoteBarrierModel.communityId.isEmpty()) {
                    showSnack(getString(R.string.please_select_community))
                    return
                }
                if (remoteBarrierModel.buildingId.isEmpty()) {
                    showSnack(getString(R.string.please_select_building_first))
                    return
                }
                val bundle = Bundle()
                bundle.putBoolean("MINE", true)
                bundle.putString("COMMUNITY_ID", remoteBarrierModel.communityId)
                bundle.putString("BUILDING_ID", remoteBarrierModel.buildingId)
                findNavController().navigate(
                    R.id.unitsListFragment, bundle
                )
            }
            // Each fixed document field opens the upload screen for a single type name under
            // "types". Without permission only requestPermissions runs, so the user has to tap
            // again after granting.
            RemoteBarrierActions.SELECT_PASSPORT -> {
                if (hasNoPermission()) {
                    requestPermissions()
                } else {
                    val bundle = Bundle()
                    bundle.putStringArrayList(
                        "types", arrayListOf(
                            "PASSPORT",
                        )
                    )
                    findNavController().navigate(
                        R.id.docuementUploadFragment, bundle
                    )
                }
            }
            RemoteBarrierActions.SELECT_TITLE_DEED -> {
                if (hasNoPermission()) {
                    requestPermissions()
                } else {
                    val bundle = Bundle()
                    bundle.putStringArrayList(
                        "types", arrayListOf(
                            "TITLE_DEED",
                        )
                    )
                    findNavController().navigate(
                        R.id.docuementUploadFragment, bundle
                    )
                }
            }
            RemoteBarrierActions.SELECT_VISA -> {
                if (hasNoPermission()) {
                    requestPermissions()
                } else {
                    val bundle = Bundle()
                    bundle.putStringArrayList(
                        "types", arrayListOf(
                            "VISA_COPY",
                        )
                    )
                    findNavController().navigate(
                        R.id.docuementUploadFragment, bundle
                    )
                }
            }
            RemoteBarrierActions.SELECT_ID -> {
                if (hasNoPermission()) {
                    requestPermissions()
                } else {
                    val bundle = Bundle()
                    bundle.putStringArrayList(
                        "types", arrayListOf(
                            "NATIONAL_ID",
                        )
                    )
                    findNavController().navigate(
                        R.id.docuementUploadFragment, bundle
                    )
                }
            }
            RemoteBarrierActions.SELECT_TENANCY_CONTRACT -> {
                if (hasNoPermission()) {
                    requestPermissions()
                } else {
                    val bundle = Bundle()
                    bundle.putStringArrayList(
                        "types", arrayListOf(
                            "TENANCY_CONTRACT",
                        )
                    )
                    findNavController().navigate(
                        R.id.docuementUploadFragment, bundle
                    )
                }
            }
            RemoteBarrierActions.SELECT_NOC -> {
                if (hasNoPermission()) {
                    requestPermissions()
                } else {
                    val bundle = Bundle()
                    bundle.putStringArrayList(
                        "types", arrayListOf(
                            "NOC",
                        )
                    )
                    findNavController().navigate(
                        R.id.docuementUploadFragment, bundle
                    )
                }
            }
            // Picks one or two vehicles from a popup anchored to the field. One vehicle hides the
            // second block and clears the second vehicle's details and registration number. Two
            // vehicles shows both blocks and marks all four fields required. The listener returns
            // true to mark the click as handled.
            RemoteBarrierActions.SELECT_CAR_NUMBER -> {
                val popupMenu = PopupMenu(
                    requireActivity(), binding.selectCarNumber.myEditTextRoot
                )
                popupMenu.menuInflater.inflate(R.menu.cars_menu, popupMenu.menu)
                popupMenu.setOnMenuItemClickListener { menuItem ->
                    when (menuItem?.itemId) {
                        R.id.car_1 -> {
                            binding.firstCarLayout.visibility = View.VISIBLE
                            binding.secondCarLayout.visibility = View.GONE
                            binding.selectCarNumber.templateEditText.setText(getString(R.string._1_cars))
                            binding.car1DetailsEditTextLayout.setMyTitle(getString(R.string.vehicle_details))
                            binding.car1DetailsEditTextLayout.setMyHint("${getString(R.string.vehicle_details)}*")
                            binding.car1DetailsEditTextLayout.setMyRequired(true)
                            binding.car1RegistrationNumberEditTextLayout.setMyTitle(
                                getString(
                                    R.string.vehicle_register_num
                                )
                            )
                            binding.car1RegistrationNumberEditTextLayout.setMyHint(
                                "${
                                    getString(
                                        R.string.vehicle_register_num
                                    )
                                }*"
                            )
                            binding.car1RegistrationNumberEditTextLayout.setMyRequired(true)
                            remoteBarrierModel.vehicle2Details = ""
                            remoteBarrierModel.vehicle2RegNo = ""
                        }
                        R.id.car_2 -> {
                            binding.firstCarLayout.visibility = View.VISIBLE
                            binding.secondCarLayout.visibility = View.VISIBLE
                            binding.selectCarNumber.templateEditText.setText(getString(R.string._2_cars))
                            binding.car1DetailsEditTextLayout.setMyTitle(getString(R.string.vehicle_details))
                            binding.car1DetailsEditTextLayout.setMyHint("${getString(R.string.vehicle_details)}*")
                            binding.car1DetailsEditTextLayout.setMyRequired(true)
                            binding.car1RegistrationNumberEditTextLayout.setMyTitle(
                                getString(
                                    R.string.vehicle_register_num
                                )
                            )
                            binding.car1RegistrationNumberEditTextLayout.setMyHint(
                                "${
                                    getString(
                                        R.string.vehicle_register_num
                                    )
                                }*"
                            )
                            binding.car1RegistrationNumberEditTextLayout.setMyRequired(true)

                            binding.car2DetailsEditTextLayout.setMyTitle(getString(R.string.vehicle_details))
                            binding.car2DetailsEditTextLayout.setMyHint("${getString(R.string.vehicle_details)}*")
                            binding.car2DetailsEditTextLayout.setMyRequired(true)
                            binding.car2RegistrationNumberEditTextLayout.setMyTitle(
                                getString(
                                    R.string.vehicle_register_num
                                )
                            )
                            binding.car2RegistrationNumberEditTextLayout.setMyHint(
                                "${
                                    getString(
                                        R.string.vehicle_register_num
                                    )
                                }*"
                            )
                            binding.car2RegistrationNumberEditTextLayout.setMyRequired(true)
                        }
                    }

                    true
                }

                popupMenu.show()

            }
        }
    }

    /**
     * Reads the results that picker screens leave on this back stack entry's savedStateHandle.
     * Most observers remove their key after reading it, so a stored choice is not applied again.
     */
    private fun checkFieldsSelection() {
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<String>("COMMUNITY_ID")
            ?.observe(
                viewLifecycleOwner
            ) { result ->
                findNavController().currentBackStackEntry?.savedStateHandle?.remove<String>("COMMUNITY_ID")
                // A different community resets building and unit. Choosing the same community
                // keeps them. Terms and documents are requested again in both cases.
                if (remoteBarrierModel.communityId != result) {
                    remoteBarrierModel.communityId = result
                    remoteBarrierModel.buildingId = ""
                    remoteBarrierModel.buildingNum = ""
                    remoteBarrierModel.unitId = ""
                    remoteBarrierModel.unitNum = ""
                }
                viewModel.getTermByCommunity(remoteBarrierModel.communityId)
                viewModel.getRequestDocuments(
                    result, RequestType.REMOTE_BARRIER.typeName
                )
            }
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<String>("COMMUNITY_NAME")
            ?.observe(
                viewLifecycleOwner
            ) { result ->
                remoteBarrierModel.communityName = result
                findNavController().currentBackStackEntry?.savedStateHandle?.remove<String>("COMMUNITY_NAME")
            }
        // This result fills the building fields, then clears the unit and applies the single unit
        // if there is exactly one, together with its contact type and documents.
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<PropertiesResponse>(
            "COMMUNITY_OBJECT"
        )?.observe(
            viewLifecycleOwner
        ) { result ->
            remoteBarrierModel.buildingId = result.id
            remoteBarrierModel.buildingNum = result.subCommunityName ?: ""
            remoteBarrierModel.buildingM = BuildingM(
                id = result.id,
                oldId = result.oldId,
                migrateFrom = result.migrateFrom,
                name = result.name,
                arabicName = result.arabicName,
                subCommunityName = result.subCommunityName,
                floors = result.floors,
                certificationOfOccupationOn = result.certificationOfOccupationOn,
                address = result.address,
                warningMessage = result.warningMessage,
                area = result.area,
                snagreportProjectId = result.snagreportProjectId
            )

            //Unit
            remoteBarrierModel.unitId = ""
            remoteBarrierModel.unitNum = ""
            val unit = viewModel.getSingleUnit(
                remoteBarrierModel.communityId, remoteBarrierModel.buildingId
            )
            //Check if it has single unit and set the unit value
            unit?.let {
                remoteBarrierModel.unitId = it.id
                remoteBarrierModel.unitNum = it.name
                binding.unitNumEditTextLayout.templateEditText.error = null
                    //Fetch the dynamic docs
                fetchRequestDocument(it.isLandLord == true)

            }

            findNavController().currentBackStackEntry?.savedStateHandle?.remove<PropertiesResponse>(
                "COMMUNITY_OBJECT"
            )

        }
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<String>("UNIT_ID")
            ?.observe(
                viewLifecycleOwner
            ) { result ->
                remoteBarrierModel.unitId = result
                findNavController().currentBackStackEntry?.savedStateHandle?.remove<String>("UNIT_ID")
            }
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<String>("UNIT_NAME")
            ?.observe(
                viewLifecycleOwner
            ) { result ->
                remoteBarrierModel.unitNum = result
                findNavController().currentBackStackEntry?.savedStateHandle?.remove<String>("UNIT_NAME")
            }
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<com.calsavia.socienta.model.Unit>("UNIT_OBJECT")
            ?.observe(
                viewLifecycleOwner
            ) { result ->
                LogInstrumentation.d(
                    TAG, "checkFieldsSelection: UNIT_OBJECT $result - ${result.isLandLord}"
                )
                // A unit picked from the list sets the contact type and the document filter from
                // its landlord flag. Its id and name arrive separately under UNIT_ID and
                // UNIT_NAME.
                fetchRequestDocument(result.isLandLord == true)
            }

        //Deals with handling the unknown files Adapters by Adding attachment recycler view adapter(Unknown Files, Unknown Files Names)
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<FileModel>("file_model")
            ?.observe(
                viewLifecycleOwner
            ) { fileModel ->
                val document = fileModel?.document
                // A file returned from the upload screen is kept only if its document type is one
                // of the current rows. Files of any other type, or with no document, are dropped.
                if (document != null && unknownFilesTypesHashMap.keys.contains(document.type)) {
                    LogInstrumentation.d(
                        TAG,
                        "QNP checkFieldsSelection: ${fileModel.document?.type}"
                    )
                    if (!remoteBarrierModel.unknownFiles.containsKey(document.type)) {
                        remoteBarrierModel.unknownFiles[document.type] = arrayListOf()
                    }
                    remoteBarrierModel.unknownFiles[document.type]?.add(fileModel)

                    val attachment = unknownFilesAdapter.getAttachmentByType(document.type)
                    val adapter = unknownFilesAdapter.getFilesAdapterByType(document.type)

                    LogInstrumentation.d(
                        TAG, "QNP checkFieldsSelection: adapter ${adapter}"
                    )
                    LogInstrumentation.d(
                        TAG, "QNP checkFieldsSelection: attachment ${attachment}"
                    )

                    if (adapter != null) {
                        //Set the value of the map
                        adapter.submitList(remoteBarrierModel.unknownFiles[document.type])
                        adapter.notifyDataSetChanged()

                        // Once the type has at least one file, the red stroke and required label
                        // set by UNKNOWN_DOC_REQUIRED are cleared.
                        if (!remoteBarrierModel.unknownFiles[document.type].isNullOrEmpty()) {
                            //Remove the error if it was added
                            attachment?.cardParent?.setStrokeColor(
                                ContextCompat.getColor(requireContext(), R.color.my_light_gray)
                            )
                            attachment?.txtFieldRequired?.visibility = View.GONE
                        }
                    }
                }
            }

        // The returned template is only logged, and its issue date is not stored.
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<DocTemplate>("doc_temp")
            ?.observe(
                viewLifecycleOwner
            ) { result ->
                LogInstrumentation.i(
                    this.javaClass.simpleName, "Found: ${result.issueDate}"
                )
            }

        // Clears every key read above, plus BUILDING_OBJECT, which has no observer here, after the
        // observers are registered.
        findNavController().currentBackStackEntry?.savedStateHandle?.remove<String>("COMMUNITY_ID")
        findNavController().currentBackStackEntry?.savedStateHandle?.remove<String>("COMMUNITY_NAME")
        findNavController().currentBackStackEntry?.savedStateHandle?.remove<String>("UNIT_ID")
        findNavController().currentBackStackEntry?.savedStateHandle?.remove<String>("UNIT_NAME")
        findNavController().currentBackStackEntry?.savedStateHandle?.remove<PropertiesResponse>("BUILDING_OBJECT")
        findNavController().currentBackStackEntry?.savedStateHandle?.remove<PropertiesResponse>("COMMUNITY_OBJECT")
        findNavController().currentBackStackEntry?.savedStateHandle?.remove<com.calsavia.socienta.model.Unit>("UNIT_OBJECT")
        findNavController().currentBackStackEntry?.savedStateHandle?.remove<FileModel>("file_model")
        findNavController().currentBackStackEntry?.savedStateHandle?.remove<DocTemplate>("doc_temp")
    }


    /**
     * Called by FileAdapter. An uploaded file is queued in deleteDocsList only while isEnabled is
     * true; nothing changes on screen. Taps on files that were never uploaded are ignored.
     */
    override fun onCardClicked(item: FileModel) {
        if (isEnabled) {
            if (item.uploaded) {
                //Save item
                viewModel.deleteDocsList.add(item)
            }
        }
    }

    /**
     * Called only after setHasOptionsMenu(true), which this screen sets for Rejected and NEW
     * requests. If edit mode is already on when the menu is rebuilt, the menu items are hidden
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

    /**
     * Requires menu to be set. It is called only from onCreateOptionsMenu, after the assignment,
     * and from onOptionsItemSelected, which cannot run before the menu exists.
     */
    private fun showSaveInsteadEditIcons() {
        menu.findItem(R.id.request_actions_menu_item_save).isVisible = false
        menu.findItem(R.id.request_actions_menu_item_delete).isVisible = false
        btnEdit.visibility = View.VISIBLE
    }

    /**
     * The save item turns on edit mode: it hides both menu items, shows btnEdit and removes the
     * overlay. For a loaded request it also shows the upload and delete buttons.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when (item.itemId) {
            R.id.request_actions_menu_item_save -> {
                isEditMode = true
                showSaveInsteadEditIcons()
                binding.lytDisable.visibility = View.GONE
                if (remoteBarrierModel.generatedId.isNotBlank()) {
                    unknownFilesAdapter.showUploadButton(isEditMode)
                    dynamicDocsAdapter.values.forEach {
                        it.showDeleteButtons(isEditMode)
                    }
                }
            }
            R.id.request_actions_menu_item_delete -> {
                showDeleteConfirmationDialog("REQUEST")
            }
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * The type value is either "REQUEST" or "FILE". "FILE" swaps the title and body text, and it
     * needs both entry and item, otherwise Delete only closes the dialog.
     */
    private fun showDeleteConfirmationDialog(
        type: String,
        entry: Map.Entry<String, DocType>? = null,
        item: FileModel? = null
    ) {
        val builder = AlertDialog.Builder(requireActivity())
        val mBinding: DialogDeleteConfirmationBinding = DataBindingUtil.inflate(
            LayoutInflater.from(requireActivity()), R.layout.dialog_delete_confirmation, null, false
        )
        builder.setView(mBinding.root)

        val dialog = builder.create()
        dialog.setCancelable(false)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        if (type == "FILE") {
            mBinding.txtTitle.text = getString(R.string.delete_document)
            mBinding.txtBody.text = getString(R.string.are_you_sure_you_want_to_delete_the_document)
        }
        mBinding.btnDelete.setOnClickListener {
            when (type) {
                "REQUEST" -> {
                    // The result of deleting the request arrives in the deleteRequest observer.
                    viewModel.onDelete(remoteBarrierModel)
                }
                "FILE" -> {
                    if (entry != null && item != null) {
                        // The file is queued for deletion on the server and removed from the
                        // screen at once. The server deletion happens later, through the
                        // deleteDocResponse chain.
                        viewModel.deleteDocsList.add(item)
                        deleteFileDocument(entry, item)
                    }
                }
            }
            dialog.dismiss()
        }

        mBinding.btnCancel.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()
    }

    /**
     * The row position indexes unknownFilesTypes, which has the same order as the rows. The upload
     * screen receives the type, label and refType under "unknown_type", and label or refType may
     * be null. The uploaded file comes back as "file_model".
     */
    override fun onItemUnknownClicked(position: Int) {
        if (hasNoPermission()) {
            requestPermissions()
        } else {
            unknownType = unknownFilesTypes[position]
            val bundle = Bundle()
            bundle.putStringArrayList(
                "unknown_type", arrayListOf(
                    unknownFilesTypes[position],
                    unknownFilesTypesHashMap[unknownFilesTypes[position]]?.label,
                    unknownFilesTypesHashMap[unknownFilesTypes[position]]?.refType
                )
            )
            findNavController().navigate(
                R.id.docuementUploadFragment, bundle
            )
        }

    }

    /**
     * An uploaded file needs a confirmation and a queued server deletion. A file that was only
     * picked on the device is removed at once, with no prompt. Nothing happens while isEnabled is
     * false.
     */
    override fun onCardUnknownClicked(
        item: Map.Entry<String, DocType>, fileModel: FileModel
    ) {
        if (isEnabled) {
            if (fileModel.uploaded) {
                //Save item and navigate to delete dialog
                showDeleteConfirmationDialog("FILE", item, fileModel)
            } else {
                //Delete file from locally
                deleteFileDocument(item, fileModel)
            }
        }

    }

    /**
     * Removes the file from the model's list for the type, matched by equals, and then resubmits
     * that list. If the file is not in the list, nothing happens. The required-file highlight is
     * not restored here, even when the list becomes empty.
     */
    private fun deleteFileDocument(
        item: Map.Entry<String, DocType>,
        fileModel: FileModel
    ) {
        if (remoteBarrierModel.unknownFiles[item.key]?.contains(fileModel) == true) {
            remoteBarrierModel.unknownFiles[item.key]?.remove(fileModel)

            unknownFilesAdapter.getAttachmentByType(item.key)
            val adapter = unknownFilesAdapter.getFilesAdapterByType(item.key)

            if (adapter != null) {
                //Set the value of the map
                adapter.submitList(remoteBarrierModel.unknownFiles[item.key])
                adapter.notifyDataSetChanged()

                adapter.currentList.isEmpty()
            }
        }
    }

}
