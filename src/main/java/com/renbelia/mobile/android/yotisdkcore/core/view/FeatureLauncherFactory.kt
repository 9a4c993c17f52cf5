/*
 * Creates a feature's launcher by reflection from the class name in FeatureType, so the core
 * compiles without any feature module.
 */
package com.renbelia.mobile.android.yotisdkcore.core.view

import com.renbelia.mobile.android.yotidocs.common.error.YotiSDKDependencyNotFoundError
import javax.inject.Inject

/**
 * Makes the launcher of a feature from its module, found by class name, so the core needs no
 * feature module to build.
 */
class FeatureLauncherFactory @Inject constructor() {

    /**
     * Throws YotiSDKDependencyNotFoundError when the app does not include the feature's module.
     */
    fun create(featureType: FeatureType): FeatureLauncher = try {
        // The launcher class needs a no-argument constructor, and isAccessible lets a non-public
        // one be called. A class that is not a FeatureLauncher fails the cast with
        // ClassCastException.
        Class.forName(featureType.launcherClassName)
            .getDeclaredConstructor()
            .apply { isAccessible = true }
            .newInstance() as FeatureLauncher
    } catch (e: ClassNotFoundException) {
        // Only a missing class becomes this error; other reflection failures propagate unchanged.
        throw YotiSDKDependencyNotFoundError("No module for $featureType in the app", e)
    }
}
