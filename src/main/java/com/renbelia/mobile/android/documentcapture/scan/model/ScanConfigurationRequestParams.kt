/*
 * Inputs for requesting a scan configuration: the country code and the document type.
 */
package com.renbelia.mobile.android.documentcapture.scan.model

import com.renbelia.mobile.android.yotisdkcore.feature.documentcapture.domain.DocumentResourceConfigEntity

data class ScanConfigurationRequestParams(
    val iso3Code: String,
    val documentType: DocumentResourceConfigEntity.DocumentTypeEntity
)
