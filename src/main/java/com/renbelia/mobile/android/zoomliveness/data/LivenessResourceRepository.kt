/*
 * Creates a liveness resource for the domain layer. It calls the creation service with new default
 * request params, maps the resulting capture entity to the domain model, and turns any failure
 * into an error entity through the remote exception mapper.
 */
package com.renbelia.mobile.android.zoomliveness.data

import com.renbelia.mobile.android.remote.exception.RemoteExceptionToEntityMapper
import com.renbelia.mobile.android.yotidocs.common.extension.onErrorMapToErrorEntity
import com.renbelia.mobile.android.zoomliveness.data.remote.LivenessResourceCreationService
import com.renbelia.mobile.android.zoomliveness.capture.entity.LivenessResourceRequestParams
import com.renbelia.mobile.android.zoomliveness.domain.LivenessResourceCreationRepository
import com.renbelia.mobile.android.zoomliveness.domain.model.LivenessResource as LivenessResourceEntity
import io.reactivex.Single
import javax.inject.Inject

internal class LivenessResourceRepository @Inject constructor(
   private val livenessResourceCreationService: LivenessResourceCreationService,
   private val livenessResourceMapper: LivenessResourceMapper,
   private val exceptionToEntityMapper: RemoteExceptionToEntityMapper
) : LivenessResourceCreationRepository {

   /**
    * The params object passed here is never null, so the service does not take its
    * IllegalArgumentException branch. Errors from the map step also reach onErrorMapToErrorEntity,
    * because that step sits upstream of it.
    */
   override fun createResource(): Single<LivenessResourceEntity> =
        livenessResourceCreationService.execute(LivenessResourceRequestParams())
            .map(livenessResourceMapper::map)
            .onErrorMapToErrorEntity(exceptionToEntityMapper)

}
