package com.calsavia.socienta.data.repository

import com.google.gson.Gson
import com.calsavia.socienta.data.remote.controller.ErrorManager
import com.calsavia.socienta.data.remote.controller.IRestApiManager
import com.calsavia.socienta.data.remote.controller.Resource
import com.calsavia.socienta.data.remote.controller.ServiceGenerator
import com.calsavia.socienta.data.remote.requests.DeleteRequestResponse
import com.calsavia.socienta.data.remote.requests.LostAndFoundRequest
import com.calsavia.socienta.data.remote.responses.IdResponse
import com.calsavia.socienta.data.remote.services.IAuthService
import com.calsavia.socienta.model.LostAndFoundCategory
import com.calsavia.socienta.model.LostAndFoundItem
import com.calsavia.socienta.model.OwnerShipProofItem
import retrofit2.HttpException

/**
 * Each call maps its outcome to a Resource: Success on a 2xx reply, DataError for a parsed error
 * body, and Exception for anything thrown, including the casts and !! below.
 */
class RemoteRepository(
    private val serviceGenerator: ServiceGenerator,
    private val gson: Gson
) : IRestApiManager {

    override suspend fun updateLostAndFoundRequest(request: LostAndFoundRequest): Resource<IdResponse> {
        val service = serviceGenerator.createService(IAuthService::class.java)
        return try {
            val response = service.updateLostAndFoundRequest(request)
            if (response.isSuccessful)
                // If the body or its data is null, this cast throws, and the Throwable branch
                // turns that into Resource.Exception.
                Resource.Success(response.body()?.data as IdResponse)
            else {
                // ResponseBody.string() consumes the stream, so the error body is read once here
                // and only the string is reused.
                val errorBody = response.errorBody()?.string()
                // Gson returns null for a null or empty body, so the !! below throws and the call
                // ends as Resource.Exception.
                val errorResponse = gson.fromJson(errorBody, ErrorManager::class.java)
                Resource.DataError(errorResponse!!)
            }
        } catch (e: HttpException) {
            // This must stay before the Throwable catch, since HttpException is a subclass and
            // would otherwise never reach here.
            Resource.Exception(e.message() as String)
        } catch (e: Throwable) {
            // A null message becomes the literal text "null" here, not an empty string.
            Resource.Exception(e.message.toString())
        }
    }

    override suspend fun getLostAndFoundCategories(): Resource<ArrayList<LostAndFoundCategory>> {
        val service = serviceGenerator.createService(IAuthService::class.java)
        return try {
            val response = service.getLostAndFoundCategories()
            if (response.isSuccessful)
                // The element type is erased at runtime, so a wrong element type fails only when
                // an item is read.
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

}
