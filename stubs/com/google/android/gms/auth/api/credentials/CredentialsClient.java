/* Stand-in for Smart Lock for Passwords (play-services-auth, not on Maven Central): saves passwords for the device's
   Google account, kept in this app's preferences "smartlock-credentials". */
package com.google.android.gms.auth.api.credentials;

import android.accounts.AccountManager;
import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class CredentialsClient {
  private final Activity activity;

  CredentialsClient(Activity activity) {
    this.activity = activity;
  }

  static SharedPreferences store(Context context) {
    return context.getSharedPreferences("smartlock-credentials", Context.MODE_PRIVATE);
  }

  /** Fails where the device has no Google account; succeeds where the credential is saved as it is already; else
   *  needs the user's yes: a resolution that starts the save prompt. */
  public Task<Void> save(Credential credential) {
    // Every task returned here is already complete; the real client finishes its save
    // asynchronously.
    if (AccountManager.get(activity).getAccountsByType("com.google").length == 0) {
      return Tasks.forException(new ApiException(
          new Status(CommonStatusCodes.SIGN_IN_REQUIRED, "No Google account on this device")));
    }
    String saved = store(activity).getString(credential.getId(), null);
    if (saved != null && saved.equals(credential.getPassword())) {
      return Tasks.forResult(null);
    }
    Intent prompt = new Intent(activity, SavePromptActivity.class)
        .putExtra("id", credential.getId()).putExtra("password", credential.getPassword());
    PendingIntent resolution = PendingIntent.getActivity(activity, 0, prompt,
        PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
    return Tasks.forException(new ResolvableApiException(
        new Status(CommonStatusCodes.RESOLUTION_REQUIRED, "Save the credential?", resolution)));
  }
}
