/*
 * Creates DocumentScanViewModel instances from five injected Providers under Dagger's Factory
 * contract. On each call, get asks every Provider for a value and hands them to newInstance, which
 * calls the view model constructor, so each get yields a new view model. create is a static
 * alternative to the constructor. newInstance can be called on its own when the five dependencies
 * are already in hand.
 */
package com.renbelia.mobile.android.documentcapture.view.scan;

import com.renbelia.mobile.android.documentcapture.datasource.NfcScanEligibilityChecker;
import com.renbelia.mobile.android.yotidocs.common.sessionStatus.domain.SessionStatus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScanViewModelFactory implements Factory<DocumentScanViewModel> {

    /**
     * The Providers are held rather than their values, so each dependency is resolved only when
     * get runs.
     */
    private final Provider<SessionStatus> sessionStatusProvider;
    private final Provider<DocumentCaptureResultMapper> captureResultMapperProvider;
    private final Provider<DocumentScanResultMapper> scanResultMapperProvider;
    private final Provider<DocumentCaptureToEntityMapper> entityMapperProvider;
    private final Provider<NfcScanEligibilityChecker> nfcEligibilityProvider;

    public ScanViewModelFactory(
            Provider<SessionStatus> sessionStatusProvider,
            Provider<DocumentCaptureResultMapper> captureResultMapperProvider,
            Provider<DocumentScanResultMapper> scanResultMapperProvider,
            Provider<DocumentCaptureToEntityMapper> entityMapperProvider,
            Provider<NfcScanEligibilityChecker> nfcEligibilityProvider) {
        this.sessionStatusProvider = sessionStatusProvider;
        this.captureResultMapperProvider = captureResultMapperProvider;
        this.scanResultMapperProvider = scanResultMapperProvider;
        this.entityMapperProvider = entityMapperProvider;
        this.nfcEligibilityProvider = nfcEligibilityProvider;
    }

    /**
     * Nothing is cached, so two calls return two view models. Whether those view models share
     * dependencies depends on what the Providers return.
     */
    @Override
    public DocumentScanViewModel get() {
        // Arguments are positional and must follow the DocumentScanViewModel constructor order:
        // session status, capture result mapper, scan result mapper, entity mapper, then eligibility
        // checker.
        return newInstance(
                sessionStatusProvider.get(),
                captureResultMapperProvider.get(),
                scanResultMapperProvider.get(),
                entityMapperProvider.get(),
                nfcEligibilityProvider.get()
        );
    }

    public static ScanViewModelFactory create(
            Provider<SessionStatus> sessionStatusProvider,
            Provider<DocumentCaptureResultMapper> captureResultMapperProvider,
            Provider<DocumentScanResultMapper> scanResultMapperProvider,
            Provider<DocumentCaptureToEntityMapper> entityMapperProvider,
            Provider<NfcScanEligibilityChecker> nfcEligibilityProvider) {
        // This is equivalent to calling the constructor, and the arguments are stored in the same
        // order.
        return new ScanViewModelFactory(sessionStatusProvider, captureResultMapperProvider, scanResultMapperProvider, entityMapperProvider, nfcEligibilityProvider);
    }

    public static DocumentScanViewModel newInstance(
            SessionStatus sessionStatus,
            DocumentCaptureResultMapper captureResultMapper,
            DocumentScanResultMapper scanResultMapper,
            DocumentCaptureToEntityMapper entityMapper,
            NfcScanEligibilityChecker nfcEligibility) {
        // No null checks or validation happen here; each argument goes straight to the
        // DocumentScanViewModel constructor in its declared position.
        return new DocumentScanViewModel(sessionStatus, captureResultMapper, scanResultMapper, entityMapper, nfcEligibility);
    }
}
