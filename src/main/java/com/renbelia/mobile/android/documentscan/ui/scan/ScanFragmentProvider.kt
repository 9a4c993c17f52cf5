/*
 * Creates the scan screen for one page and lets callers see it only as an IScanDocument.
 */
package com.renbelia.mobile.android.documentscan.ui.scan

import com.renbelia.mobile.android.documentscan.model.BlinkIDLicense
import com.renbelia.mobile.android.documentscan.model.DocumentScanDetailedConfig
import com.renbelia.mobile.android.documentscan.ui.IScanDocument
import com.renbelia.mobile.android.documentscan.ui.IScanViewConfiguration

internal object ScanFragmentProvider {

    /**
     * Passes every argument unchanged to ScanDocumentFragment.newInstance; whatever hosts the
     * result must implement IScanDocument.Listener.
     */
    fun create(
        scanConfig: DocumentScanDetailedConfig,
        viewConfig: IScanViewConfiguration?,
        blinkIdLicense: BlinkIDLicense?,
        scanLayout: Int
    ): IScanDocument = ScanDocumentFragment.newInstance(scanConfig, viewConfig, blinkIdLicense, scanLayout)
}
