package com.renbelia.mobile.android.documentcapture.view.scan

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.renbelia.mobile.android.commonui.BaseFragment
import com.renbelia.mobile.android.commonui.di.viewmodel.SavedStateHandleHolderViewModelFactoryProvider
import com.renbelia.mobile.android.documentcapture.DocumentCaptureSession
import com.renbelia.mobile.android.documentcapture.R
import com.renbelia.mobile.android.documentscan.model.BlinkIDLicense
import com.renbelia.mobile.android.documentscan.model.DocumentScanDetailedConfig
import javax.inject.Inject

/**
 * The scan of the chosen document with the configuration in its arguments: it hands the
 * configuration to DocumentScanViewModel and shows the scanner that presenter makes for it.
 */
class DocumentScanFragment : BaseFragment() {

    @Inject
    lateinit var viewModelFactoryProvider: SavedStateHandleHolderViewModelFactoryProvider

    @Inject
    lateinit var presenter: ScanDocumentFactory

    override fun onAttach(context: Context) {
        DocumentCaptureSession.getInstance().getFeatureComponent(requireActivity()).inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.yds_fragment_document_scan, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val scanConfiguration = DocumentScanFragmentArgs.fromBundle(requireArguments()).documentScanConfigurationViewData
        ViewModelProvider(this, viewModelFactoryProvider.create(this))[DocumentScanViewModel::class.java]
            .setScanConfig(scanConfiguration)
        if (savedInstanceState == null) {
            val scanDocument = presenter.createScanDocument(
                DocumentScanDetailedConfig(scanConfiguration.pageConfigs),
                scanConfiguration,
                BlinkIDLicense(scanConfiguration.captureSettings, scanConfiguration.reviewSettings),
                R.layout.yds_view_document_scan
            )
            childFragmentManager.beginTransaction()
                .replace(R.id.scanContainer, scanDocument as Fragment)
                .commit()
        }
    }
}
