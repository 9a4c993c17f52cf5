/*
 * add updates lastValidFrame as well as the samples, and trimming never touches it, so it survives
 * keepNewest(0); only clear resets both.
 */
package com.renbelia.mobile.android.documentscan.result

import com.renbelia.mobile.android.core.yuvtools.YuvBuffer

/**
 * The frames of the side being captured: the last valid one and the sampled ones, oldest first.
 */
class FrameStore {

    var lastValidFrame: YuvBuffer? = null
        private set

    private val samples = ArrayList<YuvBuffer>()

    val sampledFrameImages: Array<YuvBuffer>
        get() = samples.toTypedArray()

    fun add(frame: YuvBuffer) {
        lastValidFrame = frame
        samples.add(frame)
    }

    /** Keeps only the newest count samples. */
    fun keepNewest(count: Int) {
        // With count 3, samples A, B, C, D lose A.
        while (samples.size > count) samples.removeAt(0)
    }

    fun clear() {
        lastValidFrame = null
        samples.clear()
    }
}
