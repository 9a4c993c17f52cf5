/*
 * Opens a camera on the camera executor. It picks the first camera with the requested facing,
 * falls back to the other facing, then reports the device or the failure to a weakly held listener
 * and asks the preview to attach it. A volatile cancelled flag is checked after each open attempt,
 * and a device opened after cancel is released instead of reported. onCameraOpen and
 * onCameraOpenFailed run on the executor thread, while onCameraPreviewCreated is posted to the
 * main looper.
 */
package com.renbelia.mobile.android.camera;

import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;

import com.renbelia.mobile.android.camera.ui.ICameraPreview;

import java.lang.ref.WeakReference;

public class CameraOpener implements Runnable {

  private static final String TAG = CameraOpener.class.getSimpleName();
  private final ICameraPreview preview;
  private final boolean frontFacing;
  /**
   * The listener is held weakly so a pending open does not keep it alive. Callbacks are skipped
   * once it has been collected.
   */
  private final WeakReference<OnCameraOpenListener> listenerRef;

  private volatile boolean cancelled = false;

  /**
   * Holds the last RuntimeException from Camera.open. It stays null when neither facing matches,
   * so onCameraOpenFailed can receive null.
   */
  private Throwable error = null;

  CameraOpener(boolean frontFacing, ICameraPreview preview, OnCameraOpenListener listener) {
    this.frontFacing = frontFacing;
    this.preview = preview;
    this.listenerRef = new WeakReference<>(listener);
  }

  private CameraDevice findAndOpenCamera(boolean front) {
    final int cameraCount = Camera.getNumberOfCameras();
    final Camera.CameraInfo cameraInfo = new Camera.CameraInfo();

    int cameraId = -1;
    // The first matching id wins, and cameraInfo is reused on each pass, so after the break it
    // holds the chosen camera's info.
    for (int i = 0; i < cameraCount; i++) {
      Camera.getCameraInfo(i, cameraInfo);
      if (cameraInfo.facing == (front ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK)) {
        cameraId = i;
        break;
      }
    }

    if (cameraId == -1) {
      return null;
    }

    // A failed open is recorded in error, and null is returned so run can try the other facing.
    try {
      Camera camera = Camera.open(cameraId);
      return new CameraDevice(camera, cameraInfo, cameraId);
    } catch (RuntimeException e) {
      error = e;
    }

    return null;
  }

  private void releaseDevice(CameraDevice cameraDevice) {
    if (cameraDevice != null && cameraDevice.isCameraOpened()) {
      cameraDevice.release();
    }
  }

  private void notifyOpenFailed() {
    OnCameraOpenListener listener = listenerRef.get();
    if (listener != null) {
      listener.onCameraOpenFailed(error);
    }
  }

  private void notifyOpened(CameraDevice cameraDevice) {
    OnCameraOpenListener listener = listenerRef.get();
    if (listener != null) {
      listener.onCameraOpen(cameraDevice);
    }
  }

  private void notifyPreviewCreated() {
    OnCameraOpenListener listener = listenerRef.get();
    if (listener == null) {
      return;
    }
    new Handler(Looper.getMainLooper()).post(new Runnable() {
      @Override
      public void run() {
        OnCameraOpenListener listener = listenerRef.get();
        // cancelled is checked again on the main thread, because cancel can happen between posting
        // and running.
        if (listener != null && !cancelled) {
          listener.onCameraPreviewCreated();
        }
      }
    });
  }

  public void cancel() {
    this.cancelled = true;
  }

  @Override
  public void run() {
    CameraDevice cameraDevice = findAndOpenCamera(frontFacing);
    if (cancelled) {
      releaseDevice(cameraDevice);
      return;
    }

    if (cameraDevice == null) {
      // Fall back to the camera facing the other way.
      cameraDevice = findAndOpenCamera(!frontFacing);
    }
    if (cancelled) {
      releaseDevice(cameraDevice);
      return;
    }

    if (cameraDevice != null) {
      notifyOpened(cameraDevice);
      // attachCamera runs on the executor thread, and the preview is reported only when it returns
      // true.
      boolean created = preview.attachCamera(cameraDevice);
      if (created && !cancelled) {
        notifyPreviewCreated();
      }
    } else {
      notifyOpenFailed();
    }
  }
}
