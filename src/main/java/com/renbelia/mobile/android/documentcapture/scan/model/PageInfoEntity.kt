/*
 * Describes one captured page: how it was captured and its regions.
 */
package com.renbelia.mobile.android.documentcapture.scan.model

data class PageInfoEntity(
    val captureMethod: CaptureMethodEntity,
    val regions: List<PageRegionEntity>
)
