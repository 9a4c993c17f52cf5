/*
 * Stands in for the face-liveness SDK that com.jalvolia.zoom.sdk names, which cannot be had here:
 * its hashing helpers: file names from a key and a name, derived secrets, joined keys.
 */
package com.jalvolia.zoom.sdk;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

final class a_2 {

    private a_2() {
    }

    /** The hex SHA-256 of the key followed by the name. */
    static String ǃ(byte[] key, String name) throws GeneralSecurityException {
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        digest.update(key);
        return hex(digest.digest(name.getBytes(StandardCharsets.UTF_8)));
    }

    /** The hex SHA-256 of the text. */
    static String ı(String text) throws GeneralSecurityException {
        return hex(MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8)));
    }

    /** The HMAC-SHA256 of the name under the key. */
    static byte[] ı(byte[] key, String name) throws GeneralSecurityException {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(key, "HmacSHA256"));
        return mac.doFinal(name.getBytes(StandardCharsets.UTF_8));
    }

    /** The parts one after another, in a new array. */
    static byte[] ι(byte[][] parts) {
        ByteArrayOutputStream joined = new ByteArrayOutputStream();
        for (byte[] part : parts) {
            joined.write(part, 0, part.length);
        }
        return joined.toByteArray();
    }

    private static String hex(byte[] bytes) {
        StringBuilder text = new StringBuilder();
        for (byte b : bytes) {
            text.append(String.format("%02x", b));
        }
        return text.toString();
    }
}
