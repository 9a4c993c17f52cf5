/*
 * Stateless static helpers: sha256 runs the platform's SHA-256 digest over its input, and xor
 * combines two byte arrays position by position.
 */
package id.gardabex.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * The hashing and mixing steps of the SQRL-style key derivation.
 */
public class Crypto {

    /**
     * One SHA-256 pass: 32 bytes out for any input.
     */
    public static byte[] sha256(byte[] in) {
        try {
            // A new digest is fetched on every call, so concurrent callers share no digest state.
            return MessageDigest.getInstance("SHA-256").digest(in);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Byte-wise XOR of two arrays of the same length.
     */
    public static byte[] xor(byte[] a, byte[] b) {
        // The output length follows a. b needs at least that many bytes, and any bytes of b past
        // a.length are left out.
        byte[] out = new byte[a.length];
        for (int i = 0; i < a.length; i++) {
            out[i] = (byte) (a[i] ^ b[i]);
        }
        return out;
    }
}
