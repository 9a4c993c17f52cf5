/*
 * Runs document capture as the step tracker starts it, against the local backend from SdkHostTest,
 * and checks the selection screen and what Next leads to. start creates a session for a
 * requirement and presses Continue on the tracker. It then builds the capture activity from the
 * intent the tracker started, and waits until the selection content shows. The helpers find views
 * on whichever screen is the nav host's primary fragment, so every lookup follows navigation. The
 * tests cover the country and types a requirement allows, a country change with recreation, and
 * fetching the scan configuration with a failure, a retry and reuse. They also cover a refused
 * camera permission and leaving the flow through the app bar.
 */
package com.renbelia.mobile.android.documentcapture;

import static com.renbelia.backend.VerificationBackend.documentRequirement;
import static com.renbelia.backend.VerificationBackend.page;
import static com.renbelia.backend.VerificationBackend.withScan;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.renbelia.backend.VerificationBackend;
import com.renbelia.mobile.android.commonui.extension.ActivityKt;
import com.renbelia.mobile.android.documentcapture.view.DocumentCaptureActivity;
import com.renbelia.mobile.android.documentcapture.view.scan.DocumentScanConfigurationViewData;
import com.renbelia.mobile.android.documentcapture.view.scan.DocumentScanFragmentArgs;
import com.renbelia.mobile.android.remote.ApiServiceFactory;
import com.renbelia.mobile.android.yotidocs.common.sessionStatus.domain.SessionStatusType;
import com.renbelia.mobile.android.yotisdkcore.SdkHostTest;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;

/** Document capture as the step tracker starts it, against the local backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class DocumentCaptureTest extends SdkHostTest {
  /**
   * Kept as a controller rather than as the activity, so a test can save its state, destroy it and
   * rebuild it.
   */
  private ActivityController<DocumentCaptureActivity> capture;

  @Before
  public void setUp() {
    addCamera();
  }

  /** Starts the SDK for a session with this requirement and presses Continue on its document step. */
  private DocumentCaptureActivity start(Map<String, Object> requirement) throws Exception {
    VerificationBackend.Session session = backend.createSession(requirement);
    IntentForResult started = shadowOf(continueOnStepTracker(session)).getNextStartedActivityForResult();
    // The tracker starts capture for result with request code 1003, and the activity is built from
    // that same intent.
    assertEquals(1003, started.requestCode);
    capture = Robolectric.buildActivity(DocumentCaptureActivity.class, started.intent).setup();
    // The activity is usable only once navigation has placed its first screen, so the wait covers
    // a fragment, its view and the shown selection content.
    await(() -> current() != null && current().getView() != null && find(R.id.selectionContent).isShown());
    return capture.get();
  }

  private Fragment current() {
    NavHostFragment host = (NavHostFragment) capture.get().getSupportFragmentManager()
        .findFragmentById(R.id.documentCaptureNavHost);
    // This can change on every navigation, so callers wait for the screen class they expect before
    // using its views.
    return host.getChildFragmentManager().getPrimaryNavigationFragment();
  }

  private <T extends View> T find(int id) {
    return current().requireView().findViewById(id);
  }

  private String text(int id) {
    return ((TextView) find(id)).getText().toString();
  }

  /**
   * Finds a type by its shown label; a missing label fails the test rather than returning null.
   */
  private RadioButton documentType(String name) {
    RadioGroup types = find(R.id.documentTypes);
    for (int i = 0; i < types.getChildCount(); i++) {
      if (((RadioButton) types.getChildAt(i)).getText().toString().equals(name)) {
        return (RadioButton) types.getChildAt(i);
      }
    }
    throw new AssertionError(name + " is not listed");
  }

  /**
   * Opens the country list, clicks the row with this label, and waits until the selection screen
   * is back with a view.
   */
  private void chooseCountry(String name) throws Exception {
    find(R.id.countryField).performClick();
    await(() -> current().getClass().getSimpleName().equals("CountrySelectionFragment"));
    LinearLayout list = find(R.id.countryList);
    for (int i = 0; i < list.getChildCount(); i++) {
      if (((TextView) list.getChildAt(i)).getText().toString().equals(name)) {
        list.getChildAt(i).performClick();
        await(() -> current().getClass().getSimpleName().equals("DocumentSelectionFragment")
            && current().getView() != null);
        return;
      }
    }
    throw new AssertionError(name + " is not listed");
  }

  private void clickNavigationIcon() {
    // The navigation icon is the toolbar's ImageButton child. The first one found is clicked, and
    // the main looper is run so the navigation takes effect before the caller checks.
    Toolbar appBar = find(R.id.appBar);
    for (int i = 0; i < appBar.getChildCount(); i++) {
      if (appBar.getChildAt(i) instanceof ImageButton) {
        appBar.getChildAt(i).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return;
      }
    }
    throw new AssertionError("no navigation icon");
  }

  private DocumentScanConfigurationViewData awaitScan() throws Exception {
    await(() -> current().getClass().getSimpleName().equals("DocumentScanFragment"));
    // The scan screen's arguments carry the configuration fetched on Next, so a test can compare
    // it across visits.
    return DocumentScanFragmentArgs.fromBundle(current().requireArguments()).getDocumentScanConfigurationViewData();
  }

  @Test
  public void listsTheCountryAndDocumentTypesThatTheRequirementAllows() throws Exception {
    start(documentRequirement("GBR", "PASSPORT", "DRIVING_LICENCE"));
    // A requirement with one country fixes it: its name is shown and the field is disabled.
    assertEquals("United Kingdom", text(R.id.countryField));
    assertFalse(find(R.id.countryField).isEnabled());
    RadioGroup types = find(R.id.documentTypes);
    // Only the requirement's two types are listed, and neither is chosen ahead of the user.
    assertEquals(2, types.getChildCount());
    assertFalse(documentType("Passport").isChecked());
    assertFalse(documentType("Driving licence").isChecked());
  }

  @Test
  public void aCountryListsItsTypesClearsTheTypeAndTheChoiceSurvivesRecreation() throws Exception {
    start(documentRequirement(null, "PASSPORT", "NATIONAL_ID"));
    // With no country in the requirement, no type is listed until a country is chosen.
    assertEquals(0, ((RadioGroup) find(R.id.documentTypes)).getChildCount());
    chooseCountry("France");
    documentType("National ID").performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(documentType("National ID").isChecked());

    // Choosing another country clears the chosen type, even a type that both countries list.
    chooseCountry("Germany");
    assertEquals("Germany", text(R.id.countryField));
    assertFalse(documentType("National ID").isChecked());
    documentType("Passport").performClick();

    Bundle state = new Bundle();
    // State is saved before the activity is destroyed, and the rebuilt activity gets both the old
    // intent and that state.
    capture.saveInstanceState(state).pause().stop().destroy();
    capture = Robolectric.buildActivity(DocumentCaptureActivity.class, capture.getIntent()).setup(state);
    await(() -> current() != null && current().getView() != null && find(R.id.selectionContent).isShown());
    // Both the country and the chosen type come back from the saved state.
    assertEquals("Germany", text(R.id.countryField));
    assertTrue(documentType("Passport").isChecked());
  }

  @Test
  public void nextFetchesTheScanConfigurationRetriesAndReusesIt() throws Exception {
    // The page asks for MRZ with three frames and NFC is set to YES, and the fetched configuration
    // must show all three.
    start(withScan(documentRequirement("GBR", "PASSPORT", "AADHAAR"), "YES", page("FRONT", "MRZ", true, 3)));
    // The camera is granted first, so no permission request comes between Next and the scan
    // screen.
    shadowOf(host.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    documentType("Passport").performClick();
    // Pointing the backend at an address where nothing answers makes the first fetch fail. The
    // failure shows the scan-config error dialog and sets the NO_NETWORK status.
    System.setProperty(ApiServiceFactory.BACKEND_URL_PROPERTY, "http://127.0.0.1:1");
    find(R.id.buttonNext).performClick();
    await(() -> current().getChildFragmentManager().findFragmentByTag("SCAN_CONFIG_ERROR_DIALOG_TAG") != null);
    assertEquals(SessionStatusType.NO_NETWORK, sessionStatus.getSessionStatusType());

    // The real backend address is restored before the dialog's positive button retries the fetch.
    System.setProperty(ApiServiceFactory.BACKEND_URL_PROPERTY, backend.url());
    DialogFragment dialog = (DialogFragment) current().getChildFragmentManager()
        .findFragmentByTag("SCAN_CONFIG_ERROR_DIALOG_TAG");
    ((AlertDialog) dialog.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    DocumentScanConfigurationViewData scan = awaitScan();
    // Exactly one document resource was created, and the configuration's id is its key.
    assertEquals(1, backend.documentResources.size());
    assertTrue(backend.documentResources.containsKey(scan.getId()));
    assertEquals("GBR", scan.getCountryCode());
    assertEquals("MRZ", scan.getPageConfigs().get(0).getRecognizer());
    assertEquals(3, scan.getPageConfigs().get(0).getNumberOfFrames());
    assertTrue(scan.isNfcAvailable());
    // The scan screen reports the scanner licence as refused here, which still shows that the
    // screen opened with this configuration.
    String refused = capture.get().getString(com.renbelia.mobile.android.documentscan.R.string.yds_scan_licence_refused);
    await(() -> {
      TextView message = current().requireView().findViewById(com.renbelia.mobile.android.documentscan.R.id.scanMessage);
      return message != null && refused.equals(message.getText().toString());
    });

    // Going back and pressing Next again gives an equal configuration and no second resource, so
    // the fetch is not repeated for the same type.
    capture.get().onBackPressed();
    await(() -> current().getClass().getSimpleName().equals("DocumentSelectionFragment") && current().getView() != null);
    find(R.id.buttonNext).performClick();
    assertEquals(scan, awaitScan());
    assertEquals(1, backend.documentResources.size());

    capture.get().onBackPressed();
    await(() -> current().getClass().getSimpleName().equals("DocumentSelectionFragment") && current().getView() != null);
    // A different type gets its own configuration and a second resource, and this type shows an
    // educational screen before scanning.
    documentType("Aadhaar").performClick();
    find(R.id.buttonNext).performClick();
    await(() -> current().getClass().getSimpleName().equals("DocumentEducationalFragment") && current().getView() != null);
    assertEquals(2, backend.documentResources.size());
    find(R.id.buttonEducationalNext).performClick();
    assertEquals("AADHAAR", awaitScan().getDocumentType().name());
  }

  @Test
  public void refusedCameraPermissionShowsTheDeniedScreen() throws Exception {
    start(documentRequirement("GBR", "PASSPORT", "DRIVING_LICENCE"));
    documentType("Passport").performClick();
    // The camera has not been granted, so Next asks for it.
    find(R.id.buttonNext).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    PermissionsRequest request = shadowOf(capture.get()).getLastRequestedPermission();
    assertEquals(Manifest.permission.CAMERA, request.requestedPermissions[0]);
    // The denial goes straight to the activity with the request's own code and permissions, which
    // leads to the denied screen and the NO_CAMERA_PERMISSION status.
    capture.get().onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
        new int[] {PackageManager.PERMISSION_DENIED});
    await(() -> current().getClass().getSimpleName().equals("CameraPermissionDeniedFragment") && current().getView() != null);
    assertEquals(SessionStatusType.NO_CAMERA_PERMISSION, sessionStatus.getSessionStatusType());
    assertEquals("Camera access needed", text(R.id.genericMessageTitle));
  }

  @Test
  public void backAndCloseEndTheFlowForTheStepTracker() throws Exception {
    DocumentCaptureActivity activity = start(documentRequirement(null, "PASSPORT", "NATIONAL_ID"));
    find(R.id.countryField).performClick();
    await(() -> current().getClass().getSimpleName().equals("CountrySelectionFragment") && current().getView() != null);
    // On the country list, the navigation icon goes back to the selection screen and the activity
    // keeps running.
    clickNavigationIcon();
    await(() -> current().getClass().getSimpleName().equals("DocumentSelectionFragment") && current().getView() != null);
    assertFalse(activity.isFinishing());

    // On the selection screen it ends the flow: the activity finishes with RESULT_FLOW_CANCELED
    // for the tracker.
    clickNavigationIcon();
    assertTrue(activity.isFinishing());
    assertEquals(ActivityKt.RESULT_FLOW_CANCELED, shadowOf(activity).getResultCode());
  }
}
