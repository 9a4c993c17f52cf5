/*
 * Sets up the SDK's HTTP client, logging and JSON in one place. makeOkHttpClient chains a backend
 * redirect ahead of the given logging interceptor. The Gson factories write dates as plain
 * calendar days, and RemoteModule provides these as singletons.
 */
package com.renbelia.mobile.android.remote

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializer
import com.renbelia.mobile.android.sdk.YotiSDK
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Builds the HTTP clients of every backend call of the SDK.
 */
object ApiServiceFactory {

    /**
     * The system property that points every backend call at another base URL (for example a
     * local backend replacement, "http://127.0.0.1:8080"). Unset, the coded hosts stay.
     */
    const val BACKEND_URL_PROPERTY = "sdk.backend.url"

    @JvmStatic
    fun makeLoggingInterceptor(): HttpLoggingInterceptor = HttpLoggingInterceptor().apply {
        // The level is fixed when the interceptor is built, so turning SDK logging on later leaves
        // an existing client unchanged.
        level = if (YotiSDK.isSDKLoggingEnabled()) {
            HttpLoggingInterceptor.Level.BODY
        } else {
            HttpLoggingInterceptor.Level.NONE
        }
    }

    /**
     * Redirection runs first, so the logging interceptor sees and logs the rewritten URL.
     */
    @JvmStatic
    fun makeOkHttpClient(loggingInterceptor: Interceptor): OkHttpClient = OkHttpClient.Builder()
        .addInterceptor(::redirectToBackend)
        .addInterceptor(loggingInterceptor)
        .build()

    /** A date goes out as its calendar day in UTC ("1990-11-05"), whatever the phone's time zone. */
    @JvmStatic
    fun makeGsonBuilder(): GsonBuilder = GsonBuilder().registerTypeAdapter(Date::class.java, JsonSerializer<Date> { date, _, _ ->
        JsonPrimitive(SimpleDateFormat("yyyy-MM-dd", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(date))
    })

    /**
     * Each call makes a new builder and a new Gson.
     */
    @JvmStatic
    fun makeGson(): Gson = makeGsonBuilder().create()

    /**
     * Read on every request, so the setting applies to clients built before it was set.
     */
    private fun redirectToBackend(chain: Interceptor.Chain): okhttp3.Response {
        val request = chain.request()
        // An unset property leaves the request untouched, and so does an unparsable one, because
        // HttpUrl.parse returns null for it.
        val backend = System.getProperty(BACKEND_URL_PROPERTY)?.let { HttpUrl.parse(it) }
            ?: return chain.proceed(request)
        // Only scheme, host and port change; path, query and headers stay. For example, an https
        // request on port 443 goes out over http on port 8080 to the property's host when the
        // property names that scheme and port.
        val url = request.url().newBuilder()
            .scheme(backend.scheme())
            .host(backend.host())
            .port(backend.port())
            .build()
        return chain.proceed(request.newBuilder().url(url).build())
    }
}
