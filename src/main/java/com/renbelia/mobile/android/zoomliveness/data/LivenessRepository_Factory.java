package com.renbelia.mobile.android.zoomliveness.data;

import com.renbelia.mobile.android.remote.exception.RemoteExceptionToEntityMapper;
import com.renbelia.mobile.android.zoomliveness.data.remote.LivenessResourceCreationService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds LivenessResourceRepository from the creation service, the resource mapper and the remote
 * exception mapper. The field names do not follow their types, so match arguments by type.
 */
public final class LivenessRepository_Factory implements Factory<LivenessResourceRepository> {
    private final Provider<LivenessResourceCreationService> moduleProvider;
    private final Provider<LivenessResourceMapper> remoteServiceProvider;
    private final Provider<RemoteExceptionToEntityMapper> exceptionMapperProvider;

    public LivenessRepository_Factory(
            final Provider<LivenessResourceCreationService> moduleProvider,
            final Provider<LivenessResourceMapper> remoteServiceProvider,
            final Provider<RemoteExceptionToEntityMapper> exceptionMapperProvider
    ) {
        this.moduleProvider = moduleProvider;
        this.remoteServiceProvider = remoteServiceProvider;
        this.exceptionMapperProvider = exceptionMapperProvider;
    }

    public static LivenessRepository_Factory create(
            final Provider<LivenessResourceCreationService> moduleProvider,
            final Provider<LivenessResourceMapper> remoteServiceProvider,
            final Provider<RemoteExceptionToEntityMapper> exceptionMapperProvider
    ) {
        return new LivenessRepository_Factory(
                moduleProvider, remoteServiceProvider, exceptionMapperProvider);
    }

    /**
     * Arguments go service, resource mapper, exception mapper, in the order the repository
     * constructor takes them.
     */
    public static LivenessResourceRepository newInstance(
            final LivenessResourceCreationService module, final LivenessResourceMapper remoteService,
            final RemoteExceptionToEntityMapper exceptionMapper
    ) {
        return new LivenessResourceRepository(module, remoteService, exceptionMapper);
    }

    @Override
    public LivenessResourceRepository get() {
        return newInstance(
                moduleProvider.get(), remoteServiceProvider.get(), exceptionMapperProvider.get());
    }
}
