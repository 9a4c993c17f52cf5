/* Stand-in for the React Native runtime (its bridge is native code for devices): only the members this app calls. */
package com.facebook.react.bridge;

/** A JavaScript function handed to native code. */
public interface Callback {
  void invoke(Object... args);
}
