/*
 * The resource arrives through an RxJava Single, so success or error reaches the subscriber
 * instead of being thrown.
 */
package com.renbelia.mobile.android.zoomliveness.domain

import com.renbelia.mobile.android.zoomliveness.domain.model.LivenessResource
import io.reactivex.Single

/**
 * Creates the liveness resource of the session on the backend.
 */
interface LivenessResourceCreationRepository {
    fun createResource(): Single<LivenessResource>
}
