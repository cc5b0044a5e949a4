/*
 * Dispatches a dialog cancel by kind: kind 0 finishes the S_SetupDbs activity reached through a
 * MessageHandler's target, and any other kind forwards the cancel to a DialogFragment's own
 * onCancel.
 */
package app.core;

import android.app.Dialog;
import android.content.DialogInterface;

import com.welvodor.patternspeakingenglish2.S_SetupDbs;

public final class CancelListenerAdapter implements DialogInterface.OnCancelListener {
    public final int kind;
    public final Object target;

    public CancelListenerAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        switch (this.kind) {
            case 0:
                ((S_SetupDbs) ((MessageHandler) this.target).target).finish();
                return;
            default: {
                androidx.fragment.app.DialogFragment fragment = (androidx.fragment.app.DialogFragment) this.target;
                // Forwarding happens only while the fragment still holds a dialog; with mDialog
                // null the cancel is dropped.
                Dialog shownDialog = fragment.mDialog;
                if (shownDialog != null) {
                    fragment.onCancel(shownDialog);
                }
                return;
            }
        }
    }
}
