/*
 * Dagger factory for the IResourceConfigurationCacheDataStore binding. It takes the concrete
 * ResourceConfigurationCacheDataStore from its provider and passes it through the module method
 * that returns it as the interface.
 */
package com.renbelia.mobile.android.yotisdkcore.core.di;

import com.renbelia.mobile.android.yotisdkcore.core.data.cache.ResourceConfigurationCacheDataStore;
import com.renbelia.mobile.android.yotisdkcore.core.data.repository.IResourceConfigurationCacheDataStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ResourceConfigurationModule_ProvidesResourceConfigurationDataStoreFactory implements Factory<IResourceConfigurationCacheDataStore> {
    private final ResourceConfigurationModule module;

    private final Provider<ResourceConfigurationCacheDataStore> dataStoreProvider;

    public ResourceConfigurationModule_ProvidesResourceConfigurationDataStoreFactory(ResourceConfigurationModule module, Provider<ResourceConfigurationCacheDataStore> dataStoreProvider) {
        this.module = module;
        this.dataStoreProvider = dataStoreProvider;
    }

    @Override
    public IResourceConfigurationCacheDataStore get() {
        // Each call fetches a concrete store and hands it to the module unchanged, so the
        // interface value is the very object the provider returned.
        return providesResourceConfigurationDataStore(module, dataStoreProvider.get());
    }

    public static ResourceConfigurationModule_ProvidesResourceConfigurationDataStoreFactory create(ResourceConfigurationModule module, Provider<ResourceConfigurationCacheDataStore> dataStoreProvider) {
        return new ResourceConfigurationModule_ProvidesResourceConfigurationDataStoreFactory(module, dataStoreProvider);
    }

    /**
     * checkNotNull throws a NullPointerException with this message if the module returns null. The
     * module returns its argument, so that happens only if the provider gave null.
     */
    public static IResourceConfigurationCacheDataStore providesResourceConfigurationDataStore(ResourceConfigurationModule instance, ResourceConfigurationCacheDataStore dataStore) {
        return Preconditions.checkNotNull(instance.providesResourceConfigurationDataStore(dataStore),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
