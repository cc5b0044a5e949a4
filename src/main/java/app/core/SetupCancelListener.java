/*
 * Lets the user leave S_SetupDbs by cancelling its dialog.
 */
package app.core;

import android.content.DialogInterface;

import com.welvodor.patternspeakingenglish2.S_SetupDbs;

/**
 * Cancelling the dialog always finishes the activity, whatever caseIndex is.
 */
public final class SetupCancelListener implements DialogInterface.OnCancelListener {

    public final int caseIndex;
    public final S_SetupDbs activity;

    public SetupCancelListener(S_SetupDbs activity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = activity;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        // caseIndex only chooses between two branches that both call finish, so any value,
        // including a negative one, behaves the same.
        switch (caseIndex) {
            case 0:
                activity.finish();
                break;
            default:
                activity.finish();
                break;
        }
    }
}
