/* Stand-in for Google Sign-In (play-services-auth, not on Maven Central): the client and the result of a run.
   A run hands back the extra "googleSignInAccount" (a GoogleSignInAccount) or, for a failure,
   "googleSignInStatus" (a Status with its status code). */
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignIn {
  static final String EXTRA_ACCOUNT = "googleSignInAccount";
  static final String EXTRA_STATUS = "googleSignInStatus";

  private GoogleSignIn() {
  }

  public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
    return new GoogleSignInClient(activity, options);
  }

  /** A completed task: the account that the run handed back, else an ApiException with its status (an internal
   *  error where it handed back nothing). */
  public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
    GoogleSignInAccount account = data == null ? null : data.getParcelableExtra(EXTRA_ACCOUNT);
    if (account != null) {
      return Tasks.forResult(account);
    }
    Status status = data == null ? null : data.getParcelableExtra(EXTRA_STATUS);
    return Tasks.forException(new ApiException(status != null ? status : new Status(CommonStatusCodes.INTERNAL_ERROR)));
  }
}
