/*
 * Converts a remote ScanConfiguration into the domain DocumentScanConfiguration. The document type
 * goes through the injected DocumentTypeDataToEntityMapper, while chip availability and per-page
 * settings are translated here. The key, blinkId and isReady are copied unchanged, so whatever the
 * caller set on the input reaches the entity, as ScanConfigurationRepository does before calling
 * map.
 */
package com.renbelia.mobile.android.documentcapture.data

import com.renbelia.mobile.android.documentcapture.data.remote.document.DocumentAvailability
import com.renbelia.mobile.android.documentcapture.data.remote.document.ScanConfiguration
import com.renbelia.mobile.android.documentcapture.scan.model.DocumentAvailabilityEntity
import com.renbelia.mobile.android.documentcapture.scan.model.DocumentScanConfiguration
import com.renbelia.mobile.android.documentcapture.scan.model.PageScanConfigurationEntity
import com.renbelia.mobile.android.yotidocs.common.Mapper
import com.renbelia.mobile.android.yotisdkcore.feature.documentcapture.data.DocumentTypeDataToEntityMapper
import javax.inject.Inject

class ScanConfigurationDataToEntityMapper @Inject constructor(
    private val documentTypeDataToEntityMapper: DocumentTypeDataToEntityMapper
) : Mapper<ScanConfiguration, DocumentScanConfiguration> {

    /**
     * Arguments are positional, so their order must match the DocumentScanConfiguration
     * constructor; swapping two of the same type would still compile but exchange their values.
     */
    override fun map(from: ScanConfiguration) = DocumentScanConfiguration(
        from.resourceId,
        documentTypeDataToEntityMapper.map(from.documentType),
        from.issuingCountryIso3Code,
        from.chipPresent.mapDocumentAvailability(),
        from.pages.map { page ->
            PageScanConfigurationEntity(
                page.scanConfiguration.type,
                page.scanConfiguration.recognizer,
                page.scanConfiguration.ocrSupported,
                page.scanConfiguration.numberOfFrames
            )
        },
        from.blinkIdKey,
        from.blinkId,
        from.isReady
    )

    /**
     * This when is an expression with no else branch, so it must cover every DocumentAvailability
     * value; adding a new value stops compilation until it is mapped here.
     */
    private fun DocumentAvailability.mapDocumentAvailability() =
        when (this) {
            DocumentAvailability.UNKNOWN -> DocumentAvailabilityEntity.UNKNOWN
            DocumentAvailability.YES -> DocumentAvailabilityEntity.AVAILABLE
            DocumentAvailability.NO -> DocumentAvailabilityEntity.NOT_AVAILABLE
        }
}
