/*
 * Feeds camera frames to a detector on its own looper thread, one frame at a time, with at most
 * one frame waiting. processFrame runs on the caller's thread: under lock it stores the frame and
 * posts, or reuses, a single PROCESS_FRAME message. The handler takes that frame, checks whether
 * the detector is ready and hands it to processFrameAsync. Listener callbacks are posted through
 * callbackHandler, which setCallback creates on its caller's looper. start posts INIT_DETECTOR,
 * and cleanup posts CLEANUP_DETECTOR, which quits the looper. The lock guards the waiting frame,
 * the queued message, the released flag, the counters and listener swaps.
 */
package com.renbelia.mobile.android.camera;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;

public abstract class AbstractDetectionThread<CallbackType extends AbstractDetectionThread.OnDetectionListener, ExtraDataType> extends HandlerThread {

  private static final String TAG = AbstractDetectionThread.class.getSimpleName();

  /**
   * Codes 1 to 3 belong to MessageHandler, so subclass codes start at 4 and postCustomMessage
   * rejects anything lower.
   */
  protected static final int CUSTOM_MESSAGE_FIRST_TYPE = 4;

  private final Object lock = new Object();
  private boolean released;

  /**
   * Counters build up between log reports and are reset each time the PROCESS_FRAME branch logs.
   */
  private long lastReportTime = SystemClock.uptimeMillis();
  private int processedCount = 0;
  private int droppedCount = 0;

  /**
   * pendingFrame is the one frame waiting. pendingMessage is the PROCESS_FRAME message already
   * queued for it, whose payload is overwritten when a newer frame arrives.
   */
  private byte[] pendingFrame;
  private Message pendingMessage;

  private Handler callbackHandler;
  private MessageHandler messageHandler;

  public CallbackType mListener;

  public AbstractDetectionThread(String name) {
    super(name);
  }

  @Override
  public synchronized void start() {
    // super.start must run first, because getLooper returns null until the thread is alive.
    super.start();
    getMessageHandler().sendEmptyMessage(MessageHandler.INIT_DETECTOR);
  }

  private MessageHandler getMessageHandler() {
    // Created lazily on first use and cleared again by CLEANUP_DETECTOR.
    if (messageHandler == null) {
      messageHandler = new MessageHandler(getLooper());
    }
    return messageHandler;
  }

  public void cleanup() {
    synchronized (lock) {
      // The looper is null before start. The released flag turns repeat calls into no-ops.
      if (!released && getLooper() != null) {
        Handler handler = getMessageHandler();
        // Dropping every queued message discards a waiting PROCESS_FRAME, so cleanup runs next;
        // the waiting frame is handed back through onFrameDropped instead.
        handler.removeCallbacksAndMessages(null);
        handler.sendEmptyMessage(MessageHandler.CLEANUP_DETECTOR);
        released = true;
        if (pendingFrame != null && mListener != null) {
          mListener.onFrameDropped(pendingFrame);
          pendingFrame = null;
        }
      }
    }
  }

  protected boolean initDetector() {
    return getDetector().initAsync();
  }

  protected void cleanupDetector() {
    getDetector().cleanup();
  }

  protected boolean isDetectorReady() {
    return getDetector().isDetectorReady();
  }

  protected abstract IDetection getDetector();

  protected abstract void processFrameAsync(byte[] frame, int width, int height, int rotation,
      ExtraDataType extraData, CallbackType callback, Handler callbackHandler);

  protected void postCustomMessage(int what, Object obj) {
    if (what < CUSTOM_MESSAGE_FIRST_TYPE) {
      throw new IllegalArgumentException("Invalid custom message code");
    }
    getMessageHandler().obtainMessage(what, obj).sendToTarget();
  }

  protected void processCustomMessage(int what, Object obj, CallbackType callback, Handler callbackHandler) {
    // default implementation does nothing
  }

  public void processFrame(
      byte[] frame,
      int width,
      int height,
      int rotation,
      ExtraDataType extraData) {

    // Frames sent before start or after the looper quits are ignored, and no onFrameDropped is
    // called for them.
    if (!isAlive()) {
      Log.w(TAG, "The detection thread is not alive.");
      return;
    }

    synchronized (lock) {
      // After cleanup, each frame is handed straight back to the listener.
      if (released) {
        if (mListener != null) {
          mListener.onFrameDropped(frame);
        }
        return;
      }

      // Only one frame waits at a time; a newer frame replaces the pending one.
      if (pendingMessage == null) {
        pendingFrame = frame;
        pendingMessage =
            getMessageHandler().obtainMessage(MessageHandler.PROCESS_FRAME,
                new FrameData<ExtraDataType>(width, height, rotation, extraData));
        pendingMessage.sendToTarget();
      } else {
        // Frames A and B arrive before the handler runs: A is posted, B replaces it, A goes to
        // onFrameDropped, droppedCount becomes 1, and the queued payload now carries B's size, so
        // B is processed.
        byte[] toDrop = pendingFrame;
        pendingFrame = frame;
        // A listener cleared meanwhile has taken the waiting frame already.
        if (mListener != null && toDrop != null) {
          mListener.onFrameDropped(toDrop);
        }
        droppedCount++;
        // The queued message's payload is changed in place rather than reposted, so the handler
        // reads the newest frame's dimensions.
        FrameData<ExtraDataType> queued = (FrameData<ExtraDataType>) pendingMessage.obj;
        queued.width = width;
        queued.height = height;
        queued.rotation = rotation;
        queued.extraData = extraData;
      }
    }
  }

  public void setCallback(CallbackType listener) {
    synchronized (lock) {
      // Clearing the listener hands the waiting frame back to the old listener first. Without
      // this, the handler would skip the frame silently because its listener is null.
      if (pendingFrame != null && mListener != null && listener == null) {
        mListener.onFrameDropped(pendingFrame);
        pendingFrame = null;
      }
      this.mListener = listener;
    }

    // Handler() binds to the calling thread's looper. It is created only once, so the first
    // caller's thread receives every later callback.
    if (callbackHandler == null) {
      callbackHandler = new Handler();
    }
  }

  public interface OnDetectionListener {
    void onFrameDropped(byte[] frame);

    void onProcessingStarted(boolean accepted);
  }

  /**
   * Fields are mutable so processFrame can update the payload of a message that is already queued.
   */
  private static class FrameData<ExtraDataType> {
    public int width;
    public int height;
    public int rotation;
    public ExtraDataType extraData;

    public FrameData(int width, int height, int rotation, ExtraDataType extraData) {
      this.width = width;
      this.height = height;
      this.rotation = rotation;
      this.extraData = extraData;
    }
  }

  private class MessageHandler extends Handler {
    private static final int PROCESS_FRAME = 1;
    static final int INIT_DETECTOR = 2;
    public static final int CLEANUP_DETECTOR = 3;

    public MessageHandler(Looper looper) {
      super(looper);
    }

    @Override
    public void handleMessage(final Message msg) {
      switch (msg.what) {
        case PROCESS_FRAME:
          final byte[] frame;
          final CallbackType listener;
          synchronized (lock) {
            // Clearing pendingMessage lets the next processFrame post a fresh message instead of
            // overwriting this one.
            pendingMessage = null;
            frame = pendingFrame;
            pendingFrame = null;
            listener = mListener;
            // The frame is null when setCallback(null) or cleanup has already taken it.
            if (released || frame == null || listener == null) {
              return;
            }
          }
          final boolean ready = isDetectorReady();
          // The posted runnable reads mListener again, so a listener replaced in the meantime gets
          // the notice.
          callbackHandler.post(new Runnable() {
            @Override
            public void run() {
              if (mListener != null) {
                mListener.onProcessingStarted(ready);
              }
            }
          });
          // If the detector is not ready, the frame goes back through onFrameDropped on the
          // callback thread.
          if (ready) {
            FrameData<ExtraDataType> data = (FrameData<ExtraDataType>) msg.obj;
            processFrameAsync(frame, data.width, data.height, data.rotation, data.extraData, listener, callbackHandler);
          } else {
            callbackHandler.post(new Runnable() {
              @Override
              public void run() {
                if (mListener != null) {
                  mListener.onFrameDropped(frame);
                }
              }
            });
          }
          int droppedDelta, processedDelta;
          long timeDelta;
          synchronized (lock) {
            // Stats are logged every 20 processed or 200 dropped frames. For example, 20 processed
            // in 1000 ms with 5 dropped logs 20.0 fps and 5/25 = 20%.
            processedCount++;
            if (processedCount < 20 && droppedCount < 200) {
              return;
            }

            long now = SystemClock.uptimeMillis();
            timeDelta = now - lastReportTime;
            lastReportTime = now;
            droppedDelta = droppedCount;
            droppedCount = 0;
            processedDelta = processedCount;
            processedCount = 0;
          }
          Log.i(getName(), "Processed " + processedDelta + " frames in " + timeDelta + " ms " +
              "(" + ((float) processedDelta / timeDelta * 1000.0f) + "fps). " +
              "Dropped " + droppedDelta + " frames " +
              "(" + ((float) droppedDelta / (droppedDelta + processedDelta) * 100.0f) + "%).");
          break;
        case INIT_DETECTOR:
          // A failed init is only logged, and isDetectorReady then decides whether each frame is
          // dropped.
          if (!initDetector()) {
            Log.e(getName(), "Detector init failed!");
          }
          break;
        case CLEANUP_DETECTOR:
          cleanupDetector();
          // Once messageHandler is cleared and the looper has quit, the thread ends.
          messageHandler = null;
          getLooper().quit();
          break;
        default:
          // Codes of 4 and above go to the subclass along with the current listener.
          processCustomMessage(msg.what, msg.obj, mListener, callbackHandler);
      }
    }
  }
}
