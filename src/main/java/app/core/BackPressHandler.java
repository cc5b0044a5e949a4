/*
 * Holds the back-press behaviour for three kinds of owner, chosen by kind and stored in target: an
 * import screen, the database setup screen, or a FragmentManager. For the screens, handleBackPress
 * blocks leaving while work runs, asks for confirmation while a download runs, and otherwise stops
 * the executor and closes the screen. For a FragmentManager it pops the back stack or passes the
 * press to the dispatcher. The AlertClickListener built here receives this handler and reads its
 * target to reach the setup activity.
 */
package app.core;

import android.app.AlertDialog;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.util.Consumer;
import androidx.fragment.app.FragmentManager;

import com.welvodor.patternspeakingenglish2.EngImportAudio;
import com.welvodor.patternspeakingenglish2.MyAudio;
import com.welvodor.patternspeakingenglish2.R;
import com.welvodor.patternspeakingenglish2.S_SetupDbs;

import java.util.concurrent.CopyOnWriteArrayList;


public final class BackPressHandler {
    /**
     * Set to true by the activity constructor and false by the FragmentManager one.
     */
    public boolean enabled;
    public Consumer callback;
    public final CopyOnWriteArrayList listeners;
    /**
     * 0 means EngImportAudio and 1 means S_SetupDbs. Any other value treats target as a
     * FragmentManager; the FragmentManager constructor uses 2.
     */
    public int kind;
    public Object target;

    public BackPressHandler(boolean isEnabled) {
        this.enabled = isEnabled;
        this.listeners = new CopyOnWriteArrayList();
    }

    /**
     * kind decides how target is cast later. Passing 0 with an activity that is not an
     * EngImportAudio, or 1 with one that is not an S_SetupDbs, fails on the first back press.
     */
    public BackPressHandler(final AppCompatActivity activity, int i) {
        this(true);
        kind = i;
        this.target = activity;
    }

    public BackPressHandler(FragmentManager fragmentManager) {
        this(false);
        kind = 2;
        this.target = fragmentManager;
    }

    public final void handleBackPress() {
        switch(kind){
            case 0:
                EngImportAudio ngImportAudio = (EngImportAudio) this.target;
                // While importing is true, a back press only shows a toast, so the screen cannot
                // be left mid-import.
                if(ngImportAudio.importing) Toast.makeText(ngImportAudio,"Please, wait!",Toast.LENGTH_SHORT).show();
                else ngImportAudio.finish();
                break;
            case 1 :
                S_SetupDbs _setup = (S_SetupDbs) this.target;
                // setupMode is checked before downloading, so while it is set a back press only
                // shows a toast.
                if(_setup.setupMode)  Toast.makeText(_setup,"Please, wait!",Toast.LENGTH_SHORT).show();

                else if(_setup.downloading){

                    // Passing this handler lets the Yes button reach the setup activity through
                    // target.
                    AlertClickListener listener = new AlertClickListener(2,this);
                    AlertDialog dialog = new AlertDialog.Builder(_setup)
                            .setTitle("Info!")
                            .setIcon(R.drawable.ic_error)
                            .setMessage("Hello world")
                            .setPositiveButton("Yes",listener)
                            .setNegativeButton("No",listener)
                            .show();

                            // The message view exists only after show(), so its text is replaced
                            // afterwards with a string looked up by name with the
                            // MyAudio.resourcePrefix prefix. An unknown name makes getIdentifier
                            // return 0, and getString then throws.
                            TextView dialogMsg = (TextView) dialog.findViewById(android.R.id.message);
                            dialogMsg.setText(_setup.getResources().getString(_setup.getResources().getIdentifier(MyAudio.resourcePrefix+"cancel_down_2", "string", _setup.getPackageName())));
                            dialogMsg.setTextSize(15f);
                            dialogMsg.setTypeface(MyAudio.appTypeface);
                            dialog.show();
                }
                else {
                    try {
                        // No download is running, so the executor is shut down without waiting and
                        // its notification is cancelled. The finally block closes the screen even
                        // if either call throws.
                        _setup.executor.shutdown();
                        _setup.notifier.cancel(_setup.requestCode);

                    } catch (Exception e) {
                    }
                    finally {
                        _setup.finish();
                    }
                }
                break;
            default:
                final FragmentManager fragmentManager = (FragmentManager) this.target;
                    // Pending fragment transactions run first, so the back stack is current before
                    // the choice below.
                    fragmentManager.execPendingActions(true);
                    // If the fragment callback is enabled, the fragment back stack is popped.
                    // Otherwise the press goes to the activity's dispatcher.
                    if(fragmentManager.mOnBackPressedCallback.enabled) fragmentManager.popBackStackImmediate();
                    else fragmentManager.mOnBackPressedDispatcher.onBackPressed();
                break;
        }
    }
}
