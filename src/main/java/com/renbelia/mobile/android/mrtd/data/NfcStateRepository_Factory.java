/*
 * Dagger factory that builds NfcStateRepository from the injected NFC adapter.
 */
package com.renbelia.mobile.android.mrtd.data;

import android.nfc.NfcAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NfcStateRepository_Factory implements Factory<NfcStateRepository> {
    private final Provider<NfcAdapter> nfcAdapterProvider;

    public NfcStateRepository_Factory(Provider<NfcAdapter> nfcAdapterProvider) {
        this.nfcAdapterProvider = nfcAdapterProvider;
    }

    @Override
    public NfcStateRepository get() {
        // Nothing is cached: every get asks the provider again and builds a new repository.
        return newInstance(nfcAdapterProvider.get());
    }

    public static NfcStateRepository_Factory create(Provider<NfcAdapter> nfcAdapterProvider) {
        return new NfcStateRepository_Factory(nfcAdapterProvider);
    }

    /**
     * Passes the adapter on without a null check, so a device without NFC still gets a repository.
     */
    public static NfcStateRepository newInstance(NfcAdapter nfcAdapter) {
        return new NfcStateRepository(nfcAdapter);
    }
}
