/*
 * Click handler that hides the fragment's instructions and then resets detection, in that order,
 * whichever view was clicked.
 */
package com.renbelia.mobile.android.scan;

import android.view.View;

class ClickListener implements View.OnClickListener {

    final ScanFragment fragment;

    ClickListener(ScanFragment scanFragment) {
        this.fragment = scanFragment;
    }

    @Override
    public void onClick(View v) {
        fragment.hideInstructions();
        fragment.resetDetection();
    }
}
