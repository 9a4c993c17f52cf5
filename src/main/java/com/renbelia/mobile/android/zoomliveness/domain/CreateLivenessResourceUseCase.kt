/*
 * Use case that takes no input and returns the repository's Single of a newly created liveness
 * resource without changing it; the Unit parameter is ignored.
 */
package com.renbelia.mobile.android.zoomliveness.domain

import com.renbelia.mobile.android.yotidocs.common.SingleUseCase
import com.renbelia.mobile.android.zoomliveness.domain.model.LivenessResource

import io.reactivex.Single

import javax.inject.Inject

class CreateLivenessResourceUseCase @Inject constructor(
    private val livenessResourceCreationRepository: LivenessResourceCreationRepository
) : SingleUseCase<LivenessResource, Unit>() {
    override fun buildUseCase(unit: Unit?): Single<LivenessResource> = livenessResourceCreationRepository.createResource()
}
