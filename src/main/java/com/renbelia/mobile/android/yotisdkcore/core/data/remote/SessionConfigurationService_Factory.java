/*
 * Dagger factory for SessionConfigurationService that holds providers for the session, the
 * Retrofit API and the device metadata, and resolves them only when get() runs.
 */
package com.renbelia.mobile.android.yotisdkcore.core.data.remote;

import com.renbelia.mobile.android.remote.model.DeviceMetadata;
import com.renbelia.mobile.android.remote.model.Session;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionConfigurationService_Factory implements Factory<SessionConfigurationService> {
    private final Provider<Session> sessionProvider;

    private final Provider<SdkCoreApiService> apiServiceProvider;

    private final Provider<DeviceMetadata> deviceMetadataProvider;

    public SessionConfigurationService_Factory(Provider<Session> sessionProvider, Provider<SdkCoreApiService> apiServiceProvider, Provider<DeviceMetadata> deviceMetadataProvider) {
        this.sessionProvider = sessionProvider;
        this.apiServiceProvider = apiServiceProvider;
        this.deviceMetadataProvider = deviceMetadataProvider;
    }

    @Override
    public SessionConfigurationService get() {
        // A new service is built on each call. It keeps whatever session and metadata objects the
        // providers return at that moment, so it reads their id, token and metadata from those
        // objects on every request.
        return newInstance(sessionProvider.get(), apiServiceProvider.get(), deviceMetadataProvider.get());
    }

    public static SessionConfigurationService_Factory create(Provider<Session> sessionProvider, Provider<SdkCoreApiService> apiServiceProvider, Provider<DeviceMetadata> deviceMetadataProvider) {
        return new SessionConfigurationService_Factory(sessionProvider, apiServiceProvider, deviceMetadataProvider);
    }

    /**
     * Static path for callers that already hold all three values.
     */
    public static SessionConfigurationService newInstance(Session session, SdkCoreApiService apiService, DeviceMetadata deviceMetadata) {
        return new SessionConfigurationService(session, apiService, deviceMetadata);
    }
}
