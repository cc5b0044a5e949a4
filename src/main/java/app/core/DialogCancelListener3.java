package app.core;

import android.app.Activity;
import android.content.DialogInterface;

import com.welvodor.patternspeakingenglish2.S_SetupDbs;

/**
 * Cancelling the dialog always finishes the activity, whatever caseIndex is.
 */
public final class DialogCancelListener3 implements DialogInterface.OnCancelListener {

    public final int caseIndex;
    public final S_SetupDbs activity;

    public DialogCancelListener3(S_SetupDbs activity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = activity;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        Activity activity = this.activity;

        switch (caseIndex) {
            case 0:
                int code = S_SetupDbs.initialCode;
                activity.finish();
                break;
            default:
                int i = S_SetupDbs.initialCode;
                activity.finish();
                break;
        }
    }
}
