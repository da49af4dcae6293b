package com.calsavia.socienta.presentation.home.general_request.provider

import android.webkit.MimeTypeMap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.calsavia.socienta.data.remote.controller.Resource
import com.calsavia.socienta.data.remote.requests.DeleteRequestResponse
import com.calsavia.socienta.data.remote.responses.IdResponse
import com.calsavia.socienta.data.remote.responses.RequestResponse
import com.calsavia.socienta.data.remote.responses.TermsByCommunitiesResponse
import com.calsavia.socienta.data.remote.responses.UploadFileResponse
import com.calsavia.socienta.data.repository.DataRepository
import com.calsavia.socienta.model.Event
import com.calsavia.socienta.model.GeneralRequestModel
import com.calsavia.socienta.model.RequestStatus
import com.calsavia.socienta.model.RequestType
import com.calsavia.socienta.model.documents.DocTemplate
import com.calsavia.socienta.model.documents.RequestDocument
import com.calsavia.socienta.presentation.home.general_request.GeneralRequestValidation
import com.calsavia.socienta.utils.FileModel
import com.calsavia.socienta.utils.PreferenceManager
import com.calsavia.socienta.utils.user_management.ContactManager
import com.google.gson.JsonObject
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
 * Drives the general request form (subject, content, documents, terms): loads its document types,
 * terms and (for an existing request) its files; checks the form (each missing item posts its own
 * validation); then deletes the files queued for deletion, uploads the new ones and sends or edits
 * the request. Each step reports on its own LiveData, and the screen starts the next one.
 */
@HiltViewModel
class GeneralRequestViewModel @Inject constructor(
    val dataRepository: DataRepository,
    override val coroutineContext: CoroutineContext
) : ViewModel(), CoroutineScope {

    /**
     * The form last handed in for an edit.
     */
    var model: GeneralRequestModel? = null

    /** The id of the request: the one shown, or the one just sent. */
    var requestId: String? = null

    /** The uploaded files the user removed; they are deleted one at a time before the upload. */
    val deleteDocsList: MutableList<FileModel> = arrayListOf()

    /** The document types last loaded for general requests. */
    var requestDocumentsResponseList: List<RequestDocument>? = null
        private set

    val validation = MutableLiveData<Event<GeneralRequestValidation>>()
    val response = MutableLiveData<Event<Resource<IdResponse>>>()
    val editRequest = MutableLiveData<Event<Resource<RequestResponse>>>()
    val deleteGeneralRequestResponse = MutableLiveData<Event<Resource<DeleteRequestResponse>>>()
    val uploadDocs = MutableLiveData<Event<Resource<ArrayList<UploadFileResponse>>>>()
    val fetchingDocs = MutableLiveData<Event<Resource<ArrayList<UploadFileResponse>>>>()
    val getRequestDocuments = MutableLiveData<Event<Resource<ArrayList<RequestDocument>>>>()
    val deleteDocResponse = MutableLiveData<Event<Resource<ArrayList<UploadFileResponse>>>>()
    val termResponse = MutableLiveData<Event<Resource<TermsByCommunitiesResponse>>>()

    /** Submit of a new request: checks the form, then uploads its files (the screen sends it). */
    fun submit(model: GeneralRequestModel) {
        if (isValid(model)) uploadDocs(model = model)
    }

    /** Save of an edited request: checks the form, deletes the removed files, uploads the new ones. */
    fun onEdit(item: GeneralRequestModel) {
        model = item
        if (!isValid(item)) return
        if (deleteDocsList.isNotEmpty()) deleteDocs(deleteDocsList.first()) else uploadDocs(model = item)
    }

    /** Clears the errors shown, then posts one validation per missing item. */
    private fun isValid(model: GeneralRequestModel): Boolean {
        validation.value = Event(GeneralRequestValidation.REMOVE_ERRORS)
        val missing = ArrayList<GeneralRequestValidation>()
        if (model.subject.isNullOrBlank()) missing += GeneralRequestValidation.EMPTY_SUBJECT
        if (model.comments.isNullOrBlank()) missing += GeneralRequestValidation.EMPTY_CONTENT
        if (requestDocumentsResponseList.orEmpty().any { it.required == true && model.unknownFiles[it.type].isNullOrEmpty() })
            missing += GeneralRequestValidation.UNKNOWN_DOC_REQUIRED
        if (!model.termsAndCondition.isNullOrBlank() && !model.agree) missing += GeneralRequestValidation.AGREE_REQUIRED
        missing.forEach { validation.value = Event(it) }
        return missing.isEmpty()
    }

    /** Sends the new request. */
    fun send(model: GeneralRequestModel) {
        response.value = Event(Resource.Loading())
        launch { response.value = Event(dataRepository.postRequest(requestJson(model))) }
    }

    /** Saves the edited request. */
    fun editRequest(model: GeneralRequestModel) {
        editRequest.value = Event(Resource.Loading())
        launch { editRequest.value = Event(dataRepository.editRequest(model.generatedId, requestJson(model))) }
    }

    fun onDelete() {
        deleteGeneralRequestResponse.value = Event(Resource.Loading())
        launch { deleteGeneralRequestResponse.value = Event(dataRepository.deleteRequest(requestId ?: "")) }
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
            termResponse.value = Event(dataRepository.getTermsByCommunities(communityId, RequestType.GENERAL_REQUEST.typeName))
        }
    }

    /** The files attached to the request id. */
    fun fetchDocs(id: String?) {
        fetchingDocs.value = Event(Resource.Loading())
        launch {
            fetchingDocs.value = Event(dataRepository.searchFile(DocTemplate(refId = id ?: "", refType = REF_TYPE)))
        }
    }

    /** Deletes one uploaded file of the request (the screen deletes the queue one at a time). */
    fun deleteDocs(file: FileModel) {
        deleteDocResponse.value = Event(Resource.Loading())
        launch {
            deleteDocResponse.value = Event(dataRepository.deleteFileByRef(file.uuid, REF_TYPE, requestId ?: ""))
        }
    }

    /**
     * Uploads the files not uploaded yet, one call per document type, attached to the request's
     * id (made now for a new request); each file then counts as uploaded, with its server id.
     */
    fun uploadDocs(model: GeneralRequestModel) {
        uploadDocs.value = Event(Resource.Loading())
        if (model.generatedId.isBlank()) model.generatedId = UUID.randomUUID().toString()
        launch {
            val uploaded = ArrayList<UploadFileResponse>()
            for ((type, files) in model.unknownFiles) {
                val local = files.filter { !it.uploaded }
                if (local.isEmpty()) continue
                val result = dataRepository.uploadFile(local.map { filePart(it) }, uploadFields(type, model.generatedId))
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

    /** The request as the server takes it; subject and comments are its details. */
    private fun requestJson(model: GeneralRequestModel): JsonObject {
        if (model.generatedId.isBlank()) model.generatedId = UUID.randomUUID().toString()
        return JsonObject().apply {
            addProperty("id", model.generatedId)
            addProperty("type", RequestType.GENERAL_REQUEST.typeName)
            addProperty("status", RequestStatus.NEW.status)
            addProperty("contact", PreferenceManager.getInstance().getString("CONTACT_ID", ""))
            addProperty("client", ContactManager.getCurrentContact()?.myCommunities?.get(model.community)?.clientId ?: "")
            addProperty("community", model.community)
            addProperty("unit", model.unit)
            add("requestDetails", JsonObject().apply {
                addProperty("subject", model.subject)
                addProperty("comments", model.comments)
            })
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
