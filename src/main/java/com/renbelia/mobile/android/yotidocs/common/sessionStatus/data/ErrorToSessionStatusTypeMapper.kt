/*
 * Chooses the session status to report from the error that ended a session, checking for network,
 * then HTTP, then a missing module, then anything else.
 */
package com.renbelia.mobile.android.yotidocs.common.sessionStatus.data

import com.renbelia.mobile.android.yotidocs.common.Mapper
import com.renbelia.mobile.android.yotidocs.common.error.YotiDocsNetworkError
import com.renbelia.mobile.android.yotidocs.common.error.YotiDocsServerError
import com.renbelia.mobile.android.yotidocs.common.error.YotiSDKDependencyNotFoundError
import com.renbelia.mobile.android.yotidocs.common.sessionStatus.domain.SessionStatusType
import java.io.IOException
import javax.inject.Inject

class ErrorToSessionStatusTypeMapper @Inject constructor() : Mapper<Throwable, SessionStatusType> {

    /**
     * YotiDocsNetworkError is listed beside IOException because the remote mapper wraps IO
     * failures in it, so both raw and mapped errors give NO_NETWORK.
     */
    override fun map(from: Throwable): SessionStatusType = when (from) {
        is YotiDocsNetworkError, is IOException -> SessionStatusType.NO_NETWORK
        is YotiDocsServerError -> when (from.httpCode) {
            // For example, a YotiDocsServerError with httpCode 403 gives INVALID_SESSION_TOKEN,
            // while 404 or 500 gives SERVER_ERROR.
            401, 403 -> SessionStatusType.INVALID_SESSION_TOKEN
            else -> SessionStatusType.SERVER_ERROR
        }
        is YotiSDKDependencyNotFoundError -> SessionStatusType.MISSING_DEPENDENCY
        else -> SessionStatusType.UNEXPECTED_INTERNAL_ERROR
    }
}
