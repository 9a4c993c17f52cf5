/*
 * Dagger factory for the data package's LivenessResourceMapper, which takes no dependencies.
 */
package com.renbelia.mobile.android.zoomliveness.data;

import dagger.internal.Factory;

/**
 * Produces a LivenessResourceMapper. The factory is shared through Holder, but each get() builds a
 * new mapper.
 */
public final class LivenessResourceMapper_Factory implements Factory<LivenessResourceMapper> {

    /**
     * Each call goes through newInstance(), so every repository wired with this factory gets its
     * own mapper.
     */
    @Override
    public LivenessResourceMapper get() {
        return newInstance();
    }

    public static LivenessResourceMapper_Factory create() {
        return Holder.INSTANCE;
    }

    public static LivenessResourceMapper newInstance() {
        return new LivenessResourceMapper();
    }

    /**
     * Holder defers creating the shared factory until create() first reads it.
     */
    private static final class Holder {

        private static final LivenessResourceMapper_Factory INSTANCE = new LivenessResourceMapper_Factory();
    }
}
