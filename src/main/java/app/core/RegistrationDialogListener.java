/*
 * Handles dialog buttons for RegistrationForm: mode 0 closes the form on any button, while other
 * modes offer the form's deviceKey either through a share chooser or by copying it to the
 * clipboard.
 */
package app.core;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import com.welvodor.patternspeakingenglish2.RegistrationForm;

public final class RegistrationDialogListener implements
        DialogInterface.OnClickListener
{
    public final int mode;
    public final RegistrationForm form;

    public RegistrationDialogListener(RegistrationForm form, int mode)
    {
        this.mode = mode;
        this.form = form;
    }


    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        switch(mode)
        {
            // The pressed button is not checked here, so every button finishes the activity.
            case 0:
                form.finish();
                break;
            default:
                // The negative button shares and the positive one copies; a neutral button does
                // nothing.
                if (which == DialogInterface.BUTTON_NEGATIVE)
                {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_TEXT, form.deviceKey);
                    // The chooser lets the user pick any app that accepts plain text.
                    form.startActivity(Intent.createChooser(intent, "Share"));
                }
                else if (which == DialogInterface.BUTTON_POSITIVE)
                {
                    ClipboardManager clipboard = (ClipboardManager) form.getSystemService(form.CLIPBOARD_SERVICE);
                    // The clip label is empty; only the key text is placed on the clipboard.
                    ClipData clip = ClipData.newPlainText("", form.deviceKey);
					clipboard.setPrimaryClip(clip);

					Toast toast = Toast.makeText(form.getApplicationContext(),"Code was copied into clipboard!", Toast.LENGTH_LONG);
					toast.show();
				}
                break;
        }
	}

}
