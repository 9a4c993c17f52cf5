/*
 * Dagger factory that calls SdkCoreApiServiceModule to build the Retrofit API service on each
 * get().
 */
package com.renbelia.mobile.android.yotisdkcore.core.di;

import com.renbelia.mobile.android.yotisdkcore.core.data.remote.SdkCoreApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SdkCoreApiServiceModule_ProvidesApiServiceFactory implements Factory<SdkCoreApiService> {
    private final SdkCoreApiServiceModule module;

    public SdkCoreApiServiceModule_ProvidesApiServiceFactory(SdkCoreApiServiceModule module) {
        this.module = module;
    }

    @Override
    public SdkCoreApiService get() {
        return providesApiService(module);
    }

    public static SdkCoreApiServiceModule_ProvidesApiServiceFactory create(SdkCoreApiServiceModule module) {
        return new SdkCoreApiServiceModule_ProvidesApiServiceFactory(module);
    }

    /**
     * Each call builds a whole new Retrofit instance. checkNotNull throws a NullPointerException
     * with this message if the module returns null.
     */
    public static SdkCoreApiService providesApiService(SdkCoreApiServiceModule instance) {
        return Preconditions.checkNotNull(instance.providesApiService(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
