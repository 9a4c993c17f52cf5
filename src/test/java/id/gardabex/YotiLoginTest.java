/*
 * Checks the Yoti login screen. It shows the header and details extras, stays open until a
 * YotiTokenMessage arrives on the default EventBus, and then finishes. Back also finishes it,
 * after posting a message with an empty token. The activity leaves the bus both after a back press
 * and when it is destroyed, so later posts no longer reach it.
 */
package id.gardabex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.dordenia.R;

import java.util.ArrayList;
import java.util.List;

import id.gardabex.activities.externalproviders.YotiLogin;
import id.gardabex.data.YotiTokenMessage;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class YotiLoginTest {
  /**
   * Collects the Token of each message posted, in order.
   */
  public static class Tokens {
    final List<String> got = new ArrayList<>();

    @Subscribe
    public void on(YotiTokenMessage message) {
      got.add(message.Token);
    }
  }

  /**
   * Returns the controller so a test can drive the rest of the lifecycle after setup has taken the
   * activity to resumed.
   */
  private ActivityController<YotiLogin> open() {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), YotiLogin.class)
        .putExtra("header", "Log in").putExtra("details", "Scan the code");
    return Robolectric.buildActivity(YotiLogin.class, intent).setup();
  }

  private YotiLogin start() {
    return open().get();
  }

  @Test
  public void waitsForTheTokenAndSendsAnEmptyOneOnBack() {
    YotiLogin activity = start();
    assertEquals("Log in", ((TextView) activity.findViewById(R.id.header)).getText().toString());
    assertEquals("Scan the code", ((TextView) activity.findViewById(R.id.details)).getText().toString());
    assertFalse(activity.isFinishing());
    YotiTokenMessage token = new YotiTokenMessage();
    token.Token = "token-1";
    EventBus.getDefault().post(token);
    // The activity reacts within post, so it is already finishing when post returns.
    assertTrue(activity.isFinishing());

    // Registered only after the first token was posted, so the list holds only what the later
    // activities post.
    Tokens tokens = new Tokens();
    EventBus.getDefault().register(tokens);
    try {
      activity = start();
      activity.onBackPressed();
      assertTrue(activity.isFinishing());
      // The back press posted exactly one message, and its token is empty.
      assertEquals(List.of(""), tokens.got);
      assertFalse(EventBus.getDefault().isRegistered(activity));

      // Destroyed without a token or a back press, as the system may: it leaves the bus.
      ActivityController<YotiLogin> destroyed = open();
      destroyed.pause().stop().destroy();
      assertFalse(EventBus.getDefault().isRegistered(destroyed.get()));
    } finally {
      // Removed in finally so that a failed assertion does not leave the collector on the
      // process-wide bus.
      EventBus.getDefault().unregister(tokens);
    }
  }
}
