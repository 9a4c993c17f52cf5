/*
 * Runs ScannerViewFragment and ScannerViewNoUIFragment inside a Host activity on Robolectric's
 * camera shadow. The static helpers are shared with CameraVideoViewTest. addBackCamera registers
 * the device, giveSurface stands in for a drawn TextureView, and awaitPreview waits until the
 * fragment's camera is previewing. sendFramesUntil keeps feeding one frame that encodes a given
 * text into the preview callback until a condition holds. The tests cover a single code reaching
 * the host or a fragment's own listener, the welcome and instructions views, starting and stopping
 * by hand, and the autofocus request being cleared when the fragment is removed.
 */
package com.renbelia.mobile.android.camera.ui;

import static com.renbelia.mobile.android.yotisdkcore.SdkHostTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.renbelia.mobile.android.scan.OnQrCodeFoundListener;
import com.renbelia.mobile.android.scan.QrFrames;
import com.renbelia.mobile.android.scan.R;
import com.renbelia.mobile.android.scan.ScannerViewFragment;
import com.renbelia.mobile.android.scan.ScannerViewNoUIFragment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamera;

/** The scanner fragments in a host activity; Robolectric's camera shadow is the back camera. */
@RunWith(RobolectricTestRunner.class)
public class ScannerFragmentsTest {

  /** A host activity that takes the codes, as the README shows. */
  public static class Host extends FragmentActivity implements OnQrCodeFoundListener {
    /**
     * Codes from the UI fragment arrive here in order. The no-UI test checks this stays empty,
     * because that fragment reports to its own listener instead.
     */
    final List<String> codes = new ArrayList<>();

    @Override
    public void onQrCodeFound(String qrCode) {
      codes.add(qrCode);
    }
  }

  private ActivityController<Host> controller;

  /** The device: one back camera, mounted at 90 degrees, with continuous and auto focus. */
  public static void addBackCamera() {
    Camera.CameraInfo info = new Camera.CameraInfo();
    info.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
    info.orientation = 90;
    ShadowCamera.addCameraInfo(0, info);
    // The focus modes are set through a throwaway open and release. The tests rely on them still
    // applying when the fragments open camera 0 later.
    Camera camera = Camera.open(0);
    shadowOf(camera.getParameters()).setSupportedFocusModes(
        Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE, Camera.Parameters.FOCUS_MODE_AUTO);
    camera.release();
  }

  /** The device gives the preview view its surface, as a drawn TextureView gets one. */
  public static void giveSurface(AbstractCameraView view) {
    SurfaceTexture surface = new SurfaceTexture(0);
    // The texture is set on the view first, so it is the same texture the listener is told about.
    // The size passed, 480 wide by 640 high, is portrait.
    view.setSurfaceTexture(surface);
    // The view's own listener is called directly, so whatever the view does when a surface arrives
    // runs now, on the test thread.
    view.getSurfaceTextureListener().onSurfaceTextureAvailable(surface, 480, 640);
  }

  @Before
  public void setUp() {
    addBackCamera();
    // setup() leaves the host resumed, so every fragment added later starts in a resumed activity.
    controller = Robolectric.buildActivity(Host.class).setup();
  }

  @After
  public void tearDown() {
    // The host goes through pause, stop and destroy, so the fragments get those callbacks before
    // the next test registers the camera again.
    controller.pause().stop().destroy();
  }

  private <T extends CameraPreviewFragment> T add(T fragment) {
    // commitNow runs the transaction at once, so the fragment's view exists when add returns.
    controller.get().getSupportFragmentManager().beginTransaction()
        .add(android.R.id.content, fragment).commitNow();
    return fragment;
  }

  /** Waits for the preview that the fragment's camera start put in its container. */
  public static void awaitPreview(CameraPreviewFragment fragment) throws InterruptedException {
    // The preview is expected as the first child of the cameraPreview container. The manual test
    // shows that container empty until startCamera.
    ViewGroup container = fragment.getView().findViewById(R.id.cameraPreview);
    giveSurface((CameraPreview) container.getChildAt(0));
    // The fragment must hold a camera, and the shadow of that camera must report that it is
    // previewing.
    await(() -> fragment.mCamera != null && shadowOf(fragment.mCamera.getCamera()).isPreviewing());
    // Draining the main looper runs whatever the camera start posted there before the test goes
    // on.
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** Sends a frame with the code again and again, as a previewing camera does, until the condition holds. */
  public static void sendFramesUntil(CameraPreviewFragment fragment, String text, BooleanSupplier condition) throws Exception {
    // The frame is built at the camera's current preview size.
    Camera.Size size = fragment.mCamera.getParameters().getPreviewSize();
    byte[] frame = QrFrames.frame(text, size.width, size.height);
    // A one-element array lets the lambda update the time of the last send.
    long[] last = {0};
    await(() -> {
      if (condition.getAsBoolean()) {
        return true;
      }
      // Frames are throttled to one per 300 ms of wall-clock time. Because last starts at 0, the
      // first poll sends a frame at once.
      if (System.currentTimeMillis() - last[0] > 300) {
        last[0] = System.currentTimeMillis();
        // A fresh copy is sent each time, since the callback may keep or change the buffer it
        // receives.
        shadowOf(fragment.mCamera.getCamera()).invokePreviewCallback(frame.clone());
      }
      return false;
    });
  }

  @Test
  public void uiFragmentShowsPreviewFocusAndWelcomeAndGivesTheHostOneCode() throws Exception {
    // The string resource passed here, android's ok, becomes the status text checked below.
    ScannerViewFragment fragment = add(ScannerViewFragment.init(android.R.string.ok));
    awaitPreview(fragment);
    View view = fragment.getView();
    // The default fragment picks the back camera, the only one registered.
    assertEquals(Camera.CameraInfo.CAMERA_FACING_BACK, fragment.mCamera.getFacing());
    // The preview's start reaches the fragment in a message that the camera's thread posts after it.
    await(() -> view.findViewById(R.id.focus_view).getVisibility() == View.VISIBLE);
    TextView status = view.findViewById(R.id.status_text);
    assertEquals(View.VISIBLE, status.getVisibility());
    assertEquals(fragment.getString(android.R.string.ok), status.getText().toString());

    sendFramesUntil(fragment, "code-1", () -> !controller.get().codes.isEmpty());
    // The sleep and the idle let frames already in flight be decoded and delivered. The equality
    // therefore shows the host got the code exactly once, not once per frame.
    Thread.sleep(100);
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(List.of("code-1"), controller.get().codes);

    View instructions = view.findViewById(R.id.focus_container);
    assertEquals(View.VISIBLE, instructions.getVisibility());
    // After a second of looper time the panel is INVISIBLE rather than GONE, so it keeps its place
    // in the layout.
    view.findViewById(R.id.hide_instructions_button).performClick();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    assertEquals(View.INVISIBLE, instructions.getVisibility());
  }

  @Test
  public void noUiFragmentDeliversToItsListenerAndScansAgainAfterRestart() throws Exception {
    ScannerViewNoUIFragment fragment = ScannerViewNoUIFragment.init(false);
    List<String> codes = new ArrayList<>();
    // The listener set on the fragment takes the codes, and the host list checked below stays
    // empty.
    add(fragment).setQrCodeFoundListener(codes::add);
    awaitPreview(fragment);

    sendFramesUntil(fragment, "first", () -> codes.size() == 1);
    assertEquals(List.of("first"), codes);
    // The condition below uses contains rather than equality, so extra entries of "first" after
    // the restart do not fail the test.
    fragment.restart();
    // Frames of the first code still in flight may be read again after the restart, as on a device.
    sendFramesUntil(fragment, "second", () -> codes.contains("second"));
    assertTrue(controller.get().codes.isEmpty());
  }

  @Test
  public void startAndStopByHandOnlyWhenAutomaticStartStopIsDisabled() throws Exception {
    // The last argument disables automatic start and stop, so adding the fragment opens no camera
    // and puts no preview in the container.
    ScannerViewFragment manual = add(ScannerViewFragment.init(-1, null, null, true));
    assertNull(manual.mCamera);
    assertEquals(0, ((ViewGroup) manual.getView().findViewById(R.id.cameraPreview)).getChildCount());
    manual.startCamera();
    awaitPreview(manual);
    // The camera is kept before stopping, because stopCamera clears mCamera, as the assertion
    // below shows.
    Camera camera = manual.mCamera.getCamera();
    manual.stopCamera();
    // The release is awaited rather than asserted at once, since it may come after stopCamera
    // returns.
    await(() -> shadowOf(camera).isReleased());
    assertNull(manual.mCamera);
    // Removing the first fragment leaves only the next one in the content frame.
    controller.get().getSupportFragmentManager().beginTransaction().remove(manual).commitNow();

    ScannerViewFragment automatic = add(ScannerViewFragment.init());
    awaitPreview(automatic);
    // With automatic start and stop enabled, both manual calls throw IllegalStateException.
    assertThrows(IllegalStateException.class, automatic::startCamera);
    assertThrows(IllegalStateException.class, automatic::stopCamera);
  }

  @Test
  public void removingTheScannerCancelsTheAutofocusInProgress() throws Exception {
    // A camera with auto focus alone: the scanner asks it to focus again and again.
    Camera device = Camera.open(0);
    // This overrides the focus modes that setUp registered, leaving auto focus alone.
    shadowOf(device.getParameters()).setSupportedFocusModes(Camera.Parameters.FOCUS_MODE_AUTO);
    device.release();
    ScannerViewNoUIFragment fragment = add(ScannerViewNoUIFragment.init(false));
    awaitPreview(fragment);
    Camera camera = fragment.mCamera.getCamera();
    // This waits until the shadow records an autofocus request in progress.
    await(() -> shadowOf(camera).hasRequestedAutoFocus());

    controller.get().getSupportFragmentManager().beginTransaction().remove(fragment).commitNow();
    // The check runs right after commitNow with no wait, so the removal must clear the request
    // before the transaction returns.
    assertFalse(shadowOf(camera).hasRequestedAutoFocus());
  }
}
