package com.renbelia.mobile.android.documentcapture.scan.model

import com.renbelia.mobile.android.yotisdkcore.feature.documentcapture.domain.DocumentResourceConfigEntity

/**
 * The document resource that the backend created for the scan: its id, type and issuing country.
 */
data class ResourceInfo(
    val resourceId: String,
    val documentType: DocumentResourceConfigEntity.DocumentTypeEntity,
    val countryIso3Code: String
)
