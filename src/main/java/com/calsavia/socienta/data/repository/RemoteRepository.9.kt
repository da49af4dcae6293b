package com.calsavia.socienta.data.repository

import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.Instrumented
import com.calsavia.socienta.data.remote.controller.ErrorManager
import com.calsavia.socienta.data.remote.controller.IRestApiManager
import com.calsavia.socienta.data.remote.controller.Resource
import com.calsavia.socienta.data.remote.controller.ServiceGenerator
import com.calsavia.socienta.data.remote.requests.ExpoContactRequest
import com.calsavia.socienta.data.remote.responses.CommunitiesResponse
import com.calsavia.socienta.data.remote.responses.ExpoContactResponse
import com.calsavia.socienta.data.remote.services.IAuthService
import com.calsavia.socienta.model.ContactM
import javax.inject.Inject
import retrofit2.HttpException

/**
 * Every call builds its service and maps the outcome to Resource. A success gives Success, an
 * error status gives DataError with the parsed ErrorManager, and anything thrown gives Exception
 * with a message.
 */
@Instrumented
class RemoteRepository @Inject constructor(
    private val serviceGenerator: ServiceGenerator,
    private val gson: Gson
) : IRestApiManager {

    //region Contact
    override suspend fun putCompany(request: ExpoContactRequest): Resource<ExpoContactResponse> {
        val service = serviceGenerator.createService(IAuthService::class.java)
        return try {
            val result = service.putCompany(request)
            if (result.isSuccessful) {
                val responseWrapper = result.body()
                // A null body makes this cast throw, and the Throwable catch below turns that into
                // Resource.Exception, so a success with no body never yields Resource.Success.
                val data = responseWrapper?.data as ExpoContactResponse
                Resource.Success(data)
            } else {
                // Reading the error body consumes it, so it can be read only once. Gson returns
                // null for a null or empty body, and the !! then throws into the Throwable catch.
                val errorBody =
                    gson.fromJson(result.errorBody()?.string(), ErrorManager::class.java)
                Resource.DataError(errorBody!!)
            }
        } catch (e: HttpException) {
            // This catch must stay before the Throwable catch, which would otherwise take it.
            // message() holds the HTTP status message.
            Resource.Exception(e.message())
        } catch (e: Throwable) {
            // A null message becomes the text "null".
            Resource.Exception(e.message.toString())
        }
    }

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

    override suspend fun getSearchCommunities(list: List<String>): Resource<ArrayList<CommunitiesResponse>> {
        val service = serviceGenerator.createService(IAuthService::class.java)
        return try {
            val result = service.getSearchCommunities(list)
            if (result.isSuccessful) {
                val responseWrapper = result.body()
                // Only ArrayList is checked at runtime. Element types are erased, so a wrong
                // element type shows up only where an item is read.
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
        val service = serviceGenerator.createService(IAuthService::class.java)
        return try {
            val result = service.getContactByEmail(email)
            if (result.isSuccessful) {
                val responseWrapper = result.body()
                // A null body takes the same path as in putCompany and ends as Resource.Exception.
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

    override suspend fun getContactsByEmail(email: String): Resource<ArrayList<ContactM>> {
        val service = serviceGenerator.createService(IAuthService::class.java)
        return try {
            val result = service.getContactsByEmail(email)
            if (result.isSuccessful) {
                val responseWrapper = result.body()
                // As with the communities list, the element type is not checked here.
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
}
