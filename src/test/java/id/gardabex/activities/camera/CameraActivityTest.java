/*
 * Runs a full driving licence scan in CameraActivity against a fake back camera. The test
 * registers the camera with the camera manager and starts the activity with a ScannerConfig that
 * lists only the UK licence plugin. It then hands the texture view a surface and presses the
 * picture button twice. After the second picture the activity finishes with RESULT_OK and returns
 * the plugin. The plugin's document holds both pictures as JPEG files in the temp directory, each
 * cropped to the plugin's scan window.
 */
package id.gardabex.activities.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.params.StreamConfiguration;
import android.hardware.camera2.params.StreamConfigurationDuration;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.os.Looper;

import java.io.File;
import java.util.List;

import id.gardabex.data.DocumentImage;
import id.gardabex.plugins.PluginInterface;
import id.gardabex.plugins.ScannerConfig;
import id.gardabex.plugins.UKDriversPassiveLicense;
import id.gardabex.utils.Settings;
import id.revoke.proxyclasses.RClass;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCameraCharacteristics;

/**
 * NATIVE graphics makes Robolectric encode and decode real image data, which the size and type
 * checks at the end rely on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CameraActivityTest {

  @Test
  public void drivingLicenceScanStoresTwoPicturesOfItsWindowAndReturnsThePlugin() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    // Granted before the activity is built, because setup runs the activity's whole start at once.
    shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
    // The device: a back camera turned by 90 degrees that offers 4032x3024 and 1920x1080 previews.
    CameraCharacteristics camera = ShadowCameraCharacteristics.newCameraCharacteristics();
    // The shadow is where the test sets the values that the activity will read from these
    // characteristics.
    ShadowCameraCharacteristics characteristics = Shadow.extract(camera);
    characteristics.set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK);
    characteristics.set(CameraCharacteristics.SENSOR_ORIENTATION, 90);
    // No durations are given for any format.
    StreamConfigurationDuration[] none = new StreamConfigurationDuration[0];
    characteristics.set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, new StreamConfigurationMap(
        new StreamConfiguration[] {new StreamConfiguration(0x22, 4032, 3024, false), new StreamConfiguration(0x22, 1920, 1080, false)},
        none, none, null, null, null, null, null, null, null, null, null, null, null, null, null, null, false));
    // Registered under id 0 on the camera manager of the same application that the activity uses.
    shadowOf((CameraManager) app.getSystemService(Context.CAMERA_SERVICE)).addCamera("0", camera);

    ScannerConfig config = ScannerConfig.builder().scanList(List.of(new UKDriversPassiveLicense())).build();
    CameraActivity activity = Robolectric.buildActivity(CameraActivity.class,
        new Intent(app, CameraActivity.class).putExtra("config", config)).setup().get();
    // Robolectric draws no TextureView: the test hands the view its surface, as the screen would.
    AutoFitTextureView texture = activity.findViewById(RClass.id_texture);
    SurfaceTexture surface = new SurfaceTexture(0);
    texture.setSurfaceTexture(surface);
    // Passes a 1080x1920 portrait surface; idling then runs the work that the activity posted to
    // the main thread in reply.
    texture.getSurfaceTextureListener().onSurfaceTextureAvailable(surface, 1080, 1920);
    shadowOf(Looper.getMainLooper()).idle();

    activity.findViewById(RClass.id_picture).performClick();
    // One picture leaves the scan open; the second ends it, and two images come back.
    assertFalse(activity.isFinishing());
    activity.findViewById(RClass.id_picture).performClick();
    assertTrue(activity.isFinishing());
    assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    // The plugin comes back as a Serializable extra, carrying the pictures it was given.
    PluginInterface plugin = (PluginInterface) shadowOf(activity).getResultIntent().getSerializableExtra("returnedClass");
    List<DocumentImage> images = plugin.getDocument(activity).getImages();
    assertEquals(2, images.size());
    for (DocumentImage image : images) {
      // Each picture is a file directly inside the app's temp directory.
      assertEquals(Settings.getTempDir(activity), new File(image.getImage()).getParentFile());
      BitmapFactory.Options bounds = new BitmapFactory.Options();
      // With bounds only, the decoder fills in the size and MIME type without building the bitmap.
      bounds.inJustDecodeBounds = true;
      BitmapFactory.decodeFile(image.getImage(), bounds);
      // The licence's scan window of the 1080x1920 preview, as a JPEG.
      assertEquals("image/jpeg", bounds.outMimeType);
      // 972x617 is the licence window that PluginsTest gives for a 1080x1920 preview; it starts at
      // x = 54 and leaves 54 on the other side, since 54 + 972 + 54 = 1080.
      assertEquals(972, bounds.outWidth);
      assertEquals(617, bounds.outHeight);
    }
  }
}
