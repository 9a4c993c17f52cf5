/*
 * Base for the screens of a document-selection flow. On attach it injects dependencies and gets a
 * view model scoped to the host activity, so every subclass screen shares one selection state.
 * Once the view exists, it observes the view model's selection data, scan configuration and
 * navigation events, and routes each Loading, Success or Error state to abstract hooks that
 * subclasses implement. An error shows a tagged dialog whose positive button retries the matching
 * request and whose negative button cancels the flow. Moving on to the next step first checks the
 * camera permission, asking for it when it is missing.
 */
package com.renbelia.mobile.android.documentcapture.view.selection

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.renbelia.mobile.android.common.ui.widgets.YotiAppbar
import com.renbelia.mobile.android.commonui.BaseFragment
import com.renbelia.mobile.android.commonui.GenericMessageFragmentArgs
import com.renbelia.mobile.android.commonui.di.viewmodel.SavedStateHandleHolderViewModelFactoryProvider
import com.renbelia.mobile.android.commonui.extension.navigateSafe
import com.renbelia.mobile.android.commonui.extension.observe
import com.renbelia.mobile.android.documentcapture.R
import com.renbelia.mobile.android.documentcapture.DocumentCaptureSession
import com.renbelia.mobile.android.documentcapture.view.scan.DocumentScanConfigurationViewData
import com.renbelia.mobile.android.documentcapture.view.scan.DocumentScanFragmentArgs
import com.renbelia.mobile.android.yotidocs.common.Status
import com.renbelia.mobile.android.yotidocs.common.error.Failure
import javax.inject.Inject

@Suppress("TooManyFunctions")
abstract class DocumentSelectionBaseFragment : BaseFragment() {

    @Inject
    lateinit var viewModelFactoryProvider: SavedStateHandleHolderViewModelFactoryProvider

    protected lateinit var documentSelectionViewModel: DocumentSelectionViewModel

    /**
     * Passed to the view model on every onStart, so the view model learns which screen is visible
     * again when the user returns to it from the back stack.
     */
    abstract val documentSelectionStep: DocumentSelectionViewModel.DocumentSelectionStep

    abstract fun showDocumentSelection(documentSelectionViewData: DocumentSelectionViewData)

    abstract fun showDocumentSelectionLoading()

    abstract fun onNavigationEventReceived(navigationEvent: DocumentSelectionViewModel.NavigationEvent)

    abstract fun showScanConfigurationLoading()

    abstract fun showScanConfiguration(scanConfigurationViewData: DocumentScanConfigurationViewData)

    override fun onAttach(context: Context) {
        // Injection must come before the view model lookup below, because that lookup reads
        // viewModelFactoryProvider, which is only set by inject.
        injectComponent()

        super.onAttach(context)

        // The owner is the activity, not the fragment, so every fragment of the flow attached to
        // the same activity gets the same view model instance and its state.
        documentSelectionViewModel = ViewModelProvider(
            requireActivity(),
            viewModelFactoryProvider.create(requireActivity())
        )[DocumentSelectionViewModel::class.java]
    }

    /**
     * Uses a global action, so it works from any subclass screen, and passes the whole
     * configuration as the scan screen's argument bundle.
     */
    fun navigateToScan(scanConfiguration: DocumentScanConfigurationViewData) {
        findNavController().navigateSafe(
            R.id.action_global_to_scan,
            DocumentScanFragmentArgs(
                scanConfiguration
            ).toBundle()
        )
    }

    private fun injectComponent() {
        DocumentCaptureSession.getInstance()
            .getFeatureComponent(requireActivity()).inject(this)
    }

    override fun onStart() {
        super.onStart()
        documentSelectionViewModel.setCurrentStep(documentSelectionStep)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Expects each subclass layout to contain a view with id appBar of this type. The
        // navigation icon comes from the shared view model.
        val appbar = requireView().findViewById<YotiAppbar>(R.id.appBar)
        configureAppBar(appbar, documentSelectionViewModel.getNavigationIconRes())

        // Observers use viewLifecycleOwner, so they stop when the view is destroyed and are
        // registered again for each new view.
        viewLifecycleOwner.observe(
            documentSelectionViewModel.getSelectionLiveData(),
            ::onDocumentRequirementConfigLoadStatusChanged
        )

        viewLifecycleOwner.observe(
            documentSelectionViewModel.getDocumentScanConfigurationStatus(),
            ::onScanConfigurationLoadStatusChanged
        )

        viewLifecycleOwner.observe(
            documentSelectionViewModel.getNavigationEvent(),
            ::onNavigationEventReceived
        )
    }

    private fun onDocumentRequirementConfigLoadStatusChanged(status: Status<DocumentSelectionViewData>) {
        when (status) {
            is Status.Loading -> showDocumentSelectionLoading()
            is Status.Success -> showDocumentSelection(status.data)
            is Status.Error -> showDocumentRequirementConfigError(status.error)
        }
    }

    private fun onScanConfigurationLoadStatusChanged(status: Status<DocumentScanConfigurationViewData>) {
        when (status) {
            is Status.Loading -> showScanConfigurationLoading()
            is Status.Success -> showScanConfiguration(status.data)
            is Status.Error -> showScanConfigurationError(status.error)
        }
    }

    protected open fun showDocumentRequirementConfigError(failure: Failure) {
        showFailure(failure, DOCUMENT_REQUIREMENT_CONFIG_ERROR_DIALOG_TAG)
    }

    protected open fun showScanConfigurationError(failure: Failure) {
        showFailure(failure, SCAN_CONFIG_ERROR_DIALOG_TAG)
    }

    /**
     * Both error dialogs end the flow on the negative button. Dialogs with other tags are ignored
     * here.
     */
    override fun onNegativeButtonClick(dialogTag: String) {
        when (dialogTag) {
            DOCUMENT_REQUIREMENT_CONFIG_ERROR_DIALOG_TAG,
            SCAN_CONFIG_ERROR_DIALOG_TAG -> cancelFlow()
        }
    }

    /**
     * The positive button retries only the request that failed, chosen by the dialog tag.
     */
    override fun onPositiveButtonClick(dialogTag: String) {
        when (dialogTag) {
            DOCUMENT_REQUIREMENT_CONFIG_ERROR_DIALOG_TAG -> retryDocumentRequirementConfig()
            SCAN_CONFIG_ERROR_DIALOG_TAG -> retryScanConfiguration()
        }
    }

    fun retryDocumentRequirementConfig() {
        documentSelectionViewModel.retry()
    }

    /**
     * A scan configuration retry calls continueWithSelection again, not retry, which reloads the
     * selection data instead.
     */
    fun retryScanConfiguration() {
        documentSelectionViewModel.continueWithSelection()
    }

    fun showCameraPermissionDenied() {
        val extras = GenericMessageFragmentArgs(
            iconResId = R.drawable.ic_camera_access,
            titleResId = R.string.yds_camera_permission_denied_header,
            descriptionResId = R.string.ios_android_yds_camera_permission_denied_description,
            primaryButtonLabelResId = R.string.ios_android_yds_camera_permission_denied_primary_cta,
            primaryButtonIcon = R.drawable.chevron_right_white
        ).toBundle()

        // Uses plain navigate with a nested graph id rather than navigateSafe.
        findNavController()
            .navigate(
                R.id.camera_permission_denied_nav_graph,
                extras
            )
    }

    fun navigateToMoreAboutVerification() {
        findNavController().navigateSafe(
            R.id.action_global_to_more_about_verification
        )
    }

    /**
     * With permission already granted it goes straight to onNextClicked. Otherwise the answer
     * arrives later in onRequestPermissionsResult under CAMERA_REQUEST_PERMISSION_CODE.
     */
    protected fun requestCameraPermissionOrProceed() {
        if (hasCameraPermission()) {
            documentSelectionViewModel.onNextClicked()
        } else {
            requestPermissions(arrayOf(Manifest.permission.CAMERA), CAMERA_REQUEST_PERMISSION_CODE)
        }
    }

    private fun hasCameraPermission(): Boolean {
        return ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.CAMERA
        ) == PackageManager.PERMISSION_GRANTED
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        if (requestCode == CAMERA_REQUEST_PERMISSION_CODE) {
            // An empty grantResults array, as returned when the request is interrupted, is treated
            // as a denial.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                documentSelectionViewModel.onNextClicked()
            } else {
                // shouldShowRequestPermissionRationale is false when the user has refused further
                // prompts, so the view model can tell a plain denial from a permanent one.
                documentSelectionViewModel.onCameraPermissionResult(
                    shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)
                )
            }
        }
    }

    private companion object {
        /**
         * Any other request code reaching onRequestPermissionsResult is ignored.
         */
        private const val CAMERA_REQUEST_PERMISSION_CODE = 1
        private const val SCAN_CONFIG_ERROR_DIALOG_TAG = "SCAN_CONFIG_ERROR_DIALOG_TAG"
        private const val DOCUMENT_REQUIREMENT_CONFIG_ERROR_DIALOG_TAG =
            "DOCUMENT_REQUIREMENT_CONFIG_ERROR_DIALOG_TAG"
    }
}
