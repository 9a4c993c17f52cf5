/*
 * Reports whether NFC hardware exists and is switched on.
 */
package com.renbelia.mobile.android.mrtd.data

import android.nfc.NfcAdapter
import com.renbelia.mobile.android.mrtd.domain.INfcStateRepository
import javax.inject.Inject

/**
 * The state of the device's NFC adapter, null when it has none.
 */
class NfcStateRepository @Inject constructor(private val nfcAdapter: NfcAdapter?) : INfcStateRepository {

    /**
     * The state is read afresh on each call, and a null adapter gives (false, false).
     */
    override fun getState(): NfcState = NfcState(nfcAdapter != null, nfcAdapter?.isEnabled == true)
}
