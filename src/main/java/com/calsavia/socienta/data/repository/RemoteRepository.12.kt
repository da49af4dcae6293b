package com.calsavia.socienta.data.repository

import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import com.calsavia.socienta.data.remote.controller.ErrorManager
import com.calsavia.socienta.data.remote.controller.IRestApiManager
import com.calsavia.socienta.data.remote.controller.Resource
import com.calsavia.socienta.data.remote.controller.ServiceGenerator
import com.calsavia.socienta.data.remote.requests.RemoteBarrierRequest
import com.calsavia.socienta.data.remote.responses.ExpUserResponse
import com.calsavia.socienta.data.remote.responses.ExpoContactResponse
import com.calsavia.socienta.data.remote.responses.communications.CommunicationResponse
import com.calsavia.socienta.data.remote.services.IAuthService
import com.calsavia.socienta.presentation.home.remote_barrier.RemoteBarrierResponse
import retrofit2.HttpException

// Remote calls that fetch barrier, user, contact and community data through
// IAuthService and turn each outcome into a Resource.
class RemoteRepository(
    private val serviceGenerator: ServiceGenerator,
    private val gson: Gson,
    private val TAG: String
) : IRestApiManager {

    override suspend fun postRemoteBarrier(request: RemoteBarrierRequest): Resource<RemoteBarrierResponse> {
        // A new service instance is built on every call; the repository keeps none.
        val service = serviceGenerator.createService(IAuthService::class.java)
        return try {
            val response = service.postRemoteBarrier(request)
            if (response.isSuccessful) {
                // A successful response whose body or data is null throws here, and the Throwable
                // catch below turns that into Resource.Exception instead of Success.
                Resource.Success(response.body()?.data!!)
            } else {
                // The error body is read once as a string. Gson returns null for a null or empty
                // body, so the !! below then throws, which also ends in Resource.Exception.
                val errorResponse = gson.fromJson(
                    response.errorBody()?.string(),
                    ErrorManager::class.java
                )
                Resource.DataError(errorResponse!!)
            }
        } catch (e: HttpException) {
            // HttpException must be caught before Throwable because it is a subtype. Its message()
            // is the HTTP status text.
            Resource.Exception(e.message()!!)
        } catch (e: Throwable) {
            // Any other failure, including network errors and the null checks above, is reported
            // by its message text. A missing message becomes the string "null".
            Resource.Exception(e.message.toString())
        }
    }

    override suspend fun getUser(): Resource<ExpUserResponse> {
        val service = serviceGenerator.createService(IAuthService::class.java)
        return try {
            val response = service.getUser()
            if (response.isSuccessful) {
                // As in postRemoteBarrier, a null body or null data ends up as Resource.Exception.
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

    override suspend fun getIndividual(): Resource<ExpoContactResponse> {
        val service = serviceGenerator.createService(IAuthService::class.java)
        return try {
            val response = service.getIndividual()
            if (response.isSuccessful) {
                // Only getIndividual logs each outcome, under the tag passed to the constructor.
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


}
