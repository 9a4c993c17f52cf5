/*
 * Supplies LivenessResourceConfigEntityToViewDataMapper instances through Dagger's Factory
 * interface from two providers: one for the FeatureLauncherFactory and one for the Session. get()
 * resolves both providers and hands the values to newInstance. newInstance calls the mapper
 * constructor with the launcher factory first and the session second.
 */
package com.renbelia.mobile.android.yotisdkcore.stepTracker.view;

import com.renbelia.mobile.android.remote.model.Session;
import com.renbelia.mobile.android.yotisdkcore.core.view.FeatureLauncherFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LivenessResourceConfigEntityToViewDataMapper_Factory
        implements Factory<LivenessResourceConfigEntityToViewDataMapper> {
    private final Provider<FeatureLauncherFactory> launcherFactoryProvider;
    private final Provider<Session> sessionProvider;

    public LivenessResourceConfigEntityToViewDataMapper_Factory(
            Provider<FeatureLauncherFactory> launcherFactoryProvider,
            Provider<Session> sessionProvider) {
        this.launcherFactoryProvider = launcherFactoryProvider;
        this.sessionProvider = sessionProvider;
    }

    public static LivenessResourceConfigEntityToViewDataMapper_Factory create(
            Provider<FeatureLauncherFactory> launcherFactoryProvider,
            Provider<Session> sessionProvider) {
        return new LivenessResourceConfigEntityToViewDataMapper_Factory(launcherFactoryProvider,
                sessionProvider);
    }

    public static LivenessResourceConfigEntityToViewDataMapper newInstance(
            FeatureLauncherFactory launcherFactory,
            Session session) {
        return new LivenessResourceConfigEntityToViewDataMapper(launcherFactory, session);
    }

    @Override
    public LivenessResourceConfigEntityToViewDataMapper get() {
        // Each call builds a new mapper and resolves the launcher factory before the session. No
        // mapper is kept between calls.
        return newInstance(launcherFactoryProvider.get(), sessionProvider.get());
    }
}
