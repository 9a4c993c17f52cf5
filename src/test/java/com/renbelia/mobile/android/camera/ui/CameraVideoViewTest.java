package com.renbelia.mobile.android.camera.ui;

import static com.renbelia.mobile.android.yotisdkcore.SdkHostTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.media.CamcorderProfile;

import com.renbelia.mobile.android.camera.CameraDevice;
import com.renbelia.mobile.android.camera.OnCameraOpenListener;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCamcorderProfile;

@RunWith(RobolectricTestRunner.class)
public class CameraVideoViewTest {

  /** Counts the previews that the camera opener reports ready. */
  static class Opened implements OnCameraOpenListener {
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

  private CameraVideoView openView(Activity activity, File file, Opened opened) throws InterruptedException {
    CameraVideoView view = new CameraVideoView(activity, file.getPath());
    ScannerFragmentsTest.giveSurface(view);
    int before = opened.previews;
    CameraDevice.start(false, view, opened);
    await(() -> opened.previews > before);
    return view;
  }

  @Test
  public void recordsCompletesWithThePathAndCancelDeletesTheFile() throws Exception {
    ScannerFragmentsTest.addBackCamera();
    ShadowCamcorderProfile.addProfile(0, CamcorderProfile.QUALITY_480P, ShadowCamcorderProfile.createProfile(
        10, CamcorderProfile.QUALITY_480P, 2, 2, 2_000_000, 30, 640, 480, 3, 96_000, 44_100, 2));
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    Opened opened = new Opened();
    File file = new File(activity.getCacheDir(), "video.mp4");

    CameraVideoView view = openView(activity, file, opened);
    assertTrue(view.startRecording());
    assertEquals(file.getPath(), view.completeRecording());

    view = openView(activity, file, opened);
    assertTrue(view.startRecording());
    assertTrue(file.createNewFile());
    view.cancelRecording();
    assertFalse(file.exists());
  }
}
