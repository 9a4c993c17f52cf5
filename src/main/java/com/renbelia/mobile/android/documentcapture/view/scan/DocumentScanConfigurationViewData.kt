package com.renbelia.mobile.android.documentcapture.view.scan

import com.renbelia.mobile.android.documentscan.model.DocumentScanDetailedPageConfig
import com.renbelia.mobile.android.documentscan.ui.IScanViewConfiguration
import com.renbelia.mobile.android.yotisdkcore.feature.documentcapture.view.DocumentTypeViewData
import java.io.Serializable

/**
 * How to scan the chosen document, as the scan screen takes it: the resource id, the issuing
 * country (and its demonym), the type, a scanner configuration for each page, the scanner licence
 * (captureSettings its key, reviewSettings its licensee), whether its text is read (uploadSettings)
 * and whether its chip can be read.
 */
data class DocumentScanConfigurationViewData(
    val id: String,
    val countryCode: String,
    val demonymName: String?,
    val documentType: DocumentTypeViewData,
    val pageConfigs: List<DocumentScanDetailedPageConfig>,
    val captureSettings: String,
    val reviewSettings: String?,
    val uploadSettings: Boolean,
    val isNfcAvailable: Boolean
) : Serializable, IScanViewConfiguration
