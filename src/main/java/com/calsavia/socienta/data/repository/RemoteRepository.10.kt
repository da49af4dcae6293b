package com.calsavia.socienta.data.repository

import com.google.gson.Gson
import com.calsavia.socienta.data.remote.controller.ErrorManager
import com.calsavia.socienta.data.remote.controller.IRestApiManager
import com.calsavia.socienta.data.remote.controller.Resource
import com.calsavia.socienta.data.remote.controller.ServiceGenerator
import com.calsavia.socienta.data.remote.requests.MoveOutRequest
import com.calsavia.socienta.data.remote.responses.ApprovedUnitsResponse
import com.calsavia.socienta.data.remote.responses.CommunitiesResponse
import com.calsavia.socienta.data.remote.responses.MoveOutResponse
import com.calsavia.socienta.data.remote.responses.TermsByCommunitiesResponse
import com.calsavia.socienta.data.remote.services.IAuthService
import retrofit2.HttpException

// Suspending remote calls for communities, units, terms and move-out data through IAuthService.
class RemoteRepository (private val serviceGenerator: ServiceGenerator, private val gson: Gson): IRestApiManager {

    override suspend fun getCommunityById(communityId: String): Resource<CommunitiesResponse> {
        // A new service is requested from serviceGenerator on every call; this class keeps no
        // instance between calls.
        val service = serviceGenerator.createService(IAuthService::class.java)
        try {
            val response = service.getCommunityById(communityId)
            return if (response.isSuccessful) {
                // A null body or null data fails this non-null cast and is caught by the Throwable
                // handler, so callers get Resource.Exception, never Success holding null.
                Resource.Success(response.body()?.data as CommunitiesResponse)
            } else {
                // Gson returns null for a null error body, and the !! then throws into the
                // Throwable handler, which turns it into Resource.Exception.
                Resource.DataError(
                    gson.fromJson(
                        response.errorBody()?.string(),
                        ErrorManager::class.java
                    )!!
                )
            }
        } catch (e: HttpException) {
            // This handler must stay ahead of the Throwable one, which would otherwise take it;
            // message() is the HTTP status text held by the exception.
            return Resource.Exception(e.message() as String)
        } catch (e: Throwable) {
            // A Throwable with no message produces the literal text "null" here.
            return Resource.Exception(e.message.toString())
        }
    }

    override suspend fun getSearchUnits(list: ArrayList<String>): Resource<ArrayList<ApprovedUnitsResponse>> {
        val service = serviceGenerator.createService(IAuthService::class.java)
        try {
            val response = service.getSearchUnits(list)
            return if (response.isSuccessful) {
                // Generic types are erased at runtime, so this cast checks only that data is an
                // ArrayList; elements are checked only when read.
                Resource.Success(response.body()?.data as ArrayList<ApprovedUnitsResponse>)
            } else {
                Resource.DataError(
                    gson.fromJson(
                        response.errorBody()?.string(),
                        ErrorManager::class.java
                    )!!
                )
            }
        } catch (e: HttpException) {
            return Resource.Exception(e.message() as String)
        } catch (e: Throwable) {
            return Resource.Exception(e.message.toString())
        }
    }

    /**
     * Same success, error-body and exception handling as getCommunityById.
     */
    override suspend fun getUnitById(unitId: String): Resource<ApprovedUnitsResponse> {
        val service = serviceGenerator.createService(IAuthService::class.java)
        try {
            val response = service.getUnitById(unitId)
            return if (response.isSuccessful) {
                Resource.Success(response.body()?.data as ApprovedUnitsResponse)
            } else {
                Resource.DataError(
                    gson.fromJson(
                        response.errorBody()?.string(),
                        ErrorManager::class.java
                    )!!
                )
            }
        } catch (e: HttpException) {
            return Resource.Exception(e.message() as String)
        } catch (e: Throwable) {
            return Resource.Exception(e.message.toString())
        }
    }

    /**
     * Same handling as getCommunityById; both ids are passed through unchanged.
     */
    override suspend fun getTermsByCommunities(communityId: String, termsId: String): Resource<TermsByCommunitiesResponse> {
        val service = serviceGenerator.createService(IAuthService::class.java)
        try {
            val response = service.getTermsByCommunities(communityId, termsId)
            return if (response.isSuccessful) {
                Resource.Success(response.body()?.data as TermsByCommunitiesResponse)
            } else {
                Resource.DataError(
                    gson.fromJson(
                        response.errorBody()?.string(),
                        ErrorManager::class.java
                    )!!
                )
            }
        } catch (e: HttpException) {
            return Resource.Exception(e.message() as String)
        } catch (e: Throwable) {
            return Resource.Exception(e.message.toString())
        }
    }

    /**
     * Same handling as getCommunityById; the request object is sent unchanged.
     */
    override suspend fun postMoveOut(request: MoveOutRequest): Resource<MoveOutResponse> {
        val service = serviceGenerator.createService(IAuthService::class.java)
        try {
            val response = service.postMoveOut(request)
            return if (response.isSuccessful) {
                Resource.Success(response.body()?.data as MoveOutResponse)
            } else {
                Resource.DataError(
                    gson.fromJson(
                        response.errorBody()?.string(),
                        ErrorManager::class.java
                    )!!
                )
            }
        } catch (e: HttpException) {
            return Resource.Exception(e.message() as String)
        } catch (e: Throwable) {
            return Resource.Exception(e.message.toString())
        }
    }
}
