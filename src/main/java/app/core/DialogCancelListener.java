/*
 * Closes an activity when a dialog is cancelled, for example by the back key or a touch outside
 * the dialog. mode selects the cast applied to target. Mode 0 expects an EngImportAudio, mode 1 a
 * MessageHandler around an InternetRegistrationForm, and any other value a MessageHandler around a
 * UserLoginForm.
 */
package app.core;

import android.content.DialogInterface;

import com.welvodor.patternspeakingenglish2.EngImportAudio;
import com.welvodor.patternspeakingenglish2.InternetRegistrationForm;
import com.welvodor.patternspeakingenglish2.UserLoginForm;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    public final int mode;
    public final Object target;

    public DialogCancelListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        switch (this.mode) {
            case 0:
                EngImportAudio ngImportAudio = (EngImportAudio) this.target;
                ngImportAudio.finish();
                break;
            case 1:
                ((InternetRegistrationForm) ((MessageHandler) this.target).target).finish();
                break;
            default:
                ((UserLoginForm) ((MessageHandler) this.target).target).finish();
                break;
        }
    }
}
