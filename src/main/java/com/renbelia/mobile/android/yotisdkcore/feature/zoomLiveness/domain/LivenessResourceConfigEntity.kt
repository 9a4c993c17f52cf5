/*
 * Liveness requirement configuration: requirement id and state, forwarded to
 * ResourceConfigurationEntity, plus a subtype.
 */
package com.renbelia.mobile.android.yotisdkcore.feature.zoomLiveness.domain

import com.renbelia.mobile.android.yotisdkcore.core.domain.model.ResourceConfigurationEntity
import com.renbelia.mobile.android.yotisdkcore.core.domain.model.StateTypeEntity

data class LivenessResourceConfigEntity(
    override val requirementId: String,
    override val state: StateTypeEntity,
    val subType: LivenessSubtypeEntity
) : ResourceConfigurationEntity(requirementId, state) {

    /**
     * ZOOM is its only constant, so every instance carries ZOOM.
     */
    enum class LivenessSubtypeEntity {
        ZOOM
    }
}
