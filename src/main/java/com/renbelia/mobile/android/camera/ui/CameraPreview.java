/*
 * A camera view that delivers preview frames to a callback, using a given number of buffers.
 * setPreviewSize passes the measured view size to the controller only when it changes or none is
 * set yet. initialiseCameraFeature starts the preview with that callback once the surface is
 * attached.
 */
package com.renbelia.mobile.android.camera.ui;

import android.content.Context;
import android.hardware.Camera;

import androidx.annotation.CallSuper;

public class CameraPreview extends AbstractCameraView {

    private static final String TAG = CameraPreview.class.getSimpleName();

    private int bufferCount;
    private Camera.PreviewCallback previewCallback;
    private int previewWidth;
    private int previewHeight;

    public CameraPreview(final Context context, final Camera.PreviewCallback previewCallback,
                         final int bufferCount, final boolean lowResolution) {
        super(context, lowResolution);
        this.previewCallback = previewCallback;
        this.bufferCount = bufferCount;
    }

    @CallSuper
    @Override
    protected void setPreviewSize(int width, int height) {
        // A zero width means the controller has no size yet, as with a fresh controller from a new
        // attach while these fields still hold the old size.
        if (transformer.getPreviewWidth() == 0 ||
                width != previewWidth || height != previewHeight) {
            transformer.configurePreviewSize(width, height);
            previewWidth = width;
            previewHeight = height;
        }
    }

    @Override
    public boolean initialiseCameraFeature() {
        // False when no controller exists yet, since attachCamera has not run.
        return transformer != null && transformer.startPreviewWithCallback(previewCallback,
                bufferCount);
    }

}
