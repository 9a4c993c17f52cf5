/*
 * Dagger factory for SessionConfigurationCacheDataStore that holds providers for the preferences
 * and Gson and resolves both only inside get().
 */
package com.renbelia.mobile.android.yotisdkcore.core.data.cache;

import android.content.SharedPreferences;
import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionConfigurationCacheDataStore_Factory implements Factory<SessionConfigurationCacheDataStore> {
    private final Provider<SharedPreferences> preferencesProvider;

    private final Provider<Gson> gsonProvider;

    public SessionConfigurationCacheDataStore_Factory(Provider<SharedPreferences> preferencesProvider, Provider<Gson> gsonProvider) {
        this.preferencesProvider = preferencesProvider;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public SessionConfigurationCacheDataStore get() {
        // Each call builds a new store. The stores keep no state beyond these two references, so
        // any two stores over the same preferences read and write the same saved configuration.
        return newInstance(preferencesProvider.get(), gsonProvider.get());
    }

    public static SessionConfigurationCacheDataStore_Factory create(Provider<SharedPreferences> preferencesProvider, Provider<Gson> gsonProvider) {
        return new SessionConfigurationCacheDataStore_Factory(preferencesProvider, gsonProvider);
    }

    public static SessionConfigurationCacheDataStore newInstance(SharedPreferences preferences, Gson gson) {
        return new SessionConfigurationCacheDataStore(preferences, gson);
    }
}
