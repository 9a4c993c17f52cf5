/*
 * Stands in for the face-liveness SDK that com.jalvolia.zoom.sdk names, which cannot be had here:
 * reading its files in the app's private storage, as they are or decrypted.
 */
package com.jalvolia.zoom.sdk;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

final class e {

    private e() {
    }

    /** The file, decrypted with the secret; FileNotFoundException when there is none. */
    static byte[] ǃ(Context context, String fileName, byte[] secret) throws Exception {
        return new aq(secret).ι(Ι(context, fileName));
    }

    /** The bytes of the file; FileNotFoundException when there is none. */
    static byte[] Ι(Context context, String fileName) throws IOException {
        try (InputStream in = context.openFileInput(fileName)) {
            return in.readAllBytes();
        }
    }
}
