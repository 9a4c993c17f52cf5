/*
 * Holds the text decoded by one detection, which ScanPresenter.onFrameResults reads.
 */
package com.renbelia.mobile.android.scan;

public class DetectionResult {
    String text;
}
