/*
 * Collapses any Throwable into one of two Failure kinds that the user sees: network trouble,
 * whether raw or already mapped, versus everything else.
 */
package com.renbelia.mobile.android.yotidocs.common.error

import com.renbelia.mobile.android.yotidocs.common.Mapper
import java.io.IOException
import javax.inject.Inject

class ExceptionToFailureMapper @Inject constructor() : Mapper<Throwable, Failure> {

    override fun map(from: Throwable): Failure = when (from) {
        is YotiDocsNetworkError, is IOException -> Failure.NetworkError
        else -> Failure.GenericError
    }
}
