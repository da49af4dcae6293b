package com.calsavia.socienta.presentation.home.view_unit_request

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
import com.calsavia.socienta.model.RequestType
import com.calsavia.socienta.model.ViewUnitModel
import com.calsavia.socienta.model.documents.DocTemplate
import com.calsavia.socienta.model.documents.RequestDocument
import com.calsavia.socienta.presentation.home.move_in.REQUEST_REF_TYPE
import com.calsavia.socienta.presentation.home.move_in.requestJson
import com.calsavia.socienta.presentation.home.move_in.uploadNewFiles
import com.calsavia.socienta.utils.Const
import com.calsavia.socienta.utils.FileModel
import com.calsavia.socienta.utils.MyDateFormatter
import com.google.gson.Gson
import com.google.gson.JsonObject
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.UUID
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Drives the unit viewing request form (the item the screen hands in with setItem). A submit
 * checks the form (each missing item posts its own validation) and uploads the new files; the
 * screen then posts the request. An edit deletes the removed files first, then uploads the new ones
 * and saves the request. Each step reports on its own LiveData.
 */
@HiltViewModel
class ViewUnitRequestViewModel @Inject constructor(
    val dataRepository: DataRepository,
    override val coroutineContext: CoroutineContext
) : ViewModel(), CoroutineScope {

    val validation = MutableLiveData<Event<ViewUnitRequsetValidation>>()
    val termResponse = MutableLiveData<Event<Resource<TermsByCommunitiesResponse>>>()
    val getRequestDocuments = MutableLiveData<Event<Resource<ArrayList<RequestDocument>>>>()
    val fetchDocuments = MutableLiveData<Event<Resource<ArrayList<UploadFileResponse>>>>()
    val uploadDocs = MutableLiveData<Event<Resource<ArrayList<UploadFileResponse>>>>()
    val uploadNewDocs = MutableLiveData<Event<Resource<ArrayList<UploadFileResponse>>>>()
    val postResponse = MutableLiveData<Event<Resource<IdResponse>>>()
    val editRequest = MutableLiveData<Event<Resource<RequestResponse>>>()
    val deleteRequest = MutableLiveData<Event<Resource<DeleteRequestResponse>>>()
    val deleteDocResponse = MutableLiveData<Event<Resource<ArrayList<UploadFileResponse>>>>()

    /** The form the screen works on (the same instance the layout binds). */
    private var item = ViewUnitModel()

    /** The uploaded files the user removed; they are deleted one at a time before the upload. */
    val deleteDocsList: MutableList<FileModel> = arrayListOf()

    /** The document types last loaded for unit viewings in the community. */
    private var requestDocumentsResponseList: List<RequestDocument>? = null

    fun setItem(model: ViewUnitModel) {
        item = model
    }

    /** Submit of a new request: checks the form, then uploads its files (the screen posts it). */
    fun onSubmitClicked() {
        if (!isValid(item)) return
        uploadDocs.value = Event(Resource.Loading())
        launch { uploadDocs.value = Event(upload()) }
    }

    /** Save of an edited request: checks the form, deletes the removed files, uploads the new ones. */
    fun onEdit() {
        if (!isValid(item)) return
        if (deleteDocsList.isNotEmpty()) deleteDocs(deleteDocsList.first()) else {
            uploadNewDocs.value = Event(Resource.Loading())
            launch { uploadNewDocs.value = Event(upload()) }
        }
    }

    fun onDelete() {
        deleteRequest.value = Event(Resource.Loading())
        launch { deleteRequest.value = Event(dataRepository.deleteRequest(item.generatedId)) }
    }

    /** Posts one validation per missing or wrong item. */
    private fun isValid(model: ViewUnitModel): Boolean {
        val missing = ArrayList<ViewUnitRequsetValidation>()
        if (model.propertyGroupId.isBlank()) missing += ViewUnitRequsetValidation.NO_PROPERTY_GROUP
        if (model.unitId.isBlank()) missing += ViewUnitRequsetValidation.NO_UNIT
        if (model.viewUnitDate.isNullOrBlank()) missing += ViewUnitRequsetValidation.NO_VIEW_UNIT_DATE
        if (model.bookerName.isNullOrBlank()) missing += ViewUnitRequsetValidation.NO_BOOKER_NAME
        if (model.bookerCompanyName.isNullOrBlank()) missing += ViewUnitRequsetValidation.NO_BOOKER_COMPANY_NAME
        val email = model.bookerEmailAddress?.trim()
        if (email.isNullOrEmpty()) missing += ViewUnitRequsetValidation.NO_BOOKER_EMAIL_ADDRESS
        else if (!Const.EMAIL_ADDRESS.matcher(email).matches()) missing += ViewUnitRequsetValidation.INVALID_BOOKER_EMAIL_ADDRESS
        if (requestDocumentsResponseList.orEmpty().any { it.required == true && model.unknownFiles[it.type].isNullOrEmpty() })
            missing += ViewUnitRequsetValidation.UNKNOWN_DOC_REQUIRED
        if (!model.termsAndCondition.isNullOrBlank() && !model.agree) missing += ViewUnitRequsetValidation.NO_AGREE
        missing.forEach { validation.value = Event(it) }
        return missing.isEmpty()
    }

    /** The terms of unit viewings in the chosen community. */
    fun getTermByCommunity() {
        termResponse.value = Event(Resource.Loading())
        launch {
            termResponse.value = Event(dataRepository.getTermsByCommunities(item.propertyGroupId, RequestType.VIEW_UNIT.typeName))
        }
    }

    fun getRequestDocuments(communityId: String, requestType: String) {
        getRequestDocuments.value = Event(Resource.Loading())
        launch {
            val result = dataRepository.getRequestDocs(communityId, requestType)
            if (result is Resource.Success) requestDocumentsResponseList = result.response
            getRequestDocuments.value = Event(result)
        }
    }

    /** The files attached to the request id. */
    fun fetchDocs(id: String) {
        fetchDocuments.value = Event(Resource.Loading())
        launch { fetchDocuments.value = Event(dataRepository.searchFile(DocTemplate(refId = id, refType = REQUEST_REF_TYPE))) }
    }

    /** Deletes one uploaded file of the request (the screen deletes the queue one at a time). */
    fun deleteDocs(file: FileModel) {
        deleteDocResponse.value = Event(Resource.Loading())
        launch {
            deleteDocResponse.value = Event(dataRepository.deleteFileByRef(file.uuid, REQUEST_REF_TYPE, item.generatedId))
        }
    }

    /** Uploads the new files of an edited request once the removed ones are deleted. */
    fun uploadNewDocs() {
        uploadNewDocs.value = Event(Resource.Loading())
        launch { uploadNewDocs.value = Event(upload()) }
    }

    /** Uploads the new files, attached to the request's id (made now for a new request). */
    private suspend fun upload(): Resource<ArrayList<UploadFileResponse>> {
        if (item.generatedId.isBlank()) item.generatedId = UUID.randomUUID().toString()
        return dataRepository.uploadNewFiles(item.unknownFiles, item.generatedId)
    }

    /** Posts the new request. */
    fun postRequest() {
        postResponse.value = Event(Resource.Loading())
        launch { postResponse.value = Event(dataRepository.postRequest(requestJson(item))) }
    }

    /** Saves the edited request. */
    fun editRequest() {
        editRequest.value = Event(Resource.Loading())
        launch { editRequest.value = Event(dataRepository.editRequest(item.generatedId, requestJson(item))) }
    }

    /** The request with its details as ViewUnitModel.setFromSerializable reads them. */
    private fun requestJson(model: ViewUnitModel): JsonObject {
        val details = JsonObject().apply {
            addProperty("unitName", model.unitName)
            addProperty("viewUnitDate", model.viewUnitDate?.let { MyDateFormatter.serverDate(it) })
            addProperty("bookerName", model.bookerName)
            addProperty("bookerEmailAddress", model.bookerEmailAddress?.trim())
            addProperty("bookerCompanyName", model.bookerCompanyName)
        }
        return requestJson(
            model.generatedId, RequestType.VIEW_UNIT.typeName, model.propertyGroupId, model.unitId,
            details, model.buildingM?.let { Gson().toJsonTree(it) }
        )
    }
}
