/*
 * Dialog button handler for InformationForm with two roles chosen by mode; in either mode only the
 * positive button (-1) acts. Mode 0 accepts the rules: it opens the site and records
 * "<package>_rules" as YES so MenuClickListener skips the dialog later. It then schedules a
 * DelayedPostTask for two seconds later. Any other mode removes two deviceInfo entries, sets the
 * REFRESH flag, refreshes the content and closes the form.
 */
package app.core;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.welvodor.patternspeakingenglish2.InformationForm;
import com.welvodor.patternspeakingenglish2.MyAudio;

import util.PrefsHelper;

import java.util.Timer;

public final class RulesDialogListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final InformationForm form;

    public RulesDialogListener(InformationForm informationForm, int mode) {
        this.mode = mode;
        this.form = informationForm;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = this.mode;
        InformationForm informationForm = this.form;
        if (i2 == 0) {
            if (i == -1) {
                informationForm.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://sites.google.com/view/example-site")));
                Toast.makeText(informationForm, "Opening a website...", 0).show();
                StringBuilder sb = new StringBuilder();
                sb.append(informationForm.getPackageName());
                sb.append("_rules");
                PrefsHelper.writePref(informationForm, sb.toString(), "YES");
                Timer timer = new Timer();
                // The handler is bound to the main looper, so the posted work runs on the UI
                // thread rather than the Timer's background thread.
                Handler handler = new Handler(Looper.getMainLooper());
                // The timer is handed to the task, which cancels it after one run, so its thread
                // does not keep running.
                timer.schedule(new DelayedPostTask(informationForm, handler, timer), 2000L);
                return;
            }
            return;
        }
        if (i != -1) {
            return;
        }
        informationForm.deviceInfo.remove("key_5");
        informationForm.deviceInfo.remove("value_one");
        PrefsHelper.readPref(informationForm, "FailedCount");
        PrefsHelper.writePref(informationForm, "REFRESH", "YES");
        // The content is refreshed before finish() closes the form.
        informationForm.refreshContent();
        informationForm.finish();
    }
}
