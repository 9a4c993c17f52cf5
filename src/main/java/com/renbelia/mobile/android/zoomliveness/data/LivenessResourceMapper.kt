/*
 * Copies the id and license of the capture-entity LivenessResource into the domain
 * LivenessResource. The domain class is imported as LivenessResourceEntity to tell the two
 * same-named types apart.
 */
package com.renbelia.mobile.android.zoomliveness.data

import com.renbelia.mobile.android.yotidocs.common.Mapper
import com.renbelia.mobile.android.zoomliveness.capture.entity.LivenessResource
import com.renbelia.mobile.android.zoomliveness.domain.model.LivenessResource as LivenessResourceEntity
import javax.inject.Inject

internal class LivenessResourceMapper @Inject constructor():
    Mapper<LivenessResource, LivenessResourceEntity> {
    override fun map(from: LivenessResource): LivenessResourceEntity {
        return LivenessResourceEntity(from.id, from.license)
    }
}
