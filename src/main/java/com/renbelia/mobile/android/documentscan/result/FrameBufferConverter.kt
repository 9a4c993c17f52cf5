/*
 * Both overloads go through a Bitmap: the Image through its convertToBitmap, the bytes through
 * BitmapFactory over the whole array. YuvTools.convertBitmapToYuvBuffer then does the conversion.
 */
package com.renbelia.mobile.android.documentscan.result

import android.graphics.BitmapFactory
import com.microblink.image.Image
import com.renbelia.mobile.android.core.yuvtools.YuvBuffer
import com.renbelia.mobile.android.core.yuvtools.YuvTools

/**
 * Turns the scanner's images, and the encoded (JPEG) images of a result, into NV21 frames.
 */
class FrameBufferConverter {

    fun convert(image: Image): YuvBuffer = YuvTools.convertBitmapToYuvBuffer(image.convertToBitmap())

    fun convert(bytes: ByteArray): YuvBuffer =
        YuvTools.convertBitmapToYuvBuffer(BitmapFactory.decodeByteArray(bytes, 0, bytes.size))
}
