/*
 * Carries one flag, set through the constructor, that tells whether saving credentials succeeded.
 */
package id.gardabex.data;

public class CredentialsSaved {

    boolean success = false;

    public CredentialsSaved(boolean success) {
        this.success = success;
    }

    public boolean getSuccess() {
        return success;
    }
}
