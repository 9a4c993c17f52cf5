/*
 * Dagger factory for CaptureViewModel, the view model that LivenessActivity and the capture screen
 * share. It holds seven providers, one per constructor parameter, and calls them only when get()
 * runs, so building the factory creates none of the dependencies. The field names keep the
 * constructor's parameter names, which do not always match the types: the resource use case
 * arrives as createLivenessResourceInteractor and the attempts counter as livenessAttempts.
 */
package com.renbelia.mobile.android.zoomliveness.view.capture;

import com.renbelia.mobile.android.yotidocs.common.error.ExceptionToFailureMapper;
import com.renbelia.mobile.android.yotidocs.common.sessionStatus.data.ErrorToSessionStatusTypeMapper;
import com.renbelia.mobile.android.yotidocs.common.sessionStatus.domain.SessionStatus;
import com.renbelia.mobile.android.yotisdkcore.core.view.LivenessCaptureConfiguration;
import com.renbelia.mobile.android.zoomliveness.domain.CreateLivenessResourceUseCase;
import com.renbelia.mobile.android.zoomliveness.domain.LivenessAttemptsCounter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CaptureViewModel_Factory implements Factory<CaptureViewModel> {
    /**
     * The configuration comes from ZoomModule's LivenessCaptureConfiguration binding, which never
     * yields null.
     */
    private final Provider<LivenessCaptureConfiguration> featureConfigurationProvider;
    private final Provider<CreateLivenessResourceUseCase> createLivenessResourceInteractorProvider;
    private final Provider<SessionStatus> sessionStatusProvider;
    private final Provider<LivenessAttemptsCounter> livenessAttemptsProvider;
    private final Provider<LivenessResourceMapper> livenessResourceMapperProvider;
    private final Provider<ExceptionToFailureMapper> errorToFailureMapperProvider;
    private final Provider<ErrorToSessionStatusTypeMapper> errorToSessionStatusTypeMapperProvider;

    public CaptureViewModel_Factory(
            Provider<LivenessCaptureConfiguration> featureConfigurationProvider,
            Provider<CreateLivenessResourceUseCase> createLivenessResourceInteractorProvider,
            Provider<SessionStatus> sessionStatusProvider,
            Provider<LivenessAttemptsCounter> livenessAttemptsProvider,
            Provider<LivenessResourceMapper> livenessResourceMapperProvider,
            Provider<ExceptionToFailureMapper> errorToFailureMapperProvider,
            Provider<ErrorToSessionStatusTypeMapper> errorToSessionStatusTypeMapperProvider) {
        // Assignments only; no provider is called yet, so a failing dependency surfaces at get(),
        // not here.
        this.featureConfigurationProvider = featureConfigurationProvider;
        this.createLivenessResourceInteractorProvider = createLivenessResourceInteractorProvider;
        this.sessionStatusProvider = sessionStatusProvider;
        this.livenessAttemptsProvider = livenessAttemptsProvider;
        this.livenessResourceMapperProvider = livenessResourceMapperProvider;
        this.errorToFailureMapperProvider = errorToFailureMapperProvider;
        this.errorToSessionStatusTypeMapperProvider = errorToSessionStatusTypeMapperProvider;
    }

    @Override
    public CaptureViewModel get() {
        // Calls each provider once, in constructor order, and a provider that throws stops the
        // view model from being built. Each call yields a new view model, so the activity and the
        // fragment see one instance only because they read it from the same ViewModelStore.
        return newInstance(
                featureConfigurationProvider.get(),
                createLivenessResourceInteractorProvider.get(),
                sessionStatusProvider.get(),
                livenessAttemptsProvider.get(),
                livenessResourceMapperProvider.get(),
                errorToFailureMapperProvider.get(),
                errorToSessionStatusTypeMapperProvider.get());
    }

    /**
     * Stores the providers as given; nothing is resolved until get().
     */
    public static CaptureViewModel_Factory create(
            Provider<LivenessCaptureConfiguration> featureConfigurationProvider,
            Provider<CreateLivenessResourceUseCase> createLivenessResourceInteractorProvider,
            Provider<SessionStatus> sessionStatusProvider,
            Provider<LivenessAttemptsCounter> livenessAttemptsProvider,
            Provider<LivenessResourceMapper> livenessResourceMapperProvider,
            Provider<ExceptionToFailureMapper> errorToFailureMapperProvider,
            Provider<ErrorToSessionStatusTypeMapper> errorToSessionStatusTypeMapperProvider) {
        return new CaptureViewModel_Factory(
                featureConfigurationProvider,
                createLivenessResourceInteractorProvider,
                sessionStatusProvider,
                livenessAttemptsProvider,
                livenessResourceMapperProvider,
                errorToFailureMapperProvider,
                errorToSessionStatusTypeMapperProvider);
    }

    /**
     * Builds the view model from ready instances, bypassing the providers and their scopes; the
     * arguments go to the constructor in the same order.
     */
    public static CaptureViewModel newInstance(
            LivenessCaptureConfiguration featureConfiguration,
            CreateLivenessResourceUseCase createLivenessResourceInteractor,
            SessionStatus sessionStatus,
            LivenessAttemptsCounter livenessAttempts,
            LivenessResourceMapper livenessResourceMapper,
            ExceptionToFailureMapper errorToFailureMapper,
            ErrorToSessionStatusTypeMapper errorToSessionStatusTypeMapper) {
        return new CaptureViewModel(
                featureConfiguration,
                createLivenessResourceInteractor,
                sessionStatus,
                livenessAttempts,
                livenessResourceMapper,
                errorToFailureMapper,
                errorToSessionStatusTypeMapper);
    }
}
