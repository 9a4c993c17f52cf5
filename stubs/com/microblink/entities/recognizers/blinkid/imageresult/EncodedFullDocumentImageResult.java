/* Stand-in for Microblink BlinkID's EncodedFullDocumentImageResult (not served on Maven Central): a result that holds the encodedFullDocumentImage that the scan kept. */
package com.microblink.entities.recognizers.blinkid.imageresult;

public interface EncodedFullDocumentImageResult {
    byte[] getEncodedFullDocumentImage();
}
