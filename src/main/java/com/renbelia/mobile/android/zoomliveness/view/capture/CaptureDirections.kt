/*
 * Builds the navigation action to the liveness capture screen, which carries no arguments; the
 * class cannot be instantiated, so callers use the companion factory.
 */
package com.renbelia.mobile.android.zoomliveness.view.capture

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.renbelia.mobile.android.zoomliveness.R

public class CaptureDirections private constructor() {
    public companion object {
        public fun actionToLivenessCapture(): NavDirections =
                ActionOnlyNavDirections(R.id.action_to_livenessCaptureFragment)
    }
}
