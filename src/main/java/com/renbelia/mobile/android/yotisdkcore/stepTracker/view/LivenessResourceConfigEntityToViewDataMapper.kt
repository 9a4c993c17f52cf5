/*
 * Builds the step tracker's entry for one liveness requirement. That entry bundles a numbered row,
 * a LivenessCaptureConfiguration carrying the session and requirement id, the LIVENESS feature
 * type, and whether the requirement is already done. SessionConfigurationEntityToViewDataMapper
 * calls map once for each liveness resource.
 */
package com.renbelia.mobile.android.yotisdkcore.stepTracker.view

import com.renbelia.mobile.android.remote.model.Session
import com.renbelia.mobile.android.yotisdkcore.core.domain.model.StateTypeEntity
import com.renbelia.mobile.android.yotisdkcore.core.view.FeatureLauncherFactory
import com.renbelia.mobile.android.yotisdkcore.core.view.FeatureType
import com.renbelia.mobile.android.yotisdkcore.core.view.LivenessCaptureConfiguration
import com.renbelia.mobile.android.yotisdkcore.feature.zoomLiveness.domain.LivenessResourceConfigEntity
import javax.inject.Inject

/**
 * Makes the step of a liveness requirement: its row and the configuration that starts liveness.
 */
class LivenessResourceConfigEntityToViewDataMapper @Inject constructor(
    @Suppress("UNUSED_PARAMETER") launcherFactory: FeatureLauncherFactory,
    private val session: Session
) {

    /**
     * position is zero-based, so position 2 becomes the label "3". The row is built INCOMPLETE
     * here, and the last argument is true only when the state is COMPLETED.
     */
    fun map(liveness: LivenessResourceConfigEntity, position: Int, isSingleStep: Boolean): Step =
        Step(
            StepItem(LivenessStepViewData, (position + 1).toString(), StepItem.Status.INCOMPLETE),
            LivenessCaptureConfiguration(session, liveness.requirementId, isSingleStep),
            FeatureType.LIVENESS,
            liveness.state == StateTypeEntity.COMPLETED
        )
}
