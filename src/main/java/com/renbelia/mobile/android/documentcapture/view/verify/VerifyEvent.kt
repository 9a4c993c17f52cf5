/*
 * DocumentScanned and CredentialsMapped carry data for the screen. Cancelled and Retry are
 * singletons with no data, so when branches match them without is.
 */
package com.renbelia.mobile.android.documentcapture.view.verify

import com.renbelia.mobile.android.documentcapture.view.scan.DocumentScanResultViewData
import com.renbelia.mobile.android.mrtd.domain.model.BacCredential

/**
 * What the verify-your-details screen hears from VerifyYourDetailsViewModel.
 */
sealed class VerifyEvent {
    data class DocumentScanned(val documentScanResultViewData: DocumentScanResultViewData) : VerifyEvent()
    data class CredentialsMapped(val bacCredential: BacCredential) : VerifyEvent()
    object Cancelled : VerifyEvent()
    object Retry : VerifyEvent()
}
