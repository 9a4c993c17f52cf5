/*
 * Capture screen that chains four steps through the activity-scoped CaptureViewModel: camera
 * permission, resource fetch, face scan and navigation to upload. Each step's result comes back as
 * observed state, and the matching handler starts the next step, so the screen holds no flow state
 * itself. The scan callback goes to the view model with the application context, so a result can
 * still land after this screen is gone. Failures navigate to a shared error screen with a try
 * again button.
 */
package com.renbelia.mobile.android.zoomliveness.view.capture

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.jalvolia.zoom.sdk.ZoomSDK
import com.renbelia.mobile.android.common.ui.widgets.YotiAppbar
import com.renbelia.mobile.android.commonui.BaseFragment
import com.renbelia.mobile.android.commonui.GenericMessageFragmentArgs
import com.renbelia.mobile.android.commonui.di.viewmodel.SavedStateHandleHolderViewModelFactoryProvider
import com.renbelia.mobile.android.commonui.extension.navigateSafe
import com.renbelia.mobile.android.commonui.extension.observe
import com.renbelia.mobile.android.yotidocs.common.Status
import com.renbelia.mobile.android.yotidocs.common.error.Failure
import com.renbelia.mobile.android.zoomliveness.LivenessSession
import com.renbelia.mobile.android.zoomliveness.R
import com.renbelia.mobile.android.zoomliveness.view.capture.model.LivenessResourceViewData
import com.renbelia.mobile.android.zoomliveness.view.upload.model.LivenessCaptureViewData
import javax.inject.Inject

/**
 * Request code matched in onRequestPermissionsResult; results carrying other codes are ignored.
 */
private const val CAMERA_REQUEST_PERMISSION_CODE = 1
/**
 * Marks the resource error dialog, so its retry button can be told apart from other dialogs'
 * buttons.
 */
private const val RESOURCE_ERROR_DIALOG_TAG = "RESOURCE_ERROR_DIALOG_TAG"

/**
 * The capture screen: asks for the camera, creates the liveness resource, then runs the face scan
 * through the face scan SDK with the resource's licence.
 */
internal class LivenessCaptureFragment : BaseFragment() {

    @Inject
    lateinit var viewModelFactoryProvider: SavedStateHandleHolderViewModelFactoryProvider

    private lateinit var viewModel: CaptureViewModel

    override fun onAttach(context: Context) {
        // Injected before super.onAttach, so the factory provider is set before any lifecycle step
        // reads it.
        LivenessSession.getInstance().getFeatureComponent(requireActivity()).inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.yds_fragment_liveness_capture, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Keyed to the activity, not the fragment, so this is the same instance LivenessActivity
        // made, and it outlives this screen.
        viewModel = ViewModelProvider(requireActivity(), viewModelFactoryProvider.create(requireActivity()))
            .get(CaptureViewModel::class.java)
        configureAppBar(view.findViewById<YotiAppbar>(R.id.appBar), viewModel.navigationIcon)

        // Observing with the view lifecycle drops these observers when the view is destroyed, so a
        // recreated view does not get duplicate callbacks.
        viewLifecycleOwner.observe(viewModel.cameraPermission, ::onCameraPermission)
        viewLifecycleOwner.observe(viewModel.resource, ::onResourceStatus)
        viewLifecycleOwner.observe(viewModel.captureResult, ::onCaptureResult)

        // Runs only on first creation; after recreation the chain is not restarted, and earlier
        // state stays in the activity-scoped view model.
        if (savedInstanceState == null) {
            requestCameraPermission()
        }
    }

    private fun requestCameraPermission() {
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) ==
            PackageManager.PERMISSION_GRANTED
        ) {
            viewModel.grantCameraPermission()
        } else {
            requestPermissions(arrayOf(Manifest.permission.CAMERA), CAMERA_REQUEST_PERMISSION_CODE)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        if (requestCode == CAMERA_REQUEST_PERMISSION_CODE) {
            // firstOrNull treats an empty result, which Android gives when the request is
            // interrupted, as a denial.
            if (grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) {
                viewModel.grantCameraPermission()
            } else {
                viewModel.denyCameraPermission()
            }
        }
    }

    private fun onCameraPermission(granted: Boolean) {
        if (granted) {
            // A grant is the only path to the resource fetch; a denial shows the camera error
            // screen instead.
            viewModel.fetchLivenessResource()
        } else {
            showError(
                R.drawable.yds_ic_liveness_camera,
                R.string.yds_liveness_camera_denied_title,
                R.string.yds_liveness_camera_denied_message
            )
        }
    }

    private fun onResourceStatus(status: Status<LivenessResourceViewData>) {
        // Loading needs no change here; Error uses the resource tag so that a positive click
        // retries the fetch.
        when (status) {
            is Status.Loading -> {}
            is Status.Success -> startFaceScan(status.data)
            is Status.Error -> showFailure(status.error, RESOURCE_ERROR_DIALOG_TAG)
        }
    }

    /**
     * The face scan SDK checks the resource's licence before it scans; its result comes back to the
     * view model whether this screen is still there or not.
     */
    private fun startFaceScan(resource: LivenessResourceViewData) {
        // Called before the SDK session starts, so the view model knows of the scan before its
        // result can arrive.
        viewModel.startCapture()
        // The application context outlives this screen, so the callback keeps no reference to the
        // fragment's activity.
        val context = requireContext().applicationContext
        // resource.details is passed as the licence the SDK checks, and the result goes to the
        // view model, not to this fragment.
        ZoomSDK.startSession(resource.details) { viewModel.onZoomSessionResult(context, it) }
    }

    private fun onCaptureResult(status: Status<LivenessCaptureViewData>) {
        // Success navigates to upload with the capture data; Error shows the failure's own title
        // and message.
        when (status) {
            is Status.Loading -> {}
            is Status.Success ->
                findNavController().navigateSafe(LivenessUploadDirections.actionToLivenessUpload(status.data))
            is Status.Error -> showScanFailure(status.error)
        }
    }

    private fun showScanFailure(failure: Failure) {
        showError(R.drawable.yds_ic_liveness_error, failure.titleRes, failure.messageRes)
    }

    private fun showError(iconResId: Int, titleResId: Int, descriptionResId: Int) {
        // Every error shares one destination and a try again button; only the icon, title and
        // message vary.
        findNavController().navigateSafe(
            R.id.action_to_scanFaceErrorFragment,
            GenericMessageFragmentArgs(
                iconResId = iconResId,
                titleResId = titleResId,
                descriptionResId = descriptionResId,
                primaryButtonLabelResId = R.string.yds_liveness_try_again
            ).toBundle()
        )
    }

    /**
     * Only the resource error dialog retries, by fetching the resource again; other tags do
     * nothing here.
     */
    override fun onPositiveButtonClick(dialogTag: String) {
        if (dialogTag == RESOURCE_ERROR_DIALOG_TAG) {
            viewModel.fetchLivenessResource()
        }
    }

    /**
     * The negative button of any dialog leaves the screen, whatever its tag.
     */
    override fun onNegativeButtonClick(dialogTag: String) {
        navigateBack()
    }
}
