/* Stand-in for the React Native runtime (its bridge is native code for devices): only the members this app calls. */
package com.facebook.react;

import android.app.Activity;
import android.os.Bundle;

/** Shows the root view of the main component in the activity and tells the React instance of its life. */
public class ReactActivityDelegate {
  private final Activity activity;
  private final String mainComponentName;
  private ReactRootView reactRootView;

  public ReactActivityDelegate(Activity activity, String mainComponentName) {
    this.activity = activity;
    this.mainComponentName = mainComponentName;
  }

  protected ReactRootView createRootView() {
    return new ReactRootView(activity);
  }

  protected ReactNativeHost getReactNativeHost() {
    return ((ReactApplication) activity.getApplication()).getReactNativeHost();
  }

  protected void onCreate(Bundle savedInstanceState) {
    reactRootView = createRootView();
    reactRootView.startReactApplication(getReactNativeHost().getReactInstanceManager(), mainComponentName);
    activity.setContentView(reactRootView);
  }

  protected void onResume() {
    getReactNativeHost().getReactInstanceManager().onHostResume(activity);
  }
}
