/*
 * Carries the result of a Google sign-in attempt: the signed-in account, an error message, or
 * both. The account defaults to null and the error to an empty string, so each one-argument
 * constructor leaves the other field at that default.
 */
package id.gardabex.data;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public class SigninEvent {

    private GoogleSignInAccount account = null;
    private String signinError = "";

    public SigninEvent(GoogleSignInAccount account) {
        this.account = account;
    }

    public SigninEvent(GoogleSignInAccount account, String error) {
        this.account = account;
        this.signinError = error;
    }

    public SigninEvent(String error) {
        this.signinError = error;
    }

    public GoogleSignInAccount getAccount() {
        return account;
    }

    public String getError() {
        return signinError;
    }
}
