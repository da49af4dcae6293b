package com.calsavia.socienta.data.repository

import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.Instrumented
import com.calsavia.socienta.data.remote.controller.ErrorManager
import com.calsavia.socienta.data.remote.controller.IRestApiManager
import com.calsavia.socienta.data.remote.controller.Resource
import com.calsavia.socienta.data.remote.controller.ResponseWrapper
import com.calsavia.socienta.data.remote.controller.ServiceGenerator
import com.calsavia.socienta.data.remote.requests.GetIssuersRequest
import com.calsavia.socienta.data.remote.responses.IdResponse
import com.calsavia.socienta.data.remote.responses.IssuersResponse
import com.calsavia.socienta.data.remote.responses.LeasePaymentScheduleResponse
import com.calsavia.socienta.data.remote.responses.PaymentProcessingResponse
import com.calsavia.socienta.data.remote.responses.v2.AvailableRequestsResponse
import com.calsavia.socienta.data.remote.services.IAuthService
import com.calsavia.socienta.model.OwnerShipProofItem
import java.util.ArrayList
import retrofit2.HttpException

/**
 * Every method maps its call to one of three Resource cases: Success with the unwrapped data,
 * DataError from the parsed error body, or Exception for anything thrown, including failed casts.
 * None of them rethrows.
 */
@Instrumented
class RemoteRepository(
    private val serviceGenerator: ServiceGenerator,
    private val gson: Gson
) : IRestApiManager {
    override suspend fun editOwnerShipProof(item: OwnerShipProofItem): Resource<IdResponse> {
        val authService = serviceGenerator.createService(IAuthService::class.java)
        return try {
            val response = authService.editOwnerShipProof(item)
            if (response.isSuccessful) {
                // The next line's cast is non-null, so a null body or null data throws here. The
                // call then ends as Resource.Exception, not Success(null).
                val responseType = response.body() as ResponseWrapper?
                return Resource.Success(responseType?.data as IdResponse)
            } else {
                // string() consumes the error body, so it is read once and kept in errorString.
                val errorString = response.errorBody()?.string()
                // If the error body is missing or empty, fromJson returns null and !! throws. The
                // Throwable catch below turns that into Resource.Exception.
                return Resource.DataError(errorManager = gson.fromJson(errorString, ErrorManager::class.java)!!)
            }
        } catch (httpException: HttpException) {
            return Resource.Exception(httpException.message() as String)
        } catch (throwable: Throwable) {
            // A null message becomes the text "null" rather than a null argument.
            return Resource.Exception(throwable.message.toString())
        }
    }

    override suspend fun getOwnerShipProof(id: String): Resource<OwnerShipProofItem> {
        val authService = serviceGenerator.createService(IAuthService::class.java)
        return try {
            val response = authService.getOwnerShipProof(id)
            if (response.isSuccessful) {
                // This cast is nullable, so a missing body or data reaches the caller as
                // Success(null).
                val responseType = response.body() as ResponseWrapper?
                return Resource.Success(responseType?.data as OwnerShipProofItem?)
            } else {
                val errorString = response.errorBody()?.string()
             return   Resource.DataError(errorManager = gson.fromJson(errorString, ErrorManager::class.java)!!)
            }
        } catch (httpException: HttpException) {
            return Resource.Exception(httpException.message() as String)
        } catch (throwable: Throwable) {
            return Resource.Exception(throwable.message.toString())
        }
    }

    override suspend fun getIssuers(request: GetIssuersRequest): Resource<ArrayList<IssuersResponse>> {
        val authService = serviceGenerator.createService(IAuthService::class.java)
        return try {
            val response = authService.getIssuers(request)
            if (response.isSuccessful) {
                // Only the ArrayList type is checked at runtime; the element type is erased. Wrong
                // elements fail later, when read as IssuersResponse, and a null body or null data
                // throws here.
                val responseType = response.body() as ResponseWrapper?
                return Resource.Success(responseType?.data as ArrayList<IssuersResponse>)
            } else {
                val errorString = response.errorBody()?.string()
                return Resource.DataError(errorManager = gson.fromJson(errorString, ErrorManager::class.java)!!)
            }
        } catch (httpException: HttpException) {
            return Resource.Exception(httpException.message() as String)
        } catch (throwable: Throwable) {
            return Resource.Exception(throwable.message.toString())
        }
    }

    override suspend fun paymentProcessingResponse(id: String): Resource<PaymentProcessingResponse> {
        val authService = serviceGenerator.createService(IAuthService::class.java)
        return try {
            val response = authService.paymentProcessingResponse(id)
            if (response.isSuccessful) {
                val responseType = response.body() as ResponseWrapper?
                return Resource.Success(responseType?.data as PaymentProcessingResponse?)
            } else {
                val errorString = response.errorBody()?.string()
                return Resource.DataError(errorManager = gson.fromJson(errorString, ErrorManager::class.java)!!)
            }
        } catch (httpException: HttpException) {
            return Resource.Exception(httpException.message() as String)
        } catch (throwable: Throwable) {
            return Resource.Exception(throwable.message.toString())
        }
    }

    override suspend fun getPaymentScheduleList(id: String): Resource<ArrayList<LeasePaymentScheduleResponse>> {
        val authService = serviceGenerator.createService(IAuthService::class.java)
        return try {
            val response = authService.getPaymentScheduleList(id)
            if (response.isSuccessful) {
                // As in getIssuers, only the list itself is type-checked here, and a null body or
                // null data ends as Resource.Exception.
                val responseType = response.body() as ResponseWrapper?
                return Resource.Success(responseType?.data as ArrayList<LeasePaymentScheduleResponse>)
            } else {
                val errorString = response.errorBody()?.string()
                return Resource.DataError(errorManager = gson.fromJson(errorString, ErrorManager::class.java)!!)
            }
        } catch (httpException: HttpException) {
            return Resource.Exception(httpException.message() as String)
        } catch (throwable: Throwable) {
            return Resource.Exception(throwable.message.toString())
        }
    }

    override suspend fun getAvailableRequests(): Resource<AvailableRequestsResponse> {
        val authService = serviceGenerator.createService(IAuthService::class.java)
        return try {
            val response = authService.getAvailableRequests()
            if (response.isSuccessful) {
                val responseType = response.body() as ResponseWrapper?
                return Resource.Success(responseType?.data as AvailableRequestsResponse?)
            } else {
                val errorString = response.errorBody()?.string()
                return Resource.DataError(errorManager = gson.fromJson(errorString, ErrorManager::class.java)!!)
            }
        } catch (httpException: HttpException) {
            return Resource.Exception(httpException.message() as String)
        } catch (throwable: Throwable) {
            return Resource.Exception(throwable.message.toString())
        }
    }

}
