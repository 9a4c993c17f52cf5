/*
 * Dagger factory for ResourceConfigurationCacheDataStore that holds providers for the preferences,
 * the requirement id and Gson, and resolves them only inside get().
 */
package com.renbelia.mobile.android.yotisdkcore.core.data.cache;

import android.content.SharedPreferences;
import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResourceConfigurationCacheDataStore_Factory implements Factory<ResourceConfigurationCacheDataStore> {
    private final Provider<SharedPreferences> preferencesProvider;

    private final Provider<String> requirementIdProvider;

    private final Provider<Gson> gsonProvider;

    public ResourceConfigurationCacheDataStore_Factory(Provider<SharedPreferences> preferencesProvider, Provider<String> requirementIdProvider, Provider<Gson> gsonProvider) {
        this.preferencesProvider = preferencesProvider;
        this.requirementIdProvider = requirementIdProvider;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public ResourceConfigurationCacheDataStore get() {
        // The providers are read in constructor order on each call, so every get() yields a new
        // store, and every such store reads the same fixed preference key.
        return newInstance(preferencesProvider.get(), requirementIdProvider.get(), gsonProvider.get());
    }

    public static ResourceConfigurationCacheDataStore_Factory create(Provider<SharedPreferences> preferencesProvider, Provider<String> requirementIdProvider, Provider<Gson> gsonProvider) {
        return new ResourceConfigurationCacheDataStore_Factory(preferencesProvider, requirementIdProvider, gsonProvider);
    }

    /**
     * Bypasses the providers for callers that already hold the three values.
     */
    public static ResourceConfigurationCacheDataStore newInstance(SharedPreferences preferences, String requirementId, Gson gson) {
        return new ResourceConfigurationCacheDataStore(preferences, requirementId, gson);
    }
}
