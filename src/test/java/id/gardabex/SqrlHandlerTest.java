/*
 * Checks how SqrlHandler answers the JavaScript callbacks that wait on a request. Each handler
 * gets a shared lock object, a map from a key to the callbacks waiting under it, its own key and
 * its own callback. handleMessage reads the status and its strings from the message's data. An
 * ApiResponse status answers every callback listed under the handler's key, or the handler's own
 * callback when the key has no list; the other statuses answer only the handler's own callback.
 * All five handlers share one map, so the final check sees what all of them left.
 */
package id.gardabex;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.os.Message;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.WritableMap;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SqrlHandlerTest {
  private final List<String> calls = new ArrayList<>();

  /** A JavaScript function: notes its name and what it was called with. */
  private Callback js(String name) {
    return args -> {
      // Cloned so the recorded copy can hold a plain map in place of the first argument without
      // changing what the handler passed.
      Object[] shown = args.clone();
      // The first argument is always a WritableMap in these calls; as a HashMap it prints as
      // {success=true, logMessage=ok}, which is the answer string checked below.
      shown[0] = ((WritableMap) args[0]).toHashMap();
      calls.add(name + Arrays.asList(shown));
    };
  }

  private static Message message(String... keysAndValues) {
    Bundle data = new Bundle();
    // Every message reports success with the log text ok, and that pair makes up the answer map.
    data.putBoolean("success", true);
    data.putString("logMessage", "ok");
    // Reads the remaining arguments as key, value pairs; an odd count throws
    // ArrayIndexOutOfBoundsException.
    for (int i = 0; i < keysAndValues.length; i += 2) data.putString(keysAndValues[i], keysAndValues[i + 1]);
    Message msg = new Message();
    msg.setData(data);
    return msg;
  }

  @Test
  public void eachStatusAnswersItsCallbacks() {
    Object sync = new Object();
    Map<String, List<Callback>> inProgress = new HashMap<>();
    Callback own = js("own");
    inProgress.put("passport", new ArrayList<>(List.of(js("a"), js("b"))));
    inProgress.put("licence", new ArrayList<>(List.of(own)));
    inProgress.put("card", new ArrayList<>(List.of(own, js("c"))));

    new SqrlHandler(sync, inProgress, "passport", own).handleMessage(message("status", "ApiResponse", "returnJson", "{}"));
    // No list waits under the key none, so the reply goes to the handler's own callback.
    new SqrlHandler(sync, inProgress, "none", own).handleMessage(message("status", "ApiResponse", "returnJson", "[]"));
    new SqrlHandler(sync, inProgress, "passport", own).handleMessage(message("status", "certs", "certs", "C", "certFail", "F"));
    // The callback gets an empty string between N and R, a value that this message does not carry.
    new SqrlHandler(sync, inProgress, "passport", own).handleMessage(message("status", "cns", "cns", "N", "returnData", "R"));
    new SqrlHandler(sync, inProgress, "card", own).handleMessage(
        message("status", "done", "requestor", "bank", "documents", "card", "returnData", "R"));

    String answer = "{success=true, logMessage=ok}";
    assertEquals(List.of("a[" + answer + ", {}]", "b[" + answer + ", {}]", "own[" + answer + ", []]",
        "own[" + answer + ", certs, C, F]", "own[" + answer + ", cns, N, , R]",
        "own[" + answer + ", done, bank, card, R]"), calls);
    // ApiResponse removed the list it answered; the other status withdrew "own" and the list it left empty.
    assertEquals(List.of("card"), new ArrayList<>(inProgress.keySet()));
    assertEquals(1, inProgress.get("card").size());
  }
}
