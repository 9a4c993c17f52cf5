/*
 * Sends error, warning and debug messages to Android's Log under the tag "Mobile SDK", but only
 * while YotiSDK.isSDKLoggingEnabled() returns true.
 */
package com.renbelia.mobile.android.sdk;

import android.util.Log;

/**
 * Logging utility that only logs when SDK logging is enabled.
 */

public class YotiSDKLogger {

    public static void error(String message) {
        if(YotiSDK.isSDKLoggingEnabled()) {
            Log.e("Mobile SDK", message);
        }
    }

    /**
     * The flag is read on each call, so turning SDK logging on or off takes effect from the next
     * message.
     */
    public static void error(String message, Throwable th) {
        if(YotiSDK.isSDKLoggingEnabled()) {
            Log.e("Mobile SDK", message, th);
        }
    }


    public static void warning(String message) {
        if(YotiSDK.isSDKLoggingEnabled()) {
            Log.w("Mobile SDK", message);
        }
    }

    public static void debug(String message) {
        if (YotiSDK.isSDKLoggingEnabled()) {
            Log.d("Mobile SDK", message);
        }
    }
}
