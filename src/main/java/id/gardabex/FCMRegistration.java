package id.gardabex;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.preference.PreferenceManager;

import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeMap;
import com.google.firebase.installations.InstallationTokenResult;
import com.microsoft.windowsazure.messaging.NotificationHub;

import id.gardabex.pushnotifications.NotificationSettings;

/**
 * This class sends the callback for an event invoking the ReactNative JS function to notify the JS component that
 * the Azure Push Notification Hub has been notified. See {@link AtamIntegrationModule#pushPayload} for more information.
 */
class FCMRegistration extends AsyncTask<Void, Void, Void> {
  /**
   * Runs on an AsyncTask background thread because hub.register performs network I/O.
   */
  private AtamIntegrationModule parent;
  private Context context;
  private InstallationTokenResult tokenResult;

  public FCMRegistration(Context context, AtamIntegrationModule parent, InstallationTokenResult tokenResult) {
    this.parent = parent;
    this.context = context;
    this.tokenResult = tokenResult;
  }

  @Override
  protected Void doInBackground(Void... params) {
    // this method retrieves the Instance ID token and keeps it refreshed should the token expire.
    try {
      SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);

      String token = tokenResult.getToken();
      System.out.println("FCM Registration Token: " + token);
      // A missing "registrationID" entry (null) marks a device that has never registered.
      // check if the token has changed
      String regID = preferences.getString("registrationID", null);
      String message;
      if (regID == null) {
        // if attempting new registration, create a hub and try to register the user
        NotificationHub hub = new NotificationHub(NotificationSettings.HubName,
            NotificationSettings.HubListenConnectionString, context);
        System.out.println("Attempting a new registration with NH using FCM token : " + token);
        regID = hub.register(token).getRegistrationId();

        message = "New NH Registration Successfully - RegId : " + regID;

        System.out.println(message);
        preferences.edit().putString("registrationID", regID).apply();
        // "FCMtoken" is what later runs compare against. Storing it is what stops the next run
        // from registering again with the same token.
        preferences.edit().putString("FCMtoken", token).apply();
      } else if (!preferences.getString("FCMtoken", "").equals(token)) {
        // if the token saved doesn't match the one in use, attempt to refresh the token
        NotificationHub hub = new NotificationHub(NotificationSettings.HubName,
            NotificationSettings.HubListenConnectionString, context);
        System.out.println("NH Registration refreshing with token : " + token);
        regID = hub.register(token).getRegistrationId();

        message = "New NH Registration Successfully - RegId : " + regID;

        System.out.println(message);
        preferences.edit().putString("registrationID", regID).apply();
        preferences.edit().putString("FCMtoken", token).apply();
      } else {
        // Reached only when the stored token equals the current one, so the emitted token is
        // unchanged.
        token = preferences.getString("FCMtoken", "");
        message = "Previously Registered Successfully - RegId : " + regID;
      }
      
      WritableMap data = new WritableNativeMap();
      data.putInt("completed", 1);
      data.putString("deviceToken", token);
      
      WritableMap payload = new WritableNativeMap();
      // The JS side receives the fields nested under a "payload" key.
      payload.putMap("payload", data);

      // once complete, emit a front end event that reflects the success
      AtamIntegrationModule.pushPayload("AtamEventEmitter/azureNotificationHubRegistrationCompleted", payload);
    } catch (Exception ex) {
      WritableMap data = new WritableNativeMap();
      data.putString("error", ex.getMessage());
      
      WritableMap payload = new WritableNativeMap();
      payload.putMap("payload", data);
      
      // on failure, emit a front end event carrying the error
      AtamIntegrationModule.pushPayload("AtamEventEmitter/pushNotificationsFailedToRegister", payload);
      ex.printStackTrace();
    }
    return null;
  }
}
