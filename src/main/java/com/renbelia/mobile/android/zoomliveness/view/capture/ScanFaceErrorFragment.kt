/*
 * Shows a generic error message for a failed face scan. Its action button leads on to the
 * educational guideline screen, and its app bar is set up with no navigation icon.
 */
package com.renbelia.mobile.android.zoomliveness.view.capture

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.renbelia.mobile.android.common.ui.widgets.YotiAppbar
import com.renbelia.mobile.android.common.ui.widgets.NavigationIcon
import com.renbelia.mobile.android.commonui.GenericMessageFragment
import com.renbelia.mobile.android.commonui.extension.navigateSafe
import com.renbelia.mobile.android.zoomliveness.R

internal class ScanFaceErrorFragment : GenericMessageFragment() {

    /**
     * The base class handling runs first; the navigation to the guideline screen then goes through
     * navigateSafe.
     */
    override fun onActionButtonClicked() {
        super.onActionButtonClicked()
        findNavController().navigateSafe(R.id.action_to_livenessEducationalGuidelineFragment)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val yotiAppBar = view.findViewById<YotiAppbar>(R.id.appBar)
        with(yotiAppBar) {
            configureAppBar(this, NavigationIcon.NONE)
        }
    }
}
