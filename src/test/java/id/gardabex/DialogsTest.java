/*
 * Shows the custom alert dialog in a bare Robolectric activity. It checks that the builder's
 * title, message and button texts appear in the dialog's views, and that each button runs its own
 * listener and closes the dialog. The dialog is read from the GenericDialogFragment tagged
 * "dialog" on the activity's platform fragment manager.
 */
package id.gardabex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import com.dordenia.R;

import java.util.ArrayList;
import java.util.List;

import id.gardabex.dialogs.AtamAlertDialog;
import id.gardabex.dialogs.GenericDialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {
  private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

  private static String text(Dialog dialog, int id) {
    return ((TextView) dialog.findViewById(id)).getText().toString();
  }

  @Test
  public void alertDialogShowsItsTextsAndEachButtonCallsItsListenerAndCloses() {
    List<String> clicks = new ArrayList<>();
    // A fresh dialog is built for each button, so each pass clicks a different one and clicks are
    // recorded in order.
    for (int button : new int[] {R.id.positiveButton, R.id.negativeButton}) {
      new AtamAlertDialog.Builder(activity).setTitle(R.string.isnfcontitle).setMessage(R.string.isnfcontitlemessage)
          .setPositiveButton(R.string.turnnfcon, (d, which) -> clicks.add("positive"))
          .setNegativeButton(R.string.no, (d, which) -> clicks.add("negative"))
          .create().show();
      // Idling lets the fragment transaction commit before the tag lookup.
      shadowOf(Looper.getMainLooper()).idle();
      Dialog dialog = ((GenericDialogFragment) activity.getFragmentManager().findFragmentByTag("dialog")).getDialog();
      assertEquals("NFC is off", text(dialog, R.id.title));
      assertEquals("Turn on NFC to read the passport chip.", text(dialog, R.id.message));
      assertEquals("Turn on NFC", text(dialog, R.id.positiveButton));
      assertEquals("No", text(dialog, R.id.negativeButton));
      dialog.findViewById(button).performClick();
      shadowOf(Looper.getMainLooper()).idle();
      assertFalse(dialog.isShowing());
    }
    // One entry per click shows that neither listener fired for the other button.
    assertEquals(List.of("positive", "negative"), clicks);
  }
}
