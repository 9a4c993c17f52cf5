/*
 * Turns messages posted to an Android Handler into React Native callback calls. Each message
 * Bundle carries success, logMessage and status, and status picks which other strings are read.
 * API responses reach every callback waiting under this handler's documents key in the shared map,
 * or else its own callback. Any status other than ApiResponse, certs or cns first removes its
 * callback from the shared map under the static lock.
 */
package id.gardabex;

import android.os.Handler;
import android.os.Message;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeMap;

import java.util.List;
import java.util.Map;

class SqrlHandler extends Handler {
  // Full names: inside a Handler, a bare Callback means the inherited Handler.Callback.
  private Map<String, List<com.facebook.react.bridge.Callback>> callsInProgress;
  private String documents;
  private com.facebook.react.bridge.Callback callback;
  protected static Object callListSync;

  public SqrlHandler(
      Object sync,
      Map<String, List<com.facebook.react.bridge.Callback>> callsInProgress,
      String documents,
      com.facebook.react.bridge.Callback callback
  ) {
    // The lock is static, so every SqrlHandler synchronizes on whatever object the latest
    // constructor stored.
    callListSync = sync;
    this.callsInProgress = callsInProgress;
    this.documents = documents;
    this.callback = callback;
  }

  @Override
  public void handleMessage(Message msg) {
    super.handleMessage(msg);
    // Bundle.getBoolean returns false when the key is missing, so an absent success reads as a
    // failure.
    Boolean success = msg.getData().getBoolean("success");
    String logMessage = msg.getData().getString("logMessage");
    String status = msg.getData().getString("status");
    System.out.println("CERTRETURN " + status);
    // An ApiResponse message without returnJson does not match here and falls through to the final
    // branch.
    if (status != null && status.equals("ApiResponse") && msg.getData().getString("returnJson") != null) {
      String returnJson = msg.getData().getString("returnJson");
      System.out.println("RAS> Callback API");
      synchronized (callListSync) {
        List<com.facebook.react.bridge.Callback> callbacks = callsInProgress.get(documents);
        if (callbacks != null) {
          for (com.facebook.react.bridge.Callback cb : callbacks) {
            WritableMap map = new WritableNativeMap();
            map.putBoolean("success", success);
            map.putString("logMessage", logMessage);
            cb.invoke(map, returnJson);
          }
          // Removing the key after notifying means a later response for the same documents reaches
          // only its handler's own callback.
          callsInProgress.remove(documents);
        } else {
          WritableMap map = new WritableNativeMap();
          map.putBoolean("success", success);
          map.putString("logMessage", logMessage);
          callback.invoke(map, returnJson);
        }
      }
    } else if (status != null && status.equals("certs")) {
      String jcerts = msg.getData().getString("certs");
      String certFail = msg.getData().getString("certFail");

      WritableMap map = new WritableNativeMap();
      map.putString("logMessage", logMessage);
      map.putBoolean("success", success);
      
      callback.invoke(
          map,
          status,
          jcerts,
          certFail
      );
    } else if (status != null && status.equals("cns")) {
      String cns = msg.getData().getString("cns");
      String returnData = msg.getData().getString("returnData");

      WritableMap map = new WritableNativeMap();
      map.putString("logMessage", logMessage);
      map.putBoolean("success", success);
      
      // The empty fourth argument keeps returnData in fifth position, matching the final branch's
      // argument order.
      callback.invoke(
          map,
          status,
          cns,
          "",
          returnData
      );
    } else {
      // keyRemove holds only the last key whose list became empty, so at most one key is removed
      // per message.
      String keyRemove = null;
      synchronized (callListSync) {
        for (String key : callsInProgress.keySet()) {
          callsInProgress.get(key).remove(callback);
          if (callsInProgress.get(key).size() == 0) {
            keyRemove = key;
          }
        }
        if (keyRemove != null) {
          callsInProgress.remove(keyRemove);
        }
      }
      String docs = msg.getData().getString("documents");
      String requestor = msg.getData().getString("requestor");
      String returnData = msg.getData().getString("returnData");

      WritableMap map = new WritableNativeMap();
      map.putBoolean("success", success);
      map.putString("logMessage", logMessage);
      callback.invoke(
          map,
          status,
          requestor,
          docs,
          returnData
      );
    }
  }
}
