/*
 * Shared state is two BehaviorSubjects, which give each new subscriber the latest value, plus
 * pageIndex and the pending timeout, all changed under the ScanFlow lock. Each event is checked
 * against the current status and dropped when it does not fit.
 */
package com.renbelia.mobile.android.documentscan.ui

import com.renbelia.mobile.android.documentscan.model.DocumentScanDetailedConfig
import com.renbelia.mobile.android.documentscan.model.DocumentScanDetailedPageConfig
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit

/**
 * The scan of a document's sides, one page at a time from page 0: each page starts Finished (Idle);
 * a detected document starts Processing (Checking), a sampled frame starts Capturing, a newer frame
 * goes back to Processing, and a successful recognition makes it Waiting for its result to be
 * stored (Next, then Ready). Skip moves to the next page, Reset and Retry start the page again, Stop
 * pauses it (Failed), and a capture still running after timeoutMs pauses it (Timeout).
 */
internal class ScanFlow(
    private val config: DocumentScanDetailedConfig,
    private val timeoutMs: Long = 30_000L
) {
    private val status = BehaviorSubject.createDefault<ScanStatus>(ScanStatus.Finished)
    private val processing = BehaviorSubject.createDefault<ProcessingResult>(ProcessingResult.Idle)
    /**
     * Only Skip moves this; Reset, Retry and Stop keep the page.
     */
    private var pageIndex = 0
    private var timeout: Disposable? = null

    fun observeStatus(): BehaviorSubject<ScanStatus> = status

    fun observeProcessing(): Observable<ProcessingResult> = processing

    @Synchronized
    fun currentPageConfig(): DocumentScanDetailedPageConfig = config.pages[pageIndex]

    @Synchronized
    fun sendEvent(event: ScanEvent) {
        // Read once, so every branch tests the status from before this event; Capture while
        // Finished, for example, emits nothing.
        val current = status.value
        when (event) {
            // Only Detected from Finished starts the timer; a repeat Detected while Processing is
            // ignored and does not restart it.
            ScanEvent.Detected -> if (current == ScanStatus.Finished) {
                status.onNext(ScanStatus.Processing)
                processing.onNext(ProcessingResult.Checking)
                startTimeout()
            }
            ScanEvent.Capture -> if (current == ScanStatus.Processing) status.onNext(ScanStatus.Capturing)
            ScanEvent.Rejected -> if (current == ScanStatus.Capturing) status.onNext(ScanStatus.Processing)
            ScanEvent.Success -> if (current == ScanStatus.Processing || current == ScanStatus.Capturing) {
                // Disposed first so that a timer due later cannot turn a Waiting page into Paused.
                timeout?.dispose()
                status.onNext(ScanStatus.Waiting)
            }
            ScanEvent.Reset -> restartPage()
            // On the last page nothing happens, not even a restart: with two pages at index 1, 1 +
            // 1 < 2 is false.
            ScanEvent.Skip -> if (pageIndex + 1 < config.pages.size) {
                pageIndex++
                restartPage()
            }
        }
    }

    @Synchronized
    fun sendAction(action: CaptureAction) {
        when (action) {
            // Only processing changes; status is left as it was.
            CaptureAction.Next -> processing.onNext(ProcessingResult.Ready)
            CaptureAction.Retry -> restartPage()
            CaptureAction.Stop -> {
                timeout?.dispose()
                status.onNext(ScanStatus.Paused)
                processing.onNext(ProcessingResult.Failed)
            }
        }
    }

    private fun restartPage() {
        // Disposed before Finished is emitted so that a pending timeout cannot pause the fresh
        // page.
        timeout?.dispose()
        status.onNext(ScanStatus.Finished)
        processing.onNext(ProcessingResult.Idle)
    }

    private fun startTimeout() {
        timeout?.dispose()
        timeout = Observable.timer(timeoutMs, TimeUnit.MILLISECONDS, Schedulers.computation()).subscribe {
            // Inside this lambda, this is the ScanFlow, so the callback on the computation thread
            // waits for any sendEvent or sendAction in progress.
            synchronized(this) {
                // Rechecked under the lock because the page may have moved on between the timer
                // firing and the lock being taken.
                if (status.value == ScanStatus.Processing || status.value == ScanStatus.Capturing) {
                    status.onNext(ScanStatus.Paused)
                    processing.onNext(ProcessingResult.Timeout)
                }
            }
        }
    }
}
