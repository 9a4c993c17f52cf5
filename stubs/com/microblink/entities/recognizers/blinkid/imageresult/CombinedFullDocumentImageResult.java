/* Stand-in for Microblink BlinkID's CombinedFullDocumentImageResult (not served on Maven Central): a result that holds both sides' images. */
package com.microblink.entities.recognizers.blinkid.imageresult;

import com.microblink.image.Image;

public interface CombinedFullDocumentImageResult {
    Image getFullDocumentFrontImage();

    Image getFullDocumentBackImage();
}
