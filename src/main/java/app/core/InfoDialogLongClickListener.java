/*
 * Shows a Yes/No info dialog on a long press, only when the form's index is at least 5. The dialog
 * text is the "log_out" string resource, looked up by a name built from MyAudio.resourcePrefix.
 * Both buttons go to a RulesDialogListener created with code 1.
 */
package app.core;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.welvodor.patternspeakingenglish2.InformationForm;
import com.welvodor.patternspeakingenglish2.MyAudio;
import com.welvodor.patternspeakingenglish2.R;

public final class InfoDialogLongClickListener implements View.OnLongClickListener {
    public final InformationForm activity;

    public InfoDialogLongClickListener(InformationForm activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {
        InformationForm asker = this.activity;
        if (asker.index >= 5) {
            // The resource is found by name at runtime, so the prefix and "log_out" must together
            // match a string defined in the package.
            int logResourceId = asker.getResources().getIdentifier(MyAudio.resourcePrefix + "log_out", "string", asker.getPackageName());
            String logout = asker.getResources().getString(logResourceId);

            RulesDialogListener infoDialogListener = new RulesDialogListener(asker,1);
            Dialog infoDialog =
                    new AlertDialog.Builder(asker)
                            .setTitle("Info!")
                            .setIcon(R.drawable.exclamation)
                            .setMessage("Hello world" )
                            .setPositiveButton("Yes", infoDialogListener)
                            .setNegativeButton("No", infoDialogListener).show();
            // The message TextView exists only after show() has built the dialog, so the
            // placeholder text is replaced here with the resource string and the form's typeface.
            TextView tv = (TextView) infoDialog.findViewById(android.R.id.message);
            tv.setText(logout);
            tv.setTextSize(15);
            tv.setTypeface(InformationForm.typeface);
            infoDialog.show();
        }
        // Returning false reports the long press as not consumed.
        return false;
    }
}
