/*
 * Dagger factory for LivenessResourceCreationService; it resolves a Session, a LivenessApi and
 * DeviceMetadata from providers on each get(). In DaggerZoomLivenessComponent the first two are
 * DoubleCheck-wrapped, so every service shares one session and one API object. DeviceMetadata
 * comes from an unscoped provider.
 */
package com.renbelia.mobile.android.zoomliveness.data.remote;

import com.renbelia.mobile.android.remote.model.DeviceMetadata;
import com.renbelia.mobile.android.remote.model.Session;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds providers rather than values, so the session, API and metadata are read only when a
 * service is built.
 */
public final class LivenessResourceCreationService_Factory implements Factory<LivenessResourceCreationService> {
    private final Provider<Session> sessionProvider;
    private final Provider<LivenessApi> apiServiceProvider;
    private final Provider<DeviceMetadata> deviceMetadataProvider;

    public LivenessResourceCreationService_Factory(
            Provider<Session> sessionProvider,
            Provider<LivenessApi> apiServiceProvider,
            Provider<DeviceMetadata> deviceMetadataProvider) {
        this.sessionProvider = sessionProvider;
        this.apiServiceProvider = apiServiceProvider;
        this.deviceMetadataProvider = deviceMetadataProvider;
    }

    @Override
    public LivenessResourceCreationService get() {
        // Arguments resolve in the order session, API, metadata, matching the service constructor.
        return newInstance(sessionProvider.get(), apiServiceProvider.get(), deviceMetadataProvider.get());
    }

    public static LivenessResourceCreationService_Factory create(
            Provider<Session> sessionProvider,
            Provider<LivenessApi> apiServiceProvider,
            Provider<DeviceMetadata> deviceMetadataProvider) {
        return new LivenessResourceCreationService_Factory(
                sessionProvider,
                apiServiceProvider,
                deviceMetadataProvider);
    }

    public static LivenessResourceCreationService newInstance(
            Session session,
            LivenessApi apiService,
            DeviceMetadata deviceMetadata) {
        return new LivenessResourceCreationService(session, apiService, deviceMetadata);
    }
}
