/*
 * Animation listener that hides the owning ScanFragment's instructions view when an animation
 * ends. It ignores start and repeat events.
 */
package com.renbelia.mobile.android.scan;

import android.view.View;
import android.view.animation.Animation;

class AnimationEndListener implements Animation.AnimationListener {

    final ScanFragment fragment;

    AnimationEndListener(ScanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // INVISIBLE hides the view but keeps its layout space, unlike GONE.
        fragment.instructionsView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
