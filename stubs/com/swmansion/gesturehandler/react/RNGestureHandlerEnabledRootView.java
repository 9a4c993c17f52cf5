/* Stand-in for react-native-gesture-handler's root view (its gestures are handled in JavaScript and native code
   for devices): a React root view, as the app uses it. */
package com.swmansion.gesturehandler.react;

import android.content.Context;

import com.facebook.react.ReactRootView;

/**
 * Touch events reach React as in a plain ReactRootView, whereas the library's class also routes
 * them through its gesture handler root helper.
 */
public class RNGestureHandlerEnabledRootView extends ReactRootView {
  public RNGestureHandlerEnabledRootView(Context context) {
    super(context);
  }
}
