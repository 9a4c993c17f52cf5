/*
 * Use case that fetches the session configuration as a Single straight from
 * SessionConfigurationRepository, taking no real parameters.
 */
package com.renbelia.mobile.android.yotisdkcore.stepTracker.domain

import com.renbelia.mobile.android.yotidocs.common.SingleUseCase
import com.renbelia.mobile.android.yotisdkcore.core.domain.SessionConfigurationRepository
import com.renbelia.mobile.android.yotisdkcore.core.domain.model.SessionConfigurationEntity

import io.reactivex.Single

import javax.inject.Inject

class GetSessionConfigurationUseCase @Inject constructor(
    private val sessionConfigurationRepository: SessionConfigurationRepository
) : SingleUseCase<SessionConfigurationEntity, Void>() {

    /**
     * params is typed Void?, so callers pass null; the value is ignored.
     */
    override fun buildUseCase(params: Void?): Single<SessionConfigurationEntity> =
        sessionConfigurationRepository.getSessionConfiguration()
}
