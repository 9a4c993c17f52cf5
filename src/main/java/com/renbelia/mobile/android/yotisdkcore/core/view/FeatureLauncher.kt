/*
 * Base class for feature launchers. configure stores the step's configuration, and a launcher that
 * reads it before configure has run throws UninitializedPropertyAccessException.
 */
package com.renbelia.mobile.android.yotisdkcore.core.view

import android.app.Activity

/**
 * Starts a feature from the step tracker with the configuration of its step.
 */
abstract class FeatureLauncher {

    protected lateinit var featureConfiguration: IFeatureConfiguration

    fun configure(featureConfiguration: IFeatureConfiguration) {
        this.featureConfiguration = featureConfiguration
    }

    abstract fun start(activity: Activity)
}
