/*
 * Supplies the feature base class with a configuration key and a factory for the step tracker
 * component. The factory wires the session configuration, remote and common modules from the
 * activity's application context and the configured session credentials. One instance lives in the
 * companion object until destroy clears it. After that, getInstance creates a fresh one.
 */
package com.renbelia.mobile.android.yotisdkcore

import android.app.Activity
import com.renbelia.mobile.android.remote.di.RemoteModule
import com.renbelia.mobile.android.yotidocs.common.di.CommonModule
import com.renbelia.mobile.android.yotisdkcore.core.di.SessionConfigurationModule
import com.renbelia.mobile.android.yotisdkcore.core.view.IFeatureConfiguration
import com.renbelia.mobile.android.yotisdkcore.core.view.YotiSdkConfiguration
import com.renbelia.mobile.android.yotisdkcore.feature.FeatureSession
import com.renbelia.mobile.android.yotisdkcore.stepTracker.di.DaggerStepTrackerComponent
import com.renbelia.mobile.android.yotisdkcore.stepTracker.di.StepTrackerComponent
import com.renbelia.mobile.android.yotisdkcore.stepTracker.view.YotiSdkHomeActivity

class YotiSdkSession private constructor() :
    FeatureSession<StepTrackerComponent, YotiSdkHomeActivity>(
        YotiSdkHomeActivity::class
    ) {

    override fun getFeatureConfigurationKey() = "YotiSdkSession.featureConfiguration"

    override fun buildFeatureComponent(
        activity: Activity,
        featureConfiguration: IFeatureConfiguration
    ): StepTrackerComponent {

        // The cast throws ClassCastException for any other IFeatureConfiguration type, so callers
        // must pass a YotiSdkConfiguration.
        val yotiSdkConfiguration = featureConfiguration as YotiSdkConfiguration

        return DaggerStepTrackerComponent.builder()
            .setSessionConfigurationModule(SessionConfigurationModule(activity.applicationContext))
            .setRemoteModule(RemoteModule(yotiSdkConfiguration.session))
            .setCommonModule(CommonModule(activity.applicationContext))
            .build()
    }

    /**
     * Dropping the reference means the next getInstance call builds a new session instead of
     * reusing this one.
     */
    override fun destroy() {
        instance = null
    }

    companion object {

        private var instance: YotiSdkSession? = null

        /**
         * This is created on the first call, and later calls return the same object until destroy
         * resets it to null.
         */
        fun getInstance(): YotiSdkSession {
            if (instance == null) {
                instance = YotiSdkSession()
            }
            return instance!!
        }
    }

}
