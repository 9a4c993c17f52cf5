/*
 * Drives the chip screen of document capture against a fake passport chip. The screen is opened
 * with scanned details and its NFC reader is armed. The reader is then left to time out, retried,
 * handed a chip that is lost at once, cancelled, and finally given a chip it can read, after which
 * the flow moves to the upload screen. PassportChip stands in for Robolectric's IsoDep and answers
 * commands from the static files map. The files map and the command count are static and
 * DocumentScanTest sets the same map, so tearDown resets both after every test. The scan result
 * passed to the screen is the very object whose chip data is checked at the end.
 */
package com.renbelia.mobile.android.documentcapture;

import static com.renbelia.backend.VerificationBackend.documentRequirement;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.TagLostException;
import android.nfc.tech.IsoDep;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.renbelia.backend.VerificationBackend;
import com.renbelia.mobile.android.documentcapture.view.DocumentCaptureActivity;
import com.renbelia.mobile.android.documentcapture.view.scan.DocumentScanResultViewData;
import com.renbelia.mobile.android.documentcapture.view.verify.VerifyYourDetailsFragment;
import com.renbelia.mobile.android.documentcapture.view.verify.VerifyYourDetailsFragmentArgs;
import com.renbelia.mobile.android.documentscan.model.DocumentCaptureResult;
import com.renbelia.mobile.android.documentscan.model.result.DocumentDetails;
import com.renbelia.mobile.android.documentscan.model.result.DocumentHolder;
import com.renbelia.mobile.android.documentscan.model.result.MetaData;
import com.renbelia.mobile.android.yotisdkcore.SdkHostTest;
import com.renbelia.mobile.android.yotisdkcore.feature.documentcapture.view.DocumentTypeViewData;

import java.io.IOException;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowIsoDep;
import org.robolectric.shadows.ShadowNfcAdapter;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/** The chip screen: scanned details to BAC credentials, the chip reader's states, cancel and retry. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ChipReadingTest.PassportChip.class)
public class ChipReadingTest extends SdkHostTest {
  /**
   * The two files a readable chip holds; the chip data is expected to keep each one under its own
   * first byte, 0x60 and 0x61.
   */
  private static final byte[] COM = {0x60, 0x03, 0x5C, 0x01, 0x61};
  private static final byte[] DG1 = {0x61, 0x03, 0x5F, 0x1F, 0x00};
  private Activity capture;
  /**
   * The birth date goes on the back side and the expiry on the front side in scanned().
   */
  private final Date birth = new Date(0);
  private final Date expiry = new Date(2_000_000_000_000L);

  /** A passport's chip on Robolectric's IsoDep: its files by id, or none when the chip is lost. */
  @Implements(IsoDep.class)
  public static class PassportChip extends ShadowIsoDep {
    /**
     * Null means the chip is lost, and every command then throws TagLostException; a test sets the
     * map before holding a chip.
     */
    static Map<Integer, byte[]> files;
    /**
     * Counts every command, including the one that fails on a lost chip, so loseChip can tell one
     * attempt from the next.
     */
    static int commands;
    /**
     * The file chosen by the last select; reads take their slices from it.
     */
    private byte[] selected;

    @Implementation
    @Override
    protected byte[] transceive(byte[] apdu) throws IOException {
      // Counted before the lost check, so a lost chip still adds exactly one per attempt that
      // reaches it.
      commands++;
      if (files == null) {
        throw new TagLostException();
      }
      // The second byte picks the action; it is masked so it compares as a value from 0 to 255
      // rather than as a negative byte.
      int ins = apdu[1] & 0xFF;
      byte[] data = {};
      // A select whose next byte is 0x02 takes a two-byte file id from bytes 5 and 6, so 0x01 then
      // 0x1E gives 0x011E. An id that is not in files gets back 0x6A 0x82 with no data.
      if (ins == 0xA4 && apdu[2] == 0x02) {
        selected = files.get((apdu[5] & 0xFF) << 8 | apdu[6] & 0xFF);
        if (selected == null) {
          return new byte[] {0x6A, (byte) 0x82};
        }
      } else if (ins == 0x84) {
        // Answers with eight zero bytes of data.
        data = new byte[8];
      } else if (ins == 0xB0) {
        // The offset is bytes 2 and 3 read as one number and the length is byte 4. The slice stops
        // at the end of the file, so asking for 255 bytes at offset 0 of the five-byte COM returns
        // all five.
        int offset = (apdu[2] & 0xFF) << 8 | apdu[3] & 0xFF;
        data = Arrays.copyOfRange(selected, offset, Math.min(selected.length, offset + (apdu[4] & 0xFF)));
      }
      // copyOf appends two zero bytes and the first of them is set to 0x90, so every successful
      // answer is the data followed by 0x90 0x00.
      byte[] response = Arrays.copyOf(data, data.length + 2);
      response[data.length] = (byte) 0x90;
      return response;
    }
  }

  @Before
  public void setUp() {
    addCamera();
  }

  @After
  public void tearDown() {
    // Without this reset, the static state would carry into the next test, leaving a chip readable
    // or the command count off.
    PassportChip.files = null;
    PassportChip.commands = 0;
  }

  /**
   * The front holds the document number and expiry and the back holds the birth date; the screen
   * shows the number taken from the front.
   */
  private DocumentScanResultViewData scanned(Date dateOfBirth) {
    MetaData meta = new MetaData(null, Collections.emptyList(), null, null, null);
    DocumentCaptureResult front = new DocumentCaptureResult(null, meta, null, null,
        new DocumentDetails("L898902C3", null, expiry, null, "GBR", null));
    DocumentCaptureResult back = new DocumentCaptureResult(null, meta,
        new DocumentHolder(null, null, null, null, null, null, null, dateOfBirth, null, null, null), null, null);
    return new DocumentScanResultViewData("doc", "GBR", DocumentTypeViewData.PASSPORT, "", null, null,
        Arrays.asList(front, back));
  }

  /** Document capture as the step tracker starts it, on the chip screen as the scan screen opens it. */
  private VerifyYourDetailsFragment openChipScreen(DocumentScanResultViewData scan) throws Exception {
    // The activity is built from the intent the step tracker started for result, so it runs as it
    // would for a real session.
    VerificationBackend.Session session = backend.createSession(documentRequirement("GBR", "PASSPORT"));
    capture = Robolectric.buildActivity(DocumentCaptureActivity.class,
        shadowOf(continueOnStepTracker(session)).getNextStartedActivityForResult().intent).setup().get();
    await(() -> current() != null && current().getView() != null);
    // Jumps straight to the chip screen with the scan result as its argument, then waits for that
    // fragment and its view.
    NavHostFragment.findNavController(current())
        .navigate(R.id.action_global_to_verify, new VerifyYourDetailsFragmentArgs(scan).toBundle());
    await(() -> current() instanceof VerifyYourDetailsFragment && current().getView() != null);
    return (VerifyYourDetailsFragment) current();
  }

  private Fragment current() {
    NavHostFragment host = (NavHostFragment) ((DocumentCaptureActivity) capture).getSupportFragmentManager()
        .findFragmentById(R.id.documentCaptureNavHost);
    // The nav host's primary navigation fragment is the screen now shown; it can be null or lack a
    // view during navigation, which is why the waits check both.
    return host.getChildFragmentManager().getPrimaryNavigationFragment();
  }

  private View view(int id) {
    return current().requireView().findViewById(id);
  }

  private void awaitStatus(int message) throws InterruptedException {
    String expected = capture.getString(message);
    await(() -> expected.equals(((TextView) view(R.id.chipStatus)).getText().toString()));
  }

  private void timeOut(boolean retryOffered) throws InterruptedException {
    // Advancing the main looper by 15 seconds carries it past the reader's timeout, after which
    // the status reads not found.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
    awaitStatus(R.string.yds_chip_not_found);
    // Whether retry is offered depends on how many timeouts have already happened.
    assertEquals(retryOffered, view(R.id.buttonChipRetry).isShown());
  }

  /** Holds a chip that is lost at once: one command each time. */
  private void loseChip(int times, int message) throws Exception {
    // With files null the first command throws, so each hold adds one to commands. Waiting on the
    // count as well keeps a status left over from the previous attempt from satisfying the check.
    holdChip(capture);
    String expected = capture.getString(message);
    await(() -> PassportChip.commands == times
        && expected.equals(((TextView) view(R.id.chipStatus)).getText().toString()));
  }

  /** Holds the passport's chip to the device. */
  static void holdChip(Activity capture) throws Exception {
    // Tag is built through its createMockTag factory by reflection, with one technology, empty
    // extras and a zero handle. The adapter's shadow then delivers it as if it had just been
    // discovered.
    Tag tag = ReflectionHelpers.callStaticMethod(Tag.class, "createMockTag",
        ClassParameter.from(byte[].class, new byte[] {1}),
        ClassParameter.from(int[].class, new int[] {3}),
        ClassParameter.from(Bundle[].class, new Bundle[] {new Bundle()}),
        ClassParameter.from(long.class, 0L));
    shadowOf(NfcAdapter.getDefaultAdapter(capture)).dispatchTagDiscovered(tag);
  }

  @Test
  public void readsTheChipWithTheScannedCredentialsThroughTimeoutsErrorsCancelAndRetry() throws Exception {
    // Both the adapter and the package manager are told NFC exists before the screen opens.
    ShadowNfcAdapter.setNfcHardwareExists(true);
    shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
    DocumentScanResultViewData scan = scanned(birth);
    openChipScreen(scan);
    assertEquals("Document number: L898902C3", ((TextView) view(R.id.verifyDocumentNumber)).getText().toString());

    view(R.id.buttonScanChip).performClick();
    awaitStatus(R.string.yds_chip_ready);
    // The ready status goes together with the adapter being put into reader mode.
    assertTrue(shadowOf(NfcAdapter.getDefaultAdapter(capture)).isInReaderMode());
    // The first two timeouts offer a retry and the third does not, so only two retries are
    // allowed.
    timeOut(true);
    view(R.id.buttonChipRetry).performClick();
    awaitStatus(R.string.yds_chip_ready);
    timeOut(true);
    view(R.id.buttonChipRetry).performClick();
    timeOut(false);

    // A chip held after the last timeout is still read. The first two lost chips report a failed
    // read with retry still shown; the third reports that the chip cannot be read and hides retry.
    loseChip(1, R.string.yds_chip_read_failed);
    loseChip(2, R.string.yds_chip_read_failed);
    assertTrue(view(R.id.buttonChipRetry).isShown());
    loseChip(3, R.string.yds_chip_cannot_read);
    assertTrue(!view(R.id.buttonChipRetry).isShown());

    // Cancel brings back the Scan chip button, and a fresh scan starts again from the ready state.
    view(R.id.buttonChipCancel).performClick();
    await(() -> view(R.id.buttonScanChip).isShown());
    view(R.id.buttonScanChip).performClick();
    awaitStatus(R.string.yds_chip_ready);
    // A mutable copy of the two files makes the chip readable under the ids the reader selects.
    PassportChip.files = new HashMap<>(Map.of(0x011E, COM, 0x0101, DG1));
    holdChip(capture);
    await(() -> current().getClass().getSimpleName().equals("DocumentUploadFragment"));
    Map<Integer, byte[]> chipData = scan.getChipData();
    // Each file read is stored on the same scan object under its first byte, and only the two
    // files present are stored.
    assertArrayEquals(COM, (byte[]) chipData.get(0x60));
    assertArrayEquals(DG1, (byte[]) chipData.get(0x61));
    assertEquals(2, chipData.size());
  }
}
