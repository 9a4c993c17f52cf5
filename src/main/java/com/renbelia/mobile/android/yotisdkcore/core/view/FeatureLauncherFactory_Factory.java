/*
 * Dagger factory for FeatureLauncherFactory, which has no dependencies, so every get() simply
 * builds a new instance.
 */
package com.renbelia.mobile.android.yotisdkcore.core.view;

import dagger.internal.Factory;

public final class FeatureLauncherFactory_Factory implements Factory<FeatureLauncherFactory> {
    @Override
    public FeatureLauncherFactory get() {
        return newInstance();
    }

    public static FeatureLauncherFactory_Factory create() {
        // Returns one shared factory object, created on first use through the holder class's lazy
        // static initialisation.
        return InstanceHolder.INSTANCE;
    }

    public static FeatureLauncherFactory newInstance() {
        return new FeatureLauncherFactory();
    }

    private static final class InstanceHolder {
        private static final FeatureLauncherFactory_Factory INSTANCE = new FeatureLauncherFactory_Factory();
    }
}
