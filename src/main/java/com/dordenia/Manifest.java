package com.dordenia;

/**
 * Exposes the Android flashlight permission string as a constant under Manifest.permission.
 */
public final class Manifest {
    public static final class permission {
        public static final String FLASHLIGHT = "android.permission.FLASHLIGHT";
    }
}
