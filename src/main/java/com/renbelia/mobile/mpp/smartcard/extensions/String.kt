/*
 * Turns a hex string into bytes, two characters per byte with case ignored: "0f10" gives 0x0F and
 * 0x10.
 */
package com.renbelia.mobile.mpp.smartcard.extensions

private val HEX_CHARS = "0123456789ABCDEF"

internal fun String.hexStringToByteArray(): ByteArray {
    // Expects an even-length string of hex digits; with an odd length the last pair reads past the
    // end and throws.
    val result = ByteArray(length / 2)
    for (i in 0 until length step 2) {
        val firstIndex = HEX_CHARS.indexOf(this[i], ignoreCase = true)
        val secondIndex = HEX_CHARS.indexOf(this[i + 1], ignoreCase = true)

        // Each hex pair gives one byte: "A5" is 10 shl 4 or 5, 0xA5.
        val octet = firstIndex.shl(4).or(secondIndex)
        result[i.shr(1)] = octet.toByte()
    }

    return result
}
