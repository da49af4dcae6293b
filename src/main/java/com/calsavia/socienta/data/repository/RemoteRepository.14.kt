package com.calsavia.socienta.data.repository

import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.Instrumented
import com.calsavia.socienta.data.remote.controller.ErrorManager
import com.calsavia.socienta.data.remote.controller.IRestApiManager
import com.calsavia.socienta.data.remote.controller.Resource
import com.calsavia.socienta.data.remote.controller.ServiceGenerator
import com.calsavia.socienta.data.remote.requests.ContactRequest
import com.calsavia.socienta.data.remote.requests.VerifyRequest
import com.calsavia.socienta.data.remote.responses.ContactReferencesResponse
import com.calsavia.socienta.data.remote.responses.ContactResponse
import com.calsavia.socienta.data.remote.responses.DeleteUnitResponse
import com.calsavia.socienta.data.remote.responses.LoginResponse
import com.calsavia.socienta.data.remote.services.IAuthService
import com.calsavia.socienta.model.LogInGoogleModel
import javax.inject.Inject
import retrofit2.HttpException

/**
 * Every call here maps its outcome into a Resource: a 2xx response becomes Success, any other
 * status becomes DataError parsed from the error body, and anything thrown inside the try,
 * including the casts and !! below, becomes Exception.
 */
@Instrumented
class RemoteRepository @Inject constructor(
    private val serviceGenerator: ServiceGenerator,
    private val gson: Gson
) : IRestApiManager {


    // DeleteUnit
    override suspend fun deleteUnitRequest(unitId: String): Resource<DeleteUnitResponse> {
        // A service is created on every call; nothing is cached in this class.
        val service = serviceGenerator.createService(IAuthService::class.java)
        return try {
            val response = service
                .deleteUnitRequest(
                    unitId
                )
            return when (response.isSuccessful) {
                true -> {
                    val responseBody = response.body()
                    // A null body or null data makes this cast throw, so that case reaches the
                    // Throwable branch and returns Resource.Exception, not Success.
                    Resource.Success(responseBody?.data as DeleteUnitResponse)
                }
                else -> {
                    // A missing error body throws here, and Gson returns null for empty input, so
                    // the !! also throws; malformed JSON throws from fromJson. All of these end in
                    // the Throwable branch.
                    val errorBody = response.errorBody()!!.string()
                    val errorResponse: ErrorManager =
                        gson.fromJson(errorBody, ErrorManager::class.java)!!
                    Resource.DataError(errorResponse)
                }
            }
        } catch (throwable: HttpException) {
            // This catch must stay ahead of the Throwable one, or that branch would take these
            // too; message() gives the HTTP status message, not the exception text.
            Resource.Exception(throwable.message())
        } catch (throwable: Throwable) {
            // When the exception has no message this yields the literal text "null".
            Resource.Exception(throwable.message.toString())
        }
    }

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

    override suspend fun verify(request: VerifyRequest): Resource<Void> {
        // Both URLs are sent with every verify call and currently hold the same value.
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
                    // The body is passed as is, with no cast and no unwrapping of data, so a
                    // success here normally carries a null value.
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
                    // Unlike the other calls, data is not cast, so a missing body or null data
                    // still gives Success with a null value.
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

}
