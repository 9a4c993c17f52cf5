/*
 * Collects a dialog's title, message, button label resource ids and click listeners in a chained
 * Builder, then shows them through a GenericDialogFragment. The setters may be called in any
 * order. Only show() acts, and create() just returns the same Builder. The Activity passed in
 * resolves string resources and supplies the FragmentManager.
 */
package id.gardabex.dialogs;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.DialogInterface;

public class AtamAlertDialog{

  public static class Builder{

    Activity context;
    String message = null, title = null;
    /**
     * -1 marks a button as not set, and the fragment hides any button whose id is still -1.
     */
    int posTitle = -1, negTitle = -1;
    DialogInterface.OnClickListener negListener;
    DialogInterface.OnClickListener posListener;

    GenericDialogFragment df;

    public Builder(Activity context){
      this.context = context;
    }

    public Builder setMessage( int messageId){
      message = context.getString( messageId);
      return this;
    }

    public Builder setMessage( String message){
      this.message = message;
      return this;
    }

    public Builder setTitle( int titleId){
      this.title = context.getString( titleId);
      return this;
    }

    public Builder setPositiveButton( int positiveButtonTitle, DialogInterface.OnClickListener positiveListener){
      this.posTitle = positiveButtonTitle;
      this.posListener = positiveListener;
      return this;
    }

    public Builder setNegativeButton( int negativeButtonTitle, DialogInterface.OnClickListener negativeListener){
      this.negTitle = negativeButtonTitle;
      this.negListener = negativeListener;
      return this;
    }

    public Builder create(){
      return this;
    }

    public void show(){

      FragmentTransaction ft = context.getFragmentManager().beginTransaction();
      // Any dialog already shown under the "dialog" tag is removed in the same transaction, so the
      // new one replaces it.
      Fragment prev = context.getFragmentManager().findFragmentByTag("dialog");
      if (prev != null) {
        ft.remove(prev);
      }

      ft.addToBackStack(null);

      // The listeners are handed over as fields on the fragment, not through its arguments.
      df = GenericDialogFragment.newInstance( title, message, posTitle, negTitle);
      df.setNegativeListener( negListener);
      df.setPositiveListener( posListener);

      // Create and show the df
      df.show(ft, "dialog");

    }
  }

}
