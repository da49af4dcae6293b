package com.calsavia.socienta.data.repository

import com.google.gson.Gson
import com.calsavia.socienta.Socienta
import com.calsavia.socienta.data.remote.controller.ErrorManager
import com.calsavia.socienta.data.remote.controller.IRestApiManager
import com.calsavia.socienta.data.remote.controller.Resource
import com.calsavia.socienta.data.remote.controller.ServiceGenerator
import com.calsavia.socienta.data.remote.requests.ConsolidateStatementRequest
import com.calsavia.socienta.data.remote.requests.DeleteRequestResponse
import com.calsavia.socienta.data.remote.requests.RequestRequest
import com.calsavia.socienta.data.remote.requests.SOAPRequest
import com.calsavia.socienta.data.remote.responses.EventsCalenderResponse
import com.calsavia.socienta.data.remote.responses.RequestResponse
import com.calsavia.socienta.data.remote.responses.facility.BookingsResponse
import com.calsavia.socienta.data.remote.services.IAuthService
import java.io.File
import java.io.FileOutputStream
import retrofit2.HttpException

/**
 * Wraps the IAuthService calls and maps each result to Resource: Success on a 2xx response,
 * DataError with the parsed error body otherwise, and Exception on a thrown error.
 */
class RemoteRepository(
    private val serviceGenerator: ServiceGenerator,
    private val gson: Gson
) : IRestApiManager {

    /**
     * Streams the statement PDF into the app cache and returns that file.
     */
    override suspend fun downloadSOAPdf(request: SOAPRequest): Resource<File> {
        // Create service using ServiceGenerator
        val authService = serviceGenerator.createService(IAuthService::class.java)
        // Any failure in the call, the parse or the file write comes back as Resource.Exception
        // with its message, and nothing is thrown to the caller.
        return try {
            // Perform the download
            val response = authService.downloadSOAPdf(request)

            if (response.isSuccessful) {
                val body = response.body()
                if (body != null) {
                    // Save the file to cache directory
                    val file = File(Socienta.context.cacheDir, "statement.pdf")
                    // The name is fixed, so each download replaces the previous statement in the
                    // cache.
                    val outputStream = FileOutputStream(file)
                    body.byteStream().copyTo(outputStream)
                    outputStream.close()

                    Resource.Success(file)
                } else {
                    Resource.Exception("Empty response body")
                }
            } else {
                // A non-2xx body is parsed as ErrorManager JSON. A malformed body makes fromJson
                // throw, and the catch below reports it as Resource.Exception.
                val errorManager = gson.fromJson(
                    response.errorBody()?.string(),
                    ErrorManager::class.java
                )
                Resource.DataError(errorManager)
            }
        } catch (e: Exception) {
            Resource.Exception("Error downloading file: ${e.localizedMessage}")
        }
    }

    override suspend fun downloadEventCalenderTicket(response: EventsCalenderResponse): Resource<File> {
        // Create service using ServiceGenerator
        val authService = serviceGenerator.createService(IAuthService::class.java)
        // A null eventCalendarId is sent as an empty string rather than skipping the request.
        return try {
            // Perform the download
            val responseDetails = authService.downloadEventCalenderTicket(eventCalendarID = response.eventCalendarId ?: "")

            if (responseDetails.isSuccessful) {
                val body = responseDetails.body()
                if (body != null) {
                    // Save the file to cache directory
                    val fileName = response.title?.takeIf { it.isNotBlank() }
                        ?.replace('/', '_')
                        ?.replace('\\', '_')
                        ?: "Ticket"
                    // The title becomes the file name with '/' and '\' replaced so it stays a
                    // single name inside cacheDir, e.g. "Gala 1/2" gives "Gala 1_2.pdf". A null or
                    // blank title gives "Ticket.pdf". Tickets with the same title overwrite each
                    // other.
                    val file = File(Socienta.context.cacheDir, "$fileName.pdf")
                    val outputStream = FileOutputStream(file)
                    body.byteStream().copyTo(outputStream)
                    outputStream.close()

                    Resource.Success(file)
                } else {
                    Resource.Exception("Empty response body")
                }
            } else {
                val errorManager = gson.fromJson(
                    responseDetails.errorBody()?.string(),
                    ErrorManager::class.java
                )
                Resource.DataError(errorManager)
            }
        } catch (e: Exception) {
            Resource.Exception("Error downloading file: ${e.localizedMessage}")
        }
    }

    override suspend fun downloadConsolidateStatementPdfFile(
        request: ConsolidateStatementRequest
    ): Resource<File> {
        // Create service using ServiceGenerator
        val authService = serviceGenerator.createService(IAuthService::class.java)
        return try {
            // Perform the download
            val response = authService.downloadConsolidateStatementPdfFile(request)

            if (response.isSuccessful) {
                val body = response.body()
                if (body != null) {
                    // Save the file to cache directory
                    val file = File(Socienta.context.cacheDir, "Consolidated Statement_SOA.pdf")
                    // The name is fixed, so each download replaces the previous consolidated
                    // statement in the cache.
                    val outputStream = FileOutputStream(file)
                    body.byteStream().copyTo(outputStream)
                    outputStream.close()

                    Resource.Success(file)
                } else {
                    Resource.Exception("Empty response body")
                }
            } else {
                val errorManager = gson.fromJson(
                    response.errorBody()?.string(),
                    ErrorManager::class.java
                )
                Resource.DataError(errorManager)
            }
        } catch (e: Exception) {
            Resource.Exception("Error downloading file: ${e.localizedMessage}")
        }
    }

    override suspend fun getFacilityBookingRequests(facilityId: String): Resource<ArrayList<BookingsResponse>>  {
        val authManager = serviceGenerator.createService(IAuthService::class.java)
        return try {
            val data = authManager.getFacilityBookingRequests(facilityId)
            if (data.isSuccessful){
                // If the body or its data is null, the cast throws, and the Throwable branch turns
                // that into Resource.Exception.
                Resource.Success(data.body()?.data as ArrayList<BookingsResponse>)
            } else {
                val errorManager = gson.fromJson(
                    data.errorBody()?.string(),
                    ErrorManager::class.java
                )
                Resource.DataError(errorManager)
            }

        } catch (e: HttpException){
            Resource.Exception(e.message())
        } catch (e: Throwable){
            // toString() yields the text "null" when the throwable has no message.
            Resource.Exception(e.message.toString())
        }
    }

    /**
     * This has no override, so it is only reachable through RemoteRepository, not through
     * IRestApiManager.
     */
    suspend fun deleteRequest(requestId: String): Resource<DeleteRequestResponse> {
        val authManager = serviceGenerator.createService(IAuthService::class.java)
        return try {
            val data = authManager.deleteRequest(requestId)
            if (data.isSuccessful){
                // A null body makes this cast throw, which ends up as Resource.Exception below.
                Resource.Success(data.body() as DeleteRequestResponse)
            } else {
                val errorManager = gson.fromJson(
                    data.errorBody()?.string(),
                    ErrorManager::class.java
                )
                Resource.DataError(errorManager)
            }

        } catch (e: HttpException){
            Resource.Exception(e.message())
        } catch (e: Throwable){
            Resource.Exception(e.message.toString())
        }
    }

    override suspend fun editRequest(
        requestId: String,
        request: RequestRequest
    ) : Resource<RequestResponse> {
        val authManager = serviceGenerator.createService(IAuthService::class.java)
        return try {
            val data = authManager.editRequests(requestId, request)
            if (data.isSuccessful){
                Resource.Success(
                    response = data.body()?.data as RequestResponse
                )
            } else {
                val errorManager = gson.fromJson(
                    data.errorBody()?.string(),
                    ErrorManager::class.java
                )
                Resource.DataError(
                    errorManager
                )
            }

        } catch (e: HttpException){
            Resource.Exception(e.message())
        } catch (e: Throwable){
            Resource.Exception(e.message.toString())
        }
    }
}
