/*
 * Operations a scan fragment calls to drive frame detection, attach or detach results, and tear
 * down detection.
 */
package com.renbelia.mobile.android.scan;

public interface ScanController {

    void attachCallback();

    void detachCallback();

    void processFrame(byte[] frame);

    void release();
}
