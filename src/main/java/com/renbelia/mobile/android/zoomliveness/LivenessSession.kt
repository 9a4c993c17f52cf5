/*
 * Keeps one shared LivenessSession and builds the liveness feature's Dagger component from the
 * activity and its configuration. getInstance creates the session on the first call and returns
 * the same object until destroy clears it, after which the next call creates a new one.
 * buildFeatureComponent casts the configuration to LivenessCaptureConfiguration, so any other
 * configuration type fails with a ClassCastException. The configuration's session goes to the
 * remote module, the application context goes to the common module, and both the context and the
 * configuration go to the zoom module.
 */
package com.renbelia.mobile.android.zoomliveness

import android.app.Activity
import com.renbelia.mobile.android.remote.di.RemoteModule
import com.renbelia.mobile.android.yotidocs.common.di.CommonModule
import com.renbelia.mobile.android.yotisdkcore.core.view.IFeatureConfiguration
import com.renbelia.mobile.android.yotisdkcore.core.view.LivenessCaptureConfiguration
import com.renbelia.mobile.android.yotisdkcore.feature.FeatureSession
import com.renbelia.mobile.android.zoomliveness.di.DaggerZoomLivenessComponent
import com.renbelia.mobile.android.zoomliveness.di.ZoomLivenessComponent
import com.renbelia.mobile.android.zoomliveness.di.ZoomModule
import com.renbelia.mobile.android.zoomliveness.view.LivenessActivity

class LivenessSession private constructor() :
    FeatureSession<ZoomLivenessComponent, LivenessActivity>(
        LivenessActivity::class
    ) {

    /**
     * Only the cached reference is dropped, and components that were already built are left as
     * they are.
     */
    override fun destroy() {
        instance = null
    }

    override fun buildFeatureComponent(
        activity: Activity,
        featureConfiguration: IFeatureConfiguration
    ): ZoomLivenessComponent {
        val configuration = featureConfiguration as LivenessCaptureConfiguration
        return DaggerZoomLivenessComponent
            .builder()
            .remoteModule(RemoteModule(configuration.session))
            .commonModule(CommonModule(activity.applicationContext))
            .zoomModule(ZoomModule(activity.applicationContext, configuration))
            .build()
    }

    /**
     * The base class receives this one fixed string as the key for this feature's configuration.
     */
    override fun getFeatureConfigurationKey() = FEATURE_CONFIGURATION_EXTRA_KEY

    companion object {

        private const val FEATURE_CONFIGURATION_EXTRA_KEY =
            "ZoomLivenessSession.featureConfiguration"

        private var instance: LivenessSession? = null

        fun getInstance(): LivenessSession {
            if (instance == null){
                instance = LivenessSession()
            }
            return instance!!
        }
    }
}
