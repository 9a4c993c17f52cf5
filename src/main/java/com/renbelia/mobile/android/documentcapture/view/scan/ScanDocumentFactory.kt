/*
 * Builds the scan screen as an IScanDocument by handing the scan config, view config, licence and
 * layout to ScanFragmentFactory.
 */
package com.renbelia.mobile.android.documentcapture.view.scan

import com.renbelia.mobile.android.documentscan.model.BlinkIDLicense
import com.renbelia.mobile.android.documentscan.model.DocumentScanDetailedConfig
import com.renbelia.mobile.android.documentscan.ui.IScanDocument
import com.renbelia.mobile.android.documentscan.ui.ScanFragmentFactory

/**
 * Open, so a subclass can override createScanDocument to return a different IScanDocument.
 */
open class ScanDocumentFactory {

    /**
     * Every argument, including scanLayout, is passed unchanged to ScanFragmentFactory.
     */
    open fun createScanDocument(
        scanConfig: DocumentScanDetailedConfig,
        viewConfig: DocumentScanConfigurationViewData,
        blinkIdLicence: BlinkIDLicense,
        scanLayout: Int
    ): IScanDocument =
        ScanFragmentFactory.getScanFragmentInstance(
            scanConfig,
            viewConfig,
            blinkIdLicence,
            scanLayout
        )

}
