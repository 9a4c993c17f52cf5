/*
 * Turns a frame saved by the scan into a Bitmap for the review screen: the file is read back as a
 * serialized YuvBuffer and converted with the application context.
 */
package com.renbelia.mobile.android.documentcapture.view.scan

import android.content.Context
import android.graphics.Bitmap
import com.renbelia.mobile.android.commons.util.FileManager
import com.renbelia.mobile.android.core.yuvtools.YuvBuffer
import com.renbelia.mobile.android.core.yuvtools.YuvTools

/**
 * What the page review screen shows of a scanned side, made with the application context: the
 * side's image, from the frame that the scan saved.
 */
class PageReviewPresenter(private val context: Context) {

    /**
     * The cast throws ClassCastException if the file holds another kind of object, and the read
     * happens on the calling thread.
     */
    fun loadImage(imagePath: String): Bitmap =
        YuvTools.convertYuvBufferToBitmap(context, FileManager.readSerializedFromFile(imagePath) as YuvBuffer)
}
