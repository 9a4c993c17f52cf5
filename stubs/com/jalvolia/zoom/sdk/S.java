/*
 * Stands in for the face-liveness SDK that com.jalvolia.zoom.sdk names, which cannot be had here:
 * its error log.
 */
package com.jalvolia.zoom.sdk;

import android.util.Log;

final class S {

    private S() {
    }

    static void Ι(Exception exception) {
        Log.w("ZoomSDK", exception);
    }
}
