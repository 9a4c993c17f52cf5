/*
 * Hosts the scanner and the review in one child container and swaps them with fragment
 * transactions, while DocumentScanViewModel keeps the current side and collects the results. The
 * review child reaches the same view model by using this fragment as its owner. Scanner callbacks
 * feed results and failures into the view model, and its events, observed for this view's
 * lifetime, become child swaps, navigation, an error dialog or finishing the activity. The
 * configuration is read from the navigation arguments each time it is needed rather than being
 * stored.
 */
package com.renbelia.mobile.android.documentcapture.view.scan

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.renbelia.mobile.android.commonui.extension.RESULT_FLOW_CANCELED
import com.renbelia.mobile.android.commonui.extension.finishWithResult
import com.renbelia.mobile.android.commonui.extension.navigateSafe
import com.renbelia.mobile.android.commonui.extension.observe
import com.renbelia.mobile.android.commonui.BaseFragment
import com.renbelia.mobile.android.commonui.di.viewmodel.SavedStateHandleHolderViewModelFactoryProvider
import com.renbelia.mobile.android.documentcapture.DocumentCaptureSession
import com.renbelia.mobile.android.documentcapture.R
import com.renbelia.mobile.android.documentscan.model.BlinkIDLicense
import com.renbelia.mobile.android.documentcapture.view.upload.DocumentUploadFragment
import com.renbelia.mobile.android.documentcapture.view.verify.VerifyYourDetailsFragmentArgs
import com.renbelia.mobile.android.documentscan.model.DocumentCaptureResult
import com.renbelia.mobile.android.documentscan.model.DocumentScanDetailedConfig
import com.renbelia.mobile.android.documentscan.ui.IScanDocument
import javax.inject.Inject

/**
 * The scan of the chosen document with the configuration in its arguments: it hands the
 * configuration to DocumentScanViewModel and shows the scanner that scanDocumentFactory makes for a side,
 * which hands back the scanned side or its failure. The view model's events lead on: a scanned
 * side to its review, the whole document to the chip reading (verify your details) or to the
 * upload; a retry shows the scanner of the side again.
 */
class DocumentScanFragment : BaseFragment(), IScanDocument.Listener {

    @Inject
    lateinit var viewModelFactoryProvider: SavedStateHandleHolderViewModelFactoryProvider

    @Inject
    lateinit var scanDocumentFactory: ScanDocumentFactory

    /**
     * Set in onViewCreated. showScanner, the scanner callbacks and the dialog handlers all read
     * it, so calling any of them before the view exists throws.
     */
    private lateinit var scanViewModel: DocumentScanViewModel

    override fun onAttach(context: Context) {
        // Injection must come before onViewCreated, which uses the factory provider and the scan
        // document factory.
        DocumentCaptureSession.getInstance().getFeatureComponent(requireActivity()).inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.yds_fragment_document_scan, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val scanConfiguration = DocumentScanFragmentArgs.fromBundle(requireArguments()).documentScanConfigurationViewData
        scanViewModel = ViewModelProvider(this, viewModelFactoryProvider.create(this))[DocumentScanViewModel::class.java]
        // Bound to the view lifecycle, so a recreated view observes the events again with its own
        // observer.
        viewLifecycleOwner.observe(scanViewModel.liveEvents, ::onScanEvent)
        // Runs on every view creation, while showScanner runs only on a fresh start; after
        // recreation the child fragment manager restores whichever child, scanner or review, was
        // showing.
        scanViewModel.setScanConfig(scanConfiguration)
        if (savedInstanceState == null) {
            showScanner()
        }
    }

    /** Shows the scanner of a side: at the start, on a retry and, from the review, for the next side. */
    internal fun showScanner(side: Int = scanViewModel.side) {
        // Stored first so that later calls without an argument, such as a retry, resume the same
        // side.
        scanViewModel.side = side
        val scanConfiguration = DocumentScanFragmentArgs.fromBundle(requireArguments()).documentScanConfigurationViewData
        // The scanner gets only this side's page, so pageConfigs[side] must exist. For example,
        // side 1 on a one-page configuration throws IndexOutOfBoundsException.
        val scanDocument = scanDocumentFactory.createScanDocument(
            DocumentScanDetailedConfig(listOf(scanConfiguration.pageConfigs[side])),
            scanConfiguration,
            BlinkIDLicense(scanConfiguration.captureSettings, scanConfiguration.reviewSettings),
            R.layout.yds_view_document_scan
        )
        // replace drops whichever child was shown before. The cast needs the factory to return a
        // Fragment, and commit throws IllegalStateException if the state has already been saved.
        childFragmentManager.beginTransaction()
            .replace(R.id.scanContainer, scanDocument as Fragment)
            .commit()
    }

    private fun onScanEvent(event: DocumentScanEvent) {
        when (event) {
            is DocumentScanEvent.PageReview -> childFragmentManager.beginTransaction()
                .replace(R.id.scanContainer, DocumentPageReviewFragment().apply {
                    arguments = Bundle().apply { putSerializable(DocumentPageReviewFragment.ARG_PAGE_REVIEW, event.pageReview) }
                })
                .commit()
            is DocumentScanEvent.NfcRead -> findNavController().navigateSafe(
                R.id.action_scan_to_verify, VerifyYourDetailsFragmentArgs(event.scanResult).toBundle()
            )
            is DocumentScanEvent.ScanComplete -> findNavController().navigateSafe(
                R.id.action_scan_to_upload,
                Bundle().apply { putSerializable(DocumentUploadFragment.ARG_SCAN_RESULT, event.scanResult) }
            )
            is DocumentScanEvent.NoLocalTriesError -> showFailure(event.failure, SCAN_ERROR_DIALOG_TAG)
            // Uses the stored side, so the same side is scanned again.
            DocumentScanEvent.Retry -> showScanner()
            // Leaves the whole flow with the canceled result rather than going back one screen.
            DocumentScanEvent.Cancelled -> requireActivity().finishWithResult(RESULT_FLOW_CANCELED)
            is DocumentScanEvent.ConfigSet -> {}
        }
    }

    override fun onSideScanned(result: DocumentCaptureResult, side: Int) {
        // Side 0 is the front, and any other number counts as the back; for example, side 1 calls
        // submitBackResult.
        if (side == 0) scanViewModel.submitFrontResult(result) else scanViewModel.submitBackResult(result)
    }

    /**
     * What the screen shows next depends only on the event the view model emits in reply.
     */
    override fun onScanFailed() = scanViewModel.handleScanError()

    override fun onPositiveButtonClick(dialogTag: String) {
        // The tag is ignored, so any positive dialog answer reopens the scanner for the stored
        // side.
        showScanner()
    }

    /**
     * The Cancelled event comes back through onScanEvent and finishes the activity.
     */
    override fun onNegativeButtonClick(dialogTag: String) = scanViewModel.emitCancelled()

    private companion object {
        const val SCAN_ERROR_DIALOG_TAG = "SCAN_ERROR_DIALOG_TAG"
    }
}
