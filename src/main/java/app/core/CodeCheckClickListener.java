/*
 * Compares the text typed into a dialog's EditText with an expected number and opens
 * InternetRegistrationForm on an exact match, or shows a toast otherwise.
 */
package app.core;

import android.content.Intent;
import android.widget.EditText;
import android.widget.Toast;

import com.welvodor.patternspeakingenglish2.InformationForm;
import com.welvodor.patternspeakingenglish2.InternetRegistrationForm;

public final class CodeCheckClickListener implements android.content.DialogInterface.OnClickListener {
    public final InformationForm activity;
    public final String number;
    public final EditText editText;

    public CodeCheckClickListener(InformationForm asker, String num, EditText editText) {
        this.activity=asker;
        this.number= num;
        this.editText=editText;
    }

    @Override
    public void onClick(android.content.DialogInterface dialog, int which) {
        String num = editText.getText().toString();

        // The comparison is exact and case-sensitive, with no trimming, so a trailing space counts
        // as wrong. Whichever button was pressed, the same check runs.
        if (this.number.equals(num)){
            activity.startActivity(new Intent(activity,InternetRegistrationForm.class));
        }
        else {
            Toast.makeText(activity,"Wrong Number!",Toast.LENGTH_LONG).show();
        }
    }
}
