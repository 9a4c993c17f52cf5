/* Stand-in for Google Sign-In (play-services-auth, not on Maven Central): the client that gives the sign-in intent. */
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

public class GoogleSignInClient {
  static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";

  private final Context context;
  private final GoogleSignInOptions options;

  GoogleSignInClient(Context context, GoogleSignInOptions options) {
    this.context = context;
    this.options = options;
  }

  /** The intent of a sign-in run, carrying what it asks for; the run hands back what GoogleSignIn reads. */
  public Intent getSignInIntent() {
    // Resolves within this app's package; the real intent opens Play services' sign-in screen.
    return new Intent(ACTION_SIGN_IN).setPackage(context.getPackageName())
        .putExtra("idTokenClientId", options.idTokenClientId)
        .putExtra("serverAuthCodeClientId", options.serverAuthCodeClientId)
        .putExtra("requestEmail", options.requestEmail);
  }
}
