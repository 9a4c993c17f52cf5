/*
 * Stands in for the MRTD chip reader library, which cannot be had here: the chip answered a command
 * with a status word other than success.
 */
package com.renbelia.mobile.mpp.mrtddump

class MrtdReaderException(val statusWord: Int, message: String) :
    Exception("$message: ${Integer.toHexString(statusWord)}")
