/* Stand-in for the React Native runtime (its bridge is native code for devices): only the members this app calls. */
package com.facebook.react.modules.core;

public class DeviceEventManagerModule {
  /** JavaScript's DeviceEventEmitter, seen from native code. */
  public interface RCTDeviceEventEmitter {
    void emit(String eventName, Object data);
  }
}
