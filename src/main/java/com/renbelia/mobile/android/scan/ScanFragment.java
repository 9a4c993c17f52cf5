/*
 * Shows a camera preview with a focus square, a status text and an instructions panel, and leaves
 * frame handling to a controller that the subclass supplies. The controller is made in
 * onViewCreated and released in onDestroyView, while its callback lives from onResume to onPause.
 * The size of the focus square comes from the FocusView's measured size. For that reason,
 * showFocusArea, hideFocusArea and the layout listener coordinate through focusAreaPending and
 * layoutComplete.
 */
package com.renbelia.mobile.android.scan;

import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.TextView;

import com.renbelia.mobile.android.camera.ui.CameraPreviewFragment;

/**
 * Base of the scan screens with a UI: the camera preview under a FocusView, a status text and an
 * instructions panel. It creates the presenter, feeds it every preview frame and attaches its
 * results while resumed.
 */
public abstract class ScanFragment extends CameraPreviewFragment {

    /**
     * Set in onCreateView, and getCameraViewContainer searches it, so the container cannot be
     * looked up before the view exists.
     */
    View rootView;
    View instructionsView;
    /**
     * Set when a focus area is asked for before the first layout; LayoutListener applies it.
     */
    boolean focusAreaPending = false;
    /**
     * Reset to false for every new view; while it is false, showFocusArea defers placing the
     * square.
     */
    boolean layoutComplete = false;

    private FocusView focusView;
    private TextView statusTextView;
    private ScanController presenter;

    public ScanFragment(final boolean frontFacing) {
        super(frontFacing);
    }

    /**
     * Called once per new view; the result must not be null, because later lifecycle methods use
     * it without checking.
     */
    protected abstract ScanController createPresenter();

    protected abstract void resetDetection();

    @Override
    protected ViewGroup getCameraViewContainer() {
        return rootView.findViewById(R.id.cameraPreview);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned view to its
        // container itself.
        rootView = inflater.inflate(R.layout.scan_fragment, container, false);
        focusView = rootView.findViewById(R.id.focus_view);
        statusTextView = rootView.findViewById(R.id.status_text);
        instructionsView = rootView.findViewById(R.id.focus_container);
        rootView.findViewById(R.id.hide_instructions_button).setOnClickListener(new ClickListener(this));
        layoutComplete = false;
        // A new listener is registered on each inflated view, so a recreated view also gets its
        // pending focus area applied.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener(this));
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter = createPresenter();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with detachCallback in onPause, so results reach the screen only while it is
        // resumed.
        presenter.attachCallback();
    }

    @Override
    public void onPause() {
        // Detached before the camera goes, so no result arrives while paused.
        presenter.detachCallback();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // Released before the base class tears the view down; the next onViewCreated makes a new
        // controller rather than reusing this one.
        presenter.release();
        super.onDestroyView();
    }

    @Override
    protected void onPreviewFrame(byte[] data) {
        // The buffer comes back to the camera through the presenter's recycleBuffer.
        presenter.processFrame(data);
    }

    /**
     * Fades the instructions panel out; AnimationEndListener hides it at the end.
     */
    void hideInstructions() {
        Animation fadeOut = new AlphaAnimation(1f, 0f);
        // config_shortAnimTime is the platform's short animation length, in milliseconds.
        fadeOut.setDuration(getResources().getInteger(android.R.integer.config_shortAnimTime));
        fadeOut.setAnimationListener(new AnimationEndListener(this));
        instructionsView.startAnimation(fadeOut);
    }

    protected void showStatusText(int statusTextId) {
        // The text is set before the view becomes visible, so the old text is never shown for a
        // frame.
        setStatusText(statusTextId);
        statusTextView.setVisibility(View.VISIBLE);
    }

    /**
     * -1 clears the text.
     */
    protected void setStatusText(int statusTextId) {
        // setText(int) treats its argument as a string resource id, so the clearing value needs
        // its own branch, which passes null instead.
        if (statusTextId == -1) {
            statusTextView.setText(null);
        } else {
            statusTextView.setText(statusTextId);
        }
    }

    /**
     * Shows the focus view; its hole is placed once the layout is known.
     */
    protected void showFocusArea() {
        focusView.setVisibility(View.VISIBLE);
        // Before the first layout, getWidth and getHeight return 0, which would give a square with
        // side 0, so placement is deferred.
        if (layoutComplete) {
            updateFocusArea();
        } else {
            focusAreaPending = true;
        }
    }

    protected void hideFocusArea() {
        // Clearing the flag stops a first layout that arrives later from placing a square on a
        // view that is now hidden.
        focusAreaPending = false;
        // INVISIBLE rather than GONE, so the view keeps its measured size and a later show can
        // place the square without a new layout.
        focusView.setVisibility(View.INVISIBLE);
    }

    /**
     * Places the focus area again, on the view and on the camera, if it is shown.
     */
    protected void resetFocusArea() {
        if (focusView.getVisibility() == View.VISIBLE) {
            // Going through showFocusArea reuses its deferral, so a reset made before layout also
            // waits for the size.
            showFocusArea();
        }
    }

    /**
     * The focus area is a centred square of three quarters of the view's shorter side; the camera
     * focuses on it when it can.
     */
    void updateFocusArea() {
        focusAreaPending = false;
        int width = focusView.getWidth();
        int height = focusView.getHeight();
        // For a 1080x1920 view, side = 1080*3/4 = 810, left = (1080-810)/2 = 135 and top =
        // (1920-810)/2 = 555, giving Rect(135, 555, 945, 1365). Multiplying before dividing keeps
        // integer precision.
        int side = Math.min(width, height) * 3 / 4;
        int left = (width - side) / 2;
        int top = (height - side) / 2;
        Rect focusArea = new Rect(left, top, left + side, top + side);
        focusView.setFocusArea(focusArea);
        // Both fields come from CameraPreviewFragment and may be null until the camera is set up;
        // in that case only the drawn hole moves.
        if (mCameraFocusHelper != null && mCameraPreview != null) {
            // The square is converted from view coordinates into the camera picture's coordinates,
            // then passed to the base class's updateFocusArea overload.
            updateFocusArea(mCameraPreview.getRectInPictureCoordinate(new RectF(focusArea)));
        }
    }
}
