/* Stand-in for the React Native runtime (its bridge is native code for devices): only the members this app calls. */
package com.facebook.react.bridge;

/** The JavaScript promise that a native method settles. */
public interface Promise {
  void resolve(Object value);
}
