/*
 * Dagger factory that supplies the step tracker's IDemonymProvider. get reads a Context from
 * contextProvider and passes it to the module method, keeping nothing between calls. In
 * DaggerStepTrackerComponent the Context comes from a DoubleCheck-wrapped application context
 * provider, so every demonym provider is built over that same Context.
 */
package com.renbelia.mobile.android.yotisdkcore.stepTracker.di;

import android.content.Context;

import com.renbelia.mobile.android.common.ui.components.utils.IDemonymProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies an IDemonymProvider from a StepTrackerModule, built with a Context.
 */
public final class StepTrackerModule_ProvidesDemonymProviderFactory implements Factory<IDemonymProvider> {
    private final StepTrackerModule module;

    /**
     * Read once on each get, just before the module method is called.
     */
    private final Provider<Context> contextProvider;

    public StepTrackerModule_ProvidesDemonymProviderFactory(StepTrackerModule module,
            Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public IDemonymProvider get() {
        return providesDemonymProvider(module, contextProvider.get());
    }

    /**
     * Unlike a scoped provider, the result does no caching, so DaggerStepTrackerComponent gets a
     * new IDemonymProvider for each document view mapper.
     */
    public static StepTrackerModule_ProvidesDemonymProviderFactory create(StepTrackerModule module,
            Provider<Context> contextProvider) {
        return new StepTrackerModule_ProvidesDemonymProviderFactory(module, contextProvider);
    }

    public static IDemonymProvider providesDemonymProvider(StepTrackerModule instance,
            Context context) {
        // A null from providesDemonymProvider throws NullPointerException here.
        return Preconditions.checkNotNull(instance.providesDemonymProvider(context),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
