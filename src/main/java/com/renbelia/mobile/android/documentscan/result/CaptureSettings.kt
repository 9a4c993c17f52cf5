package com.renbelia.mobile.android.documentscan.result

/**
 * How a side is captured: the number of frames sampled and the delay, from the start of a capture,
 * before a newer frame replaces it.
 */
data class CaptureSettings(
    val numberOfFrames: Int,
    val captureDelayMs: Long = 0L
)
