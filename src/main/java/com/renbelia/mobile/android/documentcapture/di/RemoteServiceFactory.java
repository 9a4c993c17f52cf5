/*
 * Builds the remote ApiService for Dagger from NetworkModule. get resolves an OkHttpClient and a
 * Gson from their providers, then provideRemoteService asks the module to create the service from
 * them and throws a NullPointerException if it returns null. The Gson dependency has the type that
 * GsonFactory supplies.
 */
package com.renbelia.mobile.android.documentcapture.di;

import com.google.gson.Gson;

import com.renbelia.mobile.android.documentcapture.data.remote.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Factory class to provide instances of Remote service.
 * @see ApiService
 */
public final class RemoteServiceFactory implements Factory<ApiService> {

    private final NetworkModule module;
    private final Provider<OkHttpClient> clientProvider;
    private final Provider<Gson> gsonProvider;

    public RemoteServiceFactory(
            NetworkModule module,
            Provider<OkHttpClient> clientProvider,
            Provider<Gson> gsonProvider) {
        this.module = module;
        this.clientProvider = clientProvider;
        this.gsonProvider = gsonProvider;
    }

    public static RemoteServiceFactory create(
            NetworkModule module,
            Provider<OkHttpClient> clientProvider,
            Provider<Gson> gsonProvider) {
        return new RemoteServiceFactory(module, clientProvider, gsonProvider);
    }

    public static ApiService provideRemoteService(
            NetworkModule module,
            OkHttpClient okHttpClient,
            Gson gson) {
        return Preconditions.checkNotNull(module.provideApiService(
                okHttpClient, gson),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ApiService get() {
        // Client and Gson are fetched before the module call, so a failure in either provider
        // surfaces here before any service is created.
        return provideRemoteService(module, clientProvider.get(), gsonProvider.get());
    }
}
