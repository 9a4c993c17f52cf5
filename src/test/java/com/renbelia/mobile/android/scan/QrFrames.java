/*
 * Builds camera-like NV21 byte frames for tests. The luma plane is white with the QR code's
 * modules drawn in black at its centre, and the chroma bytes are left neutral.
 */
package com.renbelia.mobile.android.scan;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Arrays;

/** NV21 frames as a camera gives them, with a QR code drawn at their centre. */
public final class QrFrames {
  private QrFrames() {
  }

  /** A white frame with the code of {@code text} in black; null text gives a blank frame. */
  public static byte[] frame(String text, int width, int height) throws WriterException {
    // NV21 holds a full-size luma plane followed by interleaved chroma at quarter resolution, so
    // 320×240 gives 76800 + 38400 = 115200 bytes.
    byte[] frame = new byte[width * height * 3 / 2];
    // 128 in the chroma bytes means no colour. The luma bytes filled here are all overwritten
    // below.
    Arrays.fill(frame, (byte) 128);
    // For null text the 1×1 matrix only keeps the size arithmetic below working. Its bit is never
    // read, because dark requires text.
    BitMatrix code = text == null ? new BitMatrix(1) : new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
    // This centres the code: a 200-wide code in a 320-wide frame gives left = 60, and top = (240 −
    // 200) / 2 = 20.
    int left = (width - code.getWidth()) / 2;
    int top = (height - code.getHeight()) / 2;
    for (int y = 0; y < height; y++) {
      for (int x = 0; x < width; x++) {
        boolean dark = text != null && x >= left && y >= top && x - left < code.getWidth()
            && y - top < code.getHeight() && code.get(x - left, y - top);
        // Only the luma plane is written: a set module becomes 0 (black) and everything else
        // becomes 255 (white).
        frame[y * width + x] = dark ? 0 : (byte) 255;
      }
    }
    return frame;
  }
}
