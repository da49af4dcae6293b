package com.calsavia.socienta.data.repository

import com.google.gson.Gson
import com.calsavia.socienta.data.remote.controller.ErrorManager
import com.calsavia.socienta.data.remote.controller.IRestApiManager
import com.calsavia.socienta.data.remote.controller.Resource
import com.calsavia.socienta.data.remote.controller.ResponseWrapper
import com.calsavia.socienta.data.remote.controller.ServiceGenerator
import com.calsavia.socienta.data.remote.requests.BookingRequest
import com.calsavia.socienta.data.remote.responses.FacilityByBuildingResponse
import com.calsavia.socienta.data.remote.responses.facility.BookingsResponse
import com.calsavia.socienta.data.remote.responses.facility.CommunityFacilitiesResponse
import com.calsavia.socienta.data.remote.responses.facility.FacilityDatesResponse
import com.calsavia.socienta.data.remote.responses.facility.Time
import com.calsavia.socienta.data.remote.services.IAuthService
import retrofit2.HttpException
import javax.inject.Inject

/**
 * Repository that performs the remote API calls and maps each response
 * to a Resource.
 */
class RemoteRepository @Inject constructor(
    private val serviceGenerator: ServiceGenerator,
    private val gson: Gson
): IRestApiManager {

    /**
     * Fetches the facilities for a community id. Every outcome, including a thrown error, comes
     * back as a Resource rather than an exception.
     */
    override suspend fun communityFacilities(id: String): Resource<ArrayList<CommunityFacilitiesResponse>> {
        return try {
            val apiCall = serviceGenerator.createService(IAuthService::class.java).communityFacilities(id)
            if (apiCall.isSuccessful) {
                // A null body or null data fails the non-null cast below with a
                // NullPointerException. That ends in the Throwable branch as Resource.Exception,
                // not Success.
                val result = apiCall.body() as ResponseWrapper<ArrayList<CommunityFacilitiesResponse>>?

                Resource.Success(result?.data as ArrayList<CommunityFacilitiesResponse>)
            } else {
                // string() consumes the error body, so it can be read only once.
                val error = apiCall.errorBody()?.string()
                // Gson returns null for a null or empty error body, so !! throws and the caller
                // gets Resource.Exception instead of DataError.
                Resource.DataError(gson.fromJson(error, ErrorManager::class.java)!!)
            }
        } catch (e: HttpException) {
            // This catch must stay before Throwable, or it would never run. Here the result
            // carries Retrofit's HTTP status message.
            Resource.Exception(e.message())
        } catch (e: Throwable) {
            // A Throwable without a message yields the text "null".
            Resource.Exception(e.message.toString())
        }
    }

    /**
     * Same mapping and null rules as communityFacilities, for the facilities of a building id.
     */
    override suspend fun buildingFacilities(id: String): Resource<ArrayList<FacilityByBuildingResponse>> {
        return try {
            val apiCall = serviceGenerator.createService(IAuthService::class.java).buildingFacilities(id)
            if (apiCall.isSuccessful) {
                val result = apiCall.body() as ResponseWrapper<ArrayList<FacilityByBuildingResponse>>?

                Resource.Success(result?.data as ArrayList<FacilityByBuildingResponse>)
            } else {
                val error = apiCall.errorBody()?.string()
                Resource.DataError(gson.fromJson(error, ErrorManager::class.java)!!)
            }
        } catch (e: HttpException) {
            Resource.Exception(e.message())
        } catch (e: Throwable) {
            Resource.Exception(e.message.toString())
        }
    }

    /**
     * Same mapping and null rules as communityFacilities, for the dates of a facility.
     */
    override suspend fun facilitiesDates(id: String): Resource<ArrayList<FacilityDatesResponse>> {
        return try {
            val apiCall = serviceGenerator.createService(IAuthService::class.java).facilitiesDates(id)
            if (apiCall.isSuccessful) {
                val result = apiCall.body() as ResponseWrapper<ArrayList<FacilityDatesResponse>>?

                Resource.Success(result?.data as ArrayList<FacilityDatesResponse>)
            } else {
                val error = apiCall.errorBody()?.string()
                Resource.DataError(gson.fromJson(error, ErrorManager::class.java)!!)
            }
        } catch (e: HttpException) {
            Resource.Exception(e.message())
        } catch (e: Throwable) {
            Resource.Exception(e.message.toString())
        }
    }

    /**
     * Same mapping for the times of a facility on the given date.
     */
    override suspend fun facilitiesHours(id: String, date: String): Resource<ArrayList<Time>> {
        return try {
            val apiCall = serviceGenerator.createService(IAuthService::class.java).facilitiesHours(id, date)
            if (apiCall.isSuccessful) {
                val result = apiCall.body() as ResponseWrapper<ArrayList<Time>>?

                Resource.Success(result?.data as ArrayList<Time>)
            } else {
                val error = apiCall.errorBody()?.string()
                Resource.DataError(gson.fromJson(error, ErrorManager::class.java)!!)
            }
        } catch (e: HttpException) {
            Resource.Exception(e.message())
        } catch (e: Throwable) {
            Resource.Exception(e.message.toString())
        }
    }

    /**
     * Posts a booking. A rejected booking arrives as DataError only when its error body parses.
     */
    override suspend fun postBookings(request: BookingRequest): Resource<ArrayList<BookingsResponse>> {
        return try {
            val apiCall = serviceGenerator.createService(IAuthService::class.java).postBookings(request)
            if (apiCall.isSuccessful) {
                val result = apiCall.body() as ResponseWrapper<ArrayList<BookingsResponse>>?

                Resource.Success(result?.data as ArrayList<BookingsResponse>)
            } else {
                val error = apiCall.errorBody()?.string()
                Resource.DataError(gson.fromJson(error, ErrorManager::class.java)!!)
            }
        } catch (e: HttpException) {
            Resource.Exception(e.message())
        } catch (e: Throwable) {
            Resource.Exception(e.message.toString())
        }
    }
}
