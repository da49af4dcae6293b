package com.calsavia.socienta.data.repository

import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.Instrumented
import com.calsavia.socienta.data.remote.controller.ErrorManager
import com.calsavia.socienta.data.remote.controller.IRestApiManager
import com.calsavia.socienta.data.remote.controller.Resource
import com.calsavia.socienta.data.remote.controller.ServiceGenerator
import com.calsavia.socienta.data.remote.requests.ConsolidateStatementRequest
import com.calsavia.socienta.data.remote.requests.RequestRequest
import com.calsavia.socienta.data.remote.requests.SOARequest
import com.calsavia.socienta.data.remote.responses.MyUnitsResponse
import com.calsavia.socienta.data.remote.responses.RequestResponse
import com.calsavia.socienta.data.remote.services.IAuthService
import com.calsavia.socienta.model.LostAndFoundItem
import com.calsavia.socienta.model.LostAndFoundRedFlag
import retrofit2.HttpException

// Suspend functions that ask the auth service for units, requests, lost-and-found data and
// bookings, and map each response or failure onto a Resource value.
@Instrumented
class RemoteRepository(
    private val serviceGenerator: ServiceGenerator,
    private val gson: Gson
) : IRestApiManager {


    override suspend fun fetchMyUnits(userId: String): Resource<ArrayList<MyUnitsResponse>> {
        val client = serviceGenerator.createService(IAuthService::class.java)
        return try {
            val response = client.fetchMyUnits(userId)
            if (response.isSuccessful) {
                // A null body or data fails this cast with an exception, which the Throwable catch
                // below turns into Resource.Exception, so callers never receive Success with null
                // data.
                val data = response.body()?.data as ArrayList<MyUnitsResponse>
                Resource.Success(data)
            } else {
                // string() consumes the error body, so it can be read only once per response.
                val errorBody = response.errorBody()?.string()
                val errorResponse = gson.fromJson(errorBody, ErrorManager::class.java)
                // An empty error body makes fromJson return null, so this line throws and the call
                // ends as Resource.Exception instead of DataError.
                Resource.DataError(errorResponse!!)
            }
        } catch (e: HttpException) {
            // HttpException must be caught before Throwable, since Throwable would otherwise match
            // it first; here the HTTP status message becomes the text.
            Resource.Exception(e.message() as String)
        } catch (e: Throwable) {
            // A null message becomes the text "null" here, not an empty string.
            Resource.Exception(e.message.toString())
        }
    }
    override suspend fun getMyRequestById(id: String): Resource<RequestResponse> {
        val client = serviceGenerator.createService(IAuthService::class.java)
        return try {
            val response = client.getMyRequestById(id)
            if (response.isSuccessful) {
                // Same handling as fetchMyUnits: a missing body or error payload ends as
                // Resource.Exception.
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

    override suspend fun getLostFoundItemById(id: String): Resource<LostAndFoundItem> {
        val client = serviceGenerator.createService(IAuthService::class.java)
        return try {
            val response = client.getLostFoundItemById(id)
            if (response.isSuccessful) {
                // Same handling as fetchMyUnits: a missing body or error payload ends as
                // Resource.Exception.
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

    override suspend fun getLostAndFoundRedFlag(): Resource<LostAndFoundRedFlag> {
        val client = serviceGenerator.createService(IAuthService::class.java)
        return try {
            val response = client.getLostAndFoundRedFlag()
            if (response.isSuccessful) {
                // Same handling as fetchMyUnits: a missing body or error payload ends as
                // Resource.Exception.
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




    override suspend fun postBookingRequest(request: RequestRequest): Resource<RequestResponse> {
        val client = serviceGenerator.createService(IAuthService::class.java)
        return try {
            val response = client.postBookingRequest(request)
            if (response.isSuccessful) {
                // Same handling as fetchMyUnits: a missing body or error payload ends as
                // Resource.Exception.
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
        // Makes no network call and ignores request, so this always returns Success with a new
        // SOARequest.
        return Resource.Success(SOARequest())
    }

}
