/* Stand-in for the React Native runtime (its bridge is native code for devices): only the members this app calls. */
package com.facebook.react.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import com.facebook.react.modules.core.DeviceEventManagerModule;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The context that native modules share. Where the runtime hands events to the JavaScript engine,
 * this one hands them to the listeners that a run registers with {@link #addJSListener}, as
 * JavaScript's DeviceEventEmitter.addListener would.
 */
public class ReactContext extends ContextWrapper {
  private final Map<String, List<Callback>> jsListeners = new ConcurrentHashMap<>();
  private final List<NativeModule> nativeModules = new ArrayList<>();
  private Activity currentActivity;

  public ReactContext(Context base) {
    super(base);
  }

  @SuppressWarnings("unchecked")
  public <T> T getJSModule(Class<T> jsInterface) {
    // Only the device event emitter is served; React Native's returns a proxy for any JavaScript
    // module.
    if (jsInterface != DeviceEventManagerModule.RCTDeviceEventEmitter.class) {
      throw new IllegalArgumentException("No JavaScript module " + jsInterface.getName());
    }
    // Listeners run at once on the emitting thread, unlike React Native, which queues the event
    // for the JavaScript thread.
    DeviceEventManagerModule.RCTDeviceEventEmitter emitter = (eventName, data) -> {
      for (Callback listener : jsListeners.getOrDefault(eventName, Collections.emptyList())) {
        listener.invoke(data);
      }
    };
    return (T) emitter;
  }

  public void addJSListener(String eventName, Callback listener) {
    jsListeners.computeIfAbsent(eventName, k -> new CopyOnWriteArrayList<>()).add(listener);
  }

  void registerNativeModules(List<NativeModule> modules) {
    nativeModules.addAll(modules);
  }

  public List<NativeModule> getNativeModules() {
    return Collections.unmodifiableList(nativeModules);
  }

  public <T extends NativeModule> T getNativeModule(Class<T> moduleInterface) {
    for (NativeModule module : nativeModules) {
      if (moduleInterface.isInstance(module)) return moduleInterface.cast(module);
    }
    return null;
  }

  public Activity getCurrentActivity() {
    return currentActivity;
  }

  public void onHostResume(Activity activity) {
    currentActivity = activity;
  }
}
