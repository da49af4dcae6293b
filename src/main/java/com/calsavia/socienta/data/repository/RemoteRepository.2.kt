package com.calsavia.socienta.data.repository

import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.Instrumented
import com.calsavia.socienta.data.remote.controller.ErrorManager
import com.calsavia.socienta.data.remote.controller.IRestApiManager
import com.calsavia.socienta.data.remote.controller.Resource
import com.calsavia.socienta.data.remote.controller.Resource.DataError
import com.calsavia.socienta.data.remote.controller.Resource.Exception
import com.calsavia.socienta.data.remote.controller.Resource.Success
import com.calsavia.socienta.data.remote.controller.ServiceGenerator
import com.calsavia.socienta.data.remote.responses.ApprovedUnitsResponse
import com.calsavia.socienta.data.remote.responses.CountriesResponse
import com.calsavia.socienta.data.remote.services.IAuthService
import com.calsavia.socienta.model.CommunityUnits
import com.calsavia.socienta.model.Unit
import javax.inject.Inject
import retrofit2.HttpException

/**
 * Fetches data through the auth service, converting each response or failure
 * into a Resource.
 */
@Instrumented
class RemoteRepository @Inject constructor(
    serviceGenerator: ServiceGenerator,
    gson: Gson
) : IRestApiManager {
    private val serviceGenerator =  serviceGenerator; private val gson =  gson
    override suspend fun getCountries(): Resource<ArrayList<CountriesResponse>> {
        return try {
            // A new service instance is requested on every call; nothing is cached in this
            // repository.
            var authServices = serviceGenerator.createService(IAuthService::class.java)
            var response = authServices.getAllCountries()
            if (response.isSuccessful) {
                // A null body or null data makes this cast throw, so the Throwable catch below
                // returns it as Exception rather than Success.
                Success(response.body()?.data as ArrayList<CountriesResponse>)
            } else {
                val errorResponse = gson.fromJson(
                    response.errorBody()?.string(), ErrorManager::class.java
                )

                // A missing or empty error body makes fromJson return null, and this assertion
                // then throws into the generic catch. Malformed JSON reaches the same catch.
                DataError(errorResponse!!)
            }

        } catch (e: HttpException) {
            Exception(e.message() as String)

        } catch (throwable: Throwable) {
            // A null message becomes the text "null" here, so callers always receive a non-null
            // string.
            Exception(throwable.message.toString())
        }
    }

    /**
     * communityId is passed through unchanged, including null. Success, DataError and Exception
     * are mapped as in getCountries.
     */
    override suspend fun getCommunityUnits(communityId: String?): Resource<ArrayList<ApprovedUnitsResponse>> {
        return try {
            var authServices = serviceGenerator.createService(IAuthService::class.java)
            var response = authServices.getCommunityUnits(communityId)
            if (response.isSuccessful) {
                Success(response.body()?.data as ArrayList<ApprovedUnitsResponse>)
            } else {
                val errorResponse = gson.fromJson(
                    response.errorBody()?.string(), ErrorManager::class.java
                )

                DataError(errorResponse!!)
            }

        } catch (e: HttpException) {
            Exception(e.message() as String)

        } catch (throwable: Throwable) {
            Exception(throwable.message.toString())
        }
    }

    /**
     * Same success, error-body and exception mapping as getCountries.
     */
    override suspend fun getAllUnitsByCommunityId(communityId: String?): Resource<ArrayList<Unit>> {
        return try {
            var authServices = serviceGenerator.createService(IAuthService::class.java)
            var response = authServices.getAllUnitsByCommunityId(communityId)
            if (response.isSuccessful) {
                Success(response.body()?.data as ArrayList<Unit>)
            } else {
                val errorResponse = gson.fromJson(
                    response.errorBody()?.string(), ErrorManager::class.java
                )

                DataError(errorResponse!!)
            }

        } catch (e: HttpException) {
            Exception(e.message() as String)

        } catch (throwable: Throwable) {
            Exception(throwable.message.toString())
        }
    }

    /**
     * Same success, error-body and exception mapping as getCountries.
     */
    override suspend fun getUnitsByEmail(): Resource<ArrayList<CommunityUnits>> {
        return try {
            var authServices = serviceGenerator.createService(IAuthService::class.java)
            var response = authServices.getUnitsByEmail()
            if (response.isSuccessful) {
                Success(response.body()?.data as ArrayList<CommunityUnits>)
            } else {
                val errorResponse = gson.fromJson(
                    response.errorBody()?.string(), ErrorManager::class.java
                )

                DataError(errorResponse!!)
            }

        } catch (e: HttpException) {
            Exception(e.message() as String)

        } catch (throwable: Throwable) {
            Exception(throwable.message.toString())
        }
    }

    /**
     * Same success, error-body and exception mapping as getCountries.
     */
    override suspend fun getMyApprovedUnits(): Resource<ArrayList<ApprovedUnitsResponse>> {
        return try {
            var authServices = serviceGenerator.createService(IAuthService::class.java)
            var response = authServices.getMyApprovedUnits()
            if (response.isSuccessful) {
                Success(response.body()?.data as ArrayList<ApprovedUnitsResponse>)
            } else {
                val errorResponse = gson.fromJson(
                    response.errorBody()?.string(), ErrorManager::class.java
                )

                DataError(errorResponse!!)
            }

        } catch (e: HttpException) {
            Exception(e.message() as String)

        } catch (throwable: Throwable) {
            Exception(throwable.message.toString())
        }
    }

}
