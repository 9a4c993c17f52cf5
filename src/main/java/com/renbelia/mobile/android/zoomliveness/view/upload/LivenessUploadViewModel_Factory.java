/*
 * Dagger factory for LivenessUploadViewModel that keeps one Provider per constructor argument.
 * get() draws a value from each Provider, in constructor order, and passes them to newInstance,
 * which calls the constructor, so every get() yields a new view model. create builds the factory
 * around the Providers. newInstance constructs the view model from values the caller already
 * holds.
 */
package com.renbelia.mobile.android.zoomliveness.view.upload;

import com.renbelia.mobile.android.yotidocs.common.error.ExceptionToFailureMapper;
import com.renbelia.mobile.android.yotidocs.common.sessionStatus.data.ErrorToSessionStatusTypeMapper;
import com.renbelia.mobile.android.yotidocs.common.sessionStatus.domain.SessionStatus;
import com.renbelia.mobile.android.zoomliveness.domain.UploadLivenessCaptureUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LivenessUploadViewModel_Factory implements Factory<LivenessUploadViewModel> {
    /**
     * Only the Providers are stored here; nothing is fetched until get() runs, so building the
     * factory creates no dependencies.
     */
    private final Provider<UploadLivenessCaptureUseCase> uploadLivenessCaptureInteractorProvider;
    private final Provider<SessionStatus> sessionStatusProvider;
    private final Provider<ExceptionToFailureMapper> errorToFailureMapperProvider;
    private final Provider<ErrorToSessionStatusTypeMapper> errorToSessionStatusTypeMapperProvider;

    public LivenessUploadViewModel_Factory(
            Provider<UploadLivenessCaptureUseCase> uploadLivenessCaptureInteractorProvider,
            Provider<SessionStatus> sessionStatusProvider,
            Provider<ExceptionToFailureMapper> errorToFailureMapperProvider,
            Provider<ErrorToSessionStatusTypeMapper> errorToSessionStatusTypeMapperProvider) {
        this.uploadLivenessCaptureInteractorProvider = uploadLivenessCaptureInteractorProvider;
        this.sessionStatusProvider = sessionStatusProvider;
        this.errorToFailureMapperProvider = errorToFailureMapperProvider;
        this.errorToSessionStatusTypeMapperProvider = errorToSessionStatusTypeMapperProvider;
    }

    @Override
    public LivenessUploadViewModel get() {
        // Each call asks every Provider again, so whether the use case, session status or mappers
        // are shared between view models depends on those Providers' scopes.
        return newInstance(
                uploadLivenessCaptureInteractorProvider.get(),
                sessionStatusProvider.get(),
                errorToFailureMapperProvider.get(),
                errorToSessionStatusTypeMapperProvider.get());
    }

    public static LivenessUploadViewModel_Factory create(
            Provider<UploadLivenessCaptureUseCase> uploadLivenessCaptureInteractorProvider,
            Provider<SessionStatus> sessionStatusProvider,
            Provider<ExceptionToFailureMapper> errorToFailureMapperProvider,
            Provider<ErrorToSessionStatusTypeMapper> errorToSessionStatusTypeMapperProvider) {
        return new LivenessUploadViewModel_Factory(
                uploadLivenessCaptureInteractorProvider,
                sessionStatusProvider,
                errorToFailureMapperProvider,
                errorToSessionStatusTypeMapperProvider);
    }

    public static LivenessUploadViewModel newInstance(
            UploadLivenessCaptureUseCase uploadLivenessCaptureInteractor,
            SessionStatus sessionStatus,
            ExceptionToFailureMapper errorToFailureMapper,
            ErrorToSessionStatusTypeMapper errorToSessionStatusTypeMapper) {
        // The argument order must match the view model's constructor: use case, session status,
        // failure mapper, then session status type mapper.
        return new LivenessUploadViewModel(
                uploadLivenessCaptureInteractor,
                sessionStatus,
                errorToFailureMapper,
                errorToSessionStatusTypeMapper);
    }
}
