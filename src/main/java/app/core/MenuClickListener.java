/*
 * Click handler for InformationForm menu items, selected by mode. Mode 0 opens the database setup
 * screen or the login form, and mode 1 shows the rules dialog or goes straight to the phone number
 * dialog. Mode 2 opens a channel link, and any other value opens the about screen. The choices
 * depend on two stored values: the ForceDownload flag in the InformationForm preferences, and a
 * "<package>_rules" entry read through PrefsHelper. RulesDialogListener sets that entry to YES
 * when the rules are accepted.
 */
package app.core;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.welvodor.patternspeakingenglish2.AboutUs;
import com.welvodor.patternspeakingenglish2.InformationForm;
import com.welvodor.patternspeakingenglish2.MyAudio;
import com.welvodor.patternspeakingenglish2.R;
import com.welvodor.patternspeakingenglish2.S_SetupDbs;
import com.welvodor.patternspeakingenglish2.UserLoginForm;

import network.ConnectivityHelper;
import util.ResourceKeyBuilder;
import util.PrefsHelper;

public final class MenuClickListener implements View.OnClickListener {
    public final int mode;
    public final InformationForm form;

    public MenuClickListener(InformationForm informationForm, int mode) {
        this.mode = mode;
        this.form = informationForm;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.mode;
        InformationForm informationForm = this.form;
        if (i == 0) {
            String string = informationForm.getSharedPreferences("InformationForm", 0).getString("ForceDownload", "");
            if (TextUtils.equals(string, "") || TextUtils.equals(string, null)) {
                string = "";
            }
            String str = "14";
            // The two literals differ, so str always takes the stored value; an unset flag leaves
            // it empty, and the code goes on to the login form.
            if (!TextUtils.equals("ForceDownload", "TextSize") || (!TextUtils.equals(string, "") && !TextUtils.equals(string, null))) {
                str = string;
            }
            // When ForceDownload is ON, the setup screen opens whatever the connectivity state.
            if (TextUtils.equals(str, "ON")) {
                informationForm.startActivity(new Intent(informationForm.getBaseContext(), S_SetupDbs.class));
                return;
            } else if (ConnectivityHelper.isConnected(informationForm)) {
                // IsLogin is false when a connection is present and true when it is not;
                // UserLoginForm reads this extra.
                Intent intent = new Intent(informationForm.getBaseContext(), UserLoginForm.class);
                intent.putExtra("IsLogin", false);
                informationForm.startActivity(intent);
                return;
            } else {
                Intent intent2 = new Intent(informationForm.getBaseContext(), UserLoginForm.class);
                intent2.putExtra("IsLogin", true);
                informationForm.startActivity(intent2);
                return;
            }
        }
        if (i != 1) {
            if (i != 2) {
                informationForm.startActivity(new Intent(informationForm.getBaseContext(), AboutUs.class));
                return;
            }
            informationForm.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://t.me/example_channel")));
            return;
        }
        StringBuilder sb = new StringBuilder();
        sb.append(informationForm.getPackageName());
        sb.append("_rules");
        // the rules dialog is shown until the user has accepted it once
        if (TextUtils.equals(PrefsHelper.readPref(informationForm, sb.toString()), "YES")) {
            informationForm.showPhoneNumberDialog();
            return;
        }
        // Mode 0 of the listener handles both buttons; only the positive button does anything.
        RulesDialogListener rulesDialogListener = new RulesDialogListener(informationForm, 0);
        // The placeholder message is set only so the dialog creates its message view; the real
        // text replaces it below.
        AlertDialog create = new AlertDialog.Builder(informationForm).setTitle("Info!").setIcon(R.drawable.info120_auto).setMessage("Hello world").setPositiveButton("Yes", rulesDialogListener).setNegativeButton("No", rulesDialogListener).create();
        create.show();
        // The message view exists only after show() builds the dialog's content, which is why
        // show() comes before findViewById.
        TextView textView = (TextView) create.findViewById(android.R.id.message);
        textView.setText(informationForm.getResources().getString(informationForm.getResources().getIdentifier(ResourceKeyBuilder.build(new StringBuilder(), MyAudio.resourcePrefix, "read_rules"), "string", informationForm.getPackageName())));
        textView.setTextSize(15.0f);
        textView.setTypeface(InformationForm.typeface);
        create.show();
    }
}
