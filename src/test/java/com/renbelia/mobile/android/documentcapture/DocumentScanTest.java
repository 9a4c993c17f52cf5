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

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import com.microblink.entities.recognizers.blinkid.passport.PassportRecognizer;
import com.microblink.image.Image;
import com.microblink.recognition.RecognitionSuccessType;
import com.microblink.view.recognition.DetectionStatus;
import com.renbelia.backend.VerificationBackend;
import com.renbelia.mobile.android.core.yuvtools.YuvBuffer;
import com.renbelia.mobile.android.commons.util.FileManager;
import com.renbelia.mobile.android.documentcapture.view.DocumentCaptureActivity;
import com.renbelia.mobile.android.documentcapture.view.scan.DocumentScanResultViewData;
import com.renbelia.mobile.android.documentcapture.view.scan.DocumentScanViewModel;
import com.renbelia.mobile.android.documentcapture.view.upload.DocumentUploadPresenter;
import com.renbelia.mobile.android.documentscan.model.DocumentCaptureResult;
import com.renbelia.mobile.android.documentscan.model.DocumentScanDetailedConfig;
import com.renbelia.mobile.android.documentscan.model.DocumentScanDetailedPageConfig;
import com.renbelia.mobile.android.documentscan.result.CaptureController;
import com.renbelia.mobile.android.documentscan.result.CaptureResultFactory;
import com.renbelia.mobile.android.documentscan.result.CaptureSettings;
import com.renbelia.mobile.android.documentscan.result.FrameBufferConverter;
import com.renbelia.mobile.android.documentscan.result.FrameStore;
import com.renbelia.mobile.android.documentscan.result.RecognizerMapperRegistry;
import com.renbelia.mobile.android.documentscan.ui.ScanDocumentMultiSideViewModel;
import com.renbelia.mobile.android.documentscan.ui.ScanFlow;
import com.renbelia.mobile.android.documentscan.ui.UiState;
import com.renbelia.mobile.android.documentscan.ui.helpers.scan.ScanRectCalculator;
import com.renbelia.mobile.android.documentscan.ui.qr.QrCodePresenter;
import com.renbelia.mobile.android.documentscan.ui.qr.QrCodeProcessingException;
import com.renbelia.mobile.android.documentscan.ui.qr.QrCodeResultProcessor;
import com.renbelia.mobile.android.documentscan.ui.qr.QrCodeView;
import com.renbelia.mobile.android.documentscan.ui.qr.QrDocumentDataExtractor;
import com.renbelia.mobile.android.yotidocs.common.sessionStatus.domain.SessionStatusType;
import com.renbelia.mobile.android.yotisdkcore.SdkHostTest;
import com.renbelia.mobile.android.yotisdkcore.stepTracker.view.YotiSdkHomeActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowLooper;

/** Document capture behind the scanner's licence check: sides, their review, the chip route, the upload, QR codes. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DocumentScanTest extends SdkHostTest {
  private VerificationBackend.Session session;
  private YotiSdkHomeActivity home;
  private IntentForResult started;
  private DocumentCaptureActivity capture;

  @Before
  public void setUp() {
    addCamera();
  }

  private Fragment current() {
    NavHostFragment nav = (NavHostFragment) capture.getSupportFragmentManager().findFragmentById(R.id.documentCaptureNavHost);
    return nav.getChildFragmentManager().getPrimaryNavigationFragment();
  }

  private boolean showing(String screen) {
    return current() != null && current().getClass().getSimpleName().equals(screen) && current().getView() != null;
  }

  /** From the step tracker's Continue (its educational screen, then the selection) to the passport's scan screen, whose scanner refuses its licence. */
  private DocumentScanViewModel scanPassport(Map<String, Object> requirement) throws Exception {
    session = backend.createSession(requirement);
    home = continueOnStepTracker(session);
    started = shadowOf(home).getNextStartedActivityForResult();
    capture = Robolectric.buildActivity(DocumentCaptureActivity.class, started.intent).setup().get();
    await(() -> showing("DocumentEducationalFragment"));
    shadowOf(host.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    current().requireView().findViewById(R.id.buttonEducationalNext).performClick();
    await(() -> showing("DocumentSelectionFragment"));
    ((ViewGroup) current().requireView().findViewById(R.id.documentTypes)).getChildAt(0).performClick();
    current().requireView().findViewById(R.id.buttonNext).performClick();
    await(() -> showing("DocumentScanFragment"));
    return new ViewModelProvider(current()).get(DocumentScanViewModel.class);
  }

  private static Map<String, Object> passport(String chip) {
    return withScan(documentRequirement("GBR", "PASSPORT"), chip, page("FRONT", "MRZ", true, 1), page("BACK", "MRZ", false, 1));
  }

  private static DocumentScanDetailedPageConfig side(int number, long manualTimerMs) {
    return new DocumentScanDetailedPageConfig("PASSPORT", "MRZ", number, 2, true, true, manualTimerMs, true, 1.42f, 0);
  }

  private static PassportRecognizer.Result passportResult(Image image) {
    return new PassportRecognizer.Result("P<GBRDOE<<JANE<<<", "123456789", "DOE", "JANE", new Date(0), new Date(),
        "GBR", "GBR", "F", image, image);
  }

  private static Image image() {
    return new Image(Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888));
  }

  private static <T> T last(List<T> list) {
    return list.isEmpty() ? null : list.get(list.size() - 1);
  }

  /** A scanned passport side, its files written to docTemp as the capture writes them. */
  private static DocumentCaptureResult scannedSide(Context context, int side) throws Exception {
    FrameStore frames = new FrameStore();
    FrameBufferConverter converter = new FrameBufferConverter();
    CaptureController controller = new CaptureController(new CaptureSettings(2, 0), frames, converter);
    controller.addFrame(image());
    controller.addFrame(image());
    return new CaptureResultFactory(context, new ScanRectCalculator(1.42f, 0.05f), frames, converter, new RecognizerMapperRegistry())
        .captureResult(side, passportResult(image())).blockingGet();
  }

  @Test
  public void aSideIsCapturedWithItsFilesAndEachUiStateThenRetakeAndNext() throws Exception {
    Context context = host.getApplication();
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
    await(() -> new UiState.Idle(true).equals(last(states)));
    ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
    assertEquals(UiState.ManualCapture.INSTANCE, last(states));

    viewModel.onDetectionStatus(DetectionStatus.SUCCESS);
    await(() -> states.contains(new UiState.Started(true)) && last(states) == UiState.DetectionSuccess.INSTANCE);
    viewModel.onImageCaptured(image());
    await(() -> last(states) == UiState.Processing.INSTANCE);
    viewModel.onRecognitionResult(RecognitionSuccessType.SUCCESSFUL, passportResult(image()));
    await(() -> last(states) instanceof UiState.Preview);
    DocumentCaptureResult front = ((UiState.Preview) last(states)).getResults().get(0);
    File docTemp = context.getDir("docTemp", Context.MODE_PRIVATE);
    assertEquals(new File(docTemp, "frame0.yuv").getPath(), front.getMeta().getImagePath());
    assertEquals(List.of(new File(docTemp, "sample0-0.yuv").getPath()), front.getMeta().getSampledImages());
    assertEquals(new File(docTemp, "document0.yuv").getPath(), front.getMeta().getDocumentImagePath());
    assertEquals(new File(docTemp, "face0.yuv").getPath(), front.getMeta().getSubjectImagePath());
    YuvBuffer upright = (YuvBuffer) FileManager.INSTANCE.readSerializedFromFile(front.getMeta().getImagePath());
    assertEquals(6, upright.width);
    assertEquals("DOE", front.getSubject().getFamilyName());
    assertEquals("123456789", front.getData().getDocumentNumber());

    viewModel.onRetakeRequested();
    await(() -> new UiState.Idle(true).equals(last(states)));
    assertEquals(0, flow.currentPageConfig().getPageNumber());
    viewModel.onNextRequested();
    await(() -> flow.currentPageConfig().getPageNumber() == 1 && new UiState.Idle(true).equals(last(states)));
  }

  @Test
  public void sidesLeadToReviewChipReadingOrUploadAndFailuresRecordTheStatus() throws Exception {
    shadowOf(host.getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
    DocumentScanViewModel scan = scanPassport(passport("YES"));
    DocumentCaptureResult front = scannedSide(capture, 0);
    DocumentCaptureResult back = scannedSide(capture, 1);
    scan.submitFrontResult(new DocumentCaptureResult(null, front.getMeta().copy(null, null, null, null, null), null, null, null));
    assertEquals(SessionStatusType.UNEXPECTED_INTERNAL_ERROR, sessionStatus.getSessionStatusType());
    await(() -> current().getChildFragmentManager().findFragmentByTag("SCAN_ERROR_DIALOG_TAG") != null);
    scan.handleScanError();
    assertEquals(SessionStatusType.UNEXPECTED_DOCUMENT_SCANNING_ERROR, sessionStatus.getSessionStatusType());

    scan.processBothResults(front, back);
    await(() -> current().getClass().getSimpleName().equals("VerifyYourDetailsFragment"));
    scan.clearTempFiles(capture);
    assertEquals(0, capture.getDir("docTemp", Context.MODE_PRIVATE).list().length);
  }

  @Test
  public void theReviewScreenFollowsItsStates() throws Exception {
    DocumentScanViewModel scan = scanPassport(passport("NO"));
    Fragment scanScreen = current();
    scan.submitFrontResult(scannedSide(capture, 0));
    await(() -> scanScreen.getChildFragmentManager().findFragmentById(R.id.scanContainer).getClass().getSimpleName()
        .equals("DocumentPageReviewFragment"));
    shadowOf(Looper.getMainLooper()).idle();
    View review = scanScreen.getChildFragmentManager().findFragmentById(R.id.scanContainer).requireView();
    assertNotNull(((ImageView) review.findViewById(R.id.reviewImage)).getDrawable());
    assertEquals(View.VISIBLE, review.findViewById(R.id.buttonReviewNext).getVisibility());
    assertEquals(View.GONE, review.findViewById(R.id.buttonReviewUpload).getVisibility());
    review.findViewById(R.id.buttonRetake).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals("ScanDocumentFragment",
        scanScreen.getChildFragmentManager().findFragmentById(R.id.scanContainer).getClass().getSimpleName());

    scan.submitBackResult(scannedSide(capture, 1));
    shadowOf(Looper.getMainLooper()).idle();
    View last = scanScreen.getChildFragmentManager().findFragmentById(R.id.scanContainer).requireView();
    assertEquals(View.GONE, last.findViewById(R.id.buttonReviewNext).getVisibility());
    assertEquals(View.VISIBLE, last.findViewById(R.id.buttonReviewUpload).getVisibility());
    last.findViewById(R.id.buttonReviewUpload).performClick();
    assertFalse(last.findViewById(R.id.buttonRetake).isEnabled());
  }

  @Test
  public void theUploadSendsPagesFramesChipAndTextInOrderThenTheStepIsDone() throws Exception {
    DocumentScanViewModel scan = scanPassport(passport("NO"));
    String resource = backend.documentResources.keySet().iterator().next();
    Map<String, Object> kept = backend.documentResources.remove(resource);
    DocumentCaptureResult front = scannedSide(capture, 0);
    scan.processBothResults(front, scannedSide(capture, 1));
    await(() -> showing("DocumentUploadFragment")
        && current().getChildFragmentManager().findFragmentByTag("UPLOAD_ERROR_DIALOG_TAG") != null);
    assertTrue(session.documentUploads.isEmpty());
    assertEquals(SessionStatusType.SERVER_ERROR, sessionStatus.getSessionStatusType());

    backend.documentResources.put(resource, kept);
    ((DocumentScanResultViewData) current().requireArguments().getSerializable("documentScanResultViewData"))
        .setChipData(Map.of(1, new byte[] {0x61, 0x5b}));
    DialogFragment dialog = (DialogFragment) current().getChildFragmentManager().findFragmentByTag("UPLOAD_ERROR_DIALOG_TAG");
    ((AlertDialog) dialog.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    await(capture::isFinishing);
    assertEquals(Activity.RESULT_OK, shadowOf(capture).getResultCode());
    assertEquals(1.0, new ViewModelProvider(current()).get(DocumentUploadPresenter.class).getProgress().getValue(), 0);
    VerificationBackend.DocumentUpload upload = session.documentUploads.get(resource);
    assertEquals(List.of("page 1", "frame 1/1", "frame 1/2", "page 2", "frame 2/1", "frame 2/2", "chip-data", "ocr-result"),
        upload.order);
    assertNotNull(upload.chipData);
    byte[] jpeg = upload.pages.get(1);
    assertEquals(6, BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length).getWidth());
    assertTrue(upload.descriptors.get(1).contains("FULL_DOCUMENT"));
    assertTrue(upload.ocrResult.contains("123456789"));

    shadowOf(home).receiveResult(started.intent, Activity.RESULT_OK, new Intent());
    await(() -> session.tokenDeleted);
  }

  @Test
  public void aQrCodeGivesTheDocumentOrItsError() throws Exception {
    List<Object> shown = new ArrayList<>();
    QrCodePresenter presenter = new QrCodePresenter(new QrCodeView() {
      @Override public void showResult(DocumentCaptureResult result) { shown.add(result); }
      @Override public void showError(QrCodeProcessingException exception) { shown.add(exception); }
      @Override public void displayErrorState() { shown.add("error state"); }
    }, new QrCodeResultProcessor(new QrDocumentDataExtractor()));
    presenter.processQrCode("<?xml version=\"1.0\"?><PrintLetterBarcodeData uid=\"123412341234\" name=\"Asha Rao\""
        + " gender=\"F\" dob=\"01/02/1990\" co=\"D/O: Ravi Rao\" house=\"12\" vtc=\"Pune\" state=\"Maharashtra\" pc=\"411001\"/>");
    await(() -> !shown.isEmpty());
    DocumentCaptureResult result = (DocumentCaptureResult) shown.remove(0);
    assertEquals("123412341234", result.getData().getDocumentNumber());
    assertEquals("Asha Rao", result.getSubject().getFullName());
    assertEquals("Ravi Rao", result.getSecondarySubject().getFullName());
    assertEquals(List.of("12", "Pune", "Maharashtra", "411001"), result.getAddress().getAddressLines());

    presenter.processQrCode("https://example.com");
    await(() -> !shown.isEmpty());
    assertEquals(QrDocumentDataExtractor.ERROR_UNKNOWN_FORMAT, ((QrCodeProcessingException) shown.get(0)).getErrorCode());
  }
}
