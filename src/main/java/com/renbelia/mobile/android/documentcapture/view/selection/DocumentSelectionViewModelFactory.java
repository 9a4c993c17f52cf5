/*
 * Dagger factory for DocumentSelectionViewModel. The constructor and create only store nine
 * providers; get resolves each one and hands the results to newInstance, which passes them
 * straight to the view model's constructor. Field, parameter and argument order all follow that
 * constructor, from the resource config use case down to the exception-to-failure mapper, so keep
 * all four lists in step when the constructor changes.
 */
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
     * Field names are shorter than the types they hold; the type, not the name, shows what each
     * one provides.
     */
    private final Provider<GetDocumentResourceConfigUseCase> resourceConfigUseCase;
    private final Provider<DocumentCaptureConfiguration> configuration;
    private final Provider<GetScanConfigurationUseCase> scanConfigUseCase;
    private final Provider<SessionStatus> sessionStatus;
    /**
     * statusMapper maps errors to session status types and failureMapper maps exceptions to
     * Failure. Both take errors but produce different results, so keep each in its own slot.
     */
    private final Provider<ErrorToSessionStatusTypeMapper> statusMapper;
    private final Provider<DocumentScanConfigurationMapper> scanConfigMapper;
    /**
     * resourceConfigMapper goes from the requirement entity to view data, while documentTypeMapper
     * goes from view data back to an entity.
     */
    private final Provider<DocumentResourceConfEntityToViewDataMapper> resourceConfigMapper;
    private final Provider<DocumentTypeViewDataToEntityMapper> documentTypeMapper;
    private final Provider<ExceptionToFailureMapper> failureMapper;

    /**
     * No argument is null-checked. A null provider is stored as it is and fails with a
     * NullPointerException only when get calls it.
     */
    public DocumentSelectionViewModelFactory(
            Provider<GetDocumentResourceConfigUseCase> resourceConfigUseCase,
            Provider<DocumentCaptureConfiguration> configuration,
            Provider<GetScanConfigurationUseCase> scanConfigUseCase,
            Provider<SessionStatus> sessionStatus,
            Provider<ErrorToSessionStatusTypeMapper> statusMapper,
            Provider<DocumentScanConfigurationMapper> scanConfigMapper,
            Provider<DocumentResourceConfEntityToViewDataMapper> resourceConfigMapper,
            Provider<DocumentTypeViewDataToEntityMapper> documentTypeMapper,
            Provider<ExceptionToFailureMapper> failureMapper
    ) {
        // Every Provider type here is distinct, so assigning one to the wrong field does not
        // compile.
        this.resourceConfigUseCase = resourceConfigUseCase;
        this.configuration = configuration;
        this.scanConfigUseCase = scanConfigUseCase;
        this.sessionStatus = sessionStatus;
        this.statusMapper = statusMapper;
        this.scanConfigMapper = scanConfigMapper;
        this.resourceConfigMapper = resourceConfigMapper;
        this.documentTypeMapper = documentTypeMapper;
        this.failureMapper = failureMapper;
    }

    /**
     * Only stores the providers; nothing is resolved until get() is called.
     */
    public static DocumentSelectionViewModelFactory create(
            Provider<GetDocumentResourceConfigUseCase> resourceConfigUseCase,
            Provider<DocumentCaptureConfiguration> configuration,
            Provider<GetScanConfigurationUseCase> scanConfigUseCase,
            Provider<SessionStatus> sessionStatus,
            Provider<ErrorToSessionStatusTypeMapper> statusMapper,
            Provider<DocumentScanConfigurationMapper> scanConfigMapper,
            Provider<DocumentResourceConfEntityToViewDataMapper> resourceConfigMapper,
            Provider<DocumentTypeViewDataToEntityMapper> documentTypeMapper,
            Provider<ExceptionToFailureMapper> failureMapper
    ) {
        // Returns a new factory on each call; two factories over the same providers behave alike,
        // since neither keeps anything else.
        return new DocumentSelectionViewModelFactory(
                resourceConfigUseCase,
                configuration,
                scanConfigUseCase,
                sessionStatus,
                statusMapper,
                scanConfigMapper,
                resourceConfigMapper,
                documentTypeMapper,
                failureMapper
        );
    }

    /**
     * Arguments pass positionally in the view model constructor's order. All nine types differ, so
     * a reordering breaks compilation rather than miswiring silently.
     */
    public static DocumentSelectionViewModel newInstance(
            GetDocumentResourceConfigUseCase resourceConfigUseCase,
            DocumentCaptureConfiguration configuration,
            GetScanConfigurationUseCase scanConfigUseCase,
            SessionStatus sessionStatus,
            ErrorToSessionStatusTypeMapper statusMapper,
            DocumentScanConfigurationMapper scanConfigMapper,
            DocumentResourceConfEntityToViewDataMapper resourceConfigMapper,
            DocumentTypeViewDataToEntityMapper documentTypeMapper,
            ExceptionToFailureMapper failureMapper
    ) {
        // Construction uses new directly, and this class does no retention across configuration
        // changes, so each call gives an unrelated instance.
        return new DocumentSelectionViewModel(
                resourceConfigUseCase,
                configuration,
                scanConfigUseCase,
                sessionStatus,
                statusMapper,
                scanConfigMapper,
                resourceConfigMapper,
                documentTypeMapper,
                failureMapper
        );
    }

    /**
     * Java evaluates the arguments left to right, so if one provider throws, the providers after
     * it are never called.
     */
    @Override
    public DocumentSelectionViewModel get() {
        // Every call resolves all nine providers afresh and returns a new view model; any sharing
        // comes from the providers' own scopes.
        return newInstance(
                resourceConfigUseCase.get(),
                configuration.get(),
                scanConfigUseCase.get(),
                sessionStatus.get(),
                statusMapper.get(),
                scanConfigMapper.get(),
                resourceConfigMapper.get(),
                documentTypeMapper.get(),
                failureMapper.get()

        );
    }
}
