package com.renbelia.mobile.android.zoomliveness.data;

import dagger.internal.Factory;

/**
 * Produces a LivenessRequestMapper. The factory is shared through Holder, but each get() builds a
 * new mapper.
 */
public final class LivenessResultStore_Factory implements Factory<LivenessRequestMapper> {

    @Override
    public LivenessRequestMapper get() {
        return newInstance();
    }

    public static LivenessResultStore_Factory create() {
        return Holder.INSTANCE;
    }

    public static LivenessRequestMapper newInstance() {
        return new LivenessRequestMapper();
    }

    private static final class Holder {

        private static final LivenessResultStore_Factory INSTANCE = new LivenessResultStore_Factory();
    }
}
