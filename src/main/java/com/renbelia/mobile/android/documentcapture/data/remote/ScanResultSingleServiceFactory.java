/*
 * Dagger factory that produces a ScanResultSingleService from Session, ApiService and
 * DeviceMetadata providers. Nothing is resolved when the factory is built. get() reads each
 * provider once, in field order, and returns a new service. Whether services share a session
 * depends on that provider's scope.
 */
package com.renbelia.mobile.android.documentcapture.data.remote;

import com.renbelia.mobile.android.remote.model.DeviceMetadata;
import com.renbelia.mobile.android.remote.model.Session;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScanResultSingleServiceFactory implements Factory<ScanResultSingleService> {
    private final Provider<Session> session;
    private final Provider<ApiService> apiService;
    private final Provider<DeviceMetadata> deviceMetadata;

    public ScanResultSingleServiceFactory(Provider<Session> session, Provider<ApiService> apiService, Provider<DeviceMetadata> deviceMetadata) {
        this.session = session;
        this.apiService = apiService;
        this.deviceMetadata = deviceMetadata;
    }

    @Override
    public ScanResultSingleService get() {
        // If any provider throws, the exception propagates and no service is created.
        return newInstance(this.session.get(), this.apiService.get(), this.deviceMetadata.get());
    }

    public static ScanResultSingleServiceFactory create(Provider<Session> session, Provider<ApiService> apiService, Provider<DeviceMetadata> deviceMetadata) {
        return new ScanResultSingleServiceFactory(session, apiService, deviceMetadata);
    }

    /**
     * For callers that already hold the three values; no providers are involved.
     */
    public static ScanResultSingleService newInstance(Session session, ApiService apiService, DeviceMetadata deviceMetadata) {
        return new ScanResultSingleService(session, apiService, deviceMetadata);
    }
}
