package com.calsavia.socienta.presentation.home.become_tenant

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.calsavia.socienta.data.remote.controller.Resource
import com.calsavia.socienta.data.remote.requests.DeleteRequestResponse
import com.calsavia.socienta.data.remote.responses.BuildingM
import com.calsavia.socienta.data.remote.responses.IdResponse
import com.calsavia.socienta.data.remote.responses.TermsByCommunitiesResponse
import com.calsavia.socienta.data.remote.responses.UploadFileResponse
import com.calsavia.socienta.data.repository.DataRepository
import com.calsavia.socienta.model.BecomeTenantRequestModel
import com.calsavia.socienta.model.Event
import com.calsavia.socienta.model.RequestType
import com.calsavia.socienta.model.documents.DocTemplate
import com.calsavia.socienta.model.documents.RequestDocument
import com.calsavia.socienta.presentation.home.move_in.REQUEST_REF_TYPE
import com.calsavia.socienta.presentation.home.move_in.failure
import com.calsavia.socienta.presentation.home.move_in.requestJson
import com.calsavia.socienta.presentation.home.move_in.uploadNewFiles
import com.calsavia.socienta.utils.FileModel
import com.google.gson.Gson
import com.google.gson.JsonObject
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.UUID
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Drives the become-a-tenant form (a unit the contact rents and wants to be registered for, with
 * the tenancy's date and the documents the community asks for). Each button and picker of the
 * form posts its BecomeTenantRequestActions to action; the screen checks the form, then submit
 * uploads the files and posts the request.
 */
@HiltViewModel
class BecomeTenantRequestViewModel @Inject constructor(
    val dataRepository: DataRepository,
    override val coroutineContext: CoroutineContext
) : ViewModel(), CoroutineScope {

    val action = MutableLiveData<Event<BecomeTenantRequestActions>>()
    val termResponse = MutableLiveData<Event<Resource<TermsByCommunitiesResponse>>>()
    val getRequestDocuments = MutableLiveData<Event<Resource<ArrayList<RequestDocument>>>>()
    val docs = MutableLiveData<Event<Resource<ArrayList<UploadFileResponse>>>>()
    val response = MutableLiveData<Event<Resource<IdResponse>>>()
    val deleteRequest = MutableLiveData<Event<Resource<DeleteRequestResponse>>>()

    /** Where the unit is: picked on the form (the model holds their names only). */
    var communityId: String = ""
    var buildingM: BuildingM? = null
    var unitId: String = ""

    /** The request's id: the one shown, or made when it is submitted. */
    var requestId: String = ""

    /** The document types last loaded for this request type in the community. */
    var requestDocumentsResponseList: List<RequestDocument>? = null
        private set

    fun chooseCommunityClicked() {
        action.value = Event(BecomeTenantRequestActions.SELECT_COMMUNITY)
    }

    fun chooseUnitClicked() {
        action.value = Event(BecomeTenantRequestActions.SELECT_UNIT)
    }

    fun onTenancyDatePickerClicked() {
        action.value = Event(BecomeTenantRequestActions.SELECT_TENANCY_DATE)
    }

    fun onSubmit() {
        action.value = Event(BecomeTenantRequestActions.SUBMIT)
    }

    fun onDeleteRequestClicked() {
        action.value = Event(BecomeTenantRequestActions.DELETE_REQUEST)
    }

    fun getTermByCommunity(communityId: String) {
        termResponse.value = Event(Resource.Loading())
        launch {
            termResponse.value = Event(dataRepository.getTermsByCommunities(communityId, RequestType.BECOME_TENANT.typeName))
        }
    }

    fun getRequestDocuments(communityId: String) {
        getRequestDocuments.value = Event(Resource.Loading())
        launch {
            val result = dataRepository.getRequestDocs(communityId, RequestType.BECOME_TENANT.typeName)
            if (result is Resource.Success) requestDocumentsResponseList = result.response
            getRequestDocuments.value = Event(result)
        }
    }

    /** The files attached to the request id. */
    fun getDocs(id: String) {
        docs.value = Event(Resource.Loading())
        launch { docs.value = Event(dataRepository.searchFile(DocTemplate(refId = id, refType = REQUEST_REF_TYPE))) }
    }

    /** Uploads the files (by document type), then posts the request. */
    fun submit(model: BecomeTenantRequestModel, files: Map<String, List<FileModel>>) {
        if (requestId.isBlank()) requestId = UUID.randomUUID().toString()
        response.value = Event(Resource.Loading())
        launch {
            val upload = dataRepository.uploadNewFiles(files, requestId)
            if (upload !is Resource.Success) {
                response.value = Event(upload.failure())
                return@launch
            }
            val details = JsonObject().apply {
                addProperty("communityName", model.communityName)
                addProperty("unitNum", model.unitNum)
                addProperty("tenancyDate", model.tenancyDate)
            }
            response.value = Event(dataRepository.postRequest(requestJson(
                requestId, RequestType.BECOME_TENANT.typeName, communityId, unitId, details,
                buildingM?.let { Gson().toJsonTree(it) }
            )))
        }
    }

    fun deleteRequest() {
        deleteRequest.value = Event(Resource.Loading())
        launch { deleteRequest.value = Event(dataRepository.deleteRequest(requestId)) }
    }
}
