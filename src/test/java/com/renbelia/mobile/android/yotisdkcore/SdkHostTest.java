/*
 * Base for tests that run the SDK from a host activity. Before each test it starts a
 * VerificationBackend and points the backend URL system property at it. It then builds the host
 * activity and a SessionStatus whose repository comes from the host's CommonModule, so tests can
 * read the status the SDK records. After each test the property is cleared and the backend closed.
 * Helpers add a camera, start the SDK through its step tracker, and poll the main looper until a
 * condition holds.
 */
package com.renbelia.mobile.android.yotisdkcore;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.hardware.camera2.CameraManager;
import android.os.Looper;

import com.renbelia.backend.VerificationBackend;
import com.renbelia.mobile.android.remote.ApiServiceFactory;
import com.renbelia.mobile.android.yotidocs.common.di.CommonModule;
import com.renbelia.mobile.android.yotidocs.common.sessionStatus.data.SessionStatusRepositoryImpl;
import com.renbelia.mobile.android.yotidocs.common.sessionStatus.domain.SessionStatus;
import com.renbelia.mobile.android.yotisdkcore.stepTracker.view.YotiSdkHomeActivity;

import java.util.function.BooleanSupplier;

import id.revoke.proxyclasses.MainActivityClass;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowCameraCharacteristics;

/** The host app with the SDK's session status, against the local backend replacement. */
public abstract class SdkHostTest {
  /**
   * A new backend is started for every test, so sessions never carry over.
   */
  protected VerificationBackend backend;
  protected Activity host;
  /**
   * Built over the host's session status preferences, so it shows the status the SDK writes for
   * that host.
   */
  protected SessionStatus sessionStatus;

  @Before
  public void startBackendAndHost() throws Exception {
    backend = VerificationBackend.start();
    // The property must be set before the host and the SDK are built so they see this backend's
    // URL.
    System.setProperty(ApiServiceFactory.BACKEND_URL_PROPERTY, backend.url());
    host = Robolectric.buildActivity(MainActivityClass.class).setup().get();
    CommonModule common = new CommonModule(host);
    sessionStatus = new SessionStatus(
        common.sessionStatusRepository(new SessionStatusRepositoryImpl(common.sessionStatusPreferences())));
  }

  @After
  public void closeBackend() {
    // The property is cleared so later tests do not inherit this backend's URL after it closes.
    System.clearProperty(ApiServiceFactory.BACKEND_URL_PROPERTY);
    backend.close();
  }

  /**
   * Robolectric's CameraManager starts with no cameras. Tests that expect a successful start call
   * this first.
   */
  protected void addCamera() {
    shadowOf(host.getSystemService(CameraManager.class))
        .addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
  }

  /** Starts the SDK for the session as the host does and presses Continue on its step tracker's home screen. */
  protected YotiSdkHomeActivity continueOnStepTracker(VerificationBackend.Session session) throws InterruptedException {
    // The request code 1 is never checked here. Only the intent of the started activity is used.
    new YotiSdkStarter(sessionStatus).withSession(session.id, session.token).start(host, 1);
    YotiSdkHomeActivity home = Robolectric.buildActivity(YotiSdkHomeActivity.class,
        shadowOf(host).getNextStartedActivityForResult().intent).setup().get();
    // The button can be missing or hidden until the home screen's content is loaded, so both are
    // checked.
    await(() -> home.findViewById(R.id.buttonContinue) != null && home.findViewById(R.id.buttonContinue).isShown());
    home.findViewById(R.id.buttonContinue).performClick();
    return home;
  }

  /** Runs the main looper until the condition holds, for at most ten seconds. */
  public static void await(BooleanSupplier condition) throws InterruptedException {
    // The condition is tested before the looper runs, so one that already holds returns at once.
    // Each pass fails after the ten-second deadline, otherwise idles the main looper, then sleeps
    // 10 ms.
    for (long end = System.currentTimeMillis() + 10_000; !condition.getAsBoolean(); Thread.sleep(10)) {
      assertTrue("timed out", System.currentTimeMillis() <= end);
      shadowOf(Looper.getMainLooper()).idle();
    }
  }
}
