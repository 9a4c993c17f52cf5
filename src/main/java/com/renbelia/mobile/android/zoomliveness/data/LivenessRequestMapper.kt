/*
 * Turns a domain LivenessCaptureRequest into a ZoomLivenessCapture entity. It keeps the resource
 * id, wraps the face map path in a FaceMapFile and numbers each frame.
 */
package com.renbelia.mobile.android.zoomliveness.data

import com.renbelia.mobile.android.yotidocs.common.Mapper
import com.renbelia.mobile.android.zoomliveness.capture.entity.FaceMapFile
import com.renbelia.mobile.android.zoomliveness.capture.entity.LivenessFrame
import com.renbelia.mobile.android.zoomliveness.capture.entity.ZoomLivenessCapture
import com.renbelia.mobile.android.zoomliveness.domain.model.LivenessCaptureRequest
import javax.inject.Inject

internal class LivenessRequestMapper @Inject constructor() :
    Mapper<LivenessCaptureRequest, ZoomLivenessCapture> {

    override fun map(from: LivenessCaptureRequest): ZoomLivenessCapture {
        return ZoomLivenessCapture(
            from.resourceId,
            from.frames.mapIndexed { index, src ->
                LivenessFrame(index + 1, src)
            },
            FaceMapFile(from.faceMapPath)
        )
    }

}
