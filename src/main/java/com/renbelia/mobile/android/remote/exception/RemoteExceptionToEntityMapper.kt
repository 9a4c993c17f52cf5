/*
 * Turns any Throwable from a backend call into a YotiDocsError subtype by testing its type in
 * order. For HTTP failures it parses the error body with Gson to pull out a code string.
 */
package com.renbelia.mobile.android.remote.exception

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.renbelia.mobile.android.yotidocs.common.Mapper
import com.renbelia.mobile.android.yotidocs.common.error.YotiDocsError
import com.renbelia.mobile.android.yotidocs.common.error.YotiDocsNetworkError
import com.renbelia.mobile.android.yotidocs.common.error.YotiDocsServerError
import com.renbelia.mobile.android.yotidocs.common.error.YotiDocsUnexpectedError
import java.io.IOException
import javax.inject.Inject
import retrofit2.HttpException

/**
 * Maps the exceptions of backend calls to error entities. An HTTP error keeps its status and the
 * "code" of its JSON error body, if it has one.
 */
open class RemoteExceptionToEntityMapper @Inject constructor(
    private val gson: Gson
) : Mapper<Throwable, YotiDocsError> {

    /**
     * The order matters. An existing YotiDocsError passes through unchanged, so mapping twice is
     * harmless. Any other IOException becomes a network error, and everything left becomes
     * unexpected, keeping its message.
     */
    override fun map(from: Throwable): YotiDocsError = when (from) {
        is YotiDocsError -> from
        is HttpException -> YotiDocsServerError(from.code(), errorCode(from), from)
        is IOException -> YotiDocsNetworkError(from)
        else -> YotiDocsUnexpectedError(from.message, from)
    }

    private fun errorCode(exception: HttpException): String? = try {
        // Reading the error body consumes it, so it cannot be read a second time. A body of
        // {"code":"X"} gives "X", while a missing body or a missing code gives null.
        exception.response()?.errorBody()?.string()
            ?.let { gson.fromJson(it, JsonObject::class.java) }
            ?.get("code")?.asString
    } catch (e: Exception) {
        // Malformed JSON, a body that is not an object, or a code that is not a string all end
        // here, so a bad body still yields the server error with a null code.
        null
    }
}
