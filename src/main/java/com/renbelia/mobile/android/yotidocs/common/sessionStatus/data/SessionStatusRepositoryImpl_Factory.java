/*
 * Builds SessionStatusRepositoryImpl for Dagger from a Provider of SharedPreferences, which
 * CommonModule fills with the session status file.
 */
package com.renbelia.mobile.android.yotidocs.common.sessionStatus.data;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionStatusRepositoryImpl_Factory implements Factory<SessionStatusRepositoryImpl> {
    private final Provider<SharedPreferences> preferencesProvider;

    public SessionStatusRepositoryImpl_Factory(Provider<SharedPreferences> preferencesProvider) {
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public SessionStatusRepositoryImpl get() {
        // Each get fetches the preferences and makes a new repository. Because every repository
        // reads the same preferences, they all report the same status.
        return newInstance(preferencesProvider.get());
    }

    public static SessionStatusRepositoryImpl_Factory create(
            Provider<SharedPreferences> preferencesProvider) {
        return new SessionStatusRepositoryImpl_Factory(preferencesProvider);
    }

    /**
     * Lets code that already holds the preferences build the repository directly.
     */
    public static SessionStatusRepositoryImpl newInstance(SharedPreferences preferences) {
        return new SessionStatusRepositoryImpl(preferences);
    }
}
