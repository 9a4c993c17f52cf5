/*
 * Boots the app under Robolectric and checks that it runs the app's application class and that the
 * launcher activity hosts a gesture-handler root view running the "Revoke" JavaScript module. It
 * also prints the native modules the React host registered. It then checks that going to the
 * foreground and back reaches the JavaScript listeners as appMaximized and appMinimized, in that
 * order, while MainActivity.isVisible follows along.
 */
package com.dordenia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.facebook.react.ReactApplication;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.swmansion.gesturehandler.react.RNGestureHandlerEnabledRootView;

import java.util.ArrayList;
import java.util.List;

import id.revoke.proxyclasses.MainActivityClass;
import id.revoke.proxyclasses.MainApplicationClass;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

  /**
   * The test body calls this before any activity is built, so the application must already hold a
   * current context once it has started. FileHandlingModuleTest reuses it to look up its module.
   */
  static ReactApplicationContext reactContext() {
    return ((ReactApplication) RuntimeEnvironment.getApplication())
        .getReactNativeHost().getReactInstanceManager().getCurrentReactContext();
  }

  /** The app's start: the README runs this test alone to start the app and print what it shows. */
  @Test
  public void launcherActivityShowsRootViewAndReportsForegroundChanges() {
    assertTrue(RuntimeEnvironment.getApplication() instanceof MainApplicationClass);
    List<String> events = new ArrayList<>();
    // The listeners are attached before the activity exists, so the resume that setup runs is
    // recorded as well.
    reactContext().addJSListener("appMaximized", args -> events.add("appMaximized"));
    reactContext().addJSListener("appMinimized", args -> events.add("appMinimized"));

    // setup() takes the activity through create, start, resume and visible, so by the next line
    // the resume has already been reported.
    ActivityController<MainActivityClass> controller = Robolectric.buildActivity(MainActivityClass.class).setup();
    ViewGroup content = controller.get().findViewById(android.R.id.content);
    // The cast relies on the content frame's first child being the React root view.
    RNGestureHandlerEnabledRootView root = (RNGestureHandlerEnabledRootView) content.getChildAt(0);
    assertEquals("Revoke", root.getJSModuleName());
    // What the README's start command shows: the modules that the host registered and the screen.
    for (NativeModule module : reactContext().getNativeModules()) {
      System.out.println("registered native module: " + module.getName() + " (" + module.getClass().getName() + ")");
    }
    System.out.println("screen: " + controller.get().getClass().getName() + " shows "
        + root.getClass().getSimpleName() + " running \"" + root.getJSModuleName() + "\"");
    assertTrue(MainActivity.isVisible);

    controller.pause();
    // There must be exactly one event per change: one for the resume in setup, then one for this
    // pause. A repeated or missing event breaks the list equality.
    assertEquals(List.of("appMaximized", "appMinimized"), events);
    assertEquals(false, MainActivity.isVisible);
  }
}
