/*
 * Drives the review screen for one scanned page through a single stream of PageReviewState values.
 * setPageReviewData must run before showReview, because showReview reads the lateinit page data to
 * choose CompleteState for the last page and DefaultState otherwise. The other methods set fixed
 * states. showLoading emits the same IdleState as showIdle, and showRetry emits the same
 * PendingState as showPending.
 */
package com.renbelia.mobile.android.documentcapture.view.scan

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.renbelia.mobile.android.commonui.SingleLiveDataEvent
import javax.inject.Inject

class PageScanReviewViewModel @Inject constructor() : ViewModel() {

    sealed class PageReviewState {
        object IdleState : PageReviewState()
        object DefaultState : PageReviewState()
        object PendingState : PageReviewState()
        object ReviewState : PageReviewState()
        object CompleteState : PageReviewState()
        data class ScreenLoading(
            val screenData: PageScanReviewViewData
        ) : PageReviewState()

        data class ScreenLoadingWithUploadOption(
            val screenData: PageScanReviewViewData
        ) : PageReviewState()
    }

    private val stateEvents: SingleLiveDataEvent<PageReviewState> = SingleLiveDataEvent()
    val states: LiveData<PageReviewState> = stateEvents

    private lateinit var pageReviewData: PageScanReviewViewData

    fun showIdle() {
        stateEvents.value = PageReviewState.IdleState
    }

    fun showPending() {
        stateEvents.value = PageReviewState.PendingState
    }

    /**
     * Leaves a CompleteState in place; any other current value, including no value yet, is
     * replaced by PendingState.
     */
    fun showPendingIfNotShown() {
        if (stateEvents.value !is PageReviewState.CompleteState) {
            stateEvents.value = PageReviewState.PendingState
        }
    }

    fun showReview() {
        if (pageReviewData.isLastPage) {
            stateEvents.value = PageReviewState.CompleteState
        } else {
            stateEvents.value = PageReviewState.DefaultState
        }
    }

    fun showLoading() {
        stateEvents.value = PageReviewState.IdleState
    }

    fun setPageReviewData(pageScanReviewViewData: PageScanReviewViewData) {
        pageReviewData = pageScanReviewViewData
        // Only the last page of a document that cannot be read by NFC offers the upload option.
        // For example, the last page of an NFC-eligible document gets plain ScreenLoading, as does
        // any earlier page.
        stateEvents.value = if (pageScanReviewViewData.isLastPage && !pageScanReviewViewData.canScanNfc) {
            PageReviewState.ScreenLoadingWithUploadOption(pageReviewData)
        } else {
            PageReviewState.ScreenLoading(pageReviewData)
        }
    }

    fun showRetry() {
        stateEvents.value = PageReviewState.PendingState
    }
}
