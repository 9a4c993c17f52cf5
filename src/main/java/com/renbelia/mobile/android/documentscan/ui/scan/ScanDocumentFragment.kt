/*
 * Shows the scan screen for one page of a document and reports the outcome to the parent fragment.
 * newInstance packs the config, licence and layout id into the arguments, and the properties and
 * onCreateView read them back later. A QR page gets a camera fragment whose codes go to a
 * QrCodePresenter, which answers through the QrCodeView callbacks. Any other page applies the
 * licence and observes a scan engine held in a ViewModel. Either way the parent hears only
 * onSideScanned or onScanFailed.
 */
package com.renbelia.mobile.android.documentscan.ui.scan

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.renbelia.mobile.android.documentscan.R
import com.renbelia.mobile.android.documentscan.model.BlinkIDLicense
import com.renbelia.mobile.android.documentscan.model.DocumentCaptureResult
import com.renbelia.mobile.android.documentscan.model.DocumentScanDetailedConfig
import com.renbelia.mobile.android.documentscan.result.CaptureController
import com.renbelia.mobile.android.documentscan.result.CaptureResultFactory
import com.renbelia.mobile.android.documentscan.result.CaptureSettings
import com.renbelia.mobile.android.documentscan.result.FrameBufferConverter
import com.renbelia.mobile.android.documentscan.result.FrameStore
import com.renbelia.mobile.android.documentscan.result.RecognizerMapperRegistry
import com.renbelia.mobile.android.documentscan.ui.BlinkIdLicenseHelper
import com.renbelia.mobile.android.documentscan.ui.IScanDocument
import com.renbelia.mobile.android.documentscan.ui.IScanViewConfiguration
import com.renbelia.mobile.android.documentscan.ui.ScanDocumentMultiSideViewModel
import com.renbelia.mobile.android.documentscan.ui.ScanFlow
import com.renbelia.mobile.android.documentscan.ui.UiState
import com.renbelia.mobile.android.documentscan.ui.helpers.scan.ScanRectCalculator
import com.renbelia.mobile.android.documentscan.ui.qr.QrCodePresenter
import com.renbelia.mobile.android.documentscan.ui.qr.QrCodeProcessingException
import com.renbelia.mobile.android.documentscan.ui.qr.QrCodeResultProcessor
import com.renbelia.mobile.android.documentscan.ui.qr.QrCodeView
import com.renbelia.mobile.android.documentscan.ui.qr.QrDocumentDataExtractor
import com.renbelia.mobile.android.scan.ScannerViewNoUIFragment
import java.io.Serializable

/**
 * Scans the side of a document that its configuration holds, in the layout it is given, and tells
 * the fragment that holds it ([IScanDocument.Listener]) of the scanned side or of a failed scan.
 * The scan engine (ScanDocumentMultiSideViewModel) is fed by the scanner, which runs only under
 * its licence: when the licence is refused, the screen says so. The document whose QR code
 * QrDocumentDataExtractor reads is read from the camera's frames with the QR code detection, which
 * needs no licence.
 */
internal class ScanDocumentFragment : Fragment(), IScanDocument, QrCodeView {

    /**
     * Read once, on first use; without the arguments that newInstance sets, requireArguments or
     * the cast throws.
     */
    private val scanConfig by lazy { requireArguments().getSerializable(ARG_SCAN_CONFIG) as DocumentScanDetailedConfig }

    /**
     * Only the first page is scanned, and first() throws when pages is empty.
     */
    private val page get() = scanConfig.pages.first()

    /**
     * The cast is made at each use, so the parent fragment must implement IScanDocument.Listener
     * or every report throws.
     */
    private val listener get() = parentFragment as IScanDocument.Listener

    private var qrCodePresenter: QrCodePresenter? = null

    /**
     * The layout must hold scanCamera for the QR path and scanMessage for a refused licence.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(requireArguments().getInt(ARG_SCAN_LAYOUT), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // An exact, case-sensitive match on the type name picks the QR path.
        if (page.typeName == QR_CODE_DOCUMENT_TYPE) {
            val presenter = QrCodePresenter(this, QrCodeResultProcessor(QrDocumentDataExtractor()))
            qrCodePresenter = presenter
            val scanner = ScannerViewNoUIFragment.init(false)
            scanner.setQrCodeFoundListener(presenter::processQrCode)
            // commit() is asynchronous, so the scanner is attached after this method returns.
            childFragmentManager.beginTransaction().replace(R.id.scanCamera, scanner).commit()
        } else {
            val licence = requireArguments().getSerializable(ARG_LICENCE) as BlinkIDLicense?
            if (!BlinkIdLicenseHelper.applyLicense(licence, requireContext())) {
                view.findViewById<TextView>(R.id.scanMessage).setText(R.string.yds_scan_licence_refused)
            }
            // Tied to viewLifecycleOwner, so a recreated view observes the same engine afresh. A
            // Preview reports the last of its results, and last() throws on an empty list. States
            // other than Preview, Captured and Error are ignored.
            scanEngine().uiState.observe(viewLifecycleOwner) { state ->
                when (state) {
                    is UiState.Preview -> listener.onSideScanned(state.results.last(), page.pageNumber)
                    is UiState.Captured, is UiState.Error -> listener.onScanFailed()
                    else -> Unit
                }
            }
        }
    }

    /** The scan engine of this side, kept while the screen is. */
    private fun scanEngine() = ViewModelProvider(this, object : ViewModelProvider.Factory {
        // Runs only when this fragment's ViewModelStore has no engine yet, so these parts survive
        // configuration changes.
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // The engine and the capture controller share settings, just as the controller and the
            // result factory share frameStore and converter.
            val settings = CaptureSettings(page.numberOfFrames)
            val frameStore = FrameStore()
            val converter = FrameBufferConverter()
            // Uses the application context, since the engine may outlive this fragment's activity.
            val captureResults = CaptureResultFactory(
                requireContext().applicationContext, ScanRectCalculator(page.aspectRatio), frameStore, converter,
                RecognizerMapperRegistry()
            )
            @Suppress("UNCHECKED_CAST")
            return ScanDocumentMultiSideViewModel(
                scanConfig, ScanFlow(scanConfig), settings, CaptureController(settings, frameStore, converter), captureResults
            ) as T
        }
    })[ScanDocumentMultiSideViewModel::class.java]

    override fun showResult(documentCaptureResult: DocumentCaptureResult) =
        listener.onSideScanned(documentCaptureResult, page.pageNumber)

    /**
     * Both QR failure callbacks report the same failure, and the exception is not passed on.
     */
    override fun showError(exception: QrCodeProcessingException) = listener.onScanFailed()

    override fun displayErrorState() = listener.onScanFailed()

    override fun onDestroyView() {
        // Does nothing when no QR presenter was made.
        qrCodePresenter?.clearDisposables()
        super.onDestroyView()
    }

    companion object {
        private const val ARG_SCAN_CONFIG = "ARG_SCAN_CONFIG"
        private const val ARG_VIEW_CONFIG = "ARG_VIEW_CONFIG"
        private const val ARG_LICENCE = "ARG_LICENCE"
        private const val ARG_SCAN_LAYOUT = "ARG_SCAN_LAYOUT"

        /** The document that QrDocumentDataExtractor reads. */
        private const val QR_CODE_DOCUMENT_TYPE = "AADHAAR"

        fun newInstance(
            scanConfig: DocumentScanDetailedConfig,
            viewConfig: IScanViewConfiguration?,
            blinkIdLicense: BlinkIDLicense?,
            scanLayout: Int
        ) = ScanDocumentFragment().apply {
            arguments = Bundle().apply {
                putSerializable(ARG_SCAN_CONFIG, scanConfig)
                // as? stores null rather than failing when viewConfig is not Serializable.
                putSerializable(ARG_VIEW_CONFIG, viewConfig as? Serializable)
                putSerializable(ARG_LICENCE, blinkIdLicense)
                putInt(ARG_SCAN_LAYOUT, scanLayout)
            }
        }
    }
}
