/*
 * Implements SessionTokenRepository by delegating token deletion to DeleteSessionTokenService and
 * passing the resulting stream through onErrorMapToErrorEntity with the injected
 * RemoteExceptionToEntityMapper.
 */
package com.renbelia.mobile.android.yotisdkcore.stepTracker.data

import com.renbelia.mobile.android.remote.exception.RemoteExceptionToEntityMapper
import com.renbelia.mobile.android.yotidocs.common.extension.onErrorMapToErrorEntity
import com.renbelia.mobile.android.yotisdkcore.stepTracker.data.remote.DeleteSessionTokenService
import com.renbelia.mobile.android.yotisdkcore.stepTracker.domain.SessionTokenRepository

import io.reactivex.Completable

import javax.inject.Inject

class DeleteSessionTokenRepository @Inject constructor(
    private val deleteSessionTokenService: DeleteSessionTokenService,
    private val remoteExceptionToEntityMapper: RemoteExceptionToEntityMapper
) : SessionTokenRepository {

    /**
     * The mapper is applied here rather than in the service, so callers of the repository never
     * see the service's stream without this wrapping.
     */
    override fun deleteSessionToken(): Completable =
        deleteSessionTokenService.execute().onErrorMapToErrorEntity(
            remoteExceptionToEntityMapper
        )
}
