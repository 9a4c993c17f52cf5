/*
 * Dagger factory for LocalAttemptsStore; it resolves the store's SharedPreferences from a provider
 * each time get() runs.
 */
package com.renbelia.mobile.android.zoomliveness.data;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a LocalAttemptsStore over the SharedPreferences supplied by the graph. Which preferences
 * back it is decided by that binding, not here.
 */
public final class LocalAttemptsStore_Factory implements Factory<LocalAttemptsStore> {

    /**
     * In DaggerZoomLivenessComponent this is ZoomModule's preferences provider, not the session
     * status one. It is not DoubleCheck-wrapped there.
     */
    private final Provider<SharedPreferences> preferencesProvider;

    public LocalAttemptsStore_Factory(
            final Provider<SharedPreferences> preferencesProvider) {
        this.preferencesProvider = preferencesProvider;
    }

    public static LocalAttemptsStore_Factory create(
            final Provider<SharedPreferences> preferencesProvider) {
        return new LocalAttemptsStore_Factory(preferencesProvider);
    }

    public static LocalAttemptsStore newInstance(final SharedPreferences preferences) {
        return new LocalAttemptsStore(preferences);
    }

    @Override
    public LocalAttemptsStore get() {
        // Each call builds a new store over whatever preferences the provider returns at that
        // moment.
        return newInstance(preferencesProvider.get());
    }
}
