/*
 * One-shot global layout listener. On the first layout pass it applies any focus-area update that
 * was waiting for layout, marks layout complete, and removes itself from the root view's observer.
 */
package com.renbelia.mobile.android.scan;

import android.view.ViewTreeObserver;

import com.renbelia.mobile.android.commons.util.CompatHelper;

class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final ScanFragment fragment;

    LayoutListener(ScanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGlobalLayout() {
        if (fragment.focusAreaPending) {
            fragment.updateFocusArea();
        }
        fragment.layoutComplete = true;
        CompatHelper.removeGlobalLayoutListener(fragment.rootView.getViewTreeObserver(), this);
    }
}
