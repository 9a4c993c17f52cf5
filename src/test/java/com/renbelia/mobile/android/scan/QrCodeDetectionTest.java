/*
 * Encodes one URL as a QR code into a 320×240 NV21 frame and expects the detector to return
 * exactly that text once for every rotation. A blank frame should give no result.
 */
package com.renbelia.mobile.android.scan;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QrCodeDetectionTest {

  @Test
  public void findsTheTextInEachRotationAndNothingInABlankFrame() throws Exception {
    QrCodeDetection detection = new QrCodeDetection();
    byte[] frame = QrFrames.frame("https://example.test/session/42", 320, 240);
    // The same unrotated frame is passed with each rotation value, so the detector must find the
    // code whatever rotation it is told.
    for (int rotation : new int[] {0, 90, 180, 270}) {
      DetectionResult[] results = detection.processFrameAr(frame, 320, 240, rotation);
      assertEquals("rotation " + rotation, 1, results.length);
      assertEquals("https://example.test/session/42", results[0].text);
    }
    // An empty array, not null, is expected when the frame holds no code.
    assertEquals(0, detection.processFrameAr(QrFrames.frame(null, 320, 240), 320, 240, 90).length);
  }
}
