/*
 * React Native module exposed to JavaScript under the name AtamIntegration. Creating it stores its
 * context in a static field that pushPayload reads, and it starts a Firebase Installations token
 * request. On success, the token is passed with the context and this module to a new
 * FCMRegistration, which is then executed.
 */
package id.gardabex;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.google.firebase.installations.FirebaseInstallations;

/**
 * The app's bridge to JavaScript. Events from native code reach JavaScript through
 * {@link #pushPayload}, on the device event emitter of the context the module was created with.
 */
public class AtamIntegrationModule extends ReactContextBaseJavaModule {

  /**
   * Static and shared: the latest module created sets it, and pushPayload drops events while no
   * module exists.
   */
  private static ReactApplicationContext reactContext;

  public AtamIntegrationModule(ReactApplicationContext context) {
    super(context);
    reactContext = context;
    // getToken(false) does not force a refresh, and with no failure listener a failed request
    // registers nothing.
    FirebaseInstallations.getInstance().getToken(false)
        .addOnSuccessListener(result -> new FCMRegistration(context, this, result).execute());
  }

  @Override
  public String getName() {
    return "AtamIntegration";
  }

  public static void pushPayload(String event, WritableMap payload) {
    if (reactContext != null) {
      reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit(event, payload);
    }
  }
}
