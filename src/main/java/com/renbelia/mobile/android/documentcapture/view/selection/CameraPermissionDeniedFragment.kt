/*
 * Builds on the generic message screen, overriding only its app bar and its action hook so that
 * both the back icon and the button leave through navigateBack.
 */
package com.renbelia.mobile.android.documentcapture.view.selection

import android.os.Bundle
import android.view.View
import com.renbelia.mobile.android.common.ui.widgets.NavigationIcon
import com.renbelia.mobile.android.commonui.GenericMessageFragment
import com.renbelia.mobile.android.documentcapture.R

/**
 * Tells that the scan needs the camera; its button and back icon return to the selection.
 */
class CameraPermissionDeniedFragment : GenericMessageFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super so that the app bar from the inherited layout already exists.
        configureAppBar(view.findViewById(R.id.appBar), NavigationIcon.BACK_BLACK)
    }

    override fun onActionButtonClicked() {
        navigateBack()
    }
}
