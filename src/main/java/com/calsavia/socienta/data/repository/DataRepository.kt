/*
 * DataRepository is the single entry point the view models and request helpers use for data. Every
 * method is one delegating expression: all of them forward to remoteRepository except
 * getAllDraftRequests, which reads from localRepository. Nothing is cached, retried, mapped or
 * moved to another thread here, so a changed result type or error case shows up unchanged in every
 * caller. Callers such as MyUnitsRequests and DocumentsRequests first publish Resource.Loading,
 * then call a method here inside their own coroutine scope, and store the response only when the
 * result is Resource.Success. Several names lead to the same remote call, so changing one of them
 * changes the other as well.
 */
package com.calsavia.socienta.data.repository

import com.calsavia.socienta.data.local.repository.LocalRepository
import com.calsavia.socienta.data.remote.controller.Resource
import com.calsavia.socienta.data.remote.requests.CheckUpdateAppRequest
import com.calsavia.socienta.data.remote.requests.ContactRequest
import com.calsavia.socienta.data.remote.requests.LoginRequest
import com.calsavia.socienta.data.remote.requests.PostFCMRequest
import com.calsavia.socienta.data.remote.requests.VerifyRequest
import com.calsavia.socienta.data.remote.requests.CancelEventCalendarBookingRequest
import com.calsavia.socienta.data.remote.requests.EventCalendarBookingRequest
import com.calsavia.socienta.data.remote.requests.ConsolidateStatementRequest
import com.calsavia.socienta.data.remote.requests.SOAPRequest
import com.calsavia.socienta.data.remote.responses.EventsCalenderResponse
import com.calsavia.socienta.data.remote.responses.NotificationCountResponse
import java.io.File
import com.calsavia.socienta.data.remote.responses.AnnouncementResponse
import com.calsavia.socienta.data.remote.responses.CancelEventBooking
import com.calsavia.socienta.data.remote.responses.EventCalendarBookingResponse
import com.calsavia.socienta.data.remote.responses.CheckUpdateAppResponse
import com.calsavia.socienta.data.remote.responses.ContactResponse
import com.calsavia.socienta.data.remote.responses.ExpoContactResponse
import com.calsavia.socienta.data.remote.responses.ExpUserResponse
import com.calsavia.socienta.data.remote.responses.LoginResponse
import com.calsavia.socienta.data.remote.responses.MyUnitsResponse
import com.calsavia.socienta.data.remote.responses.PostFCMResponse
import com.calsavia.socienta.data.remote.responses.PropertiesResponse
import com.calsavia.socienta.data.remote.responses.RequestResponse
import com.calsavia.socienta.data.remote.responses.UnitResponse
import com.calsavia.socienta.data.remote.responses.UploadFileResponse
import com.calsavia.socienta.data.remote.responses.v2.AvailableRequestsResponse
import com.calsavia.socienta.data.remote.responses.v2.MyRequestsResponse
import com.calsavia.socienta.data.remote.responses.v2.RequestResponseV2
import com.calsavia.socienta.data.remote.responses.v2.RequestSettingsResponse
import com.calsavia.socienta.data.remote.responses.v2.SubmitRequestResponse
import com.calsavia.socienta.data.remote.responses.v2.UploadDocumentResponse
import com.calsavia.socienta.data.remote.responses.important_info.ImportantInformationResponse
import com.calsavia.socienta.model.Notifications
import com.calsavia.socienta.model.CommunityUnits
import com.calsavia.socienta.model.ContactM
import com.calsavia.socienta.model.LogInGoogleModel
import com.calsavia.socienta.model.Unit
import com.calsavia.socienta.model.documents.DocTemplate
import com.calsavia.socienta.model.version2.DynamicRequestModel
import com.calsavia.socienta.model.version2.RequestDocumentV2
import java.util.ArrayList
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import okhttp3.MultipartBody

/**
 * The data source the view models see: each call hands on to RemoteRepository and returns its
 * Resource unchanged. It also holds the LocalRepository (request drafts kept on the device).
 */
class DataRepository @Inject constructor(
    private val remoteRepository: RemoteRepository,
    private val localRepository: LocalRepository,
) {

    // Auth
    suspend fun login(request: LoginRequest): Resource<LoginResponse> =
        remoteRepository.login(request)

    /**
     * This overload is chosen by the argument's static type. A LogInGoogleModel goes to
     * loginWithGoogle, not to login, but both paths yield Resource<LoginResponse>, so callers can
     * handle either sign-in result with the same code.
     */
    suspend fun login(request: LogInGoogleModel): Resource<LoginResponse> =
        remoteRepository.loginWithGoogle(request)

    /**
     * The payload type is Void, so a success carries no body to read. Callers can act only on
     * which Resource subtype comes back.
     */
    suspend fun verify(request: VerifyRequest): Resource<Void> =
        remoteRepository.verify(request)

    /**
     * No version comparison happens here. The CheckUpdateAppResponse is passed through unchanged,
     * and any decision about updating is made by the caller.
     */
    suspend fun checkUpdateApp(request: CheckUpdateAppRequest): Resource<CheckUpdateAppResponse> =
        remoteRepository.checkUpdateApp(request)

    // Contacts
    suspend fun getContact(id: String): Resource<ExpoContactResponse> =
        remoteRepository.getContact(id)

    /**
     * This returns every ContactM found for the e-mail as a list. getContactByEmail, further down,
     * calls a different remote method and answers a single ContactM, so the two are not
     * interchangeable.
     */
    suspend fun getContactsByEmail(email: String): Resource<ArrayList<ContactM>> =
        remoteRepository.getContactsByEmail(email)

    /**
     * Creating a contact uses its own request and response types (ContactRequest in,
     * ContactResponse out), unlike editContact, which works on ExpoContactResponse.
     */
    suspend fun createContact(request: ContactRequest): Resource<ContactResponse> =
        remoteRepository.createContact(request)

    /**
     * This takes and returns ExpoContactResponse, the same type getContact yields. A contact read
     * with getContact can therefore be changed and passed back here without conversion.
     */
    suspend fun editContact(id: String, request: ExpoContactResponse): Resource<ExpoContactResponse> =
        remoteRepository.editContact(id, request)

    /**
     * The payload is typed Any, so callers cannot read fields from it without a cast. Checking for
     * Resource.Success is the dependable way to detect a completed delete.
     */
    suspend fun deleteContact(contactId: String): Resource<Any> =
        remoteRepository.deleteContact(contactId)

    /**
     * No id is passed, so this method does not choose which user is fetched.
     */
    suspend fun getUser(): Resource<ExpUserResponse> =
        remoteRepository.getUser()

    // Units: getUnits (SplashViewModel) and fetchUnits (VerificationViewModel) are one call.
    suspend fun getUnits(contactId: String): Resource<ArrayList<UnitResponse>> =
        remoteRepository.fetchUnits(contactId)

    /**
     * This is the same remote call as getUnits, with the same argument and result. Both names must
     * keep matching unless the callers are split deliberately.
     */
    suspend fun fetchUnits(contactId: String): Resource<ArrayList<UnitResponse>> =
        remoteRepository.fetchUnits(contactId)

    /**
     * The elements are the model type Unit, not UnitResponse as from fetchUnits. Code that handles
     * both lists cannot share element handling without mapping between the types.
     */
    suspend fun getAllUnitsByCommunityId(communityId: String): Resource<ArrayList<Unit>> =
        remoteRepository.getAllUnitsByCommunityId(communityId)

    /**
     * Despite its name, this takes no e-mail argument and forwards nothing. It is different from
     * getContactsByEmail, which passes the address on.
     */
    suspend fun getUnitsByEmail(): Resource<ArrayList<CommunityUnits>> =
        remoteRepository.getUnitsByEmail()

    /** The units grouped by community, of a contact id or of every contact of an e-mail. */
    suspend fun fetchMyUnits(contactIdOrEmail: String): Resource<ArrayList<MyUnitsResponse>> =
        remoteRepository.fetchMyUnits(contactIdOrEmail)

    // Documents
    suspend fun searchFile(template: DocTemplate): Resource<ArrayList<UploadFileResponse>> =
        remoteRepository.searchFile(template)

    // Properties (PropertiesViewModel)
    suspend fun getProperties(): Resource<ArrayList<PropertiesResponse>> =
        remoteRepository.getProperties()

    // Push notifications: postFCM (SplashViewModel) and registerFCM are one call.
    suspend fun postFCM(request: PostFCMRequest): Resource<PostFCMResponse> =
        remoteRepository.registerFCM(request)

    /**
     * This is identical to postFCM above. unregisterFCM, next, sends the same PostFCMRequest type
     * to a different remote method, so one request object can serve both registering and
     * unregistering.
     */
    suspend fun registerFCM(request: PostFCMRequest): Resource<PostFCMResponse> =
        remoteRepository.registerFCM(request)

    suspend fun unregisterFCM(request: PostFCMRequest): Resource<PostFCMResponse> =
        remoteRepository.unregisterFCM(request)

    // Requests
    suspend fun getMyRequestById(requestId: String): Resource<RequestResponse> =
        remoteRepository.getMyRequestById(requestId)

    /**
     * Both parameters are Strings in the order propertyGroupId, then requestType. Swapping them
     * still compiles, so the order must be kept at every call site.
     */
    suspend fun getRequestSettings(
        propertyGroupId: String,
        requestType: String,
    ): Resource<RequestSettingsResponse> =
        remoteRepository.getRequestSettings(propertyGroupId, requestType)

    /**
     * This returns RequestResponseV2, while getMyRequestById returns RequestResponse. The two ids
     * are plain Strings and are not told apart by type, so picking the wrong method compiles
     * silently.
     */
    suspend fun getRequestById(requestId: String): Resource<RequestResponseV2> =
        remoteRepository.getRequestById(requestId)

    /**
     * This sends exactly one part with a documentType string. uploadFile, further down, takes a
     * list of parts plus a map of form fields instead.
     */
    suspend fun uploadDocument(
        documentType: String,
        part: MultipartBody.Part,
    ): Resource<UploadDocumentResponse> =
        remoteRepository.uploadDocument(documentType, part)

    /**
     * The answer is a single RequestDocumentV2, not the list of remaining documents that
     * deleteFileByRef gives.
     */
    suspend fun deleteDocument(documentId: String): Resource<RequestDocumentV2> =
        remoteRepository.deleteDocument(documentId)

    /**
     * This takes the same DynamicRequestModel type that getAllDraftRequests lists from the device.
     * The method does not touch localRepository, so a submitted draft stays stored unless it is
     * removed by other code.
     */
    suspend fun submitRequest(model: DynamicRequestModel): Resource<SubmitRequestResponse> =
        remoteRepository.submitRequest(model)

    // Announcements and events
    suspend fun getCustomerAnnouncements(): Resource<ArrayList<AnnouncementResponse>> =
        remoteRepository.getCustomerAnnouncements()

    /**
     * Booking and cancelling use separate request and response types, so a booking response cannot
     * be passed directly as a cancel request.
     */
    suspend fun postEventCalendarBooking(request: EventCalendarBookingRequest): Resource<EventCalendarBookingResponse> =
        remoteRepository.postEventCalendarBooking(request)

    suspend fun cancelEventCalendarBooking(request: CancelEventCalendarBookingRequest): Resource<CancelEventBooking> =
        remoteRepository.cancelEventCalendarBooking(request)

    /**
     * No community id is passed, so this method does not choose which community's events are
     * returned.
     */
    suspend fun getEventsListByCommunnity(): Resource<ArrayList<EventsCalenderResponse>> =
        remoteRepository.getEventsListByCommunnity()

    /** The event's ticket of the signed-in contact, saved as a PDF file in the cache. */
    suspend fun downloadEventCalenderTicket(event: EventsCalenderResponse): Resource<File> =
        remoteRepository.downloadEventCalenderTicket(event)

    // Notifications
    suspend fun getNotificationCount(): Resource<NotificationCountResponse> =
        remoteRepository.getNotificationCount()

    /**
     * This returns a read-only List, unlike most list results in this class, which are ArrayList.
     * Callers that need to add or remove items must copy it first.
     */
    suspend fun getNotifications(): Resource<List<Notifications>> =
        remoteRepository.getNotifications()

    // Helpline and FAQs of the user's communities
    suspend fun getImportantInfoByCommunity(): Resource<ArrayList<ImportantInformationResponse>> =
        remoteRepository.getImportantInfoByCommunity()

    // Statements (PDF files in the cache)
    suspend fun downloadSOAPdf(request: SOAPRequest): Resource<File> =
        remoteRepository.downloadSOAPdf(request)

    /**
     * Like downloadSOAPdf, this yields a File rather than parsed data, so callers open or share
     * the file instead of reading fields.
     */
    suspend fun downloadConsolidateStatementPdfFile(request: ConsolidateStatementRequest): Resource<File> =
        remoteRepository.downloadConsolidateStatementPdfFile(request)

    // The requests tab and the list of my requests
    suspend fun getMyRequests(): Resource<MyRequestsResponse> =
        remoteRepository.getMyRequests()

    /**
     * No argument is passed. The available request types are not filtered by unit or community in
     * this method.
     */
    suspend fun getAvailableRequests(): Resource<AvailableRequestsResponse> =
        remoteRepository.getAvailableRequests()

    /** The request drafts kept on the device; the Flow gives the table again on every change. */
    suspend fun getAllDraftRequests(): Flow<List<DynamicRequestModel>> =
        localRepository.getAllDraftRequests()

    // Classic request screens (maintenance, general), their documents, terms and comments
    suspend fun getMaintenanceCategories(): Resource<java.util.ArrayList<com.calsavia.socienta.data.remote.responses.MaintenanceCategory>> =
        remoteRepository.getMaintenanceCategories()

    /** The document types a request of requestType asks for in the community. */
    suspend fun getRequestDocs(communityId: String, requestType: String): Resource<java.util.ArrayList<com.calsavia.socienta.model.documents.RequestDocument>> =
        remoteRepository.getRequestDocs(communityId, requestType)

    /**
     * The parameter order is communityId, then requestType, matching getRequestDocs. Both are
     * Strings, so a swap is not caught by the compiler.
     */
    suspend fun getTermsByCommunities(communityId: String, requestType: String): Resource<com.calsavia.socienta.data.remote.responses.TermsByCommunitiesResponse> =
        remoteRepository.getTermsByCommunities(communityId, requestType)

    /** Uploads files (parts) with the form fields (what they are attached to, their type). */
    suspend fun uploadFile(
        parts: List<MultipartBody.Part>,
        fields: java.util.HashMap<String, okhttp3.RequestBody>,
    ): Resource<java.util.ArrayList<UploadFileResponse>> =
        remoteRepository.uploadFile(parts, fields)

    /** Deletes the document id attached to (refType, refId); answers the documents left there. */
    suspend fun deleteFileByRef(id: String, refType: String, refId: String): Resource<java.util.ArrayList<UploadFileResponse>> =
        remoteRepository.deleteFileByRef(id, refType, refId)

    /**
     * This typed overload sends a RequestRequest and answers only an IdResponse. Anything beyond
     * the new id must be fetched separately, for example with getMyRequestById.
     */
    suspend fun postRequest(request: com.calsavia.socienta.data.remote.requests.RequestRequest): Resource<com.calsavia.socienta.data.remote.responses.IdResponse> =
        remoteRepository.postRequest(request)

    /**
     * This overload accepts a raw JsonObject, so a screen can send fields that RequestRequest does
     * not model. Nothing is checked here, and the result type is the same IdResponse as the typed
     * overload.
     */
    suspend fun postRequest(request: com.google.gson.JsonObject): Resource<com.calsavia.socienta.data.remote.responses.IdResponse> =
        remoteRepository.postRequest(request)

    /**
     * Unlike postRequest, editing answers a full RequestResponse rather than an id.
     */
    suspend fun editRequest(requestId: String, request: com.calsavia.socienta.data.remote.requests.RequestRequest): Resource<RequestResponse> =
        remoteRepository.editRequest(requestId, request)

    /**
     * This is the JsonObject form of editRequest. The body is sent as built, with no checks added
     * in this method.
     */
    suspend fun editRequest(requestId: String, request: com.google.gson.JsonObject): Resource<RequestResponse> =
        remoteRepository.editRequest(requestId, request)

    /**
     * DeleteRequestResponse comes from the requests package and is also the result type of
     * changeLostAndFoundItemStatus.
     */
    suspend fun deleteRequest(requestId: String): Resource<com.calsavia.socienta.data.remote.requests.DeleteRequestResponse> =
        remoteRepository.deleteRequest(requestId)

    suspend fun getWorkPermitType(): Resource<java.util.ArrayList<com.calsavia.socienta.data.remote.responses.WorkPermitTypeResponse>> =
        remoteRepository.getWorkPermitType()

    /** The comments on (refType, refId), e.g. ("request", a request's id). */
    suspend fun getLostFoundRequestComments(refType: String, refId: String): Resource<java.util.ArrayList<com.calsavia.socienta.data.remote.responses.RequestCommentResponse>> =
        remoteRepository.getLostFoundRequestComments(refType, refId)

    /**
     * Posting answers only a CommentIdResponse. Reload the comment list with
     * getLostFoundRequestComments to show the stored comment.
     */
    suspend fun postRequestComment(comment: com.calsavia.socienta.model.RequestCommentModel): Resource<com.calsavia.socienta.data.remote.responses.CommentIdResponse> =
        remoteRepository.postRequestComment(comment)

    // Lost and found (its list and report screens)
    suspend fun postLostAndFoundRequest(request: com.calsavia.socienta.data.remote.requests.LostAndFoundRequest): Resource<com.calsavia.socienta.data.remote.responses.IdResponse> =
        remoteRepository.postLostAndFoundRequest(request)

    /**
     * No community or filter argument is passed; the categories come back exactly as the remote
     * call returns them.
     */
    suspend fun getLostAndFoundCategories(): Resource<java.util.ArrayList<com.calsavia.socienta.model.LostAndFoundCategory>> =
        remoteRepository.getLostAndFoundCategories()

    /**
     * This takes the same LostAndFoundRequest type as postLostAndFoundRequest but answers a list
     * of items. One type therefore serves both as a report and as a search filter.
     */
    suspend fun postLostAndFoundSearch(request: com.calsavia.socienta.data.remote.requests.LostAndFoundRequest): Resource<java.util.ArrayList<com.calsavia.socienta.model.LostAndFoundItem>> =
        remoteRepository.postLostAndFoundSearch(request)

    /**
     * The whole LostAndFoundItem is passed on, with its status as the caller set it. The result
     * reuses DeleteRequestResponse.
     */
    suspend fun changeLostAndFoundItemStatus(item: com.calsavia.socienta.model.LostAndFoundItem): Resource<com.calsavia.socienta.data.remote.requests.DeleteRequestResponse> =
        remoteRepository.changeLostAndFoundItemStatus(item)

    /**
     * Fetching an item by id gives a single LostAndFoundItem, the same type
     * changeLostAndFoundItemStatus accepts.
     */
    suspend fun getLostFoundItemById(id: String): Resource<com.calsavia.socienta.model.LostAndFoundItem> =
        remoteRepository.getLostFoundItemById(id)

    /** The installments of the lease of a managed unit. */
    suspend fun getPaymentScheduleList(leaseId: String): Resource<java.util.ArrayList<com.calsavia.socienta.data.remote.responses.LeasePaymentScheduleResponse>> =
        remoteRepository.getPaymentScheduleList(leaseId)

    // Payments (the pay screen)
    suspend fun createPaymentForMobile(request: com.calsavia.socienta.data.remote.requests.CreatePaymentRequest): Resource<com.calsavia.socienta.data.remote.responses.CreatePaymentResponse> =
        remoteRepository.createPaymentForMobile(request)

    /**
     * The token response has its own type, separate from createPaymentForMobile's result. The two
     * calls are independent here, and no order between them is enforced in this class.
     */
    suspend fun getSDKTokenForMobile(request: com.calsavia.socienta.data.remote.requests.PaymentAuthenticationRequest): Resource<com.calsavia.socienta.data.remote.responses.AmazonAuthenticationResponse> =
        remoteRepository.getSDKTokenForMobile(request)

    /** The card issuers offering installment plans for the request's amount, with their plans. */
    suspend fun getIssuers(request: com.calsavia.socienta.data.remote.requests.GetIssuersRequest): Resource<java.util.ArrayList<com.calsavia.socienta.data.remote.responses.IssuersResponse>> =
        remoteRepository.getIssuers(request)

    // Request screens II (move in, its residents and elevator booking, facility booking, work
    // permit, access card, remote barrier, unit viewing)
    /** The contact of the e-mail (isNew when there is none yet). */
    suspend fun getContactByEmail(email: String): Resource<ContactM> =
        remoteRepository.getContactByEmail(email)

    /**
     * This deletes by document id alone and answers the single UploadFileResponse. deleteFileByRef
     * also needs the reference and answers the documents left there.
     */
    suspend fun deleteFileById(id: String): Resource<UploadFileResponse> =
        remoteRepository.deleteFileById(id)

    /**
     * A single CommunitiesResponse comes back for the id, unlike the list-returning community
     * calls above.
     */
    suspend fun getCommunityById(communityId: String): Resource<com.calsavia.socienta.data.remote.responses.CommunitiesResponse> =
        remoteRepository.getCommunityById(communityId)

    /**
     * No argument is passed. The result is the full list as the remote call returns it, with no
     * filtering here.
     */
    suspend fun getCountries(): Resource<java.util.ArrayList<com.calsavia.socienta.data.remote.responses.CountriesResponse>> =
        remoteRepository.getCountries()

    /** The bookable facilities of the community or building id. */
    suspend fun communityFacilities(id: String): Resource<java.util.ArrayList<com.calsavia.socienta.data.remote.responses.facility.CommunityFacilitiesResponse>> =
        remoteRepository.communityFacilities(id)

    /** The facilities (service elevators) of a building. */
    suspend fun buildingFacilities(buildingId: String): Resource<java.util.ArrayList<com.calsavia.socienta.data.remote.responses.FacilityByBuildingResponse>> =
        remoteRepository.buildingFacilities(buildingId)

    /** The days a facility can be booked, each with its free time slots. */
    suspend fun facilitiesDates(facilityId: String): Resource<java.util.ArrayList<com.calsavia.socienta.data.remote.responses.facility.FacilityDatesResponse>> =
        remoteRepository.facilitiesDates(facilityId)

    /** The free time slots of a facility on a day (yyyyMMdd). */
    suspend fun facilitiesHours(facilityId: String, date: String): Resource<java.util.ArrayList<com.calsavia.socienta.data.remote.responses.facility.Time>> =
        remoteRepository.facilitiesHours(facilityId, date)

    /**
     * The booking is sent as a raw JsonObject with no checks here. It answers a RequestResponse,
     * the same type editRequest returns.
     */
    suspend fun postBookingRequest(request: com.google.gson.JsonObject): Resource<RequestResponse> =
        remoteRepository.postBookingRequest(request)

    /** Attaches the unit's short-term leasing documents to the request. */
    suspend fun uploadShortTermFile(request: com.calsavia.socienta.data.remote.requests.UploadShortTermsFilesRequest): Resource<Any> =
        remoteRepository.uploadShortTermFile(request)
}
