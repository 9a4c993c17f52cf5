/*
 * Builds an AlertDialog from a custom layout whose title, message and two buttons are filled from
 * the fragment's arguments. newInstance stores the texts and the button string resource ids in a
 * Bundle. onCreateDialog reads them back, hides each view whose value is null or -1, and routes
 * button taps to posClicked or negClicked. Those methods call the listener set through the
 * setters, if there is one, and then dismiss the dialog.
 */
package id.gardabex.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import id.revoke.proxyclasses.RClass;

public class GenericDialogFragment extends DialogFragment {

  TextView title, message;
  Button positiveButton, negativeButton;

  /**
   * Set from outside after newInstance; while null, a tap only dismisses the dialog.
   */
  DialogInterface.OnClickListener posListener, negListener;

  public static GenericDialogFragment newInstance( String title, String message, int posResource, int negResource) {

    GenericDialogFragment f = new GenericDialogFragment();

    // Keeping the values in the arguments Bundle lets onCreateDialog read them each time the
    // dialog is built.
    Bundle args = new Bundle();
    args.putString("title", title);
    args.putString("message", message);
    args.putInt( "posResource", posResource);
    args.putInt( "negResource", negResource);

    f.setArguments( args);

    return f;

  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {

    String message = getArguments().getString("message");
    String title = getArguments().getString("title");

    // These hold string resource ids, and -1 means the button is hidden.
    int negativeText, positiveText;

    negativeText = getArguments().getInt("negResource");
    positiveText = getArguments().getInt("posResource");

    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
    LayoutInflater inflater = getActivity().getLayoutInflater();

    View view = inflater.inflate(RClass.layout_generic_dialog_fragment, null);
    // Only the custom view is set on the builder, so it supplies no standard title or buttons of
    // its own.
    builder.setView( view);

    this.title = view.findViewById( RClass.id_title);
    this.message = view.findViewById( RClass.id_message);
    this.positiveButton = view.findViewById( RClass.id_positiveButton);
    this.negativeButton = view.findViewById( RClass.id_negativeButton);

    this.positiveButton.setOnClickListener( new View.OnClickListener(){
      @Override
      public void onClick(View view){
        posClicked();
      }
    });

    this.negativeButton.setOnClickListener( new View.OnClickListener(){
      @Override
      public void onClick( View view){
        negClicked();
      }
    });

    if( title != null)
      this.title.setText( title);
    else
      this.title.setVisibility( View.GONE);

    if( message != null)
      this.message.setText( message);
    else
      this.message.setVisibility( View.GONE);

    // Example: posResource -1 hides the positive button, and any other value is looked up with
    // getString and shown.
    if( positiveText != -1) {
      this.positiveButton.setText( getString( positiveText));
      this.positiveButton.setVisibility( View.VISIBLE);
    }
    else
      this.positiveButton.setVisibility( View.GONE);

    if( negativeText != -1){
      this.negativeButton.setText( getString( negativeText));
      this.negativeButton.setVisibility( View.VISIBLE);
    }
    else
      this.negativeButton.setVisibility( View.GONE);

    return builder.create();

  }

  public void setPositiveListener( DialogInterface.OnClickListener posListener){
    this.posListener = posListener;
  }

  public void setNegativeListener( DialogInterface.OnClickListener negListener){
    this.negListener = negListener;
  }

  /**
   * The listener runs before dismiss, while getDialog() still returns the showing dialog.
   */
  public void posClicked(){
    if( this.posListener != null)
      this.posListener.onClick( getDialog(), 1);
    getDialog().dismiss();
  }

  public void negClicked(){
    if( this.negListener != null)
      this.negListener.onClick( getDialog(), 1);
    getDialog().dismiss();
  }

}
