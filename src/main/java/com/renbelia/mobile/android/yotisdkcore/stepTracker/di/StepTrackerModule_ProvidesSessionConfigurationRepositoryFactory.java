/*
 * Dagger factory for the session configuration binding in StepTrackerModule. It takes the module
 * instance and a provider of SessionConfigurationRepositoryImpl, and returns whatever the module's
 * provides method gives, typed as the domain interface.
 */
package com.renbelia.mobile.android.yotisdkcore.stepTracker.di;

import com.renbelia.mobile.android.yotisdkcore.core.data.SessionConfigurationRepositoryImpl;
import com.renbelia.mobile.android.yotisdkcore.core.domain.SessionConfigurationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StepTrackerModule_ProvidesSessionConfigurationRepositoryFactory implements Factory<SessionConfigurationRepository> {
    /**
     * The module instance is kept because providesSessionConfigurationRepository is an instance
     * method on it.
     */
    private final StepTrackerModule module;

    private final Provider<SessionConfigurationRepositoryImpl> dataSourceProvider;

    public StepTrackerModule_ProvidesSessionConfigurationRepositoryFactory(StepTrackerModule module, Provider<SessionConfigurationRepositoryImpl> dataSourceProvider) {
        this.module = module;
        this.dataSourceProvider = dataSourceProvider;
    }

    @Override
    public SessionConfigurationRepository get() {
        // Asks the provider for an implementation on every call, with no caching here.
        return providesSessionConfigurationRepository(module, dataSourceProvider.get());
    }

    public static StepTrackerModule_ProvidesSessionConfigurationRepositoryFactory create(StepTrackerModule module, Provider<SessionConfigurationRepositoryImpl> dataSourceProvider) {
        return new StepTrackerModule_ProvidesSessionConfigurationRepositoryFactory(module, dataSourceProvider);
    }

    public static SessionConfigurationRepository providesSessionConfigurationRepository(StepTrackerModule instance, SessionConfigurationRepositoryImpl dataSource) {
        // A null from the module's method becomes a NullPointerException with this message, since
        // the binding is not marked @Nullable.
        return Preconditions.checkNotNull(instance.providesSessionConfigurationRepository(dataSource),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
