/*
 * Stands in for the MRTD chip reader library, which cannot be had here: reads the files of a travel
 * document's chip over ISO-DEP (ISO 7816-4 SELECT and READ BINARY) after basic access control. This stand-in does
 * not check the chip's answer to authentication nor use secure messaging for the reads.
 */
package com.renbelia.mobile.mpp.mrtddump

import android.nfc.Tag
import android.nfc.tech.IsoDep
import com.renbelia.mobile.mpp.mrtddump.auth.MrtdAuthentication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class MrtdReader(private val authentication: MrtdAuthentication) {

    fun read(tag: Tag): Flow<MrtdReaderEvent> = flow {
        val card = IsoDep.get(tag) ?: throw MrtdReaderException(0, "No ISO-DEP chip")
        card.use {
            card.connect()
            emit(MrtdReaderEvent.Connected)
            command(card, byteArrayOf(0x00, 0xA4.toByte(), 0x04, 0x0C, 0x07) + MRTD_APPLICATION, "Select application")
            authentication.authenticate(card)
            val files = LinkedHashMap<Int, ByteArray>()
            for (fileId in FILES) {
                readFile(card, fileId)?.let { files[it[0].toInt() and 0xFF] = it }
            }
            emit(MrtdReaderEvent.Completed(files))
        }
    }.catch { emit(MrtdReaderEvent.Failed(it)) }.flowOn(Dispatchers.IO)

    private fun readFile(card: IsoDep, fileId: Int): ByteArray? {
        val select = card.transceive(byteArrayOf(0x00, 0xA4.toByte(), 0x02, 0x0C, 0x02, (fileId shr 8).toByte(), fileId.toByte()))
        if (statusWord(select) == SW_FILE_NOT_FOUND) return null
        check(card, select, "Select file")
        val head = readBinary(card, 0, 4)
        val length = when (val first = head[1].toInt() and 0xFF) {
            0x81 -> 3 + (head[2].toInt() and 0xFF)
            0x82 -> 4 + ((head[2].toInt() and 0xFF) shl 8 or (head[3].toInt() and 0xFF))
            else -> 2 + first
        }
        var file = head.copyOf(minOf(head.size, length))
        while (file.size < length) {
            file += readBinary(card, file.size, minOf(CHUNK, length - file.size))
        }
        return file
    }

    private fun readBinary(card: IsoDep, offset: Int, length: Int): ByteArray =
        command(card, byteArrayOf(0x00, 0xB0.toByte(), (offset shr 8).toByte(), offset.toByte(), length.toByte()), "Read binary")

    companion object {
        private val MRTD_APPLICATION = byteArrayOf(0xA0.toByte(), 0x00, 0x00, 0x02, 0x47, 0x10, 0x01)
        /** EF.COM, DG1, DG2 and EF.SOD. */
        private val FILES = intArrayOf(0x011E, 0x0101, 0x0102, 0x011D)
        private const val CHUNK = 0xDF
        private const val SW_SUCCESS = 0x9000
        private const val SW_FILE_NOT_FOUND = 0x6A82

        internal fun statusWord(response: ByteArray): Int =
            if (response.size < 2) 0 else (response[response.size - 2].toInt() and 0xFF) shl 8 or (response.last().toInt() and 0xFF)

        /** Sends the command and returns the response's data, or throws when the chip refused it. */
        internal fun command(card: IsoDep, apdu: ByteArray, what: String): ByteArray =
            check(card, card.transceive(apdu), what)

        private fun check(card: IsoDep, response: ByteArray, what: String): ByteArray {
            val status = statusWord(response)
            if (status != SW_SUCCESS) throw MrtdReaderException(status, what)
            return response.copyOf(response.size - 2)
        }
    }
}
