/*
 * The result comes as a Single, which emits either one DocumentCaptureResult or an error.
 */
package com.renbelia.mobile.android.documentscan.ui.qr

import com.renbelia.mobile.android.documentscan.model.DocumentCaptureResult
import io.reactivex.Single

/**
 * Builds the scan result of a document from the text of its QR code.
 */
interface QrCodeProcessor {
    fun fetchDocumentCaptureResult(qrCodeData: String): Single<DocumentCaptureResult>
}
