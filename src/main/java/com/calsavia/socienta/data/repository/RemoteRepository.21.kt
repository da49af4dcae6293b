package com.calsavia.socienta.data.repository

import android.util.Log
import com.google.gson.Gson
import com.calsavia.socienta.data.remote.controller.ErrorManager
import com.calsavia.socienta.data.remote.controller.IRestApiManager
import com.calsavia.socienta.data.remote.controller.Resource
import com.calsavia.socienta.data.remote.controller.ServiceGenerator
import com.calsavia.socienta.data.remote.requests.AmazonAuthenticationRequest
import com.calsavia.socienta.data.remote.requests.SavePaymentResponseRequest
import com.calsavia.socienta.data.remote.responses.AmazonAuthenticationResponse
import com.calsavia.socienta.data.remote.services.IAuthService
import retrofit2.HttpException

// Each call maps the service response to Success, DataError (parsed error body) or Exception.
class RemoteRepository(
    private val serviceGenerator: ServiceGenerator,
    private val gson: Gson, private val TAG:String
) : IRestApiManager {
    override suspend fun savePaymentResponseFromMobile(request: SavePaymentResponseRequest): Resource<Any> =
        serviceGenerator.createService(IAuthService::class.java).run {
            try {
                val response = savePaymentResponseFromMobile(request)
                if (response.isSuccessful) {
                    // A successful response may still have no body, in which case Success carries
                    // null.
                    Resource.Success(response.body())
                } else {
                    // errorBody().string() consumes the stream, so the body can be read only once
                    // per response; read it here and reuse the string.
                    val errorBodyStr = response.errorBody()?.string()
                    // Gson returns null for a null or empty error body, so the !! then throws and
                    // that failure falls into the Throwable catch below as Exception rather than
                    // DataError. Malformed JSON takes the same path.
                    val errorManager = gson.fromJson(errorBodyStr, ErrorManager::class.java)
                    Resource.DataError(errorManager!!)
                }
            } catch (e: HttpException) {
                Resource.Exception(e.message() as String)
            } catch (e: Throwable) {
                // A Throwable without a message gives Exception("null"), because toString() on a
                // null message yields the text "null".
                Resource.Exception(
                    e.message.toString()
                )
            }
        }

    override suspend fun amazonTokenizationRequest(amazonRequest: AmazonAuthenticationRequest): Resource<AmazonAuthenticationResponse> =
        serviceGenerator.createService(IAuthService::class.java).run {
            try {
                val response = amazonTokenizationRequest(amazonRequest)
                if (response.isSuccessful) {
                    Resource.Success(response.body())
                } else {
                    val errorBodyStr = response.errorBody()?.string()
                    val errorManager = gson.fromJson(errorBodyStr, ErrorManager::class.java)
                    Resource.DataError(errorManager!!)
                }
            } catch (e: HttpException) {
                Resource.Exception(e.message() as String)
            } catch (e: Throwable) {
                Resource.Exception(
                    e.message.toString()
                )
            }
        }

    override suspend fun amazonTokenizationRequestTest(amazonRequest: AmazonAuthenticationRequest): Resource<AmazonAuthenticationResponse> =
        serviceGenerator.createService(IAuthService::class.java).run {
            try {
                val response = amazonTokenizationRequestTest(amazonRequest)
                if (response.isSuccessful) {
                    Resource.Success(response.body())
                } else {
                    val errorBodyStr = response.errorBody()?.string()
                    val errorManager = gson.fromJson(errorBodyStr, ErrorManager::class.java)
                    Resource.DataError(errorManager!!)
                }
            } catch (e: HttpException) {
                Resource.Exception(e.message() as String)
            } catch (e: Throwable) {
                Resource.Exception(
                    e.message.toString()
                )
            }
        }

    override suspend fun amazonTokenizationRequestDynamic(
        url: String,
        amazonRequest: AmazonAuthenticationRequest
    ): Resource<AmazonAuthenticationResponse> =
        serviceGenerator.createService(IAuthService::class.java).run {
            try {
                // The target URL comes from the caller for each request instead of the service's
                // fixed path.
                val response = amazonTokenizationRequestDynamic(url, amazonRequest)
                if (response.isSuccessful) {
                    Resource.Success(response.body())
                } else {
                    val errorBodyStr = response.errorBody()?.string()
                    val errorManager = gson.fromJson(errorBodyStr, ErrorManager::class.java)
                    Resource.DataError(errorManager!!)
                }
            } catch (e: HttpException) {
                Resource.Exception(e.message() as String)
            } catch (e: Throwable) {
                Resource.Exception(
                    e.message.toString()
                )
            }
        }

    override suspend fun amazonTokenizationRequestDynamicWebPage(
        url: String,
        amazonRequest: AmazonAuthenticationRequest
    ): Resource<String> =
        serviceGenerator.createServiceBase(IAuthService::class.java).run {
            try {
                // The fields are passed by position, so their order must match the parameter order
                // of amazonTokenizationRequestDynamicWebPage in IAuthService.
                val response = amazonTokenizationRequestDynamicWebPage(
                    url,
                    amazonRequest.access_code,
                    amazonRequest.amount,
                    amazonRequest.card_number,
                    amazonRequest.card_security_code,
                    amazonRequest.currency,
                    amazonRequest.expiry_date,
                    amazonRequest.language,
                    amazonRequest.merchant_identifier,
                    amazonRequest.merchant_reference,
                    amazonRequest.return_url,
                    amazonRequest.service_command,
                    amazonRequest.signature
                )
                // This logs before the success check, so for a failed response body() is null and
                // "null" is logged.
                Log.d(TAG, "amazonTokenizationRequestDynamicWebPage: ${response.body()}")
                if (response.isSuccessful) {
                    Resource.Success(response.body())
                } else {
                    val errorBodyStr = response.errorBody()?.string()
                    val errorManager = gson.fromJson(errorBodyStr, ErrorManager::class.java)
                    Resource.DataError(errorManager!!)
                }
            } catch (e: HttpException) {
                Resource.Exception(e.message() as String)
            } catch (e: Throwable) {
                Resource.Exception(
                    e.message.toString()
                )
            }
        }

}
