/* Stand-in for Google Sign-In (Play services auth, not on Maven Central): only the members this app calls. */
package com.google.android.gms.auth.api.signin;

/** The signed-in Google account; GoogleSigninCallback only passes it on. */
public class GoogleSignInAccount {
}
