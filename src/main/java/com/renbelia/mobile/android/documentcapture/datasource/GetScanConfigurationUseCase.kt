/*
 * Wraps a document scan configuration lookup as a Single-based use case, taking country code and
 * document type from a request object and passing them to the injected config source.
 */
package com.renbelia.mobile.android.documentcapture.datasource

import com.renbelia.mobile.android.documentcapture.scan.model.DocumentScanConfiguration
import com.renbelia.mobile.android.documentcapture.scan.model.ScanConfigurationRequestParams
import com.renbelia.mobile.android.yotidocs.common.SingleUseCase

import io.reactivex.Single

import javax.inject.Inject

class GetScanConfigurationUseCase @Inject constructor(
    private val configurationRepository: DocumentConfigSource
) : SingleUseCase<DocumentScanConfiguration, ScanConfigurationRequestParams?>() {

    override fun buildUseCase(configurationRequest: ScanConfigurationRequestParams?): Single<DocumentScanConfiguration> {
        // A null request yields a Single that fails with IllegalArgumentException on subscription
        // instead of throwing when the use case is built.
        return configurationRequest?.let {
            configurationRepository.fetchDocumentConfig(
                configurationRequest.iso3Code,
                configurationRequest.documentType
            )
        } ?: Single.error(
            IllegalArgumentException("CountryEntity and document type are mandatory to request scan configuration!")
        )
    }
}
