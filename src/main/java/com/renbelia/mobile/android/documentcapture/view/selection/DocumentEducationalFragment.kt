/*
 * Fills the hooks of DocumentSelectionBaseFragment. Of the selection updates it uses only the
 * document type, to decide on the Aadhaar animation, and it ignores loading states and the scan
 * configuration. The button either reports the click to the shared selection view model or asks
 * for the camera, and where the screen goes next is decided by the navigation events it receives.
 * Its only input of its own is the isFirstScreen argument, set through arguments().
 */
package com.renbelia.mobile.android.documentcapture.view.selection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.airbnb.lottie.LottieAnimationView
import com.renbelia.mobile.android.documentcapture.R
import com.renbelia.mobile.android.documentcapture.view.scan.DocumentScanConfigurationViewData
import com.renbelia.mobile.android.yotisdkcore.feature.documentcapture.view.DocumentTypeViewData

/**
 * How to scan the document, before its scan. As the first screen of a flow without a choice, its
 * button leads to the selection; otherwise (an Aadhaar card) to the scan.
 */
class DocumentEducationalFragment : DocumentSelectionBaseFragment() {

    override val documentSelectionStep = DocumentSelectionViewModel.DocumentSelectionStep.DOCUMENT_EDUCATIONAL

    /**
     * Read from the bundle on each use. requireArguments throws if no arguments were set, and a
     * missing key reads as false.
     */
    private val isFirstScreen get() = requireArguments().getBoolean(ARG_IS_FIRST_SCREEN)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.yds_fragment_document_educational, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.buttonEducationalNext).setOnClickListener {
            if (isFirstScreen) {
                documentSelectionViewModel.onDocumentEducationalClicked()
            } else {
                // The camera check comes from the base class; a denial is expected to come back as
                // NavigateToCameraPermission.
                requestCameraPermissionOrProceed()
            }
        }
    }

    /**
     * The screen's content is static, so there is no loading state to show.
     */
    override fun showDocumentSelectionLoading() = Unit

    override fun showDocumentSelection(documentSelectionViewData: DocumentSelectionViewData) {
        val animation = requireView().findViewById<LottieAnimationView>(R.id.educationalAnimation)
        // Any type other than AADHAAR hides the animation, and GONE also frees its space.
        if (documentSelectionViewData.documentType == DocumentTypeViewData.AADHAAR) {
            animation.setAnimation(AadhaarEducationalIdHolder.getAadhaarEducationalId())
            animation.visibility = View.VISIBLE
        } else {
            animation.visibility = View.GONE
        }
    }

    override fun showScanConfigurationLoading() = Unit

    /**
     * The scan configuration reaches this screen through NavigateToDocumentScan instead.
     */
    override fun showScanConfiguration(scanConfigurationViewData: DocumentScanConfigurationViewData) = Unit

    override fun onNavigationEventReceived(navigationEvent: DocumentSelectionViewModel.NavigationEvent) {
        when (navigationEvent) {
            is DocumentSelectionViewModel.NavigationEvent.NavigateToDocumentScan ->
                navigateToScan(navigationEvent.scanConfiguration)
            // Pops this screen to return to the step beneath it.
            DocumentSelectionViewModel.NavigationEvent.NavigateToNextStep -> findNavController().popBackStack()
            DocumentSelectionViewModel.NavigationEvent.NavigateToCameraPermission -> showCameraPermissionDenied()
            DocumentSelectionViewModel.NavigationEvent.NavigateBack -> navigateBack()
            is DocumentSelectionViewModel.NavigationEvent.NavigateToDocumentEducational -> Unit
        }
    }

    companion object {
        private const val ARG_IS_FIRST_SCREEN = "isFirstScreen"

        /**
         * Builds the bundle that isFirstScreen reads. For example, arguments(true) makes the
         * button report the click to the view model instead of asking for the camera.
         */
        fun arguments(isFirstScreen: Boolean) = bundleOf(ARG_IS_FIRST_SCREEN to isFirstScreen)
    }
}
