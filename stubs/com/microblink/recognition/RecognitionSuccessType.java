/* Stand-in for Microblink BlinkID's RecognitionSuccessType (not served on Maven Central): how a recognition ended. */
package com.microblink.recognition;

public enum RecognitionSuccessType {
    UNSUCCESSFUL, PARTIAL, SUCCESSFUL
}
