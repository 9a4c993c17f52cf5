/*
 * Groups a resource id, the captured image frames and one face map file into a single upload unit,
 * compared and hashed by all three values.
 */
package com.renbelia.mobile.android.zoomliveness.capture.entity

class ZoomLivenessCapture(
    val resourceId: String,
    val frames: List<LivenessFrame>,
    val faceMap: FaceMapFile
) {

    /**
     * Counted once at construction, so two frames give 3.
     */
    val frameCount: Int = frames.size + 1 // We add 1 because of the face map

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ZoomLivenessCapture) return false

        if (resourceId != other.resourceId) return false
        // List equality compares frames pairwise in order using LivenessFrame.equals.
        if (frames != other.frames) return false
        if (faceMap != other.faceMap) return false

        return true
    }

    override fun hashCode(): Int {
        var result = resourceId.hashCode()
        result = 31 * result + frames.hashCode()
        result = 31 * result + faceMap.hashCode()
        return result
    }

    override fun toString(): String {
        return "ZoomLivenessCapture(resourceId=$resourceId, frames=$frames, faceMap=$faceMap)"
    }


}
