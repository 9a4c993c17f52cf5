/* Stand-in for Azure Notification Hubs (not served here): a hub kept in this process that keeps its registrations. */
package com.microsoft.windowsazure.messaging;

import android.content.Context;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class NotificationHub {
  /** Every hub's registrations: registration id to the PNS handle (device token) it delivers to. */
  private static final Map<String, Map<String, String>> hubs = new ConcurrentHashMap<>();
  private final Map<String, String> registrations;

  public NotificationHub(String notificationHubPath, String connectionString, Context context) {
    // The path alone keys a map in this process; Azure sends registrations to its service, using
    // the connection string.
    registrations = hubs.computeIfAbsent(notificationHubPath, k -> new ConcurrentHashMap<>());
  }

  /** Registers the device's PNS handle and returns the new registration with its own id. */
  public Registration register(String pnsHandle) throws Exception {
    if (pnsHandle == null || pnsHandle.isEmpty()) throw new IllegalArgumentException("pnsHandle cannot be empty");
    String id = UUID.randomUUID().toString();
    registrations.put(id, pnsHandle);
    return new Registration(id);
  }
}
