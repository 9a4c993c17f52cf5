/*
 * Dagger factory for LivenessRequestMapper, which takes no dependencies.
 */
package com.renbelia.mobile.android.zoomliveness.data;

import dagger.internal.Factory;

/**
 * Produces a LivenessRequestMapper. The factory is shared through Holder, but each get() builds a
 * new mapper.
 */
public final class LivenessRequestMapper_Factory implements Factory<LivenessRequestMapper> {

    /**
     * Each call goes through newInstance(), so this factory never hands out the same mapper twice.
     */
    @Override
    public LivenessRequestMapper get() {
        return newInstance();
    }

    public static LivenessRequestMapper_Factory create() {
        return Holder.INSTANCE;
    }

    public static LivenessRequestMapper newInstance() {
        return new LivenessRequestMapper();
    }

    /**
     * Holder defers creating the shared factory until create() first reads it.
     */
    private static final class Holder {

        private static final LivenessRequestMapper_Factory INSTANCE = new LivenessRequestMapper_Factory();
    }
}
