/*
 * Exercises push handling from app start under Robolectric: token registration with the
 * notification hub, reporting a failed registration, and delivering messages while the launcher
 * activity is visible, hidden or not running. Each test subscribes to an AtamEventEmitter event on
 * the React context from the app's React host and reads the payload of the next emission. Pushes
 * arrive as the receive broadcast, and the main looper is then idled so receivers run. Visibility
 * is driven through the activity controller. A closed app is mimicked by clearing static state
 * before the push.
 */
package id.gardabex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.dordenia.AppPackage;
import com.dordenia.R;
import com.facebook.react.ReactApplication;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.google.firebase.installations.FirebaseInstallations;
import com.google.firebase.installations.InstallationTokenResult;
import com.microsoft.windowsazure.notifications.NotificationsManager;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import id.revoke.proxyclasses.MainActivityClass;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Push notifications from the app's start: the modules that the host creates and the launcher activity. */
@RunWith(RobolectricTestRunner.class)
public class PushNotificationsTest {
  private Application app;
  /**
   * The current context holds the modules created at start, and the tests add their JS listeners
   * to it.
   */
  private ReactApplicationContext reactContext;

  @Before
  public void setUp() {
    app = RuntimeEnvironment.getApplication();
    // The host creates the app's modules here; AtamIntegrationModule starts the push registration.
    reactContext = ((ReactApplication) app).getReactNativeHost().getReactInstanceManager().getCurrentReactContext();
  }

  private BlockingQueue<Map<String, Object>> listen(String event) {
    BlockingQueue<Map<String, Object>> events = new LinkedBlockingQueue<>();
    // Every emission of the named event is queued as the map form of its first argument, so events
    // are read in the order they were sent.
    reactContext.addJSListener("AtamEventEmitter/" + event, args -> events.add(((ReadableMap) args[0]).toHashMap()));
    return events;
  }

  private static Object payload(BlockingQueue<Map<String, Object>> events) throws InterruptedException {
    // Idling first delivers anything posted to the main thread; poll gives up after ten seconds,
    // so a missing event shows as a null payload.
    shadowOf(Looper.getMainLooper()).idle();
    Map<String, Object> event = events.poll(10, TimeUnit.SECONDS);
    return event == null ? null : event.get("payload");
  }

  /** What the push service does with a message for this app. */
  private void push(String key, String message) {
    // Only the extra named by key is set: tests use gcm.notification.body for a notification
    // payload and message for a data payload.
    app.sendBroadcast(new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra(key, message));
    shadowOf(Looper.getMainLooper()).idle();
  }

  @Test
  public void registersTheTokenOnceForEachTokenAndReportsCompletion() throws Exception {
    BlockingQueue<Map<String, Object>> completed = listen("azureNotificationHubRegistrationCompleted");
    SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(app);
    // This is the token already created at start; its first registration is reported with
    // completed 1.
    String token = FirebaseInstallations.getInstance().getToken(false).getResult().getToken();
    assertEquals(Map.of("completed", 1, "deviceToken", token), payload(completed));
    // Kept so later starts can be compared with this stored registration id.
    String registrationId = preferences.getString("registrationID", null);

    new AppPackage().createNativeModules(reactContext); // a later start, same token: no new registration
    assertEquals(Map.of("completed", 1, "deviceToken", token), payload(completed));
    // An unchanged id shows the stored registration was reused.
    assertEquals(registrationId, preferences.getString("registrationID", null));

    // Forcing a refresh yields a new token, so the next module creation reports it and stores a
    // different registration id.
    String changed = FirebaseInstallations.getInstance().getToken(true).getResult().getToken();
    new AppPackage().createNativeModules(reactContext);
    assertEquals(Map.of("completed", 1, "deviceToken", changed), payload(completed));
    // The default is the old id, so a missing key also fails.
    assertNotEquals(registrationId, preferences.getString("registrationID", registrationId));
  }

  @Test
  public void refusedRegistrationReportsTheError() throws Exception {
    BlockingQueue<Map<String, Object>> failed = listen("pushNotificationsFailedToRegister");
    // An empty token makes the hub registration refuse the handle, and the module reports that
    // message as the error payload.
    InstallationTokenResult empty = new InstallationTokenResult() {
      @Override
      public String getToken() {
        return "";
      }
    };
    // FCMRegistration runs directly with the app's module, using the empty token instead of the
    // one from start.
    new FCMRegistration(app, reactContext.getNativeModule(AtamIntegrationModule.class), empty).execute();
    assertEquals(Map.of("error", "pnsHandle cannot be empty"), payload(failed));
  }

  @Test
  public void pushWhileVisibleReachesJavaScript() throws Exception {
    BlockingQueue<Map<String, Object>> received = listen("pushNotificationReceived");
    Robolectric.buildActivity(MainActivityClass.class).setup();
    // The body mixes a string, whole and decimal numbers, a boolean, a nested object, an array and
    // one large integer.
    push("gcm.notification.body", "{\"s\":\"hi\",\"n\":3,\"d\":2.5,\"b\":true,\"o\":{\"k\":\"v\"},"
        + "\"a\":[1,\"two\",false,1700000000000],\"t\":1700000000000}");
    // Small whole numbers arrive as Integer, while 1700000000000 arrives as the double 1.7e12,
    // both alone and inside the array.
    Map<String, Object> message = Map.of("s", "hi", "n", 3, "d", 2.5, "b", true, "o", Map.of("k", "v"),
        "a", List.of(1, "two", false, 1.7e12), "t", 1.7e12);
    assertEquals(Map.of("appState", "AppActive", "notification", message), payload(received));
  }

  @Test
  public void pushWhileHiddenPostsANotificationAndReachesJavaScriptOnceBackInFront() throws Exception {
    BlockingQueue<Map<String, Object>> received = listen("pushNotificationReceived");
    ActivityController<MainActivityClass> controller = Robolectric.buildActivity(MainActivityClass.class).setup();
    // With the activity paused and stopped, a push posts a notification and emits no event.
    controller.pause().stop();
    push("message", "{\"aps\":{\"alert\":\"Document accepted\"},\"id\":7}");
    assertNull(received.poll());

    NotificationManager manager = app.getSystemService(NotificationManager.class);
    // The channel is created from the app's name and description strings.
    NotificationChannel channel = manager.getNotificationChannel("RvokeChannel");
    assertEquals(app.getString(R.string.channel_name), channel.getName());
    assertEquals(app.getString(R.string.channel_description), channel.getDescription());
    // Notification 1 carries the alert text from aps, a fixed title, the small icon and accent
    // colour, and a content intent that opens MainActivityClass.
    Notification notification = shadowOf(manager).getNotification(1);
    assertEquals("RvokeChannel", notification.getChannelId());
    assertEquals("Revoke", notification.extras.getString(Notification.EXTRA_TITLE));
    assertEquals("Document accepted", notification.extras.getString(Notification.EXTRA_TEXT));
    assertEquals(R.drawable.ic_stat_noti, notification.getSmallIcon().getResId());
    assertEquals(app.getColor(R.color.atamBlue), notification.color);
    assertEquals(MainActivityClass.class.getName(),
        shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());

    // Bringing the activity back emits the held message once, as AppInBackground; a later pause
    // and resume emits nothing more.
    controller.restart().resume();
    Map<String, Object> message = Map.of("aps", Map.of("alert", "Document accepted"), "id", 7);
    assertEquals(Map.of("appState", "AppInBackground", "notification", message), payload(received));
    controller.pause().resume();
    assertNull(received.poll());
  }

  @Test
  public void pushToAClosedAppPostsANotificationAndReachesJavaScriptOnceOpenedFromIt() throws Exception {
    BlockingQueue<Map<String, Object>> received = listen("pushNotificationReceived");
    Robolectric.buildActivity(MainActivityClass.class).setup().pause().stop().destroy();
    // The process ends; a new one starts with its statics unset, the app's preferences kept.
    Field handlerClass = NotificationsManager.class.getDeclaredField("handlerClass");
    handlerClass.setAccessible(true);
    // A null instance sets the static field.
    handlerClass.set(null, null);
    // Marks the launcher activity as not yet loaded in this process.
    MainActivityClass.isLoaded = false;

    push("message", "{\"aps\":{\"alert\":\"Document expired\"},\"id\":8}");
    assertNull(received.poll());
    // With nothing running, the push posts notification 1 carrying the alert text.
    Notification notification = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(1);
    assertEquals("Document expired", notification.extras.getString(Notification.EXTRA_TEXT));
    // Opening the activity from the notification's saved intent delivers the message with appState
    // AppInactive.
    Robolectric.buildActivity(MainActivityClass.class, shadowOf(notification.contentIntent).getSavedIntent()).setup();
    Map<String, Object> message = Map.of("aps", Map.of("alert", "Document expired"), "id", 8);
    assertEquals(Map.of("appState", "AppInactive", "notification", message), payload(received));
  }
}
