/*
 * Turns throwables into YotiDocsError values. An AttemptsLeftException becomes an
 * AttemptsLeftError that carries the remaining-attempt count and the original throwable. Every
 * other throwable goes to the inherited DataExceptionToEntityMapper mapping, which was built with
 * the injected Gson.
 */
package com.renbelia.mobile.android.zoomliveness.data

import com.google.gson.Gson
import com.renbelia.mobile.android.yotidocs.common.error.YotiDocsError
import com.renbelia.mobile.android.yotisdkcore.core.data.DataExceptionToEntityMapper
import com.renbelia.mobile.android.zoomliveness.capture.entity.ZoomLivenessException
import com.renbelia.mobile.android.zoomliveness.domain.model.error.AttemptsLeftError
import javax.inject.Inject

internal class LivenessExceptionMapper @Inject constructor(
    gson: Gson
) : DataExceptionToEntityMapper(gson) {

    override fun map(from: Throwable): YotiDocsError {
        return when (from) {
            is ZoomLivenessException.AttemptsLeftException -> AttemptsLeftError(from.attemptsLeft,from)
            else -> super.map(from)
        }
    }

}
