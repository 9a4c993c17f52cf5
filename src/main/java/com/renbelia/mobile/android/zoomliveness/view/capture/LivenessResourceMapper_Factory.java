/*
 * Dagger factory that builds a new LivenessResourceMapper on every get(), while create always
 * returns the one shared factory.
 */
package com.renbelia.mobile.android.zoomliveness.view.capture;

import dagger.internal.Factory;

public final class LivenessResourceMapper_Factory implements Factory<LivenessResourceMapper> {

    @Override
    public LivenessResourceMapper get() {
        return newInstance();
    }

    public static LivenessResourceMapper_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static LivenessResourceMapper newInstance() {
        return new LivenessResourceMapper();
    }

    /**
     * This class is loaded on the first create(), so the shared factory is built lazily and only
     * once.
     */
    private static final class InstanceHolder {
        private static final LivenessResourceMapper_Factory INSTANCE = new LivenessResourceMapper_Factory();
    }
}
