/*
 * Forwards errors to Android's Log.e, with an optional throwable.
 */
package com.renbelia.mobile.android.commons.util

import android.util.Log

/**
 * The SDK's log.
 */
object L {
    @JvmStatic
    fun logError(tag: String, message: String, throwable: Throwable? = null) {
        Log.e(tag, message, throwable)
    }
}
