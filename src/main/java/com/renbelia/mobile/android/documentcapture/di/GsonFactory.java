/*
 * Supplies a Gson instance for Dagger from NetworkModule: get takes a GsonBuilder from its
 * provider and passes it to provideGson, which asks the module to build Gson from it and rejects a
 * null result.
 */
package com.renbelia.mobile.android.documentcapture.di;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GsonFactory implements Factory<Gson> {
    private final NetworkModule module;
    private final Provider<GsonBuilder> gsonBuilderProvider;

    public GsonFactory(
            NetworkModule module,
            Provider<GsonBuilder> gsonBuilderProvider) {
        this.module = module;
        this.gsonBuilderProvider = gsonBuilderProvider;
    }

    public static GsonFactory create(
            NetworkModule module,
            Provider<GsonBuilder> gsonBuilderProvider) {
        return new GsonFactory(module, gsonBuilderProvider);
    }

    public static Gson provideGson(
            NetworkModule module,
            GsonBuilder gsonBuilder) {
        return Preconditions.checkNotNull(module.provideGson(gsonBuilder),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Gson get() {
        // A builder is requested from the provider on each call, and the output has the Gson type
        // that RemoteServiceFactory consumes.
        return provideGson(module, gsonBuilderProvider.get());
    }
}
