/*
 * Dagger factory for the stateless StateTypeToEntityMapper. create always returns one shared
 * factory, while get builds a new mapper on every call.
 */
package com.renbelia.mobile.android.yotisdkcore.core.data;

import dagger.internal.Factory;

public final class StateTypeToEntityMapper_Factory implements Factory<StateTypeToEntityMapper> {
    @Override
    public StateTypeToEntityMapper get() {
        return newInstance();
    }

    public static StateTypeToEntityMapper_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static StateTypeToEntityMapper newInstance() {
        return new StateTypeToEntityMapper();
    }

    /**
     * The JVM initializes this holder once, on first access to INSTANCE, and does so
     * thread-safely.
     */
    private static final class InstanceHolder {
        private static final StateTypeToEntityMapper_Factory INSTANCE = new StateTypeToEntityMapper_Factory();
    }
}
