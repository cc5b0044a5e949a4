/*
 * Finishes the S_SetupDbs activity when a dialog's negative button is pressed, and otherwise
 * leaves it open.
 */
package app.core;

import android.app.Activity;
import android.content.DialogInterface;

import com.welvodor.patternspeakingenglish2.S_SetupDbs;

public final class DialogClickListener implements DialogInterface.OnClickListener {

    public final int caseIndex;
    public final S_SetupDbs activity;

    public DialogClickListener(S_SetupDbs activity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {

        Activity activity = this.activity;

        // All three branches behave the same, so caseIndex does not change the outcome.
        // BUTTON_NEGATIVE calls finish(), and any other button only runs getClass(), which does
        // nothing beyond throwing if the activity were null.
        switch (caseIndex) {
            case 0:

                if (which == DialogInterface.BUTTON_NEGATIVE) {
                    activity.finish();
                } else {
                    activity.getClass();
                }

                break;
            case 1:

                if (which == DialogInterface.BUTTON_NEGATIVE) {
                    activity.finish();
                } else {
                    activity.getClass();
                }

                break;
            default:
                if (which != DialogInterface.BUTTON_NEGATIVE) {
                    activity.getClass();
                } else {
                    activity.finish();
                }

                break;
        }
    }
}
