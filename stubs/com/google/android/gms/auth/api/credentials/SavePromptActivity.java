/* Stand-in for Smart Lock for Passwords (play-services-auth, not on Maven Central): the save prompt that a save's
   resolution starts. Save keeps the credential and answers RESULT_OK; No thanks or back answers RESULT_CANCELED. */
package com.google.android.gms.auth.api.credentials;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;

public class SavePromptActivity extends Activity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    String id = getIntent().getStringExtra("id");
    String password = getIntent().getStringExtra("password");
    new AlertDialog.Builder(this)
        .setMessage("Save password for " + id + "?")
        .setPositiveButton("Save", (dialog, which) -> {
          CredentialsClient.store(this).edit().putString(id, password).apply();
          setResult(RESULT_OK);
          finish();
        })
        .setNegativeButton("No thanks", (dialog, which) -> finish())
        .setOnCancelListener(dialog -> finish())
        .show();
  }
}
