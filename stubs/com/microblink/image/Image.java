/* Stand-in for Microblink BlinkID's Image (not served on Maven Central): an image that the camera or a recognizer gives, as a bitmap. */
package com.microblink.image;

import android.graphics.Bitmap;

public class Image {
    private final Bitmap bitmap;

    public Image(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /**
     * The given bitmap itself; BlinkID converts its own image data.
     */
    public Bitmap convertToBitmap() {
        return bitmap;
    }

    public int getWidth() {
        return bitmap.getWidth();
    }

    public int getHeight() {
        return bitmap.getHeight();
    }
}
