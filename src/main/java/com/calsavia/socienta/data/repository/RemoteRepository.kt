package com.calsavia.socienta.data.repository

import com.google.gson.Gson
import com.calsavia.socienta.data.remote.controller.ErrorManager
import com.calsavia.socienta.data.remote.controller.IRestApiManager
import com.calsavia.socienta.data.remote.controller.Resource
import com.calsavia.socienta.data.remote.controller.ServiceGenerator
import com.calsavia.socienta.data.remote.requests.LoginRequest
import com.calsavia.socienta.data.remote.requests.SignUpRequest
import com.calsavia.socienta.data.remote.responses.CommunitiesResponse
import com.calsavia.socienta.data.remote.responses.LoginResponse
import com.calsavia.socienta.data.remote.responses.PropertiesResponse
import com.calsavia.socienta.data.remote.responses.SignUpResponse
import com.calsavia.socienta.data.remote.services.IAuthService
import com.calsavia.socienta.model.documents.RequestDocument
import java.util.ArrayList
import javax.inject.Inject
import retrofit2.HttpException

/**
 * Every call ends in a Resource: Success with the body's data field, DataError with the error body
 * parsed as ErrorManager, or Exception with a message. Failures reach callers as values, never as
 * thrown exceptions.
 */
class RemoteRepository @Inject constructor(
    private val serviceGenerator: ServiceGenerator, private val gson: Gson,
) : IRestApiManager {

    private val TAG: String = "RemoteRepository"


    override suspend fun signup(request: SignUpRequest): Resource<SignUpResponse> {
        val signUpApi = serviceGenerator.createService(IAuthService::class.java)
        return try {
            val signUpResponse = signUpApi.signup(request)

            if (signUpResponse.isSuccessful) {
                val body = signUpResponse.body()?.data
                // A missing body or data field makes this cast throw. The Throwable catch below
                // turns that into Resource.Exception.
                Resource.Success(body as SignUpResponse)
            } else {

                val errorResponse = signUpResponse.errorBody()?.string()
                // Gson returns null for a null error body, so the !! below then throws, and that
                // also ends up as Resource.Exception.
                val errorData = gson.fromJson(errorResponse, ErrorManager::class.java)

                Resource.DataError(errorData!!)
            }
        } catch (e: HttpException) {
            // This catch must stay above the Throwable one, which would otherwise take
            // HttpException too.
            Resource.Exception(e.message() as String)

        } catch (throwable: Throwable) {
            // A throwable with no message yields the text "null" here, not a null value.
            Resource.Exception(throwable.message.toString())

        }
    }


    override suspend fun login(request: LoginRequest): Resource<LoginResponse> {
        val loginApi = serviceGenerator.createService(IAuthService::class.java)
        return try {

            // Origin and referer headers for the login call
            val loginResponse = loginApi.login(request, "https://ownerlogin.portal.example/", "https://ownerlogin.portal.example/")

            if (loginResponse.isSuccessful) {
                val body = loginResponse.body()?.data
                Resource.Success(body as LoginResponse)
            } else {

                val errorResponse = loginResponse.errorBody()?.string()
                val errorData = gson.fromJson(errorResponse, ErrorManager::class.java)

                Resource.DataError(errorData!!)
            }
        } catch (e: HttpException) {
            Resource.Exception(e.message() as String)

        } catch (throwable: Throwable) {
            Resource.Exception(throwable.message.toString())

        }
    }

    override suspend fun getCommunities(): Resource<ArrayList<CommunitiesResponse>> {
        val service = serviceGenerator.createService(IAuthService::class.java)
        return try {
            val response = service.getAllCommunities()
            if (response.isSuccessful) {
                val body = response.body()?.data
                // Only the ArrayList type is checked at runtime. Element types are not checked
                // until items are read.
                Resource.Success(body as ArrayList<CommunitiesResponse>)
            } else {
                val errorResponse = response.errorBody()?.string()
                val errorData = gson.fromJson(errorResponse, ErrorManager::class.java)
                Resource.DataError(errorData!!)
            }
        } catch (e: HttpException) {
            Resource.Exception(e.message() as String)
        } catch (throwable: Throwable) {
            Resource.Exception(throwable.message.toString())
        }
    }

    override suspend fun getProperties(): Resource<ArrayList<PropertiesResponse>> {
        val service = serviceGenerator.createService(IAuthService::class.java)
        return try {
            val response = service.getAllProperties()
            if (response.isSuccessful) {
                val body = response.body()?.data
                Resource.Success(body as ArrayList<PropertiesResponse>)
            } else {
                val errorResponse = response.errorBody()?.string()
                val errorData = gson.fromJson(errorResponse, ErrorManager::class.java)
                Resource.DataError(errorData!!)
            }
        } catch (e: HttpException) {
            Resource.Exception(e.message() as String)
        } catch (throwable: Throwable) {
            Resource.Exception(throwable.message.toString())
        }
    }

    /**
     * The page and size strings are passed to the service unchanged, with no parsing or range
     * check here.
     */
    override suspend fun getRequestDocs(page: String, size: String): Resource<ArrayList<RequestDocument>> {
        val service = serviceGenerator.createService(IAuthService::class.java)
        return try {
            val response = service.getRequestDocs(page, size)
            if (response.isSuccessful) {
                val body = response.body()?.data
                Resource.Success(body as ArrayList<RequestDocument>)
            } else {
                val errorResponse = response.errorBody()?.string()
                val errorData = gson.fromJson(errorResponse, ErrorManager::class.java)
                Resource.DataError(errorData!!)
            }
        } catch (e: HttpException) {
            Resource.Exception(e.message() as String)
        } catch (throwable: Throwable) {
            Resource.Exception(throwable.message.toString())
        }
    }

}
