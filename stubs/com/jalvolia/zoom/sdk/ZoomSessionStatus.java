/*
 * Stands in for the face-liveness SDK that com.jalvolia.zoom.sdk names, which cannot be had here:
 * how a face scan session ended.
 */
package com.jalvolia.zoom.sdk;

public enum ZoomSessionStatus {
    SESSION_COMPLETED_SUCCESSFULLY,
    USER_CANCELLED,
    TIMEOUT,
    LICENSE_INVALID
}
