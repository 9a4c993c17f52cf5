/*
 * Hands all mapping to a RemoteExceptionToEntityMapper built from the injected Gson, so repository
 * errors get the same YotiDocsError kinds as remote ones.
 */
package com.renbelia.mobile.android.yotisdkcore.core.data

import com.google.gson.Gson
import com.renbelia.mobile.android.remote.exception.RemoteExceptionToEntityMapper
import com.renbelia.mobile.android.yotidocs.common.Mapper
import com.renbelia.mobile.android.yotidocs.common.error.YotiDocsError
import javax.inject.Inject

/**
 * Maps the errors of a repository (its backend calls and its cache) to error entities.
 */
open class DataExceptionToEntityMapper @Inject constructor(
    gson: Gson
) : Mapper<Throwable, YotiDocsError> {

    /**
     * Built here rather than injected, so each instance owns its own remote mapper, all of them
     * using the given Gson.
     */
    private val remoteExceptionToEntityMapper = RemoteExceptionToEntityMapper(gson)

    override fun map(from: Throwable): YotiDocsError = remoteExceptionToEntityMapper.map(from)
}
