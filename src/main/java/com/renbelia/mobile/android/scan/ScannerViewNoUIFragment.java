/*
 * QR scanning fragment with only a camera preview: no status text, focus overlay or instructions.
 * It creates its presenter in onViewCreated and feeds it every preview frame. It attaches the
 * presenter on resume and detaches it on pause, so results arrive only while resumed. On the first
 * code it stops the preview, detaches, and forwards the text to an OnQrCodeFoundListener, and
 * restart resumes scanning. Manual camera control and the 20-second autofocus timer behave as in
 * ScannerViewFragment. onDestroy releases the detection thread.
 */
package com.renbelia.mobile.android.scan;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renbelia.mobile.android.camera.ui.CameraPreviewFragment;

/**
 * A fragment that displays a camera preview suitable for scanning QR codes.
 */
public class ScannerViewNoUIFragment
        extends CameraPreviewFragment
        implements ScanPresenter.ScanCallback
{
    private static final String TAG = ScannerViewNoUIFragment.class.getSimpleName();

    private static final String DISABLE_AUTOMATIC_CAMERA_START_STOP_KEY =
            TAG + ".disableAutomaticCameraStartStop";

    private OnQrCodeFoundListener qrCodeFoundListener;
    private ScanPresenter presenter;
    private boolean disableAutomaticCameraStartStop = false;
    private Handler autoFocusHandler;

    public ScannerViewNoUIFragment() {
        super(false);
    }

    private void startAutoFocusTimer() {
        if (autoFocusHandler == null && isContinuousAutoFocus()) {
            autoFocusHandler = new Handler();
            // After 20000 ms a DisableAutoFocusNoUiTask runs on the looper of the thread that
            // armed the timer, which is set only with continuous autofocus.
            autoFocusHandler.postDelayed(new DisableAutoFocusNoUiTask(this), 20000L);
        }
    }

    private void cancelAutoFocusTimer() {
        if (autoFocusHandler != null) {
            autoFocusHandler.removeCallbacksAndMessages(null);
            autoFocusHandler = null;
        }
    }

    public static ScannerViewNoUIFragment init(boolean disableAutomaticCameraStartStop) {
        ScannerViewNoUIFragment fragment = new ScannerViewNoUIFragment();
        Bundle args = new Bundle();
        // Only the start/stop flag is stored; this fragment has no text or animation options.
        args.putBoolean(DISABLE_AUTOMATIC_CAMERA_START_STOP_KEY, disableAutomaticCameraStartStop);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected ViewGroup getCameraViewContainer() {
        // The preview container comes from the inflated camera_fragment layout, so this needs the
        // view to exist.
        return getView().findViewById(R.id.cameraPreview);
    }
    
    @Override
    protected int getNumCameraBuffers() {
        return 4;
    }
    
    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        if (context instanceof OnQrCodeFoundListener) {
            qrCodeFoundListener = (OnQrCodeFoundListener) context;
        }
    }
    
    @Override
    protected void onCameraPreviewReady() {
        super.onCameraPreviewReady();
        // Detection starts once the preview orientation and size are known.
        presenter.startDetection(
                mCameraPreview.getCameraOrientation(),
                mCameraPreview.getPreviewWidth(),
                mCameraPreview.getPreviewHeight());
    }
    
    @Override
    public void onCodeDetected(String result) {
        if (autoFocusHandler != null) {
            autoFocusHandler.removeCallbacksAndMessages(null);
            autoFocusHandler = null;
        }
        // The preview is stopped and the presenter detached, so only the first code is forwarded
        // until restart.
        mCamera.stopPreview();
        presenter.detachCallback();
        if (qrCodeFoundListener != null) {
            qrCodeFoundListener.onQrCodeFound(result);
        }
    }
    
    @Override
    public void onCodeDetectionFailed(int state) {
        // Do nothing
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The superclass view is discarded; this fragment returns its own inflated layout.
        super.onCreateView(inflater, container, savedInstanceState);
        if (getArguments() != null) {
            disableAutomaticCameraStartStop =
                    getArguments().getBoolean(DISABLE_AUTOMATIC_CAMERA_START_STOP_KEY);
        }
        return inflater.inflate(R.layout.camera_fragment, container, false);
    }
    
    @Override
    public void onDestroy() {
        // After release the presenter can't start detection again, so this fragment instance can't
        // scan afterwards.
        presenter.release();
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        qrCodeFoundListener = null;
    }
    
    @Override
    public void onPause() {
        cancelAutoFocusTimer();
        // Detaching before the superclass pause stops results from reaching this fragment while it
        // is not resumed.
        presenter.detachCallback();
        super.onPause();
    }
    
    @Override
    protected void onPreviewFrame(final byte[] frame) {
        // Each buffer comes back through recycleBuffer, except the one the presenter keeps after a
        // detection.
        presenter.processFrame(frame);
    }
    
    @Override
    public void onResume() {
        super.onResume();
        presenter.attachCallback();
        if (!disableAutomaticCameraStartStop) {
            startAutoFocusTimer();
        }
    }

    @Override
    public void onShowScanningInstructions()
    {
        // Do nothing
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Creating the presenter here, after the view exists, makes it available to onResume's
        // attachCallback and to onCameraPreviewReady.
        presenter = new ScanPresenter(this, getActivity());
    }
    
    @Override
    public void recycleBuffer(byte[] buffer) {
        releaseCameraBuffer(buffer);
    }
    
    public void restart() {
        // Only while visible, this reinitialises the camera feature and reattaches the presenter,
        // undoing the stop made in onCodeDetected.
        if (isVisible()) {
            mCameraPreview.initialiseCameraFeature();
            presenter.attachCallback();
        }
    }
    
    public void setQrCodeFoundListener(OnQrCodeFoundListener qrCodeFoundListener) {
        this.qrCodeFoundListener = qrCodeFoundListener;
    }
    
    @Override
    protected boolean shouldDisableAutomaticCameraStartStop() {
        return disableAutomaticCameraStartStop;
    }
    
    public void startCamera() {
        if (disableAutomaticCameraStartStop) {
            // The camera starts before the presenter attaches, so no results are expected before
            // frames exist.
            initCamera();
            startAutoFocusTimer();
            presenter.attachCallback();
        } else {
            throw new IllegalStateException("This method can only be called when " +
                    "ShouldDisableAutomaticCameraStartStop is set to true");
        }
    }
    
    public void stopCamera() {
        if (disableAutomaticCameraStartStop) {
            // Detaching first means no result arrives while the camera is being released.
            presenter.detachCallback();
            cancelAutoFocusTimer();
            releaseCamera();
        } else {
            throw new IllegalStateException("This method can only be called when " +
                    "ShouldDisableAutomaticCameraStartStop is set to true");
        }
    }

}
