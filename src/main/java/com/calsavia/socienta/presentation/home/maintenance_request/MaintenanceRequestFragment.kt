/*
 * Runs the form for one maintenance request, either a new one or an existing request passed in the
 * "item" argument for viewing and, when its status allows, editing. onAttach copies the arguments
 * into the bound model and starts the ViewModel loads: document types, terms and the request's
 * stored files. onCreateView binds the layout, wires the views and registers one observer per
 * ViewModel stream; those observers fill the category spinners and the per-type file cards, and
 * drive the submit and edit chain. The chain deletes queued files one at a time, then uploads,
 * then creates or edits the request. model.unknownFiles, a map from document type to its file
 * list, is shared by every file path and is what the per-type adapters display.
 */
package com.calsavia.socienta.presentation.home.maintenance_request

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.util.Log.d
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Button
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.material.snackbar.Snackbar
import com.calsavia.socienta.Socienta
import com.calsavia.socienta.data.remote.controller.ErrorManager
import com.calsavia.socienta.data.remote.controller.Resource
import com.calsavia.socienta.data.remote.requests.DeleteRequestResponse
import com.calsavia.socienta.data.remote.responses.CommunityM
import com.calsavia.socienta.data.remote.responses.IdResponse
import com.calsavia.socienta.data.remote.responses.MaintenanceCategory
import com.calsavia.socienta.data.remote.responses.MaintenanceSubcategory
import com.calsavia.socienta.data.remote.responses.RequestResponse
import com.calsavia.socienta.data.remote.responses.TermsByCommunitiesResponse
import com.calsavia.socienta.data.remote.responses.UploadFileResponse
import com.calsavia.socienta.data.requests.documents.DocumentsRequests
import com.calsavia.socienta.databinding.DialogDeleteConfirmationBinding
import com.calsavia.socienta.databinding.DialogSaveChangesBinding
import com.calsavia.socienta.databinding.FragmentMaintenaceRequestBinding
import com.calsavia.socienta.dubai_south.R
import com.calsavia.socienta.model.DocType
import com.calsavia.socienta.model.EventObserver
import com.calsavia.socienta.model.MaintenanceRequestModel
import com.calsavia.socienta.model.RequestStatus
import com.calsavia.socienta.model.RequestType
import com.calsavia.socienta.model.SerializableRequestResponse
import com.calsavia.socienta.model.documents.DocumentsRefTypes
import com.calsavia.socienta.model.documents.RequestDocument
import com.calsavia.socienta.model.fragment.fragments_with_loading.RetryFragment
import com.calsavia.socienta.presentation.home.HomeActivity
import com.calsavia.socienta.presentation.home.maintenance_request.provider.MaintenanceRequestViewModel
import com.calsavia.socienta.presentation.home.move_in.UnknownFilesAdapter
import com.calsavia.socienta.utils.FileAdapter
import com.calsavia.socienta.utils.FileModel
import com.calsavia.socienta.utils.FilePathUtils
import dagger.hilt.android.AndroidEntryPoint
import java.util.UUID
import javax.inject.Inject

/**
 * Base class is the Hilt-generated fragment over RetryFragment. The fragment is the click listener
 * for both the per-type file cards (FileAdapter.ItemListener) and the document type cards
 * (UnknownFilesAdapter.ItemListener).
 */
@AndroidEntryPoint(RetryFragment::class)
class MaintenanceRequestFragment : Hilt_MaintenanceRequestFragment(), FileAdapter.ItemListener,
    UnknownFilesAdapter.ItemListener {

    /**
     * Whether the shown request may be changed. It stays true for new requests and is recomputed
     * from the status of an existing one. When false, file card clicks and action events are
     * ignored and the four inputs are disabled.
     */
    private var isEnabled = true
    /**
     * Assigned in onCreateView; every observer and helper reads views through it, so none of them
     * may run before the view exists.
     */
    lateinit var binding: FragmentMaintenaceRequestBinding
    /**
     * Set to true only from the edit menu item. It decides how back is handled, whether uploads
     * end in editRequest or uploadRequest, and whether upload and delete buttons show on file
     * cards.
     */
    private var isEditMode = false
    private val viewModel: MaintenanceRequestViewModel by viewModels()
    /**
     * Assigned in onCreateOptionsMenu; showSaveInsteadEditIcons reads it, so that method may only
     * run once the menu has been created.
     */
    private lateinit var menu: Menu
    /**
     * The form state bound into the layout: ids, community, unit, category, subcategory, location,
     * terms and the files per document type.
     */
    val model: MaintenanceRequestModel = MaintenanceRequestModel()
    /**
     * Looked up from the activity in onAttach, which runs before onCreateView, where setViews
     * attaches its click listener.
     */
    private lateinit var btnEdit: Button

    private val TAG = "MaintenanceRF"
    /**
     * Request code matched in onActivityResult to route picked files into the list of unknownType.
     */
    private val UNKNOWN_FILE_REQUEST = 1015

    /**
     * Shows one card per required document type, each holding a FileAdapter taken from
     * dynamicDocsAdapter.
     */
    @Inject
    lateinit var unknownFilesAdapter: UnknownFilesAdapter
    /**
     * Document type key to its DocType, rebuilt from the server list in
     * setDynamicFieldsVisibility. The linked map keeps server order, and its entries are the list
     * shown by unknownFilesAdapter.
     */
    private val unknownFilesTypesHashMap = linkedMapOf<String,DocType>()
    /**
     * Type keys in the same order as the map entries, so a card position from onItemUnknownClicked
     * indexes this list; the two line up while each type appears once.
     */
    private val unknownFilesTypes = arrayListOf<String>()
    /**
     * Labels filled and cleared together with unknownFilesTypes.
     */
    private val unknownFilesNames = arrayListOf<String>()
    /**
     * One FileAdapter per document type key. Entries are added but never removed, so an adapter
     * and the files it shows survive when the type list is rebuilt.
     */
    private val dynamicDocsAdapter = HashMap<String,FileAdapter>()

    /**
     * Type whose card was last tapped to add files; onActivityResult adds picked files to this
     * type's list.
     */
    private var unknownType = ""

    // True after loading the request's existing files fails, so a retry loads them again.
    private var fetchDocsFailed = false


    /**
     * Injected file adapter; only its listener is set here.
     */
    @Inject
    lateinit var fileListAdapter: FileAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_maintenace_request,
            container,
            false
        )


        // The ViewModel and model are bound before any view setup so layout expressions can read
        // them from the start.
        binding.setViewModel(viewModel)
        binding.setModel(model)

        fileListAdapter.setListenerFragment(this)

        // setViews needs btnEdit, found in onAttach, and must run before observers fire so the
        // document-upload result listener is in place.
        setViews()
        setAdapter()
        setObservers()
        setupLocationSpinner()
        arguments?.let {

            // A present "item" means an existing request; onAttach has already copied it into
            // model, so model.generatedId and the category ids are set by now.
            val item = it.getParcelable<SerializableRequestResponse>("item")
            item?.let { request ->
                // Bind existing data for view/edit

                binding.agreeCheck.isEnabled = false
                binding.btnShowRequestComments.visibility = View.VISIBLE
                val unReadCount = request.unReadCount
                // unReadCount is a nullable Boolean; only an explicit true switches to the unread
                // icon.
                if (unReadCount != null && unReadCount) {
                    binding.btnShowRequestComments.setImageResource(R.drawable.unread_white_comment_icon)
                }
                binding.btnShowRequestComments.setOnClickListener {

                    // The comments screen needs the request id, so the tap does nothing while
                    // generatedId is null.
                    val id = model.generatedId
                    if (id != null) {
                        val action =
                            MaintenanceRequestFragmentDirections.actionMaintenanceRequestFragmentToCommentsFragment(
                                id,
                                request
                            )
                        findNavController().navigate(action)
                    }
                }
                // The created-by text shows only when model.cm holds a non-empty value.
                if (!model.cm.isNullOrEmpty())
                    binding.txtCreatedBy.visibility = View.VISIBLE
                else
                    binding.txtCreatedBy.visibility = View.GONE
                binding.statusLayout.visibility = View.VISIBLE
                binding.statusValue.text = request.status.orEmpty()
                binding.submitBtn.visibility = View.GONE
                // disableLayout covers the form for an existing request until edit mode is
                // entered; the edit menu item hides it again.
                if (!isEditMode) {
                    binding.disableLayout.visibility = View.VISIBLE
                }

                // Only Rejected and NEW requests can be changed. These get the options menu with
                // edit and delete, the activity save icon wired to onEdit, and a back handler that
                // asks before leaving when viewModel.isEdited reports changes. Every other status
                // sets isEnabled to false.
                if (request.status == RequestStatus.Rejected.status || request.status == RequestStatus.NEW.status){
                    isEnabled = true
                    // Without this call onCreateOptionsMenu is not invoked, so requests in other
                    // statuses never show the edit or delete items.
                    setHasOptionsMenu(true)
                    (requireActivity() as HomeActivity).binding.saveIcon.setOnClickListener {

                        viewModel.onEdit(model)
                    }
                    // OnBackPressedDispatcher gives precedence to the callback added last, and the
                    // handler registered after this block at the end of onCreateView is added
                    // later.
                    requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
                        override fun handleOnBackPressed() {
                            if(viewModel.isEdited(model))
                                showConfirmationExit()
                            else
                                findNavController().popBackStack()
                        }
                    })
                }else
                    isEnabled = false

                // Matches the raw status text from the server; an unlisted status keeps the raw
                // text set above and the default color.
                when (request.status) {
                    "pending" -> {
                        binding.statusValue.text =
                            Socienta.context.getString(R.string.pending)
                        binding.statusValue.setTextColor(Color.YELLOW)
                    }

                    "approved" -> {
                        binding.statusValue.text =
                            Socienta.context.getString(R.string.approval)
                        binding.statusValue.setTextColor(Color.GREEN)
                    }

                    "new" -> {
                        binding.statusValue.text =
                            Socienta.context.getString(R.string._new)
                        binding.statusValue.setTextColor(
                            ContextCompat.getColor(
                                Socienta.context,
                                R.color.my_primary
                            )
                        )
                  }

                    "rejected" -> {
                        binding.statusValue.text =
                            Socienta.context.getString(R.string.rejected)
                        binding.statusValue.setTextColor(Color.parseColor("#FD6464"))
                        binding.maintenanceRequestRejectionLayout.visibility = View.VISIBLE

                    }

                    "declined" -> {
                        // Unlike the other statuses, the text here is a fixed string, not a string
                        // resource.
                        binding.statusValue.text = "Declined"
                        binding.statusValue.setTextColor(Color.parseColor("#FD6464"))
                        binding.maintenanceRequestRejectionLayout.visibility = View.VISIBLE

                    }


                    else -> {
                        // Other statuses keep the raw status text
                    }
                }

                // Keep the original values to detect edits
                viewModel.oldModel.setFromSerializable(request)

                // The argument is the enabled state: true leaves the four inputs usable, false
                // disables them.
                disableActions(isEnabled)


            }
        }



        // Categories load on every open, for new and existing requests; the result is handled by
        // the maintenanceCategoriesResponse observer, and onRetryClicked repeats the call.
        viewModel.getMaintenanceCategories()

        // Ask before discarding changes when in edit mode, otherwise navigate up
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (isEditMode) {
                    showDiscardChangesDialog()
                } else {
                    findNavController().navigateUp()
                }
            }
        })


        return binding.root

    }

    /**
     * Sets isEnabled on the content field and the three spinners to the given value; file cards
     * are gated separately by the isEnabled field.
     */
    private fun disableActions(enabled: Boolean) {
        binding.requestContentEditText.isEnabled = enabled
        binding.maintenanceRequestCategorySpinner.isEnabled = enabled
        binding.maintenanceRequestSubcategorySpinner.isEnabled = enabled
        binding.maintenanceRequestLocationSpinner.isEnabled = enabled
    }


    private fun setViews() {
        // Terms are shown here only if termResponse already stored them in model, as when the view
        // is recreated while the fragment instance is kept.
        val data = model.termsAndCondition
        if (data != null) {
            binding.termsAndCondTextView.visibility = View.VISIBLE
            binding.termsContainer.visibility = View.VISIBLE
            binding.agreeCheck.visibility = View.VISIBLE
            binding.termsAndCondContentTextView.visibility = View.GONE
            binding.termsWebView.visibility = View.VISIBLE

            // html code which you received from api response
            val htmlCode: String = data

            // It displays text on webview U can set link also.
            binding.termsWebView.loadDataWithBaseURL(null, htmlCode, "text/html", "UTF-8", null);
        }

        // Submission starts in the ViewModel; its outcome comes back through the validation,
        // uploadDocs and response observers.
        binding.submitBtn.setOnSingleCLick {
            viewModel.onSubmit(model)
        }
        // The activity's edit button, shown by showSaveInsteadEditIcons, opens the save-or-discard
        // dialog.
        btnEdit.setOnSingleCLick {
            showSaveChangesDialog()
        }



        // Receives the file picked in the document upload screen, which onItemUnknownClicked
        // opens, through the back stack entry's saved state under "file_model".
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<FileModel>(
            "file_model")?.observe(viewLifecycleOwner) { result ->
            result?.let { fileModel ->

                fileModel.let { file ->
                    fileModel.document?.let {
                        // Only files whose document type is one of the current server types are
                        // added; others are dropped without notice.
                        if (unknownFilesTypesHashMap.keys.contains(it.type)) {

                            d(TAG,"QNP checkFieldsSelection: ${it.type}")

                            // Create the ArrayList if it has not yet been created
                            if (!model.unknownFiles.containsKey(it.type)) {
                                // A type may have no list yet if the file arrives before the
                                // document types were loaded.
                                model.unknownFiles[it.type] = arrayListOf()
                            }

                            val col = model.unknownFiles[it.type]
                            col?.add(file)


                            val attachment =
                                unknownFilesAdapter.getAttachmentByType(it.type)
                            val adapter = unknownFilesAdapter.getFilesAdapterByType(it.type)

                            d(TAG,"QNP checkFieldsSelection: adapter $adapter")
                            d(TAG,"QNP checkFieldsSelection: attachment $attachment")

                            // The adapter belongs to the card for this type; once that list has at
                            // least one file, the card's required-field highlight is cleared.
                            adapter?.apply {
                                submitList(model.unknownFiles[it.type])
                                notifyDataSetChanged()
                                if(!col.isNullOrEmpty() && attachment != null){
                                    attachment.cardParent.strokeColor = ContextCompat.getColor(requireContext(), R.color.my_light_gray)
                                    attachment.txtFieldRequired.visibility = View.GONE
                                }
                            }
                        }
                    }
                }
            }
        }

        // Removes the "file_model" entry from the saved state right after the observer is
        // attached.
        findNavController().currentBackStackEntry?.savedStateHandle?.remove<FileModel>(
            "file_model"
        )


    }

    /**
     * Collects the shared contact documents from DocumentsRequests.contactDocs whose type has no
     * file in the model yet. For example, if model.unknownFiles["x"] already holds a file, contact
     * files of type "x" are skipped, while a file whose type is null passes the check. The
     * collected files go through notifyFilesAdapter like fetched files.
     */
    private fun loadContactDocs(){
        val list = ArrayList<UploadFileResponse>()
        DocumentsRequests.contactDocs.forEach {
            for (file in it.value){
                if (file.type?.let { type -> model.unknownFiles[type] }.isNullOrEmpty())
                    list.add(file)
            }
        }

        if (list.isNotEmpty()){
            notifyFilesAdapter(list)
        }
    }


    /**
     * The dialog cannot be dismissed from outside. Save passes the model to viewModel.onEdit;
     * Discard only closes the dialog and leaves the edited values on screen.
     */
    private fun showSaveChangesDialog() {
        val builder = AlertDialog.Builder(requireActivity())
        val bindingDialog: DialogSaveChangesBinding = DataBindingUtil.inflate(
            LayoutInflater.from(requireActivity()),
            R.layout.dialog_save_changes,
            null,
            false
        )

        // Use the custom layout
        builder.setView(bindingDialog.root)

        // Create the AlertDialog
        val alertDialog = builder.create()
        alertDialog.setCancelable(false)

        // Set the background to transparent so the rounded corners of the dialog are visible
        alertDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

        // Set up the button click listeners from the data binding instance
        bindingDialog.btnSave.setOnClickListener {

            viewModel.onEdit(model)
            alertDialog.dismiss()
        }

        bindingDialog.btnDiscard.setOnClickListener {

            alertDialog.dismiss()
        }

        // Show the dialog
        alertDialog.show()
    }


    /**
     * Document type cards wrap in rows from the start edge; the fragment receives both card-level
     * and type-level clicks from this adapter.
     */
    private fun setAdapter() {

        val manager = FlexboxLayoutManager(requireActivity())
        manager.flexWrap = FlexWrap.WRAP
        manager.flexDirection = FlexDirection.ROW
        manager.alignItems = AlignItems.FLEX_START
        binding.recyclerUnknownFiles.layoutManager = manager
        binding.recyclerUnknownFiles.adapter = unknownFilesAdapter
        unknownFilesAdapter.listenerFragment = this
        unknownFilesAdapter.setListener(this)

    }

    private fun setObservers() {
        // Validation events from submit or edit. Every event except AGREE_REQUIRED also shows the
        // generic required-fields message, then the matching field gets its own error.
        viewModel.validation.observe(viewLifecycleOwner, EventObserver(object : EventObserver.EventUnhandledContent<MaintenanceRequestValidation> {
            override fun onEventUnhandledContent(event: MaintenanceRequestValidation) {

                // Reset error messages
                resetErrorMessages()
                // AGREE_REQUIRED gets only its own agree message, so the generic message is
                // skipped for it.
                if(event != MaintenanceRequestValidation.AGREE_REQUIRED )
                    showSnack(getString(R.string.some_fields_required))
                when (event) {
                    MaintenanceRequestValidation.CONTENT_IS_EMPTY -> {

                        binding.requestContentEditText.error =
                            event.message
                    }

                    MaintenanceRequestValidation.NO_CATEGORY -> {

                        binding.lytSpnRequestCategory.error =
                            event.message
                    }

                    MaintenanceRequestValidation.NO_SUBCATEGORY -> {

                        binding.lytSpnRequestSubcategory.error =
                            event.message
                    }

                    MaintenanceRequestValidation.NO_LOCATION -> {

                        binding.lytSpnRequestLocationSpinner.error =
                            event.message
                    }

                    MaintenanceRequestValidation.UNKNOWN_DOC_REQUIRED -> {
                        // Checks every type in the model, not just the first; each required type
                        // with an empty list gets its own message plus a red card border and
                        // required label, which the file-upload observer clears once a file is
                        // added.
                        for (unknownFile in model.unknownFiles) {
                            d(TAG,"filterValidation: ${unknownFile.key}")
                            val doc = unknownFilesTypesHashMap[unknownFile.key]
                            if(doc?.required == true && unknownFile.value.isEmpty()) {

                                showSnack(doc?.label +" "+ getString(R.string.document_is_required))
                                val attachment =
                                    unknownFilesAdapter.getAttachmentByType(unknownFile.key)
                                attachment?.cardParent?.strokeColor = ContextCompat.getColor(requireContext(), R.color.my_red_2)
                                attachment?.txtFieldRequired?.visibility = View.VISIBLE
                            }
                        }

                    }

                    MaintenanceRequestValidation.NO_PICTURES -> {

                        // Nothing to show for missing pictures
                    }
                    MaintenanceRequestValidation.AGREE_REQUIRED -> {
                            Snackbar.make(requireView(), getString(R.string.agree), Snackbar.LENGTH_SHORT).show()
                    }

                }
            }
        }))

        // Observe action events from the ViewModel
        viewModel.actions.observe(viewLifecycleOwner, EventObserver(object : EventObserver.EventUnhandledContent<MaintenanceRequestActions> {
            override fun onEventUnhandledContent(event: MaintenanceRequestActions) {
                // For requests that cannot be changed, action events are ignored; otherwise the
                // content field error is cleared.
                if (!isEnabled)
                    return
                // Reset error messages
                resetErrorMessages()
            }
        }))

        // Receives the document types required for this community's maintenance requests. An empty
        // list hides the documents headings, and each server entry becomes a DocType with null
        // type, label and sub type turned into "".
        viewModel.getRequestDocuments.observe(viewLifecycleOwner, EventObserver(object : EventObserver.EventUnhandledContent<Resource<ArrayList<RequestDocument>>> {
            override fun onEventUnhandledContent(event: Resource<java.util.ArrayList<RequestDocument>>) {
                showProgressBar(binding.maintenanceRequestProgressBar, false)

                when (event) {
                    is Resource.Success -> {


                        val data = event.response as ArrayList<RequestDocument>
                        if(data.isEmpty()){
                            binding.documentsRequiredTextView.visibility = View.GONE
                            binding.ifUVePicTextView.visibility = View.GONE
                        }
                        else{
                            binding.documentsRequiredTextView.visibility = View.VISIBLE
                            binding.ifUVePicTextView.visibility = View.VISIBLE
                        }

                        // An entry whose type or label comes back null becomes "" here and is then
                        // dropped by setDynamicFieldsVisibility, which keeps only entries with
                        // both values non-empty.
                        val list = ArrayList<DocType>(data.size)

                        data.forEach {
                            val type = it.type ?: ""
                            val label = it.label ?: ""
                            val requestSubType = it.requestSubType ?: ""
                            list += DocType(
                                type = type,
                                label = label,
                                refType = it.refType,
                                requestSubType = requestSubType,
                                required = it.required
                            )
                        }

                        setDynamicFieldsVisibility(list)

                    }

                    is Resource.DataError -> {
                        // The else branch below casts to Resource.Exception, so any other Resource
                        // subclass reaching it would fail the cast.
                        showToast(
                            (event.response as ErrorManager).error ?: "Null Message"
                        )
                    }

                    is Resource.Loading -> {
                        showProgressBar(binding.maintenanceRequestProgressBar, true)
                    }

                    else -> {

                        showToast(
                            (event as Resource.Exception).response.toString()
                        )
                    }
                }
            }
        }))

        // Existing files of the request, requested in onAttach; successful results fill the
        // per-type lists through notifyFilesAdapter.
        viewModel.fetchingDocs.observe(viewLifecycleOwner, EventObserver(object : EventObserver.EventUnhandledContent<Resource<java.util.ArrayList<UploadFileResponse>>> {
            override fun onEventUnhandledContent(event: Resource<java.util.ArrayList<UploadFileResponse>>) {
                showProgressBar(binding.maintenanceRequestProgressBar, false)
                when (event) {
                    is Resource.Success -> {
                        val data = event.response as ArrayList<UploadFileResponse>
                        notifyFilesAdapter(data)
                    }

                    is Resource.DataError -> {
                        // Marks the failure so onRetryClicked calls fetchDocs again.
                        fetchDocsFailed = true
                        showRetryMessage((event.response as ErrorManager).error)
                    }

                    is Resource.Loading -> {
                        showProgressBar(binding.maintenanceRequestProgressBar, true)
                    }

                    else -> {

                        fetchDocsFailed = true
                        showRetryMessage(
                            (event as Resource.Exception).response.toString()
                        )
                    }
                }
            }
        }))

        // Result of creating a new request. On success the returned id goes into model and the
        // thanks screen opens with that id, or "" when it is null, and the maintenance request
        // type name.
        viewModel.response.observe(viewLifecycleOwner, EventObserver(object : EventObserver.EventUnhandledContent<Resource<IdResponse>> {

            override fun onEventUnhandledContent(response: Resource<IdResponse>) {
                if (response is Resource.Loading) {
                    showProgressBar(binding.maintenanceRequestProgressBar, true)

                } else if (response is Resource.Success) {
                    model.generatedId = (response.response as IdResponse).id
                    Log.i(this::class.java.simpleName, "ID: ${model.generatedId}")
                    findNavController().navigate(
                        MaintenanceRequestFragmentDirections.actionMaintenanceRequestFragmentToThanksSubmittingRequestFragment(
                            model.generatedId ?: "",
                            RequestType.MAINTENANCE_REQUEST.typeName
                        ))


                } else if (response is Resource.DataError) {
                    showProgressBar(binding.maintenanceRequestProgressBar, false)
                    (response.response as ErrorManager).error?.let {

                        showSnack(it)
                    }

                } else {
                    showProgressBar(binding.maintenanceRequestProgressBar, false)
                    // The exception payload is cast to String before being shown.
                    val error = (response as Resource.Exception).response
                    showSnack(
                        error as String
                    )
                }
            }
        }))

        // Files finished uploading; the request itself is sent next, as an edit in edit mode and
        // as a new request otherwise.
        viewModel.uploadDocs.observe(viewLifecycleOwner, EventObserver(object : EventObserver.EventUnhandledContent<Resource<java.util.ArrayList<UploadFileResponse>>> {
            override fun onEventUnhandledContent(event: Resource<java.util.ArrayList<UploadFileResponse>>) {
                when (event) {
                    is Resource.Loading -> {
                        showProgressBar(binding.maintenanceRequestProgressBar, true)
                    }

                    is Resource.Success -> {
                        Log.i(
                            this::class.java.simpleName,
                            (event.response as ArrayList<UploadFileResponse>).toString()
                        )
                        showProgressBar(binding.maintenanceRequestProgressBar, false)
                        // isEditMode picks the call, so entering edit mode on an existing request
                        // routes the upload result into editRequest.
                        if (isEditMode)
                            viewModel.editRequest(model)
                        else
                            viewModel.uploadRequest(model)

                    }

                    is Resource.DataError -> {
                        showProgressBar(binding.maintenanceRequestProgressBar, false)
                        (event.response as ErrorManager).error?.let {

                            showSnack(it)
                        }
                    }

                    else -> {
                        showProgressBar(binding.maintenanceRequestProgressBar, false)
                        val error = (event as Resource.Exception).response
                        showSnack(error as String)
                    }
                }
            }
        }))

        // Result of deleting the whole request. Any result that is not Loading, DataError or
        // Exception counts as a completed delete, shows the deleted message and leaves the screen.
        viewModel.maintenanceRequestResponse.observe(viewLifecycleOwner, EventObserver(object : EventObserver.EventUnhandledContent<Resource<DeleteRequestResponse>> {
            override fun onEventUnhandledContent(response: Resource<DeleteRequestResponse>) {
                when (response) {
                    is Resource.Loading -> {
                        showProgressBar(binding.maintenanceRequestProgressBar, true)

                    }

                    is Resource.DataError -> {
                        // This branch shows ErrorManager.message, while the other observers show
                        // ErrorManager.error.
                        showProgressBar(binding.maintenanceRequestProgressBar, false)
                        (response.response as ErrorManager).message?.let {

                            showSnack(it)
                        }

                    }

                    is Resource.Exception -> {
                        showProgressBar(binding.maintenanceRequestProgressBar, false)
                        val error = response.response
                        showSnack(
                            error as String
                        )

                    }

                    else -> {
                        showProgressBar(binding.maintenanceRequestProgressBar, false)
                        showSnack(
                            getString(R.string.request_deleted)
                        )
                        findNavController().popBackStack()

                    }
                }
            }
        }))

        // Result of editing an existing request; success stores the returned id and opens the same
        // thanks screen as a new submission.
        viewModel.editRequest.observe(viewLifecycleOwner, EventObserver(object : EventObserver.EventUnhandledContent<Resource<RequestResponse>> {
            override fun onEventUnhandledContent(event: Resource<RequestResponse>) {
                showProgressBar(binding.maintenanceRequestProgressBar, false)

                when (event) {
                    is Resource.Success -> {
                        // Handle the success case
                        val result = event.response as RequestResponse
                        model.generatedId = result.id

                        findNavController()
                            .navigate(
                                MaintenanceRequestFragmentDirections.actionMaintenanceRequestFragmentToThanksSubmittingRequestFragment(
                                    model.generatedId ?: "",
                                    RequestType.MAINTENANCE_REQUEST.typeName
                                )
                            )

                    }

                    is Resource.DataError -> {
                        // Handle the error case
                        showSnack(
                            (event.response as ErrorManager).error.toString()
                        )
                    }

                    is Resource.Loading -> {
                        showProgressBar(binding.maintenanceRequestProgressBar, true)
                    }

                    else -> {
                        showSnack(
                            (event as Resource.Exception).response.toString()
                        )
                    }
                }
            }
        }))

        // Deletes the queued files one at a time before uploading. With deleteDocsList [a, b],
        // success for a removes a and calls deleteDocs(b); success for b empties the list and
        // calls uploadFiles.
        viewModel.deleteDocResponse.observe(viewLifecycleOwner, EventObserver(object : EventObserver.EventUnhandledContent<Resource<java.util.ArrayList<UploadFileResponse>>> {
            override fun onEventUnhandledContent(event: Resource<java.util.ArrayList<UploadFileResponse>>) {
                showProgressBar(binding.maintenanceRequestProgressBar, false)

                when (event) {
                    is Resource.Success -> {
                        // The head is the file just deleted; it is removed only on success, so
                        // after an error it stays at the head of the list.
                        if (viewModel.deleteDocsList.isNotEmpty())
                            viewModel.deleteDocsList.removeAt(0)
                        if (viewModel.deleteDocsList.isEmpty())
                            viewModel.uploadFiles(model)
                        else
                            viewModel.deleteDocs(viewModel.deleteDocsList.first())

                    }

                    is Resource.DataError -> {
                        // Handle the error case
                        showSnack(
                            (event.response as ErrorManager).error.toString()
                        )
                    }

                    is Resource.Loading -> {
                        showProgressBar(binding.maintenanceRequestProgressBar, true)
                    }

                    else -> {
                        showSnack(
                            (event as Resource.Exception).response.toString()
                        )
                    }
                }
            }
        }))

        // Observe maintenance categories response
        viewModel.maintenanceCategoriesResponse.observe(viewLifecycleOwner, EventObserver(object : EventObserver.EventUnhandledContent<Resource<ArrayList<MaintenanceCategory>>> {
            // Categories feed the category spinner. Both error kinds show the retry message, and
            // onRetryClicked loads them again.
            override fun onEventUnhandledContent(event: Resource<java.util.ArrayList<MaintenanceCategory>>) {
                showProgressBar(binding.maintenanceRequestProgressBar, false)

                when (event) {
                    is Resource.Success -> {
                        setupCategoriesSpinner(event.response as ArrayList<MaintenanceCategory>)
                    }

                    is Resource.Loading -> {
                        showProgressBar(binding.maintenanceRequestProgressBar, true)

                    }

                    is Resource.DataError -> {
                        // A DataError shows ErrorManager.message, not error.
                        showRetryMessage((event.response as ErrorManager).message)
                    }

                    else -> {
                        val error = (event as Resource.Exception).response.toString()
                        showRetryMessage(error)

                    }

                }


            }
        }))

        // Terms of the community. The body is saved in model so setViews can show it again after
        // the view is recreated. A null body hides the terms block and the agree checkbox.
        viewModel.termResponse.observe(viewLifecycleOwner, EventObserver(object : EventObserver.EventUnhandledContent<Resource<TermsByCommunitiesResponse>> {
            override fun onEventUnhandledContent(response: Resource<TermsByCommunitiesResponse>) {
                if (response is Resource.Loading) {
                    Log.i(TAG, "Response is LOADING")
                    showProgressBar(binding.maintenanceRequestProgressBar, true)

                } else if (response is Resource.Success) {
                    Log.i(TAG, "Response is SUCCESS")
                    val obj = response.response as TermsByCommunitiesResponse
                    model.termsAndCondition = obj.body
                    if (obj.body == null) {
                        binding.termsAndCondTextView.visibility = View.GONE
                        binding.termsContainer.visibility = View.GONE
                        binding.agreeCheck.visibility = View.GONE
                    } else {
                        val data = obj.body
                        if (data != null) {
                            binding.termsAndCondTextView.visibility = View.VISIBLE
                            binding.termsContainer.visibility = View.VISIBLE
                            binding.agreeCheck.visibility = View.VISIBLE
                            binding.termsAndCondContentTextView.visibility = View.GONE
                            binding.termsWebView.visibility = View.VISIBLE

                            // html code which you received from api response
                            val htmlCode: String = data

                            // It displays text on webview U can set link also.
                            binding.termsWebView.loadDataWithBaseURL(null, htmlCode, "text/html", "UTF-8", null);
                        }
                    }
                    showProgressBar(binding.maintenanceRequestProgressBar, false)

                } else if (response is Resource.DataError) {
                    // On failure only the text of termsAndCondContentTextView is set; its
                    // visibility is not changed here.
                    binding.termsAndCondContentTextView.text = getString(R.string.no_terms)
                    showProgressBar(binding.maintenanceRequestProgressBar, false)
                    (response.response as ErrorManager).error?.let { showSnack(it) }

                } else {
                    binding.termsAndCondContentTextView.text = getString(R.string.no_terms)
                    showProgressBar(binding.maintenanceRequestProgressBar, false)
                    val error = (response as Resource.Exception).response
                    Log.i(TAG, "api is failed because of $error")
                    showSnack(error as String)

                }
            }
        }))


    }

    /**
     * Rebuilds the three type collections from the server list, keeping only entries with a
     * non-empty type and label. Each kept type gets a list in model.unknownFiles, and a list that
     * already holds files, such as ones fetched before the types arrived, is kept.
     * setRequiredDocuments then refreshes the cards.
     */
    private fun setDynamicFieldsVisibility(list: List<DocType>) {

        d(TAG,"setFieldsVisibility: $list")
        unknownFilesTypesHashMap.clear()
        unknownFilesTypes.clear()
        unknownFilesNames.clear()

        list.forEach {
            if(it.type.isNotEmpty() && it.label.isNotEmpty()) {
                unknownFilesTypes.add(it.type)
                unknownFilesNames.add(it.label)
                unknownFilesTypesHashMap[it.type] = it

                val col = model.unknownFiles[it.type]
                if(col.isNullOrEmpty()){
                    model.unknownFiles[it.type] = arrayListOf()
                }

                if (!unknownFilesTypesHashMap.keys.contains(it.type))
                    unknownFilesTypesHashMap[it.type] =
                        DocType(it.type,it.label)

            }
       }

        setRequiredDocuments()

    }

    /**
     * Ensures every current type has a FileAdapter in dynamicDocsAdapter while keeping existing
     * adapters, then hands the adapters and the type entries to unknownFilesAdapter.
     */
    private fun setRequiredDocuments() {

        if(dynamicDocsAdapter.isEmpty()){
            dynamicDocsAdapter.clear()
            unknownFilesTypes.forEach {
                dynamicDocsAdapter[it] = FileAdapter()
            }
        }
        else
            unknownFilesTypes.forEach {
                if(!dynamicDocsAdapter.containsKey(it)){
                    dynamicDocsAdapter[it] = FileAdapter()
                }
            }

        unknownFilesAdapter.setDynamicDocsAdapter(dynamicDocsAdapter)

        unknownFilesAdapter.submitList(unknownFilesTypesHashMap.entries.toList())
        unknownFilesAdapter.notifyDataSetChanged()

       // noDocs stays false when there is no CONTACT type, and contact documents are then not
       // loaded. Any CONTACT entry without files sets it.
       var noDocs = false
       // setDynamicFieldsVisibility has just put a list in model.unknownFiles for every type, so
       // containsKey holds for each entry and noDocs ends up true when any CONTACT type has an
       // empty list.
       unknownFilesTypesHashMap.entries.filter { it.value.refType == DocumentsRefTypes.CONTACT.refType  }.forEach { entry ->

           d(TAG,"setRequiredDocuments: ${model.unknownFiles.containsKey(entry.key)}")
           d(TAG,"setRequiredDocuments: ${model.unknownFiles[entry.key].isNullOrEmpty()}")
           d(TAG,"setRequiredDocuments: ${model.generatedId}")

           // Any contact document type without files causes contact docs to be loaded
           noDocs = noDocs || model.unknownFiles.containsKey(entry.key) && model.unknownFiles[entry.key].isNullOrEmpty()
       }

        d(TAG,"setRequiredDocuments: $noDocs")

        // Contact documents are only loaded when a CONTACT type is still empty, and
        // loadContactDocs adds only files of types that have none yet.
        if(noDocs) {
            loadContactDocs()
        }


    }

    private fun notifyFilesAdapter(data: ArrayList<UploadFileResponse>) {

        d(TAG,"SMS notifyFilesAdapter: ${unknownFilesTypesHashMap.keys}")
        // Inside this lambda the local val model is the FileModel and this.model is the fragment's
        // model; after the lambda, model again means the fragment's model. Each file takes the
        // server id as uuid and is marked uploaded, so deleting it goes through confirmation and
        // deleteDocsList.
        data.forEach { response ->

            val model = FileModel(
                path = response.url ?: "",
                name = response.name ?: ""
            )
            val id = response.id ?: ""
            model.uuid = id
            model.uploaded = true
            // Files with a null type are skipped.
            response.type?.let {

                    // Create the ArrayList if it has not yet been created
                    val col = this.model.unknownFiles[it]
                    // An empty or missing list is replaced before adding, so the file is the first
                    // item of a fresh list.
                    if(col.isNullOrEmpty()){
                        this.model.unknownFiles[it] = arrayListOf()
                    }
                    this.model.unknownFiles[it]?.add(model)

                    // A file of a type not yet in the map still gets its own adapter and list, but
                    // unknownFilesAdapter shows only the types in unknownFilesTypesHashMap, so
                    // such a file has no card until that type arrives.
                    if(!dynamicDocsAdapter.containsKey(it))
                        dynamicDocsAdapter[it] = FileAdapter()

                    dynamicDocsAdapter[it]?.submitList(this.model.unknownFiles[it])

            }
        }

        // The adapters map and the type list are handed over again so the cards pick up adapters
        // created in the loop above.
        unknownFilesAdapter.setDynamicDocsAdapter(dynamicDocsAdapter)
        unknownFilesAdapter.submitList(unknownFilesTypesHashMap.entries.toList())

        // Outside the forEach lambda, model is the fragment's model again.
        val id = model.generatedId

        if (!id.isNullOrBlank()) {
            // Existing request: upload and delete buttons follow the edit mode
                unknownFilesAdapter.showUploadButton(isEditMode)
                dynamicDocsAdapter.values.forEach {
                    it.showDeleteButtons(isEditMode)
                }

        }


    }

    // Populate the maintenance categories spinner
    private fun setupCategoriesSpinner(categories: List<MaintenanceCategory>) {
        // Categories are sorted by name. For an existing request the saved categoryId is matched
        // and its subcategories are loaded; a new request with only one category gets it
        // preselected. The item listener handles later picks.
        val data = categories.sortedBy { it.name }.toMutableList()
        val adapterCat: ArrayAdapter<MaintenanceCategory> = ArrayAdapter(
            requireContext(),
            android.R.layout.simple_spinner_dropdown_item,
            data
        )

        binding.maintenanceRequestCategorySpinner.setAdapter(adapterCat)

        // Pre-fill fields if editMode
        val id = model.generatedId
        if (!id.isNullOrBlank()) {
            for (category in data) {
                // The match is by id; each match also rebuilds the subcategory spinner, which then
                // matches the saved subcategoryId.
                if (category.id == model.categoryId) {
                    model.category = category

                    binding.maintenanceRequestCategorySpinner.setText(category.name,false)

                    setupSubCategoriesSpinner(category.subcategories ?: listOf())
                }
            }

            // Shows a message when the saved categoryId matched none of the loaded categories.
            if (model.category == null && model.categoryId != null) {

                showSnack(
                    getString(R.string.ur_cat_not_found_in_the_list)
                )
            }

            d(TAG,"QQQ setupCategoriesSpinner: category ${model.category}")
            d(TAG,"QQQ setupCategoriesSpinner: subcategories ${model.category?.subcategories}")



        } else if (data.size == 1) {

            // With one category on a new request it is selected for the user, any subcategory is
            // reset and the subcategory spinner is filled; its text uses toString, while the edit
            // path uses the name.
            model.category = data.first()

            model.subcategoryId = null
            model.subcategory = null
            model.category?.let { model.categoryId = it.id}
            model.category?.subcategories?.let { setupSubCategoriesSpinner(it) }
            binding.lytSpnRequestCategory.error = null

            binding.maintenanceRequestCategorySpinner.setText(data.first().toString())
        }

        // Set up listener for when a category is selected
        binding.maintenanceRequestCategorySpinner.setOnItemClickListener { parent, view, position, id ->
            val category = parent?.getItemAtPosition(position) as MaintenanceCategory

            d(TAG,"QQQ setupCategoriesSpinner: category ${model.category}")
            d(TAG,"QQQ setupCategoriesSpinner: subcategories ${model.category?.subcategories}")

            // A new category invalidates the old subcategory, so both subcategory fields are
            // cleared before the subcategory spinner is refilled and its error removed.
            model.subcategoryId = null
            model.subcategory = null
            model.category = category

            model.category?.let { model.categoryId = it.id}
            model.category?.subcategories?.let { setupSubCategoriesSpinner(it) }

            binding.lytSpnRequestCategory.error = null
        }
    }

    // Populate the subcategories spinner
    private fun setupSubCategoriesSpinner(subcategories: List<MaintenanceSubcategory>) {

        // Rebuilds the subcategory list sorted by name and clears its text. For an existing
        // request the saved subcategoryId is matched; for a new request with only one subcategory,
        // it is preselected.
        val data = subcategories.sortedBy { it.name }.toMutableList()
        val adapterSubCat: ArrayAdapter<MaintenanceSubcategory> = ArrayAdapter(
            requireContext(),
            android.R.layout.simple_spinner_dropdown_item,
            data
        )

        binding.maintenanceRequestSubcategorySpinner.setText(null)
        binding.maintenanceRequestSubcategorySpinner.setAdapter(adapterSubCat)

        // Pre-fill fields if editMode
        val id = model.generatedId
        if (!id.isNullOrBlank()) {

            for (subCategory in data) {

                // After a category is picked by hand, model.subcategoryId was set to null, so
                // nothing matches here and no not-found message is shown.
                if (subCategory.id == model.subcategoryId) {
                    model.subcategory = subCategory


                    binding.maintenanceRequestSubcategorySpinner.setText(subCategory.name,false)

                }
            }

            // Shows a message when the saved subcategoryId matched none of the listed
            // subcategories.
            if (model.subcategory == null && model.subcategoryId != null) {

                showSnack(
                    getString(R.string.selected_subcategory_not_found_for_some_reason)
                )
            }
        } else if (data.size == 1) {

            // Preselects the only subcategory and clears its error.
            model.subcategory = data.first()

            model.subcategory?.let { model.subcategoryId = it.id }
            binding.lytSpnRequestSubcategory.error = null

            binding.maintenanceRequestSubcategorySpinner.setText(data.first().toString())
        }

        // Set up listener for when a subcategory is selected
        binding.maintenanceRequestSubcategorySpinner.setOnItemClickListener { parent, view, position, id ->

            val subCategory = parent?.getItemAtPosition(position) as MaintenanceSubcategory

            // The picked subcategory and its id are stored together so validation sees both.
            model.subcategory = subCategory

            model.subcategory?.let { model.subcategoryId = it.id }
            binding.lytSpnRequestSubcategory.error = null

        }

        // Tapping the subcategory field before a category is chosen shows a reminder.
        binding.lytSpnRequestSubcategory.setOnSingleCLick {

            if (model.category == null || model.categoryId == null) {
                showSnack(getString(R.string.plz_fill_maintenance_category))
            }
        }
    }

    /**
     * Builds the location options from the community settings set in onAttach, which runs before
     * this.
     */
    private fun setupLocationSpinner() {

        // "Common Area" is always available, "In Unit" only when the community enables it
        val data = arrayListOf<String>("Common Area")

        // Enable location options based on the community's settings
        model.communityM?.settings?.let {
            // Only an explicit true enables "In Unit"; a null setting leaves "Common Area" as the
            // sole option and the hint unchanged.
            if (it.enableMaintenanceLocation == true) {
                binding.lytSpnRequestLocationSpinner.hint = "${getString(R.string.please_select_location)} *"

                data.add("In Unit")
            }
        }

        val adapterLocation: ArrayAdapter<String> = ArrayAdapter(
            requireContext(),
            android.R.layout.simple_spinner_dropdown_item,
            data.toMutableList()
        )
        // The adapter holds a copy of data in the same order. The item listener below reads the
        // clicked option from the adapter, which may be filtered.
        binding.maintenanceRequestLocationSpinner.setAdapter(adapterLocation)

        // Pre-fill fields if editMode
        val id = model.generatedId
        if (!id.isNullOrBlank()) {
            // The saved location is shown only when it is one of the current options, so "In Unit"
            // stays empty if the community no longer enables it.
            model.location?.let { location ->
                if (location.isNotBlank() && data.contains(location))
                    binding.maintenanceRequestLocationSpinner.setText(location)
            }
        } else if (data.size == 1) {
            // Preselect the only available location
            binding.maintenanceRequestLocationSpinner.setText(data.first())
            // With the setting off there is one option, so a new request gets "Common Area" stored
            // without any user pick; with two options the user must choose.
            model.location = data.first()
        }

        // Set up listener for when a location is selected
        binding.maintenanceRequestLocationSpinner.setOnItemClickListener { parent, view, position, id ->
            model.location = parent?.getItemAtPosition(position) as String
            // A picked location replaces the one preselected when it was the only option.
            binding.lytSpnRequestLocationSpinner.error = null
        }

    }


    /**
     * Handles files picked for a document type under UNKNOWN_FILE_REQUEST and ignores results that
     * are not RESULT_OK.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK) {

            // The result intent is turned into a list of path strings, each parsed below as a Uri.
            val paths = FilePathUtils.getRealPath(requireActivity(), requireContext(), data)
            when (requestCode) {

                // Files go to the list of unknownType, the type set when its card was tapped.
                UNKNOWN_FILE_REQUEST -> {

                    // Create the ArrayList if it has not yet been created
                    if(!model.unknownFiles.containsKey(unknownType))
                        model.unknownFiles[unknownType] = arrayListOf()

                    // A path whose title cannot be read is skipped; each kept file gets a random
                    // uuid and is not marked uploaded, so deleting it needs no server call.
                    paths.forEach { path ->
                        FilePathUtils.getTitle(requireContext().contentResolver, Uri.parse(path))
                            ?.let { title ->
                                FileModel(
                                    path = path,
                                    name = title
                                ).apply {
                                    // Create a unique Id for each file
                                    uuid = UUID.randomUUID().toString()
                                }.let {
                                    model.unknownFiles[unknownType]?.add(it)
                                }
                            }
                    }

                    // The type's card adapter is resubmitted and redrawn to show the added files.
                    val adapter = unknownFilesAdapter.getFilesAdapterByType(unknownType)
                    unknownFilesAdapter.getAttachmentByType(unknownType)
                    adapter?.apply {
                        submitList(model.unknownFiles[unknownType])
                        notifyDataSetChanged()
                    }
                }
            }
        }
    }
    // Error Handling
    private fun resetErrorMessages() {
        // Only the content field is cleared here; spinner errors are cleared when a value is
        // picked.
        binding.requestContentEditText.error = null
    }

    /**
     * Reads the arguments into model before the view exists. A community argument sets the
     * community and starts loading document types and terms. A unit id sets the unit. An "item"
     * fills model from the existing request, fetches its stored files and loads the document types
     * for the request's community.
     */
    override fun onAttach(context: Context) {
        val community = arguments?.getParcelable<CommunityM>("COMMUNITY_OBJECT")
        community?.let { obj ->

            model.community = obj.id ?: ""
            // The full community object is kept for setupLocationSpinner, which reads its
            // settings.
            model.communityM = obj
            Log.i(MaintenanceRequestFragment::class.java.simpleName, "Community: $obj")

            // A null community id is sent as "".
            viewModel.getRequestDocuments(obj.id ?: "",RequestType.MAINTENANCE_REQUEST.typeName)


            // Terms are requested only for a non-empty community id.
            if (model.community.isNotEmpty())
                viewModel.getTermByCommunity(model.community)
        }

        // The default "" applies when the key is missing, so unit is set to "" rather than left
        // untouched.
        val unitId = arguments?.getString("UNIT_ID", "")
        unitId?.let { obj ->

            model.unit = obj
            Log.i(MaintenanceRequestFragment::class.java.simpleName, "Unit: $obj")
        }
        arguments?.let {
            val item = it.getParcelable<SerializableRequestResponse>("item")
            item?.let { request ->
                // Bind existing data for view/edit
                model.setFromSerializable(item)
                // Files and document types are fetched only when the request has an id.
                request.id?.let {

                    viewModel.fetchDocs(it)
                    viewModel.getRequestDocuments(request.community ?: "",RequestType.MAINTENANCE_REQUEST.typeName)
                }
                // A null item id is passed as the text "null".
                viewModel.setRequestId(item.id.toString())
                if (model.community.isNotEmpty())
                    viewModel.getTermByCommunity(model.community)

                d(TAG,"AAA onAttach: categoryId ${model.categoryId}")
                d(TAG,"AAA onAttach: subcategoryId ${model.subcategoryId}")
            }
        }

        // Found in the activity's view so onCreateView can attach its listener; must happen before
        // setViews.
        btnEdit = requireActivity().findViewById(R.id.edit_profile_button)

        super.onAttach(context)
    }

    /**
     * Called when a file card is clicked.
     *
     * @param item the file of the clicked card.
     */
    override fun onCardClicked(item: FileModel) {

        // Cards of requests that cannot be changed ignore taps.
        if(!isEnabled)
            return

        // If the item is already uploaded, add it to deleteDocsList
        if (item.uploaded) {
            // Only queues an uploaded file for deletion on the server; the card itself is not
            // removed here.
            viewModel.deleteDocsList.add(item)

        }
    }

    /**
     * Reloads the categories, and the request's existing files if loading them failed.
     */
    override fun onRetryClicked() {
        // Categories always reload; stored files reload only after their load failed, and the flag
        // is reset before the new call.
        super.onRetryClicked()
        viewModel.getMaintenanceCategories()
        if (fetchDocsFailed) {
            fetchDocsFailed = false
            arguments?.getParcelable<SerializableRequestResponse>("item")?.id?.let { viewModel.fetchDocs(it) }
        }
    }
    
    /**
     * Yes leaves the screen by popping the back stack; No closes the dialog and stays.
     */
    fun showConfirmationExit(){
        val builder = AlertDialog.Builder(requireContext())
        builder.setCancelable(true)
        builder.setMessage(getString(R.string.unsaved_back_confirmation_message))
        builder.setPositiveButton("Yes") { _, _ ->
            findNavController().popBackStack()
        }

        builder.setNegativeButton("No") { _, _ ->
            builder.create().cancel()
        }.show()

    }

    // Create an option menu with the request actions
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Only reached for editable statuses, where setHasOptionsMenu was enabled. If edit mode is
        // already on when the menu is built, the items are hidden right away.
        inflater.inflate(R.menu.editable_request_actions, menu)
        this.menu = menu

        if (isEditMode)
            showSaveInsteadEditIcons()

        super.onCreateOptionsMenu(menu, inflater)

    }

    /**
     * Hides the edit and delete items and shows the activity's edit button, whose click opens the
     * save-or-discard dialog.
     */
    private fun showSaveInsteadEditIcons() {

        menu.findItem(R.id.request_actions_menu_item_save).isVisible = false
        menu.findItem(R.id.request_actions_menu_item_delete).isVisible = false
        btnEdit.visibility = View.VISIBLE
    }


    /**
     * The delete item asks before deleting the whole request. The save item turns on edit mode,
     * removes disableLayout and, for an existing request, shows the upload and per-file delete
     * buttons.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {

            // Showing delete confirmation dialog here
            R.id.request_actions_menu_item_delete -> {
                // Handle Delete menu item click
                showDeleteConfirmationDialog("REQUEST")

            }

            // Switch to edit mode
            R.id.request_actions_menu_item_save -> {

                // The inputs were already enabled for editable statuses by disableActions in
                // onCreateView; removing disableLayout is what opens the form here.
                isEditMode = true
                showSaveInsteadEditIcons()

                binding.disableLayout.visibility = View.GONE
                val id = model.generatedId
                if (!id.isNullOrBlank()) {
                    // Edit mode, enable the upload buttons so the user can attach files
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
     * Shows a confirmation dialog for deleting either the request or one of its uploaded files.
     */
    private fun showDeleteConfirmationDialog(deleteType: String,key: Map.Entry<String,DocType>? = null,fileModel: FileModel? = null) {


        // deleteType "REQUEST" deletes the whole request; "FILE" needs both key and fileModel,
        // queues the file for server deletion and removes it from its card. Any other value closes
        // the dialog without doing anything.
        val builder = AlertDialog.Builder(requireActivity())
        val bindingDialog: DialogDeleteConfirmationBinding = DataBindingUtil.inflate(
            LayoutInflater.from(requireActivity()),
            R.layout.dialog_delete_confirmation,
            null,
            false
        )

        // Use the custom layout
        builder.setView(bindingDialog.root)

        // Create the AlertDialog
        val alertDialog = builder.create()
        alertDialog.setCancelable(false)

        // Set the background to transparent so the rounded corners of the dialog are visible
        alertDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

        // Set up the button click listeners from the data binding instance

        if (deleteType == "FILE") {
            // Only the file case replaces the title and body; the request case keeps the layout's
            // own texts.
            bindingDialog.txtTitle.text = getString(R.string.delete_document)
            bindingDialog.txtBody.text = getString(R.string.are_you_sure_you_want_to_delete_the_document)
        }

        bindingDialog.btnDelete.setOnClickListener {
            if (deleteType == "REQUEST")
                viewModel.onDelete()
            else if (key != null && fileModel != null) {
                // The file is queued before being removed from its list, so the server delete
                // still happens even though the card is gone.
                viewModel.deleteDocsList.add(fileModel)
                deleteFileDocument(key,fileModel)
            }
            alertDialog.dismiss()
        }

        bindingDialog.btnCancel.setOnClickListener {

            alertDialog.dismiss()
        }

        // Show the dialog
        alertDialog.show()
    }

    /**
     * Opens the document upload screen for the tapped type, after permissions are granted; the
     * picked file returns through the "file_model" saved-state observer in setViews.
     */
    override fun onItemUnknownClicked(position: Int) {


        // Request the permissions first if they are missing
        if (hasNoPermission())
            return requestPermissions()

        unknownType = unknownFilesTypes[position]

        // Prepare the bundle to pass it to the Document upload Fragment
        val bundle = Bundle()
        // Passes the type key, its label and its refType; label and refType may be null inside the
        // list.
        bundle.putStringArrayList(
             "unknown_type", arrayListOf(unknownFilesTypes[position] ,unknownFilesTypesHashMap[unknownFilesTypes[position]]?.label,unknownFilesTypesHashMap[unknownFilesTypes[position]]?.refType))

        findNavController().navigate(
            R.id.docuementUploadFragment,
            bundle
        )

    }

    /**
     * Removing a file from a card: uploaded files need confirmation and are queued for server
     * deletion, while local files are dropped at once.
     */
    override fun onCardUnknownClicked(entry: Map.Entry<String,DocType>, item: FileModel) {

        if(!isEnabled)
            return

        // Uploaded files need a confirmation before they are deleted
        if (item.uploaded) {

            showDeleteConfirmationDialog("FILE", entry, item)
        } else
            deleteFileDocument(entry,item)
    }

    /**
     * Removes the file from its type's list when an equal item is present, then resubmits the list
     * to that type's card adapter; notifyDataSetChanged redraws it after the in-place change.
     */
    private fun deleteFileDocument(entry: Map.Entry<String, DocType>, item: FileModel){

        // Find the card
        val card = model.unknownFiles[entry.key]?.find {  it == item }


        // Remove the file from the list and refresh its adapter
        model.unknownFiles[entry.key]?.let {
            if (card != null) {
                if (it.contains(card)) {
                    this.model.unknownFiles[entry.key]?.remove(item)

                    unknownFilesAdapter.getAttachmentByType(entry.key)
                    val adapter = unknownFilesAdapter.getFilesAdapterByType(entry.key)

                    adapter?.apply {

                        submitList(this@MaintenanceRequestFragment.model.unknownFiles[entry.key])
                        notifyDataSetChanged()

                    }
                }
            }

        }

    }

}
