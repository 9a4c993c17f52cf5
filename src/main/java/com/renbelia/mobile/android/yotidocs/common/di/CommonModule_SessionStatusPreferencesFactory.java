/*
 * Supplies the SharedPreferences binding through CommonModule's sessionStatusPreferences, asking
 * the module again on every get and keeping nothing but the module.
 */
package com.renbelia.mobile.android.yotidocs.common.di;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommonModule_SessionStatusPreferencesFactory implements Factory<SharedPreferences> {
    private final CommonModule module;

    public CommonModule_SessionStatusPreferencesFactory(CommonModule module) {
        this.module = module;
    }

    @Override
    public SharedPreferences get() {
        return sessionStatusPreferences(module);
    }

    public static CommonModule_SessionStatusPreferencesFactory create(CommonModule module) {
        return new CommonModule_SessionStatusPreferencesFactory(module);
    }

    /**
     * A null from the module fails here with the message below, so classes that inject
     * SharedPreferences, such as SessionStatusRepositoryImpl, always get a real object.
     */
    public static SharedPreferences sessionStatusPreferences(CommonModule instance) {
        return Preconditions.checkNotNull(instance.sessionStatusPreferences(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
