/*
 * Provides an AppCompat edit text with the three standard view constructors, each passing straight
 * to its parent, so it can be created in code or inflated from layout XML with attributes and a
 * default style.
 */
package id.gardabex.components;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import id.gardabex.listeners.SubmitListener;

public class PinView extends AppCompatEditText {


    public PinView(Context context) {
        super(context);
    }

    public PinView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PinView(Context context, AttributeSet attrs, int defStyle){
        super(context,attrs, defStyle);
    }

    public void addSubmitListener(SubmitListener listener){

    }
}
