/*
 * Dagger factory for DocumentResourceConfigRepository. It wires in the resource configuration
 * cache data store, the DocumentResourceConfigurationToEntityMapper and the
 * DataExceptionToEntityMapper. The constructor and create() only keep the three providers. Each
 * get() resolves them once, in field order, and builds a new repository. The factory holds no
 * instance, so whether repositories share a cache store depends on that provider's scope.
 */
package com.renbelia.mobile.android.documentcapture.data;

import com.renbelia.mobile.android.yotisdkcore.core.data.DataExceptionToEntityMapper;
import com.renbelia.mobile.android.yotisdkcore.core.data.repository.IResourceConfigurationCacheDataStore;
import com.renbelia.mobile.android.yotisdkcore.feature.documentcapture.data.DocumentResourceConfigurationToEntityMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DocumentResourceConfigRepositoryFactory implements Factory<DocumentResourceConfigRepository> {
    private final Provider<IResourceConfigurationCacheDataStore> resourceConfigurationDataSource;
    private final Provider<DocumentResourceConfigurationToEntityMapper> resourceMapper;
    private final Provider<DataExceptionToEntityMapper> errorMapper;

    public DocumentResourceConfigRepositoryFactory(Provider<IResourceConfigurationCacheDataStore> resourceConfigurationDataSource, Provider<DocumentResourceConfigurationToEntityMapper> resourceMapper, Provider<DataExceptionToEntityMapper> errorMapper) {
        this.resourceConfigurationDataSource = resourceConfigurationDataSource;
        this.resourceMapper = resourceMapper;
        this.errorMapper = errorMapper;
    }

    @Override
    public DocumentResourceConfigRepository get() {
        // If any provider throws, the exception propagates and no repository is created.
        return newInstance(this.resourceConfigurationDataSource.get(), this.resourceMapper.get(), this.errorMapper.get());
    }

    public static DocumentResourceConfigRepositoryFactory create(Provider<IResourceConfigurationCacheDataStore> resourceConfigurationDataSource, Provider<DocumentResourceConfigurationToEntityMapper> resourceMapper, Provider<DataExceptionToEntityMapper> errorMapper) {
        return new DocumentResourceConfigRepositoryFactory(resourceConfigurationDataSource, resourceMapper, errorMapper);
    }

    /**
     * A static path that skips providers entirely, for callers that already hold the three
     * dependencies. The arguments pass by position to the repository constructor.
     */
    public static DocumentResourceConfigRepository newInstance(IResourceConfigurationCacheDataStore resourceConfigurationDataSource, DocumentResourceConfigurationToEntityMapper resourceMapper, DataExceptionToEntityMapper errorMapper) {
        return new DocumentResourceConfigRepository(resourceConfigurationDataSource, resourceMapper, errorMapper);
    }
}
