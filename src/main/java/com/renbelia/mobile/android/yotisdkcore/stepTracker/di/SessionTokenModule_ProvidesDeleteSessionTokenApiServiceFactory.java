/*
 * Dagger factory that gets the DeleteSessionTokenApi from SessionTokenModule. Each get calls the
 * module method again, and DaggerStepTrackerComponent wraps this factory in DoubleCheck so that
 * one API instance is kept per component.
 */
package com.renbelia.mobile.android.yotisdkcore.stepTracker.di;

import com.renbelia.mobile.android.yotisdkcore.stepTracker.data.remote.DeleteSessionTokenApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SessionTokenModule_ProvidesDeleteSessionTokenApiServiceFactory implements Factory<DeleteSessionTokenApi> {
    private final SessionTokenModule module;

    public SessionTokenModule_ProvidesDeleteSessionTokenApiServiceFactory(SessionTokenModule module) {
        this.module = module;
    }

    @Override
    public DeleteSessionTokenApi get() {
        return providesDeleteSessionTokenApiService(module);
    }

    public static SessionTokenModule_ProvidesDeleteSessionTokenApiServiceFactory create(
            SessionTokenModule module) {
        return new SessionTokenModule_ProvidesDeleteSessionTokenApiServiceFactory(module);
    }

    /**
     * A null from the module throws NullPointerException with this message, so the failure shows
     * up when the API is provided, not later at its first request.
     */
    public static DeleteSessionTokenApi providesDeleteSessionTokenApiService(
            SessionTokenModule instance) {
        return Preconditions.checkNotNull(instance.providesDeleteSessionTokenApiService(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
