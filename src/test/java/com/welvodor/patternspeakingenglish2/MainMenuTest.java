/*
 * Opens EngMainActivity over installed content, then opens its title-bar menu once for each of the
 * four rows and picks that row. Rows 0 to 2 must start EngReviewsActivity, InformationForm and
 * Setting, in the order of `screens`. Row 3 must start a chooser wrapped around an ACTION_SEND
 * that carries the app's download link as text.
 */
package com.welvodor.patternspeakingenglish2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

/** the menu button of the unit list's title bar. */
public class MainMenuTest extends AppTest {

    @Test
    public void eachRowDoesWhatItSays() throws Exception {
        installContent();
        EngMainActivity main = Robolectric.buildActivity(EngMainActivity.class).setup().get();
        String[] screens = {EngReviewsActivity.class.getName(), InformationForm.class.getName(), Setting.class.getName()};
        for (int row = 0; row < 4; row++) {
            // The menu is opened again on every pass, so each row is picked from a fresh dialog.
            main.getActionBar().getCustomView().findViewById(R.id.button_back).performClick();
            AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
            // The dialog offers four rows every time, matching the loop's bound.
            assertEquals(4, menu.getListView().getAdapter().getCount());
            shadowOf(menu).clickOnItem(row);
            // getNextStartedActivity takes the intent off the queue, so each pass reads only its
            // own row's intent.
            Intent started = shadowOf(main).getNextStartedActivity();
            if (row < 3) {
                assertEquals(screens[row], started.getComponent().getClassName());
            } else {
                assertEquals(Intent.ACTION_CHOOSER, started.getAction());
                Intent send = started.getParcelableExtra(Intent.EXTRA_INTENT);
                assertEquals(Intent.ACTION_SEND, send.getAction());
                assertEquals("http://www.publisher.example/download/PatternSpeakingEnglish.apk", send.getStringExtra(Intent.EXTRA_TEXT));
            }
        }
    }
}
