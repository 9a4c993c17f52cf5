/*
 * Callers feed this class camera images while a side is scanned. addFrame and acceptFrame turn
 * each image into a YuvBuffer and push it into the FrameStore, and completeSampling trims the
 * store. setFrontResult and setBackResult keep a side's result and empty the store for the next
 * side. The recognizer's result and the hologram count are plain slots that callers set and read
 * back.
 */
package com.renbelia.mobile.android.documentscan.result

import android.os.SystemClock
import com.microblink.entities.recognizers.Recognizer
import com.microblink.image.Image
import com.renbelia.mobile.android.core.yuvtools.YuvBuffer
import com.renbelia.mobile.android.documentscan.model.DocumentCaptureResult

/**
 * Keeps what the capture of a document gathers: the frames of the current side in frameStore, the
 * recognizer's last result, and the result of each side once it is stored.
 */
class CaptureController(
    private val settings: CaptureSettings,
    private val frameStore: FrameStore,
    private val frameBufferConverter: FrameBufferConverter
) {
    /**
     * Only setHologramCount changes this; resetCapture and the side setters leave it as it was.
     */
    var hologramCount: Int = 0
        private set
    private var captureDelayMs = settings.captureDelayMs
    /**
     * Stays zero until setCaptureDelay runs, so until then acceptFrame takes any frame once
     * SystemClock.uptimeMillis() reaches captureDelayMs.
     */
    private var captureStartedAt = 0L
    private var lastResult: Recognizer.Result? = null
    private var frontResult: DocumentCaptureResult? = null
    private var backResult: DocumentCaptureResult? = null

    fun setHologramCount(count: Int) {
        hologramCount = count
    }

    /** The delay runs from now: a frame before its end is not taken. */
    fun setCaptureDelay(delayMs: Long) {
        captureDelayMs = delayMs
        captureStartedAt = SystemClock.uptimeMillis()
    }

    /**
     * Does not trim: the store grows with every call until completeSampling runs.
     */
    fun addFrame(image: Image) {
        frameStore.add(frameBufferConverter.convert(image))
    }

    /** Sampling keeps the newest frames, as many as the settings ask for. */
    fun completeSampling() {
        frameStore.keepNewest(settings.numberOfFrames)
    }

    /**
     * A frame that comes once the capture delay is over is taken as the newest frame; the capture
     * then samples again from it. Returns whether it was taken.
     */
    fun acceptFrame(image: Image): Boolean {
        // Example: setCaptureDelay(500) at uptime 10000 rejects a frame at 10300 (300 < 500) and
        // takes one at 10600.
        if (SystemClock.uptimeMillis() - captureStartedAt < captureDelayMs) return false
        addFrame(image)
        completeSampling()
        return true
    }

    fun recordResult(result: Recognizer.Result) {
        lastResult = result
    }

    fun getLastResult(): Recognizer.Result? = lastResult

    fun setFrontResult(result: DocumentCaptureResult) {
        frontResult = result
        // Clearing here means the next side samples from an empty store.
        frameStore.clear()
    }

    fun setBackResult(result: DocumentCaptureResult) {
        backResult = result
        frameStore.clear()
    }

    /** The sides stored so far, front first. */
    fun getResult(): List<DocumentCaptureResult> = listOfNotNull(frontResult, backResult)

    /**
     * A snapshot: the array and the list are fresh copies, so later adds or clears do not change
     * it, though the YuvBuffer objects are shared.
     */
    fun getFrames(): List<YuvBuffer> = frameStore.sampledFrameImages.toList()

    /** Drops the frames and the recognizer's result of the current side. */
    fun resetCapture() {
        frameStore.clear()
        lastResult = null
    }
}
