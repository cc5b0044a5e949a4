/*
 * Tests the reviews list screen against three reviews saved through the same listener the lesson's
 * confirm dialog uses, so each test starts with exactly those rows in the user database. The
 * helpers reach into the screen's ListView and header: row builds a fresh row view from the
 * adapter, rowText and title read its text, and option long-presses a row and clicks an entry of
 * the menu that the press opens. Playback is checked through LessonTest.Player, whose started list
 * records each clip as name@speed.
 */
package com.welvodor.patternspeakingenglish2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import app.core.ReviewSaveListener;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import util.PrefsHelper;

/** EngReviewsActivity lists the saved reviews, sorts by star, plays, stars and removes them. */
@Config(shadows = LessonTest.Player.class)
public class ReviewsTest extends AppTest {

    /**
     * Each entry holds RefNo, sentence, translation and audio file base name, in the order the
     * listener's constructor takes them. The tests expect the unsorted list to show the rows in
     * this same order.
     */
    private static final String[][] SAVED = {
            {"1", "Hello, my name is Anna.", "Hola, me llamo Anna.", "unit_1_1_1a"},
            {"3", "Nice to meet you, Anna.", "Mucho gusto, Anna.", "unit_1_1_1b"},
            {"7", "I am from Mexico.", "Soy de México.", "unit_1_1_2b"}};

    private EngReviewsActivity reviews;

    /** Three reviews saved as the lesson screen saves them (its dialog's Yes), then the screen opened. */
    @Before
    public void threeSaved() {
        // Content must be installed before the saves, because the listener writes into the
        // installed user database and the tap tests play the clips under audioDir.
        installContent();
        for (String[] r : SAVED) {
            // Calling onClick with BUTTON_POSITIVE runs the same path as the dialog's Yes. The
            // dialog argument is null because the listener is invoked directly rather than from a
            // dialog.
            new ReviewSaveListener(app, r[0], r[1], r[2], r[3], 0).onClick(null, DialogInterface.BUTTON_POSITIVE);
        }
        // The screen is built only after the saves, so it reads all three rows when it is set up.
        reviews = Robolectric.buildActivity(EngReviewsActivity.class).setup().get();
    }

    private ListView list() {
        return reviews.findViewById(R.id.listView);
    }

    private View row(int i) {
        // Passing a null convertView inflates a new row on every call, so the view always reflects
        // the adapter's current data and never a recycled row.
        return list().getAdapter().getView(i, null, list());
    }

    private String rowText(int i) {
        return ((TextView) row(i).findViewById(R.id.textViewTitle)).getText().toString();
    }

    private String title() {
        return ((TextView) reviews.header.findViewById(R.id.title)).getText().toString();
    }

    /** Long-presses a row and picks an option of its menu (0 MarkStar, 2 Remove). */
    private void option(int row, int option) {
        // The row index is passed as both the position and the id. The menu this press opens is
        // then the latest AlertDialog, which the next line clicks.
        list().getOnItemLongClickListener().onItemLongClick(list(), row(row), row, row);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(option);
    }

    @Test
    public void listsTheSavedReviewsAndATapPlaysTheRowsClip() throws Exception {
        // The header title carries the row count, with spaces inside the brackets.
        assertEquals("Reviews ( 3 )", title());
        assertEquals(3, list().getAdapter().getCount());
        for (int i = 0; i < 3; i++) {
            assertEquals(SAVED[i][1], rowText(i));
            assertEquals(SAVED[i][2], ((TextView) row(i).findViewById(R.id.textViewSubTitleMyan)).getText().toString());
        }
        list().performItemClick(row(1), 1, 1);
        // await polls until the fake player records a start. The 1.0 is the speed because no speed
        // setting was changed.
        assertEquals("unit_1_1_1b.mp3@1.0", await(() -> LessonTest.Player.started.isEmpty() ? null : LessonTest.Player.started.get(0)));
    }

    @Test
    public void aRowWhoseClipIsMissingPlaysNothingAndLetsTheNextRowPlay() throws Exception {
        // Deleting the first clip keeps its row in the list but leaves no file behind it.
        new File(PrefsHelper.audioDir(app) + SAVED[0][3] + ".mp3").delete();
        list().performItemClick(row(0), 0, 0);
        // The test waits until exactly one player was made and has reached END before tapping the
        // next row, so a missing file must not leave a player unreleased that would block later
        // playback.
        await(() -> LessonTest.Player.made.size() == 1 && LessonTest.Player.made.get(0).getState() == ShadowMediaPlayer.State.END);
        list().performItemClick(row(1), 1, 1);
        assertEquals("unit_1_1_1b.mp3@1.0", await(() -> LessonTest.Player.started.isEmpty() ? null : LessonTest.Player.started.get(0)));
    }

    @Test
    public void markStarPutsTheRowFirstWhenSortedByStarAndMarksItBack() {
        // Option 0 stars the third row. The header's button_back then toggles sorting by star.
        option(2, 0);
        View star = reviews.header.findViewById(R.id.button_back);
        star.performClick();
        // After sorting, the starred row comes first with the star background, the others show the
        // plain background, and the header button shows favorite_s.
        assertEquals(SAVED[2][1], rowText(0));
        assertEquals(R.drawable.event_supper_good_item_body_withstar, background(0));
        assertEquals(R.drawable.event_supper_good_item_body_withoutstar, background(1));
        assertEquals(R.drawable.favorite_s, shadowOf(((android.widget.ImageView) star).getDrawable()).getCreatedFromResId());

        // A second click restores the saved order. Starring the same row again, now back at index
        // 2, clears its star.
        star.performClick();
        assertEquals(SAVED[0][1], rowText(0));
        option(2, 0);
        assertEquals(R.drawable.event_supper_good_item_body_withoutstar, background(2));
    }

    private int background(int row) {
        return shadowOf(row(row).findViewById(R.id.llStars).getBackground()).getCreatedFromResId();
    }

    @Test
    public void removeAsksAndOnlyYesDeletes() {
        option(0, 2);
        // Remove opens a confirm dialog with the confirm_del_chat message. Pressing No keeps all
        // three rows and the title count.
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(reviews.getString(R.string.confirm_del_chat), message(ask));
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals(3, list().getAdapter().getCount());
        assertEquals("Reviews ( 3 )", title());

        option(0, 2);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // idle lets the deletion and the list refresh run before the count is read. The remaining
        // two rows keep their relative order.
        idle();
        assertEquals(2, list().getAdapter().getCount());
        assertEquals("Reviews ( 2 )", title());
        assertEquals(SAVED[1][1], rowText(0));
        assertEquals(SAVED[2][1], rowText(1));
    }
}
