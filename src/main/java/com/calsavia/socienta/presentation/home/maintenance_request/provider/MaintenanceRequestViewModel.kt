package com.calsavia.socienta.presentation.home.maintenance_request.provider

import android.webkit.MimeTypeMap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.calsavia.socienta.data.remote.controller.Resource
import com.calsavia.socienta.data.remote.requests.DeleteRequestResponse
import com.calsavia.socienta.data.remote.responses.IdResponse
import com.calsavia.socienta.data.remote.responses.MaintenanceCategory
import com.calsavia.socienta.data.remote.responses.RequestResponse
import com.calsavia.socienta.data.remote.responses.TermsByCommunitiesResponse
import com.calsavia.socienta.data.remote.responses.UploadFileResponse
import com.calsavia.socienta.data.repository.DataRepository
import com.calsavia.socienta.model.Event
import com.calsavia.socienta.model.MaintenanceRequestModel
import com.calsavia.socienta.model.RequestType
import com.calsavia.socienta.model.documents.DocTemplate
import com.calsavia.socienta.model.documents.RequestDocument
import com.calsavia.socienta.presentation.home.maintenance_request.MaintenanceRequestActions
import com.calsavia.socienta.presentation.home.maintenance_request.MaintenanceRequestValidation
import com.calsavia.socienta.utils.FileModel
import com.calsavia.socienta.utils.PreferenceManager
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import java.util.UUID
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Drives the maintenance request form: loads its categories, document types, terms and (for an
 * existing request) its files; checks the form (each missing item posts its own validation);
 * then deletes the files queued for deletion, uploads the new ones and posts or edits the request.
 * Each step reports on its own LiveData, and the screen starts the next one.
 */
@HiltViewModel
class MaintenanceRequestViewModel @Inject constructor(
    val dataRepository: DataRepository,
    override val coroutineContext: CoroutineContext
) : ViewModel(), CoroutineScope {

    /**
     * The form last handed in for an edit.
     */
    var model: MaintenanceRequestModel? = null

    /** The request as it was loaded, to tell whether the form was changed. */
    val oldModel = MaintenanceRequestModel()

    /** The id of the request shown (an existing request), "" for a new one. */
    var requestId: String = ""
        private set

    /** The uploaded files the user removed; they are deleted one at a time before the upload. */
    val deleteDocsList: MutableList<FileModel> = arrayListOf()

    /** The document types last loaded for this request type. */
    var requestDocumentsResponseList: List<RequestDocument>? = null
        private set

    val validation = MutableLiveData<Event<MaintenanceRequestValidation>>()
    val actions = MutableLiveData<Event<MaintenanceRequestActions>>()
    val maintenanceCategoriesResponse = MutableLiveData<Event<Resource<ArrayList<MaintenanceCategory>>>>()
    val getRequestDocuments = MutableLiveData<Event<Resource<ArrayList<RequestDocument>>>>()
    val termResponse = MutableLiveData<Event<Resource<TermsByCommunitiesResponse>>>()
    val fetchingDocs = MutableLiveData<Event<Resource<ArrayList<UploadFileResponse>>>>()
    val uploadDocs = MutableLiveData<Event<Resource<ArrayList<UploadFileResponse>>>>()
    val deleteDocResponse = MutableLiveData<Event<Resource<ArrayList<UploadFileResponse>>>>()
    val response = MutableLiveData<Event<Resource<IdResponse>>>()
    val editRequest = MutableLiveData<Event<Resource<RequestResponse>>>()
    val maintenanceRequestResponse = MutableLiveData<Event<Resource<DeleteRequestResponse>>>()

    fun setRequestId(id: String) {
        requestId = id
    }

    /** Submit of a new request: checks the form, then uploads its files (the screen posts it). */
    fun onSubmit(model: MaintenanceRequestModel) {
        actions.value = Event(MaintenanceRequestActions.ON_SUBMIT)
        if (isValid(model)) uploadFiles(model)
    }

    /** Save of an edited request: checks the form, deletes the removed files, uploads the new ones. */
    fun onEdit(model: MaintenanceRequestModel) {
        this.model = model
        if (!isValid(model)) return
        if (deleteDocsList.isNotEmpty()) deleteDocs(deleteDocsList.first()) else uploadFiles(model)
    }

    /**
     * Posts one validation per missing item; the content's comes last, as the screen clears the
     * content error on each validation it shows.
     */
    private fun isValid(model: MaintenanceRequestModel): Boolean {
        val missing = ArrayList<MaintenanceRequestValidation>()
        if (model.termsAndCondition != null && !model.agree) missing += MaintenanceRequestValidation.AGREE_REQUIRED
        if (model.category == null && (model.categoryId ?: 0) == 0) missing += MaintenanceRequestValidation.NO_CATEGORY
        if (model.subcategory == null && (model.subcategoryId ?: 0) == 0) missing += MaintenanceRequestValidation.NO_SUBCATEGORY
        if (model.location.isNullOrBlank()) missing += MaintenanceRequestValidation.NO_LOCATION
        if (requestDocumentsResponseList.orEmpty().any { it.required == true && model.unknownFiles[it.type].isNullOrEmpty() })
            missing += MaintenanceRequestValidation.UNKNOWN_DOC_REQUIRED
        if (model.content.isBlank()) missing += MaintenanceRequestValidation.CONTENT_IS_EMPTY
        missing.forEach { validation.value = Event(it) }
        return missing.isEmpty()
    }

    /** Whether the form differs from the request as it was loaded. */
    fun isEdited(model: MaintenanceRequestModel): Boolean =
        model.content != oldModel.content || model.location.orEmpty() != oldModel.location.orEmpty() ||
            model.categoryId != oldModel.categoryId || model.subcategoryId != oldModel.subcategoryId ||
            deleteDocsList.isNotEmpty() || model.unknownFiles.values.any { files -> files.any { !it.uploaded } }

    fun onDelete() {
        maintenanceRequestResponse.value = Event(Resource.Loading())
        launch { maintenanceRequestResponse.value = Event(dataRepository.deleteRequest(requestId)) }
    }

    fun getMaintenanceCategories() {
        maintenanceCategoriesResponse.value = Event(Resource.Loading())
        launch { maintenanceCategoriesResponse.value = Event(dataRepository.getMaintenanceCategories()) }
    }

    fun getRequestDocuments(communityId: String, requestType: String) {
        getRequestDocuments.value = Event(Resource.Loading())
        launch {
            val result = dataRepository.getRequestDocs(communityId, requestType)
            if (result is Resource.Success) requestDocumentsResponseList = result.response
            getRequestDocuments.value = Event(result)
        }
    }

    fun getTermByCommunity(communityId: String) {
        termResponse.value = Event(Resource.Loading())
        launch {
            termResponse.value = Event(dataRepository.getTermsByCommunities(communityId, RequestType.MAINTENANCE_REQUEST.typeName))
        }
    }

    /** The files attached to the request id. */
    fun fetchDocs(id: String) {
        fetchingDocs.value = Event(Resource.Loading())
        launch {
            fetchingDocs.value = Event(dataRepository.searchFile(DocTemplate(refId = id, refType = REF_TYPE)))
        }
    }

    /** Deletes one uploaded file of the request (the screen deletes the queue one at a time). */
    fun deleteDocs(file: FileModel) {
        deleteDocResponse.value = Event(Resource.Loading())
        launch {
            deleteDocResponse.value = Event(dataRepository.deleteFileByRef(file.uuid, REF_TYPE, requestId))
        }
    }

    /**
     * Uploads the files not uploaded yet, one call per document type, attached to the request's
     * id (made now for a new request); each file then counts as uploaded, with its server id.
     */
    fun uploadFiles(model: MaintenanceRequestModel) {
        uploadDocs.value = Event(Resource.Loading())
        if (model.generatedId.isNullOrEmpty()) model.generatedId = UUID.randomUUID().toString()
        val refId = model.generatedId ?: ""
        launch {
            val uploaded = ArrayList<UploadFileResponse>()
            for ((type, files) in model.unknownFiles) {
                val local = files.filter { !it.uploaded }
                if (local.isEmpty()) continue
                val result = dataRepository.uploadFile(local.map { filePart(it) }, uploadFields(type, refId))
                if (result !is Resource.Success) {
                    uploadDocs.value = Event(result)
                    return@launch
                }
                result.response.orEmpty().zip(local).forEach { (answer, file) ->
                    file.uploaded = true
                    file.uuid = answer.id ?: file.uuid
                }
                uploaded += result.response.orEmpty()
            }
            uploadDocs.value = Event(Resource.Success(uploaded))
        }
    }

    /** Posts the new request. */
    fun uploadRequest(model: MaintenanceRequestModel) {
        response.value = Event(Resource.Loading())
        launch { response.value = Event(dataRepository.postRequest(model.getRequest())) }
    }

    /** Saves the edited request. */
    fun editRequest(model: MaintenanceRequestModel) {
        editRequest.value = Event(Resource.Loading())
        launch {
            val request = model.getRequest()
            editRequest.value = Event(dataRepository.editRequest(request.id ?: requestId, request))
        }
    }

    private fun filePart(file: FileModel): MultipartBody.Part {
        val local = File(file.url)
        val mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(local.extension.lowercase())
            ?: "application/octet-stream"
        return MultipartBody.Part.createFormData("files", file.name.ifBlank { local.name }, local.asRequestBody(mime.toMediaTypeOrNull()))
    }

    private fun uploadFields(type: String, refId: String): HashMap<String, RequestBody> = hashMapOf(
        "type" to type.toRequestBody(),
        "refType" to REF_TYPE.toRequestBody(),
        "refId" to refId.toRequestBody(),
        "contact" to PreferenceManager.getInstance().getString("CONTACT_ID", "").toRequestBody()
    )

    private companion object {
        /** What the request's files are attached to. */
        const val REF_TYPE = "request"
    }
}
