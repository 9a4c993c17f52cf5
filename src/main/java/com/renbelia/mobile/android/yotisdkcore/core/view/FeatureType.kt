/*
 * Lists each feature with the launcher class name that FeatureLauncherFactory loads by reflection.
 * Moving or renaming a launcher class means changing its string here.
 */
package com.renbelia.mobile.android.yotisdkcore.core.view

/**
 * The features that a step starts, each with the launcher class of its module. A module that the
 * app does not include has no launcher class.
 */
enum class FeatureType(val launcherClassName: String) {
    DOCUMENT_CAPTURE("com.renbelia.mobile.android.documentcapture.DocumentCaptureLauncher"),
    LIVENESS("com.renbelia.mobile.android.zoomliveness.LivenessLauncher")
}
