/* Stand-in for Microblink BlinkID's FullDocumentImageResult (not served on Maven Central): a result that holds the fullDocumentImage that the scan kept. */
package com.microblink.entities.recognizers.blinkid.imageresult;

import com.microblink.image.Image;

public interface FullDocumentImageResult {
    Image getFullDocumentImage();
}
