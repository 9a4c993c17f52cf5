/* Stand-in for Smart Lock for Passwords (play-services-auth, not on Maven Central): the entry point to the client. */
package com.google.android.gms.auth.api.credentials;

import android.app.Activity;

public final class Credentials {
  private Credentials() {
  }

  public static CredentialsClient getClient(Activity activity) {
    return new CredentialsClient(activity);
  }

  public static CredentialsClient getClient(Activity activity, CredentialsOptions options) {
    // Options are ignored here; Smart Lock's client applies them.
    return new CredentialsClient(activity);
  }
}
