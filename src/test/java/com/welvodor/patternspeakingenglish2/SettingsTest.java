/*
 * Tests the Setting screen in three ways. Each control's change must be stored in preferences and
 * shown again on a freshly built screen, and turning translations off must hide them in a lesson
 * opened afterwards. The sum dialog must guard the audio re-download. assertShown checks every
 * checkbox and radio against one expected state: oneWayRadio2 is always the opposite of
 * oneWayRadio1, and exactly one speed radio is checked. answer reads the sum shown in the dialog
 * and types a right, wrong or empty answer.
 */
package com.welvodor.patternspeakingenglish2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import util.PrefsHelper;

/** Setting stores each control's value and shows it again; the re-download sum dialog. */
@Config(shadows = LessonTest.Player.class)
public class SettingsTest extends AppTest {

    private static Setting open() {
        return Robolectric.buildActivity(Setting.class).setup().get();
    }

    private static void assertChecked(boolean[] expected, CompoundButton... buttons) {
        // Each message names the button's index in the list passed, so a failure points to the
        // control.
        for (int i = 0; i < buttons.length; i++) assertEquals("button " + i, expected[i], buttons[i].isChecked());
    }

    private static void assertShown(Setting s, boolean tran, int speed, boolean oneWay1, boolean tts, boolean voc) {
        assertChecked(new boolean[]{tran, tts, voc, oneWay1, !oneWay1}, s.tranCheckBox, s.ttsCheckBox, s.vocCheckBox, s.oneWayRadio1, s.oneWayRadio2);
        assertChecked(new boolean[]{speed == 1, speed == 2, speed == 3, speed == 4}, s.speedRadio1, s.speedRadio2, s.speedRadio3, s.speedRadio4);
    }

    @Test
    public void eachControlIsStoredAndShownAgainOnReopening() {
        installContent();
        Setting s = open();
        // A fresh screen over installed content has REFRESH set to "NO". It shows the defaults:
        // translations on, speed 1, one-way choice 2, and tts and voc on.
        assertEquals("NO", PrefsHelper.getPref(app, "REFRESH"));
        assertShown(s, true, 1, false, true, true);

        s.tranCheckBox.performClick();
        s.speedRadio3.performClick();
        s.oneWayRadio1.performClick();
        s.ttsCheckBox.performClick();
        s.vocCheckBox.performClick();
        // A speed change plays sample clips at once, and speed 3 gives 0.7.
        LessonTest.play(3);
        assertEquals(Arrays.asList("unit_1_1_1a.mp3@0.7", "unit_1_1_1b.mp3@0.7"), LessonTest.Player.started);
        // open builds a new activity, so the checks read the stored values rather than the old
        // views' state.
        s = open();
        assertShown(s, false, 3, true, false, false);

        s.tranCheckBox.performClick();
        s.speedRadio2.performClick();
        s.oneWayRadio2.performClick();
        s.ttsCheckBox.performClick();
        s.vocCheckBox.performClick();
        // Speed 2 sets MyAudio.normalSpeed to 0.8, and choosing oneWayRadio2 clears normalSize
        // immediately.
        assertEquals(0.8f, MyAudio.normalSpeed, 0);
        assertFalse(MyAudio.normalSize);
        assertShown(open(), true, 2, false, true, true);
    }

    @Test
    public void aLessonOpenedAfterTranslationsAreOffHidesThem() {
        installContent();
        Intent lesson = new Intent(app, EngTabActivity.class)
                .putExtra("RefNo", "1").putExtra("GroupNo", "1").putExtra("UnitTitle", "Nice to meet you");
        Setting s = open();
        // Each pass toggles translations, first off and then on again. The lesson opened after
        // each toggle must show its translation INVISIBLE and then VISIBLE.
        for (int visibility : new int[]{View.INVISIBLE, View.VISIBLE}) {
            s.tranCheckBox.performClick();
            EngTabActivity tab = Robolectric.buildActivity(EngTabActivity.class, lesson).setup().get();
            idle();
            // The view with id 7000 holds the first sentence's translation.
            TextView translation = tab.findViewById(7000);
            assertEquals("Hola, me llamo Anna.", translation.getText().toString());
            assertEquals(visibility, translation.getVisibility());
        }
    }

    /** Opens the sum dialog, types the answer (null: the right one) and presses its positive button. */
    private static void answer(Setting s, String typed) {
        s.findViewById(R.id.settings_link).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The sum text is split on spaces and tokens 0 and 2 are added. For example, tokens 3 and
        // 4 make the right answer 7.
        String[] sum = ((TextView) dialog.findViewById(R.id.num_txt)).getText().toString().split(" ");
        String right = String.valueOf(Integer.parseInt(sum[0]) + Integer.parseInt(sum[2]));
        assertEquals(View.VISIBLE, dialog.getButton(DialogInterface.BUTTON_POSITIVE).getVisibility());
        ((EditText) dialog.findViewById(R.id.answer_edt)).setText(typed == null ? right : typed.isEmpty() ? "" : right + typed);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void theSumDialogOpensTheAudioDownloadOnlyOnTheRightAnswer() {
        Setting s = open();
        // A wrong answer and an empty answer must each add one "Wrong Answer!" toast and start no
        // activity.
        for (String wrong : new String[]{"0", ""}) {
            int toasts = ShadowToast.shownToastCount();
            answer(s, wrong);
            assertEquals(toasts + 1, ShadowToast.shownToastCount());
            assertEquals("Wrong Answer!", ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(s).getNextStartedActivity());
        }
        answer(s, null);
        Intent started = shadowOf(s).getNextStartedActivity();
        assertEquals(S_SetupDbs.class.getName(), started.getComponent().getClassName());
        // The right answer opens S_SetupDbs with AudioOnly set to "YES".
        assertEquals("YES", started.getStringExtra("AudioOnly"));
    }
}
