package com.calsavia.socienta.data.repository

import com.google.gson.Gson
import com.calsavia.socienta.data.remote.controller.ErrorManager
import com.calsavia.socienta.data.remote.controller.IRestApiManager
import com.calsavia.socienta.data.remote.controller.Resource
import com.calsavia.socienta.data.remote.controller.ResponseWrapper
import com.calsavia.socienta.data.remote.controller.ServiceGenerator
import com.calsavia.socienta.data.remote.responses.NotificationCountResponse
import com.calsavia.socienta.data.remote.responses.RequestCommentResponse
import com.calsavia.socienta.data.remote.services.IAuthService
import okhttp3.ResponseBody
import retrofit2.HttpException
import retrofit2.Response

// Remote calls that fetch request comments, lost-and-found request comments and the
// notification count, each turning the result into a Resource.
class RemoteRepository(
    private val serviceGenerator: ServiceGenerator,
    private val gson: Gson,
) : IRestApiManager {

    /**
     * Any failure, including a thrown cast or `!!`, ends in the catch blocks, so callers always
     * receive a Resource and never an exception.
     */
    override suspend fun getRequestComments(requestId: String): Resource<ArrayList<RequestCommentResponse>> {
        return try {
            val result =
                serviceGenerator.createService(IAuthService::class.java)
                    .getRequestComments(requestId)
            if (result.isSuccessful) {
                // A null body or null data fails this cast; the Throwable catch turns that into
                // Resource.Exception.
                Resource.Success(data = result.body()?.data as ArrayList<RequestCommentResponse>)
            } else {
                // Gson returns null for a null or empty error body, so the `!!` below then throws
                // and the call falls to the Throwable catch.
                val errorManager: ErrorManager? = gson.fromJson(
                    result.errorBody()?.string(),
                    ErrorManager::class.java
                )
                Resource.DataError(errorManager!!)
            }
        } catch (e: HttpException) {
            Resource.Exception(e.message() as String)
        } catch (e: Throwable) {
            // A null message becomes the text "null" here.
            Resource.Exception(e.message.toString())
        }
    }

    /**
     * Same success, error and exception mapping as getRequestComments.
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
     * Same mapping as the comment fetches, with a single object instead of a list.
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

}
