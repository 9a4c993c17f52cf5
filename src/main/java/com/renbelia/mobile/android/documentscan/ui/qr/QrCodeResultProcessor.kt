/*
 * Builds a capture result from one QR string by asking the extractor for each section in turn.
 */
package com.renbelia.mobile.android.documentscan.ui.qr

import com.renbelia.mobile.android.documentscan.model.DocumentCaptureResult
import com.renbelia.mobile.android.documentscan.model.result.MetaData
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class QrCodeResultProcessor(private val extractor: QrDocumentDataExtractor) : QrCodeProcessor {

    override fun fetchDocumentCaptureResult(qrCodeData: String): Single<DocumentCaptureResult> =
            Single.fromCallable {
                // Metadata never depends on the QR data: every field is null or empty.
                val metaData: MetaData = MetaData(null, emptyList(), null, null, null)
                val address = extractor.extractAddress(qrCodeData)
                val holder = extractor.extractHolder(qrCodeData)
                val otherHolder = extractor.extractOtherHolder(qrCodeData)
                val documentData = extractor.extractDocumentData(qrCodeData)
                DocumentCaptureResult(
                        address,
                        metaData,
                        holder,
                        otherHolder,
                        documentData)
            }.subscribeOn(Schedulers.io())
}
