/*
 * Asks the liveness API to create a resource and returns the result as a Single of
 * LivenessResource. Each request carries the session id and token, the device metadata encoded
 * with toBase64, and the given request params.
 */
package com.renbelia.mobile.android.zoomliveness.data.remote

import com.renbelia.mobile.android.remote.SingleService
import com.renbelia.mobile.android.remote.model.DeviceMetadata
import com.renbelia.mobile.android.remote.model.Session
import com.renbelia.mobile.android.zoomliveness.capture.entity.LivenessResource
import com.renbelia.mobile.android.zoomliveness.capture.entity.LivenessResourceRequestParams
import io.reactivex.Single
import javax.inject.Inject

internal class LivenessResourceCreationService @Inject constructor(
    private val session: Session,
    private val apiService: LivenessApi,
    private val deviceMetadata: DeviceMetadata
) : SingleService<LivenessResource, LivenessResourceRequestParams>() {

    override fun buildRequest(livenessResourceRequestParams: LivenessResourceRequestParams?):
            Single<LivenessResource> =
        livenessResourceRequestParams?.let {
            apiService.createLivenessResource(
                sessionId = session.id,
                sessionToken = session.token,
                deviceMetadata = deviceMetadata.toBase64(),
                livenessResourceRequestParams = livenessResourceRequestParams
            )
        } ?: Single.error(IllegalArgumentException("Session Id and SessionToken are mandatories to do the execute"))

}
