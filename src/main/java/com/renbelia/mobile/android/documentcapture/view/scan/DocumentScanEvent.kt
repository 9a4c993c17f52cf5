/*
 * The sealed hierarchy lets the scan screen's when over these events be exhaustive, so adding a
 * subtype forces every handler to decide what to do with it.
 */
package com.renbelia.mobile.android.documentcapture.view.scan

import com.renbelia.mobile.android.yotidocs.common.error.Failure

/**
 * What the scan screen hears from DocumentScanViewModel.
 */
sealed class DocumentScanEvent {
    /**
     * The scan screen takes no action on this event.
     */
    data class ConfigSet(val scanConfiguration: DocumentScanConfigurationViewData) : DocumentScanEvent()
    data class PageReview(val pageReview: PageScanReviewViewData) : DocumentScanEvent()
    data class NfcRead(val scanResult: DocumentScanResultViewData) : DocumentScanEvent()
    data class ScanComplete(val scanResult: DocumentScanResultViewData) : DocumentScanEvent()
    /**
     * Its failure is shown in the scan error dialog, whose answers return through the dialog
     * button callbacks.
     */
    data class NoLocalTriesError(val failure: Failure) : DocumentScanEvent()
    object Retry : DocumentScanEvent()
    object Cancelled : DocumentScanEvent()
}
