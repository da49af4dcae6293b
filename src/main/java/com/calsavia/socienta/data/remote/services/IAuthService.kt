/*
 * Declares the app's REST endpoints as Retrofit suspend functions, so each call runs in a
 * coroutine and returns a Response whose status and body the caller checks itself. The calls fall
 * into groups: sign-in, contacts, communities, units, facilities and bookings, events, files and
 * documents, classic requests, dynamic (v2) requests, notifications, and payments and statements.
 * Several names (login, postRequest, editRequests, postRequestComment, postBookingRequest) are
 * overloads on one path, and Kotlin picks one by the type of the body argument. A few calls return
 * a Call or take a full @Url instead of a relative path; these are marked where they occur.
 */
package com.calsavia.socienta.data.remote.services

import com.calsavia.socienta.data.remote.controller.ResponseWrapper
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
import com.calsavia.socienta.model.version2.DynamicRequestDto
import com.calsavia.socienta.model.version2.RequestDocumentV2
import com.calsavia.socienta.presentation.home.remote_barrier.RemoteBarrierResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * The REST calls of the app, relative to ServiceGenerator's base URL. Most answers come in the
 * `{"data": …}` envelope (ResponseWrapper); the raw ones (verify, files, payment gateway calls,
 * deleteRequest, savePaymentResponseFromMobile) are read as they are. Paths under `me/` act for
 * the signed-in contact, whom the server knows by the bearer token.
 */
interface IAuthService {
    // Auth
    @POST("auth/signup")
    suspend fun signup(@Body request: SignUpRequest): Response<ResponseWrapper<SignUpResponse>>

    /**
     * Password sign-in. The Origin and Referer headers are set on every call from the arguments,
     * so callers must supply both. The Google overload below sends neither header and returns the
     * same LoginResponse envelope.
     */
    @POST("auth/login")
    suspend fun login(
        @Body request: LoginRequest,
        @Header("Origin") origin: String,
        @Header("Referer") referer: String,
    ): Response<ResponseWrapper<LoginResponse>>

    /**
     * Kotlin picks this overload when the argument is a LogInGoogleModel. It posts to a different
     * path from the password sign-in.
     */
    @POST("auth/login/google")
    suspend fun login(@Body request: LogInGoogleModel): Response<ResponseWrapper<LoginResponse>>

    /**
     * With Response<Void>, no body is parsed, so success can only be judged from the status code.
     * redirectTo and framePingLocation are appended as query parameters, which Retrofit
     * URL-encodes.
     */
    @POST("auth/verify")
    suspend fun verify(
        @Body request: VerifyRequest,
        @Query("redirectTo") redirectTo: String,
        @Query("framePingLocation") framePingLocation: String,
    ): Response<Void>

    /**
     * Posts a CheckUpdateAppRequest and reads the answer from the data envelope as a
     * CheckUpdateAppResponse.
     */
    @POST("app/check-update")
    suspend fun checkUpdateApp(
        @Body request: CheckUpdateAppRequest,
    ): Response<ResponseWrapper<CheckUpdateAppResponse>>

    // Contacts, company, individual, user
    @GET("contacts/{id}")
    suspend fun getContact(@Path("id") id: String): Response<ResponseWrapper<ExpoContactResponse>>

    /**
     * The plural path returns a list of ContactM. The next call uses the singular path contact and
     * returns a single ContactM, so the two are not interchangeable.
     */
    @GET("contacts")
    suspend fun getContactsByEmail(
        @Query("email") email: String,
    ): Response<ResponseWrapper<ArrayList<ContactM>>>

    @GET("contact")
    suspend fun getContactByEmail(
        @Query("email") email: String,
    ): Response<ResponseWrapper<ContactM>>

    /**
     * Creates a contact from a ContactRequest and answers with a ContactResponse. That type
     * differs from the ExpoContactResponse that getContact returns and editContact sends.
     */
    @POST("contacts")
    suspend fun createContact(
        @Body request: ContactRequest,
    ): Response<ResponseWrapper<ContactResponse>>

    /**
     * There is no id in the path, so the contact to update can only be identified by the body,
     * which has the same type that getContact returns.
     */
    @PUT("contacts")
    suspend fun editContact(
        @Body contact: ExpoContactResponse,
    ): Response<ResponseWrapper<ExpoContactResponse>>

    /**
     * ResponseWrapper<Any> leaves the data untyped. Gson turns whatever it holds into maps, lists,
     * strings, numbers or booleans.
     */
    @DELETE("contacts/{id}")
    suspend fun deleteContact(@Path("id") id: String): Response<ResponseWrapper<Any>>

    /**
     * Lists what refers to the contact with the given id, as a ContactReferencesResponse.
     */
    @GET("contacts/{id}/references")
    suspend fun fetchContactReferences(
        @Path("id") id: String,
    ): Response<ResponseWrapper<ContactReferencesResponse>>

    /**
     * No id is passed because the path is under me/. The list may hold null entries, since
     * ContactDocumentsResponse declares ArrayList<ContactDocument?>.
     */
    @GET("me/contact-documents")
    suspend fun getMyContactDocuments(): Response<ResponseWrapper<ContactDocumentsResponse>>

    /**
     * Creates the signed-in contact's company. POST and PUT on me/company both send
     * ExpoContactRequest, so a change to that type affects both writes.
     */
    @POST("me/company")
    suspend fun postCompany(
        @Body request: ExpoContactRequest,
    ): Response<ResponseWrapper<ExpoContactResponse>>

    /**
     * Reads the company record that postCompany and putCompany write.
     */
    @GET("me/company")
    suspend fun getCompany(): Response<ResponseWrapper<ExpoContactResponse>>

    /**
     * Updates the company with a full ExpoContactRequest, the same body type as the create call.
     */
    @PUT("me/company")
    suspend fun putCompany(
        @Body request: ExpoContactRequest,
    ): Response<ResponseWrapper<ExpoContactResponse>>

    /**
     * Returns the individual profile in the same ExpoContactResponse shape as the company.
     */
    @GET("me/individual")
    suspend fun getIndividual(): Response<ResponseWrapper<ExpoContactResponse>>

    /**
     * Updates the individual profile. It shares ExpoContactRequest with the company calls.
     */
    @PUT("me/individual")
    suspend fun putIndividual(
        @Body request: ExpoContactRequest,
    ): Response<ResponseWrapper<ExpoContactResponse>>

    /**
     * Account of the signed-in user, as an ExpUserResponse.
     */
    @GET("me/user")
    suspend fun getUser(): Response<ResponseWrapper<ExpUserResponse>>

    /**
     * Sends an ExpUserRequest and gets the stored ExpUserResponse back.
     */
    @PUT("me/user")
    suspend fun putUser(@Body request: ExpUserRequest): Response<ResponseWrapper<ExpUserResponse>>

    /**
     * Same response type as getUser, but for any user id given in the path.
     */
    @GET("users/{id}")
    suspend fun getUserById(@Path("id") id: String): Response<ResponseWrapper<ExpUserResponse>>

    // Communities, properties, countries
    @GET("communities")
    suspend fun getAllCommunities(): Response<ResponseWrapper<ArrayList<CommunitiesResponse>>>

    /**
     * Batch lookup. The ids go in the body as a JSON array, not as query parameters. An empty list
     * is still sent, as [].
     */
    @POST("communities/search")
    suspend fun getSearchCommunities(
        @Body communityIds: List<String>,
    ): Response<ResponseWrapper<ArrayList<CommunitiesResponse>>>

    /**
     * A single community by id, in the same shape the list calls return.
     */
    @GET("communities/{id}")
    suspend fun getCommunityById(
        @Path("id") id: String,
    ): Response<ResponseWrapper<CommunitiesResponse>>

    /**
     * Returns only community ids as strings, which is the input type getSearchCommunities takes.
     */
    @GET("me/communities")
    suspend fun getMyCommunities(): Response<ResponseWrapper<ArrayList<String>>>

    /**
     * Needs both the community id in the path and the request type as a query value. The body
     * field of the answer holds HTML.
     */
    @GET("communities/{id}/terms")
    suspend fun getTermsByCommunities(
        @Path("id") id: String,
        @Query("type") type: String,
    ): Response<ResponseWrapper<TermsByCommunitiesResponse>>

    /**
     * CommunicationResponse declares no fields, so Gson keeps nothing of each entry except its
     * place in the list.
     */
    @GET("communities/{id}/communications")
    suspend fun getMyCommunications(
        @Path("id") id: String,
    ): Response<ResponseWrapper<ArrayList<CommunicationResponse>>>

    /**
     * Buildings of one community, as BuildingsListResponse entries.
     */
    @GET("communities/{id}/buildings")
    suspend fun getBuildingsListByCommunity(
        @Path("id") id: String,
    ): Response<ResponseWrapper<ArrayList<BuildingsListResponse>>>

    /**
     * The list comes back unfiltered and includes facilities of type elevator. Any filtering is
     * done by the screens.
     */
    @GET("communities/{id}/facilities")
    suspend fun communityFacilities(
        @Path("id") id: String,
    ): Response<ResponseWrapper<ArrayList<CommunityFacilitiesResponse>>>

    /**
     * Returns ApprovedUnitsResponse, the same type that getMyApprovedUnits, getSearchUnits and
     * getUnitById return.
     */
    @GET("communities/{id}/units")
    suspend fun getCommunityUnits(
        @Path("id") id: String,
    ): Response<ResponseWrapper<ArrayList<ApprovedUnitsResponse>>>

    /**
     * Takes no parameter, so any narrowing to one community or building happens after the list
     * arrives.
     */
    @GET("properties")
    suspend fun getAllProperties(): Response<ResponseWrapper<ArrayList<PropertiesResponse>>>

    /**
     * Countries, as CountriesResponse entries.
     */
    @GET("countries")
    suspend fun getAllCountries(): Response<ResponseWrapper<ArrayList<CountriesResponse>>>

    /**
     * Despite the name, no community is passed. The server chooses the entries by the bearer
     * token.
     */
    @GET("me/important-info")
    suspend fun getImportantInfoByCommunity(
    ): Response<ResponseWrapper<ArrayList<ImportantInformationResponse>>>

    /**
     * Announcements for the signed-in contact, also fetched without parameters.
     */
    @GET("me/announcements")
    suspend fun getCustomerAnnouncements(
    ): Response<ResponseWrapper<ArrayList<AnnouncementResponse>>>

    // Units
    @GET("units/community/{id}")
    suspend fun getAllUnitsByCommunityId(
        @Path("id") id: String,
    ): Response<ResponseWrapper<ArrayList<Unit>>>

    /**
     * Units linked to the contact id in the path, in the UnitResponse shape that carries balance
     * and lease fields.
     */
    @GET("units/contact/{id}")
    suspend fun fetchUnits(
        @Path("id") id: String,
    ): Response<ResponseWrapper<ArrayList<UnitResponse>>>

    /**
     * Same id-in-path pattern, but with a different path and response type (MyUnitsResponse).
     */
    @GET("units/my/{id}")
    suspend fun fetchMyUnits(
        @Path("id") id: String,
    ): Response<ResponseWrapper<ArrayList<MyUnitsResponse>>>

    /**
     * The email is not sent: only the token identifies the contact. Results come back grouped as
     * CommunityUnits.
     */
    @GET("me/units/by-email")
    suspend fun getUnitsByEmail(): Response<ResponseWrapper<ArrayList<CommunityUnits>>>

    /**
     * Approved units of the signed-in contact.
     */
    @GET("me/units/approved")
    suspend fun getMyApprovedUnits(): Response<ResponseWrapper<ArrayList<ApprovedUnitsResponse>>>

    /**
     * PendingUnitResponse declares no fields, so only the number of entries survives parsing.
     */
    @GET("me/units/pending")
    suspend fun getMyPendingUnits(): Response<ResponseWrapper<ArrayList<PendingUnitResponse>>>

    /**
     * Files a unit claim from an AddUnitRequest.
     */
    @POST("units")
    suspend fun addUnit(@Body request: AddUnitRequest): Response<ResponseWrapper<AddUnitResponse>>

    /**
     * The ids go in the body as a JSON array, as in getSearchCommunities.
     */
    @POST("units/search")
    suspend fun getSearchUnits(
        @Body unitIds: ArrayList<String>,
    ): Response<ResponseWrapper<ArrayList<ApprovedUnitsResponse>>>

    /**
     * The bare units/{id} path returns ApprovedUnitsResponse, while its /info and /lease subpaths
     * below return UnitResponse.
     */
    @GET("units/{id}")
    suspend fun getUnitById(
        @Path("id") id: String,
    ): Response<ResponseWrapper<ApprovedUnitsResponse>>

    /**
     * Unit details by id, in the UnitResponse shape that the unit screens pass on in bundles.
     */
    @GET("units/{id}/info")
    suspend fun fetchUnitById(@Path("id") id: String): Response<ResponseWrapper<UnitResponse>>

    /**
     * Uses the same UnitResponse type as the /info call, but a separate lease path.
     */
    @GET("units/{id}/lease")
    suspend fun fetchLeaseUnitById(@Path("id") id: String): Response<ResponseWrapper<UnitResponse>>

    /**
     * Deletes the unit claim with this id.
     */
    @DELETE("units/{id}")
    suspend fun deleteUnitRequest(
        @Path("id") id: String,
    ): Response<ResponseWrapper<DeleteUnitResponse>>

    // Buildings, facilities, bookings
    @GET("buildings/{id}")
    suspend fun getBuildingById(
        @Path("id") id: String,
    ): Response<ResponseWrapper<BuildingResponse>>

    /**
     * Facilities of one building, as FacilityByBuildingResponse entries.
     */
    @GET("buildings/{id}/facilities")
    suspend fun buildingFacilities(
        @Path("id") id: String,
    ): Response<ResponseWrapper<ArrayList<FacilityByBuildingResponse>>>

    /**
     * Bookable days of a facility. Each entry carries a yyyyMMdd date and its free Time slots.
     */
    @GET("facilities/{id}/dates")
    suspend fun facilitiesDates(
        @Path("id") id: String,
    ): Response<ResponseWrapper<ArrayList<FacilityDatesResponse>>>

    /**
     * Slots of one facility on one day. The date is passed as given in the query string, and each
     * slot comes back as a Time.
     */
    @GET("facilities/{id}/hours")
    suspend fun facilitiesHours(
        @Path("id") id: String,
        @Query("date") date: String,
    ): Response<ResponseWrapper<ArrayList<Time>>>

    /**
     * Existing bookings of one facility.
     */
    @GET("facilities/{id}/bookings")
    suspend fun getFacilityBookingRequests(
        @Path("id") id: String,
    ): Response<ResponseWrapper<ArrayList<BookingsResponse>>>

    /**
     * Posts one BookingRequest but gets a list of bookings back, not a single booking.
     */
    @POST("bookings")
    suspend fun postBookings(
        @Body request: BookingRequest,
    ): Response<ResponseWrapper<ArrayList<BookingsResponse>>>

    // Events
    @GET("me/events")
    suspend fun getEventsCalenderListByCommunity(
    ): Response<ResponseWrapper<ArrayList<EventsCalenderResponse>>>

    /**
     * Books a place at a community event.
     */
    @POST("events/bookings")
    suspend fun postEventCalendarBooking(
        @Body request: EventCalendarBookingRequest,
    ): Response<ResponseWrapper<EventCalendarBookingResponse>>

    /**
     * Cancellation is a POST to a subpath, not a DELETE, so the booking to cancel is identified by
     * the request body.
     */
    @POST("events/bookings/cancel")
    suspend fun cancelEventCalendarBooking(
        @Body request: CancelEventCalendarBookingRequest,
    ): Response<ResponseWrapper<CancelEventBooking>>

    /**
     * Suspending variant of the ticket download. The caller reads the raw ResponseBody and must
     * close it afterwards.
     */
    @GET("events/{id}/ticket")
    suspend fun downloadEventCalenderTicket(
        @Path("id") eventCalendarID: String,
    ): Response<ResponseBody>

    /**
     * Same path as downloadEventCalenderTicket, but not suspending. It returns a Call that sends
     * nothing until execute or enqueue is called on it.
     */
    @GET("events/{id}/ticket")
    fun downloadEventTicket(@Path("id") eventCalendarID: String): Call<ResponseBody>

    // Documents and files
    @Multipart
    @POST("files")
    suspend fun uploadFile(
        @Part images: List<MultipartBody.Part>,
        @PartMap reqBody: HashMap<String, RequestBody>,
    ): Response<ResponseWrapper<ArrayList<UploadFileResponse>>>

    /**
     * Sends a JSON body, not multipart as uploadFile does. The result data is untyped.
     */
    @POST("files/short-term")
    suspend fun uploadShortTermFile(
        @Body request: UploadShortTermsFilesRequest,
    ): Response<ResponseWrapper<Any>>

    /**
     * Search by example: the fields of the DocTemplate body are the filter. Matches come back as
     * UploadFileResponse, which toFileModel turns into already-uploaded files.
     */
    @POST("documents/search")
    suspend fun searchDocs(
        @Body template: DocTemplate,
    ): Response<ResponseWrapper<ArrayList<UploadFileResponse>>>

    /**
     * Documents of the signed-in contact, as a MyDocumentsResponse.
     */
    @GET("me/documents")
    suspend fun myDocs(): Response<ResponseWrapper<MyDocumentsResponse>>

    /**
     * Because a DELETE here carries no body, origin, ref and docType all go in the query string.
     * The answer is a list of UploadFileResponse.
     */
    @DELETE("documents")
    suspend fun deleteDocsByRef(
        @Query("origin") origin: String,
        @Query("ref") ref: String,
        @Query("docType") docType: String,
    ): Response<ResponseWrapper<ArrayList<UploadFileResponse>>>

    /**
     * Deletes one document by its id and answers with it as an UploadFileResponse.
     */
    @DELETE("documents/{id}")
    suspend fun deleteDocsByID(
        @Path("id") id: String,
    ): Response<ResponseWrapper<UploadFileResponse>>

    /**
     * page and size are strings, so callers pass numbers already converted to text, for example
     * size "20".
     */
    @GET("request-documents")
    suspend fun getRequestDocs(
        @Query("page") page: String,
        @Query("size") size: String,
    ): Response<ResponseWrapper<ArrayList<RequestDocument>>>

    // Requests (v1), comments, lost and found, ownership
    @POST("requests")
    suspend fun postRequest(@Body request: RequestRequest): Response<ResponseWrapper<IdResponse>>

    /**
     * All classic requests of the signed-in contact.
     */
    @GET("me/requests")
    suspend fun getRequests(): Response<ResponseWrapper<ArrayList<RequestResponse>>>

    /**
     * One classic request by id. Dynamic requests use getRequestById under v2/requests instead.
     */
    @GET("requests/{id}")
    suspend fun getMyRequestById(
        @Path("id") id: String,
    ): Response<ResponseWrapper<RequestResponse>>

    /**
     * Typed overload of the update. A JsonObject overload on the same path appears near the end of
     * the interface.
     */
    @PUT("requests/{id}")
    suspend fun editRequests(
        @Path("id") id: String,
        @Body request: RequestRequest,
    ): Response<ResponseWrapper<RequestResponse>>

    /**
     * The same DeleteRequestResponse type is also the answer of changeLostAndFoundItemStatus, but
     * there it arrives inside the data envelope.
     */
    @DELETE("requests/{id}")
    suspend fun deleteRequest(@Path("id") id: String): Response<DeleteRequestResponse>

    /**
     * Booking filed as a RequestRequest. A JsonObject overload near the end posts to the same
     * path.
     */
    @POST("requests/booking")
    suspend fun postBookingRequest(
        @Body request: RequestRequest,
    ): Response<ResponseWrapper<RequestResponse>>

    /**
     * Returns a Call, so the PDF downloads only when the caller executes or enqueues it. The body
     * must be closed after reading.
     */
    @GET("requests/{id}/pdf")
    fun downloadRequestFilePDF(@Path("id") id: String): Call<ResponseBody>

    /**
     * Comments are RequestCommentResponse entries, the same type that getLostFoundRequestComments
     * returns.
     */
    @GET("requests/{id}/comments")
    suspend fun getRequestComments(
        @Path("id") id: String,
    ): Response<ResponseWrapper<ArrayList<RequestCommentResponse>>>

    /**
     * Typed comment post. An overload near the end sends a RequestCommentModel to the same path.
     */
    @POST("requests/comments")
    suspend fun postRequestComment(
        @Body request: RequestCommentRequest,
    ): Response<ResponseWrapper<CommentIdResponse>>

    /**
     * Files a move-out from a MoveOutRequest.
     */
    @POST("move-outs")
    suspend fun postMoveOut(
        @Body request: MoveOutRequest,
    ): Response<ResponseWrapper<MoveOutResponse>>

    /**
     * All move-outs, as a list of the same type postMoveOut returns.
     */
    @GET("move-outs")
    suspend fun getAllMoveOut(): Response<ResponseWrapper<ArrayList<MoveOutResponse>>>

    /**
     * Files a move-in from a MoveInRequest.
     */
    @POST("move-ins")
    suspend fun postMoveIn(@Body request: MoveInRequest): Response<ResponseWrapper<MoveInResponse>>

    /**
     * All move-ins, as a list of the same type postMoveIn returns.
     */
    @GET("move-ins")
    suspend fun getAllMoveIn(): Response<ResponseWrapper<ArrayList<MoveInResponse>>>

    /**
     * Types of work a permit can be asked for, each with an id and a description.
     */
    @GET("work-permits/types")
    suspend fun getWorkPermitType(): Response<ResponseWrapper<ArrayList<WorkPermitTypeResponse>>>

    /**
     * WorkPermitResponse declares no fields, so only whether the call succeeded can be read.
     */
    @POST("work-permits")
    suspend fun workPermitRequest(
        @Body request: WorkPermitRequest,
    ): Response<ResponseWrapper<WorkPermitResponse>>

    /**
     * Existing work permits, which parse to field-less WorkPermitResponse entries.
     */
    @GET("work-permits")
    suspend fun getAllWorkPermit(): Response<ResponseWrapper<ArrayList<WorkPermitResponse>>>

    /**
     * The answer type RemoteBarrierResponse lives in the presentation package, not in responses.
     */
    @POST("remote-barriers")
    suspend fun postRemoteBarrier(
        @Body request: RemoteBarrierRequest,
    ): Response<ResponseWrapper<RemoteBarrierResponse>>

    /**
     * Categories offered for maintenance requests.
     */
    @GET("maintenance/categories")
    suspend fun getMaintenanceCategories(
    ): Response<ResponseWrapper<ArrayList<MaintenanceCategory>>>

    /**
     * Creating and updating a lost-and-found item share the path and body type. Only the verb
     * differs: POST here, PUT in the next call.
     */
    @POST("lost-found")
    suspend fun postLostAndFoundRequest(
        @Body request: LostAndFoundRequest,
    ): Response<ResponseWrapper<IdResponse>>

    /**
     * No id is in the path, so the item to update must be identified inside the
     * LostAndFoundRequest.
     */
    @PUT("lost-found")
    suspend fun updateLostAndFoundRequest(
        @Body request: LostAndFoundRequest,
    ): Response<ResponseWrapper<IdResponse>>

    /**
     * Search reuses LostAndFoundRequest as the filter body and returns the matching items.
     */
    @POST("lost-found/search")
    suspend fun postLostAndFoundSearch(
        @Body request: LostAndFoundRequest,
    ): Response<ResponseWrapper<ArrayList<LostAndFoundItem>>>

    /**
     * Sends the whole LostAndFoundItem, not just its id and new status.
     */
    @PUT("lost-found/status")
    suspend fun changeLostAndFoundItemStatus(
        @Body item: LostAndFoundItem,
    ): Response<ResponseWrapper<DeleteRequestResponse>>

    /**
     * Categories a lost-and-found item can be filed under.
     */
    @GET("lost-found/categories")
    suspend fun getLostAndFoundCategories(
    ): Response<ResponseWrapper<ArrayList<LostAndFoundCategory>>>

    /**
     * Returns a single LostAndFoundRedFlag object, not a list.
     */
    @GET("lost-found/red-flag")
    suspend fun getLostAndFoundRedFlag(): Response<ResponseWrapper<LostAndFoundRedFlag>>

    /**
     * One lost-and-found item by id.
     */
    @GET("lost-found/{id}")
    suspend fun getLostFoundItemById(
        @Path("id") id: String,
    ): Response<ResponseWrapper<LostAndFoundItem>>

    /**
     * Takes two path ids, the item and the request on it. Retrofit substitutes and URL-encodes
     * both.
     */
    @GET("lost-found/{id}/requests/{requestId}/comments")
    suspend fun getLostFoundRequestComments(
        @Path("id") lostFoundId: String,
        @Path("requestId") requestId: String,
    ): Response<ResponseWrapper<ArrayList<RequestCommentResponse>>>

    /**
     * Creating (POST) and editing (PUT) send the same OwnerShipProofItem to the same path. The
     * read below takes the id in the path.
     */
    @POST("ownership-proofs")
    suspend fun changeOwnerShipProof(
        @Body item: OwnerShipProofItem,
    ): Response<ResponseWrapper<IdResponse>>

    /**
     * The path carries no id, so the proof to edit is identified by the body.
     */
    @PUT("ownership-proofs")
    suspend fun editOwnerShipProof(
        @Body item: OwnerShipProofItem,
    ): Response<ResponseWrapper<IdResponse>>

    /**
     * One ownership proof by id.
     */
    @GET("ownership-proofs/{id}")
    suspend fun getOwnerShipProof(
        @Path("id") id: String,
    ): Response<ResponseWrapper<OwnerShipProofItem>>

    // Dynamic requests (v2)
    @GET("v2/available-requests")
    suspend fun getAvailableRequests(): Response<ResponseWrapper<AvailableRequestsResponse>>

    /**
     * Form definition for one request type in one property group. Both query values are required
     * parameters.
     */
    @GET("v2/request-settings")
    suspend fun getRequestSettings(
        @Query("propertyGroupId") propertyGroupId: String,
        @Query("requestType") requestType: String,
    ): Response<ResponseWrapper<RequestSettingsResponse>>

    /**
     * Multipart upload of a single part. type goes in the query string, not as a part, and the
     * answer carries the new documentId.
     */
    @Multipart
    @POST("v2/documents")
    suspend fun uploadDocument(
        @Query("type") type: String,
        @Part part: MultipartBody.Part,
    ): Response<ResponseWrapper<UploadDocumentResponse>>

    /**
     * Deletes an uploaded v2 document and answers with it as a RequestDocumentV2.
     */
    @DELETE("v2/documents/{id}")
    suspend fun deleteDocument(
        @Path("id") id: String,
    ): Response<ResponseWrapper<RequestDocumentV2>>

    /**
     * Submits a filled dynamic form as a DynamicRequestDto. The answer carries only the id of the
     * stored request.
     */
    @POST("v2/requests")
    suspend fun submitRequest(
        @Body request: DynamicRequestDto,
    ): Response<ResponseWrapper<SubmitRequestResponse>>

    /**
     * The path has no me/ prefix, yet no contact id is passed. The token decides whose requests
     * are listed.
     */
    @GET("v2/requests")
    suspend fun getMyRequests(): Response<ResponseWrapper<MyRequestsResponse>>

    /**
     * A dynamic request by id, with its filled pages, documents and remarks. Classic requests use
     * getMyRequestById.
     */
    @GET("v2/requests/{id}")
    suspend fun getRequestById(
        @Path("id") id: String,
    ): Response<ResponseWrapper<RequestResponseV2>>

    // Notifications
    @GET("me/notifications")
    suspend fun getNotifications(): Response<ResponseWrapper<List<Notifications>>>

    /**
     * Number of notifications, as a NotificationCountResponse.
     */
    @GET("me/notifications/count")
    suspend fun notificationsCount(): Response<ResponseWrapper<NotificationCountResponse>>

    /**
     * Registers a push token. Registering and unregistering take the same PostFCMRequest body and
     * differ only in path.
     */
    @POST("me/fcm")
    suspend fun registerFCM(
        @Body request: PostFCMRequest,
    ): Response<ResponseWrapper<PostFCMResponse>>

    /**
     * Unregisters the token given in the body.
     */
    @POST("me/fcm/unregister")
    suspend fun unregisterFCM(
        @Body request: PostFCMRequest,
    ): Response<ResponseWrapper<PostFCMResponse>>

    // Payments and statements
    @POST("payments/issuers")
    suspend fun getIssuers(
        @Body request: GetIssuersRequest,
    ): Response<ResponseWrapper<ArrayList<IssuersResponse>>>

    /**
     * PaymentProcessingResponse declares no fields, so only the status of this call can be read.
     */
    @GET("payments/{id}/processing")
    suspend fun paymentProcessingResponse(
        @Path("id") id: String,
    ): Response<ResponseWrapper<PaymentProcessingResponse>>

    /**
     * Payment schedule of the lease whose id is in the path.
     */
    @GET("leases/{id}/payment-schedule")
    suspend fun getPaymentScheduleList(
        @Path("id") id: String,
    ): Response<ResponseWrapper<ArrayList<LeasePaymentScheduleResponse>>>

    /**
     * Returns untyped data. createPaymentForMobile posts the same CreatePaymentRequest to
     * payments/mobile and gets a typed answer.
     */
    @POST("payments")
    suspend fun createPayment(@Body request: CreatePaymentRequest): Response<ResponseWrapper<Any>>

    /**
     * Same body as createPayment, on the mobile path, answered as a CreatePaymentResponse.
     */
    @POST("payments/mobile")
    suspend fun createPaymentForMobile(
        @Body request: CreatePaymentRequest,
    ): Response<ResponseWrapper<CreatePaymentResponse>>

    /**
     * The signature comes back as a bare string inside the data envelope.
     */
    @POST("payments/signature")
    suspend fun generateSignature(
        @Body request: GenerateSignatureRequest,
    ): Response<ResponseWrapper<String>>

    /**
     * The token answer comes inside the data envelope, whereas the tokenization calls below read
     * the same response type unwrapped.
     */
    @POST("payments/sdk-token")
    suspend fun getSDKTokenForMobile(
        @Body request: PaymentAuthenticationRequest,
    ): Response<ResponseWrapper<AmazonAuthenticationResponse>>

    /**
     * Sends the payment result to be stored. The answer is parsed as Any, with no envelope.
     */
    @POST("payments/mobile/response")
    suspend fun savePaymentResponseFromMobile(
        @Body request: SavePaymentResponseRequest,
    ): Response<Any>

    /**
     * The body is parsed straight into the response type, with no data envelope around it.
     */
    @POST("payments/tokenization")
    suspend fun amazonTokenizationRequest(
        @Body request: AmazonAuthenticationRequest,
    ): Response<AmazonAuthenticationResponse>

    /**
     * Same body and response type as the call above, sent to the test path instead.
     */
    @POST("payments/tokenization/test")
    suspend fun amazonTokenizationRequestTest(
        @Body request: AmazonAuthenticationRequest,
    ): Response<AmazonAuthenticationResponse>

    @POST
    suspend fun amazonTokenizationRequestDynamic(
        @Url url: String,
        @Body request: AmazonAuthenticationRequest,
    ): Response<AmazonAuthenticationResponse>

    @FormUrlEncoded
    @POST
    suspend fun amazonTokenizationRequestDynamicWebPage(
        @Url url: String,
        @Field("access_code") access_code: String?,
        @Field("amount") amount: String?,
        @Field("card_number") card_number: String?,
        @Field("card_security_code") card_security_code: String?,
        @Field("currency") currency: String?,
        @Field("expiry_date") expiry_date: String?,
        @Field("language") language: String?,
        @Field("merchant_identifier") merchant_identifier: String?,
        @Field("merchant_reference") merchant_reference: String?,
        @Field("return_url") return_url: String?,
        @Field("service_command") service_command: String?,
        @Field("signature") signature: String?,
    ): Response<String>

    /**
     * Returns the statement file as a raw body, which the caller reads and then closes.
     */
    @POST("statements/soa")
    suspend fun downloadSOAPdf(@Body request: SOAPRequest): Response<ResponseBody>

    /**
     * Same raw-body handling as downloadSOAPdf, for the consolidated statement described by the
     * request.
     */
    @POST("statements/consolidated")
    suspend fun downloadConsolidateStatementPdfFile(
        @Body request: ConsolidateStatementRequest,
    ): Response<ResponseBody>

    // Classic requests whose details are not a maintenance request's (general request), and
    // comments posted from the request comments screen
    @POST("requests")
    suspend fun postRequest(
        @Body request: com.google.gson.JsonObject,
    ): Response<ResponseWrapper<IdResponse>>

    /**
     * Kotlin chooses this overload when the body is a JsonObject. Gson sends that object as it is,
     * so its fields reach the server without any typed shape.
     */
    @PUT("requests/{id}")
    suspend fun editRequests(
        @Path("id") id: String,
        @Body request: com.google.gson.JsonObject,
    ): Response<ResponseWrapper<RequestResponse>>

    /**
     * Same path as the RequestCommentRequest overload, but with a RequestCommentModel body.
     */
    @POST("requests/comments")
    suspend fun postRequestComment(
        @Body request: com.calsavia.socienta.model.RequestCommentModel,
    ): Response<ResponseWrapper<CommentIdResponse>>

    // Bookings whose details are a facility booking's (facility, day, hours), e.g. a move-in's
    // service elevator
    @POST("requests/booking")
    suspend fun postBookingRequest(
        @Body request: com.google.gson.JsonObject,
    ): Response<ResponseWrapper<RequestResponse>>
}
