/*
 * Runs one of four dialog button behaviours, chosen by mode, and casts target to the type that
 * behaviour needs. Modes 0 and 1 and the default branch close an activity only when the negative
 * button (-2, DialogInterface.BUTTON_NEGATIVE) is pressed. Mode 2 handles the Yes button of the
 * cancel-download dialog that BackPressHandler builds. It stops the S_SetupDbs executor on a
 * separate thread and then finishes that activity.
 */
package app.core;

import android.content.DialogInterface;
import android.widget.Toast;

import com.welvodor.patternspeakingenglish2.EngImportAudio;
import com.welvodor.patternspeakingenglish2.S_SetupDbs;
import com.welvodor.patternspeakingenglish2.UserLoginForm;

import java.util.concurrent.TimeUnit;

public final class AlertClickListener implements DialogInterface.OnClickListener {
    /**
     * Selects the branch in onClick. Any value other than 0, 1 or 2 falls to the default branch.
     */
    public final int mode;
    /**
     * Its runtime type must match mode, or the cast in onClick throws ClassCastException. Mode 0
     * needs an EngImportAudio, modes 1 and default need a MessageHandler, and mode 2 needs a
     * BackPressHandler whose target is an S_SetupDbs.
     */
    public final Object target;

    public AlertClickListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.mode) {
            case 0:
                EngImportAudio ngImportAudio = (EngImportAudio) this.target;
                // Any button other than the negative one leaves the import screen open.
                if(which != -2)ngImportAudio.getClass();
                else ngImportAudio.finish();
                break;
            case 1:
                MessageHandler messageHandler = (MessageHandler) this.target;
                if(which != -2)messageHandler.getClass();
                else ((S_SetupDbs) messageHandler.target).finish();
                break;
            case 2:
                // Reaches the setup activity through the BackPressHandler that created this
                // dialog.
                final S_SetupDbs setupDbs = (S_SetupDbs) ((BackPressHandler) this.target).target;
                // Only the positive button (-1) acts here. The No button just lets the dialog
                // dismiss.
                if (which == -1) {
                    Toast.makeText(setupDbs, "Please, wait a moment!", Toast.LENGTH_LONG).show();
                    // The wait runs on its own thread, so the screen stays responsive and the toast
                    // shows while running tasks finish.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                setupDbs.executor.shutdown();
                                // Blocks this thread for at most 5 seconds while running tasks
                                // finish.
                                final boolean terminated = setupDbs.executor.awaitTermination(5, TimeUnit.SECONDS);
                                // On timeout, running tasks are interrupted and the progress
                                // notification under requestCode is cancelled. Any exception here
                                // is ignored so finish below still runs.
                                if (!terminated) {
                                    try {
                                        setupDbs.executor.shutdownNow();
                                        setupDbs.notifier.cancel(setupDbs.requestCode);
                                    } catch (Exception e) {
                                    }
                                }
                            } catch (InterruptedException e) {
                                // An interrupted wait gets the same forced stop as a timeout.
                                try {
                                    setupDbs.executor.shutdownNow();
                                    setupDbs.notifier.cancel(setupDbs.requestCode);
                                } catch (Exception e2) {
                                }
                            } catch (Exception e) {
                            }
                            // Every path reaches this line, so the activity closes whether the
                            // tasks ended, timed out or threw.
                            setupDbs.finish();
                        }
                    }).start();
                }
                break;
            default:
                MessageHandler messageHandler2 = (MessageHandler) this.target;
                if(which != -2)messageHandler2.getClass();
                else ((UserLoginForm) messageHandler2.target).finish();
                break;
        }
    }
}
