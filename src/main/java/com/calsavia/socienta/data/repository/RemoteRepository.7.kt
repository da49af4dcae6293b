package com.calsavia.socienta.data.repository

import com.google.gson.Gson
import com.calsavia.socienta.data.remote.controller.ErrorManager
import com.calsavia.socienta.data.remote.controller.IRestApiManager
import com.calsavia.socienta.data.remote.controller.Resource
import com.calsavia.socienta.data.remote.controller.ServiceGenerator
import com.calsavia.socienta.data.remote.responses.v2.MyRequestsResponse
import com.calsavia.socienta.data.remote.responses.v2.RequestResponseV2
import com.calsavia.socienta.data.remote.responses.v2.RequestSettingsResponse
import com.calsavia.socienta.data.remote.responses.v2.SubmitRequestResponse
import com.calsavia.socienta.data.remote.responses.v2.UploadDocumentResponse
import com.calsavia.socienta.data.remote.services.IAuthService
import com.calsavia.socienta.model.version2.DynamicRequestModel
import com.calsavia.socienta.model.version2.RequestDocumentV2
import com.calsavia.socienta.model.version2.toDto
import javax.inject.Inject
import okhttp3.MultipartBody
import retrofit2.HttpException

/**
 * Each call returns Success with the body's data, DataError with the server's parsed error, or
 * Exception with a message; only a failure in service creation escapes a call.
 */
class RemoteRepository @Inject constructor(
    private val serviceGenerator: ServiceGenerator,
    private val gson: Gson,
) : IRestApiManager {

    // ── Dynamic Requests v2 ─────────────────────────────────────────────────────

    override suspend fun getRequestSettings(
        deviceId: String?,
        acceptLanguage: String?
    ): Resource<RequestSettingsResponse> {
        // This runs outside the try, so a failure while creating the service reaches the caller
        // instead of becoming a Resource.
        val service = serviceGenerator.createService(IAuthService::class.java)
        return try {
            val response = service.getRequestSettings(deviceId, acceptLanguage)
            if (response.isSuccessful) {
                // A successful response with an empty body or no data still gives Success,
                // carrying null.
                val data = response.body()?.data
                Resource.Success(data)
            } else {
                // The error body can be read only once, so it is read here and then parsed.
                val errorBody = response.errorBody()?.string()
                // A missing or empty error body makes fromJson return null, so !! throws; that and
                // any JSON parse failure fall to the Throwable catch and come back as
                // Resource.Exception, not DataError.
                val err = gson.fromJson(errorBody, ErrorManager::class.java)!!
                Resource.DataError(err)
            }
        } catch (e: HttpException) {
            // HttpException carries the HTTP status text, which becomes the Exception message.
            Resource.Exception(e.message() as String)
        } catch (e: Throwable) {
            // A Throwable with no message gives the text "null" here.
            Resource.Exception(e.message.toString())
        }
    }

    override suspend fun uploadDocument(
        deviceId: String?,
        file: MultipartBody.Part?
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

    override suspend fun deleteDocument(id: String?): Resource<RequestDocumentV2> {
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

    override suspend fun submitRequest(model: DynamicRequestModel?): Resource<SubmitRequestResponse> {
        val service = serviceGenerator.createService(IAuthService::class.java)
        return try {
            // The DTO conversion runs inside the try, so its failures also become
            // Resource.Exception.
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
    override suspend fun getRequestById(id: String?): Resource<RequestResponseV2> {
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
}
