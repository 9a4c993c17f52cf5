/*
 * Turns one backend request into a domain SessionConfigurationEntity and saves the raw response to
 * the cache on the way. The save, the mapping and the error conversion are chained onto the
 * service's Single, so they take effect only once it is subscribed.
 */
package com.renbelia.mobile.android.yotisdkcore.core.data

import com.renbelia.mobile.android.yotidocs.common.extension.onErrorMapToErrorEntity
import com.renbelia.mobile.android.yotisdkcore.core.data.remote.SessionConfigurationService
import com.renbelia.mobile.android.yotisdkcore.core.data.repository.ISessionConfigurationCacheDataStore
import com.renbelia.mobile.android.yotisdkcore.core.domain.SessionConfigurationRepository
import com.renbelia.mobile.android.yotisdkcore.core.domain.model.SessionConfigurationEntity
import io.reactivex.Single
import javax.inject.Inject

/**
 * Fetches the session configuration from the backend on every call and caches it for the
 * features that the session starts.
 */
class SessionConfigurationRepositoryImpl @Inject constructor(
    private val sessionConfigurationService: SessionConfigurationService,
    private val sessionConfigurationCacheDataStore: ISessionConfigurationCacheDataStore,
    private val sessionConfigurationDataToEntityMapper: SessionConfigurationDataToEntityMapper,
    private val dataExceptionToEntityMapper: DataExceptionToEntityMapper
) : SessionConfigurationRepository {

    /**
     * The save comes before map, so the cache receives the backend model even if mapping then
     * throws. A failure from the request, the save or the mapping is passed through
     * onErrorMapToErrorEntity.
     */
    override fun getSessionConfiguration(): Single<SessionConfigurationEntity> =
        sessionConfigurationService.execute(Unit)
            .doOnSuccess { sessionConfigurationCacheDataStore.saveSessionConfiguration(it) }
            .map { sessionConfigurationDataToEntityMapper.map(it) }
            .onErrorMapToErrorEntity(dataExceptionToEntityMapper)
}
