/*
 * Callback that receives the PinView whose form was submitted.
 */
package id.gardabex.listeners;

import id.gardabex.components.PinView;

public interface SubmitListener {

    void formSubmitted( PinView pinView);

}
