/*
 * Dagger factory for the LivenessResourceCreationRepository binding. get() takes a
 * LivenessResourceRepository from its provider and passes it to ZoomModule, whose result is what
 * the resource creation use case is built with. Nothing is cached here, and each call asks the
 * provider again.
 */
package com.renbelia.mobile.android.zoomliveness.di;

import com.renbelia.mobile.android.zoomliveness.data.LivenessResourceRepository;
import com.renbelia.mobile.android.zoomliveness.domain.LivenessResourceCreationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ZoomModule_ProvideLivenessResourceCreationRepositoryFactory implements Factory<LivenessResourceCreationRepository> {
    private final ZoomModule module;
    /**
     * Held as a Provider, not an instance, so the data source is created only when get() runs.
     */
    private final Provider<LivenessResourceRepository> dataSourceProvider;

    public ZoomModule_ProvideLivenessResourceCreationRepositoryFactory(
            ZoomModule module,
            Provider<LivenessResourceRepository> dataSourceProvider) {
        this.module = module;
        this.dataSourceProvider = dataSourceProvider;
    }

    @Override
    public LivenessResourceCreationRepository get() {
        return provideLivenessResourceCreationRepository(module, dataSourceProvider.get());
    }

    public static ZoomModule_ProvideLivenessResourceCreationRepositoryFactory create(
            ZoomModule module,
            Provider<LivenessResourceRepository> dataSourceProvider) {
        return new ZoomModule_ProvideLivenessResourceCreationRepositoryFactory(module, dataSourceProvider);
    }

    public static LivenessResourceCreationRepository provideLivenessResourceCreationRepository(
            ZoomModule instance,
            LivenessResourceRepository dataSource) {
        // A null from the module throws a NullPointerException here, so the use case is never
        // built around a missing repository.
        return Preconditions.checkNotNull(instance.provideLivenessResourceCreationRepository(dataSource),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
