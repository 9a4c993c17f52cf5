/*
 * Dagger factory for LivenessExceptionMapper; it resolves the mapper's Gson from a provider on
 * each get().
 */
package com.renbelia.mobile.android.zoomliveness.data;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds LivenessExceptionMapper around the Gson instance from the graph, so its parsing follows
 * however that Gson is configured.
 */
public final class LivenessExceptionMapper_Factory
        implements Factory<LivenessExceptionMapper> {

    /**
     * In DaggerZoomLivenessComponent this provider is DoubleCheck-wrapped, so every mapper built
     * there shares one Gson.
     */
    private final Provider<Gson> gsonProvider;

    public LivenessExceptionMapper_Factory(Provider<Gson> gsonProvider) {
        this.gsonProvider = gsonProvider;
    }

    public static LivenessExceptionMapper_Factory create(
            Provider<Gson> gsonProvider) {
        return new LivenessExceptionMapper_Factory(gsonProvider);
    }

    public static LivenessExceptionMapper newInstance(Gson gson) {
        return new LivenessExceptionMapper(gson);
    }

    @Override
    public LivenessExceptionMapper get() {
        // Builds a new mapper per call; only the Gson may be shared, depending on the provider
        // supplied.
        return newInstance(gsonProvider.get());
    }
}
