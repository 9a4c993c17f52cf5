/*
 * Dagger factory for a mapper that has no dependencies; every get makes a new mapper.
 */
package com.renbelia.mobile.android.yotidocs.common.error;

import dagger.internal.Factory;

public final class ExceptionToFailureMapper_Factory implements Factory<ExceptionToFailureMapper> {
    @Override
    public ExceptionToFailureMapper get() {
        return newInstance();
    }

    public static ExceptionToFailureMapper_Factory create() {
        // The factory holds no state, so one instance serves every create call; the holder class
        // delays making it until first use.
        return InstanceHolder.INSTANCE;
    }

    public static ExceptionToFailureMapper newInstance() {
        return new ExceptionToFailureMapper();
    }

    private static final class InstanceHolder {
        private static final ExceptionToFailureMapper_Factory INSTANCE = new ExceptionToFailureMapper_Factory();
    }
}
