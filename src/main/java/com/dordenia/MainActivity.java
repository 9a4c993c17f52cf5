/*
 * Hosts the React Native root component "Revoke" and records lifecycle state in static fields that
 * other code can read. isVisible becomes true on start and resume and false on pause and stop.
 * isLoaded becomes true on the first start, and nothing here resets it. Pause and resume also push
 * "appMinimized" and "appMaximized" payloads. Resume then asks the notifications handler to send
 * its last message. onCreate registers that handler with the notifications manager.
 */
package com.dordenia;

import android.app.Activity;
import android.os.Bundle;

import com.facebook.react.ReactActivity;
import com.facebook.react.ReactActivityDelegate;
import com.facebook.react.ReactRootView;
import com.microsoft.windowsazure.notifications.NotificationsManager;
import com.swmansion.gesturehandler.react.RNGestureHandlerEnabledRootView;

import id.revoke.proxyclasses.AtamIntegrationModuleClass;
import id.gardabex.pushnotifications.AtamNotificationsHandler;
import id.gardabex.pushnotifications.NotificationSettings;

public class MainActivity extends ReactActivity {

  private static Activity activity = null;

  @Override
  protected void onStart() {
    super.onStart();
    isVisible = isLoaded = true;
    activity = this;
  }

  @Override
  protected void onPause() {
    // This payload is pushed before super.onPause(), while the activity is still in its resumed
    // state.
    AtamIntegrationModuleClass.pushPayload("appMinimized", null);
    super.onPause();
    isVisible = false;
  }

  @Override
  protected void onResume() {
    super.onResume();
    AtamIntegrationModuleClass.pushPayload("appMaximized", null);
    isVisible = true;
    activity = this;
    AtamNotificationsHandler.sendLastMessage();
  }

  @Override
  protected void onStop() {
    super.onStop();
    isVisible = false;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    activity = this.getActivity();
    NotificationsManager.handleNotifications(this, NotificationSettings.SenderId, AtamNotificationsHandler.class);
  }

  /**
   * Returns the name of the main component registered from JavaScript. This is used to schedule
   * rendering of the component.
   */
  @Override
  protected String getMainComponentName() {
    return "Revoke";
  }

  /**
   * Returns a {@link ReactActivityDelegate} whose root view supports gesture handling.
   */
  @Override
  protected ReactActivityDelegate createReactActivityDelegate() {
    return new ReactActivityDelegate(this, getMainComponentName()) {
      @Override
      protected ReactRootView createRootView() {
          // The gesture-handler root view is used in place of the default ReactRootView.
          return new RNGestureHandlerEnabledRootView(MainActivity.this);
      }
    };
  }

  public static Boolean isVisible = false;
  public static Boolean isLoaded = false;

  public static Activity getActivity() {return activity;}
}
