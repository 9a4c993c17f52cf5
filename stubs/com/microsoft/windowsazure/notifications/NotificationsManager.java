/* Stand-in for the Azure notifications handler library (not served here): it remembers the app's handler class,
   also in the app's private preferences, so that a push which starts a new process still finds it. */
package com.microsoft.windowsazure.notifications;

import android.content.Context;

public class NotificationsManager {
  private static Class<? extends NotificationsHandler> handlerClass;
  private static String senderId;

  public static void handleNotifications(Context context, String gcmAppId, Class<? extends NotificationsHandler> notificationsHandlerClass) {
    // The sender id is only kept: nothing registers with the push service, unlike the library,
    // which registers the device and then calls onRegistered.
    senderId = gcmAppId;
    handlerClass = notificationsHandlerClass;
    context.getSharedPreferences(NotificationsManager.class.getName(), Context.MODE_PRIVATE).edit()
        .putString("handlerClass", notificationsHandlerClass.getName()).apply();
  }

  /** A new instance of the remembered handler class, or null before handleNotifications. */
  static NotificationsHandler getHandler(Context context) throws ReflectiveOperationException {
    if (handlerClass == null) {
      // A new process: the class that an earlier one kept.
      String name = context.getSharedPreferences(NotificationsManager.class.getName(), Context.MODE_PRIVATE)
          .getString("handlerClass", null);
      if (name != null) handlerClass = Class.forName(name).asSubclass(NotificationsHandler.class);
    }
    return handlerClass == null ? null : handlerClass.getDeclaredConstructor().newInstance();
  }
}
