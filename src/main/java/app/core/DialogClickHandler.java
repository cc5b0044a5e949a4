/*
 * Dialog button listener tagged with a mode. onClick returns without acting in every mode, so
 * attaching it leaves AlertDialog's own dismissal as the only effect of a click.
 */
package app.core;

import android.content.DialogInterface;

import com.welvodor.patternspeakingenglish2.MyAudio;


public final class DialogClickHandler implements DialogInterface.OnClickListener {
    public final int mode;

    /**
     * Any int is accepted, and the stored value does not change what onClick does.
     */
    public DialogClickHandler(int mode) {
        this.mode = mode;
    }

    private final void onAltClick(DialogInterface dialog, int which) {
    }

    private final void onNegativeClick(DialogInterface dialog, int which) {
    }

    private final void onNeutralClick(DialogInterface dialog, int which) {
    }

    private final void onPositiveClick(DialogInterface dialog, int which) {
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.mode) {
            case 0:
                return;
            default:
                return;
        }
    }
}
