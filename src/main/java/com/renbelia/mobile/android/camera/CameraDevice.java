/*
 * Wraps an opened Camera together with its id and info. Opening, release and preview stop go
 * through one shared single-thread executor, so they run off the caller's thread in the order they
 * were submitted. start submits a CameraOpener and first cancels the previous open future. Other
 * calls go straight to the Camera on the caller's thread.
 */
package com.renbelia.mobile.android.camera;

import android.graphics.SurfaceTexture;
import android.hardware.Camera;

import com.renbelia.mobile.android.camera.ui.ICameraPreview;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadFactory;

public class CameraDevice {
  public static final boolean DEBUG_RECORD_METHODS = false;
  private static final String TAG = CameraDevice.class.getSimpleName();
  /**
   * The executor is static, so every instance shares one thread. A release that is queued before a
   * new open finishes first.
   */
  private static final ExecutorService executor = Executors.newSingleThreadExecutor(new ThreadFactory() {
    @Override public Thread newThread(Runnable r) {
      final Thread thread = new Thread(r);
      thread.setName("camera-operations-thread");
      return thread;
    }
  });
  /**
   * Only the latest open is tracked. cancel(true) removes a task that has not started and
   * interrupts one that is running.
   */
  private static Future openFuture = null;
  private Camera camera;
  private final Camera.CameraInfo cameraInfo;
  private int cameraId = -1;

  /**
   * Package-private so that instances come from CameraOpener after Camera.open succeeds.
   */
  CameraDevice(Camera camera, Camera.CameraInfo cameraInfo, int cameraId) {
    this.camera = camera;
    this.cameraInfo = cameraInfo;
    this.cameraId = cameraId;
  }

  public static CameraOpener start(boolean frontFacing, ICameraPreview preview, OnCameraOpenListener listener) {
    if (openFuture != null) {
      openFuture.cancel(true);
      openFuture = null;
    }

    final CameraOpener opener = new CameraOpener(frontFacing, preview, listener);
    openFuture = executor.submit(opener);
    return opener;
  }

  public void addCallbackBuffer(byte[] buffer) {
    camera.addCallbackBuffer(buffer);
  }

  public final Camera getCamera() {
    return camera;
  }

  public final int getCameraId() {
    return cameraId;
  }

  /**
   * Get camera info
   */
  public final Camera.CameraInfo getCameraInfo() {
    return cameraInfo;
  }

  public int getFacing() {
    return cameraInfo.facing;
  }

  public int getOrientation() {
    return cameraInfo.orientation;
  }

  public Camera.Parameters getParameters() {
    return camera.getParameters();
  }

  /**
   * Returns true if the camera device is opened
   */
  public final boolean isCameraOpened() {
    return getCamera() != null;
  }

  public void reconnect() throws IOException {
    camera.reconnect();
  }

  /**
   * Release the resources
   */
  public void release() {
    // The release is queued behind any pending open and happens after this method returns.
    executor.execute(new Runnable() {
      @Override
      public void run() {
        camera.release();
      }
    });
  }

  public void setParameters(Camera.Parameters params) {
    camera.setParameters(params);
  }

  public void setPreviewCallback(Camera.PreviewCallback callback) {
    camera.setPreviewCallback(callback);
  }

  public void setPreviewTexture(SurfaceTexture surfaceTexture) throws IOException {
    camera.setPreviewTexture(surfaceTexture);
  }

  public void stopPreview() {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        camera.stopPreview();
      }
    });
  }
}
