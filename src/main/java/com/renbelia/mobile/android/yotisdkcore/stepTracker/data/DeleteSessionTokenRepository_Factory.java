/*
 * Lets Dagger construct the remote token repository. create wraps the two providers, get resolves
 * them, and newInstance is the direct constructor path that get also uses.
 */
package com.renbelia.mobile.android.yotisdkcore.stepTracker.data;

import com.renbelia.mobile.android.remote.exception.RemoteExceptionToEntityMapper;
import com.renbelia.mobile.android.yotisdkcore.stepTracker.data.remote.DeleteSessionTokenService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a DeleteSessionTokenRepository from a remote deletion service and an exception mapper.
 * Nothing is cached here, so any sharing depends on how the given providers are scoped.
 */
public final class DeleteSessionTokenRepository_Factory implements Factory<DeleteSessionTokenRepository> {
    /**
     * Resolved lazily, only when get() runs, not when the factory is built.
     */
    private final Provider<DeleteSessionTokenService> serviceProvider;

    /**
     * Supplies the mapper that the repository receives alongside the service, also resolved only
     * inside get().
     */
    private final Provider<RemoteExceptionToEntityMapper> mapperProvider;

    public DeleteSessionTokenRepository_Factory(Provider<DeleteSessionTokenService> serviceProvider, Provider<RemoteExceptionToEntityMapper> mapperProvider) {
        this.serviceProvider = serviceProvider;
        this.mapperProvider = mapperProvider;
    }

    @Override
    public DeleteSessionTokenRepository get() {
        // Both providers are queried on every get(), giving a new repository each time.
        return newInstance(serviceProvider.get(), mapperProvider.get());
    }

    /**
     * Stores the providers without calling them, so no dependency is created until get().
     */
    public static DeleteSessionTokenRepository_Factory create(
            Provider<DeleteSessionTokenService> serviceProvider,
            Provider<RemoteExceptionToEntityMapper> mapperProvider) {
        return new DeleteSessionTokenRepository_Factory(serviceProvider, mapperProvider);
    }

    /**
     * Plain constructor call for callers that already hold both dependencies.
     */
    public static DeleteSessionTokenRepository newInstance(DeleteSessionTokenService service, RemoteExceptionToEntityMapper mapper) {
        return new DeleteSessionTokenRepository(service, mapper);
    }
}
