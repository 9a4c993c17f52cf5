package com.renbelia.mobile.android.documentcapture.data

import com.renbelia.mobile.android.documentcapture.data.remote.document.DocumentAvailability
import com.renbelia.mobile.android.documentcapture.data.remote.document.ScanConfiguration
import com.renbelia.mobile.android.documentcapture.scan.model.DocumentAvailabilityEntity
import com.renbelia.mobile.android.documentcapture.domain.model.DocumentScanConfigurationEntity
import com.renbelia.mobile.android.documentcapture.scan.model.PageScanConfiguration
import com.renbelia.mobile.android.yotidocs.common.Mapper
import com.renbelia.mobile.android.yotisdkcore.feature.documentcapture.data.DocumentTypeDataToEntityMapper
import javax.inject.Inject

internal class ScanConfigurationDataToEntityMapper @Inject constructor(
    private val documentTypeDataToEntityMapper: DocumentTypeDataToEntityMapper
) : Mapper<ScanConfiguration, DocumentScanConfigurationEntity> {

    /**
     * The arguments are positional and must follow the entity constructor's parameter order. The
     * key fields and isReady are set by the repository before this mapper runs.
     */
    override fun map(from: ScanConfiguration) = DocumentScanConfigurationEntity(
        from.resourceId,
        documentTypeDataToEntityMapper.map(from.documentType),
        from.issuingCountryIso3Code,
        from.chipPresent.mapDocumentAvailability(),
        from.pages.map { page ->
            PageScanConfiguration(
                page.scanConfiguration.recognizer,
                page.scanConfiguration.type,
                page.scanConfiguration.ocrSupported,
                page.scanConfiguration.numberOfFrames
            )
        },
        from.blinkIdKey,
        from.blinkId,
        from.isReady
    )

    /**
     * YES and NO become AVAILABLE and NOT_AVAILABLE. The exhaustive when forces any new value to
     * be mapped.
     */
    private fun DocumentAvailability.mapDocumentAvailability() =
        when (this) {
            DocumentAvailability.UNKNOWN -> DocumentAvailabilityEntity.UNKNOWN
            DocumentAvailability.YES -> DocumentAvailabilityEntity.AVAILABLE
            DocumentAvailability.NO -> DocumentAvailabilityEntity.NOT_AVAILABLE
        }
}
