package com.calsavia.socienta.data.repository

import com.google.gson.Gson
import com.calsavia.socienta.data.remote.controller.ErrorManager
import com.calsavia.socienta.data.remote.controller.IRestApiManager
import com.calsavia.socienta.data.remote.controller.Resource
import com.calsavia.socienta.data.remote.controller.ServiceGenerator
import com.calsavia.socienta.data.remote.requests.LostAndFoundRequest
import com.calsavia.socienta.data.remote.requests.RequestRequest
import com.calsavia.socienta.data.remote.responses.IdResponse
import com.calsavia.socienta.data.remote.responses.MyDocumentsResponse
import com.calsavia.socienta.data.remote.responses.UploadFileResponse
import com.calsavia.socienta.data.remote.services.IAuthService
import retrofit2.HttpException

// Suspending calls through the auth service, turning each response into a Resource value.
class RemoteRepository(
    private val serviceGenerator: ServiceGenerator,
    private val gson: Gson
) : IRestApiManager {
    // API Auth
    override suspend fun myDocuments(
    ): Resource<MyDocumentsResponse> {
        val authService = serviceGenerator.createService(IAuthService::class.java)
        return try {
            val response = authService.myDocs()
            if (response.isSuccessful) {
                // The payload sits in the body's data field; a missing or mistyped one makes the
                // cast throw, which ends as Resource.Exception.
                Resource.Success(response.body()?.data as MyDocumentsResponse)
            } else {
                // string() reads and consumes the error stream, so it is read just once here.
                val errorBody = response.errorBody()?.string()
                // Gson returns null for a null or empty body, and !! then throws into the
                // Throwable catch.
                val errorResponse = gson.fromJson(errorBody, ErrorManager::class.java)
                Resource.DataError(errorResponse!!)
            }

        } catch (e: HttpException) {
            // Caught ahead of Throwable, which would otherwise take it too; the text is the HTTP
            // status message Retrofit keeps.
            return Resource.Exception(e.message() as String)
        } catch (t: Throwable) {
            // Takes every other failure, including a throwing cast or !! above; a null message
            // becomes the text "null".
            return Resource.Exception(t.message.toString())
        }
    }

    /**
     * Same success, error and exception mapping as myDocuments, with the data field expected to
     * hold a list.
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
                // At runtime this cast checks only that data is an ArrayList; element types are
                // not checked here.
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
     * Same mapping as myDocuments for a single deleted file.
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
     * Same mapping; the created request's id comes back in data.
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
     * Same mapping as postRequest, for a lost-and-found request.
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



}
