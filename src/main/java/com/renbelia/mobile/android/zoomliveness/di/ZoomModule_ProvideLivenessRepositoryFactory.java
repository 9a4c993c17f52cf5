/*
 * Dagger factory that turns a LocalAttemptsStore into the LivenessRepository binding. get() pulls
 * a store from its provider and hands it to ZoomModule, which returns the repository the rest of
 * the graph receives. The store is fetched on each call, so whether it is shared depends on that
 * provider's scope.
 */
package com.renbelia.mobile.android.zoomliveness.di;

import com.renbelia.mobile.android.zoomliveness.data.LocalAttemptsStore;
import com.renbelia.mobile.android.zoomliveness.domain.LivenessRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ZoomModule_ProvideLivenessRepositoryFactory implements Factory<LivenessRepository> {
    private final ZoomModule module;
    private final Provider<LocalAttemptsStore> repositoryImplProvider;

    public ZoomModule_ProvideLivenessRepositoryFactory(
            ZoomModule module,
            Provider<LocalAttemptsStore> repositoryImplProvider) {
        this.module = module;
        this.repositoryImplProvider = repositoryImplProvider;
    }

    @Override
    public LivenessRepository get() {
        return provideLivenessRepository(module, repositoryImplProvider.get());
    }

    public static ZoomModule_ProvideLivenessRepositoryFactory create(
            ZoomModule module,
            Provider<LocalAttemptsStore> repositoryImplProvider) {
        return new ZoomModule_ProvideLivenessRepositoryFactory(module, repositoryImplProvider);
    }

    public static LivenessRepository provideLivenessRepository(
            ZoomModule instance,
            LocalAttemptsStore repositoryImpl) {
        // The module decides how the store becomes a repository; a null result throws a
        // NullPointerException instead of reaching LivenessAttemptsCounter.
        return Preconditions.checkNotNull(instance.provideLivenessRepository(repositoryImpl),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
