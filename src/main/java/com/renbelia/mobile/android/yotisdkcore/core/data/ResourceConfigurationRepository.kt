package com.renbelia.mobile.android.yotisdkcore.core.data

import com.renbelia.mobile.android.yotidocs.common.Mapper
import com.renbelia.mobile.android.yotidocs.common.extension.onErrorMapToErrorEntity
import com.renbelia.mobile.android.yotisdkcore.core.data.model.ResourceConfiguration
import com.renbelia.mobile.android.yotisdkcore.core.data.repository.IResourceConfigurationCacheDataStore
import com.renbelia.mobile.android.yotisdkcore.core.domain.model.ResourceConfigurationEntity
import io.reactivex.Single

/**
 * The requirement that a feature works on, as the entity T of that feature.
 */
abstract class ResourceConfigurationRepository<T : ResourceConfigurationEntity>(
    private val resourceConfigurationDataSource: IResourceConfigurationCacheDataStore,
    private val resourceMapper: Mapper<ResourceConfiguration, T>,
    private val errorMapper: DataExceptionToEntityMapper
) {

    /**
     * Read from the cache when subscribed.
     */
    val resourceConfiguration: Single<T>
        get() = Single.fromCallable { resourceConfigurationDataSource.getResourceConfiguration() }
            .map { resourceMapper.map(it) }
            .onErrorMapToErrorEntity(errorMapper)
}
