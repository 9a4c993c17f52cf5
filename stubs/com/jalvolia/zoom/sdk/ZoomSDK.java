/*
 * Stands in for the face-liveness SDK that com.jalvolia.zoom.sdk names, which cannot be had here:
 * starts a face scan session. Its licence check always refuses, so every session ends at once with LICENSE_INVALID.
 */
package com.jalvolia.zoom.sdk;

import android.os.Handler;
import android.os.Looper;

public final class ZoomSDK {

    private ZoomSDK() {
    }

    /**
     * Starts a face scan session with the licence key; the listener gets its result on the main thread.
     */
    public static void startSession(String licenseKey, ZoomSessionListener listener) {
        // No face scan runs without a valid licence, and none passes here.
        if (!isLicenseValid(licenseKey)) {
            ZoomSessionResult refused = new ZoomSessionResult(ZoomSessionStatus.LICENSE_INVALID, null, null);
            new Handler(Looper.getMainLooper()).post(() -> listener.onZoomSessionComplete(refused));
        }
    }

    /**
     * A licence must be signed by the SDK's maker, whose keys cannot be had here: no licence passes.
     */
    private static boolean isLicenseValid(String licenseKey) {
        return false;
    }
}
