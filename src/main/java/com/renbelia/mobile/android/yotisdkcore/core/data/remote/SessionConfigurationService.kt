/*
 * Adapts SdkCoreApiService to the shared SingleService base. It supplies the session id, the
 * session token and the encoded device metadata itself, so callers pass only Unit.
 */
package com.renbelia.mobile.android.yotisdkcore.core.data.remote

import com.renbelia.mobile.android.remote.SingleService
import com.renbelia.mobile.android.remote.model.DeviceMetadata
import com.renbelia.mobile.android.remote.model.Session
import com.renbelia.mobile.android.yotisdkcore.core.data.model.SessionConfiguration
import io.reactivex.Single
import javax.inject.Inject

class SessionConfigurationService @Inject constructor(
    private val session: Session,
    private val apiService: SdkCoreApiService,
    private val deviceMetadata: DeviceMetadata
) : SingleService<SessionConfiguration, Unit>() {

    /**
     * params is not used; the three values are read afresh each time a request is built.
     */
    override fun buildRequest(params: Unit?): Single<SessionConfiguration> =
        apiService.getSessionConfiguration(session.id, session.token, deviceMetadata.toBase64())
}
