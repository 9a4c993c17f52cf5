/*
 * Chooses preview, picture and video sizes for a legacy android.hardware.Camera, tracks display
 * and output orientations, and maps coordinates between the view, the preview frame and the
 * camera's focus space. configurePreviewSize or selectVideoProfile sets previewSize, which
 * starting the preview, sizing the callback buffers and updateMatrices all read.
 * prepareVideoRecording also needs the profile from selectVideoProfile. Orientations are computed
 * lazily and cached until setDisplayRotation clears them. updateMatrices must run once the preview
 * size is known, and again whenever the view bounds change, before the mapping methods are used.
 */
package com.renbelia.mobile.android.camera.ui;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.os.Build;
import android.view.Surface;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CameraPreviewController {

    private static final String TAG = CameraPreviewController.class.getSimpleName();

    /**
     * List of range of preview frame sizes, in pixels.
     */
    private static final int MIN_PREVIEW_PIXELS = 640 * 480;

    private static final int MAX_PREVIEW_PIXELS = 1280 * 720;

    // Devices on which the recording hint is not set
    private static final List<String> PIXEL_MODELS = Arrays.asList(
            "Pixel", "Pixel XL",
            "Pixel 2", "Pixel 2 XL"
    );

    /** Current display rotation. */
    private int displayRotation;

    /**
     * -1 marks an orientation not yet computed; computeOutputOrientation fills both and
     * setDisplayRotation resets both.
     */
    private int displayOrientation = -1;
    private int outputOrientation = -1;

    private final boolean highQuality;
    private final Camera.CameraInfo cameraInfo;
    private final Camera camera;
    /**
     * View pixels to preview pixels, its inverse, and preview pixels to focus space; all three
     * stay identity until updateMatrices builds them.
     */
    private final Matrix viewToPreviewMatrix = new Matrix();
    private final Matrix previewToViewMatrix = new Matrix();
    private final Matrix focusMatrix = new Matrix();

    /**
     * Collections of supported video format, sorted by descending preference.
     */
    private final int supportedQualities[] = new int[] {
        CamcorderProfile.QUALITY_480P,
        CamcorderProfile.QUALITY_720P,
        CamcorderProfile.QUALITY_CIF,
        CamcorderProfile.QUALITY_QVGA,
        CamcorderProfile.QUALITY_1080P
    };

    /** The definitive size of the preview stream */
    private Camera.Size previewSize;

    /** The recording profile chosen for recording video. */
    private CamcorderProfile profile;

    public CameraPreviewController(Camera camera, Camera.CameraInfo cameraInfo, int displayRotation, boolean highQuality) {
        this.camera = camera;
        this.cameraInfo = cameraInfo;
        this.displayRotation = displayRotation;
        this.highQuality = highQuality;
    }

    /**
     * Compares widths only. In high quality the widest size ends up chosen, e.g. widths 320, 1280,
     * 1920 give 1920. Otherwise the result depends on list order: 1920, 800, 320 narrows to 800,
     * because 320 is below 640 and 800 is not above 1280, while 320, 1280, 1920 keeps 320. An
     * empty list makes get(0) throw.
     */
    private Camera.Size pickPictureSize(List<Camera.Size> candidatePictureSizes) {
        // Initialise search variables
        int selectedWidth = highQuality ? 0 : Integer.MAX_VALUE;
        Camera.Size selectedSize = null;

        for (Camera.Size candidateSize : candidatePictureSizes) {
            int candidateWidth = candidateSize.width;

            // Check if the current candidate size is better than current selection (if any)!
            boolean isNewSizeBetter;
            if (highQuality)
                isNewSizeBetter = candidateWidth <= 1280
                        ? candidateWidth > selectedWidth
                        : (selectedWidth < 640 || candidateWidth > selectedWidth);
            else
                isNewSizeBetter = candidateWidth >= 640
                        ? candidateWidth < selectedWidth
                        : (selectedWidth > 1280 || candidateWidth > selectedWidth);

            if (isNewSizeBetter) {
                selectedSize = candidateSize;
                selectedWidth = candidateWidth;
            }
        }

        return selectedSize == null ? candidatePictureSizes.get(0) : selectedSize;
    }

    /**
     * Picks the largest size not above the pixel target, and breaks equal pixel counts by the
     * height/width ratio closest to the surface's. Because bestPixels starts at -1, an oversized
     * size can never be picked. Example with target 307200: 1920x1080 is skipped, 640x480 is taken
     * and 320x240 is rejected. If every size is oversized, the first listed one is returned.
     */
    private Camera.Size selectOptimalSize(List<Camera.Size> candidateSizes, int surfaceWidth, int surfaceHeight, boolean swappedDimensions) {
        // The ratio is compared with each size's height/width, so a rotated portrait surface of
        // 1080x1920 gives 0.5625, matching 1920x1080 sizes.
        double targetRatio = swappedDimensions ? (double) surfaceWidth / surfaceHeight : (double) surfaceHeight / surfaceWidth;

        int targetPixels = highQuality ? MAX_PREVIEW_PIXELS : MIN_PREVIEW_PIXELS;
        int bestPixels = -1;
        Camera.Size optimalSize = null;

        for (Camera.Size size : candidateSizes) {

            int candidateSizePixels = size.height * size.width;
            // optimalSize is non-null in the tie branch: no size has -1 pixels, so a tie can only
            // follow a first pick.
            boolean isNewSizeBetter = candidateSizePixels == bestPixels ?
                    Math.abs(targetRatio - ((double) size.height / size.width)) <
                            Math.abs(targetRatio - ((double) optimalSize.height / optimalSize.width)) :
                    (candidateSizePixels > bestPixels && candidateSizePixels <= targetPixels) || (candidateSizePixels < bestPixels && bestPixels > targetPixels);

            if (isNewSizeBetter) {
                optimalSize = size;
                bestPixels = candidateSizePixels;
            }
        }

        if (optimalSize == null) optimalSize = candidateSizes.get(0);

        return optimalSize;
    }

    /**
     * Keeps sizes whose longer side is at least 640, whose shorter side is at most 1280 and whose
     * width/height is within 0.05 of the surface's. For a 1280x720 preview (1.778), 1920x1080
     * passes and 1600x1200 (1.333) is dropped. If none pass, the full list is returned.
     */
    private List<Camera.Size> filterPreviewSizes(List<Camera.Size> unfilteredPreviewSizes, int surfaceWidth, int surfaceHeight) {
        final float ASPECT_TOLERANCE = 0.05f;

        // Filter sizes by dimensions and aspect ratio
        List<Camera.Size> filteredPreviewSizes = new ArrayList<>();
        float targetRatio = ((float) surfaceWidth) / surfaceHeight;
        for (Camera.Size size : unfilteredPreviewSizes) {
            if (  Math.max(size.width, size.height) >= 640 && Math.min(size.width, size.height) <= 1280 &&
                    Math.abs(targetRatio - ((float) size.width) / size.height) <= ASPECT_TOLERANCE)
                filteredPreviewSizes.add(size);
        }

        // If the filtering left us with an empty list, then just return the unfiltered list.
        return !filteredPreviewSizes.isEmpty() ? filteredPreviewSizes : unfilteredPreviewSizes;
    }

    /**
     * When the size equals the current one, nothing is written to the camera, not even values the
     * caller already put into params. Otherwise a picture size with the new preview's aspect ratio
     * is chosen, and both are committed in one setParameters call.
     */
    private void applyPreviewSize(Camera.Size desired, Camera.Parameters params) {
        if (desired.equals(previewSize)) return;

        previewSize = desired;
        params.setPreviewSize(previewSize.width, previewSize.height);

        Camera.Size pictureSize = pickPictureSize(filterPreviewSizes(params.getSupportedPictureSizes(),
                previewSize.width, previewSize.height));
        params.setPictureSize(pictureSize.width, pictureSize.height);

        camera.setParameters(params);
    }

    public RectF mapRectToPreview(RectF src) {
        RectF dst = new RectF(src);
        viewToPreviewMatrix.mapRect(dst);
        return dst;
    }

    public Camera.Size configurePreviewSize(int surfaceWidth, int surfaceHeight) {
        boolean swappedDimensions = isDimensionSwapped();

        Camera.Parameters parameters = camera.getParameters();

        Camera.Size optimalSize = selectOptimalSize(
                parameters.getSupportedPreviewSizes(), surfaceWidth, surfaceHeight, swappedDimensions);

        applyPreviewSize(optimalSize, parameters);

        return optimalSize;
    }

    public void stopPreviewSafely() {
        try {
            camera.stopPreview();
        }
        catch(RuntimeException ignored) {}
    }

    /**
     * Clearing both cached orientations makes getDisplayOrientation recompute them for the new
     * rotation.
     */
    public void setDisplayRotation(int displayRotation) {
        this.displayRotation = displayRotation;
        displayOrientation = outputOrientation = -1;
        camera.setDisplayOrientation(getDisplayOrientation());
    }

    /**
     * Move to the view's centre, mirror horizontally for the front camera, scale to the preview
     * size (swapped for 90 or 270 degree output) and shift to the preview's top-left corner; no
     * rotation is applied. Example: view 0,0,1080,1920 with a 1280x720 preview swapped to 720x1280
     * scales both axes by 0.667, so the view centre 540,960 lands on 360,640.
     */
    public void updateMatrices(int l, int t, int r, int b) {

        float w = r - l, h = b - t;
        float pw = isDimensionSwapped() ? getPreviewHeight() : getPreviewWidth();
        float ph = isDimensionSwapped() ? getPreviewWidth() : getPreviewHeight();

        viewToPreviewMatrix.reset();
        viewToPreviewMatrix.setTranslate(-l, -t);
        viewToPreviewMatrix.postTranslate(-w / 2.0f, -h / 2.0f);
        viewToPreviewMatrix.postScale((cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) ? -1 : 1, 1);
        viewToPreviewMatrix.postScale(pw / w, ph / h);
        viewToPreviewMatrix.postTranslate(pw / 2.0f, ph / 2.0f);
        viewToPreviewMatrix.invert(previewToViewMatrix);

        // Focus space runs from -1000 to 1000: with pw 720, x 0 becomes -1000 and x 720 becomes
        // 1000.
        focusMatrix.reset();
        focusMatrix.setTranslate(-pw / 2.0f, -ph / 2.0f);
        focusMatrix.postScale(2000f / pw, 2000f / ph);
    }

    /**
     * previewSize must already be set, otherwise computing the buffer size throws and the method
     * returns false with the preview stopped. With buffers 0 the plain callback is used; otherwise
     * frames arrive only in the buffers added here.
     */
    public boolean startPreviewWithCallback(Camera.PreviewCallback callback, int buffers) {
        boolean success = true;

        stopPreviewSafely();

        try {
            camera.setDisplayOrientation(getDisplayOrientation());
            if(buffers == 0) {
                camera.setPreviewCallback(callback);
            }
            else {
                camera.setPreviewCallbackWithBuffer(callback);
            }
            camera.startPreview();

            // 1.5 bytes per pixel fits a YUV 4:2:0 frame such as the default NV21 format; 1280x720
            // gives 1382400 bytes.
            final int size = previewSize.width * previewSize.height * 3 / 2;
            for(int i = 0; i < buffers; i++) {
                byte[] buffer = new byte[size];
                camera.addCallbackBuffer(buffer);
            }
        }
        catch (RuntimeException e) {
            success = false;
            stopPreviewSafely();
        }

        return success;
    }
    public boolean prepareVideoRecording(MediaRecorder mediaRecorder, String outputPath) {

        stopPreviewSafely();

        try {
            camera.setDisplayOrientation(getDisplayOrientation());

            if (!PIXEL_MODELS.contains(Build.MODEL)) {
                Camera.Parameters parameters = camera.getParameters();
                parameters.setRecordingHint(true);
                camera.setParameters(parameters);
            }

            camera.startPreview();
        }
        catch (RuntimeException e) {
            stopPreviewSafely();
            return false;
        }

        // unlock the camera so that MediaRecord can use it
        camera.unlock();
        // MediaRecorder needs the camera unlocked. On failure the camera is locked again and the
        // preview stopped.
        try {
            mediaRecorder.setCamera(camera);
            // MediaRecorder requires the sources to be set before setProfile. The profile must
            // come from selectVideoProfile, and outputOrientation was computed by
            // getDisplayOrientation above.
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
            mediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
            mediaRecorder.setProfile(profile);
            mediaRecorder.setOutputFile(outputPath);
            mediaRecorder.setOrientationHint(outputOrientation);
            mediaRecorder.prepare();
            return true;
        }
        catch (RuntimeException | IOException error) {
            camera.lock();
            stopPreviewSafely();
            return false;
        }
    }

    /**
     * points holds interleaved x,y pairs in preview pixels and is mapped through the inverse built
     * by updateMatrices.
     */
    public float[] mapPointsToView(float points[]) {

        float mapped[] = new float[points.length];

        previewToViewMatrix.mapPoints(mapped, points);

        return mapped;
    }

    /** Returns the width of the currently used preview, or zero if not initialised */
    public int getPreviewWidth() { return previewSize == null ? 0 : previewSize.width; }

    /** Returns the height of the currently used preview, or zero if not initialised */
    public int getPreviewHeight() { return previewSize == null ? 0 : previewSize.height; }

    /**
     * Maps a preview-pixel rectangle into focus space, rounds it outward and clips it to the
     * -1000..1000 range used for camera focus areas.
     */
    public Rect getFocusArea(RectF rect) {

        RectF dst = new RectF(rect);
        focusMatrix.mapRect(dst);

        Rect output = new Rect();
        dst.roundOut(output);
        output.intersect(-1000, -1000, 1000, 1000);

        return output;
    }
    /**
     * Chooses the profile once; later calls return at once, even for another cameraId. Qualities
     * are tried in array order, and the first whose frame size is also a supported preview size
     * wins, so 480P beats 720P when both fit.
     */
    public void selectVideoProfile(int cameraId) {

        if (profile != null) return;

        Camera.Parameters params = camera.getParameters();
        List<Camera.Size> supportedPreviewSizes = params.getSupportedPreviewSizes();
        Camera.Size videoPreviewSize = null;

        for (int quality : supportedQualities) {
            if (CamcorderProfile.hasProfile(cameraId, quality)) {
                CamcorderProfile p = CamcorderProfile.get(cameraId, quality);
                videoPreviewSize = camera.new Size(p.videoFrameWidth, p.videoFrameHeight);
                if (supportedPreviewSizes.contains(videoPreviewSize)) {
                    profile = p;
                    break;
                }
            }
        }

        // If no matching profile, then at least select a valid one!
        if (profile == null) {
            // Falls back to the QUALITY_LOW profile, and to the closest preview size when
            // its frame size is not supported.
            profile = CamcorderProfile.get(cameraId, CamcorderProfile.QUALITY_LOW);
            videoPreviewSize = camera.new Size(profile.videoFrameWidth, profile.videoFrameHeight);

            if (!supportedPreviewSizes.contains(videoPreviewSize))
                videoPreviewSize = selectOptimalSize(params.getSupportedPreviewSizes(), profile.videoFrameWidth, profile.videoFrameHeight, false);
        }

        // Sends the frame size as a "WIDTHxHEIGHT" string, e.g. "1280x720". It reaches the camera
        // only if applyPreviewSize commits params.
        params.set("video-size", profile.videoFrameWidth + "x" + profile.videoFrameHeight);
        applyPreviewSize(videoPreviewSize, params);

        // Forces H.264 in MP4 and caps the bit rate: a 20000000 bps profile drops to 15000000,
        // while a lower rate is kept.
        profile.videoCodec = MediaRecorder.VideoEncoder.H264;
        profile.fileFormat = MediaRecorder.OutputFormat.MPEG_4;
        profile.videoBitRate = Math.min(profile.videoBitRate, (int) (15.0f * 1e6)); // 15 Mbps
    }

    /** Auto-sets the outputOrientation value, used to control the output orientation both for recording and for saving still pictures */
    public int computeOutputOrientation() {

        if (displayOrientation != -1 && outputOrientation != -1) return outputOrientation;
        
        int degrees = 0;
        switch (displayRotation) {
            case Surface.ROTATION_0: degrees = 0; break;
            case Surface.ROTATION_90: degrees = 90; break;
            case Surface.ROTATION_180: degrees = 180; break;
            case Surface.ROTATION_270: degrees = 270; break;
        }

        // The front camera is mirrored, so its display angle is sensor plus rotation, negated:
        // sensor 270 at rotation 0 gives 90, with output 270. The back camera subtracts the
        // rotation: sensor 90 at rotation 90 gives 0 for both.
        if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            displayOrientation = (cameraInfo.orientation + degrees) % 360;
            displayOrientation = (360 - displayOrientation) % 360;
        } else {
            displayOrientation = (cameraInfo.orientation - degrees + 360) % 360;
        }

        // The front camera faces the user, so the display rotation adds to its sensor orientation.
        outputOrientation = cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT
                ? (cameraInfo.orientation + degrees) % 360 : (cameraInfo.orientation - degrees + 360) % 360;
        return outputOrientation;
    }
    public int getDisplayOrientation() {
        computeOutputOrientation();
        return displayOrientation;
    }
    /**
     * A 90 or 270 degree output turns sensor frames a quarter turn, so width and height swap
     * relative to the screen.
     */
    public boolean isDimensionSwapped() {
        int orientation = computeOutputOrientation();
        return (orientation == 90 || orientation == 270);
    }
}
