/*
 * Dagger factory for RemoteModule's device metadata.
 */
package com.renbelia.mobile.android.remote.di;

import com.renbelia.mobile.android.remote.model.DeviceMetadata;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RemoteModule_ProvidesDeviceMetadataFactory implements Factory<DeviceMetadata> {
    private final RemoteModule module;

    public RemoteModule_ProvidesDeviceMetadataFactory(RemoteModule module) {
        this.module = module;
    }

    @Override
    public DeviceMetadata get() {
        // Calls the module each time, so each get returns a new DeviceMetadata.
        return providesDeviceMetadata(module);
    }

    public static RemoteModule_ProvidesDeviceMetadataFactory create(RemoteModule module) {
        return new RemoteModule_ProvidesDeviceMetadataFactory(module);
    }

    public static DeviceMetadata providesDeviceMetadata(RemoteModule instance) {
        // checkNotNull throws NullPointerException with this message if the module returns null,
        // because the provider method is not marked @Nullable.
        return Preconditions.checkNotNull(instance.providesDeviceMetadata(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
