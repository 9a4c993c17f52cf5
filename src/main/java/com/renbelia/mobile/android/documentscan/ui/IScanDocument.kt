/*
 * The outer interface declares nothing itself. The contract lives in Listener, whose two callbacks
 * report each scanned side or a failure that carries no detail.
 */
package com.renbelia.mobile.android.documentscan.ui

import com.renbelia.mobile.android.documentscan.model.DocumentCaptureResult

/**
 * The screen that scans a document, made by ScanFragmentFactory. It tells the fragment that holds
 * it, a [Listener], of each side that it scans and of a scan that failed.
 */
interface IScanDocument {

    interface Listener {
        /** A side scanned: side 0 is the front and side 1 the back. */
        fun onSideScanned(result: DocumentCaptureResult, side: Int)

        fun onScanFailed()
    }
}
