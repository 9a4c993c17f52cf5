/*
 * Dagger factory that builds CreateLivenessResourceUseCase with its constructor, using a
 * LivenessResourceCreationRepository pulled from the provider.
 */
package com.renbelia.mobile.android.zoomliveness.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateLivenessResourceUseCase_Factory implements Factory<CreateLivenessResourceUseCase> {
    private final Provider<LivenessResourceCreationRepository> livenessResourceCreationRepositoryProvider;

    public CreateLivenessResourceUseCase_Factory(Provider<LivenessResourceCreationRepository> livenessResourceCreationRepositoryProvider) {
        this.livenessResourceCreationRepositoryProvider = livenessResourceCreationRepositoryProvider;
    }

    @Override
    public CreateLivenessResourceUseCase get() {
        // Every call builds a new use case; callers share one only if a scoped provider wraps this
        // factory.
        return newInstance(livenessResourceCreationRepositoryProvider.get());
    }

    public static CreateLivenessResourceUseCase_Factory create(Provider<LivenessResourceCreationRepository> livenessResourceCreationRepositoryProvider) {
        return new CreateLivenessResourceUseCase_Factory(livenessResourceCreationRepositoryProvider);
    }

    /**
     * Skips providers, so anything already holding a repository can build the use case directly.
     */
    public static CreateLivenessResourceUseCase newInstance(LivenessResourceCreationRepository livenessResourceCreationRepository) {
        return new CreateLivenessResourceUseCase(livenessResourceCreationRepository);
    }
}
