/*
 * Specialises the generic resource configuration repository for document capture. Dagger injects
 * the cache data store, the mapper to DocumentResourceConfigEntity and the data-exception mapper.
 * It adds no behaviour of its own, so all lookups, mapping and error handling come from
 * ResourceConfigurationRepository.
 */
package com.renbelia.mobile.android.documentcapture.data

import com.renbelia.mobile.android.yotisdkcore.core.data.DataExceptionToEntityMapper
import com.renbelia.mobile.android.yotisdkcore.core.data.ResourceConfigurationRepository
import com.renbelia.mobile.android.yotisdkcore.core.data.repository.IResourceConfigurationCacheDataStore
import com.renbelia.mobile.android.yotisdkcore.feature.documentcapture.data.DocumentResourceConfigurationToEntityMapper
import com.renbelia.mobile.android.yotisdkcore.feature.documentcapture.domain.DocumentResourceConfigEntity
import javax.inject.Inject

class DocumentResourceConfigRepository @Inject constructor(
    resourceConfigurationDataSource: IResourceConfigurationCacheDataStore,
    resourceMapper: DocumentResourceConfigurationToEntityMapper,
    errorMapper: DataExceptionToEntityMapper
) : ResourceConfigurationRepository<DocumentResourceConfigEntity>(
    resourceConfigurationDataSource,
    resourceMapper,
    errorMapper
)
