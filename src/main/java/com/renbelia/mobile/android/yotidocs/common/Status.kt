/*
 * Loading and Error are typed with Nothing, so with the out variance a single Loading object or an
 * Error fits any Status<T>.
 */
package com.renbelia.mobile.android.yotidocs.common

import com.renbelia.mobile.android.yotidocs.common.error.Failure

/**
 * State of a load that a view observes: still loading, loaded with data, or failed.
 */
sealed class Status<out T> {
    object Loading : Status<Nothing>()
    data class Success<out T>(val data: T) : Status<T>()
    data class Error(val error: Failure) : Status<Nothing>()
}
