package id.gardabex.activities.camera;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

/**
 * Stretches to a width:height ratio set at runtime; until one is set it fills whatever size the
 * parent offers.
 */
public class AutoFitTextureView extends TextureView {

    private int mRatioWidth = 0;
    private int mRatioHeight = 0;

    public AutoFitTextureView(final Context context) {
        this(context, null);
    }

    public AutoFitTextureView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoFitTextureView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Sets the aspect ratio for this view. The size of the view will be measured based on the ratio
     * calculated from the parameters. Note that the actual sizes of parameters don't matter, that
     * is, calling setAspectRatio(2, 3) and setAspectRatio(4, 6) make the same result.
     *
     * @param width  Relative horizontal size
     * @param height Relative vertical size
     */
    public void setAspectRatio ( final int width, final int height ) {
        // Zero is accepted and switches the ratio off, so onMeasure falls back to the full spec
        // size.
        if ( width < 0 || height < 0 ) {
            throw new IllegalArgumentException( "AtamSize cannot be negative." );
        }
        mRatioWidth = width;
        mRatioHeight = height;
        // The new ratio only takes effect on the next measure pass.
        requestLayout();
    }

    @Override
    protected void onMeasure ( final int widthMeasureSpec, final int heightMeasureSpec ) {
        super.onMeasure( widthMeasureSpec, heightMeasureSpec );
        final int width = MeasureSpec.getSize( widthMeasureSpec );
        final int height = MeasureSpec.getSize( heightMeasureSpec );
        // Either part at zero means no ratio is set.
        if ( 0 == mRatioWidth || 0 == mRatioHeight ) {
            setMeasuredDimension( width, height );
        } else {
            // Height comes from the width alone, and the height spec is ignored. For example,
            // width 1080 with ratio 3:4 gives ratio 360 and a 1080x1440 view.
            final double ratio = (double) width / (double) mRatioWidth;
            System.out.println("PTDB 1 "+( (int) (ratio*this.mRatioWidth) )+" "+( (int) (ratio*this.mRatioHeight) ) );
            setMeasuredDimension( (int) (ratio*this.mRatioWidth), (int) (ratio*this.mRatioHeight) );
        }
    }

}
