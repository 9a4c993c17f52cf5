/*
 * Dagger factory for the stateless ErrorToSessionStatusTypeMapper; each get builds a new mapper.
 */
package com.renbelia.mobile.android.yotidocs.common.sessionStatus.data;

import dagger.internal.Factory;

public final class ErrorToSessionStatusTypeMapper_Factory implements Factory<ErrorToSessionStatusTypeMapper> {
    @Override
    public ErrorToSessionStatusTypeMapper get() {
        return newInstance();
    }

    public static ErrorToSessionStatusTypeMapper_Factory create() {
        // Every create returns the same factory object, made once when InstanceHolder is first
        // loaded.
        return InstanceHolder.INSTANCE;
    }

    public static ErrorToSessionStatusTypeMapper newInstance() {
        return new ErrorToSessionStatusTypeMapper();
    }

    private static final class InstanceHolder {
        private static final ErrorToSessionStatusTypeMapper_Factory INSTANCE = new ErrorToSessionStatusTypeMapper_Factory();
    }
}
