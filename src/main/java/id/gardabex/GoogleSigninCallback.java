/*
 * Callback that receives a Google sign-in account and its ID token string.
 */
package id.gardabex;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

interface GoogleSigninCallback {
  void postProcess(GoogleSignInAccount account, String idToken);
}
