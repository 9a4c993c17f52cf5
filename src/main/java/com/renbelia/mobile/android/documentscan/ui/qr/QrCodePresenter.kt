/*
 * Converts raw QR text into a capture result on a background thread, delivers it on the main
 * thread, and passes either the result or the failure to the view. Each new request cancels the
 * previous one through the shared disposable container, and clearDisposables lets the owner drop
 * any pending work.
 */
package com.renbelia.mobile.android.documentscan.ui.qr

import com.renbelia.mobile.android.commons.util.L
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class QrCodePresenter(private val view: QrCodeView,
                      private val processor: QrCodeProcessor) {

    private val disposables: CompositeDisposable = CompositeDisposable()

    fun clearDisposables() {
        disposables.clear()
    }

    fun processQrCode(qrCodeData: String) {
        // Cancels any earlier request so that only the latest scan's outcome reaches the view.
        disposables.clear()
        val disposable =
                // Build result from QrCodeData
                processor.fetchDocumentCaptureResult(qrCodeData)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                { documentCaptureResult ->
                                    view.showResult(documentCaptureResult)
                                },
                                { throwable ->
                                    val logTag = QrCodePresenter::class.java.simpleName

                                    L.logError(logTag, "Building scan result failed", throwable)
                                    // A processing error is passed to showError unchanged; any
                                    // other failure shows the generic error state.
                                    if (throwable is QrCodeProcessingException) {
                                        view.showError(throwable)
                                    } else {
                                        view.displayErrorState()
                                    }
                                }
                        )
        disposables.add(disposable)
    }
}
