/*
 * Renders the document selection state that DocumentSelectionBaseFragment feeds it: first a
 * loading panel, then a country field and one radio button per document type, rebuilt for each new
 * view data. A tap on the country opens the country list, a tap on a type goes to
 * documentSelectionViewModel, and Next starts the camera permission check. While the scan
 * configuration loads, Next shows progress; the navigation that follows arrives through
 * onNavigationEventReceived.
 */
package com.renbelia.mobile.android.documentcapture.view.selection

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import com.renbelia.mobile.android.common.ui.widgets.YotiButton
import com.renbelia.mobile.android.commonui.extension.navigateSafe
import com.renbelia.mobile.android.documentcapture.DocumentCaptureSession
import com.renbelia.mobile.android.documentcapture.R
import com.renbelia.mobile.android.documentcapture.view.scan.DocumentScanConfigurationViewData
import com.renbelia.mobile.android.yotidocs.common.error.Failure
import javax.inject.Inject

/**
 * The choice of the country and type of the document to scan; Next fetches how to scan it.
 */
class DocumentSelectionFragment : DocumentSelectionBaseFragment() {

    @Inject
    lateinit var selectionModel: DocumentSelectionModel

    override val documentSelectionStep = DocumentSelectionViewModel.DocumentSelectionStep.DOCUMENT_SELECTION

    override fun onAttach(context: Context) {
        // Injection comes before super.onAttach, so selectionModel is set before the superclass's
        // attach code runs.
        DocumentCaptureSession.getInstance().getFeatureComponent(requireActivity()).inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.yds_fragment_document_selection, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.countryField).setOnClickListener {
            findNavController().navigateSafe(R.id.action_selection_to_country)
        }
        nextButton().setOnClickListener { requestCameraPermissionOrProceed() }
    }

    override fun showDocumentSelectionLoading() {
        requireView().findViewById<View>(R.id.selectionLoading).visibility = View.VISIBLE
        requireView().findViewById<View>(R.id.selectionContent).visibility = View.GONE
    }

    override fun showDocumentSelection(documentSelectionViewData: DocumentSelectionViewData) {
        val view = requireView()
        view.findViewById<View>(R.id.selectionLoading).visibility = View.GONE
        view.findViewById<View>(R.id.selectionContent).visibility = View.VISIBLE
        configureAppBar(view.findViewById(R.id.appBar), documentSelectionViewModel.getNavigationIconRes())
        view.findViewById<TextView>(R.id.countryField).apply {
            // With no country chosen, the field shows the choose-country prompt instead of a name.
            text = documentSelectionViewData.country?.name ?: getString(R.string.yds_document_selection_choose_country)
            // A single country, which the mapper has already preselected, or no country leaves the
            // field disabled; two or more enable it.
            isEnabled = documentSelectionViewData.countries.size > 1
        }
        val documentTypes = view.findViewById<RadioGroup>(R.id.documentTypes)
        // Clearing first stops repeated calls from stacking a second set of buttons under the
        // first.
        documentTypes.removeAllViews()
        // The list is empty until a country is set, so the group stays blank until one is chosen.
        selectionModel.documentTypesFor(documentSelectionViewData).forEach { documentType ->
            documentTypes.addView(RadioButton(requireContext()).apply {
                // A fresh id for each button lets the RadioGroup track which button is checked and
                // uncheck the others as the selection moves.
                id = View.generateViewId()
                setText(documentType.nameRes)
                // Only the button equal to the current documentType starts checked; a null
                // documentType checks none.
                isChecked = documentType == documentSelectionViewData.documentType
                setOnClickListener { documentSelectionViewModel.selectDocumentType(documentType) }
            })
        }
    }

    override fun showScanConfigurationLoading() {
        // Next shows progress from the request until showScanConfiguration or
        // showScanConfigurationError hides it. Leaving the screen goes through the
        // NavigateToDocumentScan event, not through these callbacks.
        nextButton().showProgress()
    }

    override fun showScanConfiguration(scanConfigurationViewData: DocumentScanConfigurationViewData) {
        nextButton().hideProgress()
    }

    override fun showScanConfigurationError(failure: Failure) {
        nextButton().hideProgress()
        // Progress is hidden first, so the button is usable again when the base shows the error.
        super.showScanConfigurationError(failure)
    }

    override fun onNavigationEventReceived(navigationEvent: DocumentSelectionViewModel.NavigationEvent) {
        when (navigationEvent) {
            is DocumentSelectionViewModel.NavigationEvent.NavigateToDocumentScan ->
                navigateToScan(navigationEvent.scanConfiguration)
            is DocumentSelectionViewModel.NavigationEvent.NavigateToDocumentEducational ->
                findNavController().navigateSafe(
                    R.id.action_selection_to_educational,
                    DocumentEducationalFragment.arguments(navigationEvent.isFirstScreen)
                )
            // Handled by showing the denied-permission message instead of navigating.
            DocumentSelectionViewModel.NavigationEvent.NavigateToCameraPermission -> showCameraPermissionDenied()
            DocumentSelectionViewModel.NavigationEvent.NavigateBack -> navigateBack()
            // The educational screen's event: this screen is where it leads.
            DocumentSelectionViewModel.NavigationEvent.NavigateToNextStep -> Unit
        }
    }

    /**
     * Looked up on every call; requireView throws once the view is gone.
     */
    private fun nextButton() = requireView().findViewById<YotiButton>(R.id.buttonNext)
}
