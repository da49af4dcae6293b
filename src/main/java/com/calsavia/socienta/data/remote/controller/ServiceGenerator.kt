package com.calsavia.socienta.data.remote.controller

import com.calsavia.socienta.dubai_south.BuildConfig
import com.calsavia.socienta.utils.PreferenceManager
import java.lang.reflect.Type
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the Retrofit services of the REST server. The base URL is the system property
 * `socienta.baseUrl`, else BuildConfig.BASE_URL. Every request carries the stored login token
 * (pref "TOKEN") as `Authorization: Bearer <token>` once there is one.
 */
@Singleton
class ServiceGenerator @Inject constructor() {

    private val baseUrl: String = System.getProperty("socienta.baseUrl", BuildConfig.BASE_URL)

    private val client: OkHttpClient = OkHttpClient.Builder()
        .addInterceptor { chain ->
            val token = PreferenceManager.getInstance().getString("TOKEN", "")
            val request = if (token.isNotEmpty()) {
                chain.request().newBuilder().header("Authorization", "Bearer $token").build()
            } else {
                chain.request()
            }
            chain.proceed(request)
        }
        .build()

    /** JSON bodies (the `{"data": …}` envelope, ResponseBody for files). */
    private val retrofit: Retrofit = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(client)
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    /** Pages read as plain text (the payment web page), then JSON for anything else. */
    private val retrofitBase: Retrofit = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(client)
        .addConverterFactory(StringConverterFactory())
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    fun <T> createService(serviceClass: Class<T>): T = retrofit.create(serviceClass)

    fun <T> createServiceBase(serviceClass: Class<T>): T = retrofitBase.create(serviceClass)

    /** Hands a `String` response body over as it is. */
    private class StringConverterFactory : Converter.Factory() {
        override fun responseBodyConverter(
            type: Type,
            annotations: Array<out Annotation>,
            retrofit: Retrofit
        ): Converter<ResponseBody, *>? =
            if (type == String::class.java) Converter<ResponseBody, String> { it.string() } else null
    }
}
