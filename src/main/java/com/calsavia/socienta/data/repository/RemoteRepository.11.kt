package com.calsavia.socienta.data.repository

import com.google.gson.Gson
import com.calsavia.socienta.data.remote.controller.ErrorManager
import com.calsavia.socienta.data.remote.controller.IRestApiManager
import com.calsavia.socienta.data.remote.controller.Resource
import com.calsavia.socienta.data.remote.controller.ResponseWrapper
import com.calsavia.socienta.data.remote.controller.ServiceGenerator
import com.calsavia.socienta.data.remote.requests.MoveInRequest
import com.calsavia.socienta.data.remote.responses.ExpUserResponse
import com.calsavia.socienta.data.remote.responses.MoveInResponse
import com.calsavia.socienta.data.remote.responses.MoveOutResponse
import com.calsavia.socienta.data.remote.responses.important_info.ImportantInformationResponse
import com.calsavia.socienta.data.remote.services.IAuthService
import retrofit2.HttpException

// Remote calls for move-outs, move-ins, user lookup and important information, each
// mapping the service response to a Resource.
class RemoteRepository(
    private val serviceGenerator: ServiceGenerator,
    private val gson: Gson,
    ) : IRestApiManager{

    /**
     * Each call returns one of three results. A 2xx response gives Success with the body's data.
     * Any other status gives DataError with the parsed error body. Anything thrown gives
     * Exception.
     */
    override suspend fun getAllMoveOuts(): Resource<ArrayList<MoveOutResponse>> {
        val moveOutService = serviceGenerator.createService(IAuthService::class.java)
        return try {
            val result = moveOutService.getAllMoveOut()
            // A null body or null data makes this cast throw, and the Throwable branch turns that
            // into Resource.Exception. The list's element type is not checked at runtime.
            if (result.isSuccessful) Resource.Success(result.body()?.data as ArrayList<MoveOutResponse>)
            else{
                // The error body stream can be read only once. A missing body reaches Gson as null
                // and gives a null ErrorManager. A body that is not valid JSON throws and ends as
                // Resource.Exception.
                val errorBody = gson.fromJson(result.errorBody()?.string(), ErrorManager::class.java)
                Resource.DataError(errorBody)
            }
        } catch (httpException: HttpException) {
            // This branch must come before the Throwable branch, which would otherwise take it.
            // message() is the HTTP status message of the response.
            Resource.Exception(httpException.message() as String)
        } catch (throwable: Throwable) {
            // A null message becomes the text "null". Catching Throwable also turns coroutine
            // cancellation into Resource.Exception.
            Resource.Exception(throwable.message.toString())
        }
    }

    /**
     * This uses the same Success, DataError and Exception mapping as getAllMoveOuts, including the
     * cast on a null body.
     */
    override suspend fun postMoveIn(moveInRequest: MoveInRequest): Resource<MoveInResponse> {
        val moveOutService = serviceGenerator.createService(IAuthService::class.java)
        return try {
            val result = moveOutService.postMoveIn(moveInRequest)
            if (result.isSuccessful) Resource.Success(result.body()?.data as MoveInResponse)
            else{
                val errorBody = gson.fromJson(result.errorBody()?.string(), ErrorManager::class.java)
                Resource.DataError(errorBody)
            }
        } catch (httpException: HttpException) {
            Resource.Exception(httpException.message() as String)
        } catch (throwable: Throwable) {
            Resource.Exception(throwable.message.toString())
        }
    }

    override suspend fun getAllMoveIns(): Resource<ArrayList<MoveInResponse>> {
        val moveInService = serviceGenerator.createService(IAuthService::class.java)
        return try {
            val result = moveInService.getAllMoveIn()
            if (result.isSuccessful) Resource.Success(result.body()?.data as ArrayList<MoveInResponse>)
            else{
                val errorBody = gson.fromJson(result.errorBody()?.string(), ErrorManager::class.java)
                Resource.DataError(errorBody)
            }
        } catch (httpException: HttpException) {
            Resource.Exception(httpException.message() as String)
        } catch (throwable: Throwable) {
            Resource.Exception(throwable.message.toString())
        }
    }

    override suspend fun getUserById(id: String): Resource<ExpUserResponse> {
        val userService = serviceGenerator.createService(IAuthService::class.java)
        return try {
            val result = userService.getUserById(id)
            if (result.isSuccessful) Resource.Success(result.body()?.data as ExpUserResponse)
            else{
                val errorBody = gson.fromJson(result.errorBody()?.string(), ErrorManager::class.java)
                Resource.DataError(errorBody)
            }
        } catch (httpException: HttpException) {
            Resource.Exception(httpException.message() as String)
        } catch (throwable: Throwable) {
            Resource.Exception(throwable.message.toString())
        }
    }

    override suspend fun getImportantInfoByCommunity(): Resource<ArrayList<ImportantInformationResponse>> {
        val importantInfoService = serviceGenerator.createService(IAuthService::class.java)
        return try {
            val result = importantInfoService.getImportantInfoByCommunity()
            if (result.isSuccessful) Resource.Success(result.body()?.data as ArrayList<ImportantInformationResponse>)
            else{
                val errorBody = gson.fromJson(result.errorBody()?.string(), ErrorManager::class.java)
                Resource.DataError(errorBody)
            }
        } catch (httpException: HttpException) {
            Resource.Exception(httpException.message() as String)
        } catch (throwable: Throwable) {
            Resource.Exception(throwable.message.toString())
        }
    }

}
