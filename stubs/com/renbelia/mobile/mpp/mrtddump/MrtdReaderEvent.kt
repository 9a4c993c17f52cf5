/*
 * Stands in for the MRTD chip reader library, which cannot be had here: the events of one reading.
 */
package com.renbelia.mobile.mpp.mrtddump

sealed class MrtdReaderEvent {
    /** The chip answered. */
    object Connected : MrtdReaderEvent()

    /** Every file that the chip holds, keyed by the tag it begins with. */
    class Completed(val files: Map<Int, ByteArray>) : MrtdReaderEvent()

    class Failed(val error: Throwable) : MrtdReaderEvent()
}
