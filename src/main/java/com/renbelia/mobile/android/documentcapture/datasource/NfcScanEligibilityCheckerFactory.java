/*
 * This Dagger factory for NfcScanEligibilityChecker holds a provider of the NFC state repository.
 * On each get() it fetches a repository and builds a new checker through newInstance. The static
 * create and newInstance let injection code build either the factory or a checker directly.
 */
package com.renbelia.mobile.android.documentcapture.datasource;

import com.renbelia.mobile.android.mrtd.data.NfcStateRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NfcScanEligibilityCheckerFactory implements Factory<NfcScanEligibilityChecker> {

    private final Provider<NfcStateRepository> nfcStateRepositoryProvider;

    public NfcScanEligibilityCheckerFactory(Provider<NfcStateRepository> nfcStateRepositoryProvider) {
        this.nfcStateRepositoryProvider = nfcStateRepositoryProvider;
    }

    public static NfcScanEligibilityCheckerFactory create(Provider<NfcStateRepository> nfcStateRepositoryProvider) {
        return new NfcScanEligibilityCheckerFactory(nfcStateRepositoryProvider);
    }

    public static NfcScanEligibilityChecker newInstance(NfcStateRepository nfcStateRepository) {
        return new NfcScanEligibilityChecker(nfcStateRepository);
    }

    @Override
    public NfcScanEligibilityChecker get() {
        return newInstance(nfcStateRepositoryProvider.get());
    }
}
