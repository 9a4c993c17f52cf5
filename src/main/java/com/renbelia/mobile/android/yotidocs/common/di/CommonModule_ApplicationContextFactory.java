/*
 * Gives Dagger the application Context from a CommonModule; get and the static applicationContext
 * both delegate to the module.
 */
package com.renbelia.mobile.android.yotidocs.common.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommonModule_ApplicationContextFactory implements Factory<Context> {
    private final CommonModule module;

    public CommonModule_ApplicationContextFactory(CommonModule module) {
        this.module = module;
    }

    @Override
    public Context get() {
        return applicationContext(module);
    }

    public static CommonModule_ApplicationContextFactory create(CommonModule module) {
        return new CommonModule_ApplicationContextFactory(module);
    }

    /**
     * checkNotNull turns a null from the module into an immediate exception carrying the message
     * below, so a null never spreads into injected objects.
     */
    public static Context applicationContext(CommonModule instance) {
        return Preconditions.checkNotNull(instance.applicationContext(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
