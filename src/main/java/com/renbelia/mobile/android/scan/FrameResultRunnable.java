/*
 * Carries a frame and its detection results to the handler's thread. When run, it passes them to
 * whatever listener the owning thread has at that moment, or drops them if none is set.
 */
package com.renbelia.mobile.android.scan;

class FrameResultRunnable implements Runnable {
    final DetectionThread owner;
    final byte[] frame;
    final DetectionResult[] results;

    FrameResultRunnable(DetectionThread owner, byte[] frame, DetectionResult[] results) {
        this.owner = owner;
        this.frame = frame;
        this.results = results;
    }

    @Override
    public void run() {
        if (owner.mListener != null) {
            owner.mListener.onFrameResults(frame, results);
        }
    }
}
