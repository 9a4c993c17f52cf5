package com.renbelia.mobile.android.yotidocs.common.error

/**
 * Base of the error entities that the data layer hands to the domain and view layers.
 */
open class YotiDocsError(message: String? = null, cause: Throwable? = null) :
    Exception(message, cause)

/**
 * The backend could not be reached.
 */
class YotiDocsNetworkError(cause: Throwable) : YotiDocsError(cause.message, cause)

/**
 * The backend answered with an HTTP error; errorCode is the code its error body names, if any.
 */
class YotiDocsServerError(val httpCode: Int, val errorCode: String?, cause: Throwable) :
    YotiDocsError("HTTP $httpCode ${errorCode.orEmpty()}", cause)

/**
 * Anything the SDK did not expect, e.g. a requirement type it does not know.
 */
class YotiDocsUnexpectedError(message: String? = null, cause: Throwable? = null) :
    YotiDocsError(message, cause)

/**
 * The module of a feature that the session needs is not in the app.
 */
class YotiSDKDependencyNotFoundError(message: String, cause: Throwable? = null) :
    YotiDocsError(message, cause)
