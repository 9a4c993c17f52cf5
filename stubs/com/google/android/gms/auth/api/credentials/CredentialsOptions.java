/* Stand-in for Smart Lock for Passwords (play-services-auth, not on Maven Central): the client's options. Forcing the
   save dialog matters on devices where Autofill would answer instead; here the save prompt always answers. */
package com.google.android.gms.auth.api.credentials;

public class CredentialsOptions {
  final boolean forceEnableSaveDialog;

  private CredentialsOptions(boolean forceEnableSaveDialog) {
    this.forceEnableSaveDialog = forceEnableSaveDialog;
  }

  public static class Builder {
    private boolean forceEnableSaveDialog;

    public Builder forceEnableSaveDialog() {
      forceEnableSaveDialog = true;
      return this;
    }

    public CredentialsOptions build() {
      return new CredentialsOptions(forceEnableSaveDialog);
    }
  }
}
