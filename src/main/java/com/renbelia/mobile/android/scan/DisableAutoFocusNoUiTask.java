/*
 * Runnable that calls disableContinuousAutoFocus on the ScannerViewNoUIFragment given at
 * construction, so the call can be queued or posted as a task.
 */
package com.renbelia.mobile.android.scan;

/**
 * Task used to disable auto-focus.
 */
class DisableAutoFocusNoUiTask implements Runnable {

    final ScannerViewNoUIFragment fragment;

    DisableAutoFocusNoUiTask(ScannerViewNoUIFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.disableContinuousAutoFocus();
    }
}
