/* Stand-in for the React Native runtime (its bridge is native code for devices): only the members this app calls. */
package com.facebook.react;

import android.app.Activity;
import android.content.Context;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;

import java.util.ArrayList;
import java.util.List;

/**
 * Creates the React context and the native modules of every package, as the runtime does when it
 * loads the JavaScript bundle (which this stand-in has none of), and tells the context of the host
 * activity's life.
 */
public class ReactInstanceManager {
  private final ReactApplicationContext reactContext;

  ReactInstanceManager(Context context, List<ReactPackage> packages) {
    reactContext = new ReactApplicationContext(context);
    List<NativeModule> modules = new ArrayList<>();
    for (ReactPackage reactPackage : packages) {
      modules.addAll(reactPackage.createNativeModules(reactContext));
    }
    reactContext.initializeWithModules(modules);
  }

  /**
   * Never null here, as the constructor builds the context; React Native's returns null until its
   * background start ends.
   */
  public ReactApplicationContext getCurrentReactContext() {
    return reactContext;
  }

  public void onHostResume(Activity activity) {
    reactContext.onHostResume(activity);
  }
}
