/* Stand-in for the React Native runtime (its bridge is native code for devices): only the members this app calls. */
package com.facebook.react;

import android.content.Context;
import android.widget.FrameLayout;

/** The view that the JavaScript app renders into. */
public class ReactRootView extends FrameLayout {
  private String jsModuleName;

  public ReactRootView(Context context) {
    super(context);
  }

  public void startReactApplication(ReactInstanceManager reactInstanceManager, String moduleName) {
    // Only stores the name; React Native's also starts the app.
    jsModuleName = moduleName;
  }

  public String getJSModuleName() {
    return jsModuleName;
  }
}
