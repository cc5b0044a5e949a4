/*
 * Plays a unit's audio when a tagged view is clicked, building the clip name from level, lesson
 * and one field of the view's tag. Modes 0 and 1 play the a clip, modes 2 and 3 play the b clip,
 * and any other mode passes both keys to MyAudio.playFile.
 */
package app.core;

import android.view.View;

import com.welvodor.patternspeakingenglish2.MyAudio;

import util.ResourceKeyBuilder;

public final class UnitAudioClickListener implements View.OnClickListener {
    public final String lesson;
    public final String level;
    public final PracticeListFragment owner;
    public final int mode;

    public UnitAudioClickListener(PracticeListFragment owner, String level, String lesson, final int mode) {
        this.mode = mode;
        this.owner = owner;
        this.level = level;
        this.lesson = lesson;
    }

    @Override
    public final void onClick(View view) {
        String[] parts;
        switch (this.mode) {
            case 0:
            case 1:
                // The tag is split on a literal bar and needs at least two parts; level 1, lesson
                // 2 and tag x|5 give unit_1_2_5a.
                parts = view.getTag().toString().split("\\|");
                this.owner.playUnitAudio("unit_" + this.level + "_" + this.lesson + "_" + parts[1] + "a");
                break;
            case 2:
            case 3:
                parts = view.getTag().toString().split("\\|");
                this.owner.playUnitAudio("unit_" + this.level + "_" + this.lesson + "_" + parts[1] + "b");
                break;
            default:
                // Here the keys use the third part, so the tag needs at least three fields.
                parts = view.getTag().toString().split("\\|");
                String fileA = ResourceKeyBuilder.build(new StringBuilder("unit_").append(this.level).append("_").append(this.lesson).append("_"), parts[2], "a");
                String fileB = ResourceKeyBuilder.build(new StringBuilder("unit_").append(this.level).append("_").append(this.lesson).append("_"), parts[2], "b");
                MyAudio.playFile(owner.rootView.getContext(), fileA, fileB);
                break;
        }
    }
}
