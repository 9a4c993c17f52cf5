/*
 * Supplies SessionConfigurationRepositoryImpl to Dagger from four providers: the network service,
 * the cache data store, the data-to-entity mapper and the exception mapper. Each provider is
 * stored unchanged and read only when get() is called, so building the factory creates none of the
 * dependencies. The static newInstance lets callers with ready-made dependencies bypass the
 * providers, and create only wraps the constructor.
 */
package com.renbelia.mobile.android.yotisdkcore.core.data;

import com.renbelia.mobile.android.yotisdkcore.core.data.remote.SessionConfigurationService;
import com.renbelia.mobile.android.yotisdkcore.core.data.repository.ISessionConfigurationCacheDataStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionConfigurationRepositoryImpl_Factory implements Factory<SessionConfigurationRepositoryImpl> {
    private final Provider<SessionConfigurationService> sessionConfigurationServiceProvider;

    private final Provider<ISessionConfigurationCacheDataStore> sessionConfigurationCacheDataStoreProvider;

    private final Provider<SessionConfigurationDataToEntityMapper> sessionConfigurationDataToEntityMapperProvider;

    private final Provider<DataExceptionToEntityMapper> dataExceptionToEntityMapperProvider;

    public SessionConfigurationRepositoryImpl_Factory(Provider<SessionConfigurationService> sessionConfigurationServiceProvider, Provider<ISessionConfigurationCacheDataStore> sessionConfigurationCacheDataStoreProvider, Provider<SessionConfigurationDataToEntityMapper> sessionConfigurationDataToEntityMapperProvider, Provider<DataExceptionToEntityMapper> dataExceptionToEntityMapperProvider) {
        this.sessionConfigurationServiceProvider = sessionConfigurationServiceProvider;
        this.sessionConfigurationCacheDataStoreProvider = sessionConfigurationCacheDataStoreProvider;
        this.sessionConfigurationDataToEntityMapperProvider = sessionConfigurationDataToEntityMapperProvider;
        this.dataExceptionToEntityMapperProvider = dataExceptionToEntityMapperProvider;
    }

    @Override
    public SessionConfigurationRepositoryImpl get() {
        // Every get() asks all four providers again, in constructor order. An unscoped provider
        // therefore yields a new service, store or mapper for each repository. A scoped one hands
        // every repository built here the same instance, so all of them would write to one cache
        // store.
        return newInstance(sessionConfigurationServiceProvider.get(), sessionConfigurationCacheDataStoreProvider.get(), sessionConfigurationDataToEntityMapperProvider.get(), dataExceptionToEntityMapperProvider.get());
    }

    public static SessionConfigurationRepositoryImpl_Factory create(Provider<SessionConfigurationService> sessionConfigurationServiceProvider, Provider<ISessionConfigurationCacheDataStore> sessionConfigurationCacheDataStoreProvider, Provider<SessionConfigurationDataToEntityMapper> sessionConfigurationDataToEntityMapperProvider, Provider<DataExceptionToEntityMapper> dataExceptionToEntityMapperProvider) {
        return new SessionConfigurationRepositoryImpl_Factory(sessionConfigurationServiceProvider, sessionConfigurationCacheDataStoreProvider, sessionConfigurationDataToEntityMapperProvider, dataExceptionToEntityMapperProvider);
    }

    /**
     * Arguments follow the Kotlin constructor: service, cache store, mapper, exception mapper. The
     * four types all differ, so a swapped argument fails to compile rather than reaching the wrong
     * parameter.
     */
    public static SessionConfigurationRepositoryImpl newInstance(SessionConfigurationService sessionConfigurationService, ISessionConfigurationCacheDataStore sessionConfigurationCacheDataStore, SessionConfigurationDataToEntityMapper sessionConfigurationDataToEntityMapper, DataExceptionToEntityMapper dataExceptionToEntityMapper) {
        return new SessionConfigurationRepositoryImpl(sessionConfigurationService, sessionConfigurationCacheDataStore, sessionConfigurationDataToEntityMapper, dataExceptionToEntityMapper);
    }
}
