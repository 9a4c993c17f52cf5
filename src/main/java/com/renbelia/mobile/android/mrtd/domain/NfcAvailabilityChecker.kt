/*
 * Reports NFC enablement from the adapterEnabled flag of the repository's current state.
 */
package com.renbelia.mobile.android.mrtd.domain

import javax.inject.Inject

internal class NfcAvailabilityChecker @Inject constructor(private val repository: INfcStateRepository) {
    fun isNfcEnabled(): Boolean = repository.getState().adapterEnabled
}
