/*
 * Dagger factory for GetSessionConfigurationUseCase, whose repository comes through a Provider.
 * StepTrackerModule's providesSessionConfigurationRepository binding can supply that provider.
 */
package com.renbelia.mobile.android.yotisdkcore.stepTracker.domain;

import com.renbelia.mobile.android.yotisdkcore.core.domain.SessionConfigurationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetSessionConfigurationUseCase_Factory implements Factory<GetSessionConfigurationUseCase> {
    /**
     * Not resolved at construction, only when get() is called.
     */
    private final Provider<SessionConfigurationRepository> sessionConfigurationRepositoryProvider;

    public GetSessionConfigurationUseCase_Factory(Provider<SessionConfigurationRepository> sessionConfigurationRepositoryProvider) {
        this.sessionConfigurationRepositoryProvider = sessionConfigurationRepositoryProvider;
    }

    @Override
    public GetSessionConfigurationUseCase get() {
        // Each get() asks the provider again and builds a new use case, so whether use cases share
        // a repository depends on that binding's scope.
        return newInstance(sessionConfigurationRepositoryProvider.get());
    }

    public static GetSessionConfigurationUseCase_Factory create(Provider<SessionConfigurationRepository> sessionConfigurationRepositoryProvider) {
        return new GetSessionConfigurationUseCase_Factory(sessionConfigurationRepositoryProvider);
    }

    /**
     * Direct construction for callers that already hold a repository.
     */
    public static GetSessionConfigurationUseCase newInstance(SessionConfigurationRepository sessionConfigurationRepository) {
        return new GetSessionConfigurationUseCase(sessionConfigurationRepository);
    }
}
