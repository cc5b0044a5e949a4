/*
 * Closes the registration screen when one of its dialogs is cancelled, for example by back or by a
 * tap outside the dialog.
 */
package app.core;

import com.welvodor.patternspeakingenglish2.InternetRegistrationForm;

public final class RegistrationCancelListener implements android.content.DialogInterface.OnCancelListener {

    /**
     * handler.target must be the InternetRegistrationForm, or onCancel throws ClassCastException.
     */
    public final MessageHandler handler;
    public final int index;

    public RegistrationCancelListener(MessageHandler handler, int index) {
        this.index = index;
        this.handler = handler;
    }

    @Override
    public void onCancel(android.content.DialogInterface dialog) {
        // Every index finishes the same form; the index only chooses which identical branch runs.
        switch (index){
            case 0:{
                ((InternetRegistrationForm)handler.target).finish();
                break;
            }
            case 1:{
                ((InternetRegistrationForm)handler.target).finish();
                break;
            }
            default:{
                ((InternetRegistrationForm)handler.target).finish();
                break;
            }
        }
    }
}
