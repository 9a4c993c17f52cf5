/*
 * Builds SessionStatus for Dagger from a Provider of the repository interface, which CommonModule
 * binds to SessionStatusRepositoryImpl.
 */
package com.renbelia.mobile.android.yotidocs.common.sessionStatus.domain;

import com.renbelia.mobile.android.yotidocs.common.sessionStatus.data.SessionStatusRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionStatus_Factory implements Factory<SessionStatus> {
    /**
     * Typed to the interface, so the module binding, not this factory, decides which concrete
     * repository is used.
     */
    private final Provider<SessionStatusRepository> sessionStatusRepositoryProvider;

    public SessionStatus_Factory(Provider<SessionStatusRepository> sessionStatusRepositoryProvider) {
        this.sessionStatusRepositoryProvider = sessionStatusRepositoryProvider;
    }

    @Override
    public SessionStatus get() {
        // Each get makes a new SessionStatus. The instances still agree, because the repository
        // keeps the status in preferences.
        return newInstance(sessionStatusRepositoryProvider.get());
    }

    public static SessionStatus_Factory create(
            Provider<SessionStatusRepository> sessionStatusRepositoryProvider) {
        return new SessionStatus_Factory(sessionStatusRepositoryProvider);
    }

    public static SessionStatus newInstance(SessionStatusRepository sessionStatusRepository) {
        return new SessionStatus(sessionStatusRepository);
    }
}
