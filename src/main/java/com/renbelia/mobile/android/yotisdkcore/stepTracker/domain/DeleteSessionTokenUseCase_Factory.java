package com.renbelia.mobile.android.yotisdkcore.stepTracker.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a DeleteSessionTokenUseCase from the session token repository. Each get() returns a new
 * use case.
 */
public final class DeleteSessionTokenUseCase_Factory
        implements Factory<DeleteSessionTokenUseCase> {
    private final Provider<SessionTokenRepository> sessionTokenStoreProvider;

    public DeleteSessionTokenUseCase_Factory(
            Provider<SessionTokenRepository> sessionTokenStoreProvider) {
        this.sessionTokenStoreProvider = sessionTokenStoreProvider;
    }

    public static DeleteSessionTokenUseCase_Factory create(
            Provider<SessionTokenRepository> sessionTokenStoreProvider) {
        return new DeleteSessionTokenUseCase_Factory(sessionTokenStoreProvider);
    }

    public static DeleteSessionTokenUseCase newInstance(
            SessionTokenRepository sessionTokenRepository) {
        return new DeleteSessionTokenUseCase(sessionTokenRepository);
    }

    @Override
    public DeleteSessionTokenUseCase get() {
        // The repository is taken from the provider on every call, so its binding scope decides
        // whether use cases share one repository.
        return newInstance(sessionTokenStoreProvider.get());
    }
}
