/*
 * Exercises CameraVideoView on Robolectric's camera shadow. setUp registers the back camera and a
 * 480p camcorder profile for camera 0. openView builds a view, gives it a surface, starts the
 * camera and waits until the listener reports a new preview. The tests cover completing and
 * cancelling a recording, reattaching once the surface is lost, and the output orientation of a
 * front camera. Every start reports to the one Opened instance, so each wait compares its preview
 * count with an earlier value or an exact total.
 */
package com.renbelia.mobile.android.camera.ui;

import static com.renbelia.mobile.android.yotisdkcore.SdkHostTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.view.Surface;
import android.view.View;

import com.renbelia.mobile.android.camera.CameraDevice;
import com.renbelia.mobile.android.camera.OnCameraOpenListener;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCamcorderProfile;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDisplay;

@RunWith(RobolectricTestRunner.class)
public class CameraVideoViewTest {

  /** Counts the previews that the camera opener reports ready. */
  static class Opened implements OnCameraOpenListener {
    /**
     * Only previews are counted. A failed open leaves the count unchanged, so the wait for a new
     * preview never sees one.
     */
    int previews;

    @Override
    public void onCameraOpen(CameraDevice cameraDevice) {
    }

    @Override
    public void onCameraOpenFailed(Throwable error) {
    }

    @Override
    public void onCameraPreviewCreated() {
      previews++;
    }
  }

  private Activity activity;
  private final Opened opened = new Opened();
  private File file;

  @Before
  public void setUp() {
    ScannerFragmentsTest.addBackCamera();
    // Without a 480p profile for camera 0, the recorder setup would find nothing to read its video
    // and audio settings from.
    ShadowCamcorderProfile.addProfile(0, CamcorderProfile.QUALITY_480P, ShadowCamcorderProfile.createProfile(
        10, CamcorderProfile.QUALITY_480P, 2, 2, 2_000_000, 30, 640, 480, 3, 96_000, 44_100, 2));
    activity = Robolectric.buildActivity(Activity.class).setup().get();
    // Each view gets this cache path as its output file, and the assertions check the same File.
    file = new File(activity.getCacheDir(), "video.mp4");
  }

  private CameraVideoView openView() throws InterruptedException {
    CameraVideoView view = new CameraVideoView(activity, file.getPath());
    ScannerFragmentsTest.giveSurface(view);
    // The count is read before starting, so a preview from an earlier open in the same test cannot
    // satisfy the wait.
    int before = opened.previews;
    // The first argument is false here and true in the front-camera test, matching the camera each
    // test registers.
    CameraDevice.start(false, view, opened);
    await(() -> opened.previews > before);
    return view;
  }

  @Test
  public void recordsCompletesWithThePathAndCancelDeletesTheFile() throws Exception {
    CameraVideoView view = openView();
    assertTrue(view.startRecording());
    assertEquals(file.getPath(), view.completeRecording());

    // A second view writes to the same path, so this recording starts afresh.
    view = openView();
    assertTrue(view.startRecording());
    // Creating the file by hand means the assertion below can only pass if the cancel actually
    // deleted something.
    assertTrue(file.createNewFile());
    view.cancelRecording();
    assertFalse(file.exists());
  }

  @Test
  public void attachesAgainOnceItsNewSurfaceComesAndACancelledPreparationDoesNotStart() throws Exception {
    CameraVideoView view = openView();
    activity.setContentView(view);
    // Out of the window and back, as when the app is paused and resumed: the old surface is destroyed.
    activity.setContentView(new View(activity));
    activity.setContentView(view);
    // Leaving the window destroyed the old surface, so the view reports none until a new one is
    // given.
    assertFalse(view.isAvailable());

    // The sleep lets the start run while the view still has no surface, so the second preview can
    // only follow the surface given afterwards.
    CameraDevice.start(false, view, opened);
    Thread.sleep(200);
    ScannerFragmentsTest.giveSurface(view);
    // Two previews in total: one from openView and one after the new surface.
    await(() -> opened.previews == 2);

    // After this cancel, startRecording throws IllegalStateException instead of recording.
    view.cancelRecording();
    assertThrows(IllegalStateException.class, view::startRecording);
  }

  @Test
  public void frontCameraOutputFollowsTheDisplayRotation() throws Exception {
    Camera.CameraInfo info = new Camera.CameraInfo();
    info.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
    info.orientation = 270;
    // Id 0 is reused, so this front camera replaces the back camera that setUp registered.
    ShadowCamera.addCameraInfo(0, info);
    shadowOf(ShadowDisplay.getDefaultDisplay()).setRotation(Surface.ROTATION_90);
    CameraVideoView view = new CameraVideoView(activity, file.getPath());
    ScannerFragmentsTest.giveSurface(view);
    CameraDevice.start(true, view, opened);
    await(() -> opened.previews == 1);
    // The expected 0 equals (270 + 90) mod 360, the sum of the camera's mounting angle and the
    // display rotation.
    assertEquals(0, view.getCameraOrientation());
  }
}
