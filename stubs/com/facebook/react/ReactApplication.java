/* Stand-in for the React Native runtime (its bridge is native code for devices): only the members this app calls. */
package com.facebook.react;

public interface ReactApplication {
  ReactNativeHost getReactNativeHost();
}
