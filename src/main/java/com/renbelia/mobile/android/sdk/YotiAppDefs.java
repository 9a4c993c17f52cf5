package com.renbelia.mobile.android.sdk;

/**
 * Constants for cross app references
 */
public interface YotiAppDefs {

    /**
     * These repeat YOTI_APP_PACKAGE and YOTI_APP_MIN_VERSION in BuildConfig; keep both in step.
     */
    String YOTI_APP_PACKAGE = "com.renbelia.mobile.android.live";
    
    int MIN_VERSION_YOTI_APP_REQUIRED = 1622;
}
