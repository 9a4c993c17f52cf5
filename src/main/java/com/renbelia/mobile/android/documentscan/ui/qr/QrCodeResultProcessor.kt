package com.renbelia.mobile.android.documentscan.ui.qr

import com.renbelia.mobile.android.documentscan.model.DocumentCaptureResult
import com.renbelia.mobile.android.documentscan.model.result.MetaData
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class QrCodeResultProcessor(private val extractor: QrDocumentDataExtractor) : QrCodeProcessor {

    override fun fetchDocumentCaptureResult(qrCodeData: String): Single<DocumentCaptureResult> =
            Single.fromCallable {
                // Metadata is always empty here; only the extracted fields come from the QR data.
                val metaData: MetaData = MetaData(null, emptyList(), null, null, null)
                val address = extractor.extractAddress(qrCodeData)
                val dobDocumentDetail = extractor.extractHolder(qrCodeData)
                val otherDocumentDetails = extractor.extractOtherHolder(qrCodeData)
                val documentDataDetails = extractor.extractDocumentData(qrCodeData)
                DocumentCaptureResult(
                        address,
                        metaData,
                        dobDocumentDetail,
                        otherDocumentDetails,
                        documentDataDetails)
            }.subscribeOn(Schedulers.io())
}
