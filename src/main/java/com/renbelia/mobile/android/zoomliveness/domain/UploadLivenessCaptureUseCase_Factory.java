/*
 * Dagger factory for UploadLivenessCaptureUseCase: it combines the upload service with a mapper
 * for outgoing requests and one for exceptions, drawing each from its provider when get() runs.
 * The provider names keep the use case's constructor parameter names, which differ from the mapper
 * class names.
 */
package com.renbelia.mobile.android.zoomliveness.domain;

import com.renbelia.mobile.android.zoomliveness.data.LivenessExceptionMapper;
import com.renbelia.mobile.android.zoomliveness.data.LivenessRequestMapper;
import com.renbelia.mobile.android.zoomliveness.data.remote.LivenessUploadService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UploadLivenessCaptureUseCase_Factory implements Factory<UploadLivenessCaptureUseCase> {
    /**
     * Each provider is read once per get(), so each use case gets its own set of dependencies
     * unless those bindings are scoped.
     */
    private final Provider<LivenessUploadService> uploadServiceProvider;
    private final Provider<LivenessRequestMapper> zoomLivenessCaptureEntityToDataMapperProvider;
    private final Provider<LivenessExceptionMapper> zoomLivenessExceptionToEntityMapperProvider;

    public UploadLivenessCaptureUseCase_Factory(
            Provider<LivenessUploadService> uploadServiceProvider,
            Provider<LivenessRequestMapper> zoomLivenessCaptureEntityToDataMapperProvider,
            Provider<LivenessExceptionMapper> zoomLivenessExceptionToEntityMapperProvider) {
        this.uploadServiceProvider = uploadServiceProvider;
        this.zoomLivenessCaptureEntityToDataMapperProvider = zoomLivenessCaptureEntityToDataMapperProvider;
        this.zoomLivenessExceptionToEntityMapperProvider = zoomLivenessExceptionToEntityMapperProvider;
    }

    @Override
    public UploadLivenessCaptureUseCase get() {
        // Argument order follows the use case constructor: service, request mapper, exception
        // mapper; the two mapper types differ, so swapping them would not compile.
        return newInstance(
                uploadServiceProvider.get(),
                zoomLivenessCaptureEntityToDataMapperProvider.get(),
                zoomLivenessExceptionToEntityMapperProvider.get());
    }

    /**
     * Used where the graph holds providers rather than instances; the providers are stored here,
     * not called.
     */
    public static UploadLivenessCaptureUseCase_Factory create(
            Provider<LivenessUploadService> uploadServiceProvider,
            Provider<LivenessRequestMapper> zoomLivenessCaptureEntityToDataMapperProvider,
            Provider<LivenessExceptionMapper> zoomLivenessExceptionToEntityMapperProvider) {
        return new UploadLivenessCaptureUseCase_Factory(
                uploadServiceProvider,
                zoomLivenessCaptureEntityToDataMapperProvider,
                zoomLivenessExceptionToEntityMapperProvider);
    }

    /**
     * Builds the use case from ready instances, bypassing the providers and any scope they carry.
     */
    public static UploadLivenessCaptureUseCase newInstance(
            LivenessUploadService uploadService,
            LivenessRequestMapper zoomLivenessCaptureEntityToDataMapper,
            LivenessExceptionMapper zoomLivenessExceptionToEntityMapper) {
        return new UploadLivenessCaptureUseCase(
                uploadService,
                zoomLivenessCaptureEntityToDataMapper,
                zoomLivenessExceptionToEntityMapper);
    }
}
