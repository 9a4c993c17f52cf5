/*
 * Builds the step tracker's view data from a session configuration, one Step per resource in list
 * order. Document resources go to DocumentResourceConfigEntityToViewDataMapper together with the
 * list of all document resources. Liveness resources go to
 * LivenessResourceConfigEntityToViewDataMapper. Both mappers get the resource's index among all
 * resources and a shared single-step flag.
 */
package com.renbelia.mobile.android.yotisdkcore.stepTracker.view

import com.renbelia.mobile.android.yotidocs.common.Mapper
import com.renbelia.mobile.android.yotidocs.common.error.YotiDocsUnexpectedError
import com.renbelia.mobile.android.yotisdkcore.core.domain.model.SessionConfigurationEntity
import com.renbelia.mobile.android.yotisdkcore.feature.documentcapture.domain.DocumentResourceConfigEntity
import com.renbelia.mobile.android.yotisdkcore.feature.zoomLiveness.domain.LivenessResourceConfigEntity
import javax.inject.Inject

/**
 * One step per requirement, in the session's order.
 */
class SessionConfigurationEntityToViewDataMapper @Inject constructor(
    private val documentResourceMapper: DocumentResourceConfigEntityToViewDataMapper,
    private val livenessResourceMapper: LivenessResourceConfigEntityToViewDataMapper
) : Mapper<SessionConfigurationEntity, StepTrackerViewData> {

    override fun map(from: SessionConfigurationEntity): StepTrackerViewData {
        val documents = from.resources.filterIsInstance<DocumentResourceConfigEntity>()
        // True only for exactly one resource of any kind. An empty list gives false and an empty
        // step list.
        val isSingleStep = from.resources.size == 1
        // Positions count every resource, so a liveness resource after two documents gets position
        // 2 and step number 3. A resource of any other type throws, naming its requirement id, and
        // no view data is returned.
        return StepTrackerViewData(
            from.resources.mapIndexed { position, resource ->
                when (resource) {
                    is DocumentResourceConfigEntity ->
                        documentResourceMapper.map(documents, resource, position, isSingleStep)
                    is LivenessResourceConfigEntity ->
                        livenessResourceMapper.map(resource, position, isSingleStep)
                    else -> throw YotiDocsUnexpectedError("No step for ${resource.requirementId}")
                }
            }
        )
    }
}
