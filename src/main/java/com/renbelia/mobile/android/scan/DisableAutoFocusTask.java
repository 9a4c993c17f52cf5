/*
 * Runnable that calls disableContinuousAutoFocus on the ScannerViewFragment given at construction,
 * so the call can be scheduled as a task.
 */
package com.renbelia.mobile.android.scan;

/**
 * Task used to disable auto-focus.
 */
class DisableAutoFocusTask implements Runnable {

    final ScannerViewFragment fragment;

    DisableAutoFocusTask(ScannerViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.disableContinuousAutoFocus();
    }
}
