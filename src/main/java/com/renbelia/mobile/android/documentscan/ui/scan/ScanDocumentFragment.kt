package com.renbelia.mobile.android.documentscan.ui.scan

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.renbelia.mobile.android.documentscan.R
import com.renbelia.mobile.android.documentscan.model.BlinkIDLicense
import com.renbelia.mobile.android.documentscan.model.DocumentScanDetailedConfig
import com.renbelia.mobile.android.documentscan.ui.BlinkIdLicenseHelper
import com.renbelia.mobile.android.documentscan.ui.IScanDocument
import com.renbelia.mobile.android.documentscan.ui.IScanViewConfiguration
import java.io.Serializable

/**
 * Scans a document in the layout it is given. The scanner runs only under its licence: when the
 * licence is refused, the screen says so.
 */
internal class ScanDocumentFragment : Fragment(), IScanDocument {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(requireArguments().getInt(ARG_SCAN_LAYOUT), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val licence = requireArguments().getSerializable(ARG_LICENCE) as BlinkIDLicense?
        if (!BlinkIdLicenseHelper.applyLicense(licence, requireContext())) {
            view.findViewById<TextView>(R.id.scanMessage).setText(R.string.yds_scan_licence_refused)
        }
    }

    companion object {
        private const val ARG_SCAN_CONFIG = "ARG_SCAN_CONFIG"
        private const val ARG_VIEW_CONFIG = "ARG_VIEW_CONFIG"
        private const val ARG_LICENCE = "ARG_LICENCE"
        private const val ARG_SCAN_LAYOUT = "ARG_SCAN_LAYOUT"

        fun newInstance(
            scanConfig: DocumentScanDetailedConfig,
            viewConfig: IScanViewConfiguration?,
            blinkIdLicense: BlinkIDLicense?,
            scanLayout: Int
        ) = ScanDocumentFragment().apply {
            arguments = Bundle().apply {
                putSerializable(ARG_SCAN_CONFIG, scanConfig)
                putSerializable(ARG_VIEW_CONFIG, viewConfig as? Serializable)
                putSerializable(ARG_LICENCE, blinkIdLicense)
                putInt(ARG_SCAN_LAYOUT, scanLayout)
            }
        }
    }
}
