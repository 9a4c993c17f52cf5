/*
 * Turns a liveness capture request into a stream of Double values from the upload service. A null
 * request, or one whose frame count check fails, becomes an immediate error stream; otherwise the
 * request is mapped to a ZoomLivenessCapture, handed to the upload service, and any error raised
 * along the way passes through the exception mapper.
 */
package com.renbelia.mobile.android.zoomliveness.domain

import com.renbelia.mobile.android.yotidocs.common.FlowableUseCase
import com.renbelia.mobile.android.yotidocs.common.extension.onErrorMapToErrorEntity
import com.renbelia.mobile.android.zoomliveness.data.LivenessExceptionMapper
import com.renbelia.mobile.android.zoomliveness.data.LivenessRequestMapper
import com.renbelia.mobile.android.zoomliveness.data.remote.LivenessUploadService
import com.renbelia.mobile.android.zoomliveness.capture.entity.ZoomLivenessCapture
import com.renbelia.mobile.android.zoomliveness.domain.model.LivenessCaptureRequest

import io.reactivex.Flowable
import io.reactivex.Single

import javax.inject.Inject

internal class UploadLivenessCaptureUseCase @Inject constructor(
    private val uploadService: LivenessUploadService,
    private val zoomLivenessCaptureEntityToDataMapper: LivenessRequestMapper,
    private val zoomLivenessExceptionToEntityMapper: LivenessExceptionMapper
) : FlowableUseCase<Double, LivenessCaptureRequest>() {

    override fun buildUseCase(livenessCaptureRequest: LivenessCaptureRequest?): Flowable<Double> {
        return when {
            livenessCaptureRequest != null ->
                if (livenessCaptureRequest.validateFrameCount()) {
                    // Mapping and upload start only on subscription, and because the error mapping
                    // comes after flatMapPublisher, a mapping failure reaches the exception mapper
                    // too.
                    mapToCapture(livenessCaptureRequest)
                        .flatMapPublisher(uploadService::execute)
                        .onErrorMapToErrorEntity(zoomLivenessExceptionToEntityMapper)
                } else {
                    // Returned as an error stream rather than thrown, so callers receive it in
                    // onError, but it skips the exception mapper.
                    Flowable.error(IllegalArgumentException("ZoomLivenessCapture must have 3 frames"))
                }
            else -> Flowable.error(IllegalArgumentException("A ZoomLivenessCapture is needed to make the upload!"))
        }
    }

    private fun mapToCapture(livenessCaptureRequest: LivenessCaptureRequest): Single<ZoomLivenessCapture> {
        // Defers the mapper call until subscription and turns any exception it throws into a
        // Single error.
        return Single.fromCallable {
            zoomLivenessCaptureEntityToDataMapper.map(livenessCaptureRequest)
        }
    }
}
