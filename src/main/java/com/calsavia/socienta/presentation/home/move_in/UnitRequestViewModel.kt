package com.calsavia.socienta.presentation.home.move_in

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.calsavia.socienta.data.remote.controller.Resource
import com.calsavia.socienta.data.remote.requests.DeleteRequestResponse
import com.calsavia.socienta.data.remote.responses.BuildingM
import com.calsavia.socienta.data.remote.responses.IdResponse
import com.calsavia.socienta.data.remote.responses.TermsByCommunitiesResponse
import com.calsavia.socienta.data.remote.responses.UploadFileResponse
import com.calsavia.socienta.data.repository.DataRepository
import com.calsavia.socienta.model.Event
import com.calsavia.socienta.model.RequestType
import com.calsavia.socienta.model.documents.DocTemplate
import com.calsavia.socienta.model.documents.RequestDocument
import com.calsavia.socienta.utils.FileModel
import com.calsavia.socienta.utils.MyDateFormatter
import com.google.gson.Gson
import com.google.gson.JsonObject
import java.util.UUID
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.json.JSONObject

/** What the user did on a UnitRequestFragment form: a picker, the submit button or the delete button. */
enum class UnitRequestActions {
    SELECT_COMMUNITY,
    SELECT_UNIT,
    SELECT_DATE,
    SUBMIT,
    DELETE_REQUEST
}

/**
 * Drives a request about one unit with a date (become landlord, become tenant, move out): each
 * button and picker of the form posts its UnitRequestActions to action; the screen checks the
 * form, then submit uploads the files and posts the request. The form's model is the subclass's;
 * the properties below are its fields.
 */
abstract class UnitRequestViewModel(
    val dataRepository: DataRepository,
    override val coroutineContext: CoroutineContext,
    val type: RequestType
) : ViewModel(), CoroutineScope {

    val action = MutableLiveData<Event<UnitRequestActions>>()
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

    /** The model's community and unit names, its date and whether its terms are agreed to. */
    abstract var communityName: String?
    abstract var unitNum: String?
    abstract var date: String?
    abstract var agree: Boolean

    /** The date's key in the request's details. */
    protected abstract val dateKey: String

    fun chooseCommunityClicked() {
        action.value = Event(UnitRequestActions.SELECT_COMMUNITY)
    }

    fun chooseUnitClicked() {
        action.value = Event(UnitRequestActions.SELECT_UNIT)
    }

    fun onDatePicker() {
        action.value = Event(UnitRequestActions.SELECT_DATE)
    }

    fun onSubmit() {
        action.value = Event(UnitRequestActions.SUBMIT)
    }

    fun onDelete() {
        action.value = Event(UnitRequestActions.DELETE_REQUEST)
    }

    fun getTermByCommunity(communityId: String) {
        termResponse.value = Event(Resource.Loading())
        launch { termResponse.value = Event(dataRepository.getTermsByCommunities(communityId, type.typeName)) }
    }

    fun getRequestDocuments(communityId: String) {
        getRequestDocuments.value = Event(Resource.Loading())
        launch { getRequestDocuments.value = Event(dataRepository.getRequestDocs(communityId, type.typeName)) }
    }

    /** The files attached to the request id. */
    fun getDocs(id: String) {
        docs.value = Event(Resource.Loading())
        launch { docs.value = Event(dataRepository.searchFile(DocTemplate(refId = id, refType = REQUEST_REF_TYPE))) }
    }

    /** The request's details: the names and the date (the subclass adds its other fields). */
    protected open fun details(): JsonObject = JsonObject().apply {
        addProperty("communityName", communityName)
        addProperty("unitNum", unitNum)
        addProperty(dateKey, date?.let { MyDateFormatter.serverDate(it) })
    }

    /** Fills the form from a saved request's details (it was agreed to when sent). */
    open fun readDetails(details: JSONObject, communityName: String?) {
        this.communityName = details.optString("communityName").ifBlank { communityName }
        unitNum = details.optString("unitNum")
        date = MyDateFormatter.changeFormat(date = details.optString(dateKey))
        agree = true
    }

    /** Uploads the files (by document type), then posts the request. */
    fun submit(files: Map<String, List<FileModel>>) {
        if (requestId.isBlank()) requestId = UUID.randomUUID().toString()
        response.value = Event(Resource.Loading())
        launch {
            val upload = dataRepository.uploadNewFiles(files, requestId)
            response.value = Event(
                if (upload !is Resource.Success) upload.failure<IdResponse>()
                else dataRepository.postRequest(requestJson(
                    requestId, type.typeName, communityId, unitId, details(), buildingM?.let { Gson().toJsonTree(it) }
                ))
            )
        }
    }

    fun deleteRequest() {
        deleteRequest.value = Event(Resource.Loading())
        launch { deleteRequest.value = Event(dataRepository.deleteRequest(requestId)) }
    }
}
