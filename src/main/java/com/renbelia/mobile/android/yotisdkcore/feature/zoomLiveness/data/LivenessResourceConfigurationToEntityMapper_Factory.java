/*
 * Dagger factory for LivenessResourceConfigurationToEntityMapper, which takes no dependencies.
 * create always returns the one shared factory, while get and newInstance build a new mapper on
 * every call.
 */
package com.renbelia.mobile.android.yotisdkcore.feature.zoomLiveness.data;

import dagger.internal.Factory;

public final class LivenessResourceConfigurationToEntityMapper_Factory
        implements
        Factory<LivenessResourceConfigurationToEntityMapper> {
    public static LivenessResourceConfigurationToEntityMapper_Factory create() {
        return LivenessResourceConfigurationToEntityMapper_Factory.InstanceHolder.INSTANCE;
    }

    public static LivenessResourceConfigurationToEntityMapper newInstance() {
        return new LivenessResourceConfigurationToEntityMapper();
    }

    @Override
    public LivenessResourceConfigurationToEntityMapper get() {
        return newInstance();
    }

    private static final class InstanceHolder {
        /**
         * The holder class is loaded only on the first create, so the JVM's class initialization
         * creates this single factory lazily and without locking.
         */
        private static final LivenessResourceConfigurationToEntityMapper_Factory INSTANCE = new LivenessResourceConfigurationToEntityMapper_Factory();
    }
}
