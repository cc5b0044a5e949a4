/*
 * Tests the options dialog that a long press on a lesson sentence opens, both in the dialogue
 * lesson and in ordinary lessons. In ordinary lessons, MyAudio.normalSize decides whether a press
 * covers one sentence or its whole row. option presses a view, clicks a menu row by index and
 * returns the dialog's row count; addToReviews goes on through the confirm dialog. reviews reads
 * tbl_Reviews from user.db on disk, so the test checks what was stored rather than what a screen
 * shows. Played clips are checked as name@speed in LessonTest.Player.started.
 */
package com.welvodor.patternspeakingenglish2;

import static com.welvodor.patternspeakingenglish2.LessonTest.find;
import static com.welvodor.patternspeakingenglish2.LessonTest.lesson;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import util.PrefsHelper;

/** a long press on a sentence offers AddToReviews, Practice, Copy, ListenSlow and ShowTran. */
@Config(shadows = LessonTest.Player.class)
public class SentenceOptionsTest extends AppTest {

    /**
     * These are the positions of the rows in the options dialog, in the order the dialog lists
     * them; option clicks by position.
     */
    private static final int ADD = 0, PRACTICE = 1, COPY = 2, SLOW = 3, SHOW = 4;

    @Before
    public void content() {
        installContent();
    }

    /** Long-presses the view and picks a row of the options dialog; returns how many rows it had. */
    private static int option(View pressed, int row) {
        // performLongClick runs the long-click listener synchronously, so the options dialog is
        // already the latest one on the next line.
        pressed.performLongClick();
        AlertDialog options = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(options).clickOnItem(row);
        // idle drains the main looper, so work posted by the chosen item finishes before the
        // caller checks results.
        idle();
        // The row count is read after the click, from the adapter the dialog still holds.
        return options.getListView().getAdapter().getCount();
    }

    private void addToReviews(View pressed, int button) {
        option(pressed, ADD);
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.getString(R.string.review_add_confirm), message(confirm));
        confirm.getButton(button).performClick();
        idle();
    }

    private List<String> reviews() {
        List<String> rows = new ArrayList<>();
        // The database is opened read-only and closed by try-with-resources, so this check does
        // not keep it open while the app writes. There is no ORDER BY, so the assertion below
        // depends on rows coming back in the order they were saved.
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(PrefsHelper.databaseDir(app) + "user.db", null, SQLiteDatabase.OPEN_READONLY);
             Cursor c = db.rawQuery("SELECT RefNo, Speaking, SpeakingMyan, AudioFile FROM tbl_Reviews", null)) {
            while (c.moveToNext()) rows.add(c.getString(0) + "|" + c.getString(1) + "|" + c.getString(2) + "|" + c.getString(3));
        }
        return rows;
    }

    @Test
    public void addToReviewsStoresTheSentenceOnYesOnlyAndAWholeRowAsTwo() {
        View dialogue = lesson("1", 2).get().findViewById(R.id.fragment_container_1);
        // In the dialogue lesson, the long-press target is the parent of the sentence's TextView.
        View coffee = (View) find(dialogue, "A coffee with milk, please.").getParent();
        // Pressing No first must store nothing; the following Yes stores the sentence.
        addToReviews(coffee, DialogInterface.BUTTON_NEGATIVE);
        assertEquals(0, reviews().size());
        addToReviews(coffee, DialogInterface.BUTTON_POSITIVE);

        MyAudio.normalSize = true; // Setting's one-way choice 1: a long press takes one sentence
        View pairs = lesson("1", 0).get().findViewById(R.id.fragment_container);
        // With normalSize true, a press on the single sentence TextView saves just that sentence.
        addToReviews(find(pairs, "Nice to meet you, Anna."), DialogInterface.BUTTON_POSITIVE);

        MyAudio.normalSize = false; // choice 2: it takes the whole row
        View rows = lesson("1", 1).get().findViewById(R.id.fragment_container);
        // The row view sits three parents above the sentence text. With normalSize false, one Yes
        // stores both of the row's sentences, which gives the two table rows 9 and 11.
        addToReviews((View) find(rows, "How are you today?").getParent().getParent().getParent(), DialogInterface.BUTTON_POSITIVE);

        // Each expected entry is RefNo|sentence|translation|audio. The earlier No stored nothing,
        // so exactly four rows exist.
        assertEquals(Arrays.asList(
                "19|A coffee with milk, please.|Un café con leche, por favor.|unit_1_3_2",
                "3|Nice to meet you, Anna.|Mucho gusto, Anna.|unit_1_1_1b",
                "9|How are you today?|¿Cómo estás hoy?|unit_1_2_1a",
                "11|I'm fine, thank you.|Estoy bien, gracias.|unit_1_2_1b"), reviews());
    }

    @Test
    public void aDialogueSentenceIsCopiedPractisedShownAndPlayedSlowly() {
        // Setting Tran to "0" makes translations start hidden, so SHOW has something to reveal.
        PrefsHelper.setPref(app, "Tran", "0");
        View block = lesson("1", 2).get().findViewById(R.id.fragment_container_1);
        View coffee = (View) find(block, "A coffee with milk, please.").getParent();
        TextView translation = find(block, "Un café con leche, por favor.");
        assertEquals(View.INVISIBLE, translation.getVisibility());

        // A dialogue sentence offers all five options.
        assertEquals(5, option(coffee, COPY));
        assertEquals("A coffee with milk, please.", app.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Copied!", ShadowToast.getTextOfLatestToast());

        while (nextStarted() != null) ;
        option(coffee, PRACTICE);
        assertEquals(EngPracticeActivity.class.getName(), nextStarted().getComponent().getClassName());
        // PRACTICE leaves the sentence in MyAudio.lastName and its translation in
        // MyAudio.lastPath.
        assertEquals("A coffee with milk, please.", MyAudio.lastName);
        assertEquals("Un café con leche, por favor.", MyAudio.lastPath);

        option(coffee, SHOW);
        assertEquals(View.VISIBLE, translation.getVisibility());

        // The first SLOW plays at 0.8. LessonTest.play(2) lets that clip run before the second
        // press, which then plays at 0.6.
        option(coffee, SLOW);
        LessonTest.play(2);
        option(coffee, SLOW);
        assertEquals(Arrays.asList("unit_1_3_2.mp3@0.8", "unit_1_3_2.mp3@0.6"), LessonTest.Player.started);
    }

    @Test
    public void anOrdinaryLessonsSentenceOrRowShowsItsTranslationAndPlaysSlowly() {
        PrefsHelper.setPref(app, "Tran", "0");
        MyAudio.normalSize = true;
        View pairs = lesson("1", 0).get().findViewById(R.id.fragment_container);
        option(find(pairs, "Nice to meet you, Anna."), SHOW);
        assertEquals(View.VISIBLE, find(pairs, "Mucho gusto, Anna.").getVisibility());
        // SHOW reveals only the pressed sentence's translation; the neighbouring pair stays
        // hidden.
        assertEquals(View.INVISIBLE, find(pairs, "Hola, me llamo Anna.").getVisibility());
        option(find(pairs, "Nice to meet you, Anna."), SLOW);
        LessonTest.play(2);
        option(find(pairs, "Nice to meet you, Anna."), SLOW);
        assertEquals(Arrays.asList("unit_1_1_1b.mp3@0.8", "unit_1_1_1b.mp3@0.6"), LessonTest.Player.started);

        MyAudio.normalSize = false;
        LessonTest.Player.started.clear();
        View rows = lesson("1", 1).get().findViewById(R.id.fragment_container);
        // With normalSize false, SHOW on a row reveals both translations. SLOW plays both clips in
        // order, a then b, first at 0.8 and then both at 0.6.
        View row = (View) find(rows, "How was your weekend?").getParent().getParent().getParent();
        option(row, SHOW);
        assertEquals(View.VISIBLE, find(rows, "¿Qué tal tu fin de semana?").getVisibility());
        assertEquals(View.VISIBLE, find(rows, "Estuvo genial.").getVisibility());
        option(row, SLOW);
        LessonTest.play(3);
        option(row, SLOW);
        LessonTest.play(3);
        assertEquals(Arrays.asList("unit_1_2_2a.mp3@0.8", "unit_1_2_2b.mp3@0.8", "unit_1_2_2a.mp3@0.6", "unit_1_2_2b.mp3@0.6"),
                LessonTest.Player.started);
        // After all the playback, no player may be left counted as leaked.
        assertEquals(0, LessonTest.Player.leaked());
    }
}
