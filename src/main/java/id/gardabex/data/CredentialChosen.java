/*
 * Wraps a single Google Play services Credential so it can be handed on as one value object.
 */
package id.gardabex.data;

import com.google.android.gms.auth.api.credentials.Credential;

public class CredentialChosen {

    private Credential credential = null;

    public CredentialChosen(Credential credential) {
        this.credential = credential;
    }

    public Credential getCredential() {
        return credential;
    }
}
