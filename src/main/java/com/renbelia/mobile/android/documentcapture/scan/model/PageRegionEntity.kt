/*
 * A region of a page, given by side, with optional corner coordinates.
 */
package com.renbelia.mobile.android.documentcapture.scan.model

data class PageRegionEntity(
    val type: CaptureSideEntity,
    val coordinates: CornerPointsEntity?
)
