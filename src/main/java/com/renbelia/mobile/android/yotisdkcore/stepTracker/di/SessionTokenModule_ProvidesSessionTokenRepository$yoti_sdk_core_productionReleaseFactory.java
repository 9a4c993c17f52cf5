/*
 * Dagger factory that supplies the SessionTokenRepository interface from whatever
 * SessionTokenModule returns when given a DeleteSessionTokenRepository. get first obtains the
 * concrete repository and then passes it to the module method. Nothing is cached here, and in
 * DaggerStepTrackerComponent neither this factory nor repositoryImplProvider is wrapped in
 * DoubleCheck, so each get of the delete use case goes through the module again.
 */
package com.renbelia.mobile.android.yotisdkcore.stepTracker.di;

import com.renbelia.mobile.android.yotisdkcore.stepTracker.data.DeleteSessionTokenRepository;
import com.renbelia.mobile.android.yotisdkcore.stepTracker.domain.SessionTokenRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SessionTokenModule_ProvidesSessionTokenRepository$yoti_sdk_core_productionReleaseFactory implements Factory<SessionTokenRepository> {
    private final SessionTokenModule module;

    /**
     * Read once per get, before the module method runs.
     */
    private final Provider<DeleteSessionTokenRepository> repositoryImplProvider;

    public SessionTokenModule_ProvidesSessionTokenRepository$yoti_sdk_core_productionReleaseFactory(
            SessionTokenModule module,
            Provider<DeleteSessionTokenRepository> repositoryImplProvider) {
        this.module = module;
        this.repositoryImplProvider = repositoryImplProvider;
    }

    @Override
    public SessionTokenRepository get() {
        return providesSessionTokenRepository$yoti_sdk_core_productionRelease(module, repositoryImplProvider.get());
    }

    public static SessionTokenModule_ProvidesSessionTokenRepository$yoti_sdk_core_productionReleaseFactory create(
            SessionTokenModule module,
            Provider<DeleteSessionTokenRepository> repositoryImplProvider) {
        return new SessionTokenModule_ProvidesSessionTokenRepository$yoti_sdk_core_productionReleaseFactory(
                module, repositoryImplProvider);
    }

    /**
     * Lets a caller that already holds a repository skip the providers. A null from the module
     * throws NullPointerException with the given message instead of passing null on to the use
     * case.
     */
    public static SessionTokenRepository providesSessionTokenRepository$yoti_sdk_core_productionRelease(
            SessionTokenModule instance, DeleteSessionTokenRepository repositoryImpl) {
        return Preconditions.checkNotNull(instance.providesSessionTokenRepository(repositoryImpl),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
