/*
 * Compares a number typed into a dialog with an expected answer. A match opens S_SetupDbs with the
 * AudioOnly extra set to YES; anything else shows a Wrong Answer toast. The check runs for
 * whichever button was pressed, since which is never read.
 */
package app.core;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.Toast;

import com.welvodor.patternspeakingenglish2.S_SetupDbs;
import com.welvodor.patternspeakingenglish2.Setting;

public final class AnswerCheckListener implements android.content.DialogInterface.OnClickListener {
    public final int expected;
    public final Setting setting;
    public final EditText input;

    public AnswerCheckListener(Setting setting, final int expected, EditText input) {
        this.setting = setting;
        this.expected = expected;
        this.input = input;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
            // The input is read when the button is clicked, not when the listener is built.
            int answer;
            try {
                answer = Integer.parseInt(input.getText().toString());
            } catch (NumberFormatException e) {
                // Empty or non-numeric input counts as a wrong answer
                Toast.makeText(setting, "Wrong Answer!", Toast.LENGTH_LONG).show();
                return;
            }
            // Example: with expected 12, the input "12" matches, and so does "012", because it
            // also parses to 12.
            if (expected == answer) {

                Intent intent = new Intent();
                // The flag is passed as the string YES, not as a boolean.
                intent.putExtra("AudioOnly", "YES");
                intent.setClass(setting, S_SetupDbs.class);
                setting.startActivity(intent);

            } else Toast.makeText(setting, "Wrong Answer!", Toast.LENGTH_LONG).show();
    }

}
