/*
 * Dagger factory for the LivenessCaptureConfiguration binding of ZoomModule. Both get() and the
 * static method call the module's provider method on every request, so this class caches nothing;
 * any reuse comes from the module or from the component's scoping.
 */
package com.renbelia.mobile.android.zoomliveness.di;

import com.renbelia.mobile.android.yotisdkcore.core.view.LivenessCaptureConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ZoomModule_ProvideLivenessCaptureConfigurationFactory implements Factory<LivenessCaptureConfiguration> {
    private final ZoomModule module;

    public ZoomModule_ProvideLivenessCaptureConfigurationFactory(ZoomModule module) {
        this.module = module;
    }

    @Override
    public LivenessCaptureConfiguration get() {
        return provideLivenessCaptureConfiguration(module);
    }

    public static ZoomModule_ProvideLivenessCaptureConfigurationFactory create(ZoomModule module) {
        return new ZoomModule_ProvideLivenessCaptureConfigurationFactory(module);
    }

    public static LivenessCaptureConfiguration provideLivenessCaptureConfiguration(ZoomModule instance) {
        // checkNotNull makes a null from the module fail at once with a NullPointerException
        // carrying this message.
        return Preconditions.checkNotNull(instance.provideLivenessCaptureConfiguration(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
