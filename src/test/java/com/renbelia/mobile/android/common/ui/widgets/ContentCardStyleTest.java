package com.renbelia.mobile.android.common.ui.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.res.Resources;
import android.util.TypedValue;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ContentCardStyleTest {

  @Test
  public void resolvesTheCardStyleThroughTheHostActivity() {
    AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    Resources resources = activity.getResources();
    float eightDp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, resources.getDisplayMetrics());
    assertEquals(eightDp, resources.getDimension(ContentCardStyleKt.getCardRadius()), 0.01f);
    assertNotEquals(ContextCompat.getColor(activity, ContentCardStyleKt.getCardBorderColor()),
        ContextCompat.getColor(activity, ContentCardStyleKt.getCardBackgroundColor()));
  }
}
