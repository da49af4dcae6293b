package com.calsavia.socienta.data.repository

import com.google.gson.Gson
import com.calsavia.socienta.data.remote.controller.ErrorManager
import com.calsavia.socienta.data.remote.controller.IRestApiManager
import com.calsavia.socienta.data.remote.controller.Resource
import com.calsavia.socienta.data.remote.controller.ServiceGenerator
import com.calsavia.socienta.data.remote.requests.SOARequest
import com.calsavia.socienta.data.remote.requests.WorkPermitRequest
import com.calsavia.socienta.data.remote.responses.BuildingResponse
import com.calsavia.socienta.data.remote.responses.BuildingsListResponse
import com.calsavia.socienta.data.remote.responses.EventsCalenderResponse
import com.calsavia.socienta.data.remote.responses.WorkPermitResponse
import com.calsavia.socienta.data.remote.responses.WorkPermitTypeResponse
import com.calsavia.socienta.data.remote.services.IAuthService
import java.util.ArrayList
import retrofit2.HttpException

// Remote calls that wrap each service response in a Resource.
class RemoteRepository constructor(private val serviceGenerator: ServiceGenerator, private val gson: Gson) :
    IRestApiManager {

    /**
     * Every call here maps a response to one of three results: Success with the body's data,
     * DataError with the parsed error body, or Exception with a message for anything thrown.
     */
    override suspend fun getWorkPermitType(): Resource<ArrayList<WorkPermitTypeResponse>> {
        val authService = serviceGenerator.createService(IAuthService::class.java)
        var reg: ArrayList<WorkPermitTypeResponse>
        try {
            val response = authService.getWorkPermitType()
            if (response.isSuccessful) {
                // If the body or its data is null, this cast throws, and the Throwable catch below
                // turns that into Resource.Exception. Only the ArrayList class is checked at
                // runtime, not its element type.
                reg = response.body()?.data as ArrayList<WorkPermitTypeResponse>
                return Resource.Success(reg)
            } else {
                // The error body is read once as a string; OkHttp's response body can't be read a
                // second time.
                var error: ErrorManager?
                val errorJson = response.errorBody()?.string()
                // Gson returns null for a null or empty string, so a missing error body makes the
                // next line throw, and that ends up as Resource.Exception instead of DataError.
                error = gson.fromJson(errorJson, ErrorManager::class.java)
                return Resource.DataError(error!!)

            }

        } catch (ex: HttpException) {
            // This catch must come before the Throwable one; message() gives the HTTP status
            // message rather than the exception's own text.
            return Resource.Exception(ex.message() as String)
        } catch (ex: Throwable) {
            // toString() turns a null message into the text "null" so Exception always gets a
            // non-null string.
            return Resource.Exception(ex.message.toString())
        }

    }

    /**
     * Same mapping as getWorkPermitType, but for a single object.
     */
    override suspend fun workPermit(workPermitRequest: WorkPermitRequest): Resource<WorkPermitResponse> {
        val authService = serviceGenerator.createService(IAuthService::class.java)
        var reg: WorkPermitResponse
        try {
            val response = authService.workPermitRequest(workPermitRequest)
            if (response.isSuccessful) {
                // A null body or data makes this cast throw, and that is reported as
                // Resource.Exception.
                reg = response.body()?.data as WorkPermitResponse
                return Resource.Success(reg)
            } else {
                var error: ErrorManager?
                val errorJson = response.errorBody()?.string()
                error = gson.fromJson(errorJson, ErrorManager::class.java)
                return Resource.DataError(error!!)

            }

        } catch (ex: HttpException) {
            return Resource.Exception(ex.message() as String)
        } catch (ex: Throwable) {
            return Resource.Exception(ex.message.toString())
        }

    }

    override suspend fun getAllWorkPermits(): Resource<ArrayList<WorkPermitResponse>> {
        val authService = serviceGenerator.createService(IAuthService::class.java)
        var reg: ArrayList<WorkPermitResponse>
        try {
            val response = authService.getAllWorkPermit()
            if (response.isSuccessful) {
                reg = response.body()?.data as ArrayList<WorkPermitResponse>
                return Resource.Success(reg)
            } else {
                var error: ErrorManager?
                val errorJson = response.errorBody()?.string()
                error = gson.fromJson(errorJson, ErrorManager::class.java)
                return Resource.DataError(error!!)

            }

        } catch (ex: HttpException) {
            return Resource.Exception(ex.message() as String)
        } catch (ex: Throwable) {
            return Resource.Exception(ex.message.toString())
        }
    }

    /**
     * The service is created but no request is made, so every call returns Exception("Not
     * Implemented").
     */
    override suspend fun getSOAPdf(request: SOARequest): Resource<SOARequest> {
        val authService = serviceGenerator.createService(IAuthService::class.java)

        try {
            return Resource.Exception("Not Implemented")
        } catch (ex: HttpException) {
            return Resource.Exception(ex.message() as String)
        } catch (ex: Throwable) {
            return Resource.Exception(ex.message.toString())
        }
    }

    override suspend fun getBuildingById(id: String): Resource<BuildingResponse> {
        val authService = serviceGenerator.createService(IAuthService::class.java)
        var building: BuildingResponse
        try {
            val response = authService.getBuildingById(id)
            if (response.isSuccessful) {
                // A null body or data makes this cast throw, and that is reported as
                // Resource.Exception.
                building = response.body()?.data as BuildingResponse
                return Resource.Success(building)
            } else {
                var error: ErrorManager?
                val errorJson = response.errorBody()?.string()
                error = gson.fromJson(errorJson, ErrorManager::class.java)
                return Resource.DataError(error!!)

            }

        } catch (ex: HttpException) {
            return Resource.Exception(ex.message() as String)
        } catch (ex: Throwable) {
            return Resource.Exception(ex.message.toString())
        }
    }

    override suspend fun getBuildingsListByCommunity(id: String): Resource<ArrayList<BuildingsListResponse>> {
        val authService = serviceGenerator.createService(IAuthService::class.java)
        var buildings: ArrayList<BuildingsListResponse>
        try {
            val response = authService.getBuildingsListByCommunity(id)
            if (response.isSuccessful) {
                // Same null handling as getWorkPermitType: an empty body leads to Exception, not
                // to an empty list.
                buildings = response.body()?.data as ArrayList<BuildingsListResponse>
                return Resource.Success(buildings)
            } else {
                var error: ErrorManager?
                val errorJson = response.errorBody()?.string()
                error = gson.fromJson(errorJson, ErrorManager::class.java)
                return Resource.DataError(error!!)

            }

        } catch (ex: HttpException) {
            return Resource.Exception(ex.message() as String)
        } catch (ex: Throwable) {
            return Resource.Exception(ex.message.toString())
        }
    }

    override suspend fun getEventsListByCommunnity(): Resource<ArrayList<EventsCalenderResponse>> {
        val authService = serviceGenerator.createService(IAuthService::class.java)
        var events: ArrayList<EventsCalenderResponse>
        try {
            val response = authService.getEventsCalenderListByCommunity()
            if (response.isSuccessful) {
                // Same null handling as getWorkPermitType: an empty body leads to Exception, not
                // to an empty list.
                events = response.body()?.data as ArrayList<EventsCalenderResponse>
                return Resource.Success(events)
            } else {
                var error: ErrorManager?
                val errorJson = response.errorBody()?.string()
                error = gson.fromJson(errorJson, ErrorManager::class.java)
                return Resource.DataError(error!!)

            }

        } catch (ex: HttpException) {
            return Resource.Exception(ex.message() as String)
        } catch (ex: Throwable) {
            return Resource.Exception(ex.message.toString())
        }
    }
}
