/*
 * Shows a CameraPreview in a container that a subclass supplies and owns the camera's lifecycle.
 * onResume creates the preview and starts opening the camera. The OnCameraOpenListener callbacks
 * then set up the focus helper and, once the preview exists, start the focus loop; frames reach
 * the subclass's onPreviewFrame. onPause undoes all of it in releaseCamera, unless a subclass
 * turns automatic start and stop off and calls initCamera and releaseCamera itself.
 */
package com.renbelia.mobile.android.camera.ui;

import android.content.Context;
import android.graphics.RectF;
import android.hardware.Camera;
import android.os.Vibrator;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.renbelia.mobile.android.camera.CameraDevice;
import com.renbelia.mobile.android.camera.CameraOpener;
import com.renbelia.mobile.android.camera.OnCameraOpenListener;

public abstract class CameraPreviewFragment extends Fragment implements OnCameraOpenListener {

    private static final String TAG = CameraPreviewFragment.class.getSimpleName();

    public static final int CAMERA_BUFFERS_REQUIRED = 2;

    protected CameraDevice mCamera;

    protected CameraPreview mCameraPreview;
    protected CameraFocusHelper mCameraFocusHelper;
    private CameraOpener cameraOpener = null;

    private ViewGroup cameraContainer;

    /**
     * Read only in initCamera, so a change takes effect at the next initCamera.
     */
    private boolean lowResPreview = false;

    private boolean frontFacing;

    private int gravity;

    public CameraPreviewFragment(final boolean frontFacing) {
        this(frontFacing, Gravity.CENTER);
    }

    public CameraPreviewFragment(final boolean frontFacing, final int gravity) {
        this.frontFacing = frontFacing;
        this.gravity = gravity;
    }

    public void disableContinuousAutoFocus() {
        // Throws NullPointerException before the camera opens or after releaseCamera, while the
        // helper is null.
        mCameraFocusHelper.disableContinuousAutoFocus();
    }

    protected void generateHapticFeedback() {
        if (null == getActivity()) {
            return;
        }
        final Vibrator vibrator = (Vibrator) getActivity().getSystemService(
                Context.VIBRATOR_SERVICE);
        if (vibrator.hasVibrator()) {
            vibrator.vibrate(200L);
        }
    }

    protected abstract ViewGroup getCameraViewContainer();

    protected abstract int getNumCameraBuffers();

    public void initCamera() {
        cameraContainer = getCameraViewContainer();
        cameraContainer.setVisibility(View.VISIBLE);

        // Create the preview view and add it to the container.
        mCameraPreview = new CameraPreview(getActivity(), previewCallback,
                getNumCameraBuffers(), lowResPreview);

        // The cast below holds only when the container creates FrameLayout.LayoutParams for new
        // children, as a FrameLayout does.
        cameraContainer.addView(mCameraPreview, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams)
                mCameraPreview.getLayoutParams();
        layoutParams.gravity = gravity;
        mCameraPreview.setLayoutParams(layoutParams);

        // Kept so that releaseCamera can cancel an open still in progress.
        cameraOpener = CameraDevice.start(frontFacing, mCameraPreview, this);
    }

    protected boolean isContinuousAutoFocus() {
        return mCameraFocusHelper != null && mCameraFocusHelper.isContinuousAutoFocus();
    }


    @Override
    public void onCameraOpen(final CameraDevice camera) {
        // A camera that opens after the fragment has gone is released, not stored.
        if (null == getActivity() || isRemoving()) {
            // the fragment is not in a valid state
            Log.w(TAG, "The fragment is not valid after opening camera.");
            camera.release();
            return;
        }
        mCamera = camera;
        mCameraFocusHelper = new CameraFocusHelper(mCamera.getCamera());
        // Prefers continuous focus in picture mode, falling back to a one-shot mode.
        mCameraFocusHelper.setBestFocusMode(true, false);
    }

    @Override
    public void onCameraOpenFailed(final Throwable error) {
        // do nothing...
    }

    @Override
    public final void onCameraPreviewCreated() {
        if (null == getActivity() || isRemoving()) {
            // the fragment is not in a valid state
            return;
        }

        onCameraPreviewReady();
        // Relies on onCameraOpen having created the focus helper.
        mCameraFocusHelper.onCameraPreviewStarted();
    }

    protected void onCameraPreviewReady() {
        // hook for subclasses
    }

    @Override
    public void onPause() {
        super.onPause();
        if (!shouldDisableAutomaticCameraStartStop()) {
            releaseCamera();
        }
    }


    abstract protected void onPreviewFrame(byte[] data);

    @Override
    public void onResume() {
        super.onResume();
        if (!shouldDisableAutomaticCameraStartStop()) {
            initCamera();
        }
    }

    /**
     * Cancelling the opener first keeps a camera from arriving midway. Stopping the focus loop
     * before release leaves no queued autoFocus for a released camera. Each field is nulled, so a
     * second call does nothing.
     */
    public void releaseCamera() {
        if (cameraOpener != null) {
            cameraOpener.cancel();
            cameraOpener = null;
        }
        if (mCameraFocusHelper != null) {
            mCameraFocusHelper.cancelAutoFocus();
            mCameraFocusHelper = null;
        }
        if (mCamera != null) {
            try {
                // The frame callback is cleared before the preview stops.
                mCamera.setPreviewCallback(null);
                mCamera.stopPreview();
            } catch (RuntimeException e) {
                // failures while stopping are ignored; the camera is released all the same
            }
            mCamera.release();
            mCamera = null;
        }
        if (cameraContainer != null && mCameraPreview != null) {
            cameraContainer.removeView(mCameraPreview);
            mCameraPreview = null;
        }
    }

    /**
     * Hands a frame array back to the camera for reuse; does nothing once the camera is released.
     */
    protected void releaseCameraBuffer(final byte[] bytes) {
        if (null != mCamera) {
            mCamera.addCallbackBuffer(bytes);
        }
    }

    private final Camera.PreviewCallback previewCallback = new Camera.PreviewCallback() {
        @Override
        public void onPreviewFrame(final byte[] bytes, final Camera camera) {
            // Frames arriving after the fragment has gone are dropped.
            if (null == getActivity() || isRemoving()) {
                // The activity is not valid any more
                return;
            }
            CameraPreviewFragment.this.onPreviewFrame(bytes);
        }
    };

    protected void setLowResPreview(final boolean lowResPreview) {
        this.lowResPreview = lowResPreview;
    }

    protected boolean shouldDisableAutomaticCameraStartStop() {
       return false;
    }

    protected void updateFocusArea(final RectF focusArea) {
        // Throws NullPointerException while no helper exists; the view rectangle is converted to
        // camera coordinates by the preview.
        if (mCameraFocusHelper.isAutoFocusEnabled()) {
            mCameraFocusHelper.updateFocusArea(mCameraPreview
                    .getRectInAdjustedCameraCoordinate(focusArea));
        }
    }
}
