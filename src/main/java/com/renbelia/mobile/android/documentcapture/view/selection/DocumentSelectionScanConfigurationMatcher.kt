/*
 * Reports whether a saved scan configuration belongs to the current selection: its document type
 * and its country code must both equal the selection's.
 */
package com.renbelia.mobile.android.documentcapture.view.selection

import com.renbelia.mobile.android.documentcapture.view.scan.DocumentScanConfigurationViewData

internal object DocumentSelectionScanConfigurationMatcher {

    fun matchesSelection(
        scanConfiguration: DocumentScanConfigurationViewData?,
        selection: DocumentSelectionViewData?
    ): Boolean {
        // Without a configuration there is nothing to reuse, so a null argument is always a
        // mismatch.
        if (scanConfiguration == null) {
            return false
        }
        val selectedCountryCode = selection?.country?.codeIso3
        // For example, a configuration with PASSPORT and "ABC" matches only a selection with
        // PASSPORT and a country whose codeIso3 is "ABC".
        return scanConfiguration.documentType == selection?.documentType
            && scanConfiguration.countryCode == selectedCountryCode
    }
}
