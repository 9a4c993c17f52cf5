/* Stand-in for the Azure notifications handler library (not served here): the receiver of the push service's
   messages, which hands each one's extras to a new instance of the handler class that the app gave. */
package com.microsoft.windowsazure.notifications;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class NotificationsBroadcastReceiver extends BroadcastReceiver {
  @Override
  public void onReceive(Context context, Intent intent) {
    try {
      NotificationsHandler handler = NotificationsManager.getHandler(context);
      if (handler != null) handler.onReceive(context, intent.getExtras());
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
  }
}
