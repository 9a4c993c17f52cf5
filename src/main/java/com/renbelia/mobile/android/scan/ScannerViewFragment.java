/*
 * Full-UI QR scanning fragment: camera preview, focus overlay, optional welcome text and Lottie
 * instruction animation. It reports a decoded code to an OnQrCodeFoundListener. init stores the
 * options as arguments, and onCreateView reads them back. When the preview is ready, detection
 * starts. On the first code the fragment stops the preview, detaches the presenter and forwards
 * the text. If automatic camera start and stop is disabled, the host drives the camera with
 * startCamera and stopCamera; otherwise those methods throw. A 20-second timer posts a
 * DisableAutoFocusTask when continuous autofocus is on.
 */
package com.renbelia.mobile.android.scan;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.airbnb.lottie.LottieAnimationView;

public class ScannerViewFragment extends ScanFragment implements ScanPresenter.ScanCallback {
    private static final String TAG = ScannerViewFragment.class.getSimpleName();

    /**
     * Prefixing keys with the class name keeps these arguments from clashing with other bundle
     * entries.
     */
    private static final String WELCOME_MESSAGE_KEY = TAG + ".welcomeMessage";
    private static final String INSTRUCTION_ANIMATION_FOLDER_KEY = TAG + ".instructionAnimationFolder";
    private static final String INSTRUCTION_ANIMATION_JSON_FOLDER_KEY =
            TAG + ".instructionAnimationJsonFolder";
    private static final String DISABLE_AUTOMATIC_CAMERA_START_STOP_KEY =
            TAG + ".disableAutomaticCameraStartStop";

    private OnQrCodeFoundListener qrCodeFoundListener;
    private ScanPresenter presenter;
    private boolean disableAutomaticCameraStartStop = false;
    private Handler autoFocusHandler;

    public ScannerViewFragment()
    {
        super(false);
    }

    private void playInstructionAnimation(
            LottieAnimationView iv,
            final String animationFolder,
            final String jsonAnimationFolder) {
        iv.setImageAssetsFolder(animationFolder);
        iv.setAnimation(jsonAnimationFolder);
        iv.playAnimation();
    }

    /**
     * -1 means no welcome message. init stores no key in that case, and onCreateView reads -1 as
     * the default.
     */
    private void showWelcomeMessage(int statusText) {
        if (statusText != -1) {
            showStatusText(statusText);
        }
    }

    private void startAutoFocusTimer() {
        // At most one timer is armed at a time, and only with continuous autofocus. The Handler
        // uses the calling thread's looper, and the task runs after 20000 ms.
        if (autoFocusHandler == null && isContinuousAutoFocus()) {
            autoFocusHandler = new Handler();
            autoFocusHandler.postDelayed(new DisableAutoFocusTask(this), 20000L);
        }
    }

    private void cancelAutoFocusTimer() {
        if (autoFocusHandler != null) {
            // Removing every pending task and clearing the handler lets startAutoFocusTimer arm a
            // fresh timer later.
            autoFocusHandler.removeCallbacksAndMessages(null);
            autoFocusHandler = null;
        }
    }

    public static ScannerViewFragment init() {
        // Shorter overloads fill the missing options with -1, null, null and false.
        return init(-1, null, null);
    }
    public static ScannerViewFragment init(int statusTextId) {
        return init(statusTextId, null, null);
    }

    public static ScannerViewFragment init(int statusTextId,
                                           String animationFolder,
                                           String jsonAnimationFolder) {
        return init(statusTextId, animationFolder, jsonAnimationFolder, false);
    }

    public static ScannerViewFragment init(
            int statusTextId,
            String animationFolder,
            String jsonAnimationFolder,
            boolean disableAutomaticCameraStartStop) {

        ScannerViewFragment fragment = new ScannerViewFragment();
        Bundle args = new Bundle();
        // Only non-negative ids are stored, and a missing key reads back as -1.
        if (statusTextId > -1) {
            args.putInt(WELCOME_MESSAGE_KEY, statusTextId);
        }

        // The animation is stored only when both folders are non-empty. onCreateView checks the
        // same condition before playing it.
        if (!TextUtils.isEmpty(animationFolder) && !TextUtils.isEmpty(jsonAnimationFolder)) {
            args.putString(INSTRUCTION_ANIMATION_FOLDER_KEY, animationFolder);
            args.putString(INSTRUCTION_ANIMATION_JSON_FOLDER_KEY, jsonAnimationFolder);
        }

        args.putBoolean(DISABLE_AUTOMATIC_CAMERA_START_STOP_KEY, disableAutomaticCameraStartStop);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected ScanController createPresenter() {
        // The presenter is kept in a field so resetDetection, startDetection and the camera
        // methods can reach it.
        presenter = new ScanPresenter(this, getActivity());
        return presenter;
    }

    @Override
    protected void resetDetection() {
        presenter.resetDetection();
    }

    @Override
    protected int getNumCameraBuffers() {
        return 4;
    }

    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        // The activity becomes the listener only if it implements the interface. Otherwise
        // setQrCodeFoundListener can supply one.
        if (context instanceof OnQrCodeFoundListener) {
            qrCodeFoundListener = (OnQrCodeFoundListener) context;
        }
    }

    @Override
    protected void onCameraPreviewReady() {
        super.onCameraPreviewReady();
        // Detection starts only here, once the preview's orientation, width and height are known.
        presenter.startDetection(
                mCameraPreview.getCameraOrientation(),
                mCameraPreview.getPreviewWidth(),
                mCameraPreview.getPreviewHeight());
        showFocusArea();
    }

    @Override
    public void onCodeDetected(String result) {
        // Cancels the autofocus timer, the same as cancelAutoFocusTimer.
        if (autoFocusHandler != null) {
            autoFocusHandler.removeCallbacksAndMessages(null);
            autoFocusHandler = null;
        }
        // Stopping the preview and detaching the presenter end scanning after the first code, so
        // later results are not delivered.
        mCamera.stopPreview();
        presenter.detachCallback();
        if (qrCodeFoundListener != null) {
            qrCodeFoundListener.onQrCodeFound(result);
        }
    }

    @Override
    public void onCodeDetectionFailed(int state) {
        // State 1, the no-code state sent by the presenter, has this bit set. The focus area is
        // then reset and setStatusText receives -1.
        if ((state & 1) != 0) {
            resetFocusArea();
            setStatusText(-1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Without arguments, as with the public constructor, automatic camera start and stop stay
        // enabled and no welcome text or animation is shown.
        if (getArguments() != null) {
            showWelcomeMessage(getArguments().getInt(WELCOME_MESSAGE_KEY, -1));
            String animationFolder =
                    getArguments().getString(INSTRUCTION_ANIMATION_FOLDER_KEY);
            String jsonAnimationFolder =
                    getArguments().getString(INSTRUCTION_ANIMATION_JSON_FOLDER_KEY);
            if (!TextUtils.isEmpty(animationFolder) && !TextUtils.isEmpty(jsonAnimationFolder)) {
                playInstructionAnimation(view.findViewById(R.id.animation_view),
                        animationFolder,
                        jsonAnimationFolder);
            }
            // The flag is read here, so startCamera, stopCamera and onResume follow it only after
            // the view has been created.
            disableAutomaticCameraStartStop =
                    getArguments().getBoolean(DISABLE_AUTOMATIC_CAMERA_START_STOP_KEY);
        }

        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        qrCodeFoundListener = null;
    }

    @Override
    public void onPause() {
        // The timer is cancelled before the superclass pause runs.
        cancelAutoFocusTimer();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // In manual mode, startCamera arms the timer instead.
        if (!disableAutomaticCameraStartStop) {
            startAutoFocusTimer();
        }
    }

    @Override
    public void onShowScanningInstructions() {
        // Called from startDetection while the feedback count is below 2, which needs the
        // fragment's view to exist.
        getView().findViewById(R.id.focus_container).setVisibility(View.VISIBLE);
        getView().findViewById(R.id.hide_instructions_button).setVisibility(View.VISIBLE);
    }

    @Override
    public void recycleBuffer(byte[] buffer) {
        // Returns a frame buffer to the camera so it can be filled again.
        releaseCameraBuffer(buffer);
    }

    public void setQrCodeFoundListener(OnQrCodeFoundListener qrCodeFoundListener) {
        this.qrCodeFoundListener = qrCodeFoundListener;
    }

    @Override
    protected boolean shouldDisableAutomaticCameraStartStop() {
        return disableAutomaticCameraStartStop;
    }

    public void showSuccessFeedback(int statusTextId) {
    }

    public void showWaitingFeedback(int statusTextId) {
    }

    public void startCamera() {
        if (disableAutomaticCameraStartStop) {
            // Order matters: the camera is initialised and the timer armed before the presenter
            // attaches, so results start flowing only afterwards.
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
            // The presenter is detached first, so no result arrives while the overlay is hidden
            // and the camera is released.
            presenter.detachCallback();
            hideFocusArea();
            cancelAutoFocusTimer();
            releaseCamera();
        } else {
            throw new IllegalStateException("This method can only be called when " +
                    "ShouldDisableAutomaticCameraStartStop is set to true");
        }
    }
}
