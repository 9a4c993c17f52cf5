/*
 * Stands in for the face-liveness SDK that com.jalvolia.zoom.sdk names, which cannot be had here:
 * the AES-GCM cipher of its saved files, keyed by a derived secret.
 */
package com.jalvolia.zoom.sdk;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

final class aq {
    private static final int IV_LENGTH = 12;
    private final SecretKeySpec key;

    aq(byte[] secret) {
        key = new SecretKeySpec(Arrays.copyOf(secret, 32), "AES");
    }

    /** Encrypts: a random IV, then the ciphertext. */
    byte[] ɩ(byte[] plain) throws GeneralSecurityException {
        byte[] iv = new byte[IV_LENGTH];
        new SecureRandom().nextBytes(iv);
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, key, new GCMParameterSpec(128, iv));
        return ByteBuffer.allocate(IV_LENGTH + cipher.getOutputSize(plain.length))
                .put(iv).put(cipher.doFinal(plain)).array();
    }

    /** Decrypts what ɩ gave. */
    byte[] ι(byte[] sealed) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.DECRYPT_MODE, key, new GCMParameterSpec(128, sealed, 0, IV_LENGTH));
        return cipher.doFinal(sealed, IV_LENGTH, sealed.length - IV_LENGTH);
    }
}
