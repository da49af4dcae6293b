package com.calsavia.socienta.data.repository

import com.google.gson.Gson
import com.calsavia.socienta.data.remote.controller.ErrorManager
import com.calsavia.socienta.data.remote.controller.IRestApiManager
import com.calsavia.socienta.data.remote.controller.Resource
import com.calsavia.socienta.data.remote.controller.ResponseWrapper
import com.calsavia.socienta.data.remote.controller.ServiceGenerator
import com.calsavia.socienta.data.remote.requests.AddUnitRequest
import com.calsavia.socienta.data.remote.requests.UploadShortTermsFilesRequest
import com.calsavia.socienta.data.remote.responses.AddUnitResponse
import com.calsavia.socienta.data.remote.responses.PendingUnitResponse
import com.calsavia.socienta.data.remote.responses.UploadFileResponse
import com.calsavia.socienta.data.remote.services.IAuthService
import com.calsavia.socienta.model.documents.DocTemplate
import javax.inject.Inject
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.HttpException

// Suspending remote calls that fetch pending units, add a unit, upload files and
// search documents. Each call maps the HTTP response onto a Resource, and failures
// are turned into error or exception results.
class RemoteRepository @Inject constructor(
    private val serviceGenerator: ServiceGenerator, private val gson: Gson
) : IRestApiManager {
    override suspend fun getMyPendingUnits(): Resource<ArrayList<PendingUnitResponse>?> {
        val service = serviceGenerator.createService(IAuthService::class.java)
        return try {
            val result = service.getMyPendingUnits()
            if (result.isSuccessful) {
                // A null body or null data makes this cast throw. The Throwable catch below turns
                // that into Resource.Exception, so Success never holds null. The list's element
                // type is not checked at runtime.
                val data = result.body()?.data as ArrayList<PendingUnitResponse>
                Resource.Success(data)
            } else {
                // string() reads and closes the error body, so it can be consumed only once.
                val errorJsonString = result.errorBody()?.string()
                // Gson returns null for a null or empty string, so the !! on the next line then
                // throws and also ends as Resource.Exception.
                val apiError = gson.fromJson(errorJsonString, ErrorManager::class.java)
                Resource.DataError(apiError!!)
            }

        } catch (e: HttpException) {
            Resource.Exception(e.message() as String)
        } catch (e: Throwable) {
            // A throwable with no message yields the text "null" rather than an empty string.
            Resource.Exception(e.message.toString())
        }
    }

    override suspend fun addUnit(request: AddUnitRequest): Resource<AddUnitResponse?> {
        val service = serviceGenerator.createService(IAuthService::class.java)
        return try {
            val result = service.addUnit(request)
            if (result.isSuccessful) {
                // As in getMyPendingUnits, a null body or data lands in the Throwable catch
                // instead of Success.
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

    override suspend fun uploadFile(
        list: List<MultipartBody.Part>, map: HashMap<String, RequestBody>
    ): Resource<ArrayList<UploadFileResponse>?> {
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

    override suspend fun uploadShortTermFile(request: UploadShortTermsFilesRequest): Resource<Any?> {
        val service = serviceGenerator.createService(IAuthService::class.java)
        return try {
            val result = service.uploadShortTermFile(request)
            if (result.isSuccessful) {
                // Even the untyped result cannot be null. A missing body or data fails this cast
                // and becomes Resource.Exception.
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

    override suspend fun searchFile(template: DocTemplate): Resource<ArrayList<UploadFileResponse>?> {
        val service = serviceGenerator.createService(IAuthService::class.java)
        return try {
            val result = service.searchDocs(template)
            if (result.isSuccessful) {
                // Search results follow the same rule: null data never reaches Success.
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

}
