package com.renbelia.mobile.android.documentcapture.view.scan

import com.renbelia.mobile.android.documentscan.model.DocumentCaptureResult
import com.renbelia.mobile.android.yotidocs.common.Mapper
import javax.inject.Inject

class DocumentScanResultMapper @Inject constructor() :
    Mapper<DocumentScanResultMapper.DocumentScanResultInput, DocumentScanResultViewData> {

    /**
     * The upload settings say whether the text read is uploaded. The front result comes first, and
     * a null back is dropped, so a one-sided capture gives a list of one.
     */
    override fun map(from: DocumentScanResultInput): DocumentScanResultViewData {
        val config = from.scanConfigData
        return DocumentScanResultViewData(
            config.id, config.countryCode, config.documentType,
            config.captureSettings, config.reviewSettings, config.uploadSettings,
            listOfNotNull(from.resultFront, from.resultBack)
        )
    }

    /**
     * The front result is required; the back may be null.
     */
    class DocumentScanResultInput(
        val scanConfigData: DocumentScanConfigurationViewData,
        val resultFront: DocumentCaptureResult,
        val resultBack: DocumentCaptureResult?
    )
}
