/*
 * Sends the session-token deletion request to DeleteSessionTokenApi with the injected session's id
 * and token and the device metadata encoded by toBase64().
 */
package com.renbelia.mobile.android.yotisdkcore.stepTracker.data.remote

import com.renbelia.mobile.android.remote.CompletableService
import com.renbelia.mobile.android.remote.model.DeviceMetadata
import com.renbelia.mobile.android.remote.model.Session

import io.reactivex.Completable

import javax.inject.Inject

class DeleteSessionTokenService @Inject constructor(
    private val session: Session,
    private val apiService: DeleteSessionTokenApi,
    private val deviceMetadata: DeviceMetadata
) : CompletableService<Unit>() {

    /**
     * The Unit parameter carries no data; every value comes from injected objects.
     */
    override fun buildRequest(unit: Unit): Completable =
        apiService.deleteSessionToken(session.id, session.token, deviceMetadata.toBase64())
}
