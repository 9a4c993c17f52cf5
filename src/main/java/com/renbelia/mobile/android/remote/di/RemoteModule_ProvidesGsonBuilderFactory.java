/*
 * Dagger factory for RemoteModule's Gson builder.
 */
package com.renbelia.mobile.android.remote.di;

import com.google.gson.GsonBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RemoteModule_ProvidesGsonBuilderFactory implements Factory<GsonBuilder> {
    private final RemoteModule module;

    public RemoteModule_ProvidesGsonBuilderFactory(RemoteModule module) {
        this.module = module;
    }

    @Override
    public GsonBuilder get() {
        // Singleton scope from RemoteModule applies only where something caches this factory; get
        // itself returns a new builder each time.
        return providesGsonBuilder(module);
    }

    public static RemoteModule_ProvidesGsonBuilderFactory create(RemoteModule module) {
        return new RemoteModule_ProvidesGsonBuilderFactory(module);
    }

    public static GsonBuilder providesGsonBuilder(RemoteModule instance) {
        // A null from the module throws NullPointerException with this message.
        return Preconditions.checkNotNull(instance.providesGsonBuilder(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
