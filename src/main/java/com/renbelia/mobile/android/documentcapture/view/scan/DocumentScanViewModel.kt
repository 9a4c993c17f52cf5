/*
 * Holds the state of a document scan and turns each captured side into events for the screen. The
 * host must call setSavedStateHandle and then setScanConfig before any result arrives, because the
 * handle and the config are both lateinit and both result paths read the config. Each side result
 * is mapped to an entity, checked for NFC eligibility and then mapped to a page review.
 * processBothResults later bundles the captures into a ScanComplete or NfcRead event. The screen
 * learns of every outcome through liveEvents, and the error paths also set the session status.
 */
package com.renbelia.mobile.android.documentcapture.view.scan

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.renbelia.mobile.android.commons.util.FileManager
import com.renbelia.mobile.android.commonui.SavedStateHandleHolder
import com.renbelia.mobile.android.commonui.SingleLiveDataEvent
import com.renbelia.mobile.android.documentcapture.datasource.NfcScanEligibilityChecker
import com.renbelia.mobile.android.documentscan.model.DocumentCaptureResult
import com.renbelia.mobile.android.yotidocs.common.error.Failure
import com.renbelia.mobile.android.yotidocs.common.sessionStatus.domain.SessionStatus
import com.renbelia.mobile.android.yotidocs.common.sessionStatus.domain.SessionStatusType
import javax.inject.Inject

class DocumentScanViewModel @Inject constructor(
    private val sessionStatus: SessionStatus,
    private val documentCaptureResultMapper: DocumentCaptureResultMapper,
    private val documentScanResultsMapper: DocumentScanResultMapper,
    private val documentCaptureToEntityMapper: DocumentCaptureToEntityMapper,
    private val nfcScanEligibilityChecker: NfcScanEligibilityChecker
) : ViewModel(), SavedStateHandleHolder {

    /**
     * Set only by setScanConfig; a result submitted before that throws because the property is
     * uninitialised.
     */
    private lateinit var scanConfigData: DocumentScanConfigurationViewData

    /**
     * Private and exposed read-only as liveEvents, so only this class emits events.
     */
    private val events: SingleLiveDataEvent<DocumentScanEvent> = SingleLiveDataEvent()
    val liveEvents: LiveData<DocumentScanEvent> = events

    private lateinit var savedStateHandle: SavedStateHandle

    /** The side that the scanner scans, from 0. */
    var side = 0

    /** The sides reviewed so far, by side (0 front, 1 back): accepting the last goes on with them. */
    val capturedSides = mutableMapOf<Int, DocumentCaptureResult>()

    /**
     * Marks the session as an unexpected internal error and emits NoLocalTriesError with a generic
     * failure. It runs when building or mapping a side's review input throws
     * IllegalStateException.
     */
    private fun handleUnexpectedError() {
        sessionStatus.setSessionStatus(SessionStatusType.UNEXPECTED_INTERNAL_ERROR)
        events.setValue(DocumentScanEvent.NoLocalTriesError(Failure.GenericError))
    }

    /**
     * Emits ConfigSet before the field is assigned. It then writes the config to the saved state
     * under KEY_SAVEDSTATE_SCAN_CONFIG_VIEWDATA, which only works once setSavedStateHandle has
     * run.
     */
    fun setScanConfig(documentScanViewData: DocumentScanConfigurationViewData) {
        events.value = DocumentScanEvent.ConfigSet(documentScanViewData)
        scanConfigData = documentScanViewData
        savedStateHandle["KEY_SAVEDSTATE_SCAN_CONFIG_VIEWDATA"] = scanConfigData
    }

    override fun setSavedStateHandle(handle: SavedStateHandle) {
        savedStateHandle = handle
    }

    fun submitFrontResult(resultFront: DocumentCaptureResult) = processResult(resultFront, 0)

    fun submitBackResult(resultBack: DocumentCaptureResult) = processResult(resultBack, 1)

    /**
     * The side argument (0 front, 1 back) shadows the side property, so this method neither reads
     * nor changes it. The entity mapping and NFC check run before the try, so only failures while
     * building or mapping the review input become an internal-error event.
     */
    private fun processResult(result: DocumentCaptureResult, side: Int) {
        val documentCaptureToEntityInput = DocumentCaptureToEntityMapper.DocumentCaptureToEntityInput(scanConfigData, result)
        val scanDocument = documentCaptureToEntityMapper.map(documentCaptureToEntityInput)
        val canScanNfc = nfcScanEligibilityChecker.canScanNfc(scanDocument)

        try {
            val resultInput = DocumentCaptureResultMapper.DocumentCaptureResultInput(
                scanConfigData,
                result,
                side,
                canScanNfc
            )
            // A null mapping result records nothing and emits nothing. Otherwise the capture is
            // stored under its side and a PageReview event is emitted. A retaken back side, for
            // example, overwrites capturedSides[1].
            documentCaptureResultMapper.map(resultInput)
                ?.let {
                    capturedSides[side] = result
                    events.value = DocumentScanEvent.PageReview(it)
                }

        } catch (exception: IllegalStateException) {
            handleUnexpectedError()
        }
    }

    /**
     * resultBack is the back capture, null for a one-sided document. NFC eligibility comes from
     * the front capture alone: when eligible, the flow moves to NfcRead, otherwise to ScanComplete.
     */
    fun processBothResults(
        resultFront: DocumentCaptureResult, resultBack: DocumentCaptureResult?
    ) {
        val documentCaptureToEntityInput = DocumentCaptureToEntityMapper.DocumentCaptureToEntityInput(scanConfigData, resultFront)
        val scanDocument = documentCaptureToEntityMapper.map(documentCaptureToEntityInput)
        val canScanNfc = nfcScanEligibilityChecker.canScanNfc(scanDocument)

        val resultsInput = DocumentScanResultMapper.DocumentScanResultInput(
            scanConfigData,
            resultFront,
            resultBack
        )
        documentScanResultsMapper.map(resultsInput)?.let {
            events.value =
                if (canScanNfc) DocumentScanEvent.NfcRead(it) else DocumentScanEvent.ScanComplete(it)
        }

    }

    /**
     * Sets the event value to null before removing the directory. Context.getDir creates the
     * directory if it is absent, so the delete runs even when no scan wrote there.
     */
    fun clearTempFiles(context: Context) {
        events.value = null
        // Removes the temporary directory used while scanning
        FileManager.deleteDir(context.getDir("docTemp", Context.MODE_PRIVATE))
    }

    /**
     * Records a document-scanning error status rather than the internal-error status, but emits
     * the same NoLocalTriesError event as handleUnexpectedError.
     */
    fun handleScanError() {
        sessionStatus.setSessionStatus(SessionStatusType.UNEXPECTED_DOCUMENT_SCANNING_ERROR)
        events.value = DocumentScanEvent.NoLocalTriesError(Failure.GenericError)
    }

    /**
     * Retry and Cancelled carry no data and leave the session status and captured sides unchanged.
     */
    fun emitRetry() {
        events.value = DocumentScanEvent.Retry
    }

    fun emitCancelled() {
        events.value = DocumentScanEvent.Cancelled
    }
}
