/* Stand-in for the Azure notifications handler library (not served here): it remembers the app's handler class. */
package com.microsoft.windowsazure.notifications;

import android.content.Context;

public class NotificationsManager {
  private static Class<? extends NotificationsHandler> handlerClass;
  private static String senderId;

  public static void handleNotifications(Context context, String gcmAppId, Class<? extends NotificationsHandler> notificationsHandlerClass) {
    senderId = gcmAppId;
    handlerClass = notificationsHandlerClass;
  }

  /** A new instance of the remembered handler class, or null before handleNotifications. */
  static NotificationsHandler getHandler() throws ReflectiveOperationException {
    return handlerClass == null ? null : handlerClass.getDeclaredConstructor().newInstance();
  }
}
