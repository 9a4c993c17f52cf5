package com.renbelia.mobile.android.yotisdkcore.stepTracker.di;

import com.renbelia.mobile.android.yotisdkcore.stepTracker.data.remote.DeleteSessionTokenApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SessionTokenModule_ProvidesDeleteSessionTokenApiServiceFactory implements Factory<DeleteSessionTokenApi> {
    /**
     * Keeps the module, not its result, so each get() calls the module method again.
     */
    private final StepTrackerModule module;

    public SessionTokenModule_ProvidesDeleteSessionTokenApiServiceFactory(StepTrackerModule module) {
        this.module = module;
    }

    @Override
    public DeleteSessionTokenApi get() {
        return providesDeleteSessionTokenApiService(module);
    }

    public static SessionTokenModule_ProvidesDeleteSessionTokenApiServiceFactory create(
            StepTrackerModule module) {
        return new SessionTokenModule_ProvidesDeleteSessionTokenApiServiceFactory(module);
    }

    public static DeleteSessionTokenApi providesDeleteSessionTokenApiService(
            StepTrackerModule instance) {
        // A null from the module fails here with a NullPointerException carrying this message, so
        // it never reaches consumers.
        return Preconditions.checkNotNull(instance.provideDeleteSessionTokenService(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
