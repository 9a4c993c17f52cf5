/*
 * Stands in for the MRTD chip reader library, which cannot be had here: basic access control (ICAO 9303
 * part 11) from the document number, date of birth and date of expiry: keys from the MRZ information, GET CHALLENGE
 * and EXTERNAL AUTHENTICATE with the encrypted and MACed challenge.
 */
package com.renbelia.mobile.mpp.mrtddump.auth

import android.nfc.tech.IsoDep
import com.renbelia.mobile.mpp.mrtddump.MrtdReader
import java.security.MessageDigest
import java.security.SecureRandom
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

class BacAuthentication private constructor(private val mrzInformation: String) : MrtdAuthentication {

    override fun authenticate(card: IsoDep) {
        val seed = sha1(mrzInformation.toByteArray()).copyOf(16)
        val encKey = key(seed, 1)
        val macKey = key(seed, 2)
        val challenge = MrtdReader.command(card, byteArrayOf(0x00, 0x84.toByte(), 0x00, 0x00, 0x08), "Get challenge")
        val random = ByteArray(24).also { SecureRandom().nextBytes(it) }
        val s = random.copyOf(8) + challenge + random.copyOfRange(8, 24)
        val encrypted = Cipher.getInstance("DESede/CBC/NoPadding").run {
            init(Cipher.ENCRYPT_MODE, SecretKeySpec(encKey + encKey.copyOf(8), "DESede"), IvParameterSpec(ByteArray(8)))
            doFinal(s)
        }
        val data = encrypted + mac(macKey, encrypted)
        MrtdReader.command(card, byteArrayOf(0x00, 0x82.toByte(), 0x00, 0x00, data.size.toByte()) + data + 0x28.toByte(), "External authenticate")
    }

    companion object {
        private val WEIGHTS = intArrayOf(7, 3, 1)

        @JvmStatic
        fun create(dateOfBirth: Date, dateOfExpiry: Date, documentNumber: String): MrtdAuthentication {
            val format = SimpleDateFormat("yyMMdd", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
            val number = documentNumber.padEnd(9, '<')
            val birth = format.format(dateOfBirth)
            val expiry = format.format(dateOfExpiry)
            return BacAuthentication(number + checkDigit(number) + birth + checkDigit(birth) + expiry + checkDigit(expiry))
        }

        private fun checkDigit(field: String): Int = field.foldIndexed(0) { i, sum, c ->
            val value = when (c) {
                in '0'..'9' -> c - '0'
                in 'A'..'Z' -> c - 'A' + 10
                else -> 0
            }
            sum + value * WEIGHTS[i % 3]
        } % 10

        private fun sha1(bytes: ByteArray) = MessageDigest.getInstance("SHA-1").digest(bytes)

        private fun key(seed: ByteArray, counter: Int) = sha1(seed + byteArrayOf(0, 0, 0, counter.toByte())).copyOf(16)

        /** ISO 9797-1 MAC algorithm 3 with padding method 2. */
        private fun mac(key: ByteArray, data: ByteArray): ByteArray {
            val padded = (data + 0x80.toByte()).let { it + ByteArray((8 - it.size % 8) % 8) }
            val k1 = SecretKeySpec(key.copyOf(8), "DES")
            val k2 = SecretKeySpec(key.copyOfRange(8, 16), "DES")
            var block = Cipher.getInstance("DES/CBC/NoPadding").run {
                init(Cipher.ENCRYPT_MODE, k1, IvParameterSpec(ByteArray(8)))
                doFinal(padded).takeLast(8).toByteArray()
            }
            block = Cipher.getInstance("DES/ECB/NoPadding").run { init(Cipher.DECRYPT_MODE, k2); doFinal(block) }
            return Cipher.getInstance("DES/ECB/NoPadding").run { init(Cipher.ENCRYPT_MODE, k1); doFinal(block) }
        }
    }
}
