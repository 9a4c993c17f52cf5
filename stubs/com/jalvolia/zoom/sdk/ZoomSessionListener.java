/*
 * Stands in for the face-liveness SDK that com.jalvolia.zoom.sdk names, which cannot be had here:
 * what a face scan session hands its result to.
 */
package com.jalvolia.zoom.sdk;

public interface ZoomSessionListener {
    void onZoomSessionComplete(ZoomSessionResult result);
}
