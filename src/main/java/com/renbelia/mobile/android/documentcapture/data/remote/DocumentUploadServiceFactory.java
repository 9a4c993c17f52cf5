/*
 * Dagger factory that builds a DocumentUploadService from providers of the Session, the ApiService
 * and the DeviceMetadata. The constructor and create() only store the providers. Each get()
 * resolves all three, in that order, and constructs a new service. Any sharing of the session or
 * API client comes from how the providers are scoped.
 */
package com.renbelia.mobile.android.documentcapture.data.remote;

import com.renbelia.mobile.android.remote.model.DeviceMetadata;
import com.renbelia.mobile.android.remote.model.Session;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DocumentUploadServiceFactory implements Factory<DocumentUploadService> {
    private final Provider<Session> session;
    private final Provider<ApiService> apiService;
    private final Provider<DeviceMetadata> deviceMetadata;

    public DocumentUploadServiceFactory(Provider<Session> session, Provider<ApiService> apiService, Provider<DeviceMetadata> deviceMetadata) {
        this.session = session;
        this.apiService = apiService;
        this.deviceMetadata = deviceMetadata;
    }

    @Override
    public DocumentUploadService get() {
        return newInstance(this.session.get(), this.apiService.get(), this.deviceMetadata.get());
    }

    public static DocumentUploadServiceFactory create(Provider<Session> session, Provider<ApiService> apiService, Provider<DeviceMetadata> deviceMetadata) {
        return new DocumentUploadServiceFactory(session, apiService, deviceMetadata);
    }

    /**
     * Session, ApiService and DeviceMetadata are distinct types, so swapping any two arguments
     * fails to compile.
     */
    public static DocumentUploadService newInstance(Session session, ApiService apiService, DeviceMetadata deviceMetadata) {
        return new DocumentUploadService(session, apiService, deviceMetadata);
    }
}
