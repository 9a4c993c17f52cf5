/*
 * Converts a domain liveness resource into view data by copying its id and details; the capture
 * ViewModel uses it before emitting the resource.
 */
package com.renbelia.mobile.android.zoomliveness.view.capture

import com.renbelia.mobile.android.yotidocs.common.Mapper
import com.renbelia.mobile.android.zoomliveness.domain.model.LivenessResource
import com.renbelia.mobile.android.zoomliveness.view.capture.model.LivenessResourceViewData
import javax.inject.Inject

internal class LivenessResourceMapper @Inject constructor() :
    Mapper<LivenessResource, LivenessResourceViewData> {
    override fun map(from: LivenessResource) =
        LivenessResourceViewData(
            from.id, from.details
        )
}
