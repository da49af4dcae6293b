package com.calsavia.socienta.presentation.home.move_in

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.calsavia.socienta.data.remote.controller.Resource
import com.calsavia.socienta.data.remote.requests.DeleteRequestResponse
import com.calsavia.socienta.data.remote.requests.UploadShortTermsFilesRequest
import com.calsavia.socienta.data.remote.responses.FacilityByBuildingResponse
import com.calsavia.socienta.data.remote.responses.IdResponse
import com.calsavia.socienta.data.remote.responses.RequestResponse
import com.calsavia.socienta.data.remote.responses.TermsByCommunitiesResponse
import com.calsavia.socienta.data.remote.responses.UploadFileResponse
import com.calsavia.socienta.data.remote.responses.facility.Time
import com.calsavia.socienta.data.repository.DataRepository
import com.calsavia.socienta.model.ContactM
import com.calsavia.socienta.model.Event
import com.calsavia.socienta.model.MoveInModel
import com.calsavia.socienta.model.RequestType
import com.calsavia.socienta.model.documents.DocTemplate
import com.calsavia.socienta.model.documents.DocumentType
import com.calsavia.socienta.model.documents.DocumentsRefTypes
import com.calsavia.socienta.model.documents.RequestDocument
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
 * Drives the move-in form. The picker fields of the form post their MoveInActions to action; the
 * screen opens the matching picker. shortTermLeasing follows the short-term leasing check box,
 * moveToMyOwnUnit and requestForSomeone the kind of move-in chosen before the form.
 *
 * A submit checks the form (each missing item posts its own validation; the community rules are
 * asked for last), then uploads the new files (the request's and its residents' and staff's);
 * the screen then books the service elevator when asked and posts the request. An edit deletes
 * the removed files first, then uploads, books, re-books or cancels the elevator and saves the
 * request. Each step reports on its own LiveData, and the screen starts the next one.
 */
@HiltViewModel
class MoveInViewModel @Inject constructor(
    val dataRepository: DataRepository,
    override val coroutineContext: CoroutineContext
) : ViewModel(), CoroutineScope {

    @Inject
    lateinit var gson: Gson

    val action = MutableLiveData<Event<MoveInActions>>()
    val validation = MutableLiveData<Event<MoveInValidation>>()

    val shortTermLeasing = MutableLiveData<Boolean>()
    val moveToMyOwnUnit = MutableLiveData<Boolean>()
    val requestForSomeone = MutableLiveData<Boolean>()

    val termResponse = MutableLiveData<Event<Resource<TermsByCommunitiesResponse>>>()
    val getRequestDocuments = MutableLiveData<Event<Resource<ArrayList<RequestDocument>>>>()
    val docs = MutableLiveData<Event<Resource<ArrayList<UploadFileResponse>>>>()
    val communityRulesFileResponse = MutableLiveData<Event<Resource<ArrayList<UploadFileResponse>>>>()
    val uploadFileResponse = MutableLiveData<Event<Resource<ArrayList<UploadFileResponse>>>>()
    val uploadShortTermDocsResponse = MutableLiveData<Event<Resource<Any>>>()
    val deleteDocResponse = MutableLiveData<Event<Resource<ArrayList<UploadFileResponse>>>>()
    val fetchingCommunityName = MutableLiveData<Event<Resource<String>>>()
    val fetchingBuildingName = MutableLiveData<Event<Resource<String>>>()
    val fetchingUnitName = MutableLiveData<Event<Resource<String>>>()
    val fetchingContact = MutableLiveData<Event<Resource<ContactM>>>()
    val fetchingBuildingsFacilities = MutableLiveData<Event<Resource<ArrayList<FacilityByBuildingResponse>>>>()
    val fetchingFacilityHours = MutableLiveData<Event<Resource<ArrayList<Time>>>>()
    val fetchFacilityRequestResponse = MutableLiveData<Event<Resource<RequestResponse>>>()
    val moveInResponse = MutableLiveData<Event<Resource<IdResponse>>>()
    val editMoveInResponse = MutableLiveData<Event<Resource<RequestResponse>>>()
    val submitBookingRequestResponse = MutableLiveData<Event<Resource<RequestResponse>>>()
    val postBookingOnEditResponse = MutableLiveData<Event<Resource<RequestResponse>>>()
    val editBookingRequestResponse = MutableLiveData<Event<Resource<RequestResponse>>>()
    val editBookingResponse = MutableLiveData<Event<Resource<IdResponse>>>()
    val deleteBookingOnEditResponse = MutableLiveData<Event<Resource<DeleteRequestResponse>>>()
    val deleteMoveInRequest = MutableLiveData<Event<Resource<DeleteRequestResponse>>>()
    val deleteBookingOnDeleteResponse = MutableLiveData<Event<Resource<DeleteRequestResponse>>>()

    /** The form the screen works on (the same instance the layout binds). */
    private var model = MoveInModel()

    /** The uploaded files the user removed; they are deleted one at a time before the upload. */
    val deleteDocsList: MutableList<FileModel> = arrayListOf()

    /** The document types last loaded for move-ins in the community. */
    private var requestDocumentsResponseList: List<RequestDocument>? = null

    fun setModel(model: MoveInModel) {
        this.model = model
    }

    fun chooseCommunityClicked() {
        action.value = Event(MoveInActions.SELECT_COMMUNITY)
    }

    fun chooseUnitClicked() {
        action.value = Event(MoveInActions.SELECT_UNIT)
    }

    fun chooseNationalityClicked() {
        action.value = Event(MoveInActions.SELECT_COUNTRY)
    }

    fun chooseMoveInDateClicked() {
        action.value = Event(MoveInActions.SELECT_MOVE_IN_DATE)
    }

    fun chooseMoveOutDateClicked() {
        action.value = Event(MoveInActions.SELECT_MOVE_OUT_DATE)
    }

    fun chooseVaccinationDateClicked() {
        action.value = Event(MoveInActions.SELECT_VACCINATION_DATE)
    }

    fun chooseStartLeasingDateClicked() {
        action.value = Event(MoveInActions.SELECT_START_LEASING_DATE)
    }

    fun chooseEndLeasingDateClicked() {
        action.value = Event(MoveInActions.SELECT_END_LEASING_DATE)
    }

    /** Submit of a new request: checks the form, then uploads its files (the screen posts it). */
    fun onSubmit(model: MoveInModel) {
        this.model = model
        if (isValid(model)) uploadFiles()
    }

    /** Save of an edited request: checks the form, deletes the removed files, uploads the new ones. */
    fun onEdit(moveInModel: MoveInModel) {
        model = moveInModel
        if (!isValid(moveInModel)) return
        if (deleteDocsList.isNotEmpty()) deleteDocs(deleteDocsList.first()) else uploadFiles()
    }

    /** Deletes the request; its elevator booking goes with it (then the screen shows my requests). */
    fun onDelete(model: MoveInModel) {
        this.model = model
        deleteMoveInRequest.value = Event(Resource.Loading())
        launch {
            val result = dataRepository.deleteRequest(model.generatedId)
            if (result is Resource.Success && model.hasBooking && model.bookingId.isNotBlank()) {
                deleteBookingOnDeleteResponse.value = Event(dataRepository.deleteRequest(model.bookingId))
            } else {
                deleteMoveInRequest.value = Event(result)
            }
        }
    }

    /**
     * Clears the errors shown, then posts one validation per missing item: the fields the
     * community asks for (its settings), the dates of the kind of move-in, the elevator booking,
     * the person the request is for, the documents and the terms. With all of them in place the
     * community rules are asked for, once.
     */
    private fun isValid(model: MoveInModel): Boolean {
        validation.value = Event(MoveInValidation.REMOVE_ERRORS)
        val missing = ArrayList<MoveInValidation>()
        val settings = model.communityObject?.settings
        if (model.communityId.isBlank()) missing += MoveInValidation.COMMUNITY_REQUIRED
        if (model.unitId.isBlank()) missing += MoveInValidation.UNIT_NUM_REQUIRED
        if (model.ownerName.isBlank()) missing += MoveInValidation.OWNER_NAME_REQUIRED
        if (model.phoneNum.isBlank()) missing += MoveInValidation.PHONE_NUM_REQUIRED
        if (requestForSomeone.value == true) {
            val grantee = model.granteeContact
            if (model.email.isBlank()) missing += MoveInValidation.SOMEONE_EMAIL_REQUIRED
            else if (!Const.EMAIL_ADDRESS.matcher(model.email.trim()).matches()) missing += MoveInValidation.EMAIL_INVALID
            if (grantee?.name.isNullOrBlank()) missing += MoveInValidation.SOMEONE_NAME_REQUIRED
            if (grantee?.surname.isNullOrBlank()) missing += MoveInValidation.SOMEONE_SURNAME_REQUIRED
            if (model.phone.isBlank()) missing += MoveInValidation.SOMEONE_PHONE_REQUIRED
        }
        if (settings?.requireNationality == true && model.nationality.isBlank())
            missing += MoveInValidation.NATIONALITY_REQUIRED
        if (settings?.requireNumberOfResidents == true) {
            if (model.numberOfResidents.isBlank()) missing += MoveInValidation.NUM_OF_RESIDENTS_REQUIRED
            else if (settings.requestsRequireResidentsDetails == true &&
                (model.numberOfResidents.toIntOrNull() ?: 0) < model.residents.size + model.staffMembers.size
            ) missing += MoveInValidation.NUM_OF_RESIDENTS_NOT_MATCHED
        }
        if (settings?.requirePetDetails == true && model.petDetails.isBlank()) missing += MoveInValidation.PET_DETAILS_REQUIRED
        if (settings?.requireDetailedPetDetails == true) {
            val pet = model.petDetailedDetails
            if (pet?.idNumber.isNullOrBlank()) missing += MoveInValidation.PET_ID_REQUIRED
            if (pet?.petType.isNullOrBlank()) missing += MoveInValidation.PET_TYPE_REQUIRED
            if (pet?.vaccinationDate.isNullOrBlank()) missing += MoveInValidation.VACCINATION_DATE_REQUIRED
        }
        if (settings?.requireVehicleDetails == true && model.vehicleDetails.isBlank())
            missing += MoveInValidation.VEHICLE_DETAILS_REQUIRED
        if (settings?.requestsRequireMovingCompanyDetails == true) {
            val company = model.movingCompanyDetails
            if (company?.name.isNullOrBlank()) missing += MoveInValidation.MOVING_COMPANY_NAME_REQUIRED
            if (company?.vehicleDetails.isNullOrBlank()) missing += MoveInValidation.MOVING_COMPANY_VEHICLE_DETAILS_REQUIRED
            if (company?.contactNumber.isNullOrBlank()) missing += MoveInValidation.MOVING_COMPANY_CONTRACT_NUMBER_REQUIRED
        }
        if (settings?.requestsRequireResidentsDetails == true && model.residents.isEmpty())
            missing += MoveInValidation.NO_RESIDENT_ADDED
        if (settings?.requestsRequireStaffDetails == true && model.staffMembers.isEmpty())
            missing += MoveInValidation.NO_STAFF_ADDED
        if (model.moveInDate.isBlank()) missing += MoveInValidation.MOVE_IN_DATE_REQUIRED
        if (model.shortTermLeasing) {
            if (model.moveOutDate.isBlank()) missing += MoveInValidation.MOVE_OUT_DATE_REQUIRED
        } else if (!model.moveToMyUnit) {
            if (model.startLeasingDate.isBlank()) missing += MoveInValidation.START_LEASE_REQUIRED
            if (model.endLeasingDate.isBlank()) missing += MoveInValidation.END_LEASE_REQUIRED
        }
        if (settings?.moveInRequiresElevator == true && !model.hasBooking) missing += MoveInValidation.FACILITY_REQUIRED
        if (model.hasBooking) {
            if (model.bookingModel?.hasFacility != true) missing += MoveInValidation.NO_FACILITY_SELECTED
            else if (model.bookingModel?.hasTime != true) missing += MoveInValidation.NO_FACILITY_TIME_SELECTED
        }
        if (requiredDocuments(model).any { model.unknownFiles[it.type].isNullOrEmpty() })
            missing += MoveInValidation.UNKNOWN_DOC_REQUIRED
        if (!model.termsAndCondition.isNullOrBlank() && !model.agree) missing += MoveInValidation.AGREE_REQUIRED
        if (missing.isEmpty() && !model.agreeCommunityRules) missing += MoveInValidation.AGREE_COMMUNITY_RULES_REQUIRED
        missing.forEach { validation.value = Event(it) }
        return missing.isEmpty()
    }

    /** The required document types of this kind of move-in (landlord, tenant or short term). */
    private fun requiredDocuments(model: MoveInModel): List<RequestDocument> {
        val subType = when {
            model.shortTermLeasing -> "shortTerm"
            model.moveToMyUnit -> "landlord"
            else -> "tenant"
        }
        return requestDocumentsResponseList.orEmpty().filter { it.required == true && it.requestSubType == subType }
    }

    fun getTermByCommunity(communityId: String) {
        termResponse.value = Event(Resource.Loading())
        launch {
            termResponse.value = Event(dataRepository.getTermsByCommunities(communityId, RequestType.MOVE_IN.typeName))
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

    /** The files attached to the id: the request's, or those of the contact it is made for. */
    fun getDocs(id: String) {
        docs.value = Event(Resource.Loading())
        launch { docs.value = Event(dataRepository.searchFile(DocTemplate(refId = id))) }
    }

    /** The community (its settings decide the fields of the form); its name is posted. */
    fun getCommunityByID(communityId: String) {
        fetchingCommunityName.value = Event(Resource.Loading())
        launch {
            when (val result = dataRepository.getCommunityById(communityId)) {
                is Resource.Success -> {
                    model.communityObject = result.response
                    fetchingCommunityName.value = Event(Resource.Success(result.response?.name ?: ""))
                }
                is Resource.DataError -> fetchingCommunityName.value = Event(Resource.DataError(result.response))
                else -> fetchingCommunityName.value = Event(Resource.Exception(result.response.toString()))
            }
        }
    }

    /** The community's rules (its project documents), which the user reads and agrees to. */
    fun loadCommunityRulesFile(communityId: String) {
        communityRulesFileResponse.value = Event(Resource.Loading())
        launch {
            communityRulesFileResponse.value = Event(dataRepository.searchFile(DocTemplate(
                refId = communityId, refType = "community", type = DocumentType.PROJECT_DOCUMENTS_SECTION_H11.type
            )))
        }
    }

    /** Attaches the unit's short-term leasing documents to the request. */
    fun uploadShortTermDocs(request: UploadShortTermsFilesRequest) {
        uploadShortTermDocsResponse.value = Event(Resource.Loading())
        launch { uploadShortTermDocsResponse.value = Event(dataRepository.uploadShortTermFile(request)) }
    }

    /** The contact of the e-mail of the person the request is for (isNew when there is none). */
    fun fetchContactByEmail(email: String) {
        fetchingContact.value = Event(Resource.Loading())
        launch { fetchingContact.value = Event(dataRepository.getContactByEmail(email.trim())) }
    }

    /** The service elevators of the building. */
    fun updateElevatorFacilities(buildingId: String) {
        fetchingBuildingsFacilities.value = Event(Resource.Loading())
        launch { fetchingBuildingsFacilities.value = Event(dataRepository.buildingFacilities(buildingId)) }
    }

    /** The free time slots of the chosen elevator on the move-in day. */
    fun updateFacilityHours(model: MoveInModel) {
        val facilityId = model.bookingModel?.facilityId ?: return
        fetchingFacilityHours.value = Event(Resource.Loading())
        launch { fetchingFacilityHours.value = Event(dataRepository.facilitiesHours(facilityId, bookingDay(model))) }
    }

    /** The elevator booking of an existing request. */
    fun updateFacilityRequest(bookingId: String) {
        fetchFacilityRequestResponse.value = Event(Resource.Loading())
        launch { fetchFacilityRequestResponse.value = Event(dataRepository.getMyRequestById(bookingId)) }
    }

    /** Books the service elevator of a new request. */
    fun submitBookingRequest(model: MoveInModel) {
        submitBookingRequestResponse.value = Event(Resource.Loading())
        launch { submitBookingRequestResponse.value = Event(dataRepository.postBookingRequest(bookingJson(model))) }
    }

    /** Books the service elevator of an edited request that had none. */
    fun postBookingOnEdit(model: MoveInModel) {
        postBookingOnEditResponse.value = Event(Resource.Loading())
        launch { postBookingOnEditResponse.value = Event(dataRepository.postBookingRequest(bookingJson(model))) }
    }

    /** Changes the elevator booking of an edited request. */
    fun editBookingRequest(model: MoveInModel) {
        editBookingRequestResponse.value = Event(Resource.Loading())
        launch {
            editBookingRequestResponse.value = Event(dataRepository.editRequest(model.bookingId, bookingJson(model)))
        }
    }

    /** Cancels the elevator booking of an edited request that no longer wants it. */
    fun deleteBookingOnEdit(model: MoveInModel) {
        deleteBookingOnEditResponse.value = Event(Resource.Loading())
        launch { deleteBookingOnEditResponse.value = Event(dataRepository.deleteRequest(model.bookingId)) }
    }

    /** Posts the new request. */
    fun postMoveInRequest(model: MoveInModel) {
        moveInResponse.value = Event(Resource.Loading())
        launch { moveInResponse.value = Event(dataRepository.postRequest(requestJson(model))) }
    }

    /** Saves the edited request. */
    fun editMoveInRequest(model: MoveInModel) {
        editMoveInResponse.value = Event(Resource.Loading())
        launch { editMoveInResponse.value = Event(dataRepository.editRequest(model.generatedId, requestJson(model))) }
    }

    /**
     * Deletes one uploaded file (the request's or a contact's); the answer holds the deleted file
     * (the screen deletes the queue one at a time).
     */
    fun deleteDocs(file: FileModel) {
        deleteDocResponse.value = Event(Resource.Loading())
        launch {
            deleteDocResponse.value = Event(when (val result = dataRepository.deleteFileById(file.uuid)) {
                is Resource.Success -> Resource.Success(arrayListOf(result.response))
                is Resource.DataError -> Resource.DataError(result.response)
                else -> Resource.Exception(result.response.toString())
            })
        }
    }

    /**
     * Uploads the new files of the request (attached to its id, made now for a new request) and
     * of its residents and staff (attached to each one's contact).
     */
    fun uploadFiles() {
        val model = model
        if (model.generatedId.isBlank()) model.generatedId = UUID.randomUUID().toString()
        uploadFileResponse.value = Event(Resource.Loading())
        launch {
            val uploaded = ArrayList<UploadFileResponse>()
            val request = dataRepository.uploadNewFiles(model.unknownFiles, model.generatedId)
            if (request !is Resource.Success) {
                uploadFileResponse.value = Event(request)
                return@launch
            }
            uploaded += request.response.orEmpty()
            val people = model.residents.map { it to DocumentsRefTypes.RESIDENT.refType } +
                model.staffMembers.map { it to DocumentsRefTypes.STAFF.refType }
            for ((person, refType) in people) {
                val files = mapOf(
                    DocumentType.PASSPORT.type to person.passport,
                    DocumentType.VISA_COPY.type to person.visa,
                    DocumentType.EMIRATES_ID.type to person.emirateId
                )
                val refId = person.granteeContact?.id?.ifBlank { null } ?: person.id.ifBlank { model.generatedId }
                val result = dataRepository.uploadNewFiles(files, refId, refType)
                if (result !is Resource.Success) {
                    uploadFileResponse.value = Event(result)
                    return@launch
                }
                uploaded += result.response.orEmpty()
            }
            uploadFileResponse.value = Event(Resource.Success(uploaded))
        }
    }

    /** The move-in day (yyyyMMdd) of the elevator booking. */
    private fun bookingDay(model: MoveInModel): String =
        MyDateFormatter.formDate(model.moveInDate)?.let { MyDateFormatter.getStringDate(it, "yyyyMMdd") }
            ?: model.bookingModel?.date ?: ""

    /** The elevator booking: the facility (a building's service elevator), the day and the hours. */
    private fun bookingJson(model: MoveInModel): JsonObject {
        val booking = model.bookingModel
        val duration = if (model.hours > 0 || model.minutes > 0) MyDateFormatter.getMinutes(model.hours, model.minutes)
        else booking?.duration
        val details = JsonObject().apply {
            addProperty("facilityName", booking?.facilityName)
            addProperty("date", bookingDay(model))
            addProperty("startHour", booking?.startHour)
            addProperty("endHour", booking?.endHour)
            addProperty("duration", duration)
            addProperty("moveIn", model.generatedId)
        }
        if (model.bookingId.isBlank()) model.bookingId = UUID.randomUUID().toString()
        return requestJson(
            model.bookingId, RequestType.FACILITY_BOOKING.typeName, model.communityId, model.unitId,
            details, model.buildingM?.let { gson.toJsonTree(it) }
        ).apply {
            add("facilityM", JsonObject().apply { addProperty("id", booking?.facilityId) })
        }
    }

    /** The request with its details as MoveInModel.setFromResponse reads them. */
    private fun requestJson(model: MoveInModel): JsonObject {
        val details = JsonObject().apply {
            addProperty("unitNum", model.unitNum)
            addProperty("tenantName", model.tenantName)
            addProperty("ownerName", model.ownerName)
            addProperty("phoneNum", model.phoneNum)
            addProperty("email", model.email.trim())
            addProperty("phone", model.phone)
            addProperty("nationality", model.nationality)
            addProperty("numberOfResidents", model.numberOfResidents)
            addProperty("moveInDate", MyDateFormatter.serverDate(model.moveInDate))
            addProperty("moveOutDate", MyDateFormatter.serverDate(model.moveOutDate))
            addProperty("startLeasingDate", MyDateFormatter.serverDate(model.startLeasingDate))
            addProperty("endLeasingDate", MyDateFormatter.serverDate(model.endLeasingDate))
            addProperty("shortTermLeasing", model.shortTermLeasing)
            addProperty("moveToMyUnit", model.moveToMyUnit)
            addProperty("hasBooking", model.hasBooking)
            addProperty("bookingId", if (model.hasBooking) model.bookingId else "")
            addProperty("petDetails", model.petDetails)
            addProperty("vehicleDetails", model.vehicleDetails)
            addProperty("additionalComment", model.additionalComment)
            addProperty("agreeCommunityRules", model.agreeCommunityRules)
            model.petDetailedDetails?.let { add("petDetailedDetails", gson.toJsonTree(it)) }
            model.movingCompanyDetails?.let { add("movingCompanyDetails", gson.toJsonTree(it)) }
            add("residents", gson.toJsonTree(model.residents.map { person(it) }))
            add("staffMembers", gson.toJsonTree(model.staffMembers.map { person(it) }))
            add("newContacts", gson.toJsonTree(model.newContacts))
        }
        return requestJson(
            model.generatedId, RequestType.MOVE_IN.typeName, model.communityId, model.unitId,
            details, model.buildingM?.let { gson.toJsonTree(it) }
        ).apply {
            if (requestForSomeone.value == true) {
                addProperty("requestFor", model.requestFor ?: model.granteeContact?.id)
                model.granteeContact?.let { add("granteeContact", gson.toJsonTree(it)) }
            }
        }
    }

    /** A resident or staff member as the request lists them (their files are attached apart). */
    private fun person(resident: com.calsavia.socienta.model.ResidentModel): Map<String, String?> = mapOf(
        "id" to resident.id, "contact" to resident.granteeContact?.id, "fullName" to resident.fullName,
        "dateOfBirth" to MyDateFormatter.serverDate(resident.dateOfBirth), "gender" to resident.gender, "nationality" to resident.nationality,
        "occupation" to resident.occupation, "email" to resident.email
    )
}
