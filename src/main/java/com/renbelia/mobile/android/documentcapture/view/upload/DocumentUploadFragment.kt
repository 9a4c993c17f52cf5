package com.renbelia.mobile.android.documentcapture.view.upload

import android.content.Context
import com.renbelia.mobile.android.commonui.BaseFragment
import com.renbelia.mobile.android.commonui.di.viewmodel.SavedStateHandleHolderViewModelFactoryProvider
import com.renbelia.mobile.android.documentcapture.DocumentCaptureSession
import javax.inject.Inject

/**
 * The upload of the scanned document.
 */
class DocumentUploadFragment : BaseFragment() {

    @Inject
    lateinit var viewModelFactoryProvider: SavedStateHandleHolderViewModelFactoryProvider

    override fun onAttach(context: Context) {
        DocumentCaptureSession.getInstance().getFeatureComponent(requireActivity()).inject(this)
        super.onAttach(context)
    }
}
