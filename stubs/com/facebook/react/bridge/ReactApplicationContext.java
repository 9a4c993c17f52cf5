/* Stand-in for the React Native runtime (its bridge is native code for devices): only the members this app calls. */
package com.facebook.react.bridge;

import android.content.Context;

import java.util.List;

public class ReactApplicationContext extends ReactContext {
  public ReactApplicationContext(Context context) {
    super(context.getApplicationContext());
  }

  /** Where the runtime's catalyst instance registers the modules that the packages created. */
  public void initializeWithModules(List<NativeModule> modules) {
    registerNativeModules(modules);
  }
}
