/*
 * Drives YotiFeedbackButton in an AppCompat activity and reads its views through the generated
 * layout properties. The first test covers the attributes, the sub text and right icon, and the
 * background, which switches to an expanded drawable while rows exist. It also covers the order in
 * which queued add, remove and update actions take effect, and the click callbacks. The second
 * covers actions on unknown uuids, a null message, and a clear in the middle of an animation. rows
 * reads each row's current message, so it reflects what the switcher shows at that moment.
 */
package com.renbelia.mobile.android.common.ui.widgets;

import static kotlinx.android.synthetic.main.view_yoti_feedback_button.view.ViewYotiFeedbackButtonKt.*;
import static kotlinx.android.synthetic.main.view_yoti_feedback_item.view.ViewYotiFeedbackItemKt.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewAnimator;
import androidx.appcompat.app.AppCompatActivity;
import com.renbelia.mobile.android.commons.ui.widgets.R;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowViewGroup;

/** The feedback button in a host activity. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = YotiFeedbackButtonTest.RealViewAnimator.class)
public class YotiFeedbackButtonTest {

  /** Robolectric's own ViewAnimator shadow switches text without its animations; this one runs the real code. */
  @Implements(ViewAnimator.class)
  public static class RealViewAnimator extends ShadowViewGroup {}

  private static View row(YotiFeedbackButton button, int index) {
    // Rows are the container's children in order. The assertions show the newest item at index 0.
    return getItemsContainer(button).getChildAt(index);
  }

  private static List<String> rows(YotiFeedbackButton button) {
    List<String> rows = new ArrayList<>();
    for (int i = 0; i < getItemsContainer(button).getChildCount(); i++) {
      // A null message reads as an empty string, as the row for a in the second test shows.
      rows.add(((TextView) getFeedbackMessage(row(button, i)).getCurrentView()).getText().toString());
    }
    return rows;
  }

  private static int background(YotiFeedbackButton button) {
    // getCreatedFromResId gives the resource the background was inflated from, so backgrounds can
    // be compared by drawable id.
    return shadowOf(getBackgroundView(button).getBackground()).getCreatedFromResId();
  }

  private static FeedbackItem item(String uuid, String text, boolean animate) {
    // Every item gets the same icon, colour and button labels. Only the uuid, text and animate
    // flag vary, and the uuid is what the click callbacks report.
    return new FeedbackItem(android.R.drawable.ic_dialog_info, android.R.color.black, null, text, null, null, animate,
        android.R.string.ok, android.R.string.cancel, uuid);
  }

  private static YotiFeedbackButton shown(AttributeSet attributes) {
    AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    YotiFeedbackButton button = new YotiFeedbackButton(activity, attributes);
    activity.setContentView(button);
    // Robolectric's window session leaves the app's window hidden, and layout transitions only run in a visible one.
    activity.getWindow().getDecorView().getViewRootImpl().dispatchAppVisibility(true);
    shadowOf(Looper.getMainLooper()).idle();
    return button;
  }

  /** Runs the main looper frame by frame, with the choreographer paused, for the given time. */
  private static void play(int millis) {
    // The loop advances in 10 ms steps, so 400 means 40 steps, each moving the clock forward and
    // running whatever falls due.
    for (int time = 0; time < millis; time += 10) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
    }
  }

  @Test
  public void showsItsAttributesAndRunsItemActionsInTurn() {
    YotiFeedbackButton button = shown(Robolectric.buildAttributeSet()
        .addAttribute(R.attr.text, "Scan your document")
        .addAttribute(R.attr.drawableLeft, "@android:drawable/ic_dialog_info")
        .addAttribute(R.attr.showRightIcon, "false").build());
    assertEquals("Scan your document", getMainTextView(button).getText().toString());
    assertNotNull(getLeftIcon(button).getDrawable());
    assertEquals(View.GONE, getSubTextView(button).getVisibility());
    assertEquals(View.GONE, getRightIcon(button).getVisibility());
    button.setSubText("Passport");
    button.showRightIcon(true);
    assertEquals(View.VISIBLE, getSubTextView(button).getVisibility());
    assertEquals(View.VISIBLE, getRightIcon(button).getVisibility());
    // With no rows yet, the top background is the plain one.
    assertEquals(R.drawable.feedback_button_top_bg, background(button));

    List<String> clicks = new ArrayList<>();
    button.setFeedbackListener(new OnFeedbackInteraction() {
      @Override
      public void onPrimaryClicked(String uuid) {
        clicks.add("primary " + uuid);
      }

      @Override
      public void onSecondaryClicked(String uuid) {
        clicks.add("secondary " + uuid);
      }
    });
    // Trace: a shows at once and b goes on top. Then the removal of b, the add of c and the update
    // of c are held. Idling removes b, adds c on top and replaces its text.
    button.addFeedbackItem(item("a", "a", false));
    button.addFeedbackItem(item("b", "b", true));
    button.removeFeedbackItem("b");
    button.addFeedbackItem(item("c", "c", true));
    button.updateFeedbackItem(item("c", "c updated", false));
    // b's message is still animating: the removal and what follows wait their turn.
    assertEquals(List.of("b", "a"), rows(button));
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(List.of("c updated", "a"), rows(button));
    // While rows exist, the background is the expanded drawable.
    assertEquals(R.drawable.feedback_button_top_bg_expanded, background(button));

    // Row 0 is c and row 1 is a, so the callbacks report their uuids in that order.
    getFeedbackButtonPrimary(row(button, 0)).performClick();
    getFeedbackButtonSecondary(row(button, 1)).performClick();
    assertEquals(List.of("primary c", "secondary a"), clicks);

    // Clearing drops every row at once and restores the plain top background.
    button.clearFeedbackItems();
    assertEquals(List.of(), rows(button));
    assertEquals(R.drawable.feedback_button_top_bg, background(button));
  }

  @Test
  public void actionsWithNoRowOrNoMessageAndAClearMidAnimationKeepTheQueueInOrder() {
    // With null attributes, the button falls back to its defaults.
    YotiFeedbackButton button = shown(null);
    // A remove and an update for a uuid with no row change nothing and leave the queue free.
    button.removeFeedbackItem("none");
    button.updateFeedbackItem(item("none", "x", false));
    // a has no message, so its animate flag holds nothing back. Its update and b's add run at
    // once, which puts b above a's empty row without any idling.
    button.addFeedbackItem(item("a", null, true));
    button.updateFeedbackItem(item("a", null, false));
    button.addFeedbackItem(item("b", "b", false));
    assertEquals(List.of("b", ""), rows(button));

    // c animates; d's add and its removal wait, and the removal finds d's row.
    button.addFeedbackItem(item("c", "c", true));
    button.addFeedbackItem(item("d", "d", false));
    button.removeFeedbackItem("d");
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(List.of("c", "b", ""), rows(button));

    // Cleared while e's message shakes (after its fade): only the end of f's animation lets g in.
    ShadowChoreographer.setPaused(true);
    button.addFeedbackItem(item("e", "e", true));
    // 400 ms in, e's fade has ended and its shake is running.
    play(400);
    button.clearFeedbackItems();
    button.addFeedbackItem(item("f", "f", true));
    button.addFeedbackItem(item("g", "g", false));
    play(400);
    // f shows alone, and g is still waiting for f's animation to end.
    assertEquals(List.of("f"), rows(button));
    play(500);
    // Once f's animation ends, g is added on top, and e stays gone after the clear.
    assertEquals(List.of("g", "f"), rows(button));
  }
}
