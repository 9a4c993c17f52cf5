/* Stand-in for Firebase installations (not served here): the installation's token. */
package com.google.firebase.installations;

/**
 * Only the token; Firebase's also gives its expiry and creation timestamps.
 */
public abstract class InstallationTokenResult {
  public abstract String getToken();
}
