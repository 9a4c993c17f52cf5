/*
 * Writes a finished face scan to disk and returns the file paths. The face map bytes go to one
 * file and each audit trail bitmap goes to a numbered JPEG, all in an app-private folder. The work
 * is wrapped in a Single on the io scheduler, so nothing is written until it is subscribed, and a
 * write failure arrives as onError.
 */
package com.renbelia.mobile.android.zoomliveness.view.capture

import android.content.Context
import android.graphics.Bitmap
import com.jalvolia.zoom.sdk.ZoomSessionResult
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.io.File

/**
 * The files of a completed face scan: the face map and the audit trail images.
 */
internal class ZoomFiles(val faceMap: String, val auditTrail: List<String>)

/**
 * Saves the face map and the audit trail of a completed face scan in the zoomCapture folder.
 */
internal object ZoomFilesSaver {

    private const val CAPTURE_DIR = "zoomCapture"
    private const val JPEG_QUALITY = 90

    fun saveZoomFiles(zoomSessionResult: ZoomSessionResult, context: Context): Single<ZoomFiles> =
        Single.fromCallable {
            val dir = context.getDir(CAPTURE_DIR, Context.MODE_PRIVATE)
            // The name is fixed, so each scan replaces the previous face map file.
            val faceMap = File(dir, "facemap").apply { writeBytes(zoomSessionResult.faceMap) }
            val auditTrail = zoomSessionResult.auditTrail.mapIndexed { index, image ->
                File(dir, "frame_${index + 1}.jpg").apply {
                    // use closes the stream even when compress throws.
                    outputStream().use { image.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, it) }
                }.path
            }
            ZoomFiles(faceMap.path, auditTrail)
        }.subscribeOn(Schedulers.io())
}
