package com.renbelia.mobile.android.common.ui.widgets.hologramview.orientation

/**
 * Angles come from SensorManager.getOrientation, converted from radians to degrees.
 */
interface OrientationListener {
    /**
     * On Orientation Changed
     * @param azimuth azimuth angle in degrees
     * @param pitch pitch angle in degrees
     * @param roll roll angle in degrees
     */
    fun onOrientationChanged(azimuth: Float, pitch: Float, roll: Float)
}
