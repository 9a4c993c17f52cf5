/*
 * Dagger factory wiring DeleteSessionTokenUseCase to SessionTokenRepository, which
 * SessionTokenModule binds to DeleteSessionTokenRepository.
 */
package com.renbelia.mobile.android.yotisdkcore.stepTracker.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a DeleteSessionTokenUseCase from the session token repository. Each get() returns a new
 * use case.
 */
public final class DeleteSessionTokenUseCase_Factory
        implements Factory<DeleteSessionTokenUseCase> {
    /**
     * Not called at construction; the repository is resolved only inside get().
     */
    private final Provider<SessionTokenRepository> tokenRepositoryProvider;

    public DeleteSessionTokenUseCase_Factory(
            Provider<SessionTokenRepository> tokenRepositoryProvider) {
        this.tokenRepositoryProvider = tokenRepositoryProvider;
    }

    /**
     * Only stores the provider, so no repository is built when the factory is created.
     */
    public static DeleteSessionTokenUseCase_Factory create(
            Provider<SessionTokenRepository> tokenRepositoryProvider) {
        return new DeleteSessionTokenUseCase_Factory(tokenRepositoryProvider);
    }

    /**
     * Constructs the use case directly from a repository the caller has already resolved; get()
     * also uses this path.
     */
    public static DeleteSessionTokenUseCase newInstance(
            SessionTokenRepository sessionTokenRepository) {
        return new DeleteSessionTokenUseCase(sessionTokenRepository);
    }

    @Override
    public DeleteSessionTokenUseCase get() {
        // The repository is taken from the provider on every call, so its binding scope decides
        // whether use cases share one repository.
        return newInstance(tokenRepositoryProvider.get());
    }
}
