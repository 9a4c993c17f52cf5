/*
 * Drives the sign-in activity through Robolectric and checks the SigninEvent it posts on the
 * default EventBus. Each run starts the activity with heading, detail and keyToSave extras, then
 * answers the Google sign-in intent that the activity starts for a result. The Events subscriber
 * joins the bus before each test and leaves after it, so it sees only that test's events, in
 * order. Every run of the activity posts exactly one event, and the counts in both tests rely on
 * that. When keyToSave is set, a successful sign-in goes on to a Smart Lock save prompt, and the
 * run's event depends on how the prompt ends.
 */
package id.gardabex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.dordenia.R;
import com.google.android.gms.auth.api.credentials.SavePromptActivity;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.List;

import id.gardabex.activities.signin.SigninActivity;
import id.gardabex.data.SigninEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SigninActivityTest {
  /**
   * Collects every SigninEvent posted on the bus, in posting order; the tests read either the last
   * one or one by index.
   */
  public static class Events {
    final List<SigninEvent> got = new ArrayList<>();

    @Subscribe
    public void on(SigninEvent event) {
      got.add(event);
    }
  }

  private final Events events = new Events();
  private final GoogleSignInAccount account = new GoogleSignInAccount("ann@example.com");

  @Before
  public void register() {
    // The default bus is shared by the whole process, so unregister must remove this subscriber
    // after each test, or subscribers from earlier tests would stay on the bus.
    EventBus.getDefault().register(events);
  }

  @After
  public void unregister() {
    EventBus.getDefault().unregister(events);
  }

  /**
   * setup() runs create, start and resume, so the activity has already started its sign-in intent
   * when this returns; a null keyToSave is put as a null string extra.
   */
  private SigninActivity start(String keyToSave) {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), SigninActivity.class)
        .putExtra("heading", "Sign in").putExtra("detail", "Use your Google account").putExtra("keyToSave", keyToSave);
    return Robolectric.buildActivity(SigninActivity.class, intent).setup().get();
  }

  /** Hands the sign-in run's result back to the activity and lets the main thread run what it posted. */
  private SigninActivity signIn(String keyToSave, int resultCode, Intent result) {
    SigninActivity activity = start(keyToSave);
    // This is the intent the activity started for a result; checking its action makes sure the
    // reply below answers the Google sign-in and not some other request.
    IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
    assertEquals("com.google.android.gms.auth.GOOGLE_SIGN_IN", started.intent.getAction());
    shadowOf(activity).receiveResult(started.intent, resultCode, result);
    // Idling the looper runs whatever the activity posted to the main thread, so the event is on
    // the list before the caller checks it.
    shadowOf(Looper.getMainLooper()).idle();
    return activity;
  }

  /**
   * Throws IndexOutOfBoundsException when no event has been posted, which fails the test.
   */
  private SigninEvent last() {
    return events.got.get(events.got.size() - 1);
  }

  @Test
  public void googleSignInPostsTheAccountTheErrorOrBack() {
    SigninActivity activity = signIn(null, Activity.RESULT_OK, new Intent().putExtra("googleSignInAccount", account));
    assertEquals("Sign in", ((TextView) activity.findViewById(R.id.heading)).getText().toString());
    assertEquals("Use your Google account", ((TextView) activity.findViewById(R.id.detail)).getText().toString());
    assertSame(account, last().getAccount());
    assertTrue(activity.isFinishing());

    // A cancelled sign-in with status code 12501 and no message gives an event without an account;
    // its error is the code, a colon and a space, followed by the empty message.
    signIn(null, Activity.RESULT_CANCELED, new Intent().putExtra("googleSignInStatus", new Status(12501)));
    assertNull(last().getAccount());
    assertEquals("12501: ", last().getError());

    // A third activity left with Back and given no sign-in result posts the fixed error text; the
    // count of three shows that each run posted one event.
    start(null).onBackPressed();
    assertEquals("Back Pressed", last().getError());
    assertEquals(3, events.got.size());
  }

  @Test
  public void signInSavesThePasswordThroughSmartLock() {
    Intent signedIn = new Intent().putExtra("googleSignInAccount", account);
    // With keyToSave set but no Google account on the device, the activity posts an error with
    // code 4 instead of offering to save.
    signIn("s3cret", Activity.RESULT_OK, signedIn);
    assertEquals("4: No Google account on this device", last().getError());

    // An account of type com.google, with the same name as the signed-in account, lets the
    // following runs reach the save prompt.
    shadowOf(AccountManager.get(RuntimeEnvironment.getApplication())).addAccount(new Account("ann@example.com", "com.google"));
    // Run two declines the prompt and run three accepts it; their events are the second and third
    // in the list.
    for (int button : new int[] {AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_POSITIVE}) {
      SigninActivity activity = signIn("s3cret", Activity.RESULT_OK, signedIn);
      // The save prompt is started through an intent sender, and its request code is needed to
      // hand the prompt's result back below.
      int requestCode = shadowOf(activity).getLastIntentSenderRequest().requestCode;
      Intent prompt = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
      // Robolectric does not launch the started prompt, so the test builds it from the recorded
      // intent; its dialog then becomes the latest alert dialog.
      SavePromptActivity promptActivity = Robolectric.buildActivity(SavePromptActivity.class, prompt).setup().get();
      ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
      shadowOf(Looper.getMainLooper()).idle();
      // The prompt's result is handed back by hand, with no data intent, under the request code
      // the activity used.
      activity.onActivityResult(requestCode, shadowOf(promptActivity).getResultCode(), null);
      assertTrue(activity.isFinishing());
    }
    // Declining gives the error text Login failed; accepting gives an event with no error.
    assertEquals("Login failed", events.got.get(1).getError());
    assertNull(last().getError());

    // A fourth run with the same account and key starts no save prompt and still posts one event,
    // with neither an account nor an error.
    SigninActivity activity = signIn("s3cret", Activity.RESULT_OK, signedIn);
    assertNull(shadowOf(activity).getLastIntentSenderRequest());
    assertEquals(4, events.got.size());
    assertNull(last().getAccount());
    assertNull(last().getError());
  }
}
