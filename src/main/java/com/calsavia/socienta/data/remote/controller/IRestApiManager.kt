/*
 * Declares the app's remote calls: each member is a suspend function that returns its payload
 * wrapped in Resource, so callers run it from a coroutine and unwrap one result type. Inputs are
 * request objects, plain id strings, multipart parts or raw Gson JsonObject bodies. Several names
 * are overloaded on these parameter types, so the argument's static type picks the member.
 * Downloads come back as File, and a few calls return String or Any. No state or call order is
 * declared here; any of that belongs to implementations.
 */
package com.calsavia.socienta.data.remote.controller

import com.calsavia.socienta.data.remote.requests.AddUnitRequest
import com.calsavia.socienta.data.remote.requests.AmazonAuthenticationRequest
import com.calsavia.socienta.data.remote.requests.BookingRequest
import com.calsavia.socienta.data.remote.requests.CancelEventCalendarBookingRequest
import com.calsavia.socienta.data.remote.requests.CheckUpdateAppRequest
import com.calsavia.socienta.data.remote.requests.ConsolidateStatementRequest
import com.calsavia.socienta.data.remote.requests.ContactRequest
import com.calsavia.socienta.data.remote.requests.CreatePaymentRequest
import com.calsavia.socienta.data.remote.requests.DeleteRequestResponse
import com.calsavia.socienta.data.remote.requests.EventCalendarBookingRequest
import com.calsavia.socienta.data.remote.requests.ExpUserRequest
import com.calsavia.socienta.data.remote.requests.ExpoContactRequest
import com.calsavia.socienta.data.remote.requests.GenerateSignatureRequest
import com.calsavia.socienta.data.remote.requests.GetIssuersRequest
import com.calsavia.socienta.data.remote.requests.LoginRequest
import com.calsavia.socienta.data.remote.requests.LostAndFoundRequest
import com.calsavia.socienta.data.remote.requests.MoveInRequest
import com.calsavia.socienta.data.remote.requests.MoveOutRequest
import com.calsavia.socienta.data.remote.requests.PaymentAuthenticationRequest
import com.calsavia.socienta.data.remote.requests.PostFCMRequest
import com.calsavia.socienta.data.remote.requests.RemoteBarrierRequest
import com.calsavia.socienta.data.remote.requests.RequestCommentRequest
import com.calsavia.socienta.data.remote.requests.RequestRequest
import com.calsavia.socienta.data.remote.requests.SOAPRequest
import com.calsavia.socienta.data.remote.requests.SOARequest
import com.calsavia.socienta.data.remote.requests.SavePaymentResponseRequest
import com.calsavia.socienta.data.remote.requests.SignUpRequest
import com.calsavia.socienta.data.remote.requests.UploadShortTermsFilesRequest
import com.calsavia.socienta.data.remote.requests.VerifyRequest
import com.calsavia.socienta.data.remote.requests.WorkPermitRequest
import com.calsavia.socienta.data.remote.responses.AddUnitResponse
import com.calsavia.socienta.data.remote.responses.AmazonAuthenticationResponse
import com.calsavia.socienta.data.remote.responses.AnnouncementResponse
import com.calsavia.socienta.data.remote.responses.ApprovedUnitsResponse
import com.calsavia.socienta.data.remote.responses.BuildingResponse
import com.calsavia.socienta.data.remote.responses.BuildingsListResponse
import com.calsavia.socienta.data.remote.responses.CancelEventBooking
import com.calsavia.socienta.data.remote.responses.CheckUpdateAppResponse
import com.calsavia.socienta.data.remote.responses.CommentIdResponse
import com.calsavia.socienta.data.remote.responses.CommunitiesResponse
import com.calsavia.socienta.data.remote.responses.ContactReferencesResponse
import com.calsavia.socienta.data.remote.responses.ContactResponse
import com.calsavia.socienta.data.remote.responses.CountriesResponse
import com.calsavia.socienta.data.remote.responses.CreatePaymentResponse
import com.calsavia.socienta.data.remote.responses.DeleteUnitResponse
import com.calsavia.socienta.data.remote.responses.EventCalendarBookingResponse
import com.calsavia.socienta.data.remote.responses.EventsCalenderResponse
import com.calsavia.socienta.data.remote.responses.ExpUserResponse
import com.calsavia.socienta.data.remote.responses.ExpoContactResponse
import com.calsavia.socienta.data.remote.responses.FacilityByBuildingResponse
import com.calsavia.socienta.data.remote.responses.IdResponse
import com.calsavia.socienta.data.remote.responses.IssuersResponse
import com.calsavia.socienta.data.remote.responses.LeasePaymentScheduleResponse
import com.calsavia.socienta.data.remote.responses.LoginResponse
import com.calsavia.socienta.data.remote.responses.MaintenanceCategory
import com.calsavia.socienta.data.remote.responses.MoveInResponse
import com.calsavia.socienta.data.remote.responses.MoveOutResponse
import com.calsavia.socienta.data.remote.responses.MyDocumentsResponse
import com.calsavia.socienta.data.remote.responses.MyUnitsResponse
import com.calsavia.socienta.data.remote.responses.NotificationCountResponse
import com.calsavia.socienta.data.remote.responses.PaymentProcessingResponse
import com.calsavia.socienta.data.remote.responses.PendingUnitResponse
import com.calsavia.socienta.data.remote.responses.PostFCMResponse
import com.calsavia.socienta.data.remote.responses.PropertiesResponse
import com.calsavia.socienta.data.remote.responses.RequestCommentResponse
import com.calsavia.socienta.data.remote.responses.RequestResponse
import com.calsavia.socienta.data.remote.responses.SignUpResponse
import com.calsavia.socienta.data.remote.responses.TermsByCommunitiesResponse
import com.calsavia.socienta.data.remote.responses.UnitResponse
import com.calsavia.socienta.data.remote.responses.UploadFileResponse
import com.calsavia.socienta.data.remote.responses.WorkPermitResponse
import com.calsavia.socienta.data.remote.responses.WorkPermitTypeResponse
import com.calsavia.socienta.data.remote.responses.communications.CommunicationResponse
import com.calsavia.socienta.data.remote.responses.facility.BookingsResponse
import com.calsavia.socienta.data.remote.responses.facility.CommunityFacilitiesResponse
import com.calsavia.socienta.data.remote.responses.facility.FacilityDatesResponse
import com.calsavia.socienta.data.remote.responses.facility.Time
import com.calsavia.socienta.data.remote.responses.important_info.ImportantInformationResponse
import com.calsavia.socienta.data.remote.responses.v2.AvailableRequestsResponse
import com.calsavia.socienta.data.remote.responses.v2.ContactDocumentsResponse
import com.calsavia.socienta.data.remote.responses.v2.MyRequestsResponse
import com.calsavia.socienta.data.remote.responses.v2.RequestResponseV2
import com.calsavia.socienta.data.remote.responses.v2.RequestSettingsResponse
import com.calsavia.socienta.data.remote.responses.v2.SubmitRequestResponse
import com.calsavia.socienta.data.remote.responses.v2.UploadDocumentResponse
import com.calsavia.socienta.model.CommunityUnits
import com.calsavia.socienta.model.ContactM
import com.calsavia.socienta.model.LogInGoogleModel
import com.calsavia.socienta.model.LostAndFoundCategory
import com.calsavia.socienta.model.LostAndFoundItem
import com.calsavia.socienta.model.LostAndFoundRedFlag
import com.calsavia.socienta.model.Notifications
import com.calsavia.socienta.model.OwnerShipProofItem
import com.calsavia.socienta.model.Unit
import com.calsavia.socienta.model.documents.DocTemplate
import com.calsavia.socienta.model.documents.RequestDocument
import com.calsavia.socienta.model.version2.DynamicRequestModel
import com.calsavia.socienta.model.version2.RequestDocumentV2
import com.calsavia.socienta.presentation.home.remote_barrier.RemoteBarrierResponse
import java.io.File
import java.util.ArrayList
import java.util.HashMap
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * Every member is abstract, so a concrete implementation has to supply all of them, each able to
 * suspend; no default bodies exist here.
 */
interface IRestApiManager {

    /**
     * Takes no arguments, so any scoping by user or community is not part of the signature.
     */
    suspend fun getProperties(): Resource<ArrayList<PropertiesResponse>>

    // Login
    suspend fun login(request: LoginRequest): Resource<LoginResponse>
    // Signup
    suspend fun signup(request: SignUpRequest): Resource<SignUpResponse>
    // Verify
    suspend fun verify(request: VerifyRequest): Resource<Void>
    // Communities
    suspend fun getCommunities(): Resource<ArrayList<CommunitiesResponse>>
    // Search Communities
    suspend fun getSearchCommunities(communityIds: List<String>): Resource<ArrayList<CommunitiesResponse>>
    // Customer Announcements
    suspend fun getCustomerAnnouncements(): Resource<ArrayList<AnnouncementResponse>>

    // Search Units
    suspend fun getSearchUnits(unitIds: ArrayList<String>): Resource<ArrayList<ApprovedUnitsResponse>>
    // Contact
    suspend fun createContact(request: ContactRequest): Resource<ContactResponse>
    // Contact By Email
    suspend fun getContactByEmail(email: String): Resource<ContactM>

    /**
     * Looks files up from a DocTemplate and yields the same ArrayList<UploadFileResponse> shape as
     * uploadFile and deleteFileByRef, so callers can handle all three results alike.
     */
    suspend fun searchFile(template: DocTemplate): Resource<ArrayList<UploadFileResponse>>

    // Contacts By Email
    suspend fun getContactsByEmail(email: String): Resource<ArrayList<ContactM>>
    // Communities By ID
    suspend fun getCommunityById(communityId: String): Resource<CommunitiesResponse>

    /**
     * Shares its ArrayList<ApprovedUnitsResponse> result with getSearchUnits and
     * getMyApprovedUnits but is scoped by a single community id string.
     */
    suspend fun getCommunityUnits(communityId: String): Resource<ArrayList<ApprovedUnitsResponse>>

    // Delete Contact
    suspend fun deleteContact(contactId: String): Resource<Any>

    /**
     * Returns one MyRequestsResponse object, not a list; getMyRequest below has a near-identical
     * name but yields ArrayList<RequestResponse>, so check the exact name when calling.
     */
    suspend fun getMyRequests(): Resource<MyRequestsResponse>

    /**
     * Despite the singular name it takes no id and returns a list; the lookup of one request is
     * getMyRequestById.
     */
    suspend fun getMyRequest(): Resource<ArrayList<RequestResponse>>
    // Request
    suspend fun postRequest(request: RequestRequest): Resource<IdResponse>

    /**
     * Takes the same RequestRequest as postRequest but returns a full RequestResponse rather than
     * only an IdResponse; a JsonObject overload is declared at the end of the interface.
     */
    suspend fun postBookingRequest(request: RequestRequest): Resource<RequestResponse>

    /**
     * Returns the RequestResponse model, while getRequestById further down also takes a String id
     * but returns RequestResponseV2, so the two results are not interchangeable.
     */
    suspend fun getMyRequestById(requestId: String): Resource<RequestResponse>
    // Edit Requests
    suspend fun editRequest(requestId: String, request: RequestRequest): Resource<RequestResponse>


    /***
     * Events Calendar
     **/
    suspend fun getEventsListByCommunnity(): Resource<ArrayList<EventsCalenderResponse>>


    /***
     * My Community
     */
    suspend fun getMyApprovedUnits(): Resource<ArrayList<ApprovedUnitsResponse>>

    /**
     * Pending units use their own PendingUnitResponse type, unlike the ApprovedUnitsResponse
     * lists, so code that merges both has to map fields itself.
     */
    suspend fun getMyPendingUnits(): Resource<ArrayList<PendingUnitResponse>>

    /***
     * Notifications
     */
    suspend fun getNotifications(): Resource<List<Notifications>>

    /***
     * Important Info by Community
     */
    suspend fun getImportantInfoByCommunity(): Resource<ArrayList<ImportantInformationResponse>>

    /***
     * Event Calender Booking
     */
    suspend fun postEventCalendarBooking(request: EventCalendarBookingRequest): Resource<EventCalendarBookingResponse>

    /***
     *Get Unit by Id
     */
    suspend fun getUnitById(unitId: String): Resource<ApprovedUnitsResponse>

    /***
     *Cancel Event Booking
     */
    suspend fun cancelEventCalendarBooking(request: CancelEventCalendarBookingRequest): Resource<CancelEventBooking>

    /***
     *Get Notification Count
     */
    suspend fun getNotificationCount(): Resource<NotificationCountResponse>

    /***
     * Upload File
     */
    suspend fun uploadFile(
        images: List<MultipartBody.Part>,
        reqBody: HashMap<String, RequestBody>
    ): Resource<ArrayList<UploadFileResponse>>

    /***
     * Get All Move Outs
     */
    suspend fun getAllMoveOuts(): Resource<ArrayList<MoveOutResponse>>

    /***
     * Get All Move ins
     */
    suspend fun getAllMoveIns(): Resource<ArrayList<MoveInResponse>>

    /***
     * Post Move Out
     */
    suspend fun postMoveOut(request: MoveOutRequest): Resource<MoveOutResponse>

    /***
     * Post Move In
     */
    suspend fun postMoveIn(request: MoveInRequest): Resource<MoveInResponse>

    /***
     * Delete File by Id
     */
    suspend fun deleteFileById(fileById: String): Resource<UploadFileResponse>

    /***
     * Delete File By ID and Reference
     */
    suspend fun deleteFileByRef(
        id: String,
        ref: String,
        refId: String
    ): Resource<ArrayList<UploadFileResponse>>

    /**
     * maintenance categories
     */
    suspend fun getMaintenanceCategories(): Resource<ArrayList<MaintenanceCategory>>

    /**
     * Amazon SDK
     */
    suspend fun amazonTokenizationRequest(request: AmazonAuthenticationRequest): Resource<AmazonAuthenticationResponse>

    /*
        * For Tokenization Test
    */

    suspend fun amazonTokenizationRequestTest(request: AmazonAuthenticationRequest): Resource<AmazonAuthenticationResponse>

    /**
     * Get Payment Schedule List
     */
    suspend fun getPaymentScheduleList(leaseId: String): Resource<ArrayList<LeasePaymentScheduleResponse>>

    /**
     * No-argument overload: the caller passes no body, and a call that passes an
     * ExpoContactRequest resolves to the next overload instead.
     */
    suspend fun postCompany(): Resource<ExpoContactResponse>

    /**
     * Chosen when an ExpoContactRequest is passed; it has the same ExpoContactResponse result as
     * the no-argument form.
     */
    suspend fun postCompany(request: ExpoContactRequest): Resource<ExpoContactResponse>

    /**
     * Uses the same ExpoContactRequest and ExpoContactResponse types as the company calls, so one
     * request type serves both the individual and company methods.
     */
    suspend fun putIndividual(request: ExpoContactRequest): Resource<ExpoContactResponse>

    /**
     * Takes no id, so the caller does not choose which company is read.
     */
    suspend fun getCompany(): Resource<ExpoContactResponse>

    /**
     * Counterpart of getCompany for individuals, likewise without an id parameter.
     */
    suspend fun getIndividual(): Resource<ExpoContactResponse>

    /**
     * Update counterpart of postCompany(request), with identical request and response types.
     */
    suspend fun putCompany(request: ExpoContactRequest): Resource<ExpoContactResponse>


    /**
     * Reads by contactId into ExpoContactResponse, unlike getContactByEmail, which yields
     * ContactM.
     */
    suspend fun getContact(contactId: String): Resource<ExpoContactResponse>

    /**
     * The body is an ExpoContactResponse, not an ExpoContactRequest, so a value obtained from
     * getContact can be changed and passed straight back.
     */
    suspend fun editContact(contactId: String, request: ExpoContactResponse): Resource<ExpoContactResponse>

    /**
     * Same inputs as amazonTokenizationRequestDynamic, but the result is a raw String rather than
     * a parsed AmazonAuthenticationResponse; the caller supplies the url at runtime.
     */
    suspend fun amazonTokenizationRequestDynamicWebPage(
        url: String,
        request: AmazonAuthenticationRequest,
    ): Resource<String>

    /**
     * Variant of amazonTokenizationRequest in which the caller supplies the url, with the same
     * request and response types.
     */
    suspend fun amazonTokenizationRequestDynamic(
        url: String,
        request: AmazonAuthenticationRequest,
    ): Resource<AmazonAuthenticationResponse>
    
    /**
     * Keyed by submissionId like getRequestDocs and uploadDocument, but it returns
     * RequestDocumentV2, whereas getRequestDocs returns RequestDocument items.
     */
    suspend fun deleteDocument(
        submissionId: String,
    ): Resource<RequestDocumentV2>

    /*
    * Create Payment
    * */
    suspend fun createPayment(request: CreatePaymentRequest): Resource<Any>
    /*
        * Create Payment for Mobile
    */
    suspend fun createPaymentForMobile(request: CreatePaymentRequest): Resource<CreatePaymentResponse>
    /*
        * getSdkToken
    */
    suspend fun getSDKTokenForMobile(request: PaymentAuthenticationRequest): Resource<AmazonAuthenticationResponse>
    /*
        * post Create Payment Respose
    */
    suspend fun savePaymentResponseFromMobile(request: SavePaymentResponseRequest): Resource<Any>

    /**
     * facilities APIS
     */
    suspend fun getBuildingsListByCommunity(cId: String): Resource<ArrayList<BuildingsListResponse>>

    /**
     * The parameter is named bId although the method name says community; facilitiesDates also
     * takes a bId.
     */
    suspend fun communityFacilities(bId: String): Resource<ArrayList<CommunityFacilitiesResponse>>

    /**
     * Takes an fId even though the method name says building, and returns
     * FacilityByBuildingResponse items.
     */
    suspend fun buildingFacilities(fId: String): Resource<ArrayList<FacilityByBuildingResponse>>

    /**
     * Dates come back for a bId, while facilitiesHours takes an fId and a date string separately,
     * so dates and hours are two separate calls.
     */
    suspend fun facilitiesDates(bId: String): Resource<ArrayList<FacilityDatesResponse>>

    /**
     * The date is a plain String, so its format is not fixed by this signature; the result is a
     * list of Time values.
     */
    suspend fun facilitiesHours(fId: String, date: String): Resource<ArrayList<Time>>

    /**
     * Returns BookingsResponse items for an fId, the same element type that postBookings returns.
     */
    suspend fun getFacilityBookingRequests(fId: String): Resource<ArrayList<BookingsResponse>>

    /**
     * Posting one BookingRequest yields a list of BookingsResponse, not a single item.
     */
    suspend fun postBookings(request: BookingRequest): Resource<ArrayList<BookingsResponse>>

    /**
     * Scoped by a community id string; the result is a list of CommunicationResponse.
     */
    suspend fun getCommunicationsByCommunityID(communityId: String): Resource<ArrayList<CommunicationResponse>>

    /**
     * Returns WorkPermitResponse items, the same type that workPermit returns for one submitted
     * WorkPermitRequest.
     */
    suspend fun getAllWorkPermits(): Resource<ArrayList<WorkPermitResponse>>

    /**
     * Takes no email argument despite its name, and its result elements are CommunityUnits.
     */
    suspend fun getUnitsByEmail(): Resource<ArrayList<CommunityUnits>>

    /**
     * Returns model Unit objects, while fetchUnits takes the same kind of communityId argument and
     * returns UnitResponse, so choose by the type the caller needs.
     */
    suspend fun getAllUnitsByCommunityId(communityId: String): Resource<ArrayList<Unit>>

    /**
     * Community-scoped counterpart of getAllUnitsByCommunityId that yields UnitResponse items.
     */
    suspend fun fetchUnits(communityId: String): Resource<ArrayList<UnitResponse>>

    /**
     * Same signature as fetchLeaseUnitById; only the name separates the two here.
     */
    suspend fun fetchUnitById(unitId: String): Resource<UnitResponse>

    /**
     * Takes a unitId and returns UnitResponse, exactly like fetchUnitById.
     */
    suspend fun fetchLeaseUnitById(unitId: String): Resource<UnitResponse>

    /**
     * Needs a contactId, unlike getMyApprovedUnits, which takes no argument.
     */
    suspend fun fetchMyUnits(contactId: String): Resource<ArrayList<MyUnitsResponse>>

    /**
     * Returns a single ContactReferencesResponse for the given contactId.
     */
    suspend fun fetchContactReferences(contactId: String): Resource<ContactReferencesResponse>

    /**
     * The result is a plain String rather than a response object.
     */
    suspend fun generateSignature(request: GenerateSignatureRequest): Resource<String>

    /**
     * Returns AddUnitResponse; removal goes through deleteUnitRequest with a unit id.
     */
    suspend fun addUnit(request: AddUnitRequest): Resource<AddUnitResponse>

    //delete unit
    suspend fun deleteUnitRequest(unitId: String): Resource<DeleteUnitResponse>

    // Remote Barrier
    suspend fun postRemoteBarrier(request: RemoteBarrierRequest): Resource<RemoteBarrierResponse>


    /**
     * The body is LogInGoogleModel from the model package rather than a requests class, yet the
     * result is the same LoginResponse that login returns.
     */
    suspend fun loginWithGoogle(request: LogInGoogleModel): Resource<LoginResponse>

    /**
     * Takes no arguments and returns a list of CountriesResponse.
     */
    suspend fun getCountries(): Resource<ArrayList<CountriesResponse>>

    /**
     * LostAndFoundRequest is the body for creating, searching and updating; both create and update
     * return only an IdResponse.
     */
    suspend fun postLostAndFoundRequest(request: LostAndFoundRequest): Resource<IdResponse>

    /**
     * Sends the same request type as a search body and gets LostAndFoundItem entries back.
     */
    suspend fun postLostAndFoundSearch(request: LostAndFoundRequest): Resource<ArrayList<LostAndFoundItem>>

    /**
     * Returns a single LostAndFoundRedFlag object, not a list.
     */
    suspend fun getLostAndFoundRedFlag(): Resource<LostAndFoundRedFlag>

    /**
     * Takes no arguments and returns the list of LostAndFoundCategory.
     */
    suspend fun getLostAndFoundCategories(): Resource<ArrayList<LostAndFoundCategory>>

    /**
     * Fetches one LostAndFoundItem by its id string.
     */
    suspend fun getLostFoundItemById(lostAndFoundId: String): Resource<LostAndFoundItem>

    /**
     * Needs both lostAndFoundId and requestId, while getRequestComments takes only requestId and
     * returns the same element type.
     */
    suspend fun getLostFoundRequestComments(lostAndFoundId: String, requestId: String): Resource<ArrayList<RequestCommentResponse>>

    /**
     * The type is a free String, so the signature does not constrain which values are accepted.
     */
    suspend fun getTermsByCommunities(communityId: String, type: String): Resource<TermsByCommunitiesResponse>

    /**
     * Submits one WorkPermitRequest and receives one WorkPermitResponse.
     */
    suspend fun workPermit(request: WorkPermitRequest): Resource<WorkPermitResponse>

    /**
     * Returns the list of WorkPermitTypeResponse and takes no arguments.
     */
    suspend fun getWorkPermitType(): Resource<ArrayList<WorkPermitTypeResponse>>

    /**
     * Takes no id, in contrast to getUserById; both return ExpUserResponse.
     */
    suspend fun getUser(): Resource<ExpUserResponse>

    /**
     * Same result type as getUser, but selected by an explicit id.
     */
    suspend fun getUserById(id: String): Resource<ExpUserResponse>

    /**
     * Sends an ExpUserRequest and gets an ExpUserResponse back, the type that the get calls
     * return.
     */
    suspend fun putUser(user: ExpUserRequest): Resource<ExpUserResponse>

    /**
     * Fetches a single BuildingResponse by id.
     */
    suspend fun getBuildingById(id: String): Resource<BuildingResponse>

    /**
     * Reads by id; the edit and change calls send a whole OwnerShipProofItem and return only an
     * IdResponse, so the updated item is not returned.
     */
    suspend fun getOwnerShipProof(id: String): Resource<OwnerShipProofItem>

    /**
     * Same signature as changeOwnerShipProof; only the name separates them here.
     */
    suspend fun editOwnerShipProof(ownerShipProofItem: OwnerShipProofItem): Resource<IdResponse>

    /**
     * Takes the full item and returns only an IdResponse, exactly like editOwnerShipProof.
     */
    suspend fun changeOwnerShipProof(ownerShipProofItem: OwnerShipProofItem): Resource<IdResponse>


    /**
     * Returns RequestCommentResponse items for one request id.
     */
    suspend fun getRequestComments(requestId: String): Resource<ArrayList<RequestCommentResponse>>

    /**
     * Overload taking RequestCommentRequest; the RequestCommentModel overload at the end of the
     * interface shares the CommentIdResponse result.
     */
    suspend fun postRequestComment(request: RequestCommentRequest): Resource<CommentIdResponse>

    /**
     * Sends the whole LostAndFoundItem, and the result type is DeleteRequestResponse from the
     * requests package.
     */
    suspend fun changeLostAndFoundItemStatus(item: LostAndFoundItem): Resource<DeleteRequestResponse>

    /**
     * Update counterpart of postLostAndFoundRequest, with the same body type and IdResponse
     * result.
     */
    suspend fun updateLostAndFoundRequest(request: LostAndFoundRequest): Resource<IdResponse>

    /**
     * Returns one AvailableRequestsResponse and takes no arguments.
     */
    suspend fun getAvailableRequests(): Resource<AvailableRequestsResponse>

    /**
     * Yields plain String entries, not CommunitiesResponse; getSearchCommunities accepts a
     * List<String>, so this result fits its parameter type.
     */
    suspend fun getMyCommunities(): Resource<ArrayList<String>>

    /**
     * Takes a CheckUpdateAppRequest and returns a CheckUpdateAppResponse.
     */
    suspend fun checkUpdateApp(request: CheckUpdateAppRequest): Resource<CheckUpdateAppResponse>

    /**
     * Returns a SOARequest, the same type it sends, while downloadSOAPdf takes a SOAPRequest and
     * gives a File.
     */
    suspend fun getSOAPdf(request: SOARequest): Resource<SOARequest>

    /**
     * The only SOA call whose result is a File.
     */
    suspend fun downloadSOAPdf(request: SOAPRequest): Resource<File>

    /**
     * Shares PostFCMRequest and PostFCMResponse with unregisterFCM; only the method name tells the
     * two apart.
     */
    suspend fun registerFCM(request: PostFCMRequest): Resource<PostFCMResponse>

    /**
     * Same types as registerFCM.
     */
    suspend fun unregisterFCM(request: PostFCMRequest): Resource<PostFCMResponse>

    /**
     * Despite the download in its name it returns a SOARequest, like getSOAPdf; the File comes
     * from downloadConsolidateStatementPdfFile with the same request type.
     */
    suspend fun downloadConsolidateStatement(request: ConsolidateStatementRequest): Resource<SOARequest>

    /**
     * File-returning partner of downloadConsolidateStatement.
     */
    suspend fun downloadConsolidateStatementPdfFile(request: ConsolidateStatementRequest): Resource<File>


    /**
     * Takes no arguments and returns one MyDocumentsResponse.
     */
    suspend fun myDocuments(): Resource<MyDocumentsResponse>

    /**
     * Takes a whole EventsCalenderResponse, the element type of getEventsListByCommunnity, and
     * returns a File.
     */
    suspend fun downloadEventCalenderTicket(response: EventsCalenderResponse): Resource<File>


    /**
     * Returns the RequestResponseV2 model for a request id string.
     */
    suspend fun getRequestById(requestId: String): Resource<RequestResponseV2>


    /**
     * Needs both a requestId and a requestNo string.
     */
    suspend fun getRequestSettings(
        requestId: String,
        requestNo: String,
    ): Resource<RequestSettingsResponse>


    /**
     * Keyed by submissionId plus a requestType string, and returns RequestDocument items.
     */
    suspend fun getRequestDocs(
        submissionId: String,
        requestType: String,
    ): Resource<ArrayList<RequestDocument>>


    /**
     * Sends one MultipartBody.Part per call, unlike uploadFile, which takes a list of parts plus a
     * map of RequestBody fields.
     */
    suspend fun uploadDocument(
        submissionId: String,
        part: MultipartBody.Part,
    ): Resource<UploadDocumentResponse>


    /**
     * Takes a DynamicRequestModel, the same type that LocalRepository streams from the DAO, and
     * returns a SubmitRequestResponse.
     */
    suspend fun submitRequest(
        model: DynamicRequestModel,
    ): Resource<SubmitRequestResponse>

    /**
     * Takes no arguments and returns one ContactDocumentsResponse.
     */
    suspend fun getMyContactDocuments(): Resource<ContactDocumentsResponse>


    /**
     * Looks up a PaymentProcessingResponse by paymentId.
     */
    suspend fun paymentProcessingResponse(paymentId: String): Resource<PaymentProcessingResponse>


    /**
     * Posts a GetIssuersRequest and returns a list of IssuersResponse.
     */
    suspend fun getIssuers(request: GetIssuersRequest): Resource<ArrayList<IssuersResponse>>


    /**
     * Upload ShortTerms File
     **/
    suspend fun uploadShortTermFile(request: UploadShortTermsFilesRequest): Resource<Any>

    /**
     * A classic request given as JSON (a general request: its details are subject and comments).
     */
    suspend fun postRequest(request: com.google.gson.JsonObject): Resource<IdResponse>

    /**
     * JsonObject overload of editRequest: same requestId and RequestResponse result as the
     * RequestRequest form, and the body's static type decides which overload is called.
     */
    suspend fun editRequest(requestId: String, request: com.google.gson.JsonObject): Resource<RequestResponse>

    /**
     * A comment on a request (request id) or on another reference (refType, refId).
     */
    suspend fun postRequestComment(request: com.calsavia.socienta.model.RequestCommentModel): Resource<CommentIdResponse>

    /**
     * A booking request given as JSON (its details are the facility, the day and the hours).
     */
    suspend fun postBookingRequest(request: com.google.gson.JsonObject): Resource<RequestResponse>
}
