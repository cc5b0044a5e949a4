/*
 * Handles the buttons and checkboxes of the Setting screen, one mode per control. Modes 0 to 3
 * close the screen, ask the TTS engine to check its voice data, open the system TTS settings, or
 * open the TTS engine's store page. Mode 4 saves the state of the TTS checkbox, and any higher
 * mode saves the VOC checkbox, as ON or OFF through Setting.preferences.
 */
package app.core;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.welvodor.patternspeakingenglish2.Setting;

public final class SettingClickListener implements View.OnClickListener {
    public final Setting setting;
    public final int mode;
    

    public SettingClickListener(Setting setting, int mode) {
        this.mode = mode;
        this.setting = setting;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                this.setting.finish();
                break;
            case 1:
                Intent intent = new Intent();
                intent.setAction("android.speech.tts.engine.CHECK_TTS_DATA");
                // The result comes back to Setting with request code 0.
                this.setting.startActivityForResult(intent, 0);
                break;
            case 2:
                Intent dataIntent = new Intent();
                dataIntent.setAction("com.android.settings.TTS_SETTINGS");
                // FLAG_ACTIVITY_NEW_TASK starts the system settings screen in its own task.
                dataIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                setting.startActivity(dataIntent);
                break;
            case 3:
               // startActivity throws ActivityNotFoundException if no app can open this URI.
               Intent marketIntent = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.google.android.tts"));
                this.setting.startActivity(marketIntent);
                break;
            case 4:
                Setting _setting = this.setting;
                // A checkbox changes its checked state before its click listener runs, so the
                // saved value matches what the user now sees.
                if(_setting.ttsCheckBox.isChecked())_setting.preferences.save(view.getContext(), "TTS", "ON");
                else _setting.preferences.save(view.getContext(), "TTS", "OFF");
                break;
            default:
                Setting __setting = this.setting;
                if(__setting.vocCheckBox.isChecked())__setting.preferences.save(view.getContext(), "VOC", "ON");
                else __setting.preferences.save(view.getContext(), "VOC", "OFF");
                break;
        }
    }

}
