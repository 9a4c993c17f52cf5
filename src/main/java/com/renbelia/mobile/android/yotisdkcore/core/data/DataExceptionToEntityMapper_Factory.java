/*
 * Builds DataExceptionToEntityMapper for Dagger, passing the Gson from its Provider on to the
 * mapper's constructor.
 */
package com.renbelia.mobile.android.yotisdkcore.core.data;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataExceptionToEntityMapper_Factory implements Factory<DataExceptionToEntityMapper> {
    private final Provider<Gson> gsonProvider;

    public DataExceptionToEntityMapper_Factory(Provider<Gson> gsonProvider) {
        this.gsonProvider = gsonProvider;
    }

    @Override
    public DataExceptionToEntityMapper get() {
        // Each get creates a new mapper, and with it a new inner remote mapper.
        return newInstance(gsonProvider.get());
    }

    public static DataExceptionToEntityMapper_Factory create(Provider<Gson> gsonProvider) {
        return new DataExceptionToEntityMapper_Factory(gsonProvider);
    }

    /**
     * Builds the mapper directly from a Gson that the caller already has.
     */
    public static DataExceptionToEntityMapper newInstance(Gson gson) {
        return new DataExceptionToEntityMapper(gson);
    }
}
