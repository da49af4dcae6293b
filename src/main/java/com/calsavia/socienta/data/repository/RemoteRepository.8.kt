package com.calsavia.socienta.data.repository

import com.google.gson.Gson
import com.calsavia.socienta.data.remote.controller.ErrorManager
import com.calsavia.socienta.data.remote.controller.IRestApiManager
import com.calsavia.socienta.data.remote.controller.Resource
import com.calsavia.socienta.data.remote.controller.ServiceGenerator
import com.calsavia.socienta.data.remote.requests.ExpUserRequest
import com.calsavia.socienta.data.remote.requests.ExpoContactRequest
import com.calsavia.socienta.data.remote.requests.RequestCommentRequest
import com.calsavia.socienta.data.remote.responses.CommentIdResponse
import com.calsavia.socienta.data.remote.responses.ExpUserResponse
import com.calsavia.socienta.data.remote.responses.ExpoContactResponse
import com.calsavia.socienta.data.remote.responses.RequestResponse
import com.calsavia.socienta.data.remote.responses.v2.ContactDocumentsResponse
import com.calsavia.socienta.data.remote.services.IAuthService
import retrofit2.HttpException

// Suspend calls that send requests to the auth service and turn each reply into a Resource, or an error.
class RemoteRepository(
    private val serviceGenerator: ServiceGenerator,
    private val gson: Gson
) : IRestApiManager {

    override suspend fun getMyContactDocuments(): Resource<ContactDocumentsResponse> {
        // A service is obtained from the generator on every call; none is kept in the repository.
        val service = serviceGenerator.createService(IAuthService::class.java)
        return try {
            val response = service.getMyContactDocuments()
            if (response.isSuccessful) {
                // Unlike the other calls there is no cast here, so a missing body or missing data
                // gives a Success holding null rather than an error.
                Resource.Success(response.body()?.data)
            } else {
                // string() reads the error stream, which can be read only once, so errorBody is
                // the only copy available for parsing.
                val errorBody = response.errorBody()?.string()
                // Gson returns null for a null or empty error body. The !! below then throws, and
                // the Throwable catch turns that into Resource.Exception instead of a DataError.
                val errorModel = gson.fromJson(errorBody, ErrorManager::class.java)
                Resource.DataError(errorModel!!)
            }
        } catch (httpException: HttpException) {
            Resource.Exception(httpException.message() as String)
        } catch (exception: Throwable) {
            Resource.Exception(exception.message.toString())
        }
    }

    override suspend fun postRequestComment(request: RequestCommentRequest): Resource<CommentIdResponse> {
        val service = serviceGenerator.createService(IAuthService::class.java)
        return try {
            val response = service.postRequestComment(request)
            if (response.isSuccessful) {
                // If the body or its data is null, this cast throws. The Throwable catch then
                // reports that as Resource.Exception, not as Success.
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

    override suspend fun getMyRequest(): Resource<ArrayList<RequestResponse>> {
        val service = serviceGenerator.createService(IAuthService::class.java)
        return try {
            val response = service.getRequests()
            if (response.isSuccessful) {
                // The cast checks only that the value is an ArrayList; the element type is not
                // checked at runtime.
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

    /**
     * This overload takes no arguments and fetches through getCompany instead of sending a request
     * body.
     */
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

}
