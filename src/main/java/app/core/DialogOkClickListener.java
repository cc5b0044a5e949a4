/*
 * Finishes the InternetRegistrationForm held by the handler when the dialog's negative button is
 * pressed. All four index values behave the same, so index has no effect on the result.
 */
package app.core;

import android.content.DialogInterface;

import com.welvodor.patternspeakingenglish2.InternetRegistrationForm;

public final class DialogOkClickListener implements android.content.DialogInterface.OnClickListener {

    public final MessageHandler handler;
    public final int index;

    public DialogOkClickListener(MessageHandler handler, int index) {
        this.index = index;
        this.handler = handler;
    }

    @Override
    public void onClick(android.content.DialogInterface dialog, int which) {
        switch (index){
            case 0:{
                // Only BUTTON_NEGATIVE closes the form, and the positive and neutral buttons leave
                // it open.
                if (which == DialogInterface.BUTTON_NEGATIVE) {
                    ((InternetRegistrationForm)handler.target).finish();
                }
                break;
            }
            case 1:{
                if (which == DialogInterface.BUTTON_NEGATIVE) {
                    ((InternetRegistrationForm)handler.target).finish();
                }
                break;
            }
            case 2:{
                if (which == DialogInterface.BUTTON_NEGATIVE) {
                    ((InternetRegistrationForm)handler.target).finish();
                }
                break;
            }
            default:{
                if (which == DialogInterface.BUTTON_NEGATIVE) {
                    ((InternetRegistrationForm)handler.target).finish();
                }
                break;
            }
        }
    }
}
