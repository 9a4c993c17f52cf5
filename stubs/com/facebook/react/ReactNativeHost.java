/* Stand-in for the React Native runtime (its bridge is native code for devices): only the members this app calls. */
package com.facebook.react;

import android.app.Application;

import java.util.List;

/** Holds the app's React instance, made on first use from the packages that the app lists. */
public abstract class ReactNativeHost {
  private final Application application;
  private ReactInstanceManager reactInstanceManager;

  protected ReactNativeHost(Application application) {
    this.application = application;
  }

  public ReactInstanceManager getReactInstanceManager() {
    if (reactInstanceManager == null) {
      // Ignores getUseDeveloperSupport, which React Native's host passes to its builder.
      reactInstanceManager = new ReactInstanceManager(application, getPackages());
    }
    return reactInstanceManager;
  }

  public abstract boolean getUseDeveloperSupport();

  protected abstract List<ReactPackage> getPackages();
}
