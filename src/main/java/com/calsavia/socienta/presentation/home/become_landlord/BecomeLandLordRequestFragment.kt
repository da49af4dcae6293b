package com.calsavia.socienta.presentation.home.become_landlord

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.calsavia.socienta.data.remote.controller.ErrorManager
import com.calsavia.socienta.data.remote.controller.Resource
import com.calsavia.socienta.data.remote.requests.DeleteRequestResponse
import com.calsavia.socienta.data.remote.responses.BuildingM
import com.calsavia.socienta.data.remote.responses.IdResponse
import com.calsavia.socienta.data.remote.responses.PropertiesResponse
import com.calsavia.socienta.data.remote.responses.TermsByCommunitiesResponse
import com.calsavia.socienta.data.remote.responses.UploadFileResponse
import com.calsavia.socienta.databinding.DialogDeleteConfirmationBinding
import com.calsavia.socienta.databinding.FragmentBecomeLandLordRequestBinding
import com.calsavia.socienta.dubai_south.R
import com.calsavia.socienta.model.BecomeLandlordRequestModel
import com.calsavia.socienta.model.DocType
import com.calsavia.socienta.model.EventObserver
import com.calsavia.socienta.model.RequestStatus
import com.calsavia.socienta.model.RequestType
import com.calsavia.socienta.model.SerializableRequestResponse
import com.calsavia.socienta.model.detailsJson
import com.calsavia.socienta.model.documents.RequestDocument
import com.calsavia.socienta.model.field_initializer.date_procedures.DateOverFlowProcedures
import com.calsavia.socienta.model.fragment.fragments_with_loading.RetryFragment
import com.calsavia.socienta.presentation.home.move_in.UnknownFilesAdapter
import com.calsavia.socienta.utils.FileAdapter
import com.calsavia.socienta.utils.FileModel
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import java.util.Date
import javax.inject.Inject

/**
 * The become-a-landlord request: the community and unit the contact owns, the title deed's date,
 * the documents the community asks for and its terms; submitted, it shows the thanks screen.
 * With an "item" argument it shows an existing request, read-only, with its comments; a new or
 * rejected one can be deleted.
 */
@AndroidEntryPoint(RetryFragment::class)
class BecomeLandLordRequestFragment : Hilt_BecomeLandLordRequestFragment(), FileAdapter.ItemListener,
    UnknownFilesAdapter.ItemListener {

    private val viewModel: BecomeLandLordRequestViewModel by viewModels()
    private lateinit var binding: FragmentBecomeLandLordRequestBinding
    private val model = BecomeLandlordRequestModel()

    @Inject
    lateinit var unknownFilesAdapter: UnknownFilesAdapter

    /** The document types shown, in order, with the files picked for each and their lists. */
    private val docTypes = LinkedHashMap<String, DocType>()
    private val files = HashMap<String, ArrayList<FileModel>>()
    private val filesAdapters = HashMap<String, FileAdapter>()

    private var termsAndCondition: String? = null
    private var item: SerializableRequestResponse? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        item = arguments?.getParcelable("item")
        item?.let { request ->
            val details = request.detailsJson()
            model.communityName = details.optString("communityName").ifBlank { request.communityM?.name }
            model.unitNum = details.optString("unitNum")
            model.titleDeedDateSTR = details.optString("titleDeedDate")
            model.agree = true
            viewModel.requestId = request.id ?: ""
            viewModel.communityId = request.community ?: ""
            viewModel.unitId = request.unit ?: ""
            viewModel.getTermByCommunity(viewModel.communityId)
            viewModel.getRequestDocuments(viewModel.communityId)
            viewModel.getDocs(viewModel.requestId)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Kept while the fragment lives, so what was entered survives a trip to a picker.
        if (!::binding.isInitialized) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_become_land_lord_request, container, false)
            binding.setViewModel(viewModel)
            binding.setItem(model)
            setViews()
        }
        setObservers()
        checkFieldsSelection()
        item?.let { showExisting(it) }
        return binding.root
    }

    private fun setViews() {
        binding.selectUnitCommunityNameSpinner.setMyTitle(getString(R.string.property))
        binding.selectUnitCommunityNameSpinner.setMyHint(getString(R.string.property) + " *")
        binding.selectUnitCommunityNameSpinner.setMyRequired(true)
        binding.unitNumEditTextLayout.setMyTitle(getString(R.string.unit_no))
        binding.unitNumEditTextLayout.setMyHint(getString(R.string.unit_no) + " *")
        binding.unitNumEditTextLayout.setMyRequired(true)
        titleDeedDate().shape()

        val layoutManager = FlexboxLayoutManager(requireActivity())
        layoutManager.flexWrap = FlexWrap.WRAP
        layoutManager.flexDirection = FlexDirection.ROW
        layoutManager.alignItems = AlignItems.FLEX_START
        binding.recyclerDynamicPersonalFiles.layoutManager = layoutManager
        binding.recyclerDynamicPersonalFiles.adapter = unknownFilesAdapter
        unknownFilesAdapter.listenerFragment = this
        unknownFilesAdapter.setListener(this)
        binding.documentsRequiredTextView.visibility = View.GONE
        binding.onlyPdfImage.visibility = View.GONE
    }

    private fun titleDeedDate() = DateOverFlowProcedures(
        binding.dateTitleDeedEditTextLayout, getString(R.string.title_deed_date), true,
        getString(R.string.title_deed_date), requireActivity()
    )

    /** An existing request: read-only, with its comments; a new or rejected one can be deleted. */
    private fun showExisting(request: SerializableRequestResponse) {
        binding.landlordUploadDocsFormSubmitButton.visibility = View.GONE
        binding.agreeCheck.isEnabled = false
        binding.selectUnitCommunityNameSpinner.root.isEnabled = false
        binding.unitNumEditTextLayout.root.isEnabled = false
        binding.dateTitleDeedEditTextLayout.root.isEnabled = false
        unknownFilesAdapter.showUploadButton(false)
        binding.txtCreatedBy.visibility = if (request.cm.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.btnShowRequestComments.visibility = View.VISIBLE
        if (request.unReadCount == true) binding.btnShowRequestComments.setImageResource(R.drawable.unread_white_comment_icon)
        binding.btnShowRequestComments.setOnClickListener {
            findNavController().navigate(R.id.requestCommentsFragment, bundleOf("REQUEST" to request.id, "item" to request))
        }
        binding.deleteRequestBtn.visibility =
            if (request.status == RequestStatus.NEW.status || request.status == RequestStatus.Rejected.status) View.VISIBLE else View.GONE
        if (request.status == RequestStatus.APPROVAL.status) {
            binding.btnDownloadApprovalRequestFile.visibility = View.VISIBLE
            binding.btnDownloadApprovalRequestFile.setOnClickListener { request.id?.let { downloadConsolidate(it) } }
        }
    }

    private fun setObservers() {
        viewModel.action.observe(viewLifecycleOwner, EventObserver(object :
            EventObserver.EventUnhandledContent<BecomeLandLordRequestActions> {
            override fun onEventUnhandledContent(event: BecomeLandLordRequestActions) {
                onAction(event)
            }
        }))
        viewModel.termResponse.observe(viewLifecycleOwner, EventObserver(object :
            EventObserver.EventUnhandledContent<Resource<TermsByCommunitiesResponse>> {
            override fun onEventUnhandledContent(event: Resource<TermsByCommunitiesResponse>) {
                showProgressBar(binding.becomeLandLordRequestProgressBar, event is Resource.Loading)
                when (event) {
                    is Resource.Success -> {
                        termsAndCondition = event.response.body
                        val body = termsAndCondition
                        val visibility = if (body.isNullOrBlank()) View.GONE else View.VISIBLE
                        binding.termsAndCondTextView.visibility = visibility
                        binding.termsContainer.visibility = visibility
                        binding.agreeCheck.visibility = visibility
                        if (!body.isNullOrBlank()) {
                            binding.termsAndCondContentTextView.visibility = View.GONE
                            binding.termsWebView.visibility = View.VISIBLE
                            binding.termsWebView.loadData(body, "text/html", "UTF-8")
                        }
                    }
                    else -> showError(event)
                }
            }
        }))
        viewModel.getRequestDocuments.observe(viewLifecycleOwner, EventObserver(object :
            EventObserver.EventUnhandledContent<Resource<ArrayList<RequestDocument>>> {
            override fun onEventUnhandledContent(event: Resource<ArrayList<RequestDocument>>) {
                showProgressBar(binding.becomeLandLordRequestProgressBar, event is Resource.Loading)
                if (event is Resource.Success) setDocumentTypes(event.response.orEmpty()) else showError(event)
            }
        }))
        viewModel.docs.observe(viewLifecycleOwner, EventObserver(object :
            EventObserver.EventUnhandledContent<Resource<ArrayList<UploadFileResponse>>> {
            override fun onEventUnhandledContent(event: Resource<ArrayList<UploadFileResponse>>) {
                showProgressBar(binding.becomeLandLordRequestProgressBar, event is Resource.Loading)
                if (event is Resource.Success) {
                    event.response.orEmpty().forEach { doc ->
                        val type = doc.type ?: return@forEach
                        addFile(type, FileModel(doc.url ?: "", doc.name ?: "").apply {
                            uuid = doc.id ?: ""
                            uploaded = true
                        })
                    }
                } else showError(event)
            }
        }))
        viewModel.response.observe(viewLifecycleOwner, EventObserver(object :
            EventObserver.EventUnhandledContent<Resource<IdResponse>> {
            override fun onEventUnhandledContent(event: Resource<IdResponse>) {
                showProgressBar(binding.becomeLandLordRequestProgressBar, event is Resource.Loading)
                if (event is Resource.Success) {
                    findNavController().navigate(
                        R.id.thanksSubmittingRequestFragment,
                        bundleOf("ID" to viewModel.requestId, "REQUEST" to RequestType.BECOME_LANDLORD.typeName),
                        NavOptions.Builder().setPopUpTo(R.id.becomeLandLordRequestFragment, true).build()
                    )
                } else showError(event)
            }
        }))
        viewModel.deleteRequest.observe(viewLifecycleOwner, EventObserver(object :
            EventObserver.EventUnhandledContent<Resource<DeleteRequestResponse>> {
            override fun onEventUnhandledContent(event: Resource<DeleteRequestResponse>) {
                showProgressBar(binding.becomeLandLordRequestProgressBar, event is Resource.Loading)
                if (event is Resource.Success) {
                    showSnack(getString(R.string.request_deleted))
                    findNavController().popBackStack()
                } else showError(event)
            }
        }))
    }

    private fun showError(event: Resource<*>) {
        when (event) {
            is Resource.DataError -> (event.response as ErrorManager).error?.let { showSnack(it) }
            is Resource.Exception -> showSnack(event.response.toString())
        }
    }

    private fun onAction(action: BecomeLandLordRequestActions) {
        if (item != null && action != BecomeLandLordRequestActions.DELETE_REQUEST) return
        when (action) {
            BecomeLandLordRequestActions.SELECT_COMMUNITY -> findNavController().navigate(
                R.id.propertiesFragment, bundleOf("REQUEST_TYPE" to RequestType.BECOME_LANDLORD.typeName)
            )
            BecomeLandLordRequestActions.SELECT_UNIT -> when {
                viewModel.communityId.isBlank() -> showSnack(getString(R.string.please_select_community))
                viewModel.buildingM?.id.isNullOrBlank() -> showSnack(getString(R.string.please_select_building_first))
                else -> findNavController().navigate(
                    R.id.unitsListFragment,
                    bundleOf("COMMUNITY_ID" to viewModel.communityId, "BUILDING_ID" to viewModel.buildingM?.id)
                )
            }
            BecomeLandLordRequestActions.SELECT_TITLE_DEED_DATE -> titleDeedDate().apply { notAfter = Date() }.onClick()
            BecomeLandLordRequestActions.SUBMIT -> if (isValid()) viewModel.submit(model, files)
            BecomeLandLordRequestActions.DELETE_REQUEST -> showDeleteConfirmationDialog()
        }
    }

    /** Marks each missing item; true when nothing is missing. */
    private fun isValid(): Boolean {
        var valid = true
        val required = getString(R.string.this_field_is_required)
        if (viewModel.communityId.isBlank()) {
            binding.selectUnitCommunityNameSpinner.templateEditText.error = required
            valid = false
        }
        if (viewModel.unitId.isBlank()) {
            binding.unitNumEditTextLayout.templateEditText.error = required
            valid = false
        }
        if (model.titleDeedDateSTR.isNullOrBlank()) {
            binding.dateTitleDeedEditTextLayout.templateEditText.error = required
            valid = false
        }
        docTypes.values.filter { it.required == true && files[it.type].isNullOrEmpty() }.forEach { doc ->
            valid = false
            showSnack("${doc.label} ${getString(R.string.document_is_required)}")
            unknownFilesAdapter.getAttachmentByType(doc.type)?.let {
                it.cardParent.strokeColor = ContextCompat.getColor(requireContext(), R.color.my_red_2)
                it.txtFieldRequired.visibility = View.VISIBLE
            }
        }
        if (!valid) {
            showSnack(getString(R.string.some_fields_required))
        } else if (!termsAndCondition.isNullOrBlank() && !model.agree) {
            showSnack(getString(R.string.agree_with_the_terms_and_conditions))
            valid = false
        }
        return valid
    }

    private fun checkFieldsSelection() {
        val handle = findNavController().currentBackStackEntry?.savedStateHandle ?: return
        handle.getLiveData<String>("COMMUNITY_ID").observe(viewLifecycleOwner) { id ->
            if (viewModel.communityId != id) {
                viewModel.communityId = id
                viewModel.unitId = ""
                model.unitNum = ""
                binding.unitNumEditTextLayout.setMyInputValue("")
            }
            binding.selectUnitCommunityNameSpinner.templateEditText.error = null
            viewModel.getTermByCommunity(id)
            viewModel.getRequestDocuments(id)
            handle.remove<String>("COMMUNITY_ID")
        }
        handle.getLiveData<String>("COMMUNITY_NAME").observe(viewLifecycleOwner) { name ->
            model.communityName = name
            binding.selectUnitCommunityNameSpinner.setMyInputValue(name)
            handle.remove<String>("COMMUNITY_NAME")
        }
        handle.getLiveData<PropertiesResponse>("COMMUNITY_OBJECT").observe(viewLifecycleOwner) { property ->
            viewModel.buildingM = BuildingM(
                property.id, property.oldId, property.migrateFrom, property.name, property.arabicName,
                property.subCommunityName, property.floors, property.certificationOfOccupationOn,
                property.address, property.warningMessage, property.area, property.snagreportProjectId
            )
            handle.remove<PropertiesResponse>("COMMUNITY_OBJECT")
        }
        handle.getLiveData<String>("UNIT_ID").observe(viewLifecycleOwner) { id ->
            viewModel.unitId = id
            binding.unitNumEditTextLayout.templateEditText.error = null
            handle.remove<String>("UNIT_ID")
        }
        handle.getLiveData<String>("UNIT_NAME").observe(viewLifecycleOwner) { name ->
            model.unitNum = name
            binding.unitNumEditTextLayout.setMyInputValue(name)
            handle.remove<String>("UNIT_NAME")
        }
        handle.getLiveData<FileModel?>("file_model").observe(viewLifecycleOwner) { file ->
            val type = file?.document?.type
            if (type != null && docTypes.containsKey(type)) {
                addFile(type, file)
                unknownFilesAdapter.getAttachmentByType(type)?.let {
                    it.cardParent.strokeColor = ContextCompat.getColor(requireContext(), R.color.my_light_gray)
                    it.txtFieldRequired.visibility = View.GONE
                }
            }
            handle.remove<FileModel>("file_model")
        }
    }

    /** The document types of this request in the community, one card each. */
    private fun setDocumentTypes(documents: List<RequestDocument>) {
        docTypes.clear()
        documents.filter { !it.type.isNullOrEmpty() && !it.label.isNullOrEmpty() }.forEach { doc ->
            val type = doc.type ?: ""
            docTypes[type] = DocType(type, doc.label ?: "", doc.required, doc.refType, doc.requestSubType ?: "")
            files.getOrPut(type) { arrayListOf() }
            filesAdapters.getOrPut(type) { FileAdapter() }.submitList(files[type])
        }
        val visibility = if (docTypes.isEmpty()) View.GONE else View.VISIBLE
        binding.documentsRequiredTextView.visibility = visibility
        binding.onlyPdfImage.visibility = visibility
        unknownFilesAdapter.setDynamicDocsAdapter(filesAdapters)
        unknownFilesAdapter.submitList(docTypes.entries.toList())
        unknownFilesAdapter.notifyDataSetChanged()
    }

    private fun addFile(type: String, file: FileModel) {
        files.getOrPut(type) { arrayListOf() }.add(file)
        filesAdapters.getOrPut(type) { FileAdapter() }.apply {
            submitList(files[type])
            notifyDataSetChanged()
        }
        unknownFilesAdapter.setDynamicDocsAdapter(filesAdapters)
    }

    private fun showDeleteConfirmationDialog() {
        val dialogBinding = DataBindingUtil.inflate<DialogDeleteConfirmationBinding>(
            LayoutInflater.from(requireActivity()), R.layout.dialog_delete_confirmation, null, false
        )
        val dialog = AlertDialog.Builder(requireActivity()).setView(dialogBinding.root).create()
        dialog.setCancelable(false)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialogBinding.btnDelete.setOnClickListener {
            viewModel.deleteRequest()
            dialog.dismiss()
        }
        dialogBinding.btnCancel.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    /** A file card tapped: files are removed through their card's delete button. */
    override fun onCardClicked(item: FileModel) {
    }

    override fun onItemUnknownClicked(position: Int) {
        if (hasNoPermission()) {
            requestPermissions()
            return
        }
        val doc = docTypes.values.toList().getOrNull(position) ?: return
        val bundle = Bundle()
        bundle.putStringArrayList("unknown_type", arrayListOf(doc.type, doc.label, doc.refType))
        findNavController().navigate(R.id.docuementUploadFragment, bundle)
    }

    /** A picked file (not sent yet) is removed from its document type. */
    override fun onCardUnknownClicked(entry: Map.Entry<String, DocType>, model: FileModel) {
        if (item != null || model.uploaded) return
        files[entry.key]?.remove(model)
        filesAdapters[entry.key]?.apply {
            submitList(files[entry.key])
            notifyDataSetChanged()
        }
    }
}
