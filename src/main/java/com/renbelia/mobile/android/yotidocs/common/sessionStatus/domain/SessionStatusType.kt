/*
 * The constants are stored by name, so renaming one breaks values already saved. None of the shown
 * code relies on their order.
 */
package com.renbelia.mobile.android.yotidocs.common.sessionStatus.domain

/**
 * How the last SDK session ended, or why it could not start; the host app reads it after the SDK
 * returns.
 */
enum class SessionStatusType {
    SUCCESS,
    USER_CANCELLED,
    NO_CAMERA,
    NO_CAMERA_PERMISSION,
    NO_SESSION_TOKEN,
    NO_SESSION_ID,
    NO_NETWORK,
    INVALID_SESSION_TOKEN,
    SERVER_ERROR,
    MISSING_DEPENDENCY,
    NO_LOCAL_TRIES_FOR_LIVENESS,
    UNEXPECTED_DOCUMENT_SCANNING_ERROR,
    UNEXPECTED_INTERNAL_ERROR
}
