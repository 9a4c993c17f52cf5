/*
 * Stands in for the face-liveness SDK that com.jalvolia.zoom.sdk names, which cannot be had here:
 * its random values: keys and salts.
 */
package com.jalvolia.zoom.sdk;

import java.security.SecureRandom;

final class bu {
    private static final SecureRandom RANDOM = new SecureRandom();

    private bu() {
    }

    /** count random bytes, each below bound. */
    static byte[] ı(int count, int bound) {
        byte[] bytes = new byte[count];
        for (int i = 0; i < count; i++) {
            bytes[i] = (byte) RANDOM.nextInt(bound);
        }
        return bytes;
    }

    /** count random digits in base radix. */
    static String ɩ(int count, int radix) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < count; i++) {
            text.append(Character.forDigit(RANDOM.nextInt(radix), radix));
        }
        return text.toString();
    }
}
