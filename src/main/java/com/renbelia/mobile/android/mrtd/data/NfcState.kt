package com.renbelia.mobile.android.mrtd.data

/**
 * Whether the device has an NFC adapter, and whether it is on.
 */
data class NfcState(val hasAdapter: Boolean, val adapterEnabled: Boolean)
