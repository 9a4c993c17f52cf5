/*
 * Callbacks for an opened camera, a failed open and a created preview.
 */
package com.renbelia.mobile.android.camera;

public interface OnCameraOpenListener {

    void onCameraOpen(CameraDevice cameraDevice);

    void onCameraOpenFailed(Throwable error);

    void onCameraPreviewCreated();
}
