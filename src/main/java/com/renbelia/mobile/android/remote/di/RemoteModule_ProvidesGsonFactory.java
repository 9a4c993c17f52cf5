/*
 * Dagger factory for RemoteModule's Gson.
 */
package com.renbelia.mobile.android.remote.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RemoteModule_ProvidesGsonFactory implements Factory<Gson> {
    private final RemoteModule module;

    public RemoteModule_ProvidesGsonFactory(RemoteModule module) {
        this.module = module;
    }

    @Override
    public Gson get() {
        // Each get builds a new Gson through the module, and any Singleton caching happens outside
        // this factory.
        return providesGson(module);
    }

    public static RemoteModule_ProvidesGsonFactory create(RemoteModule module) {
        return new RemoteModule_ProvidesGsonFactory(module);
    }

    public static Gson providesGson(RemoteModule instance) {
        // Throws NullPointerException with this message if the module returns null.
        return Preconditions.checkNotNull(instance.providesGson(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
