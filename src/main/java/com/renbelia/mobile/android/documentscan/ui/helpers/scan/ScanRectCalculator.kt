/*
 * Example: width 1000, height 800, ratio 1.5 and margin 0.05 give maxima of 900 and 720. 720 × 1.5
 * exceeds 900, so the rect is 900 by 600 at left 50, top 100.
 */
package com.renbelia.mobile.android.documentscan.ui.helpers.scan

import android.graphics.RectF

/**
 * The area of a frame that the document fills when it is held in the scan frame: the largest rect of
 * the document's aspect ratio (width to height) that fits, less a margin, centred.
 */
class ScanRectCalculator(private val aspectRatio: Float, private val margin: Float = 0.05f) {

    fun calculateRect(width: Int, height: Int): RectF {
        val maxWidth = width * (1 - 2 * margin)
        val maxHeight = height * (1 - 2 * margin)
        // Whichever side would overflow first limits the width, so the rect always keeps the
        // aspect ratio.
        val rectWidth = minOf(maxWidth, maxHeight * aspectRatio)
        val rectHeight = rectWidth / aspectRatio
        val left = (width - rectWidth) / 2
        val top = (height - rectHeight) / 2
        return RectF(left, top, left + rectWidth, top + rectHeight)
    }
}
