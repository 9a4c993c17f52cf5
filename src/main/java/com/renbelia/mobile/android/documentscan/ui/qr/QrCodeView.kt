/*
 * Three callbacks: showResult takes a finished result, showError takes the
 * QrCodeProcessingException for a failure, and displayErrorState takes nothing.
 */
package com.renbelia.mobile.android.documentscan.ui.qr

import com.renbelia.mobile.android.documentscan.model.DocumentCaptureResult

/**
 * The screen that QrCodePresenter hands the document read from a QR code, or why it could not be read.
 */
interface QrCodeView {
    fun showResult(documentCaptureResult: DocumentCaptureResult)
    fun showError(exception: QrCodeProcessingException)
    fun displayErrorState()
}
