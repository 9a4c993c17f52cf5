/*
 * Shows one scanned side inside the scan screen's container and drives the review through view
 * models owned by the parent fragment. Because the parent owns them, their state outlives this
 * child when the parent swaps it back for the scanner. The buttons only forward calls to those
 * view models, and every visible change comes back through the observed states. The page data
 * arrives once as a serialized argument and is pushed into the review view model only on a fresh
 * start, so a restored view model keeps its state.
 */
package com.renbelia.mobile.android.documentcapture.view.scan

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import com.renbelia.mobile.android.commonui.BaseFragment
import com.renbelia.mobile.android.commonui.di.viewmodel.SavedStateHandleHolderViewModelFactoryProvider
import com.renbelia.mobile.android.commonui.extension.observe
import com.renbelia.mobile.android.documentcapture.DocumentCaptureSession
import com.renbelia.mobile.android.documentcapture.R
import com.renbelia.mobile.android.documentcapture.view.scan.PageScanReviewViewModel.PageReviewState
import com.renbelia.mobile.android.yotidocs.common.sessionStatus.domain.SessionStatus
import javax.inject.Inject

/**
 * The review of a scanned side (argument pageReview), shown in the scan screen: it follows the
 * states of the scan screen's PageScanReviewViewModel. The side's image comes with ScreenLoading,
 * and with it Next, or Upload on the last side when no chip is read; Pending and Review wait with
 * the buttons off, Idle gives them back, Default (a side reviewed that is not the last) hands
 * the next side to the scanner, and Complete (the last side accepted) goes on with the captured
 * sides. Retake asks the scan screen for the side again.
 */
class DocumentPageReviewFragment : BaseFragment() {

    @Inject
    lateinit var viewModelFactoryProvider: SavedStateHandleHolderViewModelFactoryProvider

    @Inject
    lateinit var sessionStatus: SessionStatus

    @Inject
    lateinit var pageReviewPresenter: PageReviewPresenter

    override fun onAttach(context: Context) {
        // Injection must happen before onViewCreated reads the factory provider and the presenter;
        // reading a lateinit field before it is set throws UninitializedPropertyAccessException.
        DocumentCaptureSession.getInstance().getFeatureComponent(requireActivity()).inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.yds_fragment_document_page_review, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Using the parent as the ViewModel owner gives this fragment the same
        // DocumentScanViewModel instance that DocumentScanFragment gets from itself.
        // requireParentFragment throws if this fragment is not nested.
        val scanScreen = requireParentFragment()
        // One factory serves both view models, since both are keyed to the same owner.
        val factory = viewModelFactoryProvider.create(scanScreen)
        val reviewViewModel = ViewModelProvider(scanScreen, factory)[PageScanReviewViewModel::class.java]
        val scanViewModel = ViewModelProvider(scanScreen, factory)[DocumentScanViewModel::class.java]
        val retake = view.findViewById<View>(R.id.buttonRetake)
        val next = view.findViewById<View>(R.id.buttonReviewNext)
        val upload = view.findViewById<View>(R.id.buttonReviewUpload)
        val progress = view.findViewById<View>(R.id.reviewProgress)
        // The scan screen always puts this argument in; if it were absent, the cast to a non-null
        // type would throw.
        val pageReview = requireArguments().getSerializable(ARG_PAGE_REVIEW) as PageScanReviewViewData
        // The spinner shows exactly while the buttons are off, so a second tap cannot send another
        // review while one is pending.
        fun enable(enabled: Boolean) {
            listOf(retake, next, upload).forEach { it.isEnabled = enabled }
            progress.visibility = if (enabled) View.GONE else View.VISIBLE
        }
        // Shows only one of Next and Upload, never both. For example, withUpload = true hides Next
        // and shows Upload.
        fun load(data: PageScanReviewViewData, withUpload: Boolean) {
            // A null imagePath leaves the image view as it was. The frame is read and converted
            // synchronously on the observer's thread.
            data.imagePath?.let { view.findViewById<ImageView>(R.id.reviewImage).setImageBitmap(pageReviewPresenter.loadImage(it)) }
            next.visibility = if (withUpload) View.GONE else View.VISIBLE
            upload.visibility = if (withUpload) View.VISIBLE else View.GONE
            enable(true)
        }
        // Bound to the view lifecycle, so states stop arriving once this view is destroyed.
        viewLifecycleOwner.observe(reviewViewModel.states) { state ->
            when (state) {
                is PageReviewState.ScreenLoading -> load(state.screenData, false)
                is PageReviewState.ScreenLoadingWithUploadOption -> load(state.screenData, true)
                PageReviewState.IdleState -> enable(true)
                // A reviewed side that is not the last one: the scanner takes the next.
                PageReviewState.DefaultState -> (scanScreen as? DocumentScanFragment)?.showScanner(pageReview.pageNumber + 1)
                PageReviewState.PendingState, PageReviewState.ReviewState -> enable(false)
                PageReviewState.CompleteState -> {
                    enable(false)
                    // capturedSides is read as a map keyed by side. getValue(0) throws
                    // NoSuchElementException if there is no front result, while [1] returns null
                    // when there is no back result.
                    scanViewModel.processBothResults(scanViewModel.capturedSides.getValue(0), scanViewModel.capturedSides[1])
                }
            }
        }
        // The scan view model answers emitRetry with a Retry event, on which the scan screen calls
        // showScanner for the stored side and so replaces this fragment.
        retake.setOnClickListener {
            reviewViewModel.showRetry()
            scanViewModel.emitRetry()
        }
        // Next and Upload make the same call; whether Default or Complete follows is decided by
        // the review view model.
        next.setOnClickListener { reviewViewModel.showReview() }
        upload.setOnClickListener { reviewViewModel.showReview() }
        // After recreation the parent-scoped view models already hold the review state, so the
        // data is pushed only on a fresh start.
        if (savedInstanceState == null) {
            reviewViewModel.setPageReviewData(pageReview)
        }
    }

    companion object {
        /**
         * DocumentScanFragment writes the page data under this key when it shows the review.
         */
        const val ARG_PAGE_REVIEW = "pageReview"
    }
}
