/* Stand-in for Firebase installations (not served here): hands out this installation's token, a new one when
   asked to refresh it. */
package com.google.firebase.installations;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class FirebaseInstallations {
  private static final FirebaseInstallations instance = new FirebaseInstallations();
  private String token;

  public static FirebaseInstallations getInstance() {
    return instance;
  }

  public synchronized Task<InstallationTokenResult> getToken(boolean forceRefresh) {
    // A local random UUID in an already completed task; Firebase fetches a server-issued token
    // asynchronously.
    if (token == null || forceRefresh) token = UUID.randomUUID().toString();
    final String current = token;
    return Tasks.forResult(new InstallationTokenResult() {
      @Override
      public String getToken() {
        return current;
      }
    });
  }
}
