/*
 * The contract between a camera and the view showing its preview. attachCamera connects them,
 * initialiseCameraFeature starts the view's feature once the surface exists, and the remaining
 * methods map geometry between view, preview and camera or report rotation.
 */
package com.renbelia.mobile.android.camera.ui;

import android.graphics.Rect;
import android.graphics.RectF;

import com.renbelia.mobile.android.camera.CameraDevice;

public interface ICameraPreview {

    boolean attachCamera(CameraDevice camera);

    int getCameraOrientation();

    float[] getPointsInScreenCoordinates(float[] points);

    int getPreviewHeight();

    int getPreviewWidth();

    Rect getRectInAdjustedCameraCoordinate(RectF rectF);

    RectF getRectInPictureCoordinate(RectF rect);

    boolean initialiseCameraFeature();

    void onScreenRotation(int displayRotation);
}
