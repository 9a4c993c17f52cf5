package com.renbelia.mobile.android.documentcapture.scan.model

/**
 * The corners of a region of a captured image, in its pixels.
 */
data class CornerPointsEntity(
    val topLeft: PointEntity,
    val topRight: PointEntity,
    val bottomRight: PointEntity,
    val bottomLeft: PointEntity
)
