/*
 * Stands in for the MRTD chip reader library (PROJECT.md: "the MRTD chip reader"): how the reader opens a chip.
 */
package com.renbelia.mobile.mpp.mrtddump.auth

import android.nfc.tech.IsoDep

interface MrtdAuthentication {
    /** Authenticates to the connected chip; throws when the chip refuses. */
    fun authenticate(card: IsoDep)
}
