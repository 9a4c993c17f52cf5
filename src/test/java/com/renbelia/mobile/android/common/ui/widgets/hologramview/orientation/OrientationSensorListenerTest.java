/*
 * Checks that the orientation listener, once started on the rotation-vector sensor, turns each
 * event into azimuth, pitch and roll in degrees after smoothing. It also checks that events sent
 * while accuracy is unreliable, or after stop, never reach the callback.
 */
package com.renbelia.mobile.android.common.ui.widgets.hologramview.orientation;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import androidx.appcompat.app.AppCompatActivity;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

@RunWith(RobolectricTestRunner.class)
public class OrientationSensorListenerTest {

  @Test
  public void turnsSmoothedRotationVectorsIntoDegreesUntilStopped() {
    AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    SensorManager sensorManager = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
    // Robolectric's sensor manager starts with no sensors, so a rotation-vector sensor is
    // registered on its shadow before the listener is built.
    Sensor rotationVector = ShadowSensor.newInstance(Sensor.TYPE_ROTATION_VECTOR);
    shadowOf(sensorManager).addSensor(rotationVector);
    OrientationSensorListener orientation =
        new OrientationSensorListener(sensorManager, activity.getWindowManager().getDefaultDisplay());
    List<float[]> angles = new ArrayList<>();
    orientation.start((azimuth, pitch, roll) -> angles.add(new float[] {azimuth, pitch, roll}));

    // The device turned 90 degrees about its z axis; the filter lets 3% of each reading through.
    SensorEvent turned = SensorEventBuilder.newBuilder(rotationVector, new float[] {0f, 0f, (float) Math.sin(Math.PI / 4)}).build();
    shadowOf(sensorManager).sendSensorEventToListeners(turned);
    shadowOf(sensorManager).sendSensorEventToListeners(turned);
    assertEquals(2, angles.size());
    // The smoothing acts on the vector, not on the angle. z starts at 0.03 × 0.7071 ≈ 0.0212, and
    // 2·asin(0.0212) ≈ 2.431°, which is reported as a negative azimuth.
    assertArrayEquals(new float[] {-2.431f, 0f, 0f}, angles.get(0), 0.001f);
    // The second event moves z another 3% of the remaining way: 0.0212 + 0.03 × (0.7071 − 0.0212)
    // ≈ 0.0418, and 2·asin(0.0418) ≈ 4.790°. So the same event sent twice gives different angles.
    assertArrayEquals(new float[] {-4.790f, 0f, 0f}, angles.get(1), 0.001f);

    // Neither the event sent while accuracy is unreliable nor the one sent after stop reaches the
    // callback, so the list keeps its two entries. Restoring high accuracy delivers nothing by
    // itself.
    orientation.onAccuracyChanged(rotationVector, SensorManager.SENSOR_STATUS_UNRELIABLE);
    shadowOf(sensorManager).sendSensorEventToListeners(turned);
    orientation.onAccuracyChanged(rotationVector, SensorManager.SENSOR_STATUS_ACCURACY_HIGH);
    orientation.stop();
    shadowOf(sensorManager).sendSensorEventToListeners(turned);
    assertEquals(2, angles.size());
  }
}
