/*
 * Carries a result back to the thread of the Handler it is posted to. The constructor used decides
 * what owner and result hold, and kind picks the branch in run().
 */
package app.core;

import android.widget.TextView;

import com.welvodor.patternspeakingenglish2.R;
import com.welvodor.patternspeakingenglish2.RegistrationForm;

import androidx.core.util.Consumer;

/**
 * Posted to a handler. Kind 0 hands the device code that MultiPurposeRunnable kind 0 worked out to the
 * RegistrationForm held in the task's extra. Kind 2 is the library's reply to a delivery callback.
 */
public final class ResultTask implements Runnable {
    public final int kind;
    public final Object owner;
    /**
     * The device code string for kind 0, or the callable's result for kind 2, which is null when
     * the callable threw.
     */
    public final Object result;

    public ResultTask(MultiPurposeRunnable task, int kind, String deviceId) {
        this.kind = kind;
        this.owner = task;
        this.result = deviceId;
    }

    /**
     * The boolean is not stored; only kind decides what run() does.
     */
    public ResultTask(Consumer callback, Object result, int kind, boolean unused) {
        this.kind = kind;
        this.owner = callback;
        this.result = result;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                // owner must be a MultiPurposeRunnable whose extra is a RegistrationForm, as set
                // through its four-argument constructor.
                RegistrationForm form = (RegistrationForm) ((MultiPurposeRunnable) this.owner).extra;
                form.deviceKey = (String) this.result;
                ((TextView) form.findViewById(R.id.reg_form_key)).setText(form.deviceKey);
                return;
            }
            default:
                // Consumer declares no method in this build, so there is nothing to call.
                return;
        }
    }
}
