/*
 * Starts document capture by passing this launcher's feature configuration, the given activity and
 * the fixed value 1003 to the session singleton.
 */
package com.renbelia.mobile.android.documentcapture

import android.app.Activity
import com.renbelia.mobile.android.yotisdkcore.core.view.FeatureLauncher

internal class DocumentCaptureLauncher : FeatureLauncher() {

    override fun start(activity: Activity) {
        DocumentCaptureSession.getInstance().start(
            featureConfiguration,
            activity,
            1003
        )
    }

}
