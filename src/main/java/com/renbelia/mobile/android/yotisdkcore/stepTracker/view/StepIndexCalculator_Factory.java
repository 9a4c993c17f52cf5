/*
 * Dagger factory for StepIndexCalculator, which takes no dependencies.
 */
package com.renbelia.mobile.android.yotisdkcore.stepTracker.view;

import dagger.internal.Factory;

public final class StepIndexCalculator_Factory
        implements Factory<StepIndexCalculator> {

    /**
     * Delegates to newInstance(), so both ways of getting a calculator build it identically.
     */
    @Override
    public StepIndexCalculator get() {
        return newInstance();
    }

    /**
     * One shared factory is enough because it holds no providers. Each get() still returns a new
     * StepIndexCalculator.
     */
    public static StepIndexCalculator_Factory create() {
        return Holder
                .INSTANCE;
    }

    /**
     * Callable without any provider; it builds the calculator with no arguments.
     */
    public static StepIndexCalculator newInstance() {
        return new StepIndexCalculator();
    }

    /**
     * The JVM initialises Holder on first access, so the shared instance is created lazily and
     * only once, even across threads.
     */
    private static final class Holder {

        private static final StepIndexCalculator_Factory INSTANCE =
                new StepIndexCalculator_Factory();
    }
}
