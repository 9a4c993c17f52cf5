/*
 * Upload input for one face scan, with a check on how many frames it holds.
 */
package com.renbelia.mobile.android.zoomliveness.domain.model

/**
 * What a face scan gives for upload to the resource: the paths of its frames and of its face map.
 */
data class LivenessCaptureRequest(
    val resourceId: String,
    val frames: List<String>,
    val faceMapPath: String
) {

    /**
     * True only for exactly three frame paths; two or four both give false, and the path strings
     * themselves are not checked.
     */
    fun validateFrameCount(): Boolean = frames.size == FRAME_COUNT

    private companion object {
        private const val FRAME_COUNT = 3
    }
}
