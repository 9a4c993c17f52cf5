/*
 * Checks how SessionData stores and checks the PIN across app restarts, using the default shared
 * preferences of the React host's context. Each newInstance clears SessionData's static instance
 * field through reflection. The next getInstance then builds the singleton afresh, so everything
 * it knows must come from storage. The first test covers the salted hash under securepinhash; the
 * second covers a PIN left encrypted under pin, which checkPin moves to the hash.
 */
package id.gardabex.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.facebook.react.ReactApplication;
import com.yakivmospan.scytale.Crypto;
import com.yakivmospan.scytale.Options;
import com.yakivmospan.scytale.Store;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SessionDataTest {
  private Context context;
  private SharedPreferences prefs;

  /** The context the app's native module has: the host's React context. */
  static Context hostContext() {
    // getCurrentReactContext gives null until the host has built its React context.
    return ((ReactApplication) RuntimeEnvironment.getApplication())
        .getReactNativeHost().getReactInstanceManager().getCurrentReactContext();
  }

  /** As after the app process restarts: the singleton is built again. */
  private SessionData newInstance() throws Exception {
    Field instance = SessionData.class.getDeclaredField("instance");
    instance.setAccessible(true);
    // The field is static, so the target object is null; clearing it makes getInstance rebuild the
    // singleton from storage.
    instance.set(null, null);
    return SessionData.getInstance(context);
  }

  @Before
  public void setUp() {
    context = hostContext();
    // These are the same preferences that SessionData reads, so the test can look at the stored
    // values directly.
    prefs = PreferenceManager.getDefaultSharedPreferences(context);
  }

  @Test
  public void pinIsHashedWithAPersistentSaltAndChecked() throws Exception {
    newInstance().setPin("2468", context);
    String salt = SessionData.getEncodedSalt(context);
    String hash = prefs.getString("securepinhash", null);
    assertNotNull(salt);
    assertEquals(88, hash.length());

    SessionData again = newInstance();
    assertTrue(again.checkPin("2468", context));
    assertFalse(again.checkPin("2469", context));
    // The salt and the hash both survive the rebuild unchanged, so a restart neither makes a new
    // salt nor rehashes the PIN.
    assertEquals(salt, SessionData.getEncodedSalt(context));
    assertEquals(hash, again.getPin(context));
  }

  @Test
  public void pinStoredTheOlderWayIsCheckedAndMovedToTheHash() throws Exception {
    // Builds SessionData first so that the appkey key exists in the keystore before it is fetched
    // below.
    newInstance();
    // The older app kept the PIN encrypted with the keystore's "appkey" that SessionData created.
    String encrypted = new Crypto(Options.TRANSFORMATION_SYMMETRIC).encrypt("1357", new Store(context).getSymmetricKey("appkey", null));
    prefs.edit().putString("pin", encrypted).apply();
    assertNull(prefs.getString("securepinhash", null));

    // Even a wrong PIN triggers the move: the old value is hashed and stored although the check
    // fails.
    assertFalse(newInstance().checkPin("7531", context));
    assertNotNull(prefs.getString("securepinhash", null));
    // With the old value gone, 1357 passes from the hash alone, which shows the move hashed the
    // stored PIN and not the one typed in.
    prefs.edit().remove("pin").apply();
    assertTrue(newInstance().checkPin("1357", context));
  }
}
