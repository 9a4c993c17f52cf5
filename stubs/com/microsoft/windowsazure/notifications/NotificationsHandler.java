/* Stand-in for the Azure notifications handler library (not served here): the handler that a push reaches. */
package com.microsoft.windowsazure.notifications;

import android.content.Context;
import android.os.Bundle;

/**
 * Only onReceive; the library's handler also has onRegistered and onUnregistered.
 */
public class NotificationsHandler {
  public void onReceive(Context context, Bundle bundle) {}
}
