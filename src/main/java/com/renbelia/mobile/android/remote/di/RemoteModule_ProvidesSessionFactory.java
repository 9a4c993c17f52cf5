/*
 * Supplies a Session to Dagger from RemoteModule. Both get and the static providesSession call the
 * module's providesSession and fail at once if it returns null.
 */
package com.renbelia.mobile.android.remote.di;

import com.renbelia.mobile.android.remote.model.Session;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RemoteModule_ProvidesSessionFactory implements Factory<Session> {
    private final RemoteModule module;

    public RemoteModule_ProvidesSessionFactory(RemoteModule module) {
        this.module = module;
    }

    @Override
    public Session get() {
        return providesSession(module);
    }

    public static RemoteModule_ProvidesSessionFactory create(RemoteModule module) {
        return new RemoteModule_ProvidesSessionFactory(module);
    }

    /**
     * Nothing is cached here, so whether callers share one Session depends only on RemoteModule.
     */
    public static Session providesSession(RemoteModule instance) {
        return Preconditions.checkNotNull(instance.providesSession(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
