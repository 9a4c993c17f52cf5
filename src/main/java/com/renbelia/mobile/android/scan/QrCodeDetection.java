/*
 * Decodes at most one QR code per camera frame with ZXing. Each frame is rotated by the given
 * angle, wrapped as a luminance source over the whole image, binarized with HybridBinarizer and
 * decoded by one QRCodeReader. That reader is reset before every decode and on cleanup. A hit
 * gives a one-element DetectionResult array holding the decoded text, and a miss gives an empty
 * array.
 */
package com.renbelia.mobile.android.scan;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.renbelia.mobile.android.camera.AbstractSimpleDetection;
import com.renbelia.mobile.android.core.yuvtools.YuvBuffer;
import com.renbelia.mobile.android.core.yuvtools.YuvTools;

import java.util.HashMap;
import java.util.Map;

/**
 * Simple QR code detection using Google's ZXing library
 */
public class QrCodeDetection extends AbstractSimpleDetection<DetectionResult[]> {

    private QRCodeReader reader;
    private Map<DecodeHintType, String> hints = new HashMap<>();

    public QrCodeDetection() {
        // QR code content is decoded as ISO-8859-1
        hints.put(DecodeHintType.CHARACTER_SET, "ISO-8859-1");

        reader = new QRCodeReader();
    }

    /**
     * The YUV data is rotated before ZXing sees it. The crop covers the whole rotated frame (left
     * 0, top 0, full width and height), and false means the image is not mirrored.
     */
    private PlanarYUVLuminanceSource buildLuminanceSource(byte[] data, int width, int height, int rotationAngle) {

        YuvBuffer src = new YuvBuffer(data, width, height);
        src = YuvTools.yuvRotate(src, rotationAngle);
        return new PlanarYUVLuminanceSource(src.data, src.width, src.height, 0, 0,
                src.width, src.height, false);
    }

    @Override
    public DetectionResult[] processFrameAr(byte[] data, int width, int height, int rotationAngle) {
        // The reader is reused for every frame, so it is reset first to drop state left by the
        // previous decode.
        reader.reset();

        BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(buildLuminanceSource(data, width, height, rotationAngle)));

        Result result;
        try {
            result = reader.decode(bitmap, hints);

            DetectionResult qrResult = new DetectionResult();
            qrResult.text = result.getText();

            return new DetectionResult[]{qrResult};

        } catch (NotFoundException | ChecksumException | FormatException e) {
            // Not-found, checksum and format failures all map to an empty array, so callers check
            // the length and never get null.
            return new DetectionResult[0];
        }
    }

    @Override
    public void cleanup() {
        reader.reset();
    }

    /**
     * Nothing needs loading, so init reports success at once and isDetectorReady always returns
     * true.
     */
    @Override
    public boolean initAsync() {
        return true;
    }

    @Override
    public boolean isDetectorReady() {
        return true;
    }
}
