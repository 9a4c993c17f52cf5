/*
 * Dagger factory for the ISessionConfigurationCacheDataStore binding. It pulls a concrete
 * SessionConfigurationCacheDataStore from its provider and returns it through the module method
 * typed as the interface.
 */
package com.renbelia.mobile.android.yotisdkcore.core.di;

import com.renbelia.mobile.android.yotisdkcore.core.data.cache.SessionConfigurationCacheDataStore;
import com.renbelia.mobile.android.yotisdkcore.core.data.repository.ISessionConfigurationCacheDataStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SessionConfigurationModule_ProvidesSessionConfigurationDataStoreFactory implements Factory<ISessionConfigurationCacheDataStore> {
    private final SessionConfigurationModule module;

    private final Provider<SessionConfigurationCacheDataStore> dataStoreProvider;

    public SessionConfigurationModule_ProvidesSessionConfigurationDataStoreFactory(SessionConfigurationModule module, Provider<SessionConfigurationCacheDataStore> dataStoreProvider) {
        this.module = module;
        this.dataStoreProvider = dataStoreProvider;
    }

    @Override
    public ISessionConfigurationCacheDataStore get() {
        // A concrete store is fetched on every call and handed to the module unchanged, so the
        // repository's saves go to that exact object.
        return providesSessionConfigurationDataStore(module, dataStoreProvider.get());
    }

    public static SessionConfigurationModule_ProvidesSessionConfigurationDataStoreFactory create(SessionConfigurationModule module, Provider<SessionConfigurationCacheDataStore> dataStoreProvider) {
        return new SessionConfigurationModule_ProvidesSessionConfigurationDataStoreFactory(module, dataStoreProvider);
    }

    /**
     * checkNotNull throws a NullPointerException with this message if the module returns null,
     * which here can happen only if the provider supplied null.
     */
    public static ISessionConfigurationCacheDataStore providesSessionConfigurationDataStore(SessionConfigurationModule instance, SessionConfigurationCacheDataStore dataStore) {
        return Preconditions.checkNotNull(instance.providesSessionConfigurationDataStore(dataStore),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
