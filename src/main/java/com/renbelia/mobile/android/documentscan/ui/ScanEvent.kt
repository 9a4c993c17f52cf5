/*
 * Events sent to scanFlow from camera callbacks and user requests.
 */
package com.renbelia.mobile.android.documentscan.ui

internal sealed class ScanEvent {
    object Detected : ScanEvent()
    object Reset : ScanEvent()
    object Rejected : ScanEvent()
    object Capture : ScanEvent()
    object Success : ScanEvent()
    object Skip : ScanEvent()
}
