/*
 * Runs document capture from the step tracker through the scan screen, driving the scan engine by
 * hand instead of with a scanner. The helpers open the scan screen and find the side's scanner or
 * review in the screen's container. They hand the scanner's view model a detected document, a
 * frame and a recognizer result. Results go through review either to the chip screen or straight
 * to upload. awaitUploadAndStepDone checks that the activity returns RESULT_OK and that the
 * tracker, given that result, deletes the session token, then returns what the backend received.
 * Several helpers are public and static so other tests can reuse them.
 */
package com.renbelia.mobile.android.documentcapture;

import static com.renbelia.backend.VerificationBackend.documentRequirement;
import static com.renbelia.backend.VerificationBackend.page;
import static com.renbelia.backend.VerificationBackend.withScan;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import com.microblink.entities.recognizers.Recognizer;
import com.microblink.entities.recognizers.blinkid.generic.BlinkIdCombinedRecognizer;
import com.microblink.entities.recognizers.blinkid.passport.PassportRecognizer;
import com.microblink.image.Image;
import com.microblink.recognition.RecognitionSuccessType;
import com.microblink.view.recognition.DetectionStatus;
import com.renbelia.backend.VerificationBackend;
import com.renbelia.mobile.android.camera.ui.ScannerFragmentsTest;
import com.renbelia.mobile.android.commonui.extension.ActivityKt;
import com.renbelia.mobile.android.core.yuvtools.YuvBuffer;
import com.renbelia.mobile.android.commons.util.FileManager;
import com.renbelia.mobile.android.documentcapture.view.DocumentCaptureActivity;
import com.renbelia.mobile.android.documentcapture.view.scan.DocumentPageReviewFragment;
import com.renbelia.mobile.android.documentscan.model.DocumentCaptureResult;
import com.renbelia.mobile.android.documentscan.model.DocumentScanDetailedConfig;
import com.renbelia.mobile.android.documentscan.model.DocumentScanDetailedPageConfig;
import com.renbelia.mobile.android.documentscan.result.CaptureController;
import com.renbelia.mobile.android.documentscan.result.CaptureResultFactory;
import com.renbelia.mobile.android.documentscan.result.CaptureSettings;
import com.renbelia.mobile.android.documentscan.result.FrameBufferConverter;
import com.renbelia.mobile.android.documentscan.result.FrameStore;
import com.renbelia.mobile.android.documentscan.result.RecognizerMapperRegistry;
import com.renbelia.mobile.android.documentscan.ui.IScanDocument;
import com.renbelia.mobile.android.documentscan.ui.ScanDocumentMultiSideViewModel;
import com.renbelia.mobile.android.documentscan.ui.ScanFlow;
import com.renbelia.mobile.android.documentscan.ui.UiState;
import com.renbelia.mobile.android.documentscan.ui.helpers.scan.ScanRectCalculator;
import com.renbelia.mobile.android.scan.ScannerViewNoUIFragment;
import com.renbelia.mobile.android.yotidocs.common.sessionStatus.domain.SessionStatusType;
import com.renbelia.mobile.android.yotisdkcore.SdkHostTest;
import com.renbelia.mobile.android.yotisdkcore.stepTracker.view.YotiSdkHomeActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNfcAdapter;

/** Document capture from the step tracker, behind the scanner's licence check: the scan engine of each side, the review, the chip, the upload, QR codes. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ChipReadingTest.PassportChip.class)
public class DocumentScanTest extends SdkHostTest {
  /**
   * Set by scan(): the session, the tracker that started capture and its start request, so the
   * result can be handed back to the tracker.
   */
  private VerificationBackend.Session session;
  private YotiSdkHomeActivity home;
  private IntentForResult started;
  /**
   * Kept so a test can recreate the activity, after which capture has to be read from it again.
   */
  private ActivityController<DocumentCaptureActivity> controller;
  private DocumentCaptureActivity capture;

  @Before
  public void setUp() {
    addCamera();
  }

  /**
   * The static forms take the activity as an argument, so static helpers used by other tests work
   * without this test's fields.
   */
  private static Fragment current(DocumentCaptureActivity capture) {
    NavHostFragment nav = (NavHostFragment) capture.getSupportFragmentManager().findFragmentById(R.id.documentCaptureNavHost);
    return nav.getChildFragmentManager().getPrimaryNavigationFragment();
  }

  private static boolean showing(DocumentCaptureActivity capture, String screen) {
    Fragment current = current(capture);
    // False while no screen is placed or while its view is not made yet, so a wait on it never
    // touches a missing view.
    return current != null && current.getClass().getSimpleName().equals(screen) && current.getView() != null;
  }

  private Fragment current() {
    return current(capture);
  }

  private boolean showing(String screen) {
    return showing(capture, screen);
  }

  /** What the scan screen shows in its container: the scanner of a side or a side's review. */
  private static Fragment scanContainer(DocumentCaptureActivity capture) {
    // The scan screen's child in scanContainer is either a side's scanner or a side's review, so
    // callers check its type.
    return current(capture).getChildFragmentManager().findFragmentById(R.id.scanContainer);
  }

  private Fragment scanContainer() {
    return scanContainer(capture);
  }

  private View awaitReview() throws InterruptedException {
    await(() -> scanContainer() instanceof DocumentPageReviewFragment && scanContainer().getView() != null);
    // Running the main looper once the review appears lets it finish binding before its views are
    // checked.
    shadowOf(Looper.getMainLooper()).idle();
    return scanContainer().requireView();
  }

  /** Document capture as the step tracker started it: its educational screens and the selection lead to the scan screen. */
  public static ActivityController<DocumentCaptureActivity> openScanScreen(Activity host, Intent started)
      throws InterruptedException {
    // The flow begins on an educational screen. The camera is granted there so Next leads on
    // without a permission request, and the first listed type is chosen.
    ActivityController<DocumentCaptureActivity> controller = Robolectric.buildActivity(DocumentCaptureActivity.class, started).setup();
    DocumentCaptureActivity capture = controller.get();
    await(() -> showing(capture, "DocumentEducationalFragment"));
    shadowOf(host.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    current(capture).requireView().findViewById(R.id.buttonEducationalNext).performClick();
    await(() -> showing(capture, "DocumentSelectionFragment"));
    ((ViewGroup) current(capture).requireView().findViewById(R.id.documentTypes)).getChildAt(0).performClick();
    current(capture).requireView().findViewById(R.id.buttonNext).performClick();
    // Some types show another educational screen after Next and others go straight to the scan
    // screen, so both are waited for.
    await(() -> showing(capture, "DocumentScanFragment") || showing(capture, "DocumentEducationalFragment"));
    if (showing(capture, "DocumentEducationalFragment")) {
      current(capture).requireView().findViewById(R.id.buttonEducationalNext).performClick();
    }
    await(() -> showing(capture, "DocumentScanFragment"));
    return controller;
  }

  private void scan(Map<String, Object> requirement) throws Exception {
    session = backend.createSession(requirement);
    home = continueOnStepTracker(session);
    // The tracker's start request is kept so its intent can be matched when the result is handed
    // back.
    started = shadowOf(home).getNextStartedActivityForResult();
    controller = openScanScreen(host, started.intent);
    capture = controller.get();
  }

  /** The scanner of the side on the scan screen hands its engine a detected document, a frame and the recognizer's result. */
  public static ScanDocumentMultiSideViewModel scanSide(DocumentCaptureActivity capture, Recognizer.Result result)
      throws InterruptedException {
    // The view model comes from the side's scanner fragment, which is what its UI observes, so
    // calls on it move the real screen.
    await(() -> scanContainer(capture) instanceof IScanDocument && scanContainer(capture).getView() != null);
    ScanDocumentMultiSideViewModel engine = new ViewModelProvider(scanContainer(capture)).get(ScanDocumentMultiSideViewModel.class);
    engine.onDetectionStatus(DetectionStatus.SUCCESS);
    engine.onImageCaptured(image());
    // A null result leaves the side captured but waiting for recognition, so a test can send more
    // frames or end the scan another way.
    if (result != null) {
      engine.onRecognitionResult(RecognitionSuccessType.SUCCESSFUL, result);
    }
    return engine;
  }

  private ScanDocumentMultiSideViewModel scanSide(Recognizer.Result result) throws InterruptedException {
    return scanSide(capture, result);
  }

  private static DocumentScanDetailedPageConfig side(int number, long manualTimerMs) {
    return new DocumentScanDetailedPageConfig("PASSPORT", "MRZ", number, 2, true, true, manualTimerMs, true, 1.42f, 0);
  }

  public static PassportRecognizer.Result passportResult(Image image) {
    return new PassportRecognizer.Result("P<GBRDOE<<JANE<<<", "123456789", "DOE", "JANE", new Date(657763200000L),
        new Date(2_000_000_000_000L), "GBR", "GBR", "F", image, image);
  }

  private static BlinkIdCombinedRecognizer.Result cardResult() {
    return new BlinkIdCombinedRecognizer.Result("JANE", "DOE", "JANE DOE", "1 HIGH ST", "ID123", new Date(0), new Date(0),
        new Date(2_000_000_000_000L), "F", "GBR", "HMPO", image(), image(), image());
  }

  public static Image image() {
    // An 8×6 bitmap; saved frames and uploaded pages later measure 6 wide, so the image was turned
    // a quarter turn.
    return new Image(Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888));
  }

  private static <T> T last(List<T> list) {
    // Null for an empty list, so a wait on the latest state fails until some state has arrived.
    return list.isEmpty() ? null : list.get(list.size() - 1);
  }

  /** The capture ends with RESULT_OK, and the step tracker, given it, ends the session. */
  private VerificationBackend.DocumentUpload awaitUploadAndStepDone() throws InterruptedException {
    // Capture must finish first; only then is the result passed to the tracker, whose handling
    // ends in the session token being deleted.
    await(capture::isFinishing);
    assertEquals(Activity.RESULT_OK, shadowOf(capture).getResultCode());
    shadowOf(home).receiveResult(started.intent, Activity.RESULT_OK, new Intent());
    await(() -> session.tokenDeleted);
    // Each of these tests makes a single upload, so the first one is the only one.
    return session.documentUploads.values().iterator().next();
  }

  @Test
  public void aSideIsCapturedWithItsFilesAndEachUiStateThenRetakeAndNext() throws Exception {
    Context context = host.getApplication();
    // Two sides with a 1000 ms manual timer each. The view model is built by hand from its flow,
    // frame store and converter instead of being taken from a screen.
    DocumentScanDetailedConfig config = new DocumentScanDetailedConfig(List.of(side(0, 1000), side(1, 1000)));
    ScanFlow flow = new ScanFlow(config, 30_000);
    FrameStore frames = new FrameStore();
    FrameBufferConverter converter = new FrameBufferConverter();
    CaptureSettings settings = new CaptureSettings(2, 0);
    ScanDocumentMultiSideViewModel viewModel = new ScanDocumentMultiSideViewModel(config, flow, settings,
        new CaptureController(settings, frames, converter),
        new CaptureResultFactory(context, new ScanRectCalculator(1.42f, 0.05f), frames, converter, new RecognizerMapperRegistry()));
    List<UiState> states = new ArrayList<>();
    viewModel.getUiState().observeForever(states::add);
    // A new side starts Idle, and 1000 ms without a detection turns it to ManualCapture.
    await(() -> new UiState.Idle(true).equals(last(states)));
    ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
    assertEquals(UiState.ManualCapture.INSTANCE, last(states));

    viewModel.onDetectionStatus(DetectionStatus.SUCCESS);
    // A detection first starts the side and then marks success; the frame moves it to Processing,
    // and the recognition moves it to Preview.
    await(() -> states.contains(new UiState.Started(true)) && last(states) == UiState.DetectionSuccess.INSTANCE);
    viewModel.onImageCaptured(image());
    await(() -> last(states) == UiState.Processing.INSTANCE);
    viewModel.onRecognitionResult(RecognitionSuccessType.SUCCESSFUL, passportResult(image()));
    await(() -> last(states) instanceof UiState.Preview);
    DocumentCaptureResult front = ((UiState.Preview) last(states)).getResults().get(0);
    // Each side's files go in the private docTemp folder, named by side number, with samples named
    // side then index, as in sample0-0.
    File docTemp = context.getDir("docTemp", Context.MODE_PRIVATE);
    assertEquals(new File(docTemp, "frame0.yuv").getPath(), front.getMeta().getImagePath());
    assertEquals(List.of(new File(docTemp, "sample0-0.yuv").getPath()), front.getMeta().getSampledImages());
    assertEquals(new File(docTemp, "document0.yuv").getPath(), front.getMeta().getDocumentImagePath());
    assertEquals(new File(docTemp, "face0.yuv").getPath(), front.getMeta().getSubjectImagePath());
    YuvBuffer upright = (YuvBuffer) FileManager.INSTANCE.readSerializedFromFile(front.getMeta().getImagePath());
    // The 8-wide, 6-high frame is saved 6 wide, so it was stored upright.
    assertEquals(6, upright.width);
    assertEquals("DOE", front.getSubject().getFamilyName());
    assertEquals("123456789", front.getData().getDocumentNumber());

    // Retake returns the same side to Idle, and Next moves the flow on to side 1, which also
    // starts Idle.
    viewModel.onRetakeRequested();
    await(() -> new UiState.Idle(true).equals(last(states)));
    assertEquals(0, flow.currentPageConfig().getPageNumber());
    viewModel.onNextRequested();
    await(() -> flow.currentPageConfig().getPageNumber() == 1 && new UiState.Idle(true).equals(last(states)));
  }

  @Test
  public void aPassportIsScannedReviewedReadFromItsChipAndUploadedWithItsDatesAsCalendarDays() throws Exception {
    TimeZone zone = TimeZone.getDefault();
    // 657763200000 is a whole number of days, so the birth date is at midnight UTC, which falls on
    // the evening before in New York. The upload must still carry the UTC calendar day, and the
    // old zone is restored in finally.
    TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
    try {
      // NFC is made present and the requirement says YES, so the review leads on to the chip
      // screen.
      ShadowNfcAdapter.setNfcHardwareExists(true);
      shadowOf(host.getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
      scan(withScan(documentRequirement("GBR", "PASSPORT"), "YES", page("FRONT", "MRZ", true, 1)));
      // A null result gives only a detection and a first frame, so the later frame is the one that
      // gets recognized.
      ScanDocumentMultiSideViewModel engine = scanSide(null);
      // A frame taken once the capture delay is over is the newest: the page keeps only the frame that it asks for.
      ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
      engine.onImageCaptured(image());
      engine.onRecognitionResult(RecognitionSuccessType.SUCCESSFUL, passportResult(image()));
      View review = awaitReview();
      assertNotNull(((ImageView) review.findViewById(R.id.reviewImage)).getDrawable());
      // With a chip step still ahead, the review offers Next and hides Upload.
      assertEquals(View.GONE, review.findViewById(R.id.buttonReviewUpload).getVisibility());
      review.findViewById(R.id.buttonReviewNext).performClick();
      await(() -> showing("VerifyYourDetailsFragment"));
      current().requireView().findViewById(R.id.buttonScanChip).performClick();
      shadowOf(Looper.getMainLooper()).idle();
      // The shared chip shadow gets the same two files as ChipReadingTest, so holding the chip
      // reads them and capture goes on to upload.
      ChipReadingTest.PassportChip.files = Map.of(0x011E, new byte[] {0x60, 0x03, 0x5C, 0x01, 0x61},
          0x0101, new byte[] {0x61, 0x03, 0x5F, 0x1F, 0x00});
      ChipReadingTest.holdChip(capture);
      VerificationBackend.DocumentUpload upload = awaitUploadAndStepDone();
      // The backend received the page, its single frame, the chip files and the OCR result, in
      // that order.
      assertEquals(List.of("page 1", "frame 1/1", "chip-data", "ocr-result"), upload.order);
      assertTrue(upload.ocrResult, upload.ocrResult.contains("\"1990-11-05\""));
    } finally {
      TimeZone.setDefault(zone);
      // The chip files are static, so they are cleared here even when the test fails.
      ChipReadingTest.PassportChip.files = null;
    }
  }

  @Test
  public void aTwoSidedCardIsReviewedSideBySideThroughARecreationAndItsPagesUploadedAgainAfterAServerError() throws Exception {
    scan(withScan(documentRequirement("GBR", "NATIONAL_ID"), "NO", page("FRONT", "ID", true, 1), page("BACK", "ID", true, 1)));
    // Removing the session's only document resource makes the upload fail; the resource is put
    // back later for the retry.
    String resource = backend.documentResources.keySet().iterator().next();
    Map<String, Object> kept = backend.documentResources.remove(resource);
    scanSide(cardResult());
    View front = awaitReview();
    // The front is not the last side, so its review offers Next rather than Upload.
    assertEquals(View.GONE, front.findViewById(R.id.buttonReviewUpload).getVisibility());
    front.findViewById(R.id.buttonReviewNext).performClick();
    // The activity is recreated (a rotation) on the back's scanner: a failed scan's retry scans the back again.
    await(() -> scanContainer() instanceof IScanDocument);
    // After recreation the activity is a new object, so capture is read again.
    controller.recreate();
    capture = controller.get();
    // Ending capture mode after a frame with no result brings up the scan error dialog.
    scanSide(null).onCaptureModeChanged(false);
    await(() -> current().getChildFragmentManager().findFragmentByTag("SCAN_ERROR_DIALOG_TAG") != null);
    DialogFragment scanError = (DialogFragment) current().getChildFragmentManager().findFragmentByTag("SCAN_ERROR_DIALOG_TAG");
    ((AlertDialog) scanError.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    scanSide(cardResult());
    View back = awaitReview();
    // The back is the last side, so its review offers Upload only.
    assertEquals(View.GONE, back.findViewById(R.id.buttonReviewNext).getVisibility());
    back.findViewById(R.id.buttonReviewUpload).performClick();
    await(() -> showing("DocumentUploadFragment")
        && current().getChildFragmentManager().findFragmentByTag("UPLOAD_ERROR_DIALOG_TAG") != null);
    // With the resource gone, the upload fails, shows the upload error dialog and sets
    // SERVER_ERROR.
    assertEquals(SessionStatusType.SERVER_ERROR, sessionStatus.getSessionStatusType());

    // The resource is restored before the retry, so the second attempt reaches the backend.
    backend.documentResources.put(resource, kept);
    DialogFragment dialog = (DialogFragment) current().getChildFragmentManager().findFragmentByTag("UPLOAD_ERROR_DIALOG_TAG");
    ((AlertDialog) dialog.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    VerificationBackend.DocumentUpload upload = awaitUploadAndStepDone();
    // Both pages and their frames are sent again in order after the recreation, with the OCR
    // result last.
    assertEquals(List.of("page 1", "frame 1/1", "page 2", "frame 2/1", "ocr-result"), upload.order);
    byte[] jpeg = upload.pages.get(2);
    // The uploaded page decodes as an image 6 pixels wide, which is the 8×6 frame turned upright.
    assertEquals(6, BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length).getWidth());
    assertTrue(upload.descriptors.get(1).contains("FULL_DOCUMENT"));
    assertTrue(upload.ocrResult.contains("ID123"));
  }

  private DialogFragment awaitScanError() throws InterruptedException {
    // Waits for the scan error dialog and checks the status it sets.
    await(() -> current().getChildFragmentManager().findFragmentByTag("SCAN_ERROR_DIALOG_TAG") != null);
    assertEquals(SessionStatusType.UNEXPECTED_DOCUMENT_SCANNING_ERROR, sessionStatus.getSessionStatusType());
    return (DialogFragment) current().getChildFragmentManager().findFragmentByTag("SCAN_ERROR_DIALOG_TAG");
  }

  @Test
  public void aSideWhoseFilesCannotBeSavedOrAFailedRecognitionShowsTheScanErrorWhoseCancelEndsTheFlow() throws Exception {
    scan(withScan(documentRequirement("GBR", "PASSPORT"), "NO", page("FRONT", "MRZ", true, 1)));
    // A file stands where the side's files go, so none can be written.
    File docTemp = capture.getDir("docTemp", Context.MODE_PRIVATE);
    // getDir had created the folder, so the empty folder is deleted and a plain file is made in
    // its place; both steps must succeed for the setup to hold.
    assertTrue(docTemp.delete() && docTemp.createNewFile());
    scanSide(passportResult(image()));
    ((AlertDialog) awaitScanError().getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    // The positive button retries the side; the file is removed so that later writes can succeed.
    assertTrue(docTemp.delete());

    // A second failure, made by ending capture mode without a result, brings the same dialog, and
    // its negative button cancels the flow.
    scanSide(null).onCaptureModeChanged(false);
    ((AlertDialog) awaitScanError().getDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
    await(capture::isFinishing);
    assertEquals(ActivityKt.RESULT_FLOW_CANCELED, shadowOf(capture).getResultCode());
  }

  /** The QR code of an Aadhaar letter. */
  public static final String AADHAAR_CODE = "<?xml version=\"1.0\"?><PrintLetterBarcodeData uid=\"123412341234\""
      + " name=\"Asha Rao\" gender=\"F\" dob=\"01/02/1990\" co=\"D/O: Ravi Rao\" house=\"12\" vtc=\"Pune\""
      + " dist=\"Haveli\" state=\"Maharashtra\" pc=\"411001\"/>";

  /** The scan screen's camera gives frames with the code drawn in them until the condition holds. */
  public static void showQrCode(DocumentCaptureActivity capture, String text, BooleanSupplier condition) throws Exception {
    // Waits until the side's scanner has placed its camera fragment and that fragment has a
    // preview view. ScannerFragmentsTest then feeds frames with the text drawn into them until the
    // condition holds.
    await(() -> scanContainer(capture) instanceof IScanDocument && scanContainer(capture).getChildFragmentManager()
        .findFragmentById(R.id.scanCamera) instanceof ScannerViewNoUIFragment);
    ScannerViewNoUIFragment camera = (ScannerViewNoUIFragment) scanContainer(capture).getChildFragmentManager()
        .findFragmentById(R.id.scanCamera);
    await(() -> camera.getView() != null && ((ViewGroup) camera.requireView().findViewById(R.id.cameraPreview)).getChildCount() > 0);
    ScannerFragmentsTest.awaitPreview(camera);
    ScannerFragmentsTest.sendFramesUntil(camera, text, condition);
  }

  @Test
  public void aQrCodeDocumentIsUploadedWithItsDataAndAnyOtherCodeIsAScanError() throws Exception {
    // The QR scan needs a back camera, added on top of the camera from setUp.
    ScannerFragmentsTest.addBackCamera();
    scan(withScan(documentRequirement("IND", "AADHAAR"), "NO", page("FRONT", "QR_CODE", true, 1)));
    // A code that is not a letter's code ends in the scan error dialog, with no scan message
    // shown.
    showQrCode(capture, "https://example.com",
        () -> current().getChildFragmentManager().findFragmentByTag("SCAN_ERROR_DIALOG_TAG") != null);
    assertEquals("", ((TextView) scanContainer().requireView().findViewById(R.id.scanMessage)).getText().toString());
    assertEquals(SessionStatusType.UNEXPECTED_DOCUMENT_SCANNING_ERROR, sessionStatus.getSessionStatusType());
    DialogFragment dialog = (DialogFragment) current().getChildFragmentManager().findFragmentByTag("SCAN_ERROR_DIALOG_TAG");
    ((AlertDialog) dialog.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    shadowOf(Looper.getMainLooper()).idle();

    // After the retry, the letter's code leads to the review, whose Upload button sends its data.
    showQrCode(capture, AADHAAR_CODE, () -> scanContainer() instanceof DocumentPageReviewFragment);
    awaitReview().findViewById(R.id.buttonReviewUpload).performClick();
    VerificationBackend.DocumentUpload upload = awaitUploadAndStepDone();
    // A QR document uploads only the OCR result, with no page or frame images.
    assertEquals(List.of("ocr-result"), upload.order);
    // The letter's fields appear in the OCR result: dist and state as named JSON keys, and the
    // day/month/year dob rewritten in year-month-day form.
    for (String value : List.of("123412341234", "Asha Rao", "Ravi Rao", "\"district\":\"Haveli\"",
        "\"state\":\"Maharashtra\"", "411001", "\"1990-02-01\"")) {
      assertTrue(value, upload.ocrResult.contains(value));
    }
  }
}
