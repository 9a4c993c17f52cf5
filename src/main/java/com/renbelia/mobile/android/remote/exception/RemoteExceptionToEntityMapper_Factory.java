/*
 * Builds a RemoteExceptionToEntityMapper for Dagger, taking its Gson from a Provider at the moment
 * the mapper is requested.
 */
package com.renbelia.mobile.android.remote.exception;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoteExceptionToEntityMapper_Factory implements Factory<RemoteExceptionToEntityMapper> {
    private final Provider<Gson> gsonProvider;

    public RemoteExceptionToEntityMapper_Factory(Provider<Gson> gsonProvider) {
        this.gsonProvider = gsonProvider;
    }

    @Override
    public RemoteExceptionToEntityMapper get() {
        // Each get asks the provider for Gson and makes a new mapper; any sharing comes from how
        // the provider is scoped.
        return newInstance(gsonProvider.get());
    }

    public static RemoteExceptionToEntityMapper_Factory create(Provider<Gson> gsonProvider) {
        return new RemoteExceptionToEntityMapper_Factory(gsonProvider);
    }

    /**
     * Lets code that already holds a Gson build the mapper without going through a Provider.
     */
    public static RemoteExceptionToEntityMapper newInstance(Gson gson) {
        return new RemoteExceptionToEntityMapper(gson);
    }
}
