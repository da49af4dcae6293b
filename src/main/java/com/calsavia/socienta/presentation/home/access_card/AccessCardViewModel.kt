package com.calsavia.socienta.presentation.home.access_card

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
import com.calsavia.socienta.model.AccessCardModel
import com.calsavia.socienta.model.Event
import com.calsavia.socienta.model.RequestProperties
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
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.UUID
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Drives the access card form. The pickers of the form post their AccessCardActions to action; the
 * screen opens the matching picker. A submit checks the form (each missing item posts its own
 * validation), then uploads the new files; the screen then posts the request (or, after an edit,
 * deletes the removed files first and saves it). Each step reports on its own LiveData.
 */
@HiltViewModel
class AccessCardViewModel @Inject constructor(
    val dataRepository: DataRepository,
    override val coroutineContext: CoroutineContext
) : ViewModel(), CoroutineScope {

    val action = MutableLiveData<Event<AccessCardActions>>()
    val validation = MutableLiveData<Event<AccessCardValidation>>()
    val termResponse = MutableLiveData<Event<Resource<TermsByCommunitiesResponse>>>()
    val getRequestDocuments = MutableLiveData<Event<Resource<ArrayList<RequestDocument>>>>()
    val docs = MutableLiveData<Event<Resource<ArrayList<UploadFileResponse>>>>()
    val uploadFileResponse = MutableLiveData<Event<Resource<ArrayList<UploadFileResponse>>>>()
    val postRequestResponse = MutableLiveData<Event<Resource<IdResponse>>>()
    val editRequest = MutableLiveData<Event<Resource<RequestResponse>>>()
    val deleteRequest = MutableLiveData<Event<Resource<DeleteRequestResponse>>>()
    val deleteDocResponse = MutableLiveData<Event<Resource<ArrayList<UploadFileResponse>>>>()

    /** The form the screen works on (the same instance the layout binds). */
    private var model: AccessCardModel? = null

    /** The uploaded files the user removed; they are deleted one at a time before the upload. */
    val deleteDocsList: MutableList<FileModel> = arrayListOf()

    /** The document types last loaded for access cards in the community. */
    var requestDocumentsResponseList: List<RequestDocument>? = null
        private set

    /** The one property the contact's units are in (offered up front), or null. */
    val mySingleProperty: PropertiesResponse?
        get() = com.calsavia.socienta.presentation.home.move_in.mySingleProperty()

    fun setModel(model: AccessCardModel) {
        this.model = model
    }

    /** The contact's only unit in the building, or null. */
    fun getSingleUnit(communityId: String, buildingId: String): Unit? = mySingleUnit(communityId, buildingId)

    fun chooseCommunityClicked() {
        action.value = Event(AccessCardActions.SELECT_COMMUNITY)
    }

    fun chooseUnitClicked() {
        action.value = Event(AccessCardActions.SELECT_UNIT)
    }

    fun choosePassportOrVisaFile() {
        action.value = Event(AccessCardActions.SELECT_PASSPORT_OR_VISA)
    }

    fun chooseVisaORIdFile() {
        action.value = Event(AccessCardActions.SELECT_VISA_OR_ID)
    }

    fun chooseEmiratesIdFile() {
        action.value = Event(AccessCardActions.SELECT_EMIRATES_ID)
    }

    fun chooseTitleDeedFile() {
        action.value = Event(AccessCardActions.SELECT_TITLE_DEED)
    }

    fun chooseTenancyContract() {
        action.value = Event(AccessCardActions.SELECT_TENANCY_CONTRACT)
    }

    fun chooseEjariRegistration() {
        action.value = Event(AccessCardActions.SELECT_EJARI_REGISTRATION)
    }

    fun chooseNOCContract() {
        action.value = Event(AccessCardActions.SELECT_NOC)
    }

    /** Submit of a new request: checks the form, then uploads its files (the screen posts it). */
    fun onSubmit(model: AccessCardModel) {
        this.model = model
        if (isValid(model)) uploadFiles()
    }

    /** Save of an edited request: checks the form, deletes the removed files, uploads the new ones. */
    fun onEdit(model: AccessCardModel) {
        this.model = model
        if (!isValid(model)) return
        if (deleteDocsList.isNotEmpty()) deleteDocs(deleteDocsList.first()) else uploadFiles()
    }

    fun onDelete(model: AccessCardModel) {
        this.model = model
        deleteRequest.value = Event(Resource.Loading())
        launch { deleteRequest.value = Event(dataRepository.deleteRequest(model.generatedId)) }
    }

    /** Clears the errors shown, then posts one validation per missing item. */
    private fun isValid(model: AccessCardModel): Boolean {
        validation.value = Event(AccessCardValidation.REMOVE_ERRORS)
        val missing = ArrayList<AccessCardValidation>()
        if (model.communityId.isBlank()) missing += AccessCardValidation.COMMUNITY_REQUIRED
        if (model.unitId.isBlank()) missing += AccessCardValidation.UNIT_NUM_REQUIRED
        if (model.phoneNum.isNullOrBlank()) missing += AccessCardValidation.PHONE_NUM_REQUIRED
        if (replacesCards(model) && model.serialNums.any { it.value.isBlank() })
            missing += AccessCardValidation.SERIAL_NUM_REQUIRED
        if (requestDocumentsResponseList.orEmpty().any {
                it.required == true && it.requestSubType == model.contactType && model.unknownFiles[it.type].isNullOrEmpty()
            }) missing += AccessCardValidation.UNKNOWN_DOC_REQUIRED
        if (!model.termsAndCondition.isNullOrBlank() && !model.getAgree()) missing += AccessCardValidation.AGREE_REQUIRED
        missing.forEach { validation.value = Event(it) }
        return missing.isEmpty()
    }

    /** A damaged or lost card is replaced: the serial numbers of the cards are asked for. */
    private fun replacesCards(model: AccessCardModel): Boolean =
        model.reason == Socienta.context.getString(R.string.damaged) ||
            model.reason == Socienta.context.getString(R.string.lost)

    fun getTermByCommunity(communityId: String) {
        termResponse.value = Event(Resource.Loading())
        launch {
            termResponse.value = Event(dataRepository.getTermsByCommunities(communityId, RequestType.ACCESS_CARD.typeName))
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
        postRequestResponse.value = Event(Resource.Loading())
        launch { postRequestResponse.value = Event(dataRepository.postRequest(requestJson(model))) }
    }

    /** Saves the edited request. */
    fun editRequest() {
        val model = model ?: return
        editRequest.value = Event(Resource.Loading())
        launch { editRequest.value = Event(dataRepository.editRequest(model.generatedId, requestJson(model))) }
    }

    /** The request with its details as AccessCardModel.setFromResponse reads them. */
    private fun requestJson(model: AccessCardModel): JsonObject {
        val details = JsonObject().apply {
            addProperty("unitNum", model.unitNum)
            addProperty(RequestProperties.AccessCardRequest.number, model.phoneNum)
            addProperty("contactType", model.contactType)
            addProperty("reason", model.reason ?: Socienta.context.getString(R.string.initial_request))
            addProperty("cardType", model.cardType)
            addProperty("additionalComment", model.additionalComment)
            add("serialNums", JsonArray().apply {
                if (replacesCards(model)) model.serialNums.forEach { add(it.value) }
            })
        }
        return requestJson(
            model.generatedId, RequestType.ACCESS_CARD.typeName, model.communityId, model.unitId,
            details, model.buildingM?.let { Gson().toJsonTree(it) }
        )
    }
}
