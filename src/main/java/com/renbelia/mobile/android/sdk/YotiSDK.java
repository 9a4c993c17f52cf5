/*
 * Holds one process-wide logging switch in a static field; volatile makes a change made on one
 * thread visible to readers on other threads.
 */
package com.renbelia.mobile.android.sdk;

/**
 * Settings of the SDK that a host app may change; logging is off until the host enables it.
 */
public final class YotiSDK {

    private static volatile boolean sdkLoggingEnabled;

    private YotiSDK() {
    }

    public static boolean isSDKLoggingEnabled() {
        return sdkLoggingEnabled;
    }

    public static void enableSDKLogging(boolean enabled) {
        sdkLoggingEnabled = enabled;
    }
}
