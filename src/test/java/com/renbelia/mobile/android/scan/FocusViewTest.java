/*
 * Renders a FocusView into a 200×200 bitmap and checks single pixels. The outside colour should
 * fill the area around a 100×100 focus area. The area's centre and a point near its top edge
 * should be fully transparent. Points just inside the area's corners should keep the outside
 * colour, because the hole's corners are rounded.
 */
package com.renbelia.mobile.android.scan;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Native graphics mode makes the Canvas draw real pixels, so getPixel reads what the view actually
 * painted.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FocusViewTest {

  @Test
  public void drawsTheOutsideColourAroundARoundedHole() {
    FocusView view = new FocusView(RuntimeEnvironment.getApplication());
    view.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
    // The view gets its 200×200 size from measure and layout before the focus area is set and it
    // is drawn.
    view.layout(0, 0, 200, 200);
    view.setFocusArea(new Rect(50, 50, 150, 150));
    Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
    view.draw(new Canvas(bitmap));

    int outside = RuntimeEnvironment.getApplication().getColor(R.color.focus_view_outside_color);
    assertEquals(outside, bitmap.getPixel(10, 10));
    // An ARGB value of 0 is fully transparent, so the hole was cut through the outside colour
    // rather than painted over.
    assertEquals(0, bitmap.getPixel(100, 100));
    // This point is two pixels inside the hole's top edge and midway along it, where no rounding
    // reaches.
    assertEquals(0, bitmap.getPixel(100, 52));
    // The corners of the hole are rounded off.
    assertEquals(outside, bitmap.getPixel(51, 51));
    assertEquals(outside, bitmap.getPixel(148, 148));
  }
}
