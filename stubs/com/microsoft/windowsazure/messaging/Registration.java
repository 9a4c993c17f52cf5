/* Stand-in for Azure Notification Hubs (not served here): a registration that the hub made. */
package com.microsoft.windowsazure.messaging;

/**
 * Only the id; Azure's registration also carries tags, handle and expiry.
 */
public class Registration {
  private final String registrationId;

  Registration(String registrationId) {
    this.registrationId = registrationId;
  }

  public String getRegistrationId() {
    return registrationId;
  }
}
