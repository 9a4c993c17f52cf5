/*
 * Chooses and drives the focus mode of a legacy android.hardware.Camera. setBestFocusMode picks a
 * continuous or a one-shot mode from the camera's supported list and records the result in
 * focusState. In the one-shot state, onCameraPreviewStarted begins a loop in which each autofocus
 * callback posts another focus run 1.5 seconds later on a main-thread handler. cancelAutoFocus
 * ends that loop, and updateFocusArea aims focus and metering at one rectangle.
 */
package com.renbelia.mobile.android.camera.ui;

import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class CameraFocusHelper {

    private static final String TAG = CameraFocusHelper.class.getSimpleName();

    // focus modes that aren't continuous
    private static final List<String> nonContinuousFocusModes = Arrays.asList(
            Camera.Parameters.FOCUS_MODE_MACRO, Camera.Parameters.FOCUS_MODE_AUTO);
    /**
     * Empty, so video mode never finds a standard mode and ends up continuous or with no focus.
     */
    private static final List<String> noFocusModes = Arrays.asList();
    /**
     * List order is preference order: picture mode tries continuous-picture first, video mode
     * tries continuous-video first.
     */
    private static final List<String> continuousPictureModes = Arrays.asList(
            Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE,
            Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
    private static final List<String> continuousVideoModes = Arrays.asList(
            Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO,
            Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);

    static private final int NO_FOCUS = 0;
    static private final int STANDARD_FOCUS = 1;
    static private final int CONTINUOUS_FOCUS = 2;

    private final Handler handler;
    private final Camera camera;
    private boolean videoMode;
    private Rect focusArea;
    // one of NO_FOCUS, STANDARD_FOCUS or CONTINUOUS_FOCUS
    private int focusState = NO_FOCUS;

    public CameraFocusHelper(final Camera camera) {
        this.camera = camera;
        handler = new Handler(Looper.getMainLooper());
    }

    /**
     * Returns the first candidate, in candidate order, that the camera supports, or null when it
     * supports none.
     */
    private String findSupportedMode(final List<String> supportedModes,
                                     final List<String> candidateModes) {
        for (String candidate : candidateModes) {
            if (supportedModes.contains(candidate)) {
                return candidate;
            }
        }
        return null;
    }

    public void cancelAutoFocus() {
        // Removes the pending re-focus runnable and cancels a focus in progress, whose callback
        // would post it again; this ends the autofocus loop.
        handler.removeCallbacksAndMessages(null);
        camera.cancelAutoFocus();
    }

    public void disableContinuousAutoFocus() {
        // Acts only from the continuous state.
        if (!isContinuousAutoFocus() || camera == null) {
            return;
        }
        // Passing false lets the standard mode win when one exists; in video mode none does, so
        // the state stays continuous.
        setBestFocusMode(false, videoMode);
        // The loop restarts only when the switch reached the one-shot state.
        if (focusState == STANDARD_FOCUS) {
            camera.autoFocus(autoFocusCallback);
        }
    }

    public boolean isAutoFocusEnabled() {
        return focusState != NO_FOCUS;
    }

    public boolean isContinuousAutoFocus() {
        return focusState == CONTINUOUS_FOCUS;
    }

    public void onCameraPreviewStarted() {
        if (focusState == STANDARD_FOCUS) {
            camera.autoFocus(autoFocusCallback);
        }
    }

    public void setBestFocusMode(final boolean preferContinuous, final boolean videoMode) {
        this.videoMode = videoMode;
        Camera.Parameters params = camera.getParameters();
        List<String> supportedFocusModes = params.getSupportedFocusModes();
        String standardMode = findSupportedMode(supportedFocusModes,
                videoMode ? noFocusModes : nonContinuousFocusModes);
        String continuousMode = findSupportedMode(supportedFocusModes,
                videoMode ? continuousVideoModes : continuousPictureModes);
        int newFocusState;
        // The && binds first: the continuous branch runs when continuous is preferred and
        // supported, or when no standard mode exists. Example: preferContinuous false, no standard
        // mode, continuous supported gives CONTINUOUS_FOCUS; neither supported gives NO_FOCUS and
        // leaves the parameters untouched.
        if (preferContinuous && continuousMode != null || standardMode == null) {
            if (continuousMode == null) {
                newFocusState = NO_FOCUS;
            } else {
                params.setFocusMode(continuousMode);
                camera.setParameters(params);
                newFocusState = CONTINUOUS_FOCUS;
            }
        } else {
            params.setFocusMode(standardMode);
            camera.setParameters(params);
            newFocusState = STANDARD_FOCUS;
        }
        focusState = newFocusState;
    }

    private final Camera.AutoFocusCallback autoFocusCallback = new Camera.AutoFocusCallback() {
        @Override
        public void onAutoFocus(boolean success, Camera camera) {
            // Each completion, successful or not, schedules the next focus run, so focusing
            // repeats until cancelAutoFocus.
            handler.postDelayed(autoFocusRunnable, 1500L);
        }
    };

    private final Runnable autoFocusRunnable = new Runnable() {
        @Override
        public void run() {
            // A throwing autoFocus posts no callback, so a failure quietly ends the loop instead
            // of crashing the main thread.
            try {
                camera.autoFocus(autoFocusCallback);
            } catch (Throwable t) {
                // autofocus failures are ignored
            }
        }
    };

    public void updateFocusArea(final Rect rect) {
        // rect must not be null. It is stored before the capability check, so a camera without
        // focus areas also skips later identical calls.
        if (rect.equals(focusArea)) {
            // no change needed
            return;
        }
        focusArea = rect;
        Camera.Parameters params = camera.getParameters();
        if (params.getMaxNumFocusAreas() == 0) {
            // nothing will work
            return;
        }
        // Camera.Area weights range from 1 to 1000; with a single area the weight has no rival.
        List<Camera.Area> focusList = Collections.singletonList(
                new Camera.Area(rect, 10));
        params.setFocusAreas(focusList);
        // Metering uses the same area only when the camera supports metering areas.
        if (params.getMaxNumMeteringAreas() > 0) {
            params.setMeteringAreas(focusList);
        }
        camera.setParameters(params);
    }
}
