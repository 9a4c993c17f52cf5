package com.renbelia.mobile.android.documentcapture.view.scan;

import com.renbelia.mobile.android.documentcapture.datasource.NfcScanEligibilityChecker;
import com.renbelia.mobile.android.yotidocs.common.sessionStatus.domain.SessionStatus;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates a new DocumentScanViewModel on every get(), resolving all five providers at that moment.
 */
public final class ScanViewModelFactory implements Factory<DocumentScanViewModel> {

    private final Provider<SessionStatus> sessionStatusProvider;
    private final Provider<DocumentCaptureResultMapper> holderProvider;
    private final Provider<DocumentScanResultMapper> modelProvider;
    private final Provider<DocumentCaptureToEntityMapper> presenterProvider;
    /**
     * resultProvider supplies the NfcScanEligibilityChecker, which becomes the last constructor
     * argument.
     */
    private final Provider<NfcScanEligibilityChecker> resultProvider;

    public ScanViewModelFactory(
            Provider<SessionStatus> sessionStatusProvider,
            Provider<DocumentCaptureResultMapper> holderProvider,
            Provider<DocumentScanResultMapper> modelProvider,
            Provider<DocumentCaptureToEntityMapper> presenterProvider,
            Provider<NfcScanEligibilityChecker> resultProvider) {
        this.sessionStatusProvider = sessionStatusProvider;
        this.holderProvider = holderProvider;
        this.modelProvider = modelProvider;
        this.presenterProvider = presenterProvider;
        this.resultProvider = resultProvider;
    }

    @Override
    public DocumentScanViewModel get() {
        // Arguments are positional and must follow the DocumentScanViewModel constructor order:
        // session status, holder, result mapper, presenter, then eligibility checker.
        return newInstance(
                sessionStatusProvider.get(),
                holderProvider.get(),
                modelProvider.get(),
                presenterProvider.get(),
                resultProvider.get()
        );
    }

    public static ScanViewModelFactory create(
            Provider<SessionStatus> sessionStatusProvider,
            Provider<DocumentCaptureResultMapper> holderProvider,
            Provider<DocumentScanResultMapper> modelProvider,
            Provider<DocumentCaptureToEntityMapper> presenterProvider,
            Provider<NfcScanEligibilityChecker> resultProvider) {
        return new ScanViewModelFactory(sessionStatusProvider, holderProvider, modelProvider, presenterProvider, resultProvider);
    }

    /**
     * Builds the view model from ready-made dependencies, bypassing the providers.
     */
    public static DocumentScanViewModel newInstance(
            SessionStatus sessionStatus,
            DocumentCaptureResultMapper helper,
            DocumentScanResultMapper model,
            DocumentCaptureToEntityMapper presenter,
            NfcScanEligibilityChecker result) {
        return new DocumentScanViewModel(sessionStatus, helper, model, presenter, result);
    }
}
