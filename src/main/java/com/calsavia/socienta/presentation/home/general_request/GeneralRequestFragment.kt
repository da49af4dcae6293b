/*
 * A screen for creating, viewing, editing and deleting a general request and its typed document
 * attachments. onAttach reads the navigation arguments and starts the view model loads for terms,
 * document types and any existing documents. onCreateView binds the layout and switches to a
 * locked, read-only view when an existing request is passed. The observers in setObservers then
 * apply each result. Attached files live in model.unknownFiles, keyed by document type. The same
 * keys select one FileAdapter in dynamicDocsAdapter, and that map is handed to unknownFilesAdapter
 * for display. When saving, queued server-side deletions run one at a time, then documents are
 * uploaded, and then the request is sent or edited.
 */
package com.calsavia.socienta.presentation.home.general_request

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import com.newrelic.agent.android.instrumentation.LogInstrumentation.d
import com.calsavia.socienta.Socienta
import com.calsavia.socienta.data.remote.controller.ErrorManager
import com.calsavia.socienta.data.remote.controller.Resource
import com.calsavia.socienta.data.remote.requests.DeleteRequestResponse
import com.calsavia.socienta.data.remote.responses.IdResponse
import com.calsavia.socienta.data.remote.responses.RequestResponse
import com.calsavia.socienta.data.remote.responses.TermsByCommunitiesResponse
import com.calsavia.socienta.data.remote.responses.UploadFileResponse
import com.calsavia.socienta.data.requests.documents.DocumentsRequests
import com.calsavia.socienta.databinding.DialogDeleteConfirmationBinding
import com.calsavia.socienta.databinding.DialogSaveChangesBinding
import com.calsavia.socienta.databinding.FragmentGeneralRequestBinding
import com.calsavia.socienta.dubai_south.R
import com.calsavia.socienta.model.DocType
import com.calsavia.socienta.model.EventObserver
import com.calsavia.socienta.model.GeneralRequestModel
import com.calsavia.socienta.model.RequestStatus
import com.calsavia.socienta.model.RequestType
import com.calsavia.socienta.model.SerializableRequestResponse
import com.calsavia.socienta.model.documents.DocumentsRefTypes
import com.calsavia.socienta.model.documents.RequestDocument
import com.calsavia.socienta.model.field_initializer.attach_procedures.AttachOverFlowTitleProcedures
import com.calsavia.socienta.model.fragment.fragments_with_loading.RetryFragment
import com.calsavia.socienta.model.field_initializer.edit_text_procedures.short_text_procedures.ShortTextEditTextOverFlowTitleProcedures
import com.calsavia.socienta.presentation.home.HomeActivity
import com.calsavia.socienta.presentation.home.general_request.provider.GeneralRequestViewModel
import com.calsavia.socienta.presentation.home.move_in.UnknownFilesAdapter
import com.calsavia.socienta.utils.FileAdapter
import com.calsavia.socienta.utils.FileModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(RetryFragment::class)
@Instrumented
class GeneralRequestFragment : Hilt_GeneralRequestFragment(), FileAdapter.ItemListener,
    UnknownFilesAdapter.ItemListener {

    /**
     * Logging tag for the LogInstrumentation.d calls throughout this fragment.
     */
    private val TAG = "GeneralRequestFragment"

    /**
     * Scoped to this fragment, so results and queued deletions such as deleteDocsList outlive view
     * recreation but not the fragment itself.
     */
    private val viewModel: GeneralRequestViewModel by viewModels()
    /**
     * The request being built or edited. It is bound into the layout and passed to every submit,
     * send, edit and upload call. Its unknownFiles map, keyed by document type, is the single
     * source of the files shown per type.
     */
    private var model: GeneralRequestModel = GeneralRequestModel()
    private var communityId = ""
    private var unitId = ""
    /**
     * Server-declared document types keyed by type. Insertion order is kept, so the cards
     * submitted to unknownFilesAdapter follow the server's order. Incoming file results are
     * accepted only for keys present here.
     */
    private val unknownFilesTypesHashMap: LinkedHashMap<String, DocType> = LinkedHashMap()
    /**
     * Filled in the same loop and order as unknownFilesTypesHashMap. A card position received in
     * onItemUnknownClicked indexes this list directly.
     */
    private val unknownFilesTypes: ArrayList<String> = arrayListOf()
    /**
     * Labels collected alongside unknownFilesTypes, one per accepted document type.
     */
    private val unknownFilesNames: ArrayList<String> = arrayListOf()
    /**
     * One FileAdapter per document type. Existing adapters are reused when the types reload, so
     * the ones already handed to unknownFilesAdapter keep their lists.
     */
    private val dynamicDocsAdapter: HashMap<String, FileAdapter> = hashMapOf()
    /**
     * Type of the attachment card most recently tapped in onItemUnknownClicked.
     */
    private var unknownType = ""
    /**
     * True only after the save menu item is chosen on an existing request. It makes a successful
     * upload call editRequest instead of send. It also triggers the discard dialog on back press,
     * picks the retry action and controls the upload and delete buttons.
     */
    private var isEditMode = false
    /**
     * Assigned in onCreateOptionsMenu; showSaveInsteadEditIcons reads it, so that method must not
     * run before the menu exists.
     */
    private lateinit var menu: Menu

    /**
     * The activity's edit button, looked up in onAttach. It has to be assigned before setViews
     * attaches its click listener.
     */
    private lateinit var btnEdit: Button
    /**
     * Gates removal of attached files in both card callbacks. It is flipped by the activity save
     * icon and forced to false for request statuses that may not be changed.
     */
    private var isEnabled: Boolean = true

    lateinit var binding: FragmentGeneralRequestBinding

    @Inject
    lateinit var unknownFilesAdapter: UnknownFilesAdapter

    @Inject
    lateinit var fileListAdapter: FileAdapter

    /**
     * Builds the view and decides between new-request mode and view mode for an existing request.
     * It then wires views, adapters and observers, and registers the back-press handling.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_general_request,
            container, false
        )
        // The layout reads both the view model and model directly, so both must be bound before
        // any field changes are shown.
        binding.viewModel = viewModel
        binding.item = model

        // An "item" argument means an existing request. Comments are enabled, the agree box is
        // locked and status display is prepared.
        arguments?.getParcelable<SerializableRequestResponse>("item")?.let {
            binding.apply {
                agreeCheck.isEnabled = false
                btnShowRequestComments.visibility = View.VISIBLE
                generalRequestImg.visibility = View.GONE

                // unReadCount is nullable, so the explicit true check treats null as read.
                if (it.unReadCount == true) {
                    btnShowRequestComments.setImageResource(R.drawable.unread_white_comment_icon)
                }
                // model was already filled from the same item by setFromSerializable in onAttach,
                // which runs before onCreateView, so cm is available here.
                if (!model.cm.isNullOrEmpty()) {
                    txtCreatedBy.visibility = View.VISIBLE
                } else {
                    txtCreatedBy.visibility = View.GONE
                }
            }

            // An existing request was already agreed to, so agree is set without user input while
            // the checkbox stays disabled.
            model.agree = true
            // Opens the comments screen with the request id and the original item; nothing happens
            // while generatedId is null.
            binding.btnShowRequestComments.setOnClickListener { _ ->
                model.generatedId?.let { it1 ->
                    GeneralRequestFragmentDirections.actionGeneralRequestFragmentToCommentsFragment(
                        it1,
                        it
                    ).also { directions ->
                        this.findNavController().navigate(directions)
                    }
                }
            }
            binding.statusLayout.visibility = View.VISIBLE
            binding.lineStatus.visibility = View.VISIBLE
            // Raw status text is the fallback; the when block below replaces it with a localized
            // label and colour for known statuses.
            binding.statusValue.text = it.status ?: ""
            binding.submitBtn.visibility = View.GONE
            // isEditMode is still false on first creation, so the overlay covers the form and
            // blocks input until edit mode removes it.
            if (!isEditMode) {
                binding.disableLayout.visibility = View.VISIBLE
            }
            // Only rejected or new requests may be changed. They get the options menu with edit
            // and delete, and file cards stay removable.
            if (it.status == RequestStatus.Rejected.status || it.status == RequestStatus.NEW.status) {
                isEnabled = true

                setHasOptionsMenu(true)
                // Passes the request id under "REQUEST", with "NO ID" when generatedId is null, to
                // the request comments screen.
                binding.deleteRequestBtn.setOnClickListener {
                    val bundle = Bundle()
                    bundle.putString("REQUEST", model.generatedId ?: "NO ID")
                    findNavController().navigate(
                        R.id.requestCommentsFragment,
                        bundle
                    )
                }

                // Each tap flips isEnabled. For example, true becomes false, which shows the
                // overlay and hides editBtn; a second tap reverses both.
                requireActivity().let { it as HomeActivity }.binding.saveIcon.setOnClickListener {
                    isEnabled = !isEnabled
                    binding.disableLayout.visibility = if (isEnabled) View.GONE else View.VISIBLE
                    binding.editBtn.visibility = if (isEnabled) View.VISIBLE else View.GONE

                }
            } else {
                // Other statuses lock the attachments: both card callbacks check isEnabled before
                // removing or queuing anything.
                isEnabled = false
            }
            // Statuses are matched as literal lowercase strings. A status that matches none keeps
            // the raw text set above, in the default text colour.
            when (it.status) {
                "pending" -> {
                    binding.statusValue.text = Socienta.context.getString(R.string.pending)
                    binding.statusValue.setTextColor(Color.YELLOW)
                }

                "rejected" -> {
                    binding.statusValue.text = Socienta.context.getString(R.string.rejected)
                    binding.statusValue.setTextColor(Color.RED)
                }

                "approved" -> {
                    binding.statusValue.text = Socienta.context.getString(R.string.approval)
                    binding.statusValue.setTextColor(-16711936)
                }

                "new" -> {
                    binding.statusValue.text = Socienta.context.getString(R.string._new)
                    binding.statusValue.setTextColor(
                        ContextCompat.getColor(
                            Socienta.context,
                            R.color.my_primary
                        )
                    )
                }

                "declined" -> {
                    binding.statusValue.text = "Declined"
                    binding.statusValue.setTextColor(Color.RED)
                }
            }

        }

        // Opens the upload screen limited to the OTHER_DOC type. The chosen file comes back
        // through the "file_model" saved-state entry observed in setObservers.
        binding.uploadPic.root.setOnClickListener {
            Bundle().apply {
                putStringArrayList("types", arrayListOf("OTHER_DOC"))
            }
                .also { bundle ->
                    findNavController().navigate(R.id.docuementUploadFragment, bundle)
                }
        }
        // Order matters: setViews needs btnEdit from onAttach, and the adapters are attached
        // before observers can deliver document lists into them.
        setViews()
        setAdapters()
        setObservers()

        // Same toggle as for editable requests. Flipping isEnabled shows or hides the blocking
        // overlay and the edit button together, so the two always stay opposite.
        requireActivity().let { it as HomeActivity }.binding.saveIcon.setOnClickListener {
            isEnabled = !isEnabled
            binding.disableLayout.visibility = if (isEnabled) View.GONE else View.VISIBLE
            binding.editBtn.visibility = if (isEnabled) View.VISIBLE else View.GONE

        }
        // While editing, back press asks whether to discard changes; otherwise it navigates up.
        // The callback is tied to viewLifecycleOwner, so it is removed with the view.
        val backPressCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (isEditMode) {
                    showDiscardChangesDialog()
                } else this@GeneralRequestFragment.findNavController().navigateUp()
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            backPressCallback
        )

        return binding.root
    }

    /**
     * Styles the picture and subject fields, sets the initial visibility of the document section
     * and attaches the submit and edit actions.
     */
    private fun setViews() {
        AttachOverFlowTitleProcedures(
            binding.uploadPic,
            getString(R.string.please_attach),
            isRequired = false,
            getString(R.string.pictures)
        )
            .shape()

        ShortTextEditTextOverFlowTitleProcedures(
            binding.requestSubjectEditText,
            getString(R.string.pls_enter_subject),
            isRequired = true,
            title = getString(R.string.subject)
        ).shape()

        // On a fresh fragment the map is still empty here, because only the document-types
        // observer fills it. The section therefore starts hidden until that result arrives.
        if (unknownFilesTypesHashMap.isEmpty()) {
            binding.txtRequestDocuments.visibility = View.GONE
            binding.onlyPdfImage.visibility = View.GONE
        } else {
            binding.txtRequestDocuments.visibility = View.VISIBLE
            binding.onlyPdfImage.visibility = View.VISIBLE
        }

        // Validation failures return through viewModel.validation; a valid submission reports
        // through viewModel.response.
        binding.submitBtn.setOnSingleCLick {
            viewModel.submit(model)
        }
        // Editing is confirmed through a dialog; its save button hands model to viewModel.onEdit.
        btnEdit.setOnSingleCLick {
            showSaveChangesDialog()
        }
    }

    /**
     * Collects the contact documents held in DocumentsRequests.contactDocs, skipping any whose
     * type already has files in the model. For example, if type "A" holds one file, its contact
     * documents are skipped, while an empty type "B" receives its own. Attachments with a null
     * type pass this filter, but notifyFilesAdapter drops them.
     */
    private fun loadContactDocs() {
        val attachmentDocuments = ArrayList<UploadFileResponse>()
        DocumentsRequests.contactDocs.forEach {
            val attachList = it.value
            attachList.asIterable().forEach { att ->
                if (att.type?.let { type -> model.unknownFiles[type] }.isNullOrEmpty())
                    attachmentDocuments.add(att)
            }
        }
        // Nothing is redistributed when every contact document was filtered out, so adapters are
        // not resubmitted needlessly.
        if (attachmentDocuments.isNotEmpty()) {
            notifyFilesAdapter(attachmentDocuments)
        }
    }

    /**
     * Non-cancelable dialog, so only its buttons close it. The transparent window background lets
     * the custom layout's own shape show.
     */
    private fun showSaveChangesDialog() {
        val dialogBuilder: AlertDialog.Builder = AlertDialog.Builder(requireActivity())
        val builderViewLayoutBinding: DialogSaveChangesBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(requireActivity()),
                R.layout.dialog_save_changes,
                null, false
            )
        dialogBuilder.setView(builderViewLayoutBinding.root)
        val dialog = dialogBuilder.create()
        dialog.setCancelable(false)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

        builderViewLayoutBinding.btnSave.setOnClickListener {
            // Hands the edited model to the view model before closing. The edit result arrives
            // through editRequest or the delete and upload chain observers.
            viewModel.onEdit(model)
            dialog.dismiss()
        }

        builderViewLayoutBinding.btnDiscard.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Both file lists use a wrapping row flexbox, so attachment chips flow onto new lines instead
     * of scrolling sideways.
     */
    private fun setAdapters() {

        val flexOneLayoutManager = FlexboxLayoutManager(requireActivity())
        flexOneLayoutManager.flexWrap = FlexWrap.WRAP
        flexOneLayoutManager.flexDirection = FlexDirection.ROW
        flexOneLayoutManager.alignItems = AlignItems.FLEX_START

        // fileListAdapter shows the OTHER_DOC pictures; this fragment receives its callbacks,
        // including onCardClicked.
        binding.uploadPic.templateEditTextRecyclerView.layoutManager = flexOneLayoutManager
        fileListAdapter.listenerFragment = this
        binding.uploadPic.templateEditTextRecyclerView.adapter = fileListAdapter
        fileListAdapter.listener = this

        val flexLayoutManager = FlexboxLayoutManager(requireActivity())
        flexLayoutManager.flexWrap = FlexWrap.WRAP
        flexLayoutManager.flexDirection = FlexDirection.ROW
        flexLayoutManager.alignItems = AlignItems.FLEX_START

        // unknownFilesAdapter draws one card per server document type and reports taps to
        // onItemUnknownClicked and onCardUnknownClicked.
        binding.recyclerUnknownFiles.layoutManager = flexLayoutManager
        binding.recyclerUnknownFiles.adapter = unknownFilesAdapter
        unknownFilesAdapter.listenerFragment = this
        unknownFilesAdapter.setListener(this)
    }

    @SuppressLint("SetTextI18n")
    private fun setObservers() {
        viewModel.validation.observe(viewLifecycleOwner, EventObserver(object :
            EventObserver.EventUnhandledContent<GeneralRequestValidation> {
            override fun onEventUnhandledContent(event: GeneralRequestValidation) {
                // Each validation event marks a specific field. REMOVE_ERRORS clears only the
                // content field's error, not the subject's.
                when (event) {
                    GeneralRequestValidation.AGREE_REQUIRED -> {
                        showSnack(getString(R.string.agree))
                    }
                    GeneralRequestValidation.EMPTY_CONTENT -> {
                        showSnack(getString(R.string.some_fields_required))
                        binding.requestContentEditText.apply {
                            error = event.message
                        }
                    }
                    GeneralRequestValidation.EMPTY_SUBJECT -> {
                        showSnack(getString(R.string.some_fields_required))
                        binding.requestSubjectEditText.templateEditText.apply {
                            error = event.message
                        }
                    }
                    GeneralRequestValidation.REMOVE_ERRORS -> {
                        binding.requestContentEditText.error = null
                    }
                    // Walks every type present in model.unknownFiles. A type marked required whose
                    // list is empty gets a snack, a red card border and a visible required label.
                    // For example, with A required and empty and B optional and empty, only A's
                    // card is flagged. Types missing from unknownFilesTypesHashMap give null and
                    // are skipped.
                    GeneralRequestValidation.UNKNOWN_DOC_REQUIRED -> {
                        for (item in model.unknownFiles) {
                            d(TAG, "filterValidation: ${item.key}")
                            val isDocRequired = unknownFilesTypesHashMap[item.key]
                            if (isDocRequired?.required == true && item.value.isEmpty()) {
                                showSnack(isDocRequired.label + " " + getString(R.string.document_is_required))
                                val eachAttachmentField =
                                    unknownFilesAdapter.getAttachmentByType(item.key)
                                eachAttachmentField?.cardParent?.let {
                                    it.strokeColor =
                                        ContextCompat.getColor(requireContext(), R.color.my_red_2)
                                }
                                eachAttachmentField?.txtFieldRequired?.isVisible = true
                            }
                        }
                    }
                }
            }
        }))

        // Result of a new submission: the returned id is stored in viewModel.requestId and passed,
        // with the request type, to the thank-you screen.
        viewModel.response.observe(
            viewLifecycleOwner,
            EventObserver(object : EventObserver.EventUnhandledContent<Resource<IdResponse>> {
                override fun onEventUnhandledContent(event: Resource<IdResponse>) {
                    // The progress bar is hidden first for every event; only the Loading branch
                    // shows it again.
                    showProgressBar(
                        binding.generalRequestProgressBar,
                        false
                    )
                    when (event) {
                        is Resource.Success -> {
                            val response = event.response as IdResponse
                            viewModel.requestId = response.id
                            val back =
                                GeneralRequestFragmentDirections.actionGeneralRequestFragmentToThanksSubmittingRequestFragment(
                                    viewModel.requestId, RequestType.GENERAL_REQUEST.typeName
                                )
                            findNavController().navigate(back)
                        }
                        is Resource.Loading -> {
                            showProgressBar(
                                binding.generalRequestProgressBar,
                                true
                            )
                        }
                        is Resource.DataError -> {
                            // Failures show a retry message; onRetryClicked then decides whether
                            // to resend, re-edit or refetch.
                            val response = event.response as ErrorManager
                            showRetryMessage(response.error)
                        }

                        is Resource.Exception -> {
                            val exception = event.response
                            showRetryMessage("$exception")
                        }
                    }
                }
            })
        )

        // Result of deleting the whole request. On success the snack is shown and the screen
        // leaves the back stack.
        viewModel.deleteGeneralRequestResponse.observe(
            viewLifecycleOwner,
            EventObserver(object :
                EventObserver.EventUnhandledContent<Resource<DeleteRequestResponse>> {
                override fun onEventUnhandledContent(event: Resource<DeleteRequestResponse>) {
                    when (event) {
                        is Resource.Success -> {
                            showProgressBar(
                                binding.generalRequestProgressBar,
                                false
                            )
                            showSnack(getString(R.string.request_deleted))
                            findNavController().popBackStack()
                        }
                        is Resource.Loading -> {
                            showProgressBar(
                                binding.generalRequestProgressBar,
                                true
                            )
                        }
                        is Resource.DataError -> {
                            showProgressBar(
                                binding.generalRequestProgressBar,
                                false
                            )
                            val response = event.response as ErrorManager
                            response.message?.let { showSnack(it) }
                        }
                        is Resource.Exception -> {
                            showProgressBar(
                                binding.generalRequestProgressBar,
                                false
                            )
                            val exception = event.response as String
                            showSnack(exception)
                        }
                    }
                }
            })
        )

        // Result of editing. It navigates with requestId, which onAttach set from the existing
        // item.
        viewModel.editRequest.observe(
            viewLifecycleOwner,
            EventObserver(object :
                EventObserver.EventUnhandledContent<Resource<RequestResponse>> {
                override fun onEventUnhandledContent(event: Resource<RequestResponse>) {
                    showProgressBar(
                        binding.generalRequestProgressBar,
                        false
                    )
                    when (event) {
                        is Resource.Success -> {
                            val back =
                                GeneralRequestFragmentDirections.actionGeneralRequestFragmentToThanksSubmittingRequestFragment(
                                    viewModel.requestId, RequestType.GENERAL_REQUEST.typeName
                                )
                            findNavController().navigate(back)
                        }
                        is Resource.Loading -> {
                            showProgressBar(
                                binding.generalRequestProgressBar,
                                true
                            )
                        }
                        is Resource.DataError -> {
                            val response = event.response as ErrorManager
                            showRetryMessage(response.error)
                        }

                        is Resource.Exception -> {
                            val exception = event.response.toString()
                            showRetryMessage(exception)
                        }
                    }
                }
            })
        )

        // The upload step comes after queued deletions. On success, isEditMode chooses between
        // updating the existing request and sending a new one.
        viewModel.uploadDocs.observe(
            viewLifecycleOwner,
            EventObserver(object :
                EventObserver.EventUnhandledContent<Resource<ArrayList<UploadFileResponse>>> {
                override fun onEventUnhandledContent(event: Resource<ArrayList<UploadFileResponse>>) {
                    when (event) {
                        is Resource.Loading -> {
                            showProgressBar(
                                binding.generalRequestProgressBar,
                                true
                            )
                        }
                        is Resource.Success -> {
                            showProgressBar(
                                binding.generalRequestProgressBar,
                                false
                            )
                            if (isEditMode) {
                                viewModel.editRequest(model)
                            } else {
                                viewModel.send(model)
                            }
                        }
                        is Resource.DataError -> {
                            showProgressBar(
                                binding.generalRequestProgressBar,
                                false
                            )
                            val response = event.response as ErrorManager
                            response.error?.also {
                                showSnack(it)
                                d(TAG, "uploadImage: $it")
                            }
                        }
                        is Resource.Exception -> {
                            showProgressBar(
                                binding.generalRequestProgressBar,
                                false
                            )
                            val exception = event.response as String
                            showSnack(exception)
                            d(TAG, "uploadImage: $exception")
                        }
                    }
                }
            })
        )

        // Existing documents of the request. Every contact document is appended to the same
        // response list, and the combined list is then distributed per type.
        viewModel.fetchingDocs.observe(
            viewLifecycleOwner,
            EventObserver(object :
                EventObserver.EventUnhandledContent<Resource<ArrayList<UploadFileResponse>>> {
                override fun onEventUnhandledContent(event: Resource<ArrayList<UploadFileResponse>>) {
                    showProgressBar(
                        binding.generalRequestProgressBar,
                        false
                    )
                    when (event) {
                        is Resource.Success -> {
                            val response = event.response as ArrayList<UploadFileResponse>
                            DocumentsRequests.contactDocs.forEach {
                                val attachList = it.value
                                attachList.asIterable().forEach { att ->
                                    response.add(att)
                                }
                            }
                            notifyFilesAdapter(response)
                        }
                        is Resource.Loading -> {
                            showProgressBar(
                                binding.generalRequestProgressBar,
                                true
                            )
                        }
                        is Resource.DataError -> {
                            val response = event.response as ErrorManager
                            showRetryMessage(response.error)
                        }
                        is Resource.Exception -> {
                            val exception = event.response.toString()
                            showRetryMessage(exception)
                        }
                    }

                }
            })
        )


        // Document Types
        viewModel.getRequestDocuments.observe(
            viewLifecycleOwner,
            EventObserver(object :
                EventObserver.EventUnhandledContent<Resource<ArrayList<RequestDocument>>> {
                // Document types for the community are converted to DocType with null type and
                // label mapped to "", which setDynamicFieldsVisibility then skips. The section
                // header and notice are shown only when the list is non-empty.
                override fun onEventUnhandledContent(event: Resource<ArrayList<RequestDocument>>) {
                    showProgressBar(
                        binding.generalRequestProgressBar,
                        false
                    )
                    when (event) {
                        is Resource.Success -> {
                            val response = event.response as ArrayList<RequestDocument>
                            if (response.isEmpty()) {
                                binding.txtRequestDocuments.visibility = View.GONE
                                binding.onlyPdfImage.visibility = View.GONE
                            } else {
                                binding.txtRequestDocuments.visibility = View.VISIBLE
                                binding.onlyPdfImage.visibility = View.VISIBLE
                            }
                            val docTypes: ArrayList<DocType> = ArrayList(response.size)
                            for (doc in response) {
                                docTypes.add(
                                    DocType(
                                        doc.type ?: "",
                                        doc.label ?: "",
                                        required = doc.required,
                                        refType = doc.refType,
                                        requestSubType = doc.requestSubType ?: "",
                                    )
                                )
                            }
                            setDynamicFieldsVisibility(docTypes)
                        }
                        is Resource.Loading -> {
                            showProgressBar(
                                binding.generalRequestProgressBar,
                                true
                            )
                        }
                        is Resource.DataError -> {
                            // Failures to load document types show a toast rather than a retry
                            // message, so retry does not reload them.
                            val response = event.response as ErrorManager
                            showToast(response.error ?: "Null Message")
                        }
                        is Resource.Exception -> {
                            val exception = event.response.toString()
                            showToast(exception)
                        }
                    }
                }
            })
        )

        //Delete Documents

        viewModel.deleteDocResponse.observe(
            viewLifecycleOwner,
            EventObserver(object :
                EventObserver.EventUnhandledContent<Resource<ArrayList<UploadFileResponse>>> {
                // deleteDocsList works as a queue whose head is the document just deleted. On
                // success the head is dropped and the next deletion starts. When the queue is
                // empty, the documents are uploaded. For example, [a, b] becomes [b] and deletes
                // b, then becomes [] and calls uploadDocs. Errors stop the chain with the head
                // still queued.
                override fun onEventUnhandledContent(event: Resource<ArrayList<UploadFileResponse>>) {
                    showProgressBar(
                        binding.generalRequestProgressBar,
                        false

                    )
                    when (event) {
                        is Resource.Success -> {
                            if(viewModel.deleteDocsList.isNotEmpty()){
                                viewModel.deleteDocsList.removeAt(0)
                            }

                            if(viewModel.deleteDocsList.isEmpty()){
                                viewModel.uploadDocs(
                                    model = model
                                )
                            }else{
                                viewModel.deleteDocs(viewModel.deleteDocsList.first())
                            }
                        }
                        is Resource.Loading -> {
                            showProgressBar(
                                binding.generalRequestProgressBar,
                                true
                            )
                        }
                        is Resource.DataError -> {
                            val exception = event.response as ErrorManager
                            showSnack(exception.error.toString())
                        }
                        is Resource.Exception -> {
                            val exception = event.response.toString()
                            showSnack(exception)
                        }
                    }

                }
            })
        )

        // Stores the community terms in the model. Null or blank terms hide the terms section, and
        // agreeCheck becomes INVISIBLE so its space is kept. Otherwise the text is rendered as
        // HTML in the WebView with no base URL.
        viewModel.termResponse.observe(
            viewLifecycleOwner,
            EventObserver(object :
                EventObserver.EventUnhandledContent<Resource<TermsByCommunitiesResponse>> {
                override fun onEventUnhandledContent(event: Resource<TermsByCommunitiesResponse>) {
                    when (event) {
                        is Resource.Success -> {
                            val response = event.response as TermsByCommunitiesResponse
                            model.termsAndCondition = response.body

                            if (response.body == null || response.body!!.isBlank()) {
                                binding.termsAndCondTextView.visibility = View.GONE
                                binding.termsContainer.visibility = View.GONE
                                binding.agreeCheck.visibility =
                                    View.INVISIBLE
                            } else {
                                val termsContent = response.body

                                termsContent?.let {
                                    binding.termsAndCondTextView.visibility = View.VISIBLE
                                    binding.termsContainer.visibility = View.VISIBLE
                                    binding.agreeCheck.visibility = View.VISIBLE
                                    binding.termsAndCondContentTextView.visibility = View.GONE
                                    binding.termsWebView.visibility = View.VISIBLE
                                    binding.termsWebView.loadDataWithBaseURL(
                                        null,
                                        it,
                                        "text/html",
                                        "UTF-8",
                                        null
                                    )
                                }

                            }

                            showProgressBar(
                                binding.generalRequestProgressBar,
                                false
                            )
                        }
                        is Resource.Loading -> {
                            LogInstrumentation.i(TAG, "Response is LOADING")
                            showProgressBar(
                                binding.generalRequestProgressBar,
                                true
                            )
                        }
                        is Resource.DataError -> {
                            LogInstrumentation.i(TAG, "Response is DATA_ERROR")

                            showProgressBar(
                                binding.generalRequestProgressBar,
                                false
                            )
                            val response = event.response as ErrorManager
                            LogInstrumentation.i(TAG, "  api  failed because of ${response.error}")
                            response.error?.apply {
                                showSnack(this)
                            }
                        }
                        is Resource.Exception -> {
                            LogInstrumentation.i(TAG, "Response is EXCEPTION")

                            showProgressBar(
                                binding.generalRequestProgressBar,
                                false
                            )
                            val exception = event.response as String
                            LogInstrumentation.i(TAG, "api is failed because of $exception")
                            showSnack(exception)
                        }
                    }
                }
            })
        )



        // retrieve fragment result file model
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<FileModel>(
            "file_model"
        )?.observe(viewLifecycleOwner) { fileModel ->
            fileModel?.let {
                // Only files whose document type is one of the server-declared types are handled
                // here. The type's list is created on its first file and then extended. Its
                // adapter gets the list again, and the red required styling is cleared once the
                // list is non-empty.
                val document = fileModel.document
                if (document != null && unknownFilesTypesHashMap.keys.contains(
                        document.type
                    )
                ) {
                    d(TAG, "QNP checkFieldsSelection: ${document.type}")
                    if (!model.unknownFiles.containsKey(document.type)) {
                        model.unknownFiles[document.type] = arrayListOf()
                    }
                    model.unknownFiles[document.type]?.add(fileModel)
                    val eachAttachmentField =
                        unknownFilesAdapter.getAttachmentByType(document.type)
                    val adapter = unknownFilesAdapter.getFilesAdapterByType(document.type)
                    d(TAG, "QNP checkFieldsSelection: adapter $adapter")
                    d(TAG, "QNP checkFieldsSelection: attachment $eachAttachmentField")
                    adapter?.apply {
                        // The same list object is resubmitted after being mutated, so
                        // notifyDataSetChanged is called to redraw it.
                        submitList(model.unknownFiles[document.type])
                        notifyDataSetChanged()
                        if (!model.unknownFiles[document.type].isNullOrEmpty() && (eachAttachmentField != null)) {
                            eachAttachmentField.cardParent.strokeColor =
                                ContextCompat.getColor(requireContext(), R.color.my_light_gray)

                            eachAttachmentField.txtFieldRequired.isVisible = false

                        }
                    }
                }
            }
        }
        // clear the consumed file model
        findNavController().currentBackStackEntry?.savedStateHandle?.remove<FileModel>(
            "file_model"
        )

    }

    /**
     * Registers the requested document types and their attachment lists
     */
    private fun setDynamicFieldsVisibility(fields: MutableList<DocType>) {
        // Rebuilds the type registry and parallel lists from scratch on each load, while
        // model.unknownFiles keeps files already attached.
        d(TAG, "setFieldsVisibility: $fields")
        unknownFilesTypesHashMap.clear()
        unknownFilesTypes.clear()
        unknownFilesNames.clear()
        for (doc in fields) {
            // Entries with an empty type or label are dropped from every list and map, so they get
            // no card and no validation.
            if (doc.type.isNotEmpty() && doc.label.isNotEmpty()) {
                unknownFilesTypes.add(doc.type)
                unknownFilesNames.add(doc.label)
                unknownFilesTypesHashMap[doc.type] = doc
                // Ensures a list exists for each declared type, so the UNKNOWN_DOC_REQUIRED check
                // can see empty required types; a non-empty list is left as is.
                if (model.unknownFiles[doc.type].isNullOrEmpty()) {
                    model.unknownFiles[doc.type] = arrayListOf()
                }
                if (!unknownFilesTypesHashMap.keys.contains(doc.type)) {
                    unknownFilesTypesHashMap[doc.type] = DocType(doc.type, doc.label)
                }
            }
        }
        // Adapters and cards are refreshed only after all three collections are rebuilt, so they
        // see the same set of types.
        setRequiredDocuments()
    }


    private fun setRequiredDocuments() {
        // Ensures every declared type has a FileAdapter, keeping existing adapters and their
        // lists, then hands the map and the type entries to unknownFilesAdapter.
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
        unknownFilesAdapter.setDynamicDocsAdapter(dynamicDocsAdapter)
        unknownFilesAdapter.submitList(unknownFilesTypesHashMap.entries.toList())
        unknownFilesAdapter.notifyDataSetChanged()
        // Only types whose refType is the CONTACT reference type can be filled from the stored
        // contact documents.
        val contactDocs = unknownFilesTypesHashMap.entries.filter {
            it.value.refType == DocumentsRefTypes.CONTACT.refType
        }
        // any contact document type without files causes contact docs to be loaded
        var isUploadRequired = false
        for (doc in contactDocs) {
            // && binds tighter than ||, so one contact type is enough. It must have an empty file
            // list while generatedId is blank, which means a new request. For example, a new
            // request with an empty contact type "ID" loads the contact documents. An existing
            // request gets them through fetchingDocs instead.
            isUploadRequired = isUploadRequired || model.unknownFiles.containsKey(doc.key) &&
                    model.unknownFiles[doc.key].isNullOrEmpty() && model.generatedId.isBlank()
        }
        if (isUploadRequired) loadContactDocs()
    }

    /**
     * Here we set the response item document to dynamic adapters
     */
    private fun notifyFilesAdapter(attachments: ArrayList<UploadFileResponse>) {
        // Each server attachment becomes a FileModel marked uploaded, with missing url, name or id
        // turned into "". The uploaded flag makes card taps ask for confirmation and queue a
        // server deletion.
        for (attachment: UploadFileResponse in attachments) {
            val fileModel = FileModel(
                path = attachment.url ?: "",
                name = attachment.name ?: ""
            ).also {
                it.uuid = attachment.id ?: ""
                it.uploaded = true
            }

            // Attachments without a type are skipped. Types unknown so far get a new list and
            // adapter, so files can arrive before the document types.
            attachment.type?.let { type ->
                if (model.unknownFiles[type].isNullOrEmpty()) {
                    model.unknownFiles[type] = arrayListOf()
                }
                model.unknownFiles[type]?.add(fileModel)
                d(TAG, "SMS onEventUnhandledContent: ${unknownFilesTypesHashMap.keys}")
                if (!dynamicDocsAdapter.containsKey(type)) {
                    dynamicDocsAdapter[type] = FileAdapter()
                }
                dynamicDocsAdapter[type]?.also {
                    it.submitList(
                        model.unknownFiles[type]
                    )
                }
            }
        }
        unknownFilesAdapter.setDynamicDocsAdapter(dynamicDocsAdapter)
        unknownFilesAdapter.submitList(unknownFilesTypesHashMap.entries.toList())
        // For an existing request, the upload and per-file delete buttons follow isEditMode, so
        // they appear only after editing starts.
        if (model.generatedId.isNotBlank()) {
            unknownFilesAdapter.showUploadButton(isEditMode)
            dynamicDocsAdapter.values.forEach {
                it.showDeleteButtons(isEditMode)
            }
        }

    }

    override fun onRetryClicked() {
        // A missing item means a new request, so sending is retried. In edit mode the edit is
        // retried. Otherwise the existing documents are fetched again.
        when {
            arguments?.getParcelable<SerializableRequestResponse>("item") == null -> viewModel.send(model)
            isEditMode -> viewModel.editRequest(model)
            else -> viewModel.fetchDocs(viewModel.requestId)
        }
    }

    override fun onAttach(context: Context) {
        // Runs before the view exists. LiveData passes the latest value to observers registered
        // later in setObservers, so these results still reach the screen. An empty community id is
        // stored but starts no loads.
        arguments?.getString("COMMUNITY_ID")?.let {
            model.community = it
            LogInstrumentation.i(GeneralRequestFragment::class.java.simpleName, "Community: $it")
            if (it.isNotEmpty()) {
                viewModel.getTermByCommunity(it)
                viewModel.getRequestDocuments(it, RequestType.GENERAL_REQUEST.typeName)
            }
        }

        arguments?.getString("UNIT_ID")?.let {
            model.unit = it
            LogInstrumentation.i(GeneralRequestFragment::class.java.simpleName, "Unit: $it")
        }

        // Fills the model from the existing request and fetches its documents only when the id is
        // non-empty. The item's community also loads terms and document types.
        arguments?.getParcelable<SerializableRequestResponse>("item")?.let {
            model.setFromSerializable(it)
            viewModel.requestId = it.id.toString()

            if (!it.id.isNullOrEmpty()) {
                viewModel.fetchDocs(viewModel.requestId)
            }
            it.community?.let {
                viewModel.getTermByCommunity(it)
                viewModel.getRequestDocuments(it, RequestType.GENERAL_REQUEST.typeName)
            }
        }

        // Looked up in the activity layout, because the edit button lives outside this fragment's
        // view.
        btnEdit = requireActivity().findViewById<Button>(R.id.edit_profile_button)


        super.onAttach(context)
    }


    /**
     * Called only for requests whose status enabled the options menu. If the menu is rebuilt
     * during editing, its items are hidden again.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.editable_request_actions, menu)
        this.menu = menu
        if (isEditMode) showSaveInsteadEditIcons()
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * In edit mode both menu items are hidden, and the activity's edit button becomes the way to
     * save.
     */
    private fun showSaveInsteadEditIcons() {

        val actionsMenuItemSave = menu.findItem(R.id.request_actions_menu_item_save)
        actionsMenuItemSave.isVisible = false

        val actionsMenuItemDelete = menu.findItem(R.id.request_actions_menu_item_delete)
        actionsMenuItemDelete.isVisible = false
        btnEdit.visibility = View.VISIBLE


    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when (item.itemId) {
            // The save item starts edit mode: it lifts the overlay and, for existing requests,
            // shows upload and delete buttons on every per-type adapter.
            R.id.request_actions_menu_item_save -> {
                isEditMode = true
                showSaveInsteadEditIcons()
                binding.disableLayout.visibility = View.GONE
                if (model.generatedId.isNotBlank()) {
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

        // The superclass result is returned even when an item was handled here.
        return super.onOptionsItemSelected(item)
    }

    /**
     * type is "REQUEST" or "FILE". Inside, model means this FileModel parameter, which hides the
     * request model field. A FILE deletion is queued in deleteDocsList and removed from the view
     * at once; the actual delete runs later through the deleteDocResponse chain.
     */
    private fun showDeleteConfirmationDialog(
        type: String,
        entry: Map.Entry<String, DocType>? = null,
        model: FileModel? = null
    ) {
        val dialogBuilder: AlertDialog.Builder = AlertDialog.Builder(requireActivity())
        val builderViewLayoutBinding: DialogDeleteConfirmationBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(requireActivity()),
                R.layout.dialog_delete_confirmation, null, false
            )
        dialogBuilder.setView(builderViewLayoutBinding.root)
        val dialog = dialogBuilder.create()
        dialog.setCancelable(false)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

        // For "REQUEST" the dialog keeps its layout's default texts; only "FILE" replaces the
        // title and body.
        if (type == "FILE") {
            builderViewLayoutBinding.txtTitle.text = getString(R.string.delete_document)
            builderViewLayoutBinding.txtBody.text =
                getString(R.string.are_you_sure_you_want_to_delete_the_document)
        }

        builderViewLayoutBinding.btnDelete.setOnClickListener {
            if (type == "REQUEST") {
                viewModel.onDelete()
            } else {
                // Both entry and model are required for a file deletion; without them the dialog
                // just closes.
                if (entry != null && model != null) {
                    viewModel.deleteDocsList.add(model)
                deleteFileDocument(entry, model)}
            }
            dialog.dismiss()
        }

        builderViewLayoutBinding.btnCancel.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Needs permission first: without it, permissions are requested and the tap is dropped, so the
     * user must tap again. The type, its label and refType are passed to the upload screen; label
     * and refType may be null.
     */
    override fun onItemUnknownClicked(position: Int) {
        if (hasNoPermission()) {
            requestPermissions()
            return
        }
        unknownType = unknownFilesTypes[position]
        //navigate to Attach file fragment and pass type to it
        val bundle = Bundle()
        bundle.putStringArrayList(
            "unknown_type",
            arrayListOf(
                unknownFilesTypes[position],
                unknownFilesTypesHashMap[unknownFilesTypes[position]]?.label,
                unknownFilesTypesHashMap[unknownFilesTypes[position]]?.refType
            )
        )
        findNavController().navigate(
            R.id.docuementUploadFragment, bundle

        )
    }

    override fun onCardUnknownClicked(
        entry: Map.Entry<String, DocType>,
        item: FileModel
    ) {

        // Uploaded files need confirmation and a queued server deletion. Files chosen in this
        // session that were not yet uploaded are removed at once.
        if (isEnabled) {
            if (item.uploaded) {
                showDeleteConfirmationDialog("FILE", entry, item)
                return
            }
            deleteFileDocument(entry, item)
        }
    }

    /**
     * Picture cards only queue uploaded files for deletion. The file stays in its list, and
     * nothing happens while attachments are locked.
     */
    override fun onCardClicked(item: FileModel) {
        if (isEnabled && item.uploaded) {
            viewModel.deleteDocsList.add(item)
        }
    }


    /**
     * Removes the file from its type's list and refreshes that type's adapter; files not in the
     * list leave everything unchanged.
     */
    private fun deleteFileDocument(
        entry: Map.Entry<String, DocType>,
        item: FileModel
    ) {
        if (model.unknownFiles[entry.key]?.contains(item) == true) {
            model.unknownFiles[entry.key]?.remove(item)
            unknownFilesAdapter.getAttachmentByType(entry.key)
            val adapter = unknownFilesAdapter.getFilesAdapterByType(entry.key)
            adapter?.apply {
                submitList(model.unknownFiles[entry.key])
                notifyDataSetChanged()
                currentList.isEmpty()
            }
        }
    }
}
