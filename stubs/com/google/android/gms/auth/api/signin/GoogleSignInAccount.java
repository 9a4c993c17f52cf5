/* Stand-in for Google Sign-In (play-services-auth, not on Maven Central): the signed-in account that a run hands back. */
package com.google.android.gms.auth.api.signin;

import android.os.Parcel;
import android.os.Parcelable;

public class GoogleSignInAccount implements Parcelable {
  /**
   * Only the email; the real account also holds ID token and server auth code.
   */
  private final String email;

  public GoogleSignInAccount(String email) {
    this.email = email;
  }

  public String getEmail() {
    return email;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    out.writeString(email);
  }

  public static final Creator<GoogleSignInAccount> CREATOR = new Creator<GoogleSignInAccount>() {
    @Override
    public GoogleSignInAccount createFromParcel(Parcel in) {
      return new GoogleSignInAccount(in.readString());
    }

    @Override
    public GoogleSignInAccount[] newArray(int size) {
      return new GoogleSignInAccount[size];
    }
  };
}
