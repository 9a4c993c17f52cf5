/*
 * Dagger factory that asks MrtdCoreModule for the NFC adapter.
 */
package com.renbelia.mobile.android.mrtd.di;

import android.content.Context;
import android.nfc.NfcAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MrtdCoreModule_ProvideNfcAdapterFactory implements Factory<NfcAdapter> {
    private final MrtdCoreModule module;

    private final Provider<Context> contextProvider;

    public MrtdCoreModule_ProvideNfcAdapterFactory(MrtdCoreModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public NfcAdapter get() {
        // Nothing is cached: each get takes the current context from its provider and calls the
        // module again.
        return provideNfcAdapter(module, contextProvider.get());
    }

    public static MrtdCoreModule_ProvideNfcAdapterFactory create(MrtdCoreModule module, Provider<Context> contextProvider) {
        return new MrtdCoreModule_ProvideNfcAdapterFactory(module, contextProvider);
    }

    /**
     * No null check wraps the result, unlike the non-null provider factories, because the module's
     * method may return null.
     */
    public static NfcAdapter provideNfcAdapter(MrtdCoreModule instance, Context context) {
        return instance.provideNfcAdapter(context);
    }
}
