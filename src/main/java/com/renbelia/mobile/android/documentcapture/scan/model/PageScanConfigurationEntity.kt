/*
 * Per-page scan settings: type, recognizer, OCR support and number of frames to capture.
 */
package com.renbelia.mobile.android.documentcapture.scan.model

data class PageScanConfigurationEntity(
    val type: String,
    val recognizer: String,
    val ocrSupported: Boolean,
    val numberOfFrames: Int
)
