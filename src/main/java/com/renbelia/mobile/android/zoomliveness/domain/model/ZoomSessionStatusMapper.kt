/*
 * Turns the status of a face scan session that did not complete into a LivenessFailure subtype
 * that the rest of the flow can tell apart by type.
 */
package com.renbelia.mobile.android.zoomliveness.domain.model

import com.jalvolia.zoom.sdk.ZoomSessionStatus
import com.renbelia.mobile.android.yotidocs.common.Mapper
import com.renbelia.mobile.android.zoomliveness.domain.model.failure.LivenessCancelledFailure
import com.renbelia.mobile.android.zoomliveness.domain.model.failure.LivenessFailure
import com.renbelia.mobile.android.zoomliveness.domain.model.failure.LivenessLicenseFailure
import com.renbelia.mobile.android.zoomliveness.domain.model.failure.LivenessTimeoutFailure

/**
 * The failure of a face scan session that did not complete.
 */
object ZoomSessionStatusMapper : Mapper<ZoomSessionStatus, LivenessFailure> {

    /**
     * Only cancel, timeout and invalid licence get their own types; every other status gives the
     * generic LivenessFailure with its default message.
     */
    override fun map(from: ZoomSessionStatus): LivenessFailure = when (from) {
        ZoomSessionStatus.USER_CANCELLED -> LivenessCancelledFailure()
        ZoomSessionStatus.TIMEOUT -> LivenessTimeoutFailure()
        ZoomSessionStatus.LICENSE_INVALID -> LivenessLicenseFailure()
        else -> LivenessFailure()
    }
}
