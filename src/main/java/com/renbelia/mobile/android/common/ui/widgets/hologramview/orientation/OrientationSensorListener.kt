/*
 * Turns rotation-vector sensor events into azimuth, pitch and roll in degrees for a single
 * OrientationListener. start stores the listener and registers for the default rotation-vector
 * sensor at game rate. Each event is smoothed by a low-pass filter whose state persists in
 * smoothedVector, then becomes a rotation matrix. That matrix is remapped for the display's
 * current rotation and reduced to angles. Events are dropped while the last reported accuracy is
 * unreliable, and stop unregisters and clears the listener.
 */
package com.renbelia.mobile.android.common.ui.widgets.hologramview.orientation

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.view.Display
import android.view.Surface
import kotlin.Pair

class OrientationSensorListener(
    private val sensorManager: SensorManager,
    private val display: Display
) : SensorEventListener {

    private var listener: OrientationListener? = null
    /**
     * Starts high so that events are handled before any accuracy callback arrives.
     */
    private var accuracy = SensorManager.SENSOR_STATUS_ACCURACY_HIGH

    // Rotation matrix used for transformation from vector
    private val rotationMatrix = FloatArray(9)
    /**
     * The rotation matrix re-expressed in the axes chosen for the current display rotation.
     */
    private val remappedMatrix = FloatArray(9)

    // Holds the resulting orientation
    private val orientationAngles = FloatArray(3)

    // Holds a value inside a very smooth filter
    private val smoothedVector = FloatArray(3)

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
        if (this.accuracy != accuracy) {
            this.accuracy = accuracy
        }
    }

    override fun onSensorChanged(event: SensorEvent?) {
        if (accuracy == SensorManager.SENSOR_STATUS_UNRELIABLE) {
            return
        }
        // The filter loops over smoothedVector's three entries, so only the first three values of
        // the event are read.
        if (event != null && event.sensor?.type == Sensor.TYPE_ROTATION_VECTOR) {
            lowPassFilter(
                smoothedVector, event.values, SMOOTH_VALUE
            )
            updateOrientation(smoothedVector)
        }
    }

    @Suppress("ComplexMethod")
    private fun updateOrientation(vector: FloatArray) {
        SensorManager.getRotationMatrixFromVector(rotationMatrix, vector)
        // Reads display.rotation on every event, so a screen rotation takes effect on the next
        // event. For example, ROTATION_90 passes AXIS_Y and AXIS_MINUS_X.
        val (x, y) = when (display.rotation) {
            Surface.ROTATION_90 -> Pair(SensorManager.AXIS_Y, SensorManager.AXIS_MINUS_X)
            Surface.ROTATION_180 -> Pair(SensorManager.AXIS_MINUS_X, SensorManager.AXIS_MINUS_Y)
            Surface.ROTATION_270 -> Pair(SensorManager.AXIS_MINUS_Y, SensorManager.AXIS_X)
            else -> {
                Pair(SensorManager.AXIS_X, SensorManager.AXIS_Y)
            }
        }

        SensorManager.remapCoordinateSystem(rotationMatrix, x, y, remappedMatrix)
        SensorManager.getOrientation(remappedMatrix, orientationAngles)

        // getOrientation fills the array with radians, so each angle is converted to degrees.
        val azimuth = Math.toDegrees(orientationAngles[0].toDouble()).toFloat()
        val pitch = Math.toDegrees(orientationAngles[1].toDouble()).toFloat()
        val roll = Math.toDegrees(orientationAngles[2].toDouble()).toFloat()

        listener?.onOrientationChanged(azimuth, pitch, roll)
    }

    /**
     * Smooth out the data
     */
    private fun lowPassFilter(output: FloatArray, input: FloatArray, alpha: Float) {
        for (i in output.indices) {
            // With alpha 0.97, each value is 0.97 of the old one plus 0.03 of the new input. From
            // the zero start and a constant input of 1, the first result is 0.03 and the second is
            // 0.0591.
            output[i] = alpha * output[i] + (1 - alpha) * input[i]
        }
    }

    /**
     * Stop receiving sensor events.
     */
    fun stop() {
        sensorManager.unregisterListener(this)
        listener = null
    }

    /**
     * Start receiving a callback with orientation angles
     * @param listener orientation listener
     */
    fun start(listener: OrientationListener) {
        // Passing the same instance again does nothing. A different instance replaces the old one
        // and registers again.
        if (this.listener === listener) {
            // no-op
            return // Done. Already registered
        }
        this.listener = listener
        // On a device with no rotation-vector sensor, the listener is stored but never called.
        sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR)?.also { rotationVector ->
            sensorManager.registerListener(this, rotationVector, SensorManager.SENSOR_DELAY_GAME)
        }
    }

    private companion object {
        // Weight of the previous value in the low-pass filter
        private const val SMOOTH_VALUE = 0.97f
    }
}
