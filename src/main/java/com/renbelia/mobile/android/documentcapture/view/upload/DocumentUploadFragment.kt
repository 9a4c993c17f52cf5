/*
 * Gets DocumentUploadViewModel from the injected factory provider, binds its progress to the bar
 * and its status to the screen's outcome, and starts the upload once per view model. Success
 * finishes the activity with RESULT_OK. An error opens a dialog: its positive button uploads the
 * same scan result again, and its negative button ends the flow with RESULT_FLOW_CANCELED.
 */
package com.renbelia.mobile.android.documentcapture.view.upload

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.lifecycle.ViewModelProvider
import com.renbelia.mobile.android.commonui.BaseFragment
import com.renbelia.mobile.android.commonui.di.viewmodel.SavedStateHandleHolderViewModelFactoryProvider
import com.renbelia.mobile.android.commonui.extension.RESULT_FLOW_CANCELED
import com.renbelia.mobile.android.commonui.extension.finishWithResult
import com.renbelia.mobile.android.commonui.extension.observe
import com.renbelia.mobile.android.documentcapture.DocumentCaptureSession
import com.renbelia.mobile.android.documentcapture.R
import com.renbelia.mobile.android.documentcapture.view.scan.DocumentScanResultViewData
import com.renbelia.mobile.android.yotidocs.common.Status
import javax.inject.Inject

private const val UPLOAD_ERROR_DIALOG_TAG = "UPLOAD_ERROR_DIALOG_TAG"
/**
 * The bar runs from 0 to 100, so a progress fraction of 0.375 shows as 37, because toInt
 * truncates.
 */
private const val PROGRESS_MAX = 100

/**
 * The upload of the scanned document (argument documentScanResultViewData): its progress, then the
 * end of the feature with RESULT_OK, or the error with a retry.
 */
class DocumentUploadFragment : BaseFragment() {

    @Inject
    lateinit var viewModelFactoryProvider: SavedStateHandleHolderViewModelFactoryProvider

    private lateinit var viewModel: DocumentUploadViewModel

    /**
     * Read from the arguments on every access; missing arguments make requireArguments throw.
     */
    private val scanResult: DocumentScanResultViewData
        get() = requireArguments().getSerializable(ARG_SCAN_RESULT) as DocumentScanResultViewData

    override fun onAttach(context: Context) {
        DocumentCaptureSession.getInstance().getFeatureComponent(requireActivity()).inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.yds_fragment_document_upload, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Keyed to this fragment, so the view model and its status outlive view recreation.
        viewModel = ViewModelProvider(this, viewModelFactoryProvider.create(this))[DocumentUploadViewModel::class.java]
        val progressBar = view.findViewById<ProgressBar>(R.id.documentUploadProgress)
        progressBar.max = PROGRESS_MAX
        viewLifecycleOwner.observe(viewModel.progress) { progressBar.progress = (it * PROGRESS_MAX).toInt() }
        viewLifecycleOwner.observe(viewModel.uploadStatus, ::onUploadStatus)
        // A null status means this view model has never started. After recreation it already holds
        // a status, so the upload is not restarted.
        if (viewModel.uploadStatus.value == null) {
            viewModel.upload(scanResult)
        }
    }

    private fun onUploadStatus(status: Status<Unit>) {
        // Loading needs no handling here, because the bar already tracks progress.
        when (status) {
            is Status.Loading -> {}
            is Status.Success -> requireActivity().finishWithResult(Activity.RESULT_OK)
            is Status.Error -> showFailure(status.error, UPLOAD_ERROR_DIALOG_TAG)
        }
    }

    /**
     * The positive button of any dialog retries, since dialogTag is not checked; upload disposes
     * the earlier attempt first.
     */
    override fun onPositiveButtonClick(dialogTag: String) {
        viewModel.upload(scanResult)
    }

    override fun onNegativeButtonClick(dialogTag: String) {
        requireActivity().finishWithResult(RESULT_FLOW_CANCELED)
    }

    companion object {
        /**
         * The key under which scanResult reads its argument.
         */
        const val ARG_SCAN_RESULT = "documentScanResultViewData"
    }
}
