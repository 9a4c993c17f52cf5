/*
 * Sends a finished liveness capture's files to the session's liveness resource through LivenessApi
 * and reports progress as a Flowable of doubles. Each request blocks inside Flowable.create until
 * it completes, so the uploads run one after another on whichever thread subscribes.
 * BackpressureStrategy.LATEST keeps only the newest progress value for a slow consumer.
 */
package com.renbelia.mobile.android.zoomliveness.data.remote

import com.renbelia.mobile.android.remote.model.DeviceMetadata
import com.renbelia.mobile.android.remote.model.Session
import com.renbelia.mobile.android.zoomliveness.capture.entity.ZoomLivenessCapture
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import javax.inject.Inject

class LivenessUploadService @Inject constructor(
    private val session: Session,
    private val apiService: LivenessApi,
    private val deviceMetadata: DeviceMetadata
) {

    /**
     * Uploads the frames in order, then the face map, each file as one multipart request. The
     * progress goes from 0 to 1: each file is one of frameCount equal shares.
     */
    fun execute(capture: ZoomLivenessCapture): Flowable<Double> = Flowable.create<Double>({ emitter ->
        try {
            var uploaded = 0
            // Given to each multipart body as its byte callback. For example, with uploaded at 2,
            // frameCount 4 and a callback of (500, 1000), it emits (2 + 0.5) / 4 = 0.625.
            val progress = { bytes: Long, total: Long ->
                emitter.onNext((uploaded + bytes.toDouble() / total) / capture.frameCount)
            }
            capture.frames.forEach { frame ->
                apiService.uploadFrame(
                    session.id, capture.resourceId, frame.pageNumber, session.token,
                    deviceMetadata.toBase64(), frame.createMultipartFormData(progress)
                ).blockingAwait()
                // Counted only after blockingAwait returns, so a failed frame never raises the
                // base of the progress.
                uploaded++
            }
            apiService.uploadFaceMap(
                session.id, capture.resourceId, session.token,
                deviceMetadata.toBase64(), capture.faceMap.createMultipartFormData(progress)
            ).blockingAwait()
        } catch (exception: Throwable) {
            // tryOnError drops the error if the subscriber has already cancelled, and the return
            // skips onComplete.
            emitter.tryOnError(exception)
            return@create
        }
        emitter.onComplete()
    }, BackpressureStrategy.LATEST)
}
