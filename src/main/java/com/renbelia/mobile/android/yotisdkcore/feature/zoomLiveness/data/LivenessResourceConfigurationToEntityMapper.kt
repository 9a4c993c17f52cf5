/*
 * Converts a backend resource configuration into a liveness requirement entity. It keeps the id,
 * maps the state, and resolves the liveness type to a subtype constant.
 */
package com.renbelia.mobile.android.yotisdkcore.feature.zoomLiveness.data

import com.renbelia.mobile.android.yotidocs.common.Mapper
import com.renbelia.mobile.android.yotidocs.common.error.YotiDocsUnexpectedError
import com.renbelia.mobile.android.yotisdkcore.core.data.StateTypeToEntityMapper
import com.renbelia.mobile.android.yotisdkcore.core.data.model.ResourceConfiguration
import com.renbelia.mobile.android.yotisdkcore.feature.zoomLiveness.domain.LivenessResourceConfigEntity
import com.renbelia.mobile.android.yotisdkcore.feature.zoomLiveness.domain.LivenessResourceConfigEntity.LivenessSubtypeEntity
import javax.inject.Inject

/**
 * A liveness type other than ZOOM throws YotiDocsUnexpectedError.
 */
class LivenessResourceConfigurationToEntityMapper @Inject constructor() :
    Mapper<ResourceConfiguration, LivenessResourceConfigEntity> {

    /**
     * A new StateTypeToEntityMapper is made on each call; the subtype is resolved last, so a bad
     * type fails only after the state has mapped.
     */
    override fun map(from: ResourceConfiguration): LivenessResourceConfigEntity =
        LivenessResourceConfigEntity(
            from.id,
            StateTypeToEntityMapper().map(from.state),
            LivenessSubtypeEntity.values().firstOrNull { it.name == from.livenessType }
                ?: throw YotiDocsUnexpectedError("Unknown liveness type ${from.livenessType}")
        )
}
