/* Stand-in for Microblink BlinkID's FaceImageResult (not served on Maven Central): a result that holds the faceImage that the scan kept. */
package com.microblink.entities.recognizers.blinkid.imageresult;

import com.microblink.image.Image;

public interface FaceImageResult {
    Image getFaceImage();
}
