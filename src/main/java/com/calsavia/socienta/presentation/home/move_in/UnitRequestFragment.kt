/*
 * Gives a form for a request about one of the contact's units with a date its shared behaviour,
 * while subclasses supply the view model, layout, date title and extra fields. onAttach reads an
 * optional "item" argument and has the view model load that request's details, terms, document
 * types and files. onCreateView inflates the views once and then, for each new view lifecycle,
 * re-attaches the observers and the listeners for picker results. The view model's actions are
 * routed through onAction, and its results are shown by the observers. The docTypes, files and
 * filesAdapters maps are keyed by document type and are kept in step by setDocumentTypes, addFile
 * and onCardUnknownClicked.
 */
package com.calsavia.socienta.presentation.home.move_in

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Button
import android.widget.CheckBox
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.calsavia.socienta.data.remote.controller.ErrorManager
import com.calsavia.socienta.data.remote.controller.Resource
import com.calsavia.socienta.data.remote.requests.DeleteRequestResponse
import com.calsavia.socienta.data.remote.responses.BuildingM
import com.calsavia.socienta.data.remote.responses.IdResponse
import com.calsavia.socienta.data.remote.responses.PropertiesResponse
import com.calsavia.socienta.data.remote.responses.TermsByCommunitiesResponse
import com.calsavia.socienta.data.remote.responses.UploadFileResponse
import com.calsavia.socienta.databinding.DialogDeleteConfirmationBinding
import com.calsavia.socienta.databinding.MyDatePickerOverFlowTitleBinding
import com.calsavia.socienta.databinding.MyDialogSpinnerBinding
import com.calsavia.socienta.dubai_south.R
import com.calsavia.socienta.model.DocType
import com.calsavia.socienta.model.EventObserver
import com.calsavia.socienta.model.RequestStatus
import com.calsavia.socienta.model.SerializableRequestResponse
import com.calsavia.socienta.model.detailsJson
import com.calsavia.socienta.model.documents.RequestDocument
import com.calsavia.socienta.model.field_initializer.date_procedures.DateOverFlowProcedures
import com.calsavia.socienta.model.fragment.fragments_with_loading.RetryFragment
import com.calsavia.socienta.utils.FileAdapter
import com.calsavia.socienta.utils.FileModel
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.material.floatingactionbutton.FloatingActionButton
import javax.inject.Inject

/** The views a UnitRequestFragment form has, as its binding names them. */
class UnitRequestViews(
    val binding: ViewDataBinding,
    val progressBar: ProgressBar,
    val community: MyDialogSpinnerBinding,
    val unit: MyDialogSpinnerBinding,
    val date: MyDatePickerOverFlowTitleBinding,
    val files: RecyclerView,
    val documentsRequired: TextView,
    val onlyPdf: TextView,
    val submit: Button,
    val agree: CheckBox,
    val termsTitle: TextView,
    val termsContainer: View,
    val termsContent: TextView,
    val termsWebView: WebView,
    val createdBy: TextView,
    val comments: FloatingActionButton,
    val delete: FloatingActionButton,
    val download: Button,
    val disable: View?
)

/**
 * A request about one of the contact's units with a date (become landlord, become tenant, move
 * out): the community and unit, the date, the documents the community asks for and its terms;
 * submitted, it shows the thanks screen. With an "item" argument it shows an existing request,
 * read-only, with its comments; a new or rejected one can be deleted.
 */
abstract class UnitRequestFragment : RetryFragment(), FileAdapter.ItemListener, UnknownFilesAdapter.ItemListener {

    /**
     * Supplied by the subclass; this class reads and writes its community, building, unit and date
     * fields and calls its loaders, submit and delete.
     */
    protected abstract val viewModel: UnitRequestViewModel

    /** This screen's destination, left for the thanks screen. */
    protected abstract val destination: Int

    /** The date field's title. */
    @get:StringRes
    protected abstract val dateTitle: Int

    /** The pickers offer only the contact's own properties and units. */
    protected open val mine = false

    /** Inflates the layout, binds the view model and its model, and answers the form's views. */
    protected abstract fun inflate(inflater: LayoutInflater, container: ViewGroup?): UnitRequestViews

    /** The days the date picker offers. */
    protected open fun DateOverFlowProcedures.limit() {}

    /** Shapes the form's own fields. */
    protected open fun setFields() {}

    /** Marks the form's own missing fields with [required]; true when none is missing. */
    protected open fun fieldsFilled(required: String): Boolean = true

    /**
     * Draws one card per document type, with that type's FileAdapter nested in it, and reports
     * card taps back here through the two ItemListener hooks.
     */
    @Inject
    lateinit var unknownFilesAdapter: UnknownFilesAdapter

    /**
     * Set once, on the first onCreateView; any method that uses views before then throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var views: UnitRequestViews

    /** The document types shown, in order, with the files picked for each and their lists. */
    private val docTypes = LinkedHashMap<String, DocType>()
    /**
     * The list for a type is the same instance submitted to that type's FileAdapter, and the whole
     * map is passed to viewModel.submit.
     */
    private val files = HashMap<String, ArrayList<FileModel>>()
    /**
     * Adapters are created lazily with getOrPut and survive setDocumentTypes, which clears only
     * docTypes.
     */
    private val filesAdapters = HashMap<String, FileAdapter>()

    /**
     * Body of the last successful terms response; isValid asks for agreement only when this is
     * non-blank.
     */
    private var termsAndCondition: String? = null
    /**
     * When non-null, the form shows an existing request read-only: onAction ignores everything
     * except DELETE_REQUEST, and onCardUnknownClicked removes nothing.
     */
    protected var item: SerializableRequestResponse? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Read in onAttach, which runs before onCreateView, so item is already known when the view
        // is built and showExisting is applied.
        item = arguments?.getParcelable("item")
        item?.let { request ->
            viewModel.readDetails(request.detailsJson(), request.communityM?.name)
            viewModel.requestId = request.id ?: ""
            viewModel.communityId = request.community ?: ""
            viewModel.unitId = request.unit ?: ""
            // These three loads answer through the observers that onCreateView attaches.
            viewModel.getTermByCommunity(viewModel.communityId)
            viewModel.getRequestDocuments(viewModel.communityId)
            viewModel.getDocs(viewModel.requestId)
        }
    }

    /**
     * Can run more than once for one instance, for example on return from a picker. Only the first
     * call inflates, but the lifecycle owner, observers and saved-state listeners are bound again
     * each time because they end with each view lifecycle.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Kept while the fragment lives, so what was entered survives a trip to a picker.
        if (!::views.isInitialized) {
            views = inflate(inflater, container)
            setViews()
        }
        views.binding.lifecycleOwner = viewLifecycleOwner
        // Observers must be attached after views exists, because every handler writes to views.
        setObservers()
        checkFieldsSelection()
        // Re-applied on each new view, so the read-only state holds after the fragment returns
        // from comments.
        item?.let { showExisting(it) }
        return views.binding.root
    }

    private fun setViews() {
        views.community.setMyTitle(getString(R.string.property))
        views.community.setMyHint(getString(R.string.property) + " *")
        // The property and unit pickers both get an asterisked hint and are required; isValid
        // marks them when their ids are blank.
        views.community.setMyRequired(true)
        views.unit.setMyTitle(getString(R.string.unit_no))
        views.unit.setMyHint(getString(R.string.unit_no) + " *")
        views.unit.setMyRequired(true)
        // date() builds a new DateOverFlowProcedures over the same binding on each call; this one
        // only shapes the field.
        date().shape()
        setFields()
        // Validation is not done here; it runs in onAction when the view model sends
        // UnitRequestActions.SUBMIT.
        views.submit.setOnSingleCLick { viewModel.onSubmit() }

        // A wrapping row flexbox, so the document cards flow onto further lines as needed.
        val layoutManager = FlexboxLayoutManager(requireActivity())
        layoutManager.flexWrap = FlexWrap.WRAP
        layoutManager.flexDirection = FlexDirection.ROW
        layoutManager.alignItems = AlignItems.FLEX_START
        views.files.layoutManager = layoutManager
        views.files.adapter = unknownFilesAdapter
        unknownFilesAdapter.listenerFragment = this
        unknownFilesAdapter.setListener(this)
        // Hidden until setDocumentTypes finds at least one document type.
        views.documentsRequired.visibility = View.GONE
        views.onlyPdf.visibility = View.GONE
    }

    /**
     * SELECT_DATE builds another instance and applies the subclass's limit() to it before opening
     * the picker.
     */
    private fun date() = DateOverFlowProcedures(views.date, getString(dateTitle), true, getString(dateTitle), requireActivity())

    /** An existing request: read-only, with its comments; a new or rejected one can be deleted. */
    private fun showExisting(request: SerializableRequestResponse) {
        views.submit.visibility = View.GONE
        views.agree.isEnabled = false
        views.community.root.isEnabled = false
        views.unit.root.isEnabled = false
        views.date.root.isEnabled = false
        // The overlay exists only in layouts that provide it, hence the null-safe call.
        views.disable?.visibility = View.VISIBLE
        unknownFilesAdapter.showUploadButton(false)
        // "Created by" is shown only when cm is non-empty.
        views.createdBy.visibility = if (request.cm.isNullOrEmpty()) View.GONE else View.VISIBLE
        views.comments.visibility = View.VISIBLE
        // Only true swaps the icon; false or null keeps the layout's icon.
        if (request.unReadCount == true) views.comments.setImageResource(R.drawable.unread_white_comment_icon)
        views.comments.setOnClickListener {
            findNavController().navigate(R.id.requestCommentsFragment, bundleOf("REQUEST" to request.id, "item" to request))
        }
        // Deleting is offered only for NEW or Rejected requests; any other status hides the
        // button.
        views.delete.visibility =
            if (request.status == RequestStatus.NEW.status || request.status == RequestStatus.Rejected.status) View.VISIBLE else View.GONE
        // Download appears only for APPROVAL; for other statuses its visibility is left as the
        // layout sets it.
        if (request.status == RequestStatus.APPROVAL.status) {
            views.download.visibility = View.VISIBLE
            views.download.setOnClickListener { request.id?.let { downloadConsolidate(it) } }
        }
    }

    private fun setObservers() {
        viewModel.action.observe(viewLifecycleOwner, EventObserver(object :
            EventObserver.EventUnhandledContent<UnitRequestActions> {
            override fun onEventUnhandledContent(event: UnitRequestActions) {
                onAction(event)
            }
        }))
        viewModel.termResponse.observe(viewLifecycleOwner, EventObserver(object :
            EventObserver.EventUnhandledContent<Resource<TermsByCommunitiesResponse>> {
            override fun onEventUnhandledContent(event: Resource<TermsByCommunitiesResponse>) {
                // Each resource observer shows the progress bar while the event is Loading and
                // hides it otherwise.
                showProgressBar(views.progressBar, event is Resource.Loading)
                when (event) {
                    is Resource.Success -> {
                        // Stored before the views are updated, since isValid reads it later to
                        // decide whether agreement is required.
                        termsAndCondition = event.response.body
                        val body = termsAndCondition
                        // A null or blank body hides the terms title, container and checkbox, and
                        // isValid then skips the agreement check.
                        val visibility = if (body.isNullOrBlank()) View.GONE else View.VISIBLE
                        views.termsTitle.visibility = visibility
                        views.termsContainer.visibility = visibility
                        views.agree.visibility = visibility
                        if (!body.isNullOrBlank()) {
                            views.termsContent.visibility = View.GONE
                            views.termsWebView.visibility = View.VISIBLE
                            // The body is rendered as an HTML string with no base URL, in the web
                            // view rather than the plain text view.
                            views.termsWebView.loadDataWithBaseURL(null, body, "text/html", "UTF-8", null)
                        }
                    }
                    else -> showError(event)
                }
            }
        }))
        viewModel.getRequestDocuments.observe(viewLifecycleOwner, EventObserver(object :
            EventObserver.EventUnhandledContent<Resource<ArrayList<RequestDocument>>> {
            override fun onEventUnhandledContent(event: Resource<ArrayList<RequestDocument>>) {
                showProgressBar(views.progressBar, event is Resource.Loading)
                // A null list counts as empty, which hides the document notices.
                if (event is Resource.Success) setDocumentTypes(event.response.orEmpty()) else showError(event)
            }
        }))
        viewModel.docs.observe(viewLifecycleOwner, EventObserver(object :
            EventObserver.EventUnhandledContent<Resource<ArrayList<UploadFileResponse>>> {
            override fun onEventUnhandledContent(event: Resource<ArrayList<UploadFileResponse>>) {
                showProgressBar(views.progressBar, event is Resource.Loading)
                if (event is Resource.Success) {
                    // Files already on the request are added under their type and marked uploaded
                    // with the server id as uuid, so uploadNewFiles skips them and they cannot be
                    // removed. Documents with no type are skipped.
                    event.response.orEmpty().forEach { doc ->
                        val type = doc.type ?: return@forEach
                        // If these arrive before the document types, addFile still creates the
                        // list, and setDocumentTypes keeps it because it uses getOrPut.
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
                showProgressBar(views.progressBar, event is Resource.Loading)
                if (event is Resource.Success) {
                    // Popping up to destination inclusively removes this form from the back stack,
                    // so Back from the thanks screen does not return to a submitted form.
                    findNavController().navigate(
                        R.id.thanksSubmittingRequestFragment,
                        bundleOf("ID" to viewModel.requestId, "REQUEST" to viewModel.type.typeName),
                        NavOptions.Builder().setPopUpTo(destination, true).build()
                    )
                } else showError(event)
            }
        }))
        viewModel.deleteRequest.observe(viewLifecycleOwner, EventObserver(object :
            EventObserver.EventUnhandledContent<Resource<DeleteRequestResponse>> {
            override fun onEventUnhandledContent(event: Resource<DeleteRequestResponse>) {
                showProgressBar(views.progressBar, event is Resource.Loading)
                if (event is Resource.Success) {
                    showSnack(getString(R.string.request_deleted))
                    // After a delete, the screen that opened this request is shown again.
                    findNavController().popBackStack()
                } else showError(event)
            }
        }))
    }

    /**
     * DataError shows its error text when there is one and Exception shows its message; Loading
     * and Success show nothing, which matters because the terms observer sends every non-success
     * event here.
     */
    private fun showError(event: Resource<*>) {
        when (event) {
            is Resource.DataError -> (event.response as ErrorManager).error?.let { showSnack(it) }
            is Resource.Exception -> showSnack(event.response.toString())
        }
    }

    private fun onAction(action: UnitRequestActions) {
        // For an existing request, picker, date and submit actions do nothing; only delete
        // proceeds.
        if (item != null && action != UnitRequestActions.DELETE_REQUEST) return
        when (action) {
            UnitRequestActions.SELECT_COMMUNITY -> findNavController().navigate(
                R.id.propertiesFragment, bundleOf("MINE" to mine, "REQUEST_TYPE" to viewModel.type.typeName)
            )
            UnitRequestActions.SELECT_UNIT -> when {
                // Order matters: a missing community is reported before a missing building, and
                // the unit list needs both.
                viewModel.communityId.isBlank() -> showSnack(getString(R.string.please_select_community))
                // buildingM is set only from the COMMUNITY_OBJECT result in checkFieldsSelection.
                viewModel.buildingM?.id.isNullOrBlank() -> showSnack(getString(R.string.please_select_building_first))
                else -> findNavController().navigate(
                    R.id.unitsListFragment,
                    bundleOf("MINE" to mine, "COMMUNITY_ID" to viewModel.communityId, "BUILDING_ID" to viewModel.buildingM?.id)
                )
            }
            UnitRequestActions.SELECT_DATE -> date().apply { limit() }.onClick()
            // Runs only when isValid passes; the whole files map is handed over, including files
            // already marked uploaded.
            UnitRequestActions.SUBMIT -> if (isValid()) viewModel.submit(files)
            UnitRequestActions.DELETE_REQUEST -> showDeleteConfirmationDialog()
        }
    }

    /** Marks each missing item; true when nothing is missing. */
    private fun isValid(): Boolean {
        // Every check runs instead of stopping at the first failure, so all missing items are
        // marked at once.
        var valid = true
        val required = getString(R.string.this_field_is_required)
        if (viewModel.communityId.isBlank()) {
            views.community.templateEditText.error = required
            valid = false
        }
        if (viewModel.unitId.isBlank()) {
            views.unit.templateEditText.error = required
            valid = false
        }
        if (viewModel.date.isNullOrBlank()) {
            views.date.templateEditText.error = required
            valid = false
        }
        // The subclass marks its own fields with the same required text.
        if (!fieldsFilled(required)) valid = false
        // A required type with no list or an empty list fails; each one gets its own snack, a red
        // card outline and its required label.
        docTypes.values.filter { it.required == true && files[it.type].isNullOrEmpty() }.forEach { doc ->
            valid = false
            showSnack("${doc.label} ${getString(R.string.document_is_required)}")
            unknownFilesAdapter.getAttachmentByType(doc.type)?.let {
                it.cardParent.strokeColor = ContextCompat.getColor(requireContext(), R.color.my_red_2)
                it.txtFieldRequired.visibility = View.VISIBLE
            }
        }
        // The terms check runs only when everything else is filled, so only one of the two
        // messages appears. For example, with all fields filled, non-blank terms and agree false,
        // the result is false with the terms message.
        if (!valid) {
            showSnack(getString(R.string.some_fields_required))
        } else if (!termsAndCondition.isNullOrBlank() && !viewModel.agree) {
            showSnack(getString(R.string.agree_with_the_terms_and_conditions))
            valid = false
        }
        return valid
    }

    private fun checkFieldsSelection() {
        // Pickers write their results into this entry's saved state. Each key is removed once
        // handled, so a re-attached observer does not apply it again.
        val handle = findNavController().currentBackStackEntry?.savedStateHandle ?: return
        handle.getLiveData<String>("COMMUNITY_ID").observe(viewLifecycleOwner) { id ->
            if (viewModel.communityId != id) {
                viewModel.communityId = id
                viewModel.unitId = ""
                viewModel.unitNum = ""
                views.unit.setMyInputValue("")
            }
            views.community.templateEditText.error = null
            viewModel.getTermByCommunity(id)
            viewModel.getRequestDocuments(id)
            handle.remove<String>("COMMUNITY_ID")
        }
        handle.getLiveData<String>("COMMUNITY_NAME").observe(viewLifecycleOwner) { name ->
            viewModel.communityName = name
            views.community.setMyInputValue(name)
            handle.remove<String>("COMMUNITY_NAME")
        }
        // Copied into BuildingM because SELECT_UNIT requires buildingM's id.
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
            views.unit.templateEditText.error = null
            handle.remove<String>("UNIT_ID")
        }
        handle.getLiveData<String>("UNIT_NAME").observe(viewLifecycleOwner) { name ->
            viewModel.unitNum = name
            views.unit.setMyInputValue(name)
            handle.remove<String>("UNIT_NAME")
        }
        // A picked file is kept only when its type is among the current document types. Its card
        // then loses the red outline and the required label that isValid set; a file of any other
        // type is dropped.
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
        // Only docTypes is cleared. Files and adapters from an earlier community stay, so files
        // already picked for a type reappear if that type is listed again.
        docTypes.clear()
        // Entries with a missing type or label are skipped; the rest keep the server's order in
        // the LinkedHashMap.
        documents.filter { !it.type.isNullOrEmpty() && !it.label.isNullOrEmpty() }.forEach { doc ->
            val type = doc.type ?: ""
            docTypes[type] = DocType(type, doc.label ?: "", doc.required, doc.refType, doc.requestSubType ?: "")
            files.getOrPut(type) { arrayListOf() }
            filesAdapters.getOrPut(type) { FileAdapter() }.submitList(files[type])
        }
        // The required and PDF notices appear only when at least one document type is shown.
        val visibility = if (docTypes.isEmpty()) View.GONE else View.VISIBLE
        views.documentsRequired.visibility = visibility
        views.onlyPdf.visibility = visibility
        unknownFilesAdapter.setDynamicDocsAdapter(filesAdapters)
        // The card positions follow docTypes.values order, and onItemUnknownClicked relies on that
        // to turn a position back into a type.
        unknownFilesAdapter.submitList(docTypes.entries.toList())
        unknownFilesAdapter.notifyDataSetChanged()
    }

    private fun addFile(type: String, file: FileModel) {
        // The list and adapter are created when the type is not present yet, for instance when
        // files arrive before the document types.
        files.getOrPut(type) { arrayListOf() }.add(file)
        filesAdapters.getOrPut(type) { FileAdapter() }.apply {
            submitList(files[type])
            // Forces a redraw, since the list changed in place and the same instance was submitted
            // again.
            notifyDataSetChanged()
        }
        unknownFilesAdapter.setDynamicDocsAdapter(filesAdapters)
    }

    private fun showDeleteConfirmationDialog() {
        val dialogBinding = DataBindingUtil.inflate<DialogDeleteConfirmationBinding>(
            LayoutInflater.from(requireActivity()), R.layout.dialog_delete_confirmation, null, false
        )
        val dialog = AlertDialog.Builder(requireActivity()).setView(dialogBinding.root).create()
        // Not cancelable, so only Delete or Cancel closes it; the result of a delete arrives
        // through the deleteRequest observer.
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
        // Without permission it only asks for it and returns, so the user has to tap again after
        // granting.
        if (hasNoPermission()) {
            requestPermissions()
            return
        }
        // The position indexes docTypes in display order; a position out of range is ignored.
        val doc = docTypes.values.toList().getOrNull(position) ?: return
        val bundle = Bundle()
        // Sends type, label and refType, in that order; the picked file comes back as "file_model"
        // in checkFieldsSelection.
        bundle.putStringArrayList("unknown_type", arrayListOf(doc.type, doc.label, doc.refType))
        findNavController().navigate(R.id.docuementUploadFragment, bundle)
    }

    /** A picked file (not sent yet) is removed from its document type. */
    override fun onCardUnknownClicked(entry: Map.Entry<String, DocType>, model: FileModel) {
        // Only files picked locally on a new form can be removed; uploaded files and existing
        // requests are left as they are.
        if (item != null || model.uploaded) return
        // Removed by equality from the list that the type's adapter shares, and the adapter is
        // then redrawn.
        files[entry.key]?.remove(model)
        filesAdapters[entry.key]?.apply {
            submitList(files[entry.key])
            notifyDataSetChanged()
        }
    }
}
