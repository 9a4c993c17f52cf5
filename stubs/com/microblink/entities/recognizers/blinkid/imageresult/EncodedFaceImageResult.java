/* Stand-in for Microblink BlinkID's EncodedFaceImageResult (not served on Maven Central): a result that holds the encodedFaceImage that the scan kept. */
package com.microblink.entities.recognizers.blinkid.imageresult;

public interface EncodedFaceImageResult {
    byte[] getEncodedFaceImage();
}
