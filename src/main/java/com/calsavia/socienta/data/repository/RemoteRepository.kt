/*
 * Wraps the app's REST endpoints in suspend functions that each return a Resource value instead of
 * throwing. Most methods follow one path: get an IAuthService from serviceGenerator and call the
 * matching endpoint. On a 2xx response they take the data field of the wrapped body and cast it to
 * the declared type. Otherwise they read the error body as a string and parse it with the injected
 * Gson into an ErrorManager for Resource.DataError, while HttpException and other throwables
 * become Resource.Exception carrying their message. The three methods that save PDFs copy the
 * response body into a file in the app's cache directory and return that File. The class holds
 * only the injected serviceGenerator and gson plus a constant tag, so calls share no state and can
 * run in any order.
 */
package com.calsavia.socienta.data.repository

import android.util.Log
import com.calsavia.socienta.Socienta
import com.calsavia.socienta.data.remote.controller.ErrorManager
import com.calsavia.socienta.data.remote.controller.IRestApiManager
import com.calsavia.socienta.data.remote.controller.Resource
import com.calsavia.socienta.data.remote.controller.Resource.DataError
import com.calsavia.socienta.data.remote.controller.Resource.Success
import com.calsavia.socienta.data.remote.controller.ResponseWrapper
import com.calsavia.socienta.data.remote.controller.ServiceGenerator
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
import com.calsavia.socienta.data.remote.services.IAuthService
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
import com.calsavia.socienta.model.version2.toDto
import com.calsavia.socienta.presentation.home.remote_barrier.RemoteBarrierResponse
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import java.io.File
import java.io.FileOutputStream
import java.util.ArrayList
import javax.inject.Inject
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.HttpException
import retrofit2.Response

/**
 * Implements IRestApiManager on top of the IAuthService endpoints produced by serviceGenerator,
 * and is instrumented through the New Relic agent annotation. The injected Gson is used only to
 * turn error bodies into ErrorManager objects. No field is reassigned after construction, so one
 * instance can serve concurrent coroutines. Most methods ask serviceGenerator for the service at
 * call time rather than keeping one in a field.
 */
@Instrumented
class RemoteRepository @Inject constructor(
    private val serviceGenerator: ServiceGenerator, private val gson: Gson,
) : IRestApiManager {

    /**
     * Log tag used by getIndividual's LogInstrumentation calls and by the Log.d call in
     * amazonTokenizationRequestDynamicWebPage; no other method writes to the log.
     */
    private val TAG: String = "RemoteRepository"


    /**
     * Sends the sign-up request and returns the wrapper's data as a SignUpResponse. The service is
     * created before the try, so an exception thrown while building it reaches the caller directly
     * instead of becoming Resource.Exception; only the call and the mapping below are covered by
     * the catches.
     */
    override suspend fun signup(request: SignUpRequest): Resource<SignUpResponse> {
        val signUpApi = serviceGenerator.createService(IAuthService::class.java)
        return try {
            val signUpResponse = signUpApi.signup(request)

            // isSuccessful is true only for status codes 200 to 299, so a 409 or 500 reply, for
            // example, takes the error branch and never reaches the cast.
            if (signUpResponse.isSuccessful) {
                val body = signUpResponse.body()?.data
                // If body() or its data field is null, the cast to the non-null SignUpResponse
                // throws a NullPointerException. The Throwable catch below then returns
                // Resource.Exception with that message, so a 2xx reply with no payload is not
                // reported as Success.
                Resource.Success(body as SignUpResponse)
            } else {

                // errorBody().string() reads and consumes the stream in one go, so the text must
                // be kept in this local; calling string() a second time on the same response would
                // not return the content again.
                val errorResponse = signUpResponse.errorBody()?.string()
                // Gson returns null for a null or empty error body, and a body that is not valid
                // JSON makes fromJson throw; the null case fails the !! on the next line, and both
                // end in the catches below as Resource.Exception.
                val errorData = gson.fromJson(errorResponse, ErrorManager::class.java)

                Resource.DataError(errorData!!)
            }
        } catch (e: HttpException) {
            // Catches Retrofit's HttpException and reports its HTTP status message as the
            // Exception text.
            Resource.Exception(e.message() as String)

        } catch (throwable: Throwable) {
            // Any other failure, such as a network I/O error or the NullPointerException from a
            // failed !! or cast above, is reduced to its message; when the throwable has no
            // message, toString on the nullable String gives the literal text "null".
            Resource.Exception(throwable.message.toString())

        }
    }


    /**
     * Same mapping as signup, for a LoginResponse. The two fixed strings below are sent with every
     * login request and are not read from configuration, so a change of web host has to be made
     * there too.
     */
    override suspend fun login(request: LoginRequest): Resource<LoginResponse> {
        val loginApi = serviceGenerator.createService(IAuthService::class.java)
        return try {

            // Origin and referer headers for the login call
            val loginResponse = loginApi.login(request, "https://ownerlogin.portal.example/", "https://ownerlogin.portal.example/")

            if (loginResponse.isSuccessful) {
                val body = loginResponse.body()?.data
                Resource.Success(body as LoginResponse)
            } else {

                val errorResponse = loginResponse.errorBody()?.string()
                val errorData = gson.fromJson(errorResponse, ErrorManager::class.java)

                Resource.DataError(errorData!!)
            }
        } catch (e: HttpException) {
            Resource.Exception(e.message() as String)

        } catch (throwable: Throwable) {
            Resource.Exception(throwable.message.toString())

        }
    }

    /**
     * Fetches the communities list with no arguments. Because of type erasure the cast only checks
     * that data is an ArrayList; the element type is not verified until items are read.
     */
    override suspend fun getCommunities(): Resource<ArrayList<CommunitiesResponse>> {
        val service = serviceGenerator.createService(IAuthService::class.java)
        return try {
            val response = service.getAllCommunities()
            if (response.isSuccessful) {
                val body = response.body()?.data
                // An empty list from the server is still a Success; only a null data field fails
                // this cast and turns into Resource.Exception.
                Resource.Success(body as ArrayList<CommunitiesResponse>)
            } else {
                val errorResponse = response.errorBody()?.string()
                val errorData = gson.fromJson(errorResponse, ErrorManager::class.java)
                Resource.DataError(errorData!!)
            }
        } catch (e: HttpException) {
            Resource.Exception(e.message() as String)
        } catch (throwable: Throwable) {
            Resource.Exception(throwable.message.toString())
        }
    }

    /**
     * Same flow as getCommunities, for PropertiesResponse items; no arguments are sent, and an
     * empty list is a valid Success.
     */
    override suspend fun getProperties(): Resource<ArrayList<PropertiesResponse>> {
        val service = serviceGenerator.createService(IAuthService::class.java)
        return try {
            val response = service.getAllProperties()
            if (response.isSuccessful) {
                val body = response.body()?.data
                Resource.Success(body as ArrayList<PropertiesResponse>)
            } else {
                val errorResponse = response.errorBody()?.string()
                val errorData = gson.fromJson(errorResponse, ErrorManager::class.java)
                Resource.DataError(errorData!!)
            }
        } catch (e: HttpException) {
            Resource.Exception(e.message() as String)
        } catch (throwable: Throwable) {
            Resource.Exception(throwable.message.toString())
        }
    }

    /**
     * page and size are passed through as strings with no parsing or range checks, so a value such
     * as "0" or "abc" reaches the server unchanged and any rejection comes back as DataError.
     */
    override suspend fun getRequestDocs(page: String, size: String): Resource<ArrayList<RequestDocument>> {
        val service = serviceGenerator.createService(IAuthService::class.java)
        return try {
            val response = service.getRequestDocs(page, size)
            if (response.isSuccessful) {
                val body = response.body()?.data
                Resource.Success(body as ArrayList<RequestDocument>)
            } else {
                val errorResponse = response.errorBody()?.string()
                val errorData = gson.fromJson(errorResponse, ErrorManager::class.java)
                Resource.DataError(errorData!!)
            }
        } catch (e: HttpException) {
            Resource.Exception(e.message() as String)
        } catch (throwable: Throwable) {
            Resource.Exception(throwable.message.toString())
        }
    }

    /*
     * Fetches data through the auth service, converting each response or failure
     * into a Resource.
     */

    override suspend fun getCountries(): Resource<ArrayList<CountriesResponse>> {
        // Unlike signup, createService runs inside the try here, so a failure while building the
        // service is also returned as Resource.Exception rather than thrown to the caller.
        return try {
            var authServices = serviceGenerator.createService(IAuthService::class.java)
            var response = authServices.getAllCountries()
            if (response.isSuccessful) {
                // Success and DataError are the imported nested classes of Resource, the same
                // types that other methods write as Resource.Success and Resource.DataError.
                Success(response.body()?.data as ArrayList<CountriesResponse>)
            } else {
                val errorResponse = gson.fromJson(
                    response.errorBody()?.string(), ErrorManager::class.java
                )

                DataError(errorResponse!!)
            }

        } catch (e: HttpException) {
            Resource.Exception(e.message() as String)

        } catch (throwable: Throwable) {
            Resource.Exception(throwable.message.toString())
        }
    }

    /**
     * communityId is passed through unchanged. Success, DataError and Exception are mapped as in
     * getCountries.
     */
    override suspend fun getCommunityUnits(communityId: String): Resource<ArrayList<ApprovedUnitsResponse>> {
        return try {
            var authServices = serviceGenerator.createService(IAuthService::class.java)
            var response = authServices.getCommunityUnits(communityId)
            if (response.isSuccessful) {
                // Casts to ApprovedUnitsResponse items, the same element type getMyApprovedUnits
                // and getSearchUnits return; a null data field fails the cast and becomes
                // Resource.Exception.
                Success(response.body()?.data as ArrayList<ApprovedUnitsResponse>)
            } else {
                val errorResponse = gson.fromJson(
                    response.errorBody()?.string(), ErrorManager::class.java
                )

                DataError(errorResponse!!)
            }

        } catch (e: HttpException) {
            Resource.Exception(e.message() as String)

        } catch (throwable: Throwable) {
            Resource.Exception(throwable.message.toString())
        }
    }

    /**
     * Unit here is the imported com.calsavia.socienta.model.Unit, not kotlin.Unit: the explicit
     * import shadows the default one in this file, so ArrayList<Unit> is a list of model objects;
     * communityId is sent unchanged.
     */
    override suspend fun getAllUnitsByCommunityId(communityId: String): Resource<ArrayList<Unit>> {
        return try {
            var authServices = serviceGenerator.createService(IAuthService::class.java)
            var response = authServices.getAllUnitsByCommunityId(communityId)
            if (response.isSuccessful) {
                Success(response.body()?.data as ArrayList<Unit>)
            } else {
                val errorResponse = gson.fromJson(
                    response.errorBody()?.string(), ErrorManager::class.java
                )

                DataError(errorResponse!!)
            }

        } catch (e: HttpException) {
            Resource.Exception(e.message() as String)

        } catch (throwable: Throwable) {
            Resource.Exception(throwable.message.toString())
        }
    }

    /**
     * The call takes no parameters; the data is cast to a list of CommunityUnits groups, where an
     * empty list is a Success and a null data field ends as Resource.Exception.
     */
    override suspend fun getUnitsByEmail(): Resource<ArrayList<CommunityUnits>> {
        return try {
            var authServices = serviceGenerator.createService(IAuthService::class.java)
            var response = authServices.getUnitsByEmail()
            if (response.isSuccessful) {
                Success(response.body()?.data as ArrayList<CommunityUnits>)
            } else {
                val errorResponse = gson.fromJson(
                    response.errorBody()?.string(), ErrorManager::class.java
                )

                DataError(errorResponse!!)
            }

        } catch (e: HttpException) {
            Resource.Exception(e.message() as String)

        } catch (throwable: Throwable) {
            Resource.Exception(throwable.message.toString())
        }
    }

    /**
     * Same pattern as getCommunityUnits but with no community argument; the result type matches,
     * so both lists can be handled by the same code.
     */
    override suspend fun getMyApprovedUnits(): Resource<ArrayList<ApprovedUnitsResponse>> {
        return try {
            var authServices = serviceGenerator.createService(IAuthService::class.java)
            var response = authServices.getMyApprovedUnits()
            if (response.isSuccessful) {
                Success(response.body()?.data as ArrayList<ApprovedUnitsResponse>)
            } else {
                val errorResponse = gson.fromJson(
                    response.errorBody()?.string(), ErrorManager::class.java
                )

                DataError(errorResponse!!)
            }

        } catch (e: HttpException) {
            Resource.Exception(e.message() as String)

        } catch (throwable: Throwable) {
            Resource.Exception(throwable.message.toString())
        }
    }

    // Suspending remote calls that fetch pending units, add a unit, upload files and
    // search documents. Each call maps the HTTP response onto a Resource, and failures
    // are turned into error or exception results.

    override suspend fun getMyPendingUnits(): Resource<ArrayList<PendingUnitResponse>> {
        // The service is created before the try here, so only the call and the mapping below are
        // covered by the catches.
        val service = serviceGenerator.createService(IAuthService::class.java)
        return try {
            val result = service.getMyPendingUnits()
            if (result.isSuccessful) {
                // The cast runs before Resource.Success is built, so a null data field never
                // reaches the caller as Success(null) here, unlike getRequestSettings, which
                // passes data through uncast.
                val data = result.body()?.data as ArrayList<PendingUnitResponse>
                Resource.Success(data)
            } else {
                val errorJsonString = result.errorBody()?.string()
                val apiError = gson.fromJson(errorJsonString, ErrorManager::class.java)
                Resource.DataError(apiError!!)
            }

        } catch (e: HttpException) {
            Resource.Exception(e.message() as String)
        } catch (e: Throwable) {
            Resource.Exception(e.message.toString())
        }
    }

    /**
     * Posts the AddUnitRequest once with no retry; the reply's data must be a non-null
     * AddUnitResponse, otherwise the cast failure is returned as Resource.Exception.
     */
    override suspend fun addUnit(request: AddUnitRequest): Resource<AddUnitResponse> {
        val service = serviceGenerator.createService(IAuthService::class.java)
        return try {
            val result = service.addUnit(request)
            if (result.isSuccessful) {
                val data = result.body()?.data as AddUnitResponse
                Resource.Success(data)
            } else {
                val errorJsonString = result.errorBody()?.string()
                val apiError = gson.fromJson(errorJsonString, ErrorManager::class.java)
                Resource.DataError(apiError!!)
            }

        } catch (e: HttpException) {
            Resource.Exception(e.message() as String)
        } catch (e: Throwable) {
            Resource.Exception(e.message.toString())
        }
    }

    /**
     * Sends the file parts in list and the named text parts in map together as one multipart
     * request; both are forwarded unchanged, and the reply's data is cast to a list of
     * UploadFileResponse.
     */
    override suspend fun uploadFile(
        list: List<MultipartBody.Part>, map: HashMap<String, RequestBody>
    ): Resource<ArrayList<UploadFileResponse>> {
        val service = serviceGenerator.createService(IAuthService::class.java)
        return try {
            val result = service.uploadFile(list, map)
            if (result.isSuccessful) {
                val data = result.body()?.data as ArrayList<UploadFileResponse>
                Resource.Success(data)
            } else {
                val errorJsonString = result.errorBody()?.string()
                val apiError = gson.fromJson(errorJsonString, ErrorManager::class.java)
                Resource.DataError(apiError!!)
            }

        } catch (e: HttpException) {
            Resource.Exception(e.message() as String)
        } catch (e: Throwable) {
            Resource.Exception(e.message.toString())
        }
    }

    /**
     * The result is typed Any, so the cast only checks that data is not null: any JSON shape the
     * server returns becomes Success, while a missing data field fails the cast and ends as
     * Resource.Exception.
     */
    override suspend fun uploadShortTermFile(request: UploadShortTermsFilesRequest): Resource<Any> {
        val service = serviceGenerator.createService(IAuthService::class.java)
        return try {
            val result = service.uploadShortTermFile(request)
            if (result.isSuccessful) {
                val data = result.body()?.data as Any
                Resource.Success(data)
            } else {
                val errorJsonString = result.errorBody()?.string()
                val apiError = gson.fromJson(errorJsonString, ErrorManager::class.java)
                Resource.DataError(apiError!!)
            }

        } catch (e: HttpException) {
            Resource.Exception(e.message() as String)
        } catch (e: Throwable) {
            Resource.Exception(e.message.toString())
        }
    }

    /**
     * Sends the DocTemplate to service.searchDocs as the search criteria; the matches use the same
     * UploadFileResponse type as uploadFile and deleteFileByRef, so found documents can be handled
     * like uploaded ones.
     */
    override suspend fun searchFile(template: DocTemplate): Resource<ArrayList<UploadFileResponse>> {
        val service = serviceGenerator.createService(IAuthService::class.java)
        return try {
            val result = service.searchDocs(template)
            if (result.isSuccessful) {
                val data = result.body()?.data as ArrayList<UploadFileResponse>
                Resource.Success(data)
            } else {
                val errorJsonString = result.errorBody()?.string()
                val apiError = gson.fromJson(errorJsonString, ErrorManager::class.java)
                Resource.DataError(apiError!!)
            }

        } catch (e: HttpException) {
            Resource.Exception(e.message() as String)
        } catch (e: Throwable) {
            Resource.Exception(e.message.toString())
        }
    }

    // Suspending calls through the auth service, turning each response into a Resource value.

    // API Auth
    override suspend fun myDocuments(
    ): Resource<MyDocumentsResponse> {
        // Takes no arguments; the document set comes back as one MyDocumentsResponse object rather
        // than a list, and a null data field fails the cast.
        val authService = serviceGenerator.createService(IAuthService::class.java)
        return try {
            val response = authService.myDocs()
            if (response.isSuccessful) {
                Resource.Success(response.body()?.data as MyDocumentsResponse)
            } else {
                val errorBody = response.errorBody()?.string()
                val errorResponse = gson.fromJson(errorBody, ErrorManager::class.java)
                Resource.DataError(errorResponse!!)
            }

        } catch (e: HttpException) {
            // The explicit return in each catch gives the same result as the expression form used
            // elsewhere, since the try itself is already the returned value.
            return Resource.Exception(e.message() as String)
        } catch (t: Throwable) {
            return Resource.Exception(t.message.toString())
        }
    }

    /**
     * All three of origin, ref and docType are forwarded to deleteDocsByRef unchanged and in that
     * order; since they are all strings, swapping two of them still compiles. The data is cast to
     * a list of UploadFileResponse.
     */
    override suspend fun deleteFileByRef(
        origin: String,
        ref: String,
        docType: String,
    ): Resource<ArrayList<UploadFileResponse>> {
        val authService = serviceGenerator.createService(IAuthService::class.java)
        return try {
            val response = authService.deleteDocsByRef(origin, ref, docType)
            if (response.isSuccessful) {
                Resource.Success(response.body()?.data as ArrayList<UploadFileResponse>)
            } else {
                val errorBody = response.errorBody()?.string()
                val errorResponse = gson.fromJson(errorBody, ErrorManager::class.java)
                Resource.DataError(errorResponse!!)
            }

        } catch (e: HttpException) {
            return Resource.Exception(e.message() as String)
        } catch (t: Throwable) {
            return Resource.Exception(t.message.toString())
        }
    }

    /**
     * Single-id counterpart of deleteFileByRef; data is cast to one non-null UploadFileResponse,
     * so a reply without data ends as Resource.Exception.
     */
    override suspend fun deleteFileById(
        id: String
    ): Resource<UploadFileResponse> {
        val authService = serviceGenerator.createService(IAuthService::class.java)
        return try {
            val response = authService.deleteDocsByID(id)
            if (response.isSuccessful) {
                Resource.Success(response.body()?.data as UploadFileResponse)
            } else {
                val errorBody = response.errorBody()?.string()
                val errorResponse = gson.fromJson(errorBody, ErrorManager::class.java)
                Resource.DataError(errorResponse!!)
            }

        } catch (e: HttpException) {
            return Resource.Exception(e.message() as String)
        } catch (t: Throwable) {
            return Resource.Exception(t.message.toString())
        }
    }

    /**
     * Creates a request from the typed RequestRequest and returns only the IdResponse; the
     * overload near the end of the class sends a caller-built JsonObject through the service's
     * JsonObject variant instead.
     */
    override suspend fun postRequest(
        request: RequestRequest
    ): Resource<IdResponse> {
        val authService = serviceGenerator.createService(IAuthService::class.java)
        return try {
            val response = authService.postRequest(request)
            if (response.isSuccessful) {
                Resource.Success(response.body()?.data as IdResponse)
            } else {
                val errorBody = response.errorBody()?.string()
                val errorResponse = gson.fromJson(errorBody, ErrorManager::class.java)
                Resource.DataError(errorResponse!!)
            }

        } catch (e: HttpException) {
            return Resource.Exception(e.message() as String)
        } catch (t: Throwable) {
            return Resource.Exception(t.message.toString())
        }
    }

    /**
     * Creates a lost-and-found entry and returns its IdResponse; updateLostAndFoundRequest and
     * postLostAndFoundSearch take the same LostAndFoundRequest type, so one request class serves
     * creating, updating and searching.
     */
    override suspend fun postLostAndFoundRequest(
        request: LostAndFoundRequest
    ): Resource<IdResponse> {
        val authService = serviceGenerator.createService(IAuthService::class.java)
        return try {
            val response = authService.postLostAndFoundRequest(request)
            if (response.isSuccessful) {
                Resource.Success(response.body()?.data as IdResponse)
            } else {
                val errorBody = response.errorBody()?.string()
                val errorResponse = gson.fromJson(errorBody, ErrorManager::class.java)
                Resource.DataError(errorResponse!!)
            }

        } catch (e: HttpException) {
            return Resource.Exception(e.message() as String)
        } catch (t: Throwable) {
            return Resource.Exception(t.message.toString())
        }
    }


    /**
     * No separate id is passed, so which entry is updated depends only on the fields inside the
     * LostAndFoundRequest; the brace-less if still yields the value of the try expression.
     */
    override suspend fun updateLostAndFoundRequest(request: LostAndFoundRequest): Resource<IdResponse> {
        val service = serviceGenerator.createService(IAuthService::class.java)
        return try {
            val response = service.updateLostAndFoundRequest(request)
            if (response.isSuccessful)
                Resource.Success(response.body()?.data as IdResponse)
            else {
                val errorBody = response.errorBody()?.string()
                val errorResponse = gson.fromJson(errorBody, ErrorManager::class.java)
                Resource.DataError(errorResponse!!)
            }
        } catch (e: HttpException) {
            Resource.Exception(e.message() as String)
        } catch (e: Throwable) {
            Resource.Exception(e.message.toString())
        }
    }

    /**
     * Loads the category list with no arguments; an empty list is a valid Success, and only a null
     * data field turns into Resource.Exception through the cast.
     */
    override suspend fun getLostAndFoundCategories(): Resource<ArrayList<LostAndFoundCategory>> {
        val service = serviceGenerator.createService(IAuthService::class.java)
        return try {
            val response = service.getLostAndFoundCategories()
            if (response.isSuccessful)
                Resource.Success(response.body()?.data as ArrayList<LostAndFoundCategory>)
            else {
                val errorBody = response.errorBody()?.string()
                val errorResponse = gson.fromJson(errorBody, ErrorManager::class.java)
                Resource.DataError(errorResponse!!)
            }
        } catch (e: HttpException) {
            Resource.Exception(e.message() as String)
        } catch (e: Throwable) {
            Resource.Exception(e.message.toString())
        }
    }

    /**
     * Sends the LostAndFoundRequest as the search filter; results are cast to LostAndFoundItem
     * entries, the same type changeLostAndFoundItemStatus sends back and getLostFoundItemById
     * returns.
     */
    override suspend fun postLostAndFoundSearch(request: LostAndFoundRequest): Resource<ArrayList<LostAndFoundItem>> {
        val service = serviceGenerator.createService(IAuthService::class.java)
        return try {
            val response = service.postLostAndFoundSearch(request)
            if (response.isSuccessful)
                Resource.Success(response.body()?.data as ArrayList<LostAndFoundItem> )
            else {
                val errorBody = response.errorBody()?.string()
                val errorResponse = gson.fromJson(errorBody, ErrorManager::class.java)
                Resource.DataError(errorResponse!!)
            }
        } catch (e: HttpException) {
            Resource.Exception(e.message() as String)
        } catch (e: Throwable) {
            Resource.Exception(e.message.toString())
        }
    }

    /**
     * Sends the whole LostAndFoundItem rather than an id and a status value, so the new status
     * must already be set in the item; the reply's data is read as a DeleteRequestResponse.
     */
    override suspend fun changeLostAndFoundItemStatus(item: LostAndFoundItem): Resource<DeleteRequestResponse> {
        val service = serviceGenerator.createService(IAuthService::class.java)
        return try {
            val response = service.changeLostAndFoundItemStatus(item)
            if (response.isSuccessful)
                Resource.Success(response.body()?.data as DeleteRequestResponse)
            else {
                val errorBody = response.errorBody()?.string()
                val errorResponse = gson.fromJson(errorBody, ErrorManager::class.java)
                Resource.DataError(errorResponse!!)
            }
        } catch (e: HttpException) {
            Resource.Exception(e.message() as String)
        } catch (e: Throwable) {
            Resource.Exception(e.message.toString())
        }
    }

    /**
     * Sends the OwnerShipProofItem and returns the IdResponse; editOwnerShipProof below takes the
     * same item type and reads the result through an explicit ResponseWrapper cast.
     */
    override suspend fun changeOwnerShipProof(item: OwnerShipProofItem): Resource<IdResponse> {
        val service = serviceGenerator.createService(IAuthService::class.java)
        return try {
            val response = service.changeOwnerShipProof(item)
            if (response.isSuccessful)
                Resource.Success(response.body()?.data as IdResponse)
            else {
                val errorBody = response.errorBody()?.string()
                val errorResponse = gson.fromJson(errorBody, ErrorManager::class.java)
                Resource.DataError(errorResponse!!)
            }
        } catch (e: HttpException) {
            Resource.Exception(e.message() as String)
        } catch (e: Throwable) {
            Resource.Exception(e.message.toString())
        }
    }


    /**
     * body() is cast to ResponseWrapper<*>? first, which checks only the wrapper class; the later
     * cast of data to IdResponse is the only runtime check on the payload, and a null there ends
     * as Resource.Exception.
     */
    override suspend fun editOwnerShipProof(item: OwnerShipProofItem): Resource<IdResponse> {
        val authService = serviceGenerator.createService(IAuthService::class.java)
        return try {
            val response = authService.editOwnerShipProof(item)
            if (response.isSuccessful) {
                val responseType = response.body() as ResponseWrapper<*>?
                return Resource.Success(responseType?.data as IdResponse)
            } else {
                val errorString = response.errorBody()?.string()
                return Resource.DataError(errorManager = gson.fromJson(errorString, ErrorManager::class.java)!!)
            }
        } catch (httpException: HttpException) {
            return Resource.Exception(httpException.message() as String)
        } catch (throwable: Throwable) {
            return Resource.Exception(throwable.message.toString())
        }
    }

    /**
     * The cast is to the nullable OwnerShipProofItem?, so a missing data field returns
     * Success(null) instead of Resource.Exception, and callers must handle a null payload inside
     * Success.
     */
    override suspend fun getOwnerShipProof(id: String): Resource<OwnerShipProofItem> {
        val authService = serviceGenerator.createService(IAuthService::class.java)
        return try {
            val response = authService.getOwnerShipProof(id)
            if (response.isSuccessful) {
                val responseType = response.body() as ResponseWrapper<*>?
                return Resource.Success(responseType?.data as OwnerShipProofItem?)
            } else {
                val errorString = response.errorBody()?.string()
             return   Resource.DataError(errorManager = gson.fromJson(errorString, ErrorManager::class.java)!!)
            }
        } catch (httpException: HttpException) {
            return Resource.Exception(httpException.message() as String)
        } catch (throwable: Throwable) {
            return Resource.Exception(throwable.message.toString())
        }
    }

    /**
     * Casts data to a non-null list of IssuersResponse; unlike getOwnerShipProof, a null data
     * field fails the cast and ends as Resource.Exception.
     */
    override suspend fun getIssuers(request: GetIssuersRequest): Resource<ArrayList<IssuersResponse>> {
        val authService = serviceGenerator.createService(IAuthService::class.java)
        return try {
            val response = authService.getIssuers(request)
            if (response.isSuccessful) {
                val responseType = response.body() as ResponseWrapper<*>?
                return Resource.Success(responseType?.data as ArrayList<IssuersResponse>)
            } else {
                val errorString = response.errorBody()?.string()
                return Resource.DataError(errorManager = gson.fromJson(errorString, ErrorManager::class.java)!!)
            }
        } catch (httpException: HttpException) {
            return Resource.Exception(httpException.message() as String)
        } catch (throwable: Throwable) {
            return Resource.Exception(throwable.message.toString())
        }
    }

    /**
     * Casts to the nullable PaymentProcessingResponse?, so an empty data field arrives as
     * Success(null), which callers must check for separately from DataError.
     */
    override suspend fun paymentProcessingResponse(id: String): Resource<PaymentProcessingResponse> {
        val authService = serviceGenerator.createService(IAuthService::class.java)
        return try {
            val response = authService.paymentProcessingResponse(id)
            if (response.isSuccessful) {
                val responseType = response.body() as ResponseWrapper<*>?
                return Resource.Success(responseType?.data as PaymentProcessingResponse?)
            } else {
                val errorString = response.errorBody()?.string()
                return Resource.DataError(errorManager = gson.fromJson(errorString, ErrorManager::class.java)!!)
            }
        } catch (httpException: HttpException) {
            return Resource.Exception(httpException.message() as String)
        } catch (throwable: Throwable) {
            return Resource.Exception(throwable.message.toString())
        }
    }

    /**
     * id is sent unchanged; the schedule entries come back as a non-null list of
     * LeasePaymentScheduleResponse, so a null data field fails the cast and ends as
     * Resource.Exception.
     */
    override suspend fun getPaymentScheduleList(id: String): Resource<ArrayList<LeasePaymentScheduleResponse>> {
        val authService = serviceGenerator.createService(IAuthService::class.java)
        return try {
            val response = authService.getPaymentScheduleList(id)
            if (response.isSuccessful) {
                val responseType = response.body() as ResponseWrapper<*>?
                return Resource.Success(responseType?.data as ArrayList<LeasePaymentScheduleResponse>)
            } else {
                val errorString = response.errorBody()?.string()
                return Resource.DataError(errorManager = gson.fromJson(errorString, ErrorManager::class.java)!!)
            }
        } catch (httpException: HttpException) {
            return Resource.Exception(httpException.message() as String)
        } catch (throwable: Throwable) {
            return Resource.Exception(throwable.message.toString())
        }
    }

    /**
     * Takes no arguments; like getOwnerShipProof it casts to the nullable type, so Success may
     * carry null.
     */
    override suspend fun getAvailableRequests(): Resource<AvailableRequestsResponse> {
        val authService = serviceGenerator.createService(IAuthService::class.java)
        return try {
            val response = authService.getAvailableRequests()
            if (response.isSuccessful) {
                val responseType = response.body() as ResponseWrapper<*>?
                return Resource.Success(responseType?.data as AvailableRequestsResponse?)
            } else {
                val errorString = response.errorBody()?.string()
                return Resource.DataError(errorManager = gson.fromJson(errorString, ErrorManager::class.java)!!)
            }
        } catch (httpException: HttpException) {
            return Resource.Exception(httpException.message() as String)
        } catch (throwable: Throwable) {
            return Resource.Exception(throwable.message.toString())
        }
    }


    // ── Dynamic Requests v2 ─────────────────────────────────────────────────────

    override suspend fun getRequestSettings(
        deviceId: String,
        acceptLanguage: String
    ): Resource<RequestSettingsResponse> {
        // deviceId and acceptLanguage are forwarded as two separate arguments; neither is checked,
        // so an empty language string is sent as is.
        val service = serviceGenerator.createService(IAuthService::class.java)
        return try {
            val response = service.getRequestSettings(deviceId, acceptLanguage)
            if (response.isSuccessful) {
                // data is passed to Success without a cast, so its type comes from the service
                // method's declared return type, and a null data field becomes Success(null)
                // rather than Resource.Exception.
                val data = response.body()?.data
                Resource.Success(data)
            } else {
                val errorBody = response.errorBody()?.string()
                // The !! sits on the parse result itself, so a null or empty error body throws
                // before DataError is built and is reported through the Throwable catch.
                val err = gson.fromJson(errorBody, ErrorManager::class.java)!!
                Resource.DataError(err)
            }
        } catch (e: HttpException) {
            Resource.Exception(e.message() as String)
        } catch (e: Throwable) {
            Resource.Exception(e.message.toString())
        }
    }

    /**
     * Uploads one file part together with deviceId; the result data is passed through uncast, so
     * an empty reply becomes Success(null).
     */
    override suspend fun uploadDocument(
        deviceId: String,
        file: MultipartBody.Part
    ): Resource<UploadDocumentResponse> {
        val service = serviceGenerator.createService(IAuthService::class.java)
        return try {
            val response = service.uploadDocument(deviceId, file)
            if (response.isSuccessful) {
                val data = response.body()?.data
                Resource.Success(data)
            } else {
                val errorBody = response.errorBody()?.string()
                val err = gson.fromJson(errorBody, ErrorManager::class.java)!!
                Resource.DataError(err)
            }
        } catch (e: HttpException) {
            Resource.Exception(e.message() as String)
        } catch (e: Throwable) {
            Resource.Exception(e.message.toString())
        }
    }

    /**
     * Deletes one document by id and returns the RequestDocumentV2 from data without a cast, so a
     * null data field gives Success(null).
     */
    override suspend fun deleteDocument(id: String): Resource<RequestDocumentV2> {
        val service = serviceGenerator.createService(IAuthService::class.java)
        return try {
            val response = service.deleteDocument(id)
            if (response.isSuccessful) {
                val data = response.body()?.data
                Resource.Success(data)
            } else {
                val errorBody = response.errorBody()?.string()
                val err = gson.fromJson(errorBody, ErrorManager::class.java)!!
                Resource.DataError(err)
            }
        } catch (e: HttpException) {
            Resource.Exception(e.message() as String)
        } catch (e: Throwable) {
            Resource.Exception(e.message.toString())
        }
    }

    /**
     * The DynamicRequestModel is converted with toDto() inside the try, so an exception thrown
     * during that conversion is also returned as Resource.Exception rather than thrown to the
     * caller.
     */
    override suspend fun submitRequest(model: DynamicRequestModel): Resource<SubmitRequestResponse> {
        val service = serviceGenerator.createService(IAuthService::class.java)
        return try {
            val response = service.submitRequest(model.toDto())
            if (response.isSuccessful) {
                val data = response.body()?.data
                Resource.Success(data)
            } else {
                val errorBody = response.errorBody()?.string()
                val err = gson.fromJson(errorBody, ErrorManager::class.java)!!
                Resource.DataError(err)
            }
        } catch (e: HttpException) {
            Resource.Exception(e.message() as String)
        } catch (e: Throwable) {
            Resource.Exception(e.message.toString())
        }
    }

    /** Fetch the user's requests */
    override suspend fun getMyRequests(): Resource<MyRequestsResponse> {
        // data is forwarded uncast, so a null payload gives Success(null); this reads the v2
        // MyRequestsResponse, a different type from the RequestResponse list of getMyRequest
        // further down.
        val service = serviceGenerator.createService(IAuthService::class.java)
        return try {
            val response = service.getMyRequests()
            if (response.isSuccessful) {
                val data = response.body()?.data
                Resource.Success(data)
            } else {
                val errorBody = response.errorBody()?.string()
                val err = gson.fromJson(errorBody, ErrorManager::class.java)!!
                Resource.DataError(err)
            }
        } catch (e: HttpException) {
            Resource.Exception(e.message() as String)
        } catch (e: Throwable) {
            Resource.Exception(e.message.toString())
        }
    }

    /** Fetch full detail for a single request */
    override suspend fun getRequestById(id: String): Resource<RequestResponseV2> {
        // id is forwarded unchanged; returns the v2 RequestResponseV2, while getMyRequestById
        // lower in the class returns a RequestResponse for an id, so the two results are not
        // interchangeable.
        val service = serviceGenerator.createService(IAuthService::class.java)
        return try {
            val response = service.getRequestById(id)
            if (response.isSuccessful) {
                val data = response.body()?.data
                Resource.Success(data)
            } else {
                val errorBody = response.errorBody()?.string()
                val err = gson.fromJson(errorBody, ErrorManager::class.java)!!
                Resource.DataError(err)
            }
        } catch (e: HttpException) {
            Resource.Exception(e.message() as String)
        } catch (e: Throwable) {
            Resource.Exception(e.message.toString())
        }
    }

    // Suspend calls that send requests to the auth service and turn each reply into a Resource, or an error.

    override suspend fun getMyContactDocuments(): Resource<ContactDocumentsResponse> {
        // No arguments; data goes to Success uncast, so a null data field becomes Success(null).
        val service = serviceGenerator.createService(IAuthService::class.java)
        return try {
            val response = service.getMyContactDocuments()
            if (response.isSuccessful) {
                Resource.Success(response.body()?.data)
            } else {
                val errorBody = response.errorBody()?.string()
                val errorModel = gson.fromJson(errorBody, ErrorManager::class.java)
                Resource.DataError(errorModel!!)
            }
        } catch (httpException: HttpException) {
            Resource.Exception(httpException.message() as String)
        } catch (exception: Throwable) {
            Resource.Exception(exception.message.toString())
        }
    }

    /**
     * Posts a comment built as RequestCommentRequest; the overload near the end of the class takes
     * a RequestCommentModel and maps the reply to CommentIdResponse the same way.
     */
    override suspend fun postRequestComment(request: RequestCommentRequest): Resource<CommentIdResponse> {
        val service = serviceGenerator.createService(IAuthService::class.java)
        return try {
            val response = service.postRequestComment(request)
            if (response.isSuccessful) {
                Resource.Success(response.body()?.data as CommentIdResponse)
            } else {
                val errorBody = response.errorBody()?.string()
                val errorModel = gson.fromJson(errorBody, ErrorManager::class.java)
                Resource.DataError(errorModel!!)
            }
        } catch (httpException: HttpException) {
            Resource.Exception(httpException.message() as String)
        } catch (exception: Throwable) {
            Resource.Exception(exception.message.toString())
        }
    }

    /**
     * Lists requests through service.getRequests with no filter arguments; an empty list is a
     * Success, and a null data field fails the cast.
     */
    override suspend fun getMyRequest(): Resource<ArrayList<RequestResponse>> {
        val service = serviceGenerator.createService(IAuthService::class.java)
        return try {
            val response = service.getRequests()
            if (response.isSuccessful) {
                Resource.Success(response.body()?.data as ArrayList<RequestResponse>)
            } else {
                val errorBody = response.errorBody()?.string()
                val errorModel = gson.fromJson(errorBody, ErrorManager::class.java)
                Resource.DataError(errorModel!!)
            }
        } catch (httpException: HttpException) {
            Resource.Exception(httpException.message() as String)
        } catch (exception: Throwable) {
            Resource.Exception(exception.message.toString())
        }
    }

    /**
     * Sends the ExpUserRequest and returns the ExpUserResponse from data; getUserById and getUser
     * return the same type.
     */
    override suspend fun putUser(request: ExpUserRequest): Resource<ExpUserResponse> {
        val service = serviceGenerator.createService(IAuthService::class.java)
        return try {
            val response = service.putUser(request)
            if (response.isSuccessful) {
                Resource.Success(response.body()?.data as ExpUserResponse)
            } else {
                val errorBody = response.errorBody()?.string()
                val errorModel = gson.fromJson(errorBody, ErrorManager::class.java)
                Resource.DataError(errorModel!!)
            }
        } catch (httpException: HttpException) {
            Resource.Exception(httpException.message() as String)
        } catch (exception: Throwable) {
            Resource.Exception(exception.message.toString())
        }
    }

    /**
     * Sends the company details as an ExpoContactRequest; putCompany and putIndividual take the
     * same request type, and all three return ExpoContactResponse.
     */
    override suspend fun postCompany(request: ExpoContactRequest): Resource<ExpoContactResponse> {
        val service = serviceGenerator.createService(IAuthService::class.java)
        return try {
            val response = service.postCompany(request)
            if (response.isSuccessful) {
                Resource.Success(response.body()?.data as ExpoContactResponse)
            } else {
                val errorBody = response.errorBody()?.string()
                val errorModel = gson.fromJson(errorBody, ErrorManager::class.java)
                Resource.DataError(errorModel!!)
            }
        } catch (httpException: HttpException) {
            Resource.Exception(httpException.message() as String)
        } catch (exception: Throwable) {
            Resource.Exception(exception.message.toString())
        }
    }

    override suspend fun postCompany(): Resource<ExpoContactResponse> {
        val service = serviceGenerator.createService(IAuthService::class.java)
        return try {
            val response = service.getCompany()
            if (response.isSuccessful) {
                Resource.Success(response.body()?.data as ExpoContactResponse)
            } else {
                val errorBody = response.errorBody()?.string()
                val errorModel = gson.fromJson(errorBody, ErrorManager::class.java)
                Resource.DataError(errorModel!!)
            }
        } catch (httpException: HttpException) {
            Resource.Exception(httpException.message() as String)
        } catch (exception: Throwable) {
            Resource.Exception(exception.message.toString())
        }
    }


    //region Contact
    override suspend fun putCompany(request: ExpoContactRequest): Resource<ExpoContactResponse> {
        // Reads the result through a local responseWrapper, but the null and cast rules are the
        // same as in signup: a null wrapper or data fails the non-null cast.
        val service = serviceGenerator.createService(IAuthService::class.java)
        return try {
            val result = service.putCompany(request)
            if (result.isSuccessful) {
                val responseWrapper = result.body()
                val data = responseWrapper?.data as ExpoContactResponse
                Resource.Success(data)
            } else {
                val errorBody =
                    gson.fromJson(result.errorBody()?.string(), ErrorManager::class.java)
                Resource.DataError(errorBody!!)
            }
        } catch (e: HttpException) {
            // The status message is passed without the as String cast used elsewhere; this
            // compiles because HttpException.message() comes from Java with a platform type.
            Resource.Exception(e.message())
        } catch (e: Throwable) {
            Resource.Exception(e.message.toString())
        }
    }

    /**
     * Same request and response types as putCompany but calls service.putIndividual, so the choice
     * between company and individual is made by which method the caller picks, not by a field in
     * the request.
     */
    override suspend fun putIndividual(request: ExpoContactRequest): Resource<ExpoContactResponse> {
        val service = serviceGenerator.createService(IAuthService::class.java)
        return try {
            val result = service.putIndividual(request)
            if (result.isSuccessful) {
                val responseWrapper = result.body()
                val data = responseWrapper?.data as ExpoContactResponse
                Resource.Success(data)
            } else {
                val errorBody =
                    gson.fromJson(result.errorBody()?.string(), ErrorManager::class.java)
                Resource.DataError(errorBody!!)
            }
        } catch (e: HttpException) {
            Resource.Exception(e.message())
        } catch (e: Throwable) {
            Resource.Exception(e.message.toString())
        }
    }

    /**
     * Takes no id; the single ExpoContactResponse is cast from data, and a reply without data ends
     * as Resource.Exception.
     */
    override suspend fun getCompany(): Resource<ExpoContactResponse> {
        val service = serviceGenerator.createService(IAuthService::class.java)
        return try {
            val result = service.getCompany()
            if (result.isSuccessful) {
                val responseWrapper = result.body()
                val data = responseWrapper?.data as ExpoContactResponse
                Resource.Success(data)
            } else {
                val errorBody =
                    gson.fromJson(result.errorBody()?.string(), ErrorManager::class.java)
                Resource.DataError(errorBody!!)
            }
        } catch (e: HttpException) {
            Resource.Exception(e.message())
        } catch (e: Throwable) {
            Resource.Exception(e.message.toString())
        }
    }

    /**
     * The list of strings is sent unchanged, even when empty; whatever list the server returns,
     * including an empty one, is wrapped as Success.
     */
    override suspend fun getSearchCommunities(list: List<String>): Resource<ArrayList<CommunitiesResponse>> {
        val service = serviceGenerator.createService(IAuthService::class.java)
        return try {
            val result = service.getSearchCommunities(list)
            if (result.isSuccessful) {
                val responseWrapper = result.body()
                val data = responseWrapper?.data as ArrayList<CommunitiesResponse>
                Resource.Success(data)
            } else {
                val errorBody =
                    gson.fromJson(result.errorBody()?.string(), ErrorManager::class.java)
                Resource.DataError(errorBody!!)
            }
        } catch (e: HttpException) {
            Resource.Exception(e.message())
        } catch (e: Throwable) {
            Resource.Exception(e.message.toString())
        }
    }

    //endregion
    override suspend fun getContactByEmail(email: String): Resource<ContactM> {
        // email is sent as given, with no trimming or case change; the single match is cast to
        // ContactM, so a reply with null data ends as Resource.Exception.
        val service = serviceGenerator.createService(IAuthService::class.java)
        return try {
            val result = service.getContactByEmail(email)
            if (result.isSuccessful) {
                val responseWrapper = result.body()
                val data = responseWrapper?.data as ContactM
                Resource.Success(data)
            } else {
                val errorBody =
                    gson.fromJson(result.errorBody()?.string(), ErrorManager::class.java)
                Resource.DataError(errorBody!!)
            }
        } catch (e: HttpException) {
            Resource.Exception(e.message())
        } catch (e: Throwable) {
            Resource.Exception(e.message.toString())
        }
    }

    /**
     * The same email lookup as getContactByEmail, cast to a list of ContactM, where an empty list
     * is a valid Success.
     */
    override suspend fun getContactsByEmail(email: String): Resource<ArrayList<ContactM>> {
        val service = serviceGenerator.createService(IAuthService::class.java)
        return try {
            val result = service.getContactsByEmail(email)
            if (result.isSuccessful) {
                val responseWrapper = result.body()
                val data = responseWrapper?.data as ArrayList<ContactM>
                Resource.Success(data)
            } else {
                val errorBody =
                    gson.fromJson(result.errorBody()?.string(), ErrorManager::class.java)
                Resource.DataError(errorBody!!)
            }
        } catch (e: HttpException) {
            Resource.Exception(e.message())
        } catch (e: Throwable) {
            Resource.Exception(e.message.toString())
        }
    }

    // Suspending remote calls for communities, units, terms and move-out data through IAuthService.

    override suspend fun getCommunityById(communityId: String): Resource<CommunitiesResponse> {
        // Here return sits inside the try with the if as the returned expression; the outcome is
        // the same as the try-expression form used elsewhere.
        val service = serviceGenerator.createService(IAuthService::class.java)
        try {
            val response = service.getCommunityById(communityId)
            return if (response.isSuccessful) {
                Resource.Success(response.body()?.data as CommunitiesResponse)
            } else {
                // The !! applies to the parsed ErrorManager, so an empty error body leaves here as
                // a NullPointerException and is caught below.
                Resource.DataError(
                    gson.fromJson(
                        response.errorBody()?.string(),
                        ErrorManager::class.java
                    )!!
                )
            }
        } catch (e: HttpException) {
            return Resource.Exception(e.message() as String)
        } catch (e: Throwable) {
            return Resource.Exception(e.message.toString())
        }
    }

    /**
     * Takes an ArrayList of strings, unlike getSearchCommunities, which accepts any List; the
     * strings are sent unchanged and results use the ApprovedUnitsResponse type.
     */
    override suspend fun getSearchUnits(list: ArrayList<String>): Resource<ArrayList<ApprovedUnitsResponse>> {
        val service = serviceGenerator.createService(IAuthService::class.java)
        try {
            val response = service.getSearchUnits(list)
            return if (response.isSuccessful) {
                Resource.Success(response.body()?.data as ArrayList<ApprovedUnitsResponse>)
            } else {
                Resource.DataError(
                    gson.fromJson(
                        response.errorBody()?.string(),
                        ErrorManager::class.java
                    )!!
                )
            }
        } catch (e: HttpException) {
            return Resource.Exception(e.message() as String)
        } catch (e: Throwable) {
            return Resource.Exception(e.message.toString())
        }
    }

    /**
     * Single-unit lookup returning ApprovedUnitsResponse; fetchUnitById further down returns
     * UnitResponse for an id instead, so the two results are not interchangeable.
     */
    override suspend fun getUnitById(unitId: String): Resource<ApprovedUnitsResponse> {
        val service = serviceGenerator.createService(IAuthService::class.java)
        try {
            val response = service.getUnitById(unitId)
            return if (response.isSuccessful) {
                Resource.Success(response.body()?.data as ApprovedUnitsResponse)
            } else {
                Resource.DataError(
                    gson.fromJson(
                        response.errorBody()?.string(),
                        ErrorManager::class.java
                    )!!
                )
            }
        } catch (e: HttpException) {
            return Resource.Exception(e.message() as String)
        } catch (e: Throwable) {
            return Resource.Exception(e.message.toString())
        }
    }

    /**
     * communityId and termsId are forwarded in that order; swapping them would still compile
     * because both are strings, so callers have to keep the order.
     */
    override suspend fun getTermsByCommunities(communityId: String, termsId: String): Resource<TermsByCommunitiesResponse> {
        val service = serviceGenerator.createService(IAuthService::class.java)
        try {
            val response = service.getTermsByCommunities(communityId, termsId)
            return if (response.isSuccessful) {
                Resource.Success(response.body()?.data as TermsByCommunitiesResponse)
            } else {
                Resource.DataError(
                    gson.fromJson(
                        response.errorBody()?.string(),
                        ErrorManager::class.java
                    )!!
                )
            }
        } catch (e: HttpException) {
            return Resource.Exception(e.message() as String)
        } catch (e: Throwable) {
            return Resource.Exception(e.message.toString())
        }
    }

    /**
     * Submits the MoveOutRequest once and returns the MoveOutResponse from data; getAllMoveOuts
     * lists items of the same type.
     */
    override suspend fun postMoveOut(request: MoveOutRequest): Resource<MoveOutResponse> {
        val service = serviceGenerator.createService(IAuthService::class.java)
        try {
            val response = service.postMoveOut(request)
            return if (response.isSuccessful) {
                Resource.Success(response.body()?.data as MoveOutResponse)
            } else {
                Resource.DataError(
                    gson.fromJson(
                        response.errorBody()?.string(),
                        ErrorManager::class.java
                    )!!
                )
            }
        } catch (e: HttpException) {
            return Resource.Exception(e.message() as String)
        } catch (e: Throwable) {
            return Resource.Exception(e.message.toString())
        }
    }

    // Remote calls for move-outs, move-ins, user lookup and important information, each
    // mapping the service response to a Resource.

    override suspend fun getAllMoveOuts(): Resource<ArrayList<MoveOutResponse>> {
        // The parsed error is passed to DataError without a !!, so a null parse result is handed
        // on as is instead of being turned into an exception here.
        val moveOutService = serviceGenerator.createService(IAuthService::class.java)
        return try {
            val result = moveOutService.getAllMoveOut()
            if (result.isSuccessful) Resource.Success(result.body()?.data as ArrayList<MoveOutResponse>)
            else{
                val errorBody = gson.fromJson(result.errorBody()?.string(), ErrorManager::class.java)
                Resource.DataError(errorBody)
            }
        } catch (httpException: HttpException) {
            Resource.Exception(httpException.message() as String)
        } catch (throwable: Throwable) {
            Resource.Exception(throwable.message.toString())
        }
    }

    /**
     * Submits the MoveInRequest; as in getAllMoveOuts, the parsed error goes to DataError without
     * a null check.
     */
    override suspend fun postMoveIn(moveInRequest: MoveInRequest): Resource<MoveInResponse> {
        val moveOutService = serviceGenerator.createService(IAuthService::class.java)
        return try {
            val result = moveOutService.postMoveIn(moveInRequest)
            if (result.isSuccessful) Resource.Success(result.body()?.data as MoveInResponse)
            else{
                val errorBody = gson.fromJson(result.errorBody()?.string(), ErrorManager::class.java)
                Resource.DataError(errorBody)
            }
        } catch (httpException: HttpException) {
            Resource.Exception(httpException.message() as String)
        } catch (throwable: Throwable) {
            Resource.Exception(throwable.message.toString())
        }
    }

    /**
     * Lists move-ins with no arguments, cast to ArrayList<MoveInResponse>; an empty list is a
     * Success.
     */
    override suspend fun getAllMoveIns(): Resource<ArrayList<MoveInResponse>> {
        val moveInService = serviceGenerator.createService(IAuthService::class.java)
        return try {
            val result = moveInService.getAllMoveIn()
            if (result.isSuccessful) Resource.Success(result.body()?.data as ArrayList<MoveInResponse>)
            else{
                val errorBody = gson.fromJson(result.errorBody()?.string(), ErrorManager::class.java)
                Resource.DataError(errorBody)
            }
        } catch (httpException: HttpException) {
            Resource.Exception(httpException.message() as String)
        } catch (throwable: Throwable) {
            Resource.Exception(throwable.message.toString())
        }
    }

    /**
     * Looks up one user by id and casts to ExpUserResponse, the same type putUser and getUser
     * return.
     */
    override suspend fun getUserById(id: String): Resource<ExpUserResponse> {
        val userService = serviceGenerator.createService(IAuthService::class.java)
        return try {
            val result = userService.getUserById(id)
            if (result.isSuccessful) Resource.Success(result.body()?.data as ExpUserResponse)
            else{
                val errorBody = gson.fromJson(result.errorBody()?.string(), ErrorManager::class.java)
                Resource.DataError(errorBody)
            }
        } catch (httpException: HttpException) {
            Resource.Exception(httpException.message() as String)
        } catch (throwable: Throwable) {
            Resource.Exception(throwable.message.toString())
        }
    }

    /**
     * The call takes no arguments; the list is cast to ImportantInformationResponse items, and an
     * empty list is a valid Success.
     */
    override suspend fun getImportantInfoByCommunity(): Resource<ArrayList<ImportantInformationResponse>> {
        val importantInfoService = serviceGenerator.createService(IAuthService::class.java)
        return try {
            val result = importantInfoService.getImportantInfoByCommunity()
            if (result.isSuccessful) Resource.Success(result.body()?.data as ArrayList<ImportantInformationResponse>)
            else{
                val errorBody = gson.fromJson(result.errorBody()?.string(), ErrorManager::class.java)
                Resource.DataError(errorBody)
            }
        } catch (httpException: HttpException) {
            Resource.Exception(httpException.message() as String)
        } catch (throwable: Throwable) {
            Resource.Exception(throwable.message.toString())
        }
    }

    // Remote calls that fetch barrier, user, contact and community data through
    // IAuthService and turn each outcome into a Resource.

    override suspend fun postRemoteBarrier(request: RemoteBarrierRequest): Resource<RemoteBarrierResponse> {
        // data is taken with !! instead of a cast, so a missing payload throws a
        // NullPointerException inside the try and is returned as Resource.Exception.
        val service = serviceGenerator.createService(IAuthService::class.java)
        return try {
            val response = service.postRemoteBarrier(request)
            if (response.isSuccessful) {
                Resource.Success(response.body()?.data!!)
            } else {
                val errorResponse = gson.fromJson(
                    response.errorBody()?.string(),
                    ErrorManager::class.java
                )
                Resource.DataError(errorResponse!!)
            }
        } catch (e: HttpException) {
            Resource.Exception(e.message()!!)
        } catch (e: Throwable) {
            Resource.Exception(e.message.toString())
        }
    }

    /**
     * Same !! handling as postRemoteBarrier; takes no id, and the ExpUserResponse is read straight
     * from data.
     */
    override suspend fun getUser(): Resource<ExpUserResponse> {
        val service = serviceGenerator.createService(IAuthService::class.java)
        return try {
            val response = service.getUser()
            if (response.isSuccessful) {
                Resource.Success(response.body()?.data!!)
            } else {
                val errorResponse = gson.fromJson(
                    response.errorBody()?.string(),
                    ErrorManager::class.java
                )
                Resource.DataError(errorResponse!!)
            }
        } catch (e: HttpException) {
            Resource.Exception(e.message()!!)
        } catch (e: Throwable) {
            Resource.Exception(e.message.toString())
        }
    }

    /**
     * Reads the individual contact with the !! pattern of postRemoteBarrier; both catches also
     * print the stack trace before building the Exception result.
     */
    override suspend fun getIndividual(): Resource<ExpoContactResponse> {
        val service = serviceGenerator.createService(IAuthService::class.java)
        return try {
            val response = service.getIndividual()
            if (response.isSuccessful) {
                // Only getIndividual logs each outcome, under the class TAG.
                LogInstrumentation.i(TAG,"Success")
                Resource.Success(response.body()?.data!!)
            } else {
                LogInstrumentation.i(TAG,"DATA Error")
                val errorResponse = gson.fromJson(
                    response.errorBody()?.string(),
                    ErrorManager::class.java
                )
                Resource.DataError(errorResponse!!)
            }
        } catch (e: HttpException) {
            e.printStackTrace()
            LogInstrumentation.i(TAG,"HttpException")
            Resource.Exception(e.message()!!)
        } catch (e: Throwable) {
            e.printStackTrace()
            LogInstrumentation.i(TAG,"Throwable")
            Resource.Exception(e.message.toString())
        }
    }

    /**
     * Returns plain strings rather than CommunitiesResponse objects; getSearchCommunities accepts
     * a List<String>, so this result can be passed to it without conversion.
     */
    override suspend fun getMyCommunities(): Resource<ArrayList<String>> {
        val service = serviceGenerator.createService(IAuthService::class.java)
        return try {
            val response = service.getMyCommunities()
            if (response.isSuccessful) {
                Resource.Success(response.body()?.data!!)
            } else {
                val errorResponse = gson.fromJson(
                    response.errorBody()?.string(),
                    ErrorManager::class.java
                )
                Resource.DataError(errorResponse!!)
            }
        } catch (e: HttpException) {
            Resource.Exception(e.message()!!)
        } catch (e: Throwable) {
            Resource.Exception(e.message.toString())
        }
    }

    /**
     * s is forwarded to service.getMyCommunications; data is taken with !!, so a null payload
     * becomes Resource.Exception.
     */
    override suspend fun getCommunicationsByCommunityID(s: String): Resource<ArrayList<CommunicationResponse>> {
        val service = serviceGenerator.createService(IAuthService::class.java)
        return try {
            val response = service.getMyCommunications(s)
            if (response.isSuccessful) {
                Resource.Success(response.body()?.data!!)
            } else {
                val errorResponse = gson.fromJson(
                    response.errorBody()?.string(),
                    ErrorManager::class.java
                )
                Resource.DataError(errorResponse!!)
            }
        } catch (e: HttpException) {
            Resource.Exception(e.message()!!)
        } catch (e: Throwable) {
            Resource.Exception(e.message.toString())
        }
    }

    // Remote calls that wrap each service response in a Resource.

    override suspend fun getWorkPermitType(): Resource<ArrayList<WorkPermitTypeResponse>> {
        // reg and error are declared first and assigned once; this try is a statement rather than
        // the returned value, so every branch ends in an explicit return.
        val authService = serviceGenerator.createService(IAuthService::class.java)
        var reg: ArrayList<WorkPermitTypeResponse>
        try {
            val response = authService.getWorkPermitType()
            if (response.isSuccessful) {
                reg = response.body()?.data as ArrayList<WorkPermitTypeResponse>
                return Resource.Success(reg)
            } else {
                var error: ErrorManager?
                val errorJson = response.errorBody()?.string()
                error = gson.fromJson(errorJson, ErrorManager::class.java)
                return Resource.DataError(error!!)

            }

        } catch (ex: HttpException) {
            return Resource.Exception(ex.message() as String)
        } catch (ex: Throwable) {
            return Resource.Exception(ex.message.toString())
        }

    }

    /**
     * Submits the WorkPermitRequest and casts the reply to a single WorkPermitResponse, the item
     * type getAllWorkPermits lists.
     */
    override suspend fun workPermit(workPermitRequest: WorkPermitRequest): Resource<WorkPermitResponse> {
        val authService = serviceGenerator.createService(IAuthService::class.java)
        var reg: WorkPermitResponse
        try {
            val response = authService.workPermitRequest(workPermitRequest)
            if (response.isSuccessful) {
                reg = response.body()?.data as WorkPermitResponse
                return Resource.Success(reg)
            } else {
                var error: ErrorManager?
                val errorJson = response.errorBody()?.string()
                error = gson.fromJson(errorJson, ErrorManager::class.java)
                return Resource.DataError(error!!)

            }

        } catch (ex: HttpException) {
            return Resource.Exception(ex.message() as String)
        } catch (ex: Throwable) {
            return Resource.Exception(ex.message.toString())
        }

    }

    /**
     * Lists permits through service.getAllWorkPermit with no filter; an empty list is a Success,
     * and a null data field fails the cast.
     */
    override suspend fun getAllWorkPermits(): Resource<ArrayList<WorkPermitResponse>> {
        val authService = serviceGenerator.createService(IAuthService::class.java)
        var reg: ArrayList<WorkPermitResponse>
        try {
            val response = authService.getAllWorkPermit()
            if (response.isSuccessful) {
                reg = response.body()?.data as ArrayList<WorkPermitResponse>
                return Resource.Success(reg)
            } else {
                var error: ErrorManager?
                val errorJson = response.errorBody()?.string()
                error = gson.fromJson(errorJson, ErrorManager::class.java)
                return Resource.DataError(error!!)

            }

        } catch (ex: HttpException) {
            return Resource.Exception(ex.message() as String)
        } catch (ex: Throwable) {
            return Resource.Exception(ex.message.toString())
        }
    }

    override suspend fun getSOAPdf(request: SOARequest): Resource<SOARequest> {
        val authService = serviceGenerator.createService(IAuthService::class.java)

        try {
            return Resource.Exception("Not Implemented")
        } catch (ex: HttpException) {
            return Resource.Exception(ex.message() as String)
        } catch (ex: Throwable) {
            return Resource.Exception(ex.message.toString())
        }
    }

    /**
     * One building by id, cast to BuildingResponse, with the same statement-style try and explicit
     * returns as getWorkPermitType.
     */
    override suspend fun getBuildingById(id: String): Resource<BuildingResponse> {
        val authService = serviceGenerator.createService(IAuthService::class.java)
        var building: BuildingResponse
        try {
            val response = authService.getBuildingById(id)
            if (response.isSuccessful) {
                building = response.body()?.data as BuildingResponse
                return Resource.Success(building)
            } else {
                var error: ErrorManager?
                val errorJson = response.errorBody()?.string()
                error = gson.fromJson(errorJson, ErrorManager::class.java)
                return Resource.DataError(error!!)

            }

        } catch (ex: HttpException) {
            return Resource.Exception(ex.message() as String)
        } catch (ex: Throwable) {
            return Resource.Exception(ex.message.toString())
        }
    }

    /**
     * The list is cast to BuildingsListResponse items, a different type from the single
     * BuildingResponse of getBuildingById.
     */
    override suspend fun getBuildingsListByCommunity(id: String): Resource<ArrayList<BuildingsListResponse>> {
        val authService = serviceGenerator.createService(IAuthService::class.java)
        var buildings: ArrayList<BuildingsListResponse>
        try {
            val response = authService.getBuildingsListByCommunity(id)
            if (response.isSuccessful) {
                buildings = response.body()?.data as ArrayList<BuildingsListResponse>
                return Resource.Success(buildings)
            } else {
                var error: ErrorManager?
                val errorJson = response.errorBody()?.string()
                error = gson.fromJson(errorJson, ErrorManager::class.java)
                return Resource.DataError(error!!)

            }

        } catch (ex: HttpException) {
            return Resource.Exception(ex.message() as String)
        } catch (ex: Throwable) {
            return Resource.Exception(ex.message.toString())
        }
    }

    /**
     * Calls service.getEventsCalenderListByCommunity with no arguments; the EventsCalenderResponse
     * items are the type downloadEventCalenderTicket takes to fetch a ticket PDF.
     */
    override suspend fun getEventsListByCommunnity(): Resource<ArrayList<EventsCalenderResponse>> {
        val authService = serviceGenerator.createService(IAuthService::class.java)
        var events: ArrayList<EventsCalenderResponse>
        try {
            val response = authService.getEventsCalenderListByCommunity()
            if (response.isSuccessful) {
                events = response.body()?.data as ArrayList<EventsCalenderResponse>
                return Resource.Success(events)
            } else {
                var error: ErrorManager?
                val errorJson = response.errorBody()?.string()
                error = gson.fromJson(errorJson, ErrorManager::class.java)
                return Resource.DataError(error!!)

            }

        } catch (ex: HttpException) {
            return Resource.Exception(ex.message() as String)
        } catch (ex: Throwable) {
            return Resource.Exception(ex.message.toString())
        }
    }


    // DeleteUnit
    override suspend fun deleteUnitRequest(unitId: String): Resource<DeleteUnitResponse> {
        // Uses a when on isSuccessful instead of if; the return inside the try returns directly,
        // with the same result as the expression form.
        val service = serviceGenerator.createService(IAuthService::class.java)
        return try {
            val response = service
                .deleteUnitRequest(
                    unitId
                )
            return when (response.isSuccessful) {
                true -> {
                    val responseBody = response.body()
                    Resource.Success(responseBody?.data as DeleteUnitResponse)
                }
                else -> {
                    // errorBody() is asserted with !!, so a failed response without an error body
                    // throws here and comes back as Resource.Exception.
                    val errorBody = response.errorBody()!!.string()
                    val errorResponse: ErrorManager =
                        gson.fromJson(errorBody, ErrorManager::class.java)!!
                    Resource.DataError(errorResponse)
                }
            }
        } catch (throwable: HttpException) {
            Resource.Exception(throwable.message())
        } catch (throwable: Throwable) {
            Resource.Exception(throwable.message.toString())
        }
    }

    /**
     * Sends the LogInGoogleModel through a service.login overload, so it shares the LoginResponse
     * result with login but passes no origin or referer strings.
     */
    override suspend fun loginWithGoogle(body: LogInGoogleModel): Resource<LoginResponse> {

        val service = serviceGenerator.createService(IAuthService::class.java)
        return try {
            val response = service
                .login(
                    body
                )
            return when (response.isSuccessful) {
                true -> {
                    val responseBody = response.body()
                    Resource.Success(responseBody?.data as LoginResponse)
                }
                else -> {
                    val errorBody = response.errorBody()!!.string()
                    val errorResponse: ErrorManager =
                        gson.fromJson(errorBody, ErrorManager::class.java)!!
                    Resource.DataError(errorResponse)
                }
            }
        } catch (throwable: HttpException) {
            Resource.Exception(throwable.message())
        } catch (throwable: Throwable) {
            Resource.Exception(throwable.message.toString())
        }
    }

    /**
     * Resource<Void> carries no useful payload: Success wraps whatever body() gives for Void, so
     * callers should only check which Resource type came back.
     */
    override suspend fun verify(request: VerifyRequest): Resource<Void> {
        // Both fixed values are sent with every verify call and are not read from configuration.
        val redirectTo = "https://portal.example/"
        val framePingLocation = "https://portal.example/"

        val service = serviceGenerator.createService(IAuthService::class.java)
        return try {
            val response = service
                .verify(
                    request,
                    redirectTo,
                    framePingLocation
                )
            return when (response.isSuccessful) {
                true -> {
                    val responseBody = response.body()
                    Resource.Success(responseBody)
                }
                else -> {
                    val errorBody = response.errorBody()!!.string()
                    val errorResponse: ErrorManager =
                        gson.fromJson(errorBody, ErrorManager::class.java)!!
                    Resource.DataError(errorResponse)
                }
            }
        } catch (throwable: HttpException) {
            Resource.Exception(throwable.message())
        } catch (throwable: Throwable) {
            Resource.Exception(throwable.message.toString())
        }
    }


    //ContactReferences
    override suspend fun fetchContactReferences(unitId: String): Resource<ContactReferencesResponse> {
        // unitId is forwarded unchanged; the when form and the errorBody()!! follow
        // deleteUnitRequest, and the data is cast to one ContactReferencesResponse.
        val service = serviceGenerator.createService(IAuthService::class.java)
        return try {
            val response = service
                .fetchContactReferences(unitId)
            return when (response.isSuccessful) {
                true -> {
                    val responseBody = response.body()
                    Resource.Success(responseBody?.data as ContactReferencesResponse)
                }
                else -> {
                    val errorBody = response.errorBody()!!.string()
                    val errorResponse: ErrorManager =
                        gson.fromJson(errorBody, ErrorManager::class.java)!!
                    Resource.DataError(errorResponse)
                }
            }
        } catch (throwable: HttpException) {
            Resource.Exception(throwable.message())
        } catch (throwable: Throwable) {
            Resource.Exception(throwable.message.toString())
        }
    }


    /**
     * Posts the ContactRequest and returns a ContactResponse; these are different types from the
     * ExpoContactRequest and ExpoContactResponse used by postCompany and putIndividual.
     */
    override suspend fun createContact(body: ContactRequest): Resource<ContactResponse> {
        val service = serviceGenerator.createService(IAuthService::class.java)
        return try {
            val response = service
                .createContact(
                    body
                )
            return when (response.isSuccessful) {
                true -> {
                    val responseBody = response.body()
                    Resource.Success(responseBody?.data as ContactResponse)
                }
                else -> {
                    val errorBody = response.errorBody()!!.string()
                    val errorResponse: ErrorManager =
                        gson.fromJson(errorBody, ErrorManager::class.java)!!
                    Resource.DataError(errorResponse)
                }
            }
        } catch (throwable: HttpException) {
            Resource.Exception(throwable.message())
        } catch (throwable: Throwable) {
            Resource.Exception(throwable.message.toString())
        }
    }

    /**
     * Typed Resource<Any> and passes data without a cast, so the payload may be null or any JSON
     * shape; only the Resource subtype tells the caller whether the delete succeeded.
     */
    override suspend fun deleteContact(id: String): Resource<Any> {
        val service = serviceGenerator.createService(IAuthService::class.java)
        return try {
            val response = service
                .deleteContact(
                    id
                )
            return when (response.isSuccessful) {
                true -> {
                    val responseBody = response.body()
                    Resource.Success(responseBody?.data)
                }
                else -> {
                    val errorBody = response.errorBody()!!.string()
                    val errorResponse: ErrorManager =
                        gson.fromJson(errorBody, ErrorManager::class.java)!!
                    Resource.DataError(errorResponse)
                }
            }
        } catch (throwable: HttpException) {
            Resource.Exception(throwable.message())
        } catch (throwable: Throwable) {
            Resource.Exception(throwable.message.toString())
        }
    }

    /*
     * Repository that performs the remote API calls and maps each response
     * to a Resource.
     */

    override suspend fun communityFacilities(id: String): Resource<ArrayList<CommunityFacilitiesResponse>> {
        // createService and the call share one expression inside the try, so a failure while
        // building the service is returned as Resource.Exception too.
        return try {
            val apiCall = serviceGenerator.createService(IAuthService::class.java).communityFacilities(id)
            if (apiCall.isSuccessful) {
                // Generics are erased at runtime, so this cast tests only the wrapper class; the
                // element type is checked only when items are read, and the second cast fails only
                // on a null list.
                val result = apiCall.body() as ResponseWrapper<ArrayList<CommunityFacilitiesResponse>>?

                Resource.Success(result?.data as ArrayList<CommunityFacilitiesResponse>)
            } else {
                val error = apiCall.errorBody()?.string()
                Resource.DataError(gson.fromJson(error, ErrorManager::class.java)!!)
            }
        } catch (e: HttpException) {
            Resource.Exception(e.message())
        } catch (e: Throwable) {
            Resource.Exception(e.message.toString())
        }
    }

    /**
     * Returns FacilityByBuildingResponse items, not the CommunityFacilitiesResponse type of
     * communityFacilities, so the two facility lists need separate handling.
     */
    override suspend fun buildingFacilities(id: String): Resource<ArrayList<FacilityByBuildingResponse>> {
        return try {
            val apiCall = serviceGenerator.createService(IAuthService::class.java).buildingFacilities(id)
            if (apiCall.isSuccessful) {
                val result = apiCall.body() as ResponseWrapper<ArrayList<FacilityByBuildingResponse>>?

                Resource.Success(result?.data as ArrayList<FacilityByBuildingResponse>)
            } else {
                val error = apiCall.errorBody()?.string()
                Resource.DataError(gson.fromJson(error, ErrorManager::class.java)!!)
            }
        } catch (e: HttpException) {
            Resource.Exception(e.message())
        } catch (e: Throwable) {
            Resource.Exception(e.message.toString())
        }
    }

    /**
     * Returns the dates for one facility id as FacilityDatesResponse items; facilitiesHours below
     * takes the same id plus a date string.
     */
    override suspend fun facilitiesDates(id: String): Resource<ArrayList<FacilityDatesResponse>> {
        return try {
            val apiCall = serviceGenerator.createService(IAuthService::class.java).facilitiesDates(id)
            if (apiCall.isSuccessful) {
                val result = apiCall.body() as ResponseWrapper<ArrayList<FacilityDatesResponse>>?

                Resource.Success(result?.data as ArrayList<FacilityDatesResponse>)
            } else {
                val error = apiCall.errorBody()?.string()
                Resource.DataError(gson.fromJson(error, ErrorManager::class.java)!!)
            }
        } catch (e: HttpException) {
            Resource.Exception(e.message())
        } catch (e: Throwable) {
            Resource.Exception(e.message.toString())
        }
    }

    /**
     * id and date are sent unchanged; the date string is not parsed or checked here, so its format
     * must match what the service expects, and a mismatch comes back as DataError.
     */
    override suspend fun facilitiesHours(id: String, date: String): Resource<ArrayList<Time>> {
        return try {
            val apiCall = serviceGenerator.createService(IAuthService::class.java).facilitiesHours(id, date)
            if (apiCall.isSuccessful) {
                val result = apiCall.body() as ResponseWrapper<ArrayList<Time>>?

                Resource.Success(result?.data as ArrayList<Time>)
            } else {
                val error = apiCall.errorBody()?.string()
                Resource.DataError(gson.fromJson(error, ErrorManager::class.java)!!)
            }
        } catch (e: HttpException) {
            Resource.Exception(e.message())
        } catch (e: Throwable) {
            Resource.Exception(e.message.toString())
        }
    }

    /**
     * A single BookingRequest returns a list of BookingsResponse, cast as a whole;
     * getFacilityBookingRequests lists the same type for a facility.
     */
    override suspend fun postBookings(request: BookingRequest): Resource<ArrayList<BookingsResponse>> {
        return try {
            val apiCall = serviceGenerator.createService(IAuthService::class.java).postBookings(request)
            if (apiCall.isSuccessful) {
                val result = apiCall.body() as ResponseWrapper<ArrayList<BookingsResponse>>?

                Resource.Success(result?.data as ArrayList<BookingsResponse>)
            } else {
                val error = apiCall.errorBody()?.string()
                Resource.DataError(gson.fromJson(error, ErrorManager::class.java)!!)
            }
        } catch (e: HttpException) {
            Resource.Exception(e.message())
        } catch (e: Throwable) {
            Resource.Exception(e.message.toString())
        }
    }

    // Suspend functions that ask the auth service for units, requests, lost-and-found data and
    // bookings, and map each response or failure onto a Resource value.

    override suspend fun fetchMyUnits(userId: String): Resource<ArrayList<MyUnitsResponse>> {
        // userId is forwarded unchanged; the list is cast to MyUnitsResponse, a type distinct from
        // the ApprovedUnitsResponse of getMyApprovedUnits.
        val client = serviceGenerator.createService(IAuthService::class.java)
        return try {
            val response = client.fetchMyUnits(userId)
            if (response.isSuccessful) {
                val data = response.body()?.data as ArrayList<MyUnitsResponse>
                Resource.Success(data)
            } else {
                val errorBody = response.errorBody()?.string()
                val errorResponse = gson.fromJson(errorBody, ErrorManager::class.java)
                Resource.DataError(errorResponse!!)
            }
        } catch (e: HttpException) {
            Resource.Exception(e.message() as String)
        } catch (e: Throwable) {
            Resource.Exception(e.message.toString())
        }
    }
    /**
     * One request by id, in the RequestResponse type that getMyRequest lists and editRequest
     * returns.
     */
    override suspend fun getMyRequestById(id: String): Resource<RequestResponse> {
        val client = serviceGenerator.createService(IAuthService::class.java)
        return try {
            val response = client.getMyRequestById(id)
            if (response.isSuccessful) {
                val data = response.body()?.data as RequestResponse
                Resource.Success(data)
            } else {
                val errorBody = response.errorBody()?.string()
                val errorResponse = gson.fromJson(errorBody, ErrorManager::class.java)
                Resource.DataError(errorResponse!!)
            }
        } catch (e: HttpException) {
            Resource.Exception(e.message() as String)
        } catch (e: Throwable) {
            Resource.Exception(e.message.toString())
        }
    }

    /**
     * One lost-and-found item by id, the same LostAndFoundItem type the search returns and
     * changeLostAndFoundItemStatus sends.
     */
    override suspend fun getLostFoundItemById(id: String): Resource<LostAndFoundItem> {
        val client = serviceGenerator.createService(IAuthService::class.java)
        return try {
            val response = client.getLostFoundItemById(id)
            if (response.isSuccessful) {
                val data = response.body()?.data as LostAndFoundItem
                Resource.Success(data)
            } else {
                val errorBody = response.errorBody()?.string()
                val errorResponse = gson.fromJson(errorBody, ErrorManager::class.java)
                Resource.DataError(errorResponse!!)
            }
        } catch (e: HttpException) {
            Resource.Exception(e.message() as String)
        } catch (e: Throwable) {
            Resource.Exception(e.message.toString())
        }
    }

    /**
     * No arguments; a single LostAndFoundRedFlag is cast from data, so a null payload ends as
     * Resource.Exception.
     */
    override suspend fun getLostAndFoundRedFlag(): Resource<LostAndFoundRedFlag> {
        val client = serviceGenerator.createService(IAuthService::class.java)
        return try {
            val response = client.getLostAndFoundRedFlag()
            if (response.isSuccessful) {
                val data = response.body()?.data as LostAndFoundRedFlag
                Resource.Success(data)
            } else {
                val errorBody = response.errorBody()?.string()
                val errorResponse = gson.fromJson(errorBody, ErrorManager::class.java)
                Resource.DataError(errorResponse!!)
            }
        } catch (e: HttpException) {
            Resource.Exception(e.message() as String)
        } catch (e: Throwable) {
            Resource.Exception(e.message.toString())
        }
    }




    /**
     * Sends a RequestRequest to service.postBookingRequest and returns the created
     * RequestResponse; the JsonObject overload at the end of the class does the same with a raw
     * JSON body.
     */
    override suspend fun postBookingRequest(request: RequestRequest): Resource<RequestResponse> {
        val client = serviceGenerator.createService(IAuthService::class.java)
        return try {
            val response = client.postBookingRequest(request)
            if (response.isSuccessful) {
                val data = response.body()?.data as RequestResponse
                Resource.Success(data)
            } else {
                val errorBody = response.errorBody()?.string()
                val errorResponse = gson.fromJson(errorBody, ErrorManager::class.java)
                Resource.DataError(errorResponse!!)
            }
        } catch (e: HttpException) {
            Resource.Exception(e.message() as String)
        } catch (e: Throwable) {
            Resource.Exception(e.message.toString())
        }
    }

    override suspend fun downloadConsolidateStatement(request: ConsolidateStatementRequest): Resource<SOARequest> {
        return Resource.Success(SOARequest())
    }


    /**
     * Writes the PDF body to one fixed cache file name, so each successful call replaces the file
     * of the previous call, and every returned File points at the same path.
     */
    override suspend fun downloadSOAPdf(request: SOAPRequest): Resource<File> {
        // Create service using ServiceGenerator
        val authService = serviceGenerator.createService(IAuthService::class.java)
        return try {
            // Perform the download
            val response = authService.downloadSOAPdf(request)

            if (response.isSuccessful) {
                val body = response.body()
                // A 2xx response with no body is reported as Resource.Exception with a fixed
                // message, not as DataError.
                if (body != null) {
                    // Save the file to cache directory
                    val file = File(Socienta.context.cacheDir, "statement.pdf")
                    // use closes the output stream after copyTo finishes or throws; the copy runs
                    // on the calling coroutine's thread, since nothing in this method switches
                    // dispatcher.
                    val outputStream = FileOutputStream(file)
                    outputStream.use { body.byteStream().copyTo(it) }

                    Resource.Success(file)
                } else {
                    Resource.Exception("Empty response body")
                }
            } else {
                // The parsed error is passed to DataError without !!, so a null parse result is
                // handed on unchanged.
                val errorManager = gson.fromJson(
                    response.errorBody()?.string(),
                    ErrorManager::class.java
                )
                Resource.DataError(errorManager)
            }
        } catch (e: Exception) {
            // Only Exception is caught, not Throwable; HttpException and I/O errors are both
            // Exceptions, so they end here with localizedMessage prefixed into the text.
            Resource.Exception("Error downloading file: ${e.localizedMessage}")
        }
    }

    /**
     * A null eventCalendarId is sent as an empty string, so the service call always receives a
     * value, and any rejection comes back as DataError.
     */
    override suspend fun downloadEventCalenderTicket(response: EventsCalenderResponse): Resource<File> {
        // Create service using ServiceGenerator
        val authService = serviceGenerator.createService(IAuthService::class.java)
        return try {
            // Perform the download
            val responseDetails = authService.downloadEventCalenderTicket(eventCalendarID = response.eventCalendarId ?: "")

            if (responseDetails.isSuccessful) {
                val body = responseDetails.body()
                if (body != null) {
                    // Save the file to cache directory
                    val fileName = response.title?.takeIf { it.isNotBlank() }
                        ?.replace('/', '_')
                        ?.replace('\\', '_')
                        ?: "Ticket"
                    // The name comes from the event title with slashes and backslashes replaced:
                    // "Pool/Party\Night" becomes "Pool_Party_Night.pdf", while a null or blank
                    // title gives "Ticket.pdf". Two events with the same title therefore share one
                    // file, and the later download overwrites the earlier one.
                    val file = File(Socienta.context.cacheDir, "$fileName.pdf")
                    val outputStream = FileOutputStream(file)
                    outputStream.use { body.byteStream().copyTo(it) }

                    Resource.Success(file)
                } else {
                    Resource.Exception("Empty response body")
                }
            } else {
                val errorManager = gson.fromJson(
                    responseDetails.errorBody()?.string(),
                    ErrorManager::class.java
                )
                Resource.DataError(errorManager)
            }
        } catch (e: Exception) {
            Resource.Exception("Error downloading file: ${e.localizedMessage}")
        }
    }

    /**
     * Same save flow as downloadSOAPdf but with its own fixed file name, so it never overwrites
     * statement.pdf, only its own previous download.
     */
    override suspend fun downloadConsolidateStatementPdfFile(
        request: ConsolidateStatementRequest
    ): Resource<File> {
        // Create service using ServiceGenerator
        val authService = serviceGenerator.createService(IAuthService::class.java)
        return try {
            // Perform the download
            val response = authService.downloadConsolidateStatementPdfFile(request)

            if (response.isSuccessful) {
                val body = response.body()
                if (body != null) {
                    // Save the file to cache directory
                    val file = File(Socienta.context.cacheDir, "Consolidated Statement_SOA.pdf")
                    val outputStream = FileOutputStream(file)
                    outputStream.use { body.byteStream().copyTo(it) }

                    Resource.Success(file)
                } else {
                    Resource.Exception("Empty response body")
                }
            } else {
                val errorManager = gson.fromJson(
                    response.errorBody()?.string(),
                    ErrorManager::class.java
                )
                Resource.DataError(errorManager)
            }
        } catch (e: Exception) {
            Resource.Exception("Error downloading file: ${e.localizedMessage}")
        }
    }

    /**
     * facilityId is forwarded; the list is cast to BookingsResponse items, and the parsed error
     * goes to DataError without !!.
     */
    override suspend fun getFacilityBookingRequests(facilityId: String): Resource<ArrayList<BookingsResponse>>  {
        val authManager = serviceGenerator.createService(IAuthService::class.java)
        return try {
            val data = authManager.getFacilityBookingRequests(facilityId)
            if (data.isSuccessful){
                Resource.Success(data.body()?.data as ArrayList<BookingsResponse>)
            } else {
                val errorManager = gson.fromJson(
                    data.errorBody()?.string(),
                    ErrorManager::class.java
                )
                Resource.DataError(errorManager)
            }

        } catch (e: HttpException){
            Resource.Exception(e.message())
        } catch (e: Throwable){
            Resource.Exception(e.message.toString())
        }
    }

    /**
     * Not an override, so it is reachable only through a RemoteRepository reference, not through
     * IRestApiManager. body() itself is cast to DeleteRequestResponse rather than its data field,
     * unlike changeLostAndFoundItemStatus, which reads the same type from data.
     */
    suspend fun deleteRequest(requestId: String): Resource<DeleteRequestResponse> {
        val authManager = serviceGenerator.createService(IAuthService::class.java)
        return try {
            val data = authManager.deleteRequest(requestId)
            if (data.isSuccessful){
                Resource.Success(data.body() as DeleteRequestResponse)
            } else {
                val errorManager = gson.fromJson(
                    data.errorBody()?.string(),
                    ErrorManager::class.java
                )
                Resource.DataError(errorManager)
            }

        } catch (e: HttpException){
            Resource.Exception(e.message())
        } catch (e: Throwable){
            Resource.Exception(e.message.toString())
        }
    }

    /**
     * Sends requestId and the RequestRequest to service.editRequests; the JsonObject overload near
     * the end does the same with a raw JSON body, and both return RequestResponse.
     */
    override suspend fun editRequest(
        requestId: String,
        request: RequestRequest
    ) : Resource<RequestResponse> {
        val authManager = serviceGenerator.createService(IAuthService::class.java)
        return try {
            val data = authManager.editRequests(requestId, request)
            if (data.isSuccessful){
                Resource.Success(
                    data = data.body()?.data as RequestResponse
                )
            } else {
                val errorManager = gson.fromJson(
                    data.errorBody()?.string(),
                    ErrorManager::class.java
                )
                Resource.DataError(
                    errorManager
                )
            }

        } catch (e: HttpException){
            Resource.Exception(e.message())
        } catch (e: Throwable){
            Resource.Exception(e.message.toString())
        }
    }

    /*
     * Calls the remote API and maps each HTTP response to a Resource.
     */

  override suspend fun postEventCalendarBooking(
    eventCalendarBookingRequest: EventCalendarBookingRequest
  ): Resource<EventCalendarBookingResponse> {
    // Books with the EventCalendarBookingRequest; cancelEventCalendarBooking takes a separate
    // request type, and a null data field here fails the cast and ends as Resource.Exception.
    val svcUser =
      this.serviceGenerator.createService(IAuthService::class.java)

    return try {
      val response =
        svcUser.postEventCalendarBooking(eventCalendarBookingRequest)

      if (response.isSuccessful) {
        Resource.Success(response.body()?.data as EventCalendarBookingResponse)
      } else {
        val errorBody = response.errorBody()?.string()

        val errorResponse =
          gson.fromJson(errorBody, ErrorManager::class.java)

        Resource.DataError(errorResponse!!)
      }
    } catch (ex: HttpException) {
      Resource.Exception(ex.message() as String)
    } catch (ex: Throwable) {
      Resource.Exception(ex.message.toString())
    }
  }

  /**
   * No arguments; the announcement list is cast to AnnouncementResponse items, and an empty list
   * is a Success.
   */
  override suspend fun getCustomerAnnouncements():  Resource<ArrayList<AnnouncementResponse>> {
    val iGetCustomerAnnouncements =
      this.serviceGenerator.createService(IAuthService::class.java)

    return try {
      val response = iGetCustomerAnnouncements.getCustomerAnnouncements()

      if (response.isSuccessful) {
        Resource.Success(response.body()?.data as ArrayList<AnnouncementResponse>)
      } else {
        val errorBody = response.errorBody()?.string()

        val errorResponse = gson.fromJson(errorBody, ErrorManager::class.java)

        Resource.DataError(errorResponse!!)
      }
    } catch (ex: HttpException) {
      Resource.Exception(ex.message() as String)
    } catch (ex: Throwable) {
      Resource.Exception(ex.message.toString())
    }
  }


   /**
    * Loads MaintenanceCategory items with no arguments; the error branch parses and asserts in one
    * expression, with the same result as the two-step form used above.
    */
   override suspend fun getMaintenanceCategories(): Resource<ArrayList<MaintenanceCategory>> {

    val iGetMaintenanceCategories = this.serviceGenerator.createService(IAuthService::class.java)

    return try {
      val response = iGetMaintenanceCategories.getMaintenanceCategories()
      if (response.isSuccessful) {
        Resource.Success(response.body()?.data as ArrayList<MaintenanceCategory>)
      } else {
        val errorBody = response.errorBody()?.string()
        Resource.DataError(gson.fromJson(errorBody, ErrorManager::class.java)!!)
      }
    } catch (ex: HttpException) {
      Resource.Exception(ex.message() as String)
    } catch (ex: Throwable) {
      Resource.Exception(ex.message.toString())
    }
  }



  /**
   * buildingId is forwarded; the units come back as UnitResponse, the same type fetchUnitById and
   * fetchLeaseUnitById return for a single id.
   */
  override suspend fun fetchUnits(buildingId: String): Resource<ArrayList<UnitResponse>> {
    val iGetUnits =
      this.serviceGenerator.createService(IAuthService::class.java)

    return try {
      val response = iGetUnits.fetchUnits(buildingId)

      if (response.isSuccessful) {
        Resource.Success(response.body()?.data as ArrayList<UnitResponse>)
      } else {
        val errorBody = response.errorBody()?.string()

        val errorResponse = gson.fromJson(errorBody, ErrorManager::class.java)

        Resource.DataError(errorResponse!!)
      }
    } catch (ex: HttpException) {
      Resource.Exception(ex.message() as String)
    } catch (ex: Throwable) {
      Resource.Exception(ex.message.toString())
    }
  }

  /**
   * One unit by id as UnitResponse; getUnitById above returns ApprovedUnitsResponse for an id, so
   * pick the method whose type the caller needs.
   */
  override suspend fun fetchUnitById(unitId: String): Resource<UnitResponse> {
    val iGetUnit =
      this.serviceGenerator.createService(IAuthService::class.java)

    return try {
      val response = iGetUnit.fetchUnitById(unitId)

      if (response.isSuccessful) {
        Resource.Success(response.body()?.data as UnitResponse)
      } else {
        val errorBody = response.errorBody()?.string()

        val errorResponse = gson.fromJson(errorBody, ErrorManager::class.java)

        Resource.DataError(errorResponse!!)
      }
    } catch (ex: HttpException) {
      Resource.Exception(ex.message() as String)
    } catch (ex: Throwable) {
      Resource.Exception(ex.message.toString())
    }
  }


    /**
     * The when covers true and false explicitly, so no else branch is needed; createService runs
     * inside the try, as in communityFacilities.
     */
    override suspend fun fetchLeaseUnitById(id: String): Resource<UnitResponse> {
        return try {
            val response = serviceGenerator.createService(IAuthService::class.java).fetchLeaseUnitById(id)
            when (response.isSuccessful) {
                true -> {
                    Resource.Success(response.body()?.data as UnitResponse)
                }
                false -> {
                    Resource.DataError(gson.fromJson(response.errorBody()?.string(), ErrorManager::class.java)!!)
                }
            }
        } catch (e: HttpException) {
            Resource.Exception(e.message() as String)
        } catch (e: Throwable) {
            Resource.Exception(e.message.toString())
        }
    }

    /**
     * Sends the CancelEventCalendarBookingRequest and casts data to CancelEventBooking; a null
     * payload fails the cast and ends as Resource.Exception.
     */
    override suspend fun cancelEventCalendarBooking(request: CancelEventCalendarBookingRequest): Resource<CancelEventBooking> {
        return try {
            val response = serviceGenerator.createService(IAuthService::class.java).cancelEventCalendarBooking(request)
            when (response.isSuccessful) {
                true -> {
                    Resource.Success(response.body()?.data as CancelEventBooking)
                }
                false -> {
                    Resource.DataError(gson.fromJson(response.errorBody()?.string(), ErrorManager::class.java)!!)
                }
            }
        } catch (e: HttpException) {
            Resource.Exception(e.message() as String)
        } catch (e: Throwable) {
            Resource.Exception(e.message.toString())
        }
    }

    /**
     * One ExpoContactResponse by id; editContact below sends the same type back to the service.
     */
    override suspend fun getContact(id: String): Resource<ExpoContactResponse> {
        return try {
            val response = serviceGenerator.createService(IAuthService::class.java).getContact(id)
            when (response.isSuccessful) {
                true -> {
                    Resource.Success(response.body()?.data as ExpoContactResponse)
                }
                false -> {
                    Resource.DataError(gson.fromJson(response.errorBody()?.string(), ErrorManager::class.java)!!)
                }
            }
        } catch (e: HttpException) {
            Resource.Exception(e.message() as String)
        } catch (e: Throwable) {
            Resource.Exception(e.message.toString())
        }
    }

    /**
     * Sends the whole ExpoContactResponse to service.editContact and returns the contact read from
     * the reply's data.
     */
    override suspend fun editContact(
        id: String,
        contact: ExpoContactResponse
    ): Resource<ExpoContactResponse> {
        return try {
            val response = serviceGenerator.createService(IAuthService::class.java).editContact(contact)
            when (response.isSuccessful) {
                true -> {
                    Resource.Success(response.body()?.data as ExpoContactResponse)
                }
                false -> {
                    Resource.DataError(gson.fromJson(response.errorBody()?.string(), ErrorManager::class.java)!!)
                }
            }
        } catch (e: HttpException) {
            Resource.Exception(e.message() as String)
        } catch (e: Throwable) {
            Resource.Exception(e.message.toString())
        }
    }

    /**
     * data goes to Success uncast, so a null payload is Success(null), and callers must handle
     * that case themselves.
     */
    override suspend fun checkUpdateApp(request: CheckUpdateAppRequest): Resource<CheckUpdateAppResponse> {
        return try {
            val response = serviceGenerator.createService(IAuthService::class.java).checkUpdateApp(request)
            when (response.isSuccessful) {
                true -> {
                    Resource.Success(response.body()?.data)
                }
                false -> {
                    Resource.DataError(gson.fromJson(response.errorBody()?.string(), ErrorManager::class.java)!!)
                }
            }
        } catch (e: HttpException) {
            Resource.Exception(e.message() as String)
        } catch (e: Throwable) {
            Resource.Exception(e.message.toString())
        }
    }

    /**
     * Resource<Any> with uncast data; createPaymentForMobile below sends the same
     * CreatePaymentRequest but returns a typed CreatePaymentResponse.
     */
    override suspend fun createPayment(request: CreatePaymentRequest): Resource<Any> {
        return try {
            val response = serviceGenerator.createService(IAuthService::class.java)
                .createPayment(request)
            when (response.isSuccessful) {
                true -> {
                    Resource.Success(response.body()?.data)
                }
                false -> {
                    Resource.DataError(gson.fromJson(response.errorBody()?.string(), ErrorManager::class.java)!!)
                }
            }
        } catch (e: HttpException) {
            Resource.Exception(e.message() as String)
        } catch (e: Throwable) {
            Resource.Exception(e.message.toString())
        }
    }

    // Remote calls for payments, signatures, notifications and push-token
    // registration. Each call runs on the auth service and maps the reply to a
    // Resource result.

    override suspend fun createPaymentForMobile(request: CreatePaymentRequest): Resource<CreatePaymentResponse> {
        // body() is cast to ResponseWrapper<CreatePaymentResponse>?, which checks only the wrapper
        // class, and data is passed on as is, so a null wrapper or data gives Success(null).
        val service = serviceGenerator.createService(IAuthService::class.java)
        return try {
            val response = service.createPaymentForMobile(request)

            if (response.isSuccessful) {
                val data = response.body() as ResponseWrapper<CreatePaymentResponse>?
                return Resource.Success(data?.data)
            } else {
                val error = gson.fromJson(
                    response.errorBody()?.string(),
                    ErrorManager::class.java
                )
                return Resource.DataError(errorManager = error!!)
            }

        } catch (exception: HttpException) {
            Resource.Exception(message = exception.message() as String)
        } catch (exception: Throwable) {
            Resource.Exception(message = exception.message.toString())
        }
    }

    /**
     * Returns the signature as a plain String from data; no non-null cast is applied, so a null
     * data field gives Success(null).
     */
    override suspend fun generateSignature(request: GenerateSignatureRequest): Resource<String> {
        val service = serviceGenerator.createService(IAuthService::class.java)
        return try {
            val response = service.generateSignature(request)

            if (response.isSuccessful) {
                val data = response.body() as ResponseWrapper<String>?
                return Resource.Success(data?.data)
            } else {
                val error = gson.fromJson(
                    response.errorBody()?.string(),
                    ErrorManager::class.java
                )
                return Resource.DataError(errorManager = error!!)
            }

        } catch (exception: HttpException) {
            Resource.Exception(message = exception.message() as String)
        } catch (exception: Throwable) {
            Resource.Exception(message = exception.message.toString())
        }
    }

    /**
     * Returns a read-only List, not an ArrayList; the final cast is to a non-null
     * List<Notifications>, so a missing data field ends as Resource.Exception.
     */
    override suspend fun getNotifications(): Resource<List<Notifications>> {
        val service = serviceGenerator.createService(IAuthService::class.java)
        return try {
            val response = service.getNotifications()

            if (response.isSuccessful) {
                val data =
                    response.body() as ResponseWrapper<List<Notifications>>?
                return Resource.Success(data?.data as List<Notifications>)
            } else {
                val error = gson.fromJson(
                    response.errorBody()?.string(),
                    ErrorManager::class.java
                )
                return Resource.DataError(errorManager = error!!)
            }
        } catch (exception: HttpException) {
            Resource.Exception(message = exception.message() as String)
        } catch (exception: Throwable) {
            Resource.Exception(message = exception.message.toString())
        }
    }

    /**
     * Registers the push token carried in PostFCMRequest; unregisterFCM takes the same request
     * type, and a null data field fails the PostFCMResponse cast.
     */
    override suspend fun registerFCM(request: PostFCMRequest): Resource<PostFCMResponse> {
        val service = serviceGenerator.createService(IAuthService::class.java)
        return try {
            val response = service.registerFCM(request)

            if (response.isSuccessful) {
                val data = response.body() as ResponseWrapper<PostFCMResponse>?
                return Resource.Success(data?.data as PostFCMResponse)
            } else {
                val error = gson.fromJson(
                    response.errorBody()?.string(),
                    ErrorManager::class.java
                )
                return Resource.DataError(errorManager = error!!)
            }

        } catch (exception: HttpException) {
            Resource.Exception(message = exception.message() as String)
        } catch (exception: Throwable) {
            Resource.Exception(message = exception.message.toString())
        }
    }

    /**
     * Mirror of registerFCM through service.unregisterFCM, with the same wrapper cast and the same
     * non-null rule for data.
     */
    override suspend fun unregisterFCM(request: PostFCMRequest): Resource<PostFCMResponse> {
        val service = serviceGenerator.createService(IAuthService::class.java)
        return try {
            val response = service.unregisterFCM(request)

            if (response.isSuccessful) {
                val data = response.body() as ResponseWrapper<PostFCMResponse>?
                return Resource.Success(data?.data as PostFCMResponse)
            } else {
                val error = gson.fromJson(
                    response.errorBody()?.string(),
                    ErrorManager::class.java
                )
                return Resource.DataError(errorManager = error!!)
            }

        } catch (exception: HttpException) {
            Resource.Exception(message = exception.message() as String)
        } catch (exception: Throwable) {
            Resource.Exception(message = exception.message.toString())
        }
    }

    /**
     * Sends a PaymentAuthenticationRequest and casts data to AmazonAuthenticationResponse, the
     * type the amazonTokenizationRequest methods below return as a whole body.
     */
    override suspend fun getSDKTokenForMobile(request: PaymentAuthenticationRequest): Resource<AmazonAuthenticationResponse> {
        val service = serviceGenerator.createService(IAuthService::class.java)
        return try {
            val response = service.getSDKTokenForMobile(request)

            if (response.isSuccessful) {
                val data = response.body() as ResponseWrapper<AmazonAuthenticationResponse>?
                return Resource.Success(data?.data as AmazonAuthenticationResponse)
            } else {
                val error = gson.fromJson(
                    response.errorBody()?.string(),
                    ErrorManager::class.java
                )
                return Resource.DataError(errorManager = error!!)
            }

        } catch (exception: HttpException) {
            Resource.Exception(message = exception.message() as String)
        } catch (exception: Throwable) {
            Resource.Exception(message = exception.message.toString())
        }
    }

    // Each call maps the service response to Success, DataError (parsed error body) or Exception.

    override suspend fun savePaymentResponseFromMobile(request: SavePaymentResponseRequest): Resource<Any> =
        serviceGenerator.createService(IAuthService::class.java).run {
            // Inside run the service is the implicit receiver, and its member of the same name is
            // resolved before this class's method, so the call goes to the service and does not
            // recurse; moving the call out of run would make it call itself.
            try {
                val response = savePaymentResponseFromMobile(request)
                if (response.isSuccessful) {
                    // The whole body() is wrapped, not a data field, so Success holds whatever
                    // object the service method declares as its body.
                    Resource.Success(response.body())
                } else {
                    val errorBodyStr = response.errorBody()?.string()
                    val errorManager = gson.fromJson(errorBodyStr, ErrorManager::class.java)
                    Resource.DataError(errorManager!!)
                }
            } catch (e: HttpException) {
                Resource.Exception(e.message() as String)
            } catch (e: Throwable) {
                Resource.Exception(
                    e.message.toString()
                )
            }
        }

    override suspend fun amazonTokenizationRequest(amazonRequest: AmazonAuthenticationRequest): Resource<AmazonAuthenticationResponse> =
        serviceGenerator.createService(IAuthService::class.java).run {
            // Same run scoping as savePaymentResponseFromMobile: the call resolves to the service
            // member, and Success wraps body() directly.
            try {
                val response = amazonTokenizationRequest(amazonRequest)
                if (response.isSuccessful) {
                    Resource.Success(response.body())
                } else {
                    val errorBodyStr = response.errorBody()?.string()
                    val errorManager = gson.fromJson(errorBodyStr, ErrorManager::class.java)
                    Resource.DataError(errorManager!!)
                }
            } catch (e: HttpException) {
                Resource.Exception(e.message() as String)
            } catch (e: Throwable) {
                Resource.Exception(
                    e.message.toString()
                )
            }
        }

    override suspend fun amazonTokenizationRequestTest(amazonRequest: AmazonAuthenticationRequest): Resource<AmazonAuthenticationResponse> =
        serviceGenerator.createService(IAuthService::class.java).run {
            // Same flow, calling the service's amazonTokenizationRequestTest; only the service
            // method differs from amazonTokenizationRequest.
            try {
                val response = amazonTokenizationRequestTest(amazonRequest)
                if (response.isSuccessful) {
                    Resource.Success(response.body())
                } else {
                    val errorBodyStr = response.errorBody()?.string()
                    val errorManager = gson.fromJson(errorBodyStr, ErrorManager::class.java)
                    Resource.DataError(errorManager!!)
                }
            } catch (e: HttpException) {
                Resource.Exception(e.message() as String)
            } catch (e: Throwable) {
                Resource.Exception(
                    e.message.toString()
                )
            }
        }

    override suspend fun amazonTokenizationRequestDynamic(
        url: String,
        amazonRequest: AmazonAuthenticationRequest
    ): Resource<AmazonAuthenticationResponse> =
        serviceGenerator.createService(IAuthService::class.java).run {
            // url is forwarded as the first argument and the request unchanged; the run scoping
            // keeps the call on the service member.
            try {
                val response = amazonTokenizationRequestDynamic(url, amazonRequest)
                if (response.isSuccessful) {
                    Resource.Success(response.body())
                } else {
                    val errorBodyStr = response.errorBody()?.string()
                    val errorManager = gson.fromJson(errorBodyStr, ErrorManager::class.java)
                    Resource.DataError(errorManager!!)
                }
            } catch (e: HttpException) {
                Resource.Exception(e.message() as String)
            } catch (e: Throwable) {
                Resource.Exception(
                    e.message.toString()
                )
            }
        }

    /**
     * Builds its service with createServiceBase instead of createService. The request object is
     * split into its fields and passed in a fixed order that must match the service method's
     * parameters; since most are strings, a swapped pair would still compile.
     */
    override suspend fun amazonTokenizationRequestDynamicWebPage(
        url: String,
        amazonRequest: AmazonAuthenticationRequest
    ): Resource<String> =
        serviceGenerator.createServiceBase(IAuthService::class.java).run {
            try {
                val response = amazonTokenizationRequestDynamicWebPage(
                    url,
                    amazonRequest.access_code,
                    amazonRequest.amount,
                    amazonRequest.card_number,
                    amazonRequest.card_security_code,
                    amazonRequest.currency,
                    amazonRequest.expiry_date,
                    amazonRequest.language,
                    amazonRequest.merchant_identifier,
                    amazonRequest.merchant_reference,
                    amazonRequest.return_url,
                    amazonRequest.service_command,
                    amazonRequest.signature
                )
                // Logs body() before the success check; on a non-2xx response Retrofit's body() is
                // null, so the log line then shows null.
                Log.d(TAG, "amazonTokenizationRequestDynamicWebPage: ${response.body()}")
                if (response.isSuccessful) {
                    // The result is the response text as a String, wrapped unchanged.
                    Resource.Success(response.body())
                } else {
                    val errorBodyStr = response.errorBody()?.string()
                    val errorManager = gson.fromJson(errorBodyStr, ErrorManager::class.java)
                    Resource.DataError(errorManager!!)
                }
            } catch (e: HttpException) {
                Resource.Exception(e.message() as String)
            } catch (e: Throwable) {
                Resource.Exception(
                    e.message.toString()
                )
            }
        }

    // Remote calls that fetch request comments, lost-and-found request comments and the
    // notification count, each turning the result into a Resource.

    override suspend fun getRequestComments(requestId: String): Resource<ArrayList<RequestCommentResponse>> {
        // requestId is forwarded; comments are cast to RequestCommentResponse items, and the
        // parsed error is typed ErrorManager? before the !!.
        return try {
            val result =
                serviceGenerator.createService(IAuthService::class.java)
                    .getRequestComments(requestId)
            if (result.isSuccessful) {
                Resource.Success(data = result.body()?.data as ArrayList<RequestCommentResponse>)
            } else {
                val errorManager: ErrorManager? = gson.fromJson(
                    result.errorBody()?.string(),
                    ErrorManager::class.java
                )
                Resource.DataError(errorManager!!)
            }
        } catch (e: HttpException) {
            Resource.Exception(e.message() as String)
        } catch (e: Throwable) {
            Resource.Exception(e.message.toString())
        }
    }

    /**
     * lostFoundId and requestId are both strings sent in that order; swapping them still compiles,
     * so keeping the order is up to the caller.
     */
    override suspend fun getLostFoundRequestComments(lostFoundId: String, requestId: String): Resource<ArrayList<RequestCommentResponse>> {
        return try {
            val result =
                serviceGenerator.createService(IAuthService::class.java)
                    .getLostFoundRequestComments(lostFoundId,requestId)
            if (result.isSuccessful) {
                Resource.Success(data = result.body()?.data as ArrayList<RequestCommentResponse>)
            } else {
                val errorManager: ErrorManager? = gson.fromJson(
                    result.errorBody()?.string(),
                    ErrorManager::class.java
                )
                Resource.DataError(errorManager!!)
            }
        } catch (e: HttpException) {
            Resource.Exception(e.message() as String)
        } catch (e: Throwable) {
            Resource.Exception(e.message.toString())
        }
    }

    /**
     * Calls service.notificationsCount; the count object is cast as non-null, so a missing data
     * field ends as Resource.Exception.
     */
    override suspend fun getNotificationCount(): Resource<NotificationCountResponse> {
        return try {
            val result =
                serviceGenerator.createService(IAuthService::class.java)
                    .notificationsCount()
            if (result.isSuccessful) {
                Resource.Success(data = result.body()?.data as NotificationCountResponse)
            } else {
                val errorManager: ErrorManager? = gson.fromJson(
                    result.errorBody()?.string(),
                    ErrorManager::class.java
                )
                Resource.DataError(errorManager!!)
            }
        } catch (e: HttpException) {
            Resource.Exception(e.message() as String)
        } catch (e: Throwable) {
            Resource.Exception(e.message.toString())
        }
    }

    /**
     * Same mapping as postRequest, for a request given as JSON.
     */
    override suspend fun postRequest(request: com.google.gson.JsonObject): Resource<IdResponse> {
        // The JsonObject is sent exactly as the caller built it; no field is added or checked
        // here, so the body must already hold everything the endpoint needs.
        val authService = serviceGenerator.createService(IAuthService::class.java)
        return try {
            val response = authService.postRequest(request)
            if (response.isSuccessful) {
                Resource.Success(response.body()?.data as IdResponse)
            } else {
                val errorResponse = gson.fromJson(response.errorBody()?.string(), ErrorManager::class.java)
                Resource.DataError(errorResponse!!)
            }
        } catch (e: HttpException) {
            Resource.Exception(e.message() as String)
        } catch (t: Throwable) {
            Resource.Exception(t.message.toString())
        }
    }

    /**
     * Raw JSON counterpart of editRequest; requestId is sent separately from the body, and the
     * reply is cast to RequestResponse.
     */
    override suspend fun editRequest(requestId: String, request: com.google.gson.JsonObject): Resource<RequestResponse> {
        val authService = serviceGenerator.createService(IAuthService::class.java)
        return try {
            val response = authService.editRequests(requestId, request)
            if (response.isSuccessful) {
                Resource.Success(response.body()?.data as RequestResponse)
            } else {
                val errorResponse = gson.fromJson(response.errorBody()?.string(), ErrorManager::class.java)
                Resource.DataError(errorResponse!!)
            }
        } catch (e: HttpException) {
            Resource.Exception(e.message() as String)
        } catch (t: Throwable) {
            Resource.Exception(t.message.toString())
        }
    }

    /**
     * Takes the RequestCommentModel instead of RequestCommentRequest and maps the reply to
     * CommentIdResponse as the other overload does.
     */
    override suspend fun postRequestComment(request: com.calsavia.socienta.model.RequestCommentModel): Resource<CommentIdResponse> {
        val service = serviceGenerator.createService(IAuthService::class.java)
        return try {
            val response = service.postRequestComment(request)
            if (response.isSuccessful) {
                Resource.Success(response.body()?.data as CommentIdResponse)
            } else {
                val errorModel = gson.fromJson(response.errorBody()?.string(), ErrorManager::class.java)
                Resource.DataError(errorModel!!)
            }
        } catch (e: HttpException) {
            Resource.Exception(e.message() as String)
        } catch (t: Throwable) {
            Resource.Exception(t.message.toString())
        }
    }

    /**
     * Raw JSON counterpart of postBookingRequest; the JsonObject is sent unchanged, and a null
     * data field fails the RequestResponse cast.
     */
    override suspend fun postBookingRequest(request: com.google.gson.JsonObject): Resource<RequestResponse> {
        val authService = serviceGenerator.createService(IAuthService::class.java)
        return try {
            val response = authService.postBookingRequest(request)
            if (response.isSuccessful) {
                Resource.Success(response.body()?.data as RequestResponse)
            } else {
                val errorResponse = gson.fromJson(response.errorBody()?.string(), ErrorManager::class.java)
                Resource.DataError(errorResponse!!)
            }
        } catch (e: HttpException) {
            Resource.Exception(e.message() as String)
        } catch (t: Throwable) {
            Resource.Exception(t.message.toString())
        }
    }
}
