/*
 * Supplies the NFC adapter for injection.
 */
package com.renbelia.mobile.android.mrtd.di

import android.content.Context
import android.nfc.NfcAdapter
import dagger.Module
import dagger.Provides

/**
 * The device's NFC adapter, null when it has none.
 */
@Module
class MrtdCoreModule {

    /**
     * Not scoped, so it is called on each injection; null is allowed for devices without NFC.
     */
    @Provides
    fun provideNfcAdapter(context: Context): NfcAdapter? = NfcAdapter.getDefaultAdapter(context)
}
