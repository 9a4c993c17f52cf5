/*
 * Declares where a session's configuration comes from, delivered asynchronously as an RxJava
 * Single.
 */
package com.renbelia.mobile.android.yotisdkcore.core.domain

import com.renbelia.mobile.android.yotisdkcore.core.domain.model.SessionConfigurationEntity
import io.reactivex.Single

interface SessionConfigurationRepository {
    fun getSessionConfiguration(): Single<SessionConfigurationEntity>
}
