/*
 * A point with float coordinates, which DocumentCaptureToEntityMapper takes from a RectF's edges.
 */
package com.renbelia.mobile.android.documentcapture.scan.model

data class PointEntity(val x: Float, val y: Float)
