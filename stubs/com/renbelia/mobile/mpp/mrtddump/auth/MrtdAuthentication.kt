/*
 * Stands in for the MRTD chip reader library, which cannot be had here: how the reader opens a chip.
 */
package com.renbelia.mobile.mpp.mrtddump.auth

import android.nfc.tech.IsoDep

interface MrtdAuthentication {
    /** Authenticates to the connected chip; throws when the chip refuses. */
    fun authenticate(card: IsoDep)
}
