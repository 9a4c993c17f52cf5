package com.renbelia.mobile.android.camera.ui;

import android.content.Context;
import android.media.MediaRecorder;

import java.io.File;
import java.io.IOException;

/**
 * Video recording view tied to the attached camera.
 */
public class CameraVideoView extends AbstractCameraView {

    /**
     * Made when a session is prepared and none is kept; null once released.
     */
    private MediaRecorder mediaRecorder;

    /**
     * 0 idle, 1 prepared, 2 recording, 3 completed, 4 cancelled.
     */
    private int recordingState = 0;

    private String outputPath;

    private static final String TAG = CameraVideoView.class.getSimpleName();

    public CameraVideoView(final Context context, final String outputPath) {
        super(context, false);
        this.outputPath = outputPath;
    }

    /**
     * Reset and release the recorder, then reconnect to the camera
     */
    private void releaseRecorder() {
        try {
            // Errors are ignored because the recorder may never have been configured.
            mediaRecorder.reset();
            mediaRecorder.release();
        } catch (RuntimeException e) {
            // recorder may not be configured
        }
        mediaRecorder = null;

        try {
            // Hands the camera back from the recorder so the preview can continue.
            camera.reconnect();
        } catch (IOException e) {
            // reconnect failures are ignored
        } catch (RuntimeException e) {
            // camera may already be connected
        }
    }

    @Override
    protected void setPreviewSize(int width, int height) {
        // The view size is ignored, and the video profile for this camera decides the size.
        transformer.selectVideoProfile(camera.getCameraId());
    }

    public void cancelRecording() {
        // While recording, stops and deletes the output file. While only prepared, just releases.
        // Other states do nothing.
        if (recordingState == 2) {
            completeRecording();
            new File(outputPath).delete();
            recordingState = 4;
        } else if (recordingState == 1) {
            releaseRecorder();
            recordingState = 4;
        }
    }

    /**
     * Method to complete video recording and reconnect it to the camera
     *
     * @return the path to the media, or null when the recording holds no valid data
     */
    public String completeRecording() {
        if (recordingState != 2) {
            throw new IllegalStateException("Attempted to stop record when not started, " +
              "state is " + recordingState);
        }
        String path = outputPath;
        try {
            mediaRecorder.stop();
        } catch (RuntimeException e) {
            // no valid data was recorded: the file is of no use
            new File(outputPath).delete();
            path = null;
        }
        releaseRecorder();
        recordingState = 3;
        return path;
    }

    /**
     * Gets the max amplitude from the MediaRecorder, or 0 if there is no recorder.
     *
     * @return the max amplitude
     */
    public int getMaxAmplitude() {
        if (null != mediaRecorder) {
            return mediaRecorder.getMaxAmplitude();
        }
        return 0;
    }

    @Override
    public boolean initialiseCameraFeature() {
        // Clears any earlier session before preparing again.
        cancelRecording();
        recordingState = 0;
        if (mediaRecorder == null) {
            mediaRecorder = new MediaRecorder();
        }
        boolean prepared = transformer.prepareVideoRecording(mediaRecorder, outputPath);
        if (prepared) {
            recordingState = 1;
        }
        return prepared;
    }


    public boolean startRecording() {
        if (recordingState != 1) {
            throw new IllegalStateException("Attempted to start record when not ready, " +
              "state is " + recordingState);
        }
        try {
            // On failure the state stays at 1.
            mediaRecorder.start();
        } catch (RuntimeException e) {
            return false;
        }
        recordingState = 2;
        return true;
    }
}
