package com.renbelia.mobile.android.documentscan.model

import java.io.Serializable

/**
 * How to scan one side (pageNumber, from 0) of a document of type typeName: the recognizer, the
 * frames sampled, whether a manual capture is offered after manualScanTimerMs, whether its text
 * is read and the document's width to height ratio.
 */
data class DocumentScanDetailedPageConfig(
    val typeName: String,
    val recognizer: String,
    val pageNumber: Int,
    val numberOfFrames: Int,
    val allowManualCapture: Boolean,
    val captureFrames: Boolean,
    val manualScanTimerMs: Long,
    val ocrSupported: Boolean,
    val aspectRatio: Float
) : Serializable
