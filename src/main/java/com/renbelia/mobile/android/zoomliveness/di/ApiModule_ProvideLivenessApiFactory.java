/*
 * Dagger factory that asks ApiModule for the LivenessApi, passing an OkHttpClient and a Gson
 * resolved from providers. DaggerZoomLivenessComponent wraps it in DoubleCheck, so the module
 * method runs once per component, even though this factory calls it on every get().
 */
package com.renbelia.mobile.android.zoomliveness.di;

import com.google.gson.Gson;
import com.renbelia.mobile.android.zoomliveness.data.remote.LivenessApi;
import okhttp3.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProvideLivenessApiFactory implements Factory<LivenessApi> {
    /**
     * Held as an instance because provideLivenessApi is an instance method of the module.
     */
    private final ApiModule module;
    private final Provider<OkHttpClient> okHttpClientProvider;
    private final Provider<Gson> gsonProvider;

    public ApiModule_ProvideLivenessApiFactory(
            ApiModule module,
            Provider<OkHttpClient> okHttpClientProvider,
            Provider<Gson> gsonProvider) {
        this.module = module;
        this.okHttpClientProvider = okHttpClientProvider;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public LivenessApi get() {
        return provideLivenessApi(module, okHttpClientProvider.get(), gsonProvider.get());
    }

    public static ApiModule_ProvideLivenessApiFactory create(
            ApiModule module,
            Provider<OkHttpClient> okHttpClientProvider,
            Provider<Gson> gsonProvider) {
        return new ApiModule_ProvideLivenessApiFactory(module, okHttpClientProvider, gsonProvider);
    }

    /**
     * A null from the module fails here with a NullPointerException carrying the message below,
     * instead of reaching callers.
     */
    public static LivenessApi provideLivenessApi(ApiModule instance, OkHttpClient okHttpClient, Gson gson) {
        return Preconditions.checkNotNull(instance.provideLivenessApi(okHttpClient, gson),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
