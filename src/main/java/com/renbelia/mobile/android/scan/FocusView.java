/*
 * Draws a tinted overlay with a transparent rounded-rectangle hole at the focus area. onDraw draws
 * the hole path with a transparent paint and then clips to the same path. Because the path uses an
 * inverse fill type, that clip covers only the area outside the rounded rectangle, and the outside
 * color fills it. With no focus area set, the whole view gets the outside color. setFocusArea
 * stores the rectangle and requests a redraw.
 */
package com.renbelia.mobile.android.scan;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

public class FocusView extends View {

    private final Paint paint;
    private Rect focusArea;
    private final float cornerRadius;

    public FocusView(Context context) {
        this(context, null);
    }

    public FocusView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FocusView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        cornerRadius = context.getResources().getDimension(R.dimen.focus_area_corner_radius);
        paint = new Paint();
        // Painting with a transparent color in the default mode leaves the canvas unchanged, so
        // drawing the path shows nothing by itself.
        paint.setColor(Color.TRANSPARENT);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        boolean hasFocusArea = focusArea != null;

        // With a focus area, only the region outside its rounded rectangle gets the outside color.
        if (hasFocusArea)
        {
            canvas.drawPath(
                    createFocusPath(
                            focusArea.left,
                            focusArea.top,
                            focusArea.right,
                            focusArea.bottom,
                            cornerRadius,
                            cornerRadius),
                    paint);
            // Clipping to the inverse-filled path keeps only the region outside the rounded
            // rectangle, so the drawColor call below leaves the hole uncovered.
            canvas.clipPath(
                    createFocusPath(
                            focusArea.left,
                            focusArea.top,
                            focusArea.right,
                            focusArea.bottom,
                            cornerRadius,
                            cornerRadius));
        }

        canvas.drawColor(ContextCompat.getColor(getContext(), R.color.focus_view_outside_color));
    }

    private Path createFocusPath(
            float left,
            float top,
            float right,
            float bottom,
            float rx,
            float ry)
    {
        // Negative radii become 0, which gives square corners.
        if (rx < 0f) {
            rx = 0f;
        }

        if (ry < 0f) {
            ry = 0f;
        }

        float width = right - left;
        float height = bottom - top;

        float maxX = width / 2f;
        float maxY = height / 2f;

        // Each radius is capped at half the side it rounds. For a 200x100 area with radius 80, rx
        // stays 80 but ry drops to 50.
        rx = rx > maxX ? maxX : rx;
        ry = ry > maxY ? maxY : ry;

        // Straight-edge lengths for that example: 200 - 160 = 40 across and 100 - 100 = 0 down, so
        // the sides are made only of corner curves.
        float straightEdgeX = width - (2f * rx);
        float straightEdgeY = height - (2f * ry);

        Path path = new Path();
        // The path starts on the right edge just below the top-right corner. It then alternates
        // relative corner curves and straight edges through the top-left, bottom-left and
        // bottom-right corners back to the start.
        path.moveTo(right, top + ry);
        path.rQuadTo(0, -ry, -rx, -ry);
        path.rLineTo(-straightEdgeX, 0);
        path.rQuadTo(-rx, 0, -rx, ry);
        path.rLineTo(0, straightEdgeY);
        path.rQuadTo(0, ry, rx, ry);
        path.rLineTo(straightEdgeX, 0);
        path.rQuadTo(rx, 0, rx, -ry);
        path.rLineTo(0, -straightEdgeY);
        path.close();
        path.setFillType(Path.FillType.INVERSE_EVEN_ODD);

        return path;
    }

    /**
     * Passing null removes the hole. The Rect is stored by reference, so later edits to it show
     * only after another invalidate.
     */
    public void setFocusArea(Rect focusArea) {
        this.focusArea = focusArea;
        invalidate();
    }

}
