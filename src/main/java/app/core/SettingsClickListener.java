/*
 * Handles seven settings actions in one click listener, picked by the mode passed together with
 * the Setting activity. The actions are: a reset dialog guarded by an addition question, two
 * "OneWay" selections, launches of the audio import screen, the system text-to-speech settings, a
 * store page and the update check, and a toggle of the "Tran" preference. Every branch acts on the
 * stored Setting and then returns.
 */
package app.core;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertController.AlertParams;
import androidx.appcompat.app.AlertDialog;

import com.welvodor.patternspeakingenglish2.CheckApkUpdate;
import com.welvodor.patternspeakingenglish2.EngImportAudio;
import com.welvodor.patternspeakingenglish2.MyAudio;
import com.welvodor.patternspeakingenglish2.R;
import com.welvodor.patternspeakingenglish2.Setting;

import util.ResourceKeyBuilder;

import util.PrefsHelper;

import java.util.Random;

public final class SettingsClickListener implements View.OnClickListener {
    public final Setting setting;
    public final int mode;

    public SettingsClickListener(Setting setting, int id) {
        this.mode = id;
        this.setting = setting;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                // The view is inflated on each click, so every dialog gets fresh numbers and an
                // empty answer field.
                View inflate = ((LayoutInflater) setting.getSystemService("layout_inflater")).inflate(R.layout.settings_reset_dialog, null);
                // -2 is WRAP_CONTENT for both width and height, applied to the answer field.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -2);
                TextView textView2 = (TextView) inflate.findViewById(R.id.info_txt);
                // getIdentifier returns 0 when no string has the built name, and getString(0) then
                // throws Resources.NotFoundException. The prefix must therefore name an existing
                // resource.
                String resourceName = ResourceKeyBuilder.build(new StringBuilder(), MyAudio.resourcePrefix, "re_down_msg");
                int identifier = setting.getResources().getIdentifier(resourceName, "string", setting.getPackageName());
                String string = setting.getResources().getString(identifier);
                textView2.setText(string);
                ((TextView) inflate.findViewById(R.id.info_txt)).setTypeface(Setting.typeface);
                ((TextView) inflate.findViewById(R.id.info_txt)).setTextColor(Color.BLACK);
                ((TextView) inflate.findViewById(R.id.info_txt)).setTextSize(15.0f);
                Random random = new Random();
                // Each addend is 1 to 99, so the expected sum is 2 to 198. For 37 and 58, the
                // dialog shows "37 + 58 = ?" and 95 is handed to the checker.
                int nextInt = random.nextInt(99) + 1;
                int nextInt2 = random.nextInt(99) + 1;
                int i = nextInt + nextInt2;
                ((TextView) inflate.findViewById(R.id.num_txt)).setText(nextInt + " + " + nextInt2 + " = ?");
                ((TextView) inflate.findViewById(R.id.num_txt)).setTextColor(Color.BLACK);
                ((TextView) inflate.findViewById(R.id.num_txt)).setTextSize(15.0f);
                EditText editText2 = (EditText) inflate.findViewById(R.id.answer_edt);
                editText2.setLayoutParams(layoutParams);
                editText2.setHint("Type Answer Here ...");
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(setting);
                AlertParams alertParams = dialogBuilder.P;
                alertParams.mTitle = "Info!";
                alertParams.mIconId = R.drawable.ic_warning_black_24dp;
                alertParams.mView = inflate;
                // AnswerCheckListener receives the expected sum and the answer field, and the
                // comparison happens there.
                dialogBuilder.setPositiveButton("OK", new AnswerCheckListener(setting, i, editText2));
                // Cancel uses a listener that does nothing, so the click only closes the dialog.
                dialogBuilder.setNegativeButton("Cancel", new DialogClickHandler(4));
                dialogBuilder.show();
                return;
            case 1:
                // The activity's selection, the static flag and the saved "1" change together, so
                // the screen, memory and stored preference agree. Mode 2 does the same with false
                // and "2".
                setting.selectOneWay(1);
                MyAudio.normalSize = true;
                PrefsHelper.save(setting.getApplicationContext(), "OneWay", "1");
                return;
            case 2:
                setting.selectOneWay(2);
                MyAudio.normalSize = false;
                PrefsHelper.save(setting.getApplicationContext(), "OneWay", "2");
                return;
            case 3:
                Intent intent = new Intent();
                intent.putExtra("DownMethod", "1");
                intent.setClass(setting, EngImportAudio.class);
                setting.startActivity(intent);
                return;
            case 4:
                Intent intent2 = new Intent();
                intent2.setAction("com.android.settings.TTS_SETTINGS");
                // FLAG_ACTIVITY_NEW_TASK starts the system text-to-speech settings in their own
                // task.
                intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                setting.startActivity(intent2);
                return;
            case 5:
                // If no app can open the store link, startActivity throws
                // ActivityNotFoundException, which is not caught here.
                setting.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.google.android.tts")));
                return;
            case 6:
                Intent intent3 = new Intent();
                intent3.setClass(setting, CheckApkUpdate.class);
                setting.startActivity(intent3);
                return;
            // Any mode outside 0 to 6 flips tranCheckBox and the "Tran" value together.
            default:
                // Only a stored "0" (or any other value) switches the option on; empty or "1" switches it off.
                if (!TextUtils.equals(PrefsHelper.load(setting, "Tran"), "")) {
                    if (!TextUtils.equals(PrefsHelper.load(setting, "Tran"), "1")) {
                        setting.tranCheckBox.setChecked(true);
                        PrefsHelper.save(setting, "Tran", "1");
                        return;
                    }
                }
                // Storing "0" makes the next click take the other branch, since "0" is neither
                // empty nor "1".
                setting.tranCheckBox.setChecked(false);
                PrefsHelper.save(setting, "Tran", "0");
                return;
        }
    }
}
