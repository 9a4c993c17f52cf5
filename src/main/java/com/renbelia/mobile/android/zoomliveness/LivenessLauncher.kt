/*
 * Launches liveness capture through the LivenessSession singleton, passing the configuration this
 * launcher holds and a fixed request code.
 */
package com.renbelia.mobile.android.zoomliveness

import android.app.Activity
import com.renbelia.mobile.android.yotisdkcore.core.view.FeatureLauncher

/**
 * Starts liveness for a liveness step of the step tracker; FeatureLauncherFactory finds it by name.
 */
class LivenessLauncher : FeatureLauncher() {

    /**
     * featureConfiguration is inherited from FeatureLauncher and is handed over with the activity
     * the capture starts from.
     */
    override fun start(activity: Activity) {
        LivenessSession.getInstance().start(featureConfiguration, activity, REQUEST_CODE)
    }

    private companion object {
        /** The request code whose result the step tracker reads. */
        private const val REQUEST_CODE = 1003
    }
}
