/* Stand-in for Microblink BlinkID's MicroblinkSDK (the document scanner; not served on Maven Central): the licence
   calls that the scan screen makes. It has no licence to check keys against, so it refuses every key. */
package com.microblink;

import android.content.Context;

import com.microblink.recognition.InvalidLicenceKeyException;

public final class MicroblinkSDK {
    private MicroblinkSDK() {
    }

    /** No key is ever accepted, so there is no time-limited licence to warn about. */
    public static void setShowTimeLimitedLicenseWarning(boolean show) {
    }

    public static void setLicenseKey(String licenseKey, Context context) {
        // Every key throws here; BlinkID accepts a key issued for the app's package name.
        throw new InvalidLicenceKeyException("Licence key refused");
    }

    public static void setLicenseKey(String licenseKey, String licensee, Context context) {
        throw new InvalidLicenceKeyException("Licence key for " + licensee + " refused");
    }
}
