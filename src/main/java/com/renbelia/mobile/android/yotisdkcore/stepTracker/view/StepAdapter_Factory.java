/*
 * Dagger factory for StepAdapter, which takes no dependencies.
 */
package com.renbelia.mobile.android.yotisdkcore.stepTracker.view;

import dagger.internal.Factory;

/**
 * One shared factory instance comes from Holder, but every get() returns a new StepAdapter.
 */
public final class StepAdapter_Factory implements Factory<StepAdapter> {

    @Override
    public StepAdapter get() {
        return newInstance();
    }

    public static StepAdapter_Factory create() {
        return Holder.INSTANCE;
    }

    /**
     * Used by get() and callable directly; it builds a StepAdapter with no arguments.
     */
    public static StepAdapter newInstance() {
        return new StepAdapter();
    }

    /**
     * The JVM initialises Holder's static field on first access, so the shared factory is built
     * lazily.
     */
    private static final class Holder {

        private static final StepAdapter_Factory INSTANCE = new StepAdapter_Factory();
    }
}
