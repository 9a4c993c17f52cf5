package com.renbelia.mobile.android.documentcapture.view.selection;

import com.renbelia.mobile.android.documentcapture.datasource.GetDocumentResourceConfigUseCase;
import com.renbelia.mobile.android.documentcapture.datasource.GetScanConfigurationUseCase;
import com.renbelia.mobile.android.documentcapture.view.scan.DocumentScanConfigurationMapper;
import com.renbelia.mobile.android.yotidocs.common.error.ExceptionToFailureMapper;
import com.renbelia.mobile.android.yotidocs.common.sessionStatus.data.ErrorToSessionStatusTypeMapper;
import com.renbelia.mobile.android.yotidocs.common.sessionStatus.domain.SessionStatus;
import com.renbelia.mobile.android.yotisdkcore.core.view.DocumentCaptureConfiguration;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory producing a DocumentSelectionViewModel from nine injected collaborators; it holds
 * no state beyond the providers.
 */
public final class DocumentSelectionViewModelFactory implements Factory<DocumentSelectionViewModel> {

    /**
     * Field names do not follow the types they hold: captureRepository holds the resource-config
     * use case, sessionManager the scan-config use case, presenter the resource-conf mapper. Go by
     * the Provider type when wiring.
     */
    private final Provider<GetDocumentResourceConfigUseCase> captureRepository;
    private final Provider<DocumentCaptureConfiguration> configuration;
    private final Provider<GetScanConfigurationUseCase> sessionManager;
    private final Provider<SessionStatus> sessionStatus;
    private final Provider<ErrorToSessionStatusTypeMapper> statusMapper;
    private final Provider<DocumentScanConfigurationMapper> scanCoordinator;
    private final Provider<DocumentResourceConfEntityToViewDataMapper> presenter;
    private final Provider<DocumentTypeViewDataToEntityMapper> selectionState;
    private final Provider<ExceptionToFailureMapper> failureMapper;

    public DocumentSelectionViewModelFactory(
            Provider<GetDocumentResourceConfigUseCase> captureRepository,
            Provider<DocumentCaptureConfiguration> configuration,
            Provider<GetScanConfigurationUseCase> sessionManager,
            Provider<SessionStatus> sessionStatus,
            Provider<ErrorToSessionStatusTypeMapper> statusMapper,
            Provider<DocumentScanConfigurationMapper> scanCoordinator,
            Provider<DocumentResourceConfEntityToViewDataMapper> presenter,
            Provider<DocumentTypeViewDataToEntityMapper> selectionState,
            Provider<ExceptionToFailureMapper> failureMapper
    ) {
        this.captureRepository = captureRepository;
        this.configuration = configuration;
        this.sessionManager = sessionManager;
        this.sessionStatus = sessionStatus;
        this.statusMapper = statusMapper;
        this.scanCoordinator = scanCoordinator;
        this.presenter = presenter;
        this.selectionState = selectionState;
        this.failureMapper = failureMapper;
    }

    /**
     * Only stores the providers; nothing is resolved until get() is called.
     */
    public static DocumentSelectionViewModelFactory create(
            Provider<GetDocumentResourceConfigUseCase> captureRepository,
            Provider<DocumentCaptureConfiguration> configuration,
            Provider<GetScanConfigurationUseCase> sessionManager,
            Provider<SessionStatus> sessionStatus,
            Provider<ErrorToSessionStatusTypeMapper> statusMapper,
            Provider<DocumentScanConfigurationMapper> scanCoordinator,
            Provider<DocumentResourceConfEntityToViewDataMapper> presenter,
            Provider<DocumentTypeViewDataToEntityMapper> selectionState,
            Provider<ExceptionToFailureMapper> failureMapper
    ) {
        return new DocumentSelectionViewModelFactory(
                captureRepository,
                configuration,
                sessionManager,
                sessionStatus,
                statusMapper,
                scanCoordinator,
                presenter,
                selectionState,
                failureMapper
        );
    }

    /**
     * Arguments pass positionally in the view model constructor's order. All nine types differ, so
     * a reordering breaks compilation rather than miswiring silently.
     */
    public static DocumentSelectionViewModel newInstance(
            GetDocumentResourceConfigUseCase captureRepository,
            DocumentCaptureConfiguration configuration,
            GetScanConfigurationUseCase sessionManager,
            SessionStatus sessionStatus,
            ErrorToSessionStatusTypeMapper statusMapper,
            DocumentScanConfigurationMapper scanCoordinator,
            DocumentResourceConfEntityToViewDataMapper presenter,
            DocumentTypeViewDataToEntityMapper selectionState,
            ExceptionToFailureMapper failureMapper
    ) {
        return new DocumentSelectionViewModel(
                captureRepository,
                configuration,
                sessionManager,
                sessionStatus,
                statusMapper,
                scanCoordinator,
                presenter,
                selectionState,
                failureMapper
        );
    }

    @Override
    public DocumentSelectionViewModel get() {
        // Every call resolves all nine providers afresh and returns a new view model; any sharing
        // comes from the providers' own scopes.
        return newInstance(
                captureRepository.get(),
                configuration.get(),
                sessionManager.get(),
                sessionStatus.get(),
                statusMapper.get(),
                scanCoordinator.get(),
                presenter.get(),
                selectionState.get(),
                failureMapper.get()

        );
    }
}
