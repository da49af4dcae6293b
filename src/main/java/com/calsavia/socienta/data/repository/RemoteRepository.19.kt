package com.calsavia.socienta.data.repository

import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.Instrumented
import com.calsavia.socienta.data.remote.controller.ErrorManager
import com.calsavia.socienta.data.remote.controller.IRestApiManager
import com.calsavia.socienta.data.remote.controller.Resource
import com.calsavia.socienta.data.remote.controller.ServiceGenerator
import com.calsavia.socienta.data.remote.requests.CancelEventCalendarBookingRequest
import com.calsavia.socienta.data.remote.requests.CheckUpdateAppRequest
import com.calsavia.socienta.data.remote.requests.CreatePaymentRequest
import com.calsavia.socienta.data.remote.responses.CancelEventBooking
import com.calsavia.socienta.data.remote.responses.CheckUpdateAppResponse
import com.calsavia.socienta.data.remote.responses.ExpoContactResponse
import com.calsavia.socienta.data.remote.responses.UnitResponse
import com.calsavia.socienta.data.remote.services.IAuthService
import retrofit2.HttpException

/**
 * Wraps each IAuthService call in a Resource. Any Throwable raised by the call, the cast or the
 * error parsing comes back as Resource.Exception instead of being thrown.
 */
@Instrumented
class RemoteRepository(
    private val serviceGenerator: ServiceGenerator,
    private val gson: Gson
) : IRestApiManager {

    override suspend fun fetchLeaseUnitById(id: String): Resource<UnitResponse> {
        return try {
            val response = serviceGenerator.createService(IAuthService::class.java).fetchLeaseUnitById(id)
            when (response.isSuccessful) {
                true -> {
                    // The cast throws when the body or its data is null. The Throwable branch
                    // catches that, so a null payload ends up as Resource.Exception, never
                    // Success(null).
                    Resource.Success(response.body()?.data as UnitResponse)
                }
                false -> {
                    // Gson returns null for a null error body, so the !! throws and the result
                    // becomes Resource.Exception instead of DataError.
                    Resource.DataError(gson.fromJson(response.errorBody()?.string(), ErrorManager::class.java)!!)
                }
            }
        } catch (e: HttpException) {
            // HttpException has to be caught before Throwable, which would otherwise absorb it.
            // message() here is the HTTP status text.
            Resource.Exception(e.message() as String)
        } catch (e: Throwable) {
            // A Throwable with no message produces the literal text "null".
            Resource.Exception(e.message.toString())
        }
    }

    override suspend fun cancelEventCalendarBooking(request: CancelEventCalendarBookingRequest): Resource<CancelEventBooking?> {
        return try {
            val response = serviceGenerator.createService(IAuthService::class.java).cancelEventCalendarBooking(request)
            when (response.isSuccessful) {
                true -> {
                    // A null body or data fails this cast, as in fetchLeaseUnitById, and ends as
                    // Resource.Exception.
                    Resource.Success(response.body()?.data as CancelEventBooking)
                }
                false -> {
                    Resource.DataError(gson.fromJson(response.errorBody()?.string(), ErrorManager::class.java)!!)
                }
            }
        } catch (e: HttpException) {
            Resource.Exception(e.message() as String)
        } catch (e: Throwable) {
            Resource.Exception(e.message.toString())
        }
    }

    override suspend fun getContact(id: String): Resource<ExpoContactResponse?> {
        return try {
            val response = serviceGenerator.createService(IAuthService::class.java).getContact(id)
            when (response.isSuccessful) {
                true -> {
                    // Same rule: a null data field becomes Resource.Exception, not Success(null).
                    Resource.Success(response.body()?.data as ExpoContactResponse)
                }
                false -> {
                    Resource.DataError(gson.fromJson(response.errorBody()?.string(), ErrorManager::class.java)!!)
                }
            }
        } catch (e: HttpException) {
            Resource.Exception(e.message() as String)
        } catch (e: Throwable) {
            Resource.Exception(e.message.toString())
        }
    }

    override suspend fun editContact(
        id: String,
        contact: ExpoContactResponse
    ): Resource<ExpoContactResponse?> {
        return try {
            val response = serviceGenerator.createService(IAuthService::class.java).editContact(contact)
            when (response.isSuccessful) {
                true -> {
                    Resource.Success(response.body()?.data as ExpoContactResponse)
                }
                false -> {
                    Resource.DataError(gson.fromJson(response.errorBody()?.string(), ErrorManager::class.java)!!)
                }
            }
        } catch (e: HttpException) {
            Resource.Exception(e.message() as String)
        } catch (e: Throwable) {
            Resource.Exception(e.message.toString())
        }
    }

    override suspend fun checkUpdateApp(request: CheckUpdateAppRequest): Resource<CheckUpdateAppResponse?> {
        return try {
            val response = serviceGenerator.createService(IAuthService::class.java).checkUpdateApp(request)
            when (response.isSuccessful) {
                true -> {
                    // With no cast here, a null body or data is returned as Success(null).
                    Resource.Success(response.body()?.data)
                }
                false -> {
                    Resource.DataError(gson.fromJson(response.errorBody()?.string(), ErrorManager::class.java)!!)
                }
            }
        } catch (e: HttpException) {
            Resource.Exception(e.message() as String)
        } catch (e: Throwable) {
            Resource.Exception(e.message.toString())
        }
    }

    override suspend fun createPayment(request: CreatePaymentRequest): Resource<Any> {
        return try {
            val response = serviceGenerator.createService(IAuthService::class.java)
                .createPayment(request)
            when (response.isSuccessful) {
                true -> {
                    // Also uncast, so Success may carry null even though the declared type is
                    // Resource<Any>.
                    Resource.Success(response.body()?.data)
                }
                false -> {
                    Resource.DataError(gson.fromJson(response.errorBody()?.string(), ErrorManager::class.java)!!)
                }
            }
        } catch (e: HttpException) {
            Resource.Exception(e.message() as String)
        } catch (e: Throwable) {
            Resource.Exception(e.message.toString())
        }
    }

}
