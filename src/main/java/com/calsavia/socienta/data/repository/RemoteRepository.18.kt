package com.calsavia.socienta.data.repository

import com.google.gson.Gson
import com.calsavia.socienta.data.remote.controller.ErrorManager
import com.calsavia.socienta.data.remote.controller.IRestApiManager
import com.calsavia.socienta.data.remote.controller.Resource
import com.calsavia.socienta.data.remote.controller.ServiceGenerator
import com.calsavia.socienta.data.remote.requests.EventCalendarBookingRequest
import com.calsavia.socienta.data.remote.responses.AnnouncementResponse
import com.calsavia.socienta.data.remote.responses.EventCalendarBookingResponse
import com.calsavia.socienta.data.remote.responses.MaintenanceCategory
import com.calsavia.socienta.data.remote.responses.UnitResponse
import com.calsavia.socienta.data.remote.services.IAuthService
import retrofit2.HttpException

/**
 * Calls the remote API and maps each HTTP response to a Resource.
 */
class RemoteRepository constructor(
  private val serviceGenerator : ServiceGenerator,
  private val gson: Gson
):IRestApiManager  {



  override suspend fun postEventCalendarBooking(
    eventCalendarBookingRequest: EventCalendarBookingRequest
  ): Resource<EventCalendarBookingResponse> {
    val svcUser =
      this.serviceGenerator.createService(IAuthService::class.java)

    return try {
      val response =
        svcUser.postEventCalendarBooking(eventCalendarBookingRequest)

      if (response.isSuccessful) {
        // A null body or null data fails this cast to a non-null type, so the call ends up in the
        // Throwable catch as Resource.Exception, not Success.
        Resource.Success(response.body()?.data as EventCalendarBookingResponse)
      } else {
        val errorBody = response.errorBody()?.string()

        val errorResponse =
          gson.fromJson(errorBody, ErrorManager::class.java)

        // gson.fromJson returns null for a null or empty error body, so this !! throws a
        // NullPointerException, which the Throwable catch below returns as Resource.Exception.
        Resource.DataError(errorResponse!!)
      }
    } catch (ex: HttpException) {
      // This catch comes before the Throwable catch, so for an HttpException the HTTP status
      // message is returned instead of the exception message.
      Resource.Exception(ex.message() as String)
    } catch (ex: Throwable) {
      // All other failures end here, including network errors and the failed null checks above. A
      // null message becomes the text "null".
      Resource.Exception(ex.message.toString())
    }
  }

  override suspend fun getCustomerAnnouncements():  Resource<ArrayList<AnnouncementResponse>> {
    val iGetCustomerAnnouncements =
      this.serviceGenerator.createService(IAuthService::class.java)

    return try {
      val response = iGetCustomerAnnouncements.getCustomerAnnouncements()

      if (response.isSuccessful) {
        // Because of type erasure this cast checks only for ArrayList. The element type is not
        // checked until an element is read.
        Resource.Success(response.body()?.data as ArrayList<AnnouncementResponse>)
      } else {
        val errorBody = response.errorBody()?.string()

        val errorResponse = gson.fromJson(errorBody, ErrorManager::class.java)

        Resource.DataError(errorResponse!!)
      }
    } catch (ex: HttpException) {
      Resource.Exception(ex.message() as String)
    } catch (ex: Throwable) {
      Resource.Exception(ex.message.toString())
    }
  }


   override suspend fun getMaintenanceCategories(): Resource<ArrayList<MaintenanceCategory>> {

    val iGetMaintenanceCategories = this.serviceGenerator.createService(IAuthService::class.java)

    return try {
      val response = iGetMaintenanceCategories.getMaintenanceCategories()
      if (response.isSuccessful) {
        Resource.Success(response.body()?.data as ArrayList<MaintenanceCategory>)
      } else {
        val errorBody = response.errorBody()?.string()
        // As in the other methods, an empty error body gives Resource.Exception rather than
        // DataError.
        Resource.DataError(gson.fromJson(errorBody, ErrorManager::class.java)!!)
      }
    } catch (ex: HttpException) {
      Resource.Exception(ex.message() as String)
    } catch (ex: Throwable) {
      Resource.Exception(ex.message.toString())
    }
  }



  override suspend fun fetchUnits(buildingId: String): Resource<ArrayList<UnitResponse>> {
    val iGetUnits =
      this.serviceGenerator.createService(IAuthService::class.java)

    return try {
      val response = iGetUnits.fetchUnits(buildingId)

      if (response.isSuccessful) {
        Resource.Success(response.body()?.data as ArrayList<UnitResponse>)
      } else {
        val errorBody = response.errorBody()?.string()

        val errorResponse = gson.fromJson(errorBody, ErrorManager::class.java)

        Resource.DataError(errorResponse!!)
      }
    } catch (ex: HttpException) {
      Resource.Exception(ex.message() as String)
    } catch (ex: Throwable) {
      Resource.Exception(ex.message.toString())
    }
  }

  override suspend fun fetchUnitById(unitId: String): Resource<UnitResponse> {
    val iGetUnit =
      this.serviceGenerator.createService(IAuthService::class.java)

    return try {
      val response = iGetUnit.fetchUnitById(unitId)

      if (response.isSuccessful) {
        Resource.Success(response.body()?.data as UnitResponse)
      } else {
        val errorBody = response.errorBody()?.string()

        val errorResponse = gson.fromJson(errorBody, ErrorManager::class.java)

        Resource.DataError(errorResponse!!)
      }
    } catch (ex: HttpException) {
      Resource.Exception(ex.message() as String)
    } catch (ex: Throwable) {
      Resource.Exception(ex.message.toString())
    }
  }



}
