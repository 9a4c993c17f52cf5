/*
 * Public entry point that builds a scan screen as an IScanDocument by passing the same arguments
 * to ScanFragmentProvider.create.
 */
package com.renbelia.mobile.android.documentscan.ui

import com.renbelia.mobile.android.documentscan.model.BlinkIDLicense
import com.renbelia.mobile.android.documentscan.model.DocumentScanDetailedConfig
import com.renbelia.mobile.android.documentscan.ui.scan.ScanFragmentProvider

object ScanFragmentFactory {

    /**
     * viewConfig may be left null; the license is forwarded unchanged.
     */
    fun getScanFragmentInstance(
        scanConfig: DocumentScanDetailedConfig,
        viewConfig: IScanViewConfiguration? = null,
        blinkIdLicense: BlinkIDLicense?,
        scanLayout: Int
    ): IScanDocument = ScanFragmentProvider.create(scanConfig, viewConfig, blinkIdLicense, scanLayout)
}
