/*
 * Links a scan fragment to the detection thread. Frames go in through processFrame with the stored
 * preview size and orientation. Results come back in onFrameResults, which reports a found code or
 * a state change to the ScanCallback and returns frame buffers. startDetection must run first to
 * set size and orientation, and its first call starts the thread. After release, startDetection
 * throws. Results reach the presenter only between attachCallback and detachCallback.
 */
package com.renbelia.mobile.android.scan;

import android.content.Context;

public class ScanPresenter implements DetectionThread.FrameResultListener, ScanController {
    private DetectionThread detectionThread;
    private ScanCallback callback;
    private byte[] frameBuffer;
    private int orientation;
    private int previewWidth;
    private int previewHeight;
    /**
     * Starts at state 1 (no code), so a first run of empty frames is not reported as a failure.
     */
    private int lastDetectionState = 1;
    private ScanFeedback feedback;

    public ScanPresenter(ScanCallback callback, Context context) {
        this(callback, new DetectionThread(context), new ScanFeedback(context));
    }

    ScanPresenter(ScanCallback callback,
                                   DetectionThread detectionThread,
                                   ScanFeedback feedback) {
        this.detectionThread = detectionThread;
        this.callback = callback;
        this.feedback = feedback;
    }

    private void handleDetectionState(int state) {
        // Only a change into a non-zero state is reported. A run of empty frames gives a single
        // onCodeDetectionFailed(1), and state 0 (code found) never triggers it.
        if (lastDetectionState != state && state != 0) {
            if (callback != null) {
                callback.onCodeDetectionFailed(state);
            }
        }
        lastDetectionState = state;
    }

    private void notifyCodeDetected(String result) {
        if (callback != null) {
            callback.onCodeDetected(result);
        }
    }

    private void maybeShowInstructions() {
        // Instructions appear while the feedback count is below 2.
        boolean showInstructions = feedback.getCount() < 2;
        if (showInstructions)
        {
            callback.onShowScanningInstructions();
        }
    }

    @Override
    public void release() {
        detectionThread.cleanup();
        // A null thread makes any later startDetection throw IllegalStateException.
        detectionThread = null;
    }

    public void startDetection(int orientation, int previewWidth, int previewHeight) {
        if (detectionThread == null) {
            throw new IllegalStateException("Can't reuse validator after cleanup");
        }
        this.orientation = orientation;
        this.previewHeight = previewHeight;
        this.previewWidth = previewWidth;
        // A Thread can be started only once, so repeat calls just refresh the stored orientation
        // and preview size.
        if (!detectionThread.isAlive()) {
            detectionThread.start();
        }
        maybeShowInstructions();
    }

    @Override
    public void processFrame(byte[] frame) {
        detectionThread.processFrame(frame, previewWidth, previewHeight, orientation);
    }

    @Override
    public void onFrameResults(byte[] frame, DetectionResult[] results) {
        int detectionState = 0;
        String detectedText;
        // No results means state 1. Otherwise the first result's text is used, whether one result
        // or several came back.
        if (results.length == 0) {
            detectionState = 1;
            detectedText = null;
        } else {
            DetectionResult detectionResult;
            if (results.length > 1) {
                detectionResult = results[0];
            } else {
                detectionResult = results[0];
            }
            detectedText = detectionResult.text;
        }
        handleDetectionState(detectionState);
        // With no code, the frame goes straight back to the camera. With a code, this frame is
        // kept in frameBuffer and the previously kept one is returned, so one buffer stays held
        // after a detection.
        if (detectionState > 0) {
            callback.recycleBuffer(frame);
        } else {
            byte[] frameToRelease = frameBuffer;
            frameBuffer = frame;
            if (frameToRelease != null && callback != null) {
                callback.recycleBuffer(frameToRelease);
            }
            notifyCodeDetected(detectedText);
        }
    }

    @Override
    public void detachCallback() {
        detectionThread.setCallback(null);
    }

    @Override
    public void attachCallback() {
        detectionThread.setCallback(this);
    }

    public void resetDetection() {
        feedback.reset();
    }

    /**
     * A frame the thread skipped without detecting is returned to the camera's buffer pool.
     */
    @Override
    public void onFrameDropped(byte[] frame) {
        if (callback != null) {
            callback.recycleBuffer(frame);
        }
    }

    @Override
    public void onProcessingStarted(boolean canProcess) {

    }

    public interface ScanCallback {
        void recycleBuffer(byte[] frame);

        void onCodeDetectionFailed(int state);

        void onCodeDetected(String qrCode);

        void onShowScanningInstructions();
    }
}
