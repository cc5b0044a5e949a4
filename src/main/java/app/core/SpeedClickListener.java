/*
 * Applies one of four playback speeds from the Setting screen. Each mode marks a speed level in
 * the UI, sets the shared MyAudio.normalSpeed, saves the level under the Speed preference and
 * plays a sample clip. Levels and rates pair as 1 with 1.0, 2 with 0.80, 3 with 0.70 and 4 with
 * 0.65, so higher levels mean slower playback.
 */
package app.core;

import android.view.View;

import com.welvodor.patternspeakingenglish2.MyAudio;
import com.welvodor.patternspeakingenglish2.Setting;

public final class SpeedClickListener implements View.OnClickListener {
    public final Setting setting;
    /**
     * Supplies the context for the sample playback. onClick ignores the clicked view passed to it.
     */
    public final View view;
    public final int mode;

    /**
     * i picks the level: 0 gives 3, 1 gives 4, 2 gives 1, and any other value gives 2.
     */
    public SpeedClickListener(Setting setting, View view, final int i) {
        mode = i;
        this.setting = setting;
        this.view = view;
    }

    @Override
    public final void onClick(View view) {
        switch(mode){
            case 0:
                final Setting _setting = this.setting;
                View v = this.view;
                _setting.selectSpeed(3);
                // normalSpeed is a static field, and it is set before playFile is called.
                MyAudio.normalSpeed = 0.70f;
                // The saved value is the level as text, such as "3", not the rate.
                _setting.preferences.save(_setting.getApplicationContext(), "Speed", "3");
                // Every level plays the same two sample clips, so the only audible difference is
                // the speed.
                MyAudio.playFile(v.getContext(), "unit_1_1_1a", "unit_1_1_1b");
                break;
            case 1:
                Setting __setting = this.setting;
                View __v = this.view;
                __setting.selectSpeed(4);
                MyAudio.normalSpeed = 0.65f;
                __setting.preferences.save(__setting.getApplicationContext(), "Speed", "4");
                MyAudio.playFile(__v.getContext(), "unit_1_1_1a", "unit_1_1_1b");
                break;
            case 2:
                Setting  ___setting = this.setting;
                View ___v = this.view;
                ___setting.selectSpeed(1);
                MyAudio.normalSpeed = 1.0f;
                ___setting.preferences.save(___setting.getApplicationContext(), "Speed", "1");
                MyAudio.playFile(___v.getContext(), "unit_1_1_1a", "unit_1_1_1b");
                break;
            default:
                final SpeedClickListener _this = SpeedClickListener.this;
                final Setting defaultSetting = _this.setting;
                final View defaultView = _this.view;
                defaultSetting.selectSpeed(2);
                MyAudio.normalSpeed = 0.80f;
                defaultSetting.preferences.save(defaultSetting.getApplicationContext(), "Speed", "2");
                MyAudio.playFile(defaultView.getContext(), "unit_1_1_1a", "unit_1_1_1b");
                break;
        }
    }

}
