/*
 * Drives a multi-side document scan screen by turning camera callbacks into ScanEvents sent to
 * scanFlow, and turning scanFlow's processing results and statuses into UiState values published
 * through uiState. captureController holds the frames and recognition results gathered for the
 * current side. When scanFlow reaches Waiting, captureResultFactory turns the last result into a
 * per-side document result. A Handler timer offers manual capture. The subscriptions started in
 * init run until onCleared disposes them.
 */
package com.renbelia.mobile.android.documentscan.ui

import android.os.Handler
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.microblink.entities.recognizers.Recognizer
import com.microblink.image.Image
import com.microblink.recognition.RecognitionSuccessType
import com.microblink.view.recognition.DetectionStatus
import com.renbelia.mobile.android.documentscan.model.DocumentScanDetailedConfig
import com.renbelia.mobile.android.documentscan.result.CaptureController
import com.renbelia.mobile.android.documentscan.result.CaptureResultFactory
import com.renbelia.mobile.android.documentscan.result.CaptureSettings
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Predicate
import io.reactivex.schedulers.Schedulers

internal class ScanDocumentMultiSideViewModel(
    config: DocumentScanDetailedConfig,
    private val scanFlow: ScanFlow,
    captureSettings: CaptureSettings,
    private val captureController: CaptureController,
    private val captureResultFactory: CaptureResultFactory
) : ViewModel() {

    /**
     * Only this class writes it; other code reads it through uiState.
     */
    private val mutableUiState = MutableLiveData<UiState>()
    val uiState: LiveData<UiState> = mutableUiState

    private val disposables = CompositeDisposable()

    /**
     * A Handler built with no Looper binds to the creating thread's looper, so timer callbacks run
     * on that thread.
     */
    private val handler: Handler = Handler()

    init {
        observeCaptureResults()
        observeCaptureStarted()
        observeStateChanges()
    }

    private fun observeStateChanges() {
        disposables.add(
            scanFlow.observeProcessing().subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
                .subscribe { status ->
                    when (status) {
                        // Idle and Checking both restart the manual capture timer. Checking also
                        // passes the page's wanted hologram count to captureController before
                        // reporting Started.
                        ProcessingResult.Idle -> {
                            mutableUiState.value = UiState.Idle(scanFlow.currentPageConfig().ocrSupported)
                            postManualScanTimer()
                        }
                        ProcessingResult.Checking -> {
                            val config = scanFlow.currentPageConfig()
                            captureController.setHologramCount(config.wantedNbOfHolograms)
                            mutableUiState.value = UiState.Started(config.ocrSupported)
                            postManualScanTimer()
                        }
                        // Ready previews the result, Failed shows the collected frames, and
                        // Timeout shows both.
                        ProcessingResult.Ready -> mutableUiState.value = UiState.Preview(captureController.getResult())
                        ProcessingResult.Failed -> mutableUiState.value = UiState.Captured(captureController.getFrames())
                        ProcessingResult.Timeout -> mutableUiState.value = UiState.Error(captureController.getResult(), captureController.getFrames())
                    }
                }
        )
    }

    private fun observeCaptureStarted() {
        disposables.add(
            scanFlow.observeStatus()
                .filter(CapturedStatePredicate)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // Runs each time the status becomes Capturing.
                    captureController.setCaptureDelay(250L)
                    mutableUiState.value = UiState.Processing
                }
        )
    }

    private fun observeCaptureResults() {
        disposables.add(
            scanFlow.observeStatus()
                .filter(DocumentReadyPredicate)
                .flatMapSingle {
                    // Runs on each Waiting status; the factory's Single for this page and the last
                    // recognition result is flattened into the stream.
                    val index = scanFlow.currentPageConfig().pageNumber
                    captureResultFactory.captureResult(index, captureController.getLastResult())
                }.subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ documentResult ->
                    when (scanFlow.currentPageConfig().pageNumber) {
                        0 -> captureController.setFrontResult(documentResult)
                        1 -> captureController.setBackResult(documentResult)
                    }
                    scanFlow.sendAction(CaptureAction.Next)
                }, {
                    // The side's files could not be saved: the capture failed.
                    mutableUiState.value = UiState.Captured(captureController.getFrames())
                })
        )
    }

    private fun clearPendingTimer() {
        // A null token removes every pending callback and message on this handler, not only the
        // timer.
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * Restarts the timer rather than stacking it. For example, with allowManualCapture true and
     * manualScanTimerMs 5000, ManualCapture appears 5000 ms after the last Idle or Checking, but
     * only if the status is then Finished or Paused.
     */
    private fun postManualScanTimer() {
        clearPendingTimer()
        val config = scanFlow.currentPageConfig()
        if (config.allowManualCapture) {
            handler.postDelayed({
                if ((scanFlow.observeStatus().value == ScanStatus.Finished || scanFlow.observeStatus().value == ScanStatus.Paused)) {
                    mutableUiState.value = UiState.ManualCapture
                }
            }, config.manualScanTimerMs)
        }
    }

    /**
     * In Processing, the image becomes a frame, sampling completes and Capture is sent. In
     * Capturing, Rejected is sent only when acceptFrame returns true. Any other status sends
     * nothing.
     */
    fun onImageCaptured(image: Image) {
        when (scanFlow.observeStatus().value) {
            ScanStatus.Processing -> {
                captureController.addFrame(image)
                captureController.completeSampling()
                ScanEvent.Capture
            }
            ScanStatus.Capturing -> ScanEvent.Rejected.takeIf { captureController.acceptFrame(image) }
            else -> null
        }?.let(scanFlow::sendEvent)
    }

    fun onRecognitionResult(resultType: RecognitionSuccessType, result: Recognizer.Result) {
        // Only successful recognitions count; clearing the timer stops the manual capture prompt
        // from appearing after success.
        if (resultType == RecognitionSuccessType.SUCCESSFUL) {
            clearPendingTimer()
            captureController.recordResult(result)
            scanFlow.sendEvent(ScanEvent.Success)
        }
    }

    fun onDetectionStatus(status: DetectionStatus) {
        // postValue may be called off the main thread and delivers the value asynchronously.
        // Detected is sent on every SUCCESS callback.
        mutableUiState.postValue(
            when (status) {
                DetectionStatus.SUCCESS -> {
                    scanFlow.sendEvent(ScanEvent.Detected)
                    UiState.DetectionSuccess
                }
                else -> UiState.DetectionFailure
            }
        )
    }

    fun onCaptureModeChanged(retry: Boolean) {
        // Captured data is reset before scanFlow is told to retry or stop.
        captureController.resetCapture()
        scanFlow.sendAction(if (retry) CaptureAction.Retry else CaptureAction.Stop)
    }

    fun onRetakeRequested() {
        clearPendingTimer()
        scanFlow.sendEvent(ScanEvent.Reset)
    }

    fun onNextRequested() {
        scanFlow.sendEvent(ScanEvent.Skip)
    }

    /**
     * Stops the timer and disposes all subscriptions, so nothing writes uiState once the ViewModel
     * is cleared.
     */
    override fun onCleared() {
        clearPendingTimer()
        disposables.dispose()
        super.onCleared()
    }

    private object CapturedStatePredicate : Predicate<ScanStatus> {
        override fun test(status: ScanStatus): Boolean =
            status == ScanStatus.Capturing
    }

    /**
     * Lets only Waiting through, which is the point where a side's result is built.
     */
    private object DocumentReadyPredicate : Predicate<ScanStatus> {
        override fun test(status: ScanStatus): Boolean = status == ScanStatus.Waiting
    }
}
