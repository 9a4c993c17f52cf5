/*
 * Turns a serialized YUV frame on disk into a full-quality JPEG beside it, going through a Bitmap
 * built with the injected Context.
 */
package com.renbelia.mobile.android.documentcapture.data

import android.content.Context
import android.graphics.Bitmap

import com.renbelia.mobile.android.commons.util.FileManager
import com.renbelia.mobile.android.core.yuvtools.YuvBuffer
import com.renbelia.mobile.android.core.yuvtools.YuvTools

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream

import javax.inject.Inject

class YuvBufferJpegWriter @Inject constructor(private val appContext: Context) {

    // Suffix for jpeg file
    private val jpegExtension = ".jpg"

    @Throws(FileNotFoundException::class)
    fun convertToJpeg(from: String): String {
        // The output path is the input plus the suffix, so "frames/f1" becomes "frames/f1.jpg".
        val to = from + jpegExtension
        val yuvBuffer =
            FileManager.readSerializedFromFile(from) as YuvBuffer
        // The use block closes the stream even if conversion or compression throws.
        FileOutputStream(File(to)).use { fos ->
            val bitmap = YuvTools.convertYuvBufferToBitmap(appContext, yuvBuffer)

            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
            fos.flush()
        }
        return to
    }
}
