/*
 * A scanner capture result for one side becomes the review screen's data, with the side used as an
 * index into the configuration's page list.
 */
package com.renbelia.mobile.android.documentcapture.view.scan

import com.renbelia.mobile.android.documentscan.model.DocumentCaptureResult
import com.renbelia.mobile.android.yotidocs.common.Mapper
import javax.inject.Inject

/**
 * The review of a scanned side; null for a side that the configuration does not have.
 */
class DocumentCaptureResultMapper @Inject constructor() :
    Mapper<DocumentCaptureResultMapper.DocumentCaptureResultInput, PageScanReviewViewData?> {

    override fun map(from: DocumentCaptureResultInput): PageScanReviewViewData? = from.run {
        // side is a zero-based index: with two page configs, sides 0 and 1 map and 1 is the last
        // page, while -1 or 2 give null.
        if (side !in scanConfigData.pageConfigs.indices) {
            return null
        }
        PageScanReviewViewData(
            imagePath = result.meta.imagePath,
            pageNumber = side,
            isLastPage = side == scanConfigData.pageConfigs.lastIndex,
            canScanNfc = canScanNfc
        )
    }

    class DocumentCaptureResultInput(
        val scanConfigData: DocumentScanConfigurationViewData,
        val result: DocumentCaptureResult,
        val side: Int,
        val canScanNfc: Boolean
    )
}
