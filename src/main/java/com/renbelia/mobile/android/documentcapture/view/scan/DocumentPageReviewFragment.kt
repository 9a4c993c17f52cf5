package com.renbelia.mobile.android.documentcapture.view.scan

import android.content.Context
import com.renbelia.mobile.android.commonui.BaseFragment
import com.renbelia.mobile.android.commonui.di.viewmodel.SavedStateHandleHolderViewModelFactoryProvider
import com.renbelia.mobile.android.documentcapture.DocumentCaptureSession
import com.renbelia.mobile.android.yotidocs.common.sessionStatus.domain.SessionStatus
import javax.inject.Inject

/**
 * The review of a scanned side.
 */
class DocumentPageReviewFragment : BaseFragment() {

    @Inject
    lateinit var viewModelFactoryProvider: SavedStateHandleHolderViewModelFactoryProvider

    @Inject
    lateinit var sessionStatus: SessionStatus

    @Inject
    lateinit var pageReviewPresenter: PageReviewPresenter

    override fun onAttach(context: Context) {
        DocumentCaptureSession.getInstance().getFeatureComponent(requireActivity()).inject(this)
        super.onAttach(context)
    }
}
