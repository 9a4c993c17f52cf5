/*
 * Adapts IDetection for detectors that take no extra data: the final Void overload drops its
 * argument and forwards to the four-argument processFrameAr that subclasses implement.
 */
package com.renbelia.mobile.android.camera;

public abstract class AbstractSimpleDetection<ResultType> implements IDetection<Void, ResultType> {

  public abstract ResultType processFrameAr(byte[] frame, int width, int height, int rotation);

  @Override
  public final ResultType processFrameAr(byte[] frame, int width, int height, int rotation, Void nullArgument) {
    return processFrameAr(frame, width, height, rotation);
  }
}
