package com.renbelia.mobile.android.documentcapture.scan.model

import com.renbelia.mobile.android.yotisdkcore.feature.documentcapture.domain.DocumentResourceConfigEntity

/**
 * How to scan the chosen document: the resource the backend created for it, its pages, whether
 * it has a chip, the scanner licence (captureSettings its key, reviewSettings its licensee) and
 * whether the backend reads the document's text (uploadSettings).
 */
data class DocumentScanConfiguration(
    val id: String,
    val documentType: DocumentResourceConfigEntity.DocumentTypeEntity,
    val countryCode: String,
    val availability: DocumentAvailabilityEntity,
    val pages: List<PageScanConfigurationEntity>,
    val captureSettings: String,
    val reviewSettings: String?,
    val uploadSettings: Boolean
)
