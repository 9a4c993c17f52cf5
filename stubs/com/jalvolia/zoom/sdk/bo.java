/*
 * Stands in for the face-liveness SDK that com.jalvolia.zoom.sdk names, which cannot be had here:
 * the holder of the session settings that B keeps (bo.Z), saved as JSON.
 */
package com.jalvolia.zoom.sdk;

final class bo {

    private bo() {
    }

    static final class Z {
        Integer ɩ = 0;
        Integer ι = 0;
        Double ɹ = 0.0;
        Boolean Ɩ = Boolean.FALSE;
        boolean ǃ;
        boolean ı;
        boolean і;
    }
}
