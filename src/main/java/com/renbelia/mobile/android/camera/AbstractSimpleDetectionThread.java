/*
 * Fixes the detection thread's extra-data type to Void. Callers use the four-argument
 * processFrame, which passes null as the extra data. The final Void overload of processFrameAsync
 * discards that null and forwards to the simpler hook that subclasses implement.
 */
package com.renbelia.mobile.android.camera;

import android.os.Handler;

public abstract class AbstractSimpleDetectionThread<CallbackType extends AbstractDetectionThread.OnDetectionListener> extends
    AbstractDetectionThread<CallbackType, Void> {

  public AbstractSimpleDetectionThread(String name) {
    super(name);
  }

  protected abstract void processFrameAsync(byte[] frame, int width, int height, int rotation, CallbackType callback,
      Handler callbackHandler);

  @Override
  public final void processFrameAsync(byte[] frame, int width, int height, int rotation, Void nullArgument,
      CallbackType callback, Handler callbackHandler) {
    processFrameAsync(frame, width, height, rotation, callback, callbackHandler);
  }

  public void processFrame(byte[] frame, int width, int height, int rotation) {
    super.processFrame(frame, width, height, rotation, null);
  }
}
