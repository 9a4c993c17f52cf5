/* Stand-in for Microblink BlinkID's DetectionStatus (not served on Maven Central): whether a frame showed a document. */
package com.microblink.view.recognition;

public enum DetectionStatus {
    FAIL, SUCCESS, CAMERA_TOO_HIGH, CAMERA_TOO_NEAR, PARTIAL_OBJECT
}
