/*
 * Scan statuses read from scanFlow, which the view model filters and branches on.
 */
package com.renbelia.mobile.android.documentscan.ui

internal sealed class ScanStatus {
    object Waiting : ScanStatus()
    object Paused: ScanStatus()
    object Capturing : ScanStatus()
    object Processing : ScanStatus()
    object Finished : ScanStatus()
}
