/*
 * Supplies ScanConfigurationRepository instances to Dagger. It combines the remote
 * ScanResultSingleService, the resource configuration cache store, a requirement id string, the
 * scan configuration and document type mappers, and the remote exception mapper. The providers are
 * stored untouched when the factory is built and are resolved only inside get(). get() passes the
 * resolved values straight to newInstance. create() has the same effect as calling the constructor
 * directly.
 */
package com.renbelia.mobile.android.documentcapture.data;

import com.renbelia.mobile.android.documentcapture.data.remote.ScanResultSingleService;
import com.renbelia.mobile.android.remote.exception.RemoteExceptionToEntityMapper;
import com.renbelia.mobile.android.yotisdkcore.core.data.repository.IResourceConfigurationCacheDataStore;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a ScanConfigurationRepository from six providers. It keeps no instance of its own, so any
 * scoping comes from whatever wraps this factory, such as a DoubleCheck provider.
 */
public final class ScanConfigurationRepositoryFactory implements Factory<ScanConfigurationRepository> {
    private final Provider<ScanResultSingleService> remoteDataSource;
    private final Provider<IResourceConfigurationCacheDataStore> cacheDataStore;
    /**
     * This is a plain String provider. Its value is read again on each get(), so each repository
     * keeps whatever string the provider returned at that moment.
     */
    private final Provider<String> requirementId;
    private final Provider<ScanConfigurationDataToEntityMapper> scanConfigurationDataToEntityMapper;
    private final Provider<DocumentTypeMapper> documentTypeEntityToDataMapper;
    /**
     * Maps remote failures for the repository. It is resolved last in get(), after the other five
     * providers.
     */
    private final Provider<RemoteExceptionToEntityMapper> exceptionMapper;

    /**
     * Storing the providers without calling get() keeps building the factory cheap. It also defers
     * any dependency failure until a repository is requested.
     */
    public ScanConfigurationRepositoryFactory(Provider<ScanResultSingleService> remoteDataSource, Provider<IResourceConfigurationCacheDataStore> cacheDataStore, Provider<String> requirementId, Provider<ScanConfigurationDataToEntityMapper> scanConfigurationDataToEntityMapper, Provider<DocumentTypeMapper> documentTypeEntityToDataMapper, Provider<RemoteExceptionToEntityMapper> exceptionMapper) {
        this.remoteDataSource = remoteDataSource;
        this.cacheDataStore = cacheDataStore;
        this.requirementId = requirementId;
        this.scanConfigurationDataToEntityMapper = scanConfigurationDataToEntityMapper;
        this.documentTypeEntityToDataMapper = documentTypeEntityToDataMapper;
        this.exceptionMapper = exceptionMapper;
    }

    @Override
    public ScanConfigurationRepository get() {
        // Every call reads each provider once, left to right, and constructs a new repository.
        // Unscoped providers therefore also hand over fresh dependencies on each call.
        return newInstance(this.remoteDataSource.get(), this.cacheDataStore.get(), this.requirementId.get(), this.scanConfigurationDataToEntityMapper.get(), this.documentTypeEntityToDataMapper.get(), this.exceptionMapper.get());
    }

    /**
     * Does the same as the constructor; no provider is resolved here.
     */
    public static ScanConfigurationRepositoryFactory create(Provider<ScanResultSingleService> remoteDataSource, Provider<IResourceConfigurationCacheDataStore> cacheDataStore, Provider<String> requirementId, Provider<ScanConfigurationDataToEntityMapper> scanConfigurationDataToEntityMapper, Provider<DocumentTypeMapper> documentTypeEntityToDataMapper, Provider<RemoteExceptionToEntityMapper> exceptionMapper) {
        return new ScanConfigurationRepositoryFactory(remoteDataSource, cacheDataStore, requirementId, scanConfigurationDataToEntityMapper, documentTypeEntityToDataMapper, exceptionMapper);
    }

    /**
     * Lets callers that already hold the dependencies build the repository directly. The argument
     * order must match the ScanConfigurationRepository constructor.
     */
    public static ScanConfigurationRepository newInstance(ScanResultSingleService remoteDataSource, IResourceConfigurationCacheDataStore cacheDataStore, String requirementId, ScanConfigurationDataToEntityMapper scanConfigurationDataToEntityMapper, DocumentTypeMapper documentTypeEntityToDataMapper, RemoteExceptionToEntityMapper exceptionMapper) {
        // All six parameter types differ, so swapping any two arguments fails to compile rather
        // than building a wrongly wired repository.
        return new ScanConfigurationRepository(remoteDataSource, cacheDataStore, requirementId, scanConfigurationDataToEntityMapper, documentTypeEntityToDataMapper, exceptionMapper);
    }
}
