/*
 * Dagger factory for RemoteModule's OkHttpClient.
 */
package com.renbelia.mobile.android.remote.di;

import okhttp3.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RemoteModule_ProvidesOkHttpClientFactory implements Factory<OkHttpClient> {
    private final RemoteModule module;

    public RemoteModule_ProvidesOkHttpClientFactory(RemoteModule module) {
        this.module = module;
    }

    @Override
    public OkHttpClient get() {
        // Each get builds a new client with its own interceptors and connection pool, and any
        // Singleton caching happens outside this factory.
        return providesOkHttpClient(module);
    }

    public static RemoteModule_ProvidesOkHttpClientFactory create(RemoteModule module) {
        return new RemoteModule_ProvidesOkHttpClientFactory(module);
    }

    public static OkHttpClient providesOkHttpClient(RemoteModule instance) {
        // A null client from the module throws NullPointerException with this message.
        return Preconditions.checkNotNull(instance.providesOkHttpClient(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
