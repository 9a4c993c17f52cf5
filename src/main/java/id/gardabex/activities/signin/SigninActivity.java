/*
 * Runs a Google sign-in prompt and reports the outcome on the default EventBus as a SigninEvent,
 * finishing after each report. Without a keyToSave extra, the signed-in account is posted
 * directly. With one, a credential is saved through the Credentials API, which may need a second,
 * user-facing save prompt. That prompt's result returns to onActivityResult under RC_SAVE, while
 * the sign-in result returns under RC_SIGN_IN.
 */
package id.gardabex.activities.signin;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dordenia.R;
import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.Credentials;
import com.google.android.gms.auth.api.credentials.CredentialsClient;
import com.google.android.gms.auth.api.credentials.CredentialsOptions;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import id.revoke.proxyclasses.BuildConfigClass;
import id.revoke.proxyclasses.RClass;
import id.gardabex.data.SigninEvent;

import org.greenrobot.eventbus.EventBus;

public class SigninActivity extends AppCompatActivity implements View.OnClickListener {

  /**
   * These request codes tell onActivityResult which prompt returned, so the two values must stay
   * different.
   */
  static int RC_SAVE = 1;
  static int RC_SIGN_IN = 2;

  /**
   * Holds the password to store with the account; null means sign in only, with no credential
   * saved.
   */
  String keyToSave = null;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    String heading = getIntent().getStringExtra("heading");
    String detail = getIntent().getStringExtra("detail");
    keyToSave = getIntent().getStringExtra("keyToSave");

    setContentView(RClass.layout_activity_signin);
    View signInButton = findViewById(R.id.sign_in_button);

    signInButton.setOnClickListener(this);

    TextView detailLabel = findViewById(RClass.id_detail);
    detailLabel.setText(detail);

    TextView headingLabel = findViewById(RClass.id_heading);
    headingLabel.setText(heading);

    // Sign-in starts straight away, but not again when the activity is recreated while its prompt
    // is open. The button only lets the user retry after dismissing the prompt.
    if (savedInstanceState == null) {
      signIn();
    }
  }

  @Override
  public void onClick(View v) {
    if (v.getId() == R.id.sign_in_button) {
      signIn();
    }
  }

  private void signIn() {
    String googleKey = BuildConfigClass.GoogleClientId;

    System.out.println("Client Key Is " + this.getApplicationContext().getPackageName() + " " + googleKey);

    // Asks for an ID token, a server auth code for the same client id, and the email. A new client
    // is built on every call, so a retry from the button opens a fresh prompt.
    GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(googleKey)
            .requestServerAuthCode(googleKey)
            .requestEmail()
            .build();
    GoogleSignInClient mGoogleSignInClient = GoogleSignIn.getClient(this, gso);
    Intent signInIntent = mGoogleSignInClient.getSignInIntent();
    startActivityForResult(signInIntent, RC_SIGN_IN);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent intent) {
    super.onActivityResult(requestCode, resultCode, intent);
    // The result code is not checked here, because a cancelled or failed prompt yields a failed
    // task that handleSignInResult reports as an error.
    if (requestCode == RC_SIGN_IN) {
      // The Task returned from this call is always completed, no need to attach
      // a listener.
      Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(intent);
      handleSignInResult(task);
    }

    // The outcome of the save prompt started in handleSignInResult arrives here. RESULT_OK posts
    // success with both fields null, the same event as a save that needs no prompt.
    if (requestCode == RC_SAVE) {
      if (resultCode == RESULT_OK) {
        EventBus.getDefault().post(new SigninEvent(null, null));
        finish();

      } else {

        EventBus.getDefault().post(new SigninEvent(null, "Login failed"));
        finish();

      }
    }


  }

  @Override
  public void onBackPressed() {

    // The event is posted before the default back handling finishes the activity, so listeners
    // learn the flow was left without a result.
    EventBus.getDefault().post(new SigninEvent("Back Pressed"));
    super.onBackPressed();

  }

  private void handleSignInResult(Task<GoogleSignInAccount> completedTask) {
    try {
      // getResult throws the task's ApiException on failure, which the catch reports using only
      // its message.
      GoogleSignInAccount account = completedTask.getResult(ApiException.class);

      if (keyToSave == null) {
        EventBus.getDefault().post(new SigninEvent(account, "Account Retruened"));
        finish();
      } else {
        CredentialsClient client = null;

        // On API 26 and above the save dialog is forced on; older versions use the default client
        // options.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
          client = Credentials.getClient(this, new CredentialsOptions.Builder()
                  .forceEnableSaveDialog()
                  .build());
        } else {
          client = Credentials.getClient(this);
        }

        // The account email becomes the credential id and keyToSave its password.
        Credential credential =
                new Credential.Builder(account.getEmail()).setPassword(keyToSave).build();

        System.out.println("RASTDB StartTask");

        client.save(credential).addOnCompleteListener(
                new OnCompleteListener() {
                  @Override
                  public void onComplete(Task task) {

                    System.out.println("RASTDB End Task");

                    if (task.isSuccessful()) {
                      // Credential saved
                      EventBus.getDefault().post(new SigninEvent(null, null));
                      finish();

                    } else {
                      Exception e = task.getException();
                      // A resolvable failure means the user must confirm the save. The activity
                      // stays open until that prompt's result reaches onActivityResult with
                      // RC_SAVE, and it finishes at once only if the prompt cannot be started.
                      if (e instanceof ResolvableApiException) {
                        // Try to resolve the save request. This will prompt the user if
                        // the credential is new.
                        ResolvableApiException rae = (ResolvableApiException) e;
                        try {
                          rae.startResolutionForResult(SigninActivity.this, RC_SAVE);
                        } catch (Exception exc) {
                          // Could not resolve the request
                          EventBus.getDefault().post(new SigninEvent(null, exc.getMessage()));
                          finish();
                        }
                      } else {

                        // Request has no resolution
                        EventBus.getDefault().post(new SigninEvent(null, e.getMessage()));
                        finish();

                      }
                    }
                  }
                });
      }
    } catch (ApiException e) {
      // The ApiException status code indicates the detailed failure reason.
      EventBus.getDefault().post(new SigninEvent(e.getMessage()));

      finish();
    }
  }
}
