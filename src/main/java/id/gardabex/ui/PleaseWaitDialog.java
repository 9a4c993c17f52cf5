/*
 * Shows a modal wait dialog that the user can't cancel, with a message taken from a string
 * resource id passed to the constructor. The id is stored, and the text is set in onCreate once
 * the layout has been inflated.
 */
package id.gardabex.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import id.revoke.proxyclasses.RClass;

public class PleaseWaitDialog extends Dialog {
    TextView dialogText;
    private int resourceString;

    public PleaseWaitDialog(Context context, int resourceString) {
        super(context);
        setCancelable(false);        
        this.resourceString = resourceString;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before content is set, so this call has to stay ahead
        // of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(RClass.layout_please_wait_dialog);
        dialogText = findViewById(RClass.id_dialogtext);
        dialogText.setText(resourceString);        
    }
}
