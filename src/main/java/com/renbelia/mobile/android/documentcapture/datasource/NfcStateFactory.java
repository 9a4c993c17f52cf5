package com.renbelia.mobile.android.documentcapture.datasource;

import com.renbelia.mobile.android.mrtd.data.NfcStateRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NfcStateFactory implements Factory<NfcScanEligibilityChecker> {

    private final Provider<NfcStateRepository> nfcStateRepositoryProvider;

    public NfcStateFactory(Provider<NfcStateRepository> nfcStateRepositoryProvider) {
        this.nfcStateRepositoryProvider = nfcStateRepositoryProvider;
    }

    public static NfcStateFactory create(Provider<NfcStateRepository> nfcStateRepositoryProvider) {
        return new NfcStateFactory(nfcStateRepositoryProvider);
    }

    public static NfcScanEligibilityChecker newInstance(NfcStateRepository nfcStateRepository) {
        return new NfcScanEligibilityChecker(nfcStateRepository);
    }

    @Override
    public NfcScanEligibilityChecker get() {
        return newInstance(nfcStateRepositoryProvider.get());
    }
}
