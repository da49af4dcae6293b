package com.calsavia.socienta.presentation.home.work_permit

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.calsavia.socienta.data.remote.controller.Resource
import com.calsavia.socienta.data.remote.requests.DeleteRequestResponse
import com.calsavia.socienta.data.remote.responses.IdResponse
import com.calsavia.socienta.data.remote.responses.PropertiesResponse
import com.calsavia.socienta.data.remote.responses.RequestResponse
import com.calsavia.socienta.data.remote.responses.TermsByCommunitiesResponse
import com.calsavia.socienta.data.remote.responses.UploadFileResponse
import com.calsavia.socienta.data.repository.DataRepository
import com.calsavia.socienta.model.Event
import com.calsavia.socienta.model.RequestType
import com.calsavia.socienta.model.Unit
import com.calsavia.socienta.model.WorkPermitModel
import com.calsavia.socienta.model.documents.DocTemplate
import com.calsavia.socienta.model.documents.RequestDocument
import com.calsavia.socienta.presentation.home.move_in.REQUEST_REF_TYPE
import com.calsavia.socienta.presentation.home.move_in.mySingleUnit
import com.calsavia.socienta.presentation.home.move_in.requestJson
import com.calsavia.socienta.presentation.home.move_in.uploadNewFiles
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
 * Drives the work permit form. The picker fields of the form post their WorkPermitActions to
 * action; the screen opens the matching picker. A submit checks the form (each missing item posts
 * its own validation), then uploads the new files; the screen then posts the request (or, after
 * an edit, deletes the removed files first and saves it). Each step reports on its own LiveData.
 */
@HiltViewModel
class WorkPermitViewModel @Inject constructor(
    val dataRepository: DataRepository,
    override val coroutineContext: CoroutineContext
) : ViewModel(), CoroutineScope {

    @Inject
    lateinit var gson: Gson

    val action = MutableLiveData<Event<WorkPermitActions>>()
    val validation = MutableLiveData<Event<WorkPermitValidation>>()
    val termResponse = MutableLiveData<Event<Resource<TermsByCommunitiesResponse>>>()
    val getRequestDocuments = MutableLiveData<Event<Resource<ArrayList<RequestDocument>>>>()
    val docs = MutableLiveData<Event<Resource<ArrayList<UploadFileResponse>>>>()
    val uploadFileResponse = MutableLiveData<Event<Resource<ArrayList<UploadFileResponse>>>>()
    val response = MutableLiveData<Event<Resource<IdResponse>>>()
    val editRequest = MutableLiveData<Event<Resource<RequestResponse>>>()
    val deleteRequest = MutableLiveData<Event<Resource<DeleteRequestResponse>>>()
    val deleteDocResponse = MutableLiveData<Event<Resource<ArrayList<UploadFileResponse>>>>()

    /** The form last handed in (the same instance the layout binds). */
    private var model: WorkPermitModel? = null

    /** The uploaded files the user removed; they are deleted one at a time before the upload. */
    val deleteDocsList: MutableList<FileModel> = arrayListOf()

    /** The document types last loaded for work permits in the community. */
    var requestDocumentsResponseList: List<RequestDocument>? = null
        private set

    /** The one property the contact's units are in (offered up front), or null. */
    val mySingleProperty: PropertiesResponse?
        get() = com.calsavia.socienta.presentation.home.move_in.mySingleProperty()

    /** The contact's only unit in the building, or null. */
    fun getSingleUnit(communityId: String, buildingId: String): Unit? = mySingleUnit(communityId, buildingId)

    fun chooseCommunityClicked() {
        action.value = Event(WorkPermitActions.SELECT_COMMUNITY)
    }

    fun chooseUnitClicked() {
        action.value = Event(WorkPermitActions.SELECT_UNIT)
    }

    fun chooseTypeOfWorkClicked() {
        action.value = Event(WorkPermitActions.SELECT_TYPE_OF_WORK)
    }

    fun chooseCategoryOfWorkClicked() {
        action.value = Event(WorkPermitActions.SELECT_CATEGORY_OF_WORK)
    }

    fun chooseDurationOfWorksClicked() {
        action.value = Event(WorkPermitActions.SELECT_DURATION_OF_WORKS)
    }

    fun chooseFromDateClicked() {
        action.value = Event(WorkPermitActions.SELECT_FROM_DATE)
    }

    fun chooseToDateClicked() {
        action.value = Event(WorkPermitActions.SELECT_TO__DATE)
    }

    fun chooseTradeLicenceDateClicked() {
        action.value = Event(WorkPermitActions.SELECT_TRADE_LICENCE_DATE)
    }

    /** Submit of a new request: checks the form, then uploads its files (the screen posts it). */
    fun onSubmit(model: WorkPermitModel) {
        this.model = model
        if (isValid(model)) uploadDoc()
    }

    /** Save of an edited request: checks the form, deletes the removed files, uploads the new ones. */
    fun onEdit(model: WorkPermitModel) {
        this.model = model
        if (!isValid(model)) return
        if (deleteDocsList.isNotEmpty()) deleteDocs(deleteDocsList.first()) else uploadDoc()
    }

    fun onDelete(model: WorkPermitModel) {
        this.model = model
        deleteRequest.value = Event(Resource.Loading())
        launch { deleteRequest.value = Event(dataRepository.deleteRequest(model.generatedId)) }
    }

    /** Clears the errors shown, then posts one validation per missing item. */
    private fun isValid(model: WorkPermitModel): Boolean {
        validation.value = Event(WorkPermitValidation.REMOVE_ERRORS)
        val missing = ArrayList<WorkPermitValidation>()
        if (model.communityId.isBlank()) missing += WorkPermitValidation.COMMUNITY_REQUIRED
        if (model.unitId.isBlank()) missing += WorkPermitValidation.UNIT_NUM_REQUIRED
        if (model.typeOfWorks.isBlank()) missing += WorkPermitValidation.TYPE_WORK_REQUIRED
        else if (model.typeOfWorksId == "other" && model.otherTypeOfWorks.isBlank())
            missing += WorkPermitValidation.OTHER_TYPE_WORK_REQUIRED
        if (model.categoryOfWorks.isBlank()) missing += WorkPermitValidation.CATEGORY_WORK_REQUIRED
        if (model.durationOfWork.isBlank()) missing += WorkPermitValidation.DURATION_REQUIRED
        if (model.fromDate.isBlank()) missing += WorkPermitValidation.FROM_DATE_REQUIRED
        if (model.toDate.isBlank()) missing += WorkPermitValidation.TO_DATE_REQUIRED
        if (model.contractorCompanyName.isBlank()) missing += WorkPermitValidation.CONTRACTOR_COMPANY_NAME_REQUIRED
        if (model.tradeLicenceValidityDate.isBlank()) missing += WorkPermitValidation.TRADE_LICENCE_VALIDATE_DATE_REQUIRED
        if (model.primaryContactNum.isBlank()) missing += WorkPermitValidation.PRIMARY_CONTACT_NUM_REQUIRED
        if (model.location.isBlank()) missing += WorkPermitValidation.LOCATION_REQUIRED
        if (model.workDescription.isBlank()) missing += WorkPermitValidation.WORK_DESCRIPTION_REQUIRED
        if (model.requirements.isBlank()) missing += WorkPermitValidation.REQUIREMENTS_REQUIRED
        if (requestDocumentsResponseList.orEmpty().any {
                it.required == true && it.requestSubType == model.categoryOfWorks && model.unknownFiles[it.type].isNullOrEmpty()
            }) missing += WorkPermitValidation.UNKNOWN_DOC_REQUIRED
        if (!model.termsAndCondition.isNullOrBlank() && !model.agree) missing += WorkPermitValidation.AGREE_REQUIRED
        missing.forEach { validation.value = Event(it) }
        return missing.isEmpty()
    }

    fun getTermByCommunity(communityId: String) {
        termResponse.value = Event(Resource.Loading())
        launch {
            termResponse.value = Event(dataRepository.getTermsByCommunities(communityId, RequestType.WORK_PERMIT.typeName))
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
    fun uploadDoc() {
        val model = model ?: return
        if (model.generatedId.isBlank()) model.generatedId = UUID.randomUUID().toString()
        uploadFileResponse.value = Event(Resource.Loading())
        launch { uploadFileResponse.value = Event(dataRepository.uploadNewFiles(model.unknownFiles, model.generatedId)) }
    }

    /** Posts the new request. */
    fun postRequest(model: WorkPermitModel) {
        response.value = Event(Resource.Loading())
        launch { response.value = Event(dataRepository.postRequest(requestJson(model))) }
    }

    /** Saves the edited request. */
    fun editRequest(model: WorkPermitModel) {
        editRequest.value = Event(Resource.Loading())
        launch { editRequest.value = Event(dataRepository.editRequest(model.generatedId, requestJson(model))) }
    }

    /** The request with its details as WorkPermitModel.setFromResponse reads them. */
    private fun requestJson(model: WorkPermitModel): JsonObject {
        val details = JsonObject().apply {
            addProperty("unitNum", model.unitNum)
            addProperty("typeOfWorks", model.typeOfWorks)
            addProperty("typeOfWorksId", model.typeOfWorksId)
            addProperty("otherTypeOfWorks", model.otherTypeOfWorks)
            addProperty("categoryOfWorks", model.categoryOfWorks)
            addProperty("durationOfWork", model.durationOfWork)
            addProperty("fromDate", MyDateFormatter.serverDate(model.fromDate))
            addProperty("toDate", MyDateFormatter.serverDate(model.toDate))
            addProperty("email", model.email)
            addProperty("contractorCompanyName", model.contractorCompanyName)
            addProperty("tradeLicenceValidityDate", MyDateFormatter.serverDate(model.tradeLicenceValidityDate))
            addProperty("primaryContactName", model.primaryContactName)
            addProperty("primaryContactNum", model.primaryContactNum)
            addProperty("emergencyContactName", model.emergencyContactName)
            addProperty("emergencyContactNum", model.emergencyContactNum)
            addProperty("location", model.location)
            addProperty("workDescription", model.workDescription)
            addProperty("requirements", model.requirements)
            addProperty("vehicleRegistrationNumber", model.vehicleRegistrationNumber)
        }
        return requestJson(
            model.generatedId, RequestType.WORK_PERMIT.typeName, model.communityId, model.unitId,
            details, model.buildingM?.let { gson.toJsonTree(it) }
        )
    }
}
