package com.renbelia.mobile.android.documentscan.model

import java.io.Serializable

/**
 * How to scan one side (pageNumber, from 0) of a document of type typeName: the recognizer, the
 * frames sampled, whether a manual capture is offered after manualScanTimerMs, whether its text
 * is read, the document's width to height ratio and the number of holograms to look for.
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
    val aspectRatio: Float,
    val wantedNbOfHolograms: Int = 0
) : Serializable
