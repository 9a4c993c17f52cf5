/*
 * Source of the device's NFC state, implemented by NfcStateRepository.
 */
package com.renbelia.mobile.android.mrtd.domain

import com.renbelia.mobile.android.mrtd.data.NfcState

interface INfcStateRepository {
    fun getState(): NfcState
}
