/*
 * Dagger factory that builds a LivenessResourceRepository from three providers, resolving each
 * once per get(). In DaggerZoomLivenessComponent, the service provider builds a new
 * LivenessResourceCreationService each time over a shared session and API. The mapper provider
 * there is the shared no-dependency factory. As a result, every repository gets its own service
 * and mapper objects.
 */
package com.renbelia.mobile.android.zoomliveness.data;

import com.renbelia.mobile.android.remote.exception.RemoteExceptionToEntityMapper;
import com.renbelia.mobile.android.zoomliveness.data.remote.LivenessResourceCreationService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds LivenessResourceRepository from the creation service, the resource mapper and the remote
 * exception mapper.
 */
public final class LivenessResourceRepository_Factory implements Factory<LivenessResourceRepository> {
    /**
     * Providers are kept rather than values, so nothing is resolved until get() runs.
     */
    private final Provider<LivenessResourceCreationService> serviceProvider;
    private final Provider<LivenessResourceMapper> resourceMapperProvider;
    private final Provider<RemoteExceptionToEntityMapper> exceptionMapperProvider;

    public LivenessResourceRepository_Factory(
            final Provider<LivenessResourceCreationService> serviceProvider,
            final Provider<LivenessResourceMapper> resourceMapperProvider,
            final Provider<RemoteExceptionToEntityMapper> exceptionMapperProvider
    ) {
        this.serviceProvider = serviceProvider;
        this.resourceMapperProvider = resourceMapperProvider;
        this.exceptionMapperProvider = exceptionMapperProvider;
    }

    /**
     * Static counterpart of the constructor, used by DaggerZoomLivenessComponent.initialize to
     * wire the repository.
     */
    public static LivenessResourceRepository_Factory create(
            final Provider<LivenessResourceCreationService> serviceProvider,
            final Provider<LivenessResourceMapper> resourceMapperProvider,
            final Provider<RemoteExceptionToEntityMapper> exceptionMapperProvider
    ) {
        return new LivenessResourceRepository_Factory(
                serviceProvider, resourceMapperProvider, exceptionMapperProvider);
    }

    /**
     * Arguments go service, resource mapper, exception mapper, in the order the repository
     * constructor takes them.
     */
    public static LivenessResourceRepository newInstance(
            final LivenessResourceCreationService service, final LivenessResourceMapper resourceMapper,
            final RemoteExceptionToEntityMapper exceptionMapper
    ) {
        return new LivenessResourceRepository(service, resourceMapper, exceptionMapper);
    }

    @Override
    public LivenessResourceRepository get() {
        // Resolves the providers in constructor order, service first. A provider that throws stops
        // the build before any repository exists.
        return newInstance(
                serviceProvider.get(), resourceMapperProvider.get(), exceptionMapperProvider.get());
    }
}
