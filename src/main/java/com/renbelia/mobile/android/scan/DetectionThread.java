/*
 * Detection worker that runs QR code detection on camera frames and posts the results to a
 * Handler. processFrameAsync runs the detector on the calling thread. It then posts a
 * FrameResultRunnable, so the registered listener gets the frame and its results on that handler's
 * thread.
 */
package com.renbelia.mobile.android.scan;

import android.content.Context;
import android.os.Handler;

import com.renbelia.mobile.android.camera.AbstractDetectionThread;
import com.renbelia.mobile.android.camera.AbstractSimpleDetection;
import com.renbelia.mobile.android.camera.AbstractSimpleDetectionThread;
import com.renbelia.mobile.android.camera.IDetection;

public class DetectionThread extends AbstractSimpleDetectionThread<DetectionThread.FrameResultListener> {
    private AbstractSimpleDetection<DetectionResult[]> detector;
    
    public DetectionThread(Context context) {
        super(DetectionThread.class.getSimpleName());
        detector = new QrCodeDetection();
    }

    @Override
    public void processFrameAsync(byte[] frame,
                                  int width,
                                  int height,
                                  int orientation,
                                  final FrameResultListener listener,
                                  Handler handler) {
        final DetectionResult[] results = detector.processFrameAr(frame, width, height, orientation);
        // The runnable reads the thread's listener when it runs, not the listener passed here, so
        // a listener cleared before then receives nothing.
        handler.post(new FrameResultRunnable(this, frame, results));
    }
    
    @Override
    protected IDetection getDetector() {
        return detector;
    }

    /**
     * Returns the original frame buffer along with its results, so the receiver decides when that
     * buffer goes back to the camera.
     */
    public interface FrameResultListener extends AbstractDetectionThread.OnDetectionListener {
        void onFrameResults(final byte[] frame, final DetectionResult[] results);
    }
}
