/*
 * Drives the liveness capture flow under Robolectric against a session created on the inherited
 * backend. It checks the toolbar icon, camera permission handling, resource fetch errors, local
 * attempt counting, saved capture files and the upload. Each test starts LivenessActivity either
 * from the intent the step tracker fires or from a hand-built configuration intent. Helpers reach
 * into the nav host, its shown fragment and the activity-scoped view models. Background work is
 * waited for with the inherited await, while idle drains the main looper after clicks and
 * permission answers.
 */
package com.renbelia.mobile.android.zoomliveness;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.jalvolia.zoom.sdk.ZoomSessionResult;
import com.jalvolia.zoom.sdk.ZoomSessionStatus;
import com.renbelia.backend.VerificationBackend;
import com.renbelia.mobile.android.commonui.extension.ActivityKt;
import com.renbelia.mobile.android.remote.ApiServiceFactory;
import com.renbelia.mobile.android.remote.model.Session;
import com.renbelia.mobile.android.yotidocs.common.Status;
import com.renbelia.mobile.android.yotidocs.common.error.Failure;
import com.renbelia.mobile.android.yotidocs.common.sessionStatus.domain.SessionStatusType;
import com.renbelia.mobile.android.yotisdkcore.SdkHostTest;
import com.renbelia.mobile.android.yotisdkcore.YotiSdkSession;
import com.renbelia.mobile.android.yotisdkcore.core.view.LivenessCaptureConfiguration;
import com.renbelia.mobile.android.yotisdkcore.core.view.YotiSdkConfiguration;
import com.renbelia.mobile.android.yotisdkcore.stepTracker.view.StepTrackerViewModel;
import com.renbelia.mobile.android.yotisdkcore.stepTracker.view.YotiSdkHomeActivity;
import com.renbelia.mobile.android.zoomliveness.view.LivenessActivity;
import com.renbelia.mobile.android.zoomliveness.view.capture.CaptureViewModel;
import com.renbelia.mobile.android.zoomliveness.view.capture.LivenessUploadDirections;
import com.renbelia.mobile.android.zoomliveness.view.capture.model.LivenessResourceViewData;
import com.renbelia.mobile.android.zoomliveness.view.upload.LivenessUploadViewModel;
import com.renbelia.mobile.android.zoomliveness.view.upload.model.LivenessCaptureViewData;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * Liveness against the local backend replacement. The face scan SDK stand-in refuses every licence, so face
 * scan results are handed to CaptureViewModel.onZoomSessionResult (onZoomSessionResult$app from Java).
 */
@RunWith(RobolectricTestRunner.class)
public class LivenessTest extends SdkHostTest {
  /**
   * Face map bytes put into every completed scan; later compared byte for byte with the saved file
   * and with the face map the backend stored.
   */
  private static final byte[] FACE_MAP = {1, 2, 3, 4, 5};

  /**
   * Recreated for each test; its id and token go into every configuration, and its resource map
   * records what the app created and uploaded.
   */
  private VerificationBackend.Session session;
  private final Application app = RuntimeEnvironment.getApplication();

  @Before
  public void setUp() throws Exception {
    session = backend.createSession(VerificationBackend.livenessRequirement());
    // LivenessSession is a shared singleton, so destroying it keeps one test's configuration or
    // state from carrying into the next.
    LivenessSession.Companion.getInstance().destroy();
  }

  private SessionStatusType status() {
    // Reads the status type recorded by the inherited sessionStatus holder, which tests check
    // right after each step.
    return sessionStatus.getSessionStatusType();
  }

  private static void idle() {
    // Runs every task posted to the main looper, so clicks, navigation and LiveData updates finish
    // before the next assertion.
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** The step tracker of the session; Continue on its liveness step gives the intent it started for 1003. */
  private Intent continueFromStepTracker(YotiSdkHomeActivity[] home) throws InterruptedException {
    // Starts the SDK on the host activity with request code 42; the home activity is then built
    // from the intent the host was asked to start.
    YotiSdkSession.Companion.getInstance().start(new YotiSdkConfiguration(new Session(session.id, session.token)), host, 42);
    home[0] = Robolectric.buildActivity(YotiSdkHomeActivity.class,
        shadowOf(host).getNextStartedActivityForResult().intent).setup().get();
    StepTrackerViewModel tracker = new ViewModelProvider(home[0]).get(StepTrackerViewModel.class);
    // Continue depends on the loaded session configuration, so the click waits until the tracker
    // reports Success.
    await(() -> tracker.getSessionConfigurationStatus().getValue() instanceof Status.Success);
    home[0].findViewById(R.id.buttonContinue).performClick();
    ShadowActivity.IntentForResult started = shadowOf(home[0]).getNextStartedActivityForResult();
    // Checking the request code makes sure the returned intent is the one started for the liveness
    // step.
    assertEquals(1003, started.requestCode);
    return started.intent;
  }

  private Intent liveness(boolean singleStep) {
    LivenessSession.Companion.getInstance().destroy();
    // The configuration carries the session, a requirement id and the single-step flag, which
    // selects the back or close toolbar icon.
    return new Intent(app, LivenessActivity.class).putExtra(LivenessSession.Companion.getInstance().getFeatureConfigurationKey(),
        new LivenessCaptureConfiguration(new Session(session.id, session.token), "requirement", singleStep));
  }

  private static LivenessActivity start(Intent intent) {
    // setup runs create, start and resume, so the first destination of the nav graph is already
    // showing when this returns.
    return Robolectric.buildActivity(LivenessActivity.class, intent).setup().get();
  }

  private static NavController nav(LivenessActivity activity) {
    return ((NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.livenessNavHost)).getNavController();
  }

  private static Fragment screen(LivenessActivity activity) {
    // The primary navigation fragment of the nav host's child manager is the screen now shown, and
    // its own child manager holds that screen's dialogs.
    return activity.getSupportFragmentManager().findFragmentById(R.id.livenessNavHost)
        .getChildFragmentManager().getPrimaryNavigationFragment();
  }

  private static CaptureViewModel captureViewModel(LivenessActivity activity) {
    // Activity-scoped, so each call for the same activity returns the same instance, letting tests
    // both drive and read the capture state.
    return new ViewModelProvider(activity).get(CaptureViewModel.class);
  }

  private static void click(Activity activity, int id) {
    activity.findViewById(id).performClick();
    idle();
  }

  /** Answers the permission request as the system does: a result for the activity that it started. */
  private static void answerCameraPermission(LivenessActivity activity, int result) {
    ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
    // The permission request arrives as an activity started for result, so the reply carries the
    // platform's extras for requested names and grant results, with one camera entry holding the
    // given result.
    shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent()
        .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", new String[] {Manifest.permission.CAMERA})
        .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[] {result}));
    idle();
  }

  private static int navIcon(Activity activity) {
    // Gives the drawable resource the navigation icon was created from, which tells the back icon
    // from the close icon.
    return shadowOf(((Toolbar) activity.findViewById(R.id.appBar)).getNavigationIcon()).getCreatedFromResId();
  }

  private int attemptsLeft() {
    // Attempts default to 3 when nothing is stored, and each failed scan in these tests lowers the
    // count by one: one refused licence leaves 2, and two more failures leave 1.
    return app.getSharedPreferences("yotidocs_liveness_attempts_shared_prefs", 0).getInt("LIVENESS_LOCAL_ATTEMPTS", 3);
  }

  /** A completed face scan, saved as the capture screen hands it to the upload. */
  private static LivenessCaptureViewData capture(LivenessActivity activity) throws InterruptedException {
    CaptureViewModel viewModel = captureViewModel(activity);
    // The resource is fetched first, and the capture waits for it.
    viewModel.fetchLivenessResource$app();
    await(() -> viewModel.getResource$app().getValue() instanceof Status.Success);
    Bitmap frame = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
    // A completed scan with the face map and three identical 8 by 8 frames; the awaited Success
    // holds the view data the upload screen receives.
    viewModel.onZoomSessionResult$app(activity,
        new ZoomSessionResult(ZoomSessionStatus.SESSION_COMPLETED_SUCCESSFULLY, FACE_MAP, List.of(frame, frame, frame)));
    await(() -> viewModel.getCaptureResult$app().getValue() instanceof Status.Success);
    return ((Status.Success<LivenessCaptureViewData>) viewModel.getCaptureResult$app().getValue()).getData();
  }

  @Test
  public void continueStartsLivenessWhoseIconFollowsTheFlow() throws Exception {
    Intent intent = continueFromStepTracker(new YotiSdkHomeActivity[1]);
    // The configuration class comes from another module, so the extras need its class loader
    // before getParcelableExtra can read it.
    intent.setExtrasClassLoader(LivenessCaptureConfiguration.class.getClassLoader());
    // The step tracker passes the first requirement's id and sets the single-step flag.
    assertEquals(new LivenessCaptureConfiguration(new Session(session.id, session.token),
            (String) session.requirements.get(0).get("id"), true),
        intent.getParcelableExtra(LivenessSession.Companion.getInstance().getFeatureConfigurationKey()));
    LivenessActivity single = start(intent);
    assertEquals(R.drawable.yds_ic_back_black, navIcon(single));
    Toolbar appBar = single.findViewById(R.id.appBar);
    // The toolbar's navigation button has no id, so every ImageButton child is clicked; in a
    // single-step flow this finishes with the flow-cancelled result.
    for (int i = 0; i < appBar.getChildCount(); i++) {
      if (appBar.getChildAt(i) instanceof ImageButton) {
        appBar.getChildAt(i).performClick();
      }
    }
    assertTrue(single.isFinishing());
    assertEquals(ActivityKt.RESULT_FLOW_CANCELED, shadowOf(single).getResultCode());

    // A multi-step configuration shows the close icon instead.
    assertEquals(R.drawable.yds_ic_close_black, navIcon(start(liveness(false))));
  }

  @Test
  public void deniedCameraIsRecordedAndShownGrantedResetsTheStatus() {
    LivenessActivity activity = start(liveness(true));
    click(activity, R.id.buttonContinue);
    // Denying camera access records NO_CAMERA_PERMISSION and routes to the scan error screen with
    // the camera message.
    answerCameraPermission(activity, PackageManager.PERMISSION_DENIED);
    assertEquals(SessionStatusType.NO_CAMERA_PERMISSION, status());
    assertEquals(R.id.scanFaceErrorFragment, nav(activity).getCurrentDestination().getId());
    assertEquals("Camera access needed", ((TextView) activity.findViewById(R.id.genericMessageTitle)).getText().toString());

    click(activity, R.id.genericMessageButton);
    click(activity, R.id.buttonContinue);
    // After going back through the error button, granting replaces the recorded permission error
    // with USER_CANCELLED.
    answerCameraPermission(activity, PackageManager.PERMISSION_GRANTED);
    assertEquals(SessionStatusType.USER_CANCELLED, status());
  }

  @Test
  public void captureScreenCreatesTheResourceAndShowsABackendError() throws Exception {
    // With permission already granted, Continue goes straight to capture without a request.
    shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
    // Nothing answers at this URL, so creating the resource fails, the capture screen shows its
    // resource error dialog and the status becomes NO_NETWORK.
    System.setProperty(ApiServiceFactory.BACKEND_URL_PROPERTY, "http://127.0.0.1:1");
    LivenessActivity activity = start(liveness(true));
    click(activity, R.id.buttonContinue);
    Fragment capture = screen(activity);
    await(() -> capture.getChildFragmentManager().findFragmentByTag("RESOURCE_ERROR_DIALOG_TAG") != null);
    assertEquals(SessionStatusType.NO_NETWORK, status());

    // The backend URL is restored before the positive button is tapped, so the retry reaches the
    // backend and succeeds.
    System.setProperty(ApiServiceFactory.BACKEND_URL_PROPERTY, backend.url());
    DialogFragment dialog = (DialogFragment) capture.getChildFragmentManager().findFragmentByTag("RESOURCE_ERROR_DIALOG_TAG");
    ((AlertDialog) dialog.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    CaptureViewModel viewModel = captureViewModel(activity);
    await(() -> viewModel.getResource$app().getValue() instanceof Status.Success);
    LivenessResourceViewData resource = ((Status.Success<LivenessResourceViewData>) viewModel.getResource$app().getValue()).getData();
    // The backend now holds exactly one liveness resource, and its id and licence come back in the
    // view data.
    assertEquals(session.livenessResources.keySet(), Collections.singleton(resource.getId()));
    assertEquals(session.livenessLicense, resource.getDetails());
  }

  @Test
  public void theSdkRefusesTheLicenceAndTheScreenShowsIt() throws Exception {
    shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
    LivenessActivity activity = start(liveness(true));
    click(activity, R.id.buttonContinue);
    // A refused licence leads to the scan error screen with the generic failure title, records
    // UNEXPECTED_INTERNAL_ERROR and spends one attempt, 3 down to 2.
    await(() -> nav(activity).getCurrentDestination().getId() == R.id.scanFaceErrorFragment);
    assertEquals(app.getString(Failure.GenericError.INSTANCE.getTitleRes()),
        ((TextView) activity.findViewById(R.id.genericMessageTitle)).getText().toString());
    assertEquals(SessionStatusType.UNEXPECTED_INTERNAL_ERROR, status());
    assertEquals(2, attemptsLeft());
    click(activity, R.id.genericMessageButton);
    // The error button returns to the educational guideline screen for another try.
    assertEquals(R.id.livenessEducationalGuidelineFragment, nav(activity).getCurrentDestination().getId());
  }

  @Test
  public void faceScanResultsSaveTheFilesOrSpendTheLocalAttempts() throws Exception {
    LivenessActivity activity = start(liveness(true));
    LivenessCaptureViewData capture = capture(activity);
    File dir = activity.getDir("zoomCapture", 0);
    assertEquals(session.livenessResources.keySet(), Collections.singleton(capture.getResourceId()));
    assertArrayEquals(FACE_MAP, Files.readAllBytes(new File(capture.getFaceMap()).toPath()));
    assertEquals(dir, new File(capture.getFaceMap()).getParentFile());
    // Each audit trail path must name a file in the capture directory, so three saved frames give
    // a count of 3.
    assertEquals(3, capture.getAuditTrail().stream().filter(f -> new File(dir, new File(f).getName()).isFile()).count());

    CaptureViewModel viewModel = captureViewModel(activity);
    // A cancelled or timed-out scan gives a GenericError capture result and
    // UNEXPECTED_INTERNAL_ERROR, and each spends one attempt, 3 down to 1.
    for (ZoomSessionStatus scan : new ZoomSessionStatus[] {ZoomSessionStatus.USER_CANCELLED, ZoomSessionStatus.TIMEOUT}) {
      viewModel.onZoomSessionResult$app(activity, new ZoomSessionResult(scan, null, null));
      assertEquals(new Status.Error(Failure.GenericError.INSTANCE), viewModel.getCaptureResult$app().getValue());
      assertEquals(SessionStatusType.UNEXPECTED_INTERNAL_ERROR, status());
    }
    assertEquals(1, attemptsLeft());
    // A null result with one attempt left reports NO_LOCAL_TRIES_FOR_LIVENESS.
    viewModel.onZoomSessionResult$app(activity, null);
    assertEquals(SessionStatusType.NO_LOCAL_TRIES_FOR_LIVENESS, status());

    // Clearing the capture directory deletes the saved face map.
    viewModel.clearCaptureDir$app(activity);
    assertFalse(new File(capture.getFaceMap()).exists());
  }

  @Test
  public void uploadSendsFramesAndFaceMapThenTheStepTrackerMarksTheStepDone() throws Exception {
    // An array, so the helper can hand back the home activity that later receives the liveness
    // result.
    YotiSdkHomeActivity[] home = new YotiSdkHomeActivity[1];
    Intent intent = continueFromStepTracker(home);
    LivenessActivity activity = start(intent);
    LivenessCaptureViewData capture = capture(activity);
    // Only two of the three frames are sent; the upload screen shows its error dialog and the
    // backend stores no frames for the resource.
    LivenessCaptureViewData twoFrames =
        new LivenessCaptureViewData(capture.getResourceId(), capture.getFaceMap(), capture.getAuditTrail().subList(0, 2));
    nav(activity).navigate(R.id.livenessUploadFragment, LivenessUploadDirections.Companion.actionToLivenessUpload(twoFrames).getArguments());
    await(() -> screen(activity).getChildFragmentManager().findFragmentByTag("UPLOAD_ERROR_DIALOG_TAG") != null);
    assertTrue(session.livenessResources.get(capture.getResourceId()).frames.isEmpty());

    nav(activity).navigate(R.id.livenessUploadFragment, LivenessUploadDirections.Companion.actionToLivenessUpload(capture).getArguments());
    // The full capture uploads, and the activity finishes with RESULT_OK once progress reaches
    // 1.0.
    await(activity::isFinishing);
    assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    assertEquals(1.0, new ViewModelProvider(screen(activity)).get(LivenessUploadViewModel.class).getProgress$app().getValue(), 0);
    VerificationBackend.LivenessResource uploaded = session.livenessResources.get(capture.getResourceId());
    for (int frame = 1; frame <= 3; frame++) {
      // The backend numbers frames from 1, so frame n matches audit trail entry n minus 1.
      assertArrayEquals(Files.readAllBytes(new File(capture.getAuditTrail().get(frame - 1)).toPath()), uploaded.frames.get(frame));
    }
    assertArrayEquals(FACE_MAP, uploaded.faceMap);

    // Handing the liveness result back to the home activity lets the step tracker complete the
    // step, which ends with the session token deleted on the backend.
    shadowOf(home[0]).receiveResult(intent, Activity.RESULT_OK, null);
    await(() -> session.tokenDeleted);
  }
}
