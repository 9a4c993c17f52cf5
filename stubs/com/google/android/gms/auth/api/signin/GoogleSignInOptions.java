/* Stand-in for Google Sign-In (play-services-auth, not on Maven Central): what a sign-in asks for. */
package com.google.android.gms.auth.api.signin;

public class GoogleSignInOptions {
  /**
   * Asks for nothing here; the real DEFAULT_SIGN_IN requests the user's ID and basic profile.
   */
  public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions(null, null, false);

  final String idTokenClientId;
  final String serverAuthCodeClientId;
  final boolean requestEmail;

  private GoogleSignInOptions(String idTokenClientId, String serverAuthCodeClientId, boolean requestEmail) {
    this.idTokenClientId = idTokenClientId;
    this.serverAuthCodeClientId = serverAuthCodeClientId;
    this.requestEmail = requestEmail;
  }

  public static final class Builder {
    private String idTokenClientId;
    private String serverAuthCodeClientId;
    private boolean requestEmail;

    public Builder(GoogleSignInOptions options) {
      idTokenClientId = options.idTokenClientId;
      serverAuthCodeClientId = options.serverAuthCodeClientId;
      requestEmail = options.requestEmail;
    }

    public Builder requestIdToken(String serverClientId) {
      idTokenClientId = serverClientId;
      return this;
    }

    public Builder requestServerAuthCode(String serverClientId) {
      serverAuthCodeClientId = serverClientId;
      return this;
    }

    public Builder requestEmail() {
      requestEmail = true;
      return this;
    }

    public GoogleSignInOptions build() {
      return new GoogleSignInOptions(idTokenClientId, serverAuthCodeClientId, requestEmail);
    }
  }
}
