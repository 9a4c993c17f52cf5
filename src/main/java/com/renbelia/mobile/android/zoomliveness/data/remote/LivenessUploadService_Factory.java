/*
 * Dagger factory for LivenessUploadService with the same three providers as
 * LivenessResourceCreationService_Factory. In DaggerZoomLivenessComponent, both services therefore
 * share the scoped session and LivenessApi.
 */
package com.renbelia.mobile.android.zoomliveness.data.remote;

import com.renbelia.mobile.android.remote.model.DeviceMetadata;
import com.renbelia.mobile.android.remote.model.Session;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds a new service; the service keeps no upload state between execute calls.
 */
public final class LivenessUploadService_Factory implements Factory<LivenessUploadService> {
    private final Provider<Session> sessionProvider;
    private final Provider<LivenessApi> apiServiceProvider;
    private final Provider<DeviceMetadata> deviceMetadataProvider;

    public LivenessUploadService_Factory(
            Provider<Session> sessionProvider,
            Provider<LivenessApi> apiServiceProvider,
            Provider<DeviceMetadata> deviceMetadataProvider) {
        this.sessionProvider = sessionProvider;
        this.apiServiceProvider = apiServiceProvider;
        this.deviceMetadataProvider = deviceMetadataProvider;
    }

    @Override
    public LivenessUploadService get() {
        return newInstance(sessionProvider.get(), apiServiceProvider.get(), deviceMetadataProvider.get());
    }

    /**
     * Static wiring entry used by DaggerZoomLivenessComponent.initialize.
     */
    public static LivenessUploadService_Factory create(
            Provider<Session> sessionProvider,
            Provider<LivenessApi> apiServiceProvider,
            Provider<DeviceMetadata> deviceMetadataProvider) {
        return new LivenessUploadService_Factory(sessionProvider, apiServiceProvider, deviceMetadataProvider);
    }

    /**
     * Takes values directly, for use without providers; the argument order matches the service
     * constructor.
     */
    public static LivenessUploadService newInstance(
            Session session,
            LivenessApi apiService,
            DeviceMetadata deviceMetadata) {
        return new LivenessUploadService(session, apiService, deviceMetadata);
    }
}
