/*
 * Dagger factory that builds DeleteSessionTokenService from a Session, a DeleteSessionTokenApi and
 * DeviceMetadata, each taken from its own Provider. The factory keeps no instance of its own, so
 * whether a dependency is shared between services depends only on how the provider passed in is
 * scoped.
 */
package com.renbelia.mobile.android.yotisdkcore.stepTracker.data.remote;

import com.renbelia.mobile.android.remote.model.DeviceMetadata;
import com.renbelia.mobile.android.remote.model.Session;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeleteSessionTokenService_Factory implements Factory<DeleteSessionTokenService> {
    private final Provider<Session> sessionProvider;

    private final Provider<DeleteSessionTokenApi> apiProvider;

    private final Provider<DeviceMetadata> deviceMetadataProvider;

    public DeleteSessionTokenService_Factory(Provider<Session> sessionProvider,
            Provider<DeleteSessionTokenApi> apiProvider, Provider<DeviceMetadata> deviceMetadataProvider) {
        this.sessionProvider = sessionProvider;
        this.apiProvider = apiProvider;
        this.deviceMetadataProvider = deviceMetadataProvider;
    }

    @Override
    public DeleteSessionTokenService get() {
        // The three providers are read in this order on every call. In DaggerStepTrackerComponent
        // the Session and API providers are wrapped in DoubleCheck and so return stored values,
        // while DeviceMetadata comes from the module again on each call.
        return newInstance(sessionProvider.get(), apiProvider.get(), deviceMetadataProvider.get());
    }

    public static DeleteSessionTokenService_Factory create(Provider<Session> sessionProvider,
            Provider<DeleteSessionTokenApi> apiProvider,
            Provider<DeviceMetadata> deviceMetadataProvider) {
        return new DeleteSessionTokenService_Factory(sessionProvider, apiProvider,
                deviceMetadataProvider);
    }

    /**
     * Builds the service straight from instances, with no providers involved.
     */
    public static DeleteSessionTokenService newInstance(Session session,
            DeleteSessionTokenApi deleteSessionTokenApi, DeviceMetadata deviceMetadata) {
        return new DeleteSessionTokenService(session, deleteSessionTokenApi, deviceMetadata);
    }
}
