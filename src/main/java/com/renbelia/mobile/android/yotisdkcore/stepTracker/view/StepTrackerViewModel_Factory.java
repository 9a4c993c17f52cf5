/*
 * Builds StepTrackerViewModel instances from seven providers: the two use cases, the
 * SessionStatus, the session configuration mapper, the FeatureLauncherFactory and two error
 * mappers. get() resolves each provider and passes the results to newInstance, which calls the
 * view model constructor in that fixed order. The SessionConfigurationEntityToViewDataMapper
 * provider is where the other factories in this package connect. That mapper is itself built from
 * the document and liveness mappers. create and the public constructor are interchangeable ways to
 * build the factory.
 */
package com.renbelia.mobile.android.yotisdkcore.stepTracker.view;

import com.renbelia.mobile.android.yotidocs.common.error.ExceptionToFailureMapper;
import com.renbelia.mobile.android.yotidocs.common.sessionStatus.data.ErrorToSessionStatusTypeMapper;
import com.renbelia.mobile.android.yotidocs.common.sessionStatus.domain.SessionStatus;
import com.renbelia.mobile.android.yotisdkcore.core.view.FeatureLauncherFactory;
import com.renbelia.mobile.android.yotisdkcore.stepTracker.domain.DeleteSessionTokenUseCase;
import com.renbelia.mobile.android.yotisdkcore.stepTracker.domain.GetSessionConfigurationUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StepTrackerViewModel_Factory
        implements Factory<StepTrackerViewModel> {

    /**
     * get() and newInstance match the seven fields to the view model constructor by position. Any
     * new dependency has to be added at the same position in the fields, in both parameter lists
     * and in both calls.
     */
    private final Provider<GetSessionConfigurationUseCase> getSessionConfigurationInteractorProvider;
    private final Provider<DeleteSessionTokenUseCase> deleteSessionTokenInteractorProvider;
    /**
     * SessionStatus also comes through a provider, so the view model receives whichever instance
     * the binding supplies at the moment get() runs.
     */
    private final Provider<SessionStatus> sessionStatusProvider;
    private final Provider<SessionConfigurationEntityToViewDataMapper> sessionConfigurationMapperProvider;
    private final Provider<FeatureLauncherFactory> launcherFactoryProvider;
    private final Provider<ErrorToSessionStatusTypeMapper> errorMapperProvider;
    private final Provider<ExceptionToFailureMapper> exceptionMapperProvider;

    public StepTrackerViewModel_Factory(
            Provider<GetSessionConfigurationUseCase> getSessionConfigurationInteractorProvider,
            Provider<DeleteSessionTokenUseCase> deleteSessionTokenInteractorProvider,
            Provider<SessionStatus> sessionStatusProvider,
            Provider<SessionConfigurationEntityToViewDataMapper> sessionConfigurationMapperProvider,
            Provider<FeatureLauncherFactory> launcherFactoryProvider,
            Provider<ErrorToSessionStatusTypeMapper> errorMapperProvider,
            Provider<ExceptionToFailureMapper> exceptionMapperProvider) {
        this.getSessionConfigurationInteractorProvider = getSessionConfigurationInteractorProvider;
        this.deleteSessionTokenInteractorProvider = deleteSessionTokenInteractorProvider;
        this.sessionStatusProvider = sessionStatusProvider;
        this.sessionConfigurationMapperProvider = sessionConfigurationMapperProvider;
        this.launcherFactoryProvider = launcherFactoryProvider;
        this.errorMapperProvider = errorMapperProvider;
        this.exceptionMapperProvider = exceptionMapperProvider;
    }

    public static StepTrackerViewModel_Factory create(
            Provider<GetSessionConfigurationUseCase> getSessionConfigurationInteractorProvider,
            Provider<DeleteSessionTokenUseCase> deleteSessionTokenInteractorProvider,
            Provider<SessionStatus> sessionStatusProvider,
            Provider<SessionConfigurationEntityToViewDataMapper> sessionConfigurationMapperProvider,
            Provider<FeatureLauncherFactory> launcherFactoryProvider,
            Provider<ErrorToSessionStatusTypeMapper> errorMapperProvider,
            Provider<ExceptionToFailureMapper> exceptionMapperProvider) {
        // create only forwards its arguments to the constructor and checks nothing. A null
        // provider is therefore noticed only when get() tries to call it.
        return new StepTrackerViewModel_Factory(getSessionConfigurationInteractorProvider,
                deleteSessionTokenInteractorProvider,
                sessionStatusProvider, sessionConfigurationMapperProvider, launcherFactoryProvider,
                errorMapperProvider, exceptionMapperProvider);
    }

    /**
     * getSessionConfigurationInteractor is the GetSessionConfigurationUseCase and deleteSessionTokenInteractor
     * is the DeleteSessionTokenUseCase. They are passed in the same order the view model
     * constructor takes them.
     */
    public static StepTrackerViewModel newInstance(
            GetSessionConfigurationUseCase getSessionConfigurationInteractor,
            DeleteSessionTokenUseCase deleteSessionTokenInteractor,
            SessionStatus sessionStatus,
            SessionConfigurationEntityToViewDataMapper sessionConfigurationMapper,
            FeatureLauncherFactory launcherFactory,
            ErrorToSessionStatusTypeMapper errorMapper,
            ExceptionToFailureMapper exceptionMapper) {
        return new StepTrackerViewModel(getSessionConfigurationInteractor, deleteSessionTokenInteractor, sessionStatus,
                sessionConfigurationMapper, launcherFactory, errorMapper, exceptionMapper);
    }

    @Override
    public StepTrackerViewModel get() {
        // Every call builds a new StepTrackerViewModel and resolves all seven providers in
        // parameter order. Because the mapper provider is one of them, a single call can also
        // build the session configuration mapper and, through it, the document and liveness
        // mappers.
        return newInstance(getSessionConfigurationInteractorProvider.get(),
                deleteSessionTokenInteractorProvider.get(), sessionStatusProvider.get(), sessionConfigurationMapperProvider.get(),
                launcherFactoryProvider.get(), errorMapperProvider.get(), exceptionMapperProvider.get());
    }
}
