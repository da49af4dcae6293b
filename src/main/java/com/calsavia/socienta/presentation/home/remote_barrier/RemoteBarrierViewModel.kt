package com.calsavia.socienta.presentation.home.remote_barrier

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.calsavia.socienta.Socienta
import com.calsavia.socienta.data.remote.controller.Resource
import com.calsavia.socienta.data.remote.requests.DeleteRequestResponse
import com.calsavia.socienta.data.remote.responses.IdResponse
import com.calsavia.socienta.data.remote.responses.PropertiesResponse
import com.calsavia.socienta.data.remote.responses.RequestResponse
import com.calsavia.socienta.data.remote.responses.TermsByCommunitiesResponse
import com.calsavia.socienta.data.remote.responses.UploadFileResponse
import com.calsavia.socienta.data.repository.DataRepository
import com.calsavia.socienta.dubai_south.R
import com.calsavia.socienta.model.Event
import com.calsavia.socienta.model.RemoteBarrierModel
import com.calsavia.socienta.model.RequestType
import com.calsavia.socienta.model.Unit
import com.calsavia.socienta.model.documents.DocTemplate
import com.calsavia.socienta.model.documents.RequestDocument
import com.calsavia.socienta.presentation.home.move_in.REQUEST_REF_TYPE
import com.calsavia.socienta.presentation.home.move_in.mySingleUnit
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
 * Drives the remote barrier form. The pickers of the form post their RemoteBarrierActions to
 * action; the screen opens the matching picker. A submit checks the form (each missing item posts
 * its own validation), then uploads the new files; the screen then posts the request (or, after an
 * edit, deletes the removed files first and saves it). Each step reports on its own LiveData.
 */
@HiltViewModel
class RemoteBarrierViewModel @Inject constructor(
    val dataRepository: DataRepository,
    override val coroutineContext: CoroutineContext
) : ViewModel(), CoroutineScope {
    @Inject
    lateinit var gson: Gson

    val action = MutableLiveData<Event<RemoteBarrierActions>>()
    val validation = MutableLiveData<Event<RemoteBarrierValidation>>()
    val termResponse = MutableLiveData<Event<Resource<TermsByCommunitiesResponse>>>()
    val getRequestDocuments = MutableLiveData<Event<Resource<ArrayList<RequestDocument>>>>()
    val docs = MutableLiveData<Event<Resource<ArrayList<UploadFileResponse>>>>()
    val uploadFileResponse = MutableLiveData<Event<Resource<ArrayList<UploadFileResponse>>>>()
    val remoteBarrierResponse = MutableLiveData<Event<Resource<IdResponse>>>()
    val editRequest = MutableLiveData<Event<Resource<RequestResponse>>>()
    val deleteRequest = MutableLiveData<Event<Resource<DeleteRequestResponse>>>()
    val deleteDocResponse = MutableLiveData<Event<Resource<ArrayList<UploadFileResponse>>>>()

    /** The form the screen works on (the same instance the layout binds). */
    var model: RemoteBarrierModel? = null

    /** The uploaded files the user removed; they are deleted one at a time before the upload. */
    val deleteDocsList: MutableList<FileModel> = arrayListOf()

    /** The document types last loaded for remote barriers in the community. */
    var requestDocumentsResponseList: List<RequestDocument>? = null
        private set

    /** The one property the contact's units are in (offered up front), or null. */
    val mySingleProperty: PropertiesResponse?
        get() = com.calsavia.socienta.presentation.home.move_in.mySingleProperty()

    /** The contact's only unit in the building, or null. */
    fun getSingleUnit(communityId: String, buildingId: String): Unit? = mySingleUnit(communityId, buildingId)

    fun chooseCommunityClicked() {
        action.value = Event(RemoteBarrierActions.SELECT_COMMUNITY)
    }

    fun chooseUnitClicked() {
        action.value = Event(RemoteBarrierActions.SELECT_UNIT)
    }

    fun chooseVehicleNumberClicked() {
        action.value = Event(RemoteBarrierActions.SELECT_CAR_NUMBER)
    }

    fun choosePassportOrVisaFile() {
        action.value = Event(RemoteBarrierActions.SELECT_PASSPORT)
    }

    fun chooseVisaFile() {
        action.value = Event(RemoteBarrierActions.SELECT_VISA)
    }

    fun chooseIdFile() {
        action.value = Event(RemoteBarrierActions.SELECT_ID)
    }

    fun chooseTitleDeedFile() {
        action.value = Event(RemoteBarrierActions.SELECT_TITLE_DEED)
    }

    fun chooseTenancyContract() {
        action.value = Event(RemoteBarrierActions.SELECT_TENANCY_CONTRACT)
    }

    fun chooseNOCFile() {
        action.value = Event(RemoteBarrierActions.SELECT_NOC)
    }

    /** Submit of a new request: checks the form, then uploads its files (the screen posts it). */
    fun onSubmit(model: RemoteBarrierModel) {
        this.model = model
        if (isValid(model)) uploadFiles()
    }

    /** Save of an edited request: checks the form, deletes the removed files, uploads the new ones. */
    fun onEdit(model: RemoteBarrierModel) {
        this.model = model
        if (!isValid(model)) return
        if (deleteDocsList.isNotEmpty()) deleteDocs(deleteDocsList.first()) else uploadFiles()
    }

    fun onDelete(model: RemoteBarrierModel) {
        this.model = model
        deleteRequest.value = Event(Resource.Loading())
        launch { deleteRequest.value = Event(dataRepository.deleteRequest(model.generatedId)) }
    }

    /** Clears the errors shown, then posts one validation per missing item. */
    private fun isValid(model: RemoteBarrierModel): Boolean {
        validation.value = Event(RemoteBarrierValidation.REMOVE_ERRORS)
        val missing = ArrayList<RemoteBarrierValidation>()
        if (model.communityId.isBlank()) missing += RemoteBarrierValidation.COMMUNITY_REQUIRED
        if (model.unitId.isBlank()) missing += RemoteBarrierValidation.UNIT_NUM_REQUIRED
        if (model.phoneNum.isNullOrBlank()) missing += RemoteBarrierValidation.PHONE_NUM_REQUIRED
        if (model.vehicleNumber.isNullOrBlank()) {
            missing += RemoteBarrierValidation.VEHICLE_NUMBER_REQUIRED
        } else {
            if (model.vehicle1Details.isNullOrBlank()) missing += RemoteBarrierValidation.VEHICLE_1_DETAILS_REQUIRED
            if (model.vehicle1RegNo.isNullOrBlank()) missing += RemoteBarrierValidation.VEHICLE_1_REG_NUM_REQUIRED
            if (hasTwoCars(model)) {
                if (model.vehicle2Details.isNullOrBlank()) missing += RemoteBarrierValidation.VEHICLE_2_DETAILS_REQUIRED
                if (model.vehicle2RegNo.isNullOrBlank()) missing += RemoteBarrierValidation.VEHICLE_2_REG_NUM_REQUIRED
            }
        }
        if (requestDocumentsResponseList.orEmpty().any {
                it.required == true && it.requestSubType == model.contactType && model.unknownFiles[it.type].isNullOrEmpty()
            }) missing += RemoteBarrierValidation.UNKNOWN_DOC_REQUIRED
        if (!model.termsAndCondition.isNullOrBlank() && !model.agree) missing += RemoteBarrierValidation.AGREE_REQUIRED
        missing.forEach { validation.value = Event(it) }
        return missing.isEmpty()
    }

    /** Two vehicles were chosen in the vehicles menu (its label is the field's value). */
    private fun hasTwoCars(model: RemoteBarrierModel): Boolean =
        model.vehicleNumber == Socienta.context.getString(R.string._2_cars)

    fun getTermByCommunity(communityId: String) {
        termResponse.value = Event(Resource.Loading())
        launch {
            termResponse.value = Event(dataRepository.getTermsByCommunities(communityId, RequestType.REMOTE_BARRIER.typeName))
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
    fun getDocs(id: String) {
        docs.value = Event(Resource.Loading())
        launch { docs.value = Event(dataRepository.searchFile(DocTemplate(refId = id, refType = REQUEST_REF_TYPE))) }
    }

    /** Deletes one uploaded file of the request (the screen deletes the queue one at a time). */
    fun deleteDocs(file: FileModel) {
        deleteDocResponse.value = Event(Resource.Loading())
        launch {
            deleteDocResponse.value = Event(dataRepository.deleteFileByRef(file.uuid, REQUEST_REF_TYPE, model?.generatedId ?: ""))
        }
    }

    /** Uploads the new files, attached to the request's id (made now for a new request). */
    fun uploadFiles() {
        val model = model ?: return
        if (model.generatedId.isBlank()) model.generatedId = UUID.randomUUID().toString()
        uploadFileResponse.value = Event(Resource.Loading())
        launch { uploadFileResponse.value = Event(dataRepository.uploadNewFiles(model.unknownFiles, model.generatedId)) }
    }

    /** Posts the new request. */
    fun postRequest() {
        val model = model ?: return
        remoteBarrierResponse.value = Event(Resource.Loading())
        launch { remoteBarrierResponse.value = Event(dataRepository.postRequest(requestJson(model))) }
    }

    /** Saves the edited request. */
    fun editRequest() {
        val model = model ?: return
        editRequest.value = Event(Resource.Loading())
        launch { editRequest.value = Event(dataRepository.editRequest(model.generatedId, requestJson(model))) }
    }

    /** The request with its details as RemoteBarrierModel.setFromResponse reads them. */
    private fun requestJson(model: RemoteBarrierModel): JsonObject {
        val twoCars = hasTwoCars(model)
        val details = JsonObject().apply {
            addProperty("unitNum", model.unitNum)
            addProperty("contactType", model.contactType)
            addProperty("reason", model.reason ?: Socienta.context.getString(R.string.initial_request))
            addProperty("phoneNum", model.phoneNum)
            addProperty("vehicleNumber", model.vehicleNumber)
            addProperty("vehicle1Details", model.vehicle1Details)
            addProperty("vehicle1RegNo", model.vehicle1RegNo)
            addProperty("vehicle2Details", if (twoCars) model.vehicle2Details else "")
            addProperty("vehicle2RegNo", if (twoCars) model.vehicle2RegNo else "")
            addProperty("additionalComment", model.additionalComment)
        }
        return requestJson(
            model.generatedId, RequestType.REMOTE_BARRIER.typeName, model.communityId, model.unitId,
            details, model.buildingM?.let { gson.toJsonTree(it) }
        )
    }
}
