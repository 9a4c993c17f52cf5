package com.renbelia.mobile.android.documentcapture.view.verify

import android.content.Context
import com.renbelia.mobile.android.commonui.BaseFragment
import com.renbelia.mobile.android.commonui.di.viewmodel.SavedStateHandleHolderViewModelFactoryProvider
import com.renbelia.mobile.android.documentcapture.DocumentCaptureSession
import javax.inject.Inject

/**
 * The check of the scanned details before the chip is read.
 */
class VerifyYourDetailsFragment : BaseFragment() {

    @Inject
    lateinit var viewModelFactoryProvider: SavedStateHandleHolderViewModelFactoryProvider

    override fun onAttach(context: Context) {
        DocumentCaptureSession.getInstance().getFeatureComponent(requireActivity()).inject(this)
        super.onAttach(context)
    }
}
