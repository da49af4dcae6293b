package com.calsavia.socienta.data.repository

import com.google.gson.Gson
import com.calsavia.socienta.data.remote.controller.ErrorManager
import com.calsavia.socienta.data.remote.controller.IRestApiManager
import com.calsavia.socienta.data.remote.controller.Resource
import com.calsavia.socienta.data.remote.controller.ResponseWrapper
import com.calsavia.socienta.data.remote.controller.ServiceGenerator
import com.calsavia.socienta.data.remote.requests.CreatePaymentRequest
import com.calsavia.socienta.data.remote.requests.GenerateSignatureRequest
import com.calsavia.socienta.data.remote.requests.PaymentAuthenticationRequest
import com.calsavia.socienta.data.remote.requests.PostFCMRequest
import com.calsavia.socienta.data.remote.responses.AmazonAuthenticationResponse
import com.calsavia.socienta.data.remote.responses.CreatePaymentResponse
import com.calsavia.socienta.data.remote.responses.PostFCMResponse
import com.calsavia.socienta.data.remote.services.IAuthService
import com.calsavia.socienta.model.Notifications
import retrofit2.HttpException

// Remote calls for payments, signatures, notifications and push-token
// registration. Each call runs on the auth service and maps the reply to a
// Resource result.
class RemoteRepository(
    private val serviceGenerator: ServiceGenerator,
    private val gson: Gson
) : IRestApiManager {
    override suspend fun createPaymentForMobile(request: CreatePaymentRequest): Resource<CreatePaymentResponse> {
        val service = serviceGenerator.createService(IAuthService::class.java)
        return try {
            val response = service.createPaymentForMobile(request)

            if (response.isSuccessful) {
                // A missing body or data field passes null into Success, so an empty reply still
                // counts as success here.
                val data = response.body() as ResponseWrapper<CreatePaymentResponse>?
                return Resource.Success(data?.data)
            } else {
                // A non-2xx reply is read as ErrorManager JSON and returned as DataError.
                val error = gson.fromJson(
                    response.errorBody()?.string(),
                    ErrorManager::class.java
                )
                // An empty or missing error body makes Gson return null, so this throws
                // NullPointerException, which the Throwable catch turns into Resource.Exception
                // instead of DataError.
                return Resource.DataError(response = error!!)
            }

        } catch (exception: HttpException) {
            // This catch has to stay ahead of the Throwable one, which would otherwise also take
            // HttpException; message() gives the HTTP status text.
            Resource.Exception(message = exception.message() as String)
        } catch (exception: Throwable) {
            // A throwable without a message yields the text "null" here, so the message is never a
            // null reference.
            Resource.Exception(message = exception.message.toString())
        }
    }

    override suspend fun generateSignature(request: GenerateSignatureRequest): Resource<String> {
        val service = serviceGenerator.createService(IAuthService::class.java)
        return try {
            val response = service.generateSignature(request)

            if (response.isSuccessful) {
                // As in createPaymentForMobile, a null body or data field reaches Success as null.
                val data = response.body() as ResponseWrapper<String>?
                return Resource.Success(data?.data)
            } else {
                val error = gson.fromJson(
                    response.errorBody()?.string(),
                    ErrorManager::class.java
                )
                return Resource.DataError(response = error!!)
            }

        } catch (exception: HttpException) {
            Resource.Exception(message = exception.message() as String)
        } catch (exception: Throwable) {
            Resource.Exception(message = exception.message.toString())
        }
    }

    override suspend fun getNotifications(): Resource<List<Notifications>> {
        val service = serviceGenerator.createService(IAuthService::class.java)
        return try {
            val response = service.getNotifications()

            if (response.isSuccessful) {
                // A null body or null data field makes the cast below throw, so an empty reply
                // ends as Resource.Exception, never as Success.
                val data =
                    response.body() as ResponseWrapper<List<Notifications>>?
                return Resource.Success(data?.data as List<Notifications>)
            } else {
                val error = gson.fromJson(
                    response.errorBody()?.string(),
                    ErrorManager::class.java
                )
                return Resource.DataError(response = error!!)
            }
        } catch (exception: HttpException) {
            Resource.Exception(message = exception.message() as String)
        } catch (exception: Throwable) {
            Resource.Exception(message = exception.message.toString())
        }
    }

    override suspend fun registerFCM(request: PostFCMRequest): Resource<PostFCMResponse> {
        val service = serviceGenerator.createService(IAuthService::class.java)
        return try {
            val response = service.registerFCM(request)

            if (response.isSuccessful) {
                // A null body or data field makes the cast below throw, so the result comes back
                // as Resource.Exception.
                val data = response.body() as ResponseWrapper<PostFCMResponse>?
                return Resource.Success(data?.data as PostFCMResponse)
            } else {
                val error = gson.fromJson(
                    response.errorBody()?.string(),
                    ErrorManager::class.java
                )
                return Resource.DataError(response = error!!)
            }

        } catch (exception: HttpException) {
            Resource.Exception(message = exception.message() as String)
        } catch (exception: Throwable) {
            Resource.Exception(message = exception.message.toString())
        }
    }

    override suspend fun unregisterFCM(request: PostFCMRequest): Resource<PostFCMResponse> {
        val service = serviceGenerator.createService(IAuthService::class.java)
        return try {
            val response = service.unregisterFCM(request)

            if (response.isSuccessful) {
                // As in registerFCM, a null body or data field ends as Resource.Exception.
                val data = response.body() as ResponseWrapper<PostFCMResponse>?
                return Resource.Success(data?.data as PostFCMResponse)
            } else {
                val error = gson.fromJson(
                    response.errorBody()?.string(),
                    ErrorManager::class.java
                )
                return Resource.DataError(response = error!!)
            }

        } catch (exception: HttpException) {
            Resource.Exception(message = exception.message() as String)
        } catch (exception: Throwable) {
            Resource.Exception(message = exception.message.toString())
        }
    }

    override suspend fun getSDKTokenForMobile(request: PaymentAuthenticationRequest): Resource<AmazonAuthenticationResponse> {
        val service = serviceGenerator.createService(IAuthService::class.java)
        return try {
            val response = service.getSDKTokenForMobile(request)

            if (response.isSuccessful) {
                // A null body or data field makes the cast below throw, so the result comes back
                // as Resource.Exception.
                val data = response.body() as ResponseWrapper<AmazonAuthenticationResponse>?
                return Resource.Success(data?.data as AmazonAuthenticationResponse)
            } else {
                val error = gson.fromJson(
                    response.errorBody()?.string(),
                    ErrorManager::class.java
                )
                return Resource.DataError(response = error!!)
            }

        } catch (exception: HttpException) {
            Resource.Exception(message = exception.message() as String)
        } catch (exception: Throwable) {
            Resource.Exception(message = exception.message.toString())
        }
    }

}
