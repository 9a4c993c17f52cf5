/*
 * Receives push messages through the Azure notifications callback and sends each one either
 * straight to the JavaScript side or to the system tray. When the main activity is visible, the
 * message body is parsed as JSON and emitted as a bridge event at once. Otherwise the raw body and
 * app state are kept in static fields, and a tray notification is posted. sendLastMessage replays
 * that stored message once, for example after the app is brought back. The static fields are
 * shared by every handler instance and by callers of sendLastMessage.
 */
package id.gardabex.pushnotifications;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeMap;
import com.microsoft.windowsazure.notifications.NotificationsHandler;

import id.revoke.proxyclasses.MainActivityClass;
import id.revoke.proxyclasses.RClass;
import id.gardabex.AtamIntegrationModule;

import org.json.JSONException;
import org.json.JSONObject;

public class AtamNotificationsHandler extends NotificationsHandler {
    Context ctx;
    private NotificationManager mNotificationManager;
    NotificationCompat.Builder builder;
    public static final int NOTIFICATION_ID = 1;
    public static String channelid = "RvokeChannel";

    public static String lastState;
    public static String lastMessage;

    @Override
    public void onReceive(Context context, Bundle bundle) {
        // Kept for later use: createNotificationChannel and sendNotification read ctx, so it must
        // be set before either one runs.
        ctx = context;

        // The body is read from the "gcm.notification.body" extra first and from "message" only
        // when that extra is absent. It can still be null if neither extra is present.
        String message = bundle.getString("gcm.notification.body");
        if (message == null) message = bundle.getString("message");
        if (MainActivityClass.isVisible) {
            sendMessage(message, getState());
        } else {
            lastMessage = message;
            // Here isVisible is false, so the stored state is "AppInBackground" when the activity
            // is loaded and "AppInactive" when it is not.
            lastState = getState();
            sendNotification(message);
        }

    }

    /**
     * Gives one of three states: "AppActive" (loaded and visible), "AppInBackground" (loaded but
     * hidden) or "AppInactive" (not loaded).
     */
    private String getState() {
        if (MainActivityClass.isLoaded)
            return MainActivityClass.isVisible ? "AppActive" : "AppInBackground";
        else return "AppInactive";

    }

    public static void sendLastMessage() {
        if (lastMessage != null) {
            sendMessage(lastMessage, lastState);
            // Clearing the message makes a second call a no-op until a new message is stored.
            // lastState is left as it is, and the next store overwrites it.
            lastMessage = null;
        }
    }

    /**
     * The event data has the shape {payload: {appState, notification: <parsed message>}}. Any
     * exception, such as a null or non-JSON message, is swallowed, and then no event is emitted.
     */
    public static void sendMessage(String message, String appState) {
        try {
            WritableMap noti = new WritableNativeMap();
            noti.putString("appState", appState);
            noti.putMap("notification", mapFromString(message));

            WritableMap map = new WritableNativeMap();
            map.putMap("payload", noti);

            AtamIntegrationModule.pushPayload("AtamEventEmitter/pushNotificationReceived", map);
        } catch (Exception ignored) {
        }
    }

    private static WritableMap mapFromString(String str) throws JSONException {
        JSONObject jObject = new JSONObject(str);
        return JsonConvert.jsonToReact(jObject);
    }

    private void createNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = ctx.getString(RClass.string_channel_name);
            String description = ctx.getString(RClass.string_channel_description);
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel channel = new NotificationChannel(channelid, name, importance);
            channel.setDescription(description);
            NotificationManager notificationManager = ctx.getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }

    }

    private void sendNotification(String msg) {
        try  {
            // The text must be JSON with an "aps" object holding "alert". If it is not, an
            // exception ends the method in the catch, and no notification is shown.
            String message = mapFromString(msg).getMap("aps").getString("alert");
            createNotificationChannel();
            Intent notificationIntent = new Intent(ctx, MainActivityClass.class);
            notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            mNotificationManager = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);

            // Request code 0 with FLAG_ONE_SHOT gives an intent that can be fired only once.
            // FLAG_IMMUTABLE stops other apps from changing it.
            PendingIntent contentIntent = PendingIntent.getActivity(ctx, 0, notificationIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);

            Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(ctx, channelid)
                    .setContentTitle("Revoke")
                    .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                    .setAutoCancel(true)
                    .setSound(alarmSound)
                    .setContentText(message);

            // On Lollipop and later, the small icon is the status-bar drawable tinted with the app
            // colour. Older versions fall back to the launcher icon.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                mBuilder.setSmallIcon(RClass.drawable_ic_stat_noti);
                mBuilder.setColor(ctx.getResources().getColor(RClass.color_atamBlue));
            } else
                mBuilder.setSmallIcon(RClass.mipmap_ic_launcher);

            mBuilder.setContentIntent(contentIntent);

            // The id is always the same, so a new notification replaces any earlier one still
            // showing rather than stacking beside it.
            mNotificationManager.notify(NOTIFICATION_ID, mBuilder.build());
        } catch (Exception e) {

        }
    }
}
