/*
 * Frame detector contract: start it with initAsync, check isDetectorReady, process frames with
 * typed extra data, then cleanup.
 */
package com.renbelia.mobile.android.camera;

public interface IDetection<ExtraDataType, ResultType> {
  boolean initAsync();

  void cleanup();

  boolean isDetectorReady();

  ResultType processFrameAr(byte[] frame, int width, int height, int rotation, ExtraDataType extraData);
}
