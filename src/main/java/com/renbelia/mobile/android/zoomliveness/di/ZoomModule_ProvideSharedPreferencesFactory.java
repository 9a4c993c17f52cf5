/*
 * Dagger factory that hands out the SharedPreferences built by ZoomModule, calling the module
 * afresh on each get() and failing with a NullPointerException if it returns null.
 */
package com.renbelia.mobile.android.zoomliveness.di;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ZoomModule_ProvideSharedPreferencesFactory implements Factory<SharedPreferences> {
    private final ZoomModule module;

    public ZoomModule_ProvideSharedPreferencesFactory(ZoomModule module) {
        this.module = module;
    }

    @Override
    public SharedPreferences get() {
        return provideSharedPreferences(module);
    }

    public static ZoomModule_ProvideSharedPreferencesFactory create(ZoomModule module) {
        return new ZoomModule_ProvideSharedPreferencesFactory(module);
    }

    /**
     * Static form that needs only a module instance, with no factory object.
     */
    public static SharedPreferences provideSharedPreferences(ZoomModule instance) {
        return Preconditions.checkNotNull(instance.provideSharedPreferences(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
