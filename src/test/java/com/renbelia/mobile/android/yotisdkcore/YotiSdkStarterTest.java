/*
 * Starts the SDK from the host activity against the local backend and drives its step-tracker home
 * activity. Helpers start the SDK with HOST_REQUEST, build the home activity from the intent it
 * requested, and wait until the step tracker's view model reports loaded steps. Tests then hand
 * feature results to the home activity under FEATURE_REQUEST as if document capture or liveness
 * had finished, or run document capture itself. The tests cover start preconditions, retry after a
 * backend error, listing and caching of steps, launching the current feature, token deletion on
 * completion, and the cancel and close results.
 */
package com.renbelia.mobile.android.yotisdkcore;

import static com.renbelia.backend.VerificationBackend.documentRequirement;
import static com.renbelia.backend.VerificationBackend.livenessRequirement;
import static com.renbelia.backend.VerificationBackend.page;
import static com.renbelia.backend.VerificationBackend.withScan;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.renbelia.backend.VerificationBackend;
import com.renbelia.mobile.android.camera.ui.ScannerFragmentsTest;
import com.renbelia.mobile.android.common.ui.widgets.YotiButton;
import com.renbelia.mobile.android.commonui.extension.ActivityKt;
import com.renbelia.mobile.android.documentcapture.DocumentScanTest;
import com.renbelia.mobile.android.documentcapture.view.DocumentCaptureActivity;
import com.renbelia.mobile.android.remote.ApiServiceFactory;
import com.renbelia.mobile.android.yotidocs.common.Status;
import com.renbelia.mobile.android.yotidocs.common.sessionStatus.domain.SessionStatusType;
import com.renbelia.mobile.android.yotisdkcore.core.data.cache.SessionConfigurationCacheDataStore;
import com.renbelia.mobile.android.yotisdkcore.core.view.DocumentCaptureConfiguration;
import com.renbelia.mobile.android.yotisdkcore.core.view.FeatureType;
import com.renbelia.mobile.android.yotisdkcore.core.view.LivenessCaptureConfiguration;
import com.renbelia.mobile.android.yotisdkcore.stepTracker.view.StepItem;
import com.renbelia.mobile.android.yotisdkcore.stepTracker.view.StepTrackerViewData;
import com.renbelia.mobile.android.yotisdkcore.stepTracker.view.StepTrackerViewModel;
import com.renbelia.mobile.android.yotisdkcore.stepTracker.view.YotiSdkHomeActivity;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

/** The host app starts the SDK and goes through its step tracker against the local backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class YotiSdkStarterTest extends SdkHostTest {
  /**
   * Any request code works here. The test checks that the started home activity carries it back.
   */
  private static final int HOST_REQUEST = 42;
  /**
   * The request code the home activity uses when it starts a feature. Results are fed back under
   * it.
   */
  private static final int FEATURE_REQUEST = 1003;

  /**
   * Returns whether the SDK started. When it does not, the reason is left in sessionStatus.
   */
  private boolean start(String id, String token) {
    return new YotiSdkStarter(sessionStatus).withSession(id, token).start(host, HOST_REQUEST);
  }

  /** Starts the SDK for the session as the host does, and runs the home activity that it asked for. */
  private YotiSdkHomeActivity startHome(VerificationBackend.Session session) {
    assertTrue(start(session.id, session.token));
    // This call takes the entry off the shadow's queue, so each started activity is read once.
    IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
    assertEquals(HOST_REQUEST, started.requestCode);
    return Robolectric.buildActivity(YotiSdkHomeActivity.class, started.intent).setup().get();
  }

  /**
   * The provider returns the activity-scoped instance the activity already uses, so its live data
   * is the screen's own.
   */
  private static StepTrackerViewModel viewModel(YotiSdkHomeActivity home) {
    return new ViewModelProvider(home).get(StepTrackerViewModel.class);
  }

  private static StepTrackerViewData loadedSteps(YotiSdkHomeActivity home) throws InterruptedException {
    // Loading is asynchronous, so the looper is run until the value is a Success. The cast below
    // relies on that check.
    await(() -> viewModel(home).getSessionConfigurationStatus().getValue() instanceof Status.Success);
    return ((Status.Success<StepTrackerViewData>) viewModel(home).getSessionConfigurationStatus().getValue()).getData();
  }

  /**
   * Maps each step to its status in list order, e.g. [CURRENT, INCOMPLETE] for a fresh two-step
   * session.
   */
  private static List<StepItem.Status> statuses(StepTrackerViewData steps) {
    return steps.getSteps().stream().map(s -> s.getSignpostStep().getStatus()).collect(Collectors.toList());
  }

  private static Fragment stepTracker(YotiSdkHomeActivity home) {
    return home.getSupportFragmentManager().findFragmentById(R.id.stepTrackerFragment);
  }

  /**
   * The order of checks shows in the results. With no camera, even a valid session gives
   * NO_CAMERA. With a camera, empty id and token give NO_SESSION_TOKEN, so the token is checked
   * before the id.
   */
  @Test
  public void startNeedsCameraSessionTokenAndId() {
    VerificationBackend.Session session = backend.createSession(documentRequirement("GBR", "PASSPORT"));
    assertFalse(start(session.id, session.token));
    assertEquals(SessionStatusType.NO_CAMERA, sessionStatus.getSessionStatusType());
    addCamera();
    assertFalse(start("", ""));
    assertEquals(SessionStatusType.NO_SESSION_TOKEN, sessionStatus.getSessionStatusType());
    assertFalse(start("", session.token));
    assertEquals(SessionStatusType.NO_SESSION_ID, sessionStatus.getSessionStatusType());
    // None of the failed starts launched an activity.
    assertEquals(null, shadowOf(host).getNextStartedActivityForResult());

    assertTrue(start(session.id, session.token));
    IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
    assertEquals(YotiSdkHomeActivity.class.getName(), started.intent.getComponent().getClassName());
    assertEquals(HOST_REQUEST, started.requestCode);
  }

  @Test
  public void homeListsTheSessionStepsAndRetriesAfterABackendError() throws Exception {
    addCamera();
    VerificationBackend.Session session =
        backend.createSession(documentRequirement("GBR", "PASSPORT"), livenessRequirement());
    // The URL points at an unreachable port before the home activity loads, so the configuration
    // request fails and the error dialog appears.
    System.setProperty(ApiServiceFactory.BACKEND_URL_PROPERTY, "http://127.0.0.1:1");
    YotiSdkHomeActivity home = startHome(session);
    await(() -> stepTracker(home).getChildFragmentManager()
        .findFragmentByTag("SESSION_CONFIG_ERROR_DIALOG_TAG") != null);
    assertEquals(SessionStatusType.NO_NETWORK, sessionStatus.getSessionStatusType());

    // The real URL is restored before the dialog's positive button is pressed, so the retry
    // reaches the backend.
    System.setProperty(ApiServiceFactory.BACKEND_URL_PROPERTY, backend.url());
    DialogFragment dialog = (DialogFragment) stepTracker(home).getChildFragmentManager()
        .findFragmentByTag("SESSION_CONFIG_ERROR_DIALOG_TAG");
    ((AlertDialog) dialog.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    StepTrackerViewData steps = loadedSteps(home);
    assertEquals(List.of(StepItem.Status.CURRENT, StepItem.Status.INCOMPLETE), statuses(steps));

    RecyclerView list = home.findViewById(R.id.stepList);
    // The RecyclerView is measured and laid out by hand so it binds child views. Before that,
    // getChildAt has nothing to return.
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
    list.layout(0, 0, 1080, 1920);
    // The GBR passport requirement is titled "British Passport" and liveness "Face scan". The
    // button reads "Start" while the first step is current.
    assertEquals("British Passport",
        ((TextView) list.getChildAt(0).findViewById(R.id.stepTitle)).getText().toString());
    assertEquals("Face scan", ((TextView) list.getChildAt(1).findViewById(R.id.stepTitle)).getText().toString());
    assertEquals("Start", ((YotiButton) home.findViewById(R.id.buttonContinue)).getText().toString());

    // Reads the configuration cached in the "yds_session_configuration" preferences. A matching
    // requirement id shows the loaded configuration was stored there.
    SessionConfigurationCacheDataStore cache = new SessionConfigurationCacheDataStore(
        host.getSharedPreferences("yds_session_configuration", 0), new Gson());
    assertEquals(session.requirements.get(1).get("id"),
        cache.getSessionConfiguration().getRequirements().get(1).getId());
  }

  /** Continue starts the launcher of the current step: document capture's activity for 1003, with the step's configuration. */
  @Test
  public void continueStartsTheFeatureOfTheCurrentStep() throws Exception {
    addCamera();
    // A passport requirement with a null country, the session's only requirement.
    VerificationBackend.Session session = backend.createSession(documentRequirement(null, "PASSPORT"));
    YotiSdkHomeActivity home = startHome(session);
    assertEquals(FeatureType.DOCUMENT_CAPTURE, loadedSteps(home).getCurrentStep().getFeatureType());
    home.findViewById(R.id.buttonContinue).performClick();
    IntentForResult started = shadowOf(home).getNextStartedActivityForResult();
    assertEquals(DocumentCaptureActivity.class.getName(), started.intent.getComponent().getClassName());
    assertEquals(FEATURE_REQUEST, started.requestCode);
    // The configuration travels as a parcelable extra under this key.
    DocumentCaptureConfiguration configuration =
        started.intent.getParcelableExtra("DocumentCaptureSession.featureConfiguration");
    assertEquals(session.id, configuration.getSession().getId());
    assertEquals(session.requirements.get(0).get("id"), configuration.getRequirementId());
    // For this one-requirement session the configuration is a single-step flow without document
    // selection.
    assertTrue(configuration.isSingleStepFlow());
    assertFalse(configuration.isSelectableDocumentFlow());
  }

  @Test
  public void finishingEveryStepDeletesTheTokenAndGotItReturnsOk() throws Exception {
    addCamera();
    VerificationBackend.Session session =
        backend.createSession(documentRequirement("GBR", "PASSPORT"), livenessRequirement());
    YotiSdkHomeActivity home = startHome(session);
    loadedSteps(home);

    // The result is delivered directly, with no feature run, and completes the first step.
    shadowOf(home).callOnActivityResult(FEATURE_REQUEST, Activity.RESULT_OK, null);
    assertEquals(List.of(StepItem.Status.COMPLETED, StepItem.Status.CURRENT), statuses(loadedSteps(home)));
    assertEquals("Continue", ((YotiButton) home.findViewById(R.id.buttonContinue)).getText().toString());
    // The token is still there while a step remains.
    assertFalse(session.tokenDeleted);

    // This completes the last step. SUCCESS and the token deletion happen asynchronously, so the
    // test waits.
    shadowOf(home).callOnActivityResult(FEATURE_REQUEST, Activity.RESULT_OK, null);
    await(() -> sessionStatus.getSessionStatusType() == SessionStatusType.SUCCESS);
    assertTrue(session.tokenDeleted);
    View gotIt = home.findViewById(R.id.buttonGotIt);
    assertEquals(View.VISIBLE, gotIt.getVisibility());
    gotIt.performClick();
    // The looper is idled so work posted by the click runs before the finish is checked.
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(home.isFinishing());
    assertEquals(Activity.RESULT_OK, shadowOf(home).getResultCode());
  }

  /** The feature that the step tracker started next, once it has started one. */
  private static IntentForResult nextFeature(YotiSdkHomeActivity home) throws InterruptedException {
    // peek leaves the entry queued. The test waits for it to appear, then takes it off with get.
    await(() -> shadowOf(home).peekNextStartedActivityForResult() != null);
    return shadowOf(home).getNextStartedActivityForResult();
  }

  /** Document capture of a started document step: its one side read from its QR code or scanned, reviewed and uploaded. */
  private void uploadDocument(IntentForResult started, boolean qrCode) throws Exception {
    DocumentCaptureActivity capture = DocumentScanTest.openScanScreen(host, started.intent).get();
    if (qrCode) {
      DocumentScanTest.showQrCode(capture, DocumentScanTest.AADHAAR_CODE, () -> capture.findViewById(R.id.buttonReviewUpload) != null);
    } else {
      DocumentScanTest.scanSide(capture, DocumentScanTest.passportResult(DocumentScanTest.image()));
    }
    await(() -> capture.findViewById(R.id.buttonReviewUpload) != null && capture.findViewById(R.id.buttonReviewUpload).isShown());
    capture.findViewById(R.id.buttonReviewUpload).performClick();
    // Document capture finishes on its own after the upload. Its result code must be RESULT_OK.
    await(capture::isFinishing);
    assertEquals(Activity.RESULT_OK, shadowOf(capture).getResultCode());
  }

  /**
   * Each document's upload completes its requirement, a document read from its QR code too: Continue runs the
   * Aadhaar letter, the passport, liveness, then SUCCESS.
   */
  @Test
  public void twoDocumentsAndLivenessRunInOrderThenTheSessionSucceeds() throws Exception {
    addCamera();
    // A back camera is added for the document scanners.
    ScannerFragmentsTest.addBackCamera();
    // The session holds an Aadhaar page read by QR_CODE, a passport page read by MRZ, and then
    // liveness, in that order.
    VerificationBackend.Session session = backend.createSession(
        withScan(documentRequirement("IND", "AADHAAR"), "NO", page("FRONT", "QR_CODE", true, 1)),
        withScan(documentRequirement("GBR", "PASSPORT"), "NO", page("FRONT", "MRZ", true, 1)), livenessRequirement());
    YotiSdkHomeActivity home = continueOnStepTracker(session);
    // Pass 0 uploads the Aadhaar letter through its QR code. Pass 1 scans the passport. Each
    // requirement id must match the step started.
    for (int i = 0; i < 2; i++) {
      IntentForResult document = nextFeature(home);
      assertEquals(session.requirements.get(i).get("id"), ((DocumentCaptureConfiguration)
          document.intent.getParcelableExtra("DocumentCaptureSession.featureConfiguration")).getRequirementId());
      uploadDocument(document, i == 0);
      // The result is matched to the home activity's request by intent, then Continue starts the
      // next step.
      shadowOf(home).receiveResult(document.intent, Activity.RESULT_OK, null);
      home.findViewById(R.id.buttonContinue).performClick();
    }
    IntentForResult liveness = nextFeature(home);
    assertEquals(session.requirements.get(2).get("id"), ((LivenessCaptureConfiguration)
        liveness.intent.getParcelableExtra("ZoomLivenessSession.featureConfiguration")).getRequirementId());
    // Liveness is not run. Its OK result alone completes the last step.
    shadowOf(home).receiveResult(liveness.intent, Activity.RESULT_OK, null);
    await(() -> sessionStatus.getSessionStatusType() == SessionStatusType.SUCCESS);
    assertTrue(session.tokenDeleted);
  }

  @Test
  public void featureCancelClosesOnlyASingleStepSessionAndCloseEndsTheFlow() throws Exception {
    addCamera();
    // A session with only liveness: a cancelled feature closes it with RESULT_CLOSE_YOTIDOCSDK.
    YotiSdkHomeActivity single = startHome(backend.createSession(livenessRequirement()));
    loadedSteps(single);
    shadowOf(single).callOnActivityResult(FEATURE_REQUEST, ActivityKt.RESULT_FLOW_CANCELED, null);
    assertTrue(single.isFinishing());
    assertEquals(ActivityKt.RESULT_CLOSE_YOTIDOCSDK, shadowOf(single).getResultCode());

    // With two steps, a cancel leaves the home activity open. A close result from the feature then
    // finishes it with RESULT_OK.
    YotiSdkHomeActivity multi =
        startHome(backend.createSession(documentRequirement(null), livenessRequirement()));
    loadedSteps(multi);
    shadowOf(multi).callOnActivityResult(FEATURE_REQUEST, ActivityKt.RESULT_FLOW_CANCELED, null);
    assertFalse(multi.isFinishing());
    shadowOf(multi).callOnActivityResult(FEATURE_REQUEST, ActivityKt.RESULT_CLOSE_YOTIDOCSDK, null);
    assertTrue(multi.isFinishing());
    assertEquals(Activity.RESULT_OK, shadowOf(multi).getResultCode());
  }
}
