/*
 * Fetches the scan configuration for a document from the API, sending the current session's id and
 * token and the device metadata in Base64 along with the given request parameters. Missing
 * parameters yield a failed Single with IllegalArgumentException rather than a throw, so the error
 * reaches subscribers. Otherwise the API's Single is returned as is.
 */
package com.renbelia.mobile.android.documentcapture.data.remote

import com.renbelia.mobile.android.documentcapture.data.remote.document.ScanConfiguration
import com.renbelia.mobile.android.documentcapture.data.remote.document.ScanConfigurationRequestParams
import com.renbelia.mobile.android.remote.SingleService
import com.renbelia.mobile.android.remote.model.DeviceMetadata
import com.renbelia.mobile.android.remote.model.Session

import io.reactivex.Single

import javax.inject.Inject

class ScanResultSingleService @Inject constructor(
    private val session: Session,
    private val apiService: ApiService,
    private val deviceMetadata: DeviceMetadata
) : SingleService<ScanConfiguration, ScanConfigurationRequestParams>() {

    @Suppress("ReturnCount")
    override fun buildRequest(params: ScanConfigurationRequestParams?): Single<ScanConfiguration> {
        params ?: return Single.error(
            IllegalArgumentException("Session Id and SessionToken are mandatories to do the execute")
        )

        return apiService.fetchScanConfiguration(
            sessionId = session.id,
            token = session.token,
            clientSdkMetadata = deviceMetadata.toBase64(),
            params = params
        )
    }
}
