/*
 * Tests EngTabActivity, the lesson screen, reached through EngMainActivity_2 the way the unit list
 * opens it, over content installed before each test. The Player shadow stands in for MediaPlayer:
 * only existing files can be set, every clip lasts 1000 ms, each player keeps its own speed, and
 * every start adds "file@speed" to the static started list. Tests read that list to check play
 * order and speed. The made list and leaked() let a test check that players the app let go were
 * released. play(n) moves the main looper on one second at a time, so each clip's end is handled
 * before the next second passes.
 */
package com.welvodor.patternspeakingenglish2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import util.PrefsHelper;

/** a lesson's sentences, a tap on one plays its clip, play-all plays the lesson and stops. */
@Config(shadows = LessonTest.Player.class)
public class LessonTest extends AppTest {

    /**
     * The host's player: Robolectric's, which plays any existing file for one second, plus the speed
     * a device keeps (Robolectric has none). Logs each clip started as "name@speed" and keeps every player made.
     */
    @Implements(MediaPlayer.class)
    public static class Player extends ShadowMediaPlayer {
        /**
         * The list is static and shared by every player, so it records starts across all the
         * players the app creates. Tests clear it between phases so each assertion sees only its
         * own clips.
         */
        static final List<String> started = new ArrayList<>();
        /**
         * A copy-on-write list lets players be added while leaked() streams over it, without a
         * ConcurrentModificationException.
         */
        static final List<Player> made = new CopyOnWriteArrayList<>();
        /**
         * The path is kept so start() can log the file's name.
         */
        private String path;
        private PlaybackParams params = new PlaybackParams().setSpeed(1f);

        {
            setInvalidStateBehavior(InvalidStateBehavior.EMULATE); // as a device's player
            // Registering from the instance initializer covers every player, whichever constructor
            // made it.
            made.add(this);
        }

        /** How many players, besides the one the app holds in MyAudio.mediaPlayer, were not released. */
        static long leaked() {
            // Shadow.extract maps the app's MediaPlayer to its Player shadow, so the identity
            // comparison below can skip the player still in use.
            Object held = MyAudio.mediaPlayer == null ? null : Shadow.extract(MyAudio.mediaPlayer);
            // Any player not in END has not been released. For example, three made, one held and
            // one released gives 1.
            return made.stream().filter(p -> p != held && p.getState() != State.END).count();
        }

        @Implementation
        protected void setDataSource(String path) throws IOException {
            // A missing file throws, so a wrong clip name fails when it is set instead of being
            // logged as played.
            if (!new File(path).isFile()) throw new FileNotFoundException(path);
            this.path = path;
            // Each source is registered with a duration of 1000 ms and no preparation delay before
            // the shadow's own setDataSource handles it.
            addMediaInfo(DataSource.toDataSource(path), new MediaInfo(1000, 0));
            super.setDataSource(path);
        }

        @Implementation
        protected PlaybackParams getPlaybackParams() {
            // The speed is returned from this player's own field, so each player reports the speed
            // it was last given.
            return params;
        }

        @Implementation
        protected void setPlaybackParams(PlaybackParams params) {
            // The speed is kept here so start() can log the speed in force when the clip begins.
            this.params = params;
        }

        @Implementation
        protected void start() {
            // The clip is logged only after super.start() returns, so a start that throws adds
            // nothing to started.
            super.start();
            started.add(new File(path).getName() + "@" + params.getSpeed());
        }
    }

    /** Opens lesson `position` of `unit` the way the unit's lesson list does. */
    static ActivityController<EngTabActivity> lesson(String unit, int position) {
        // The extras are the unit reference and title that EngMainActivity_2 needs to list the
        // unit's lessons.
        Intent intent = new Intent().putExtra("RefNo", unit).putExtra("UnitTitle", "Unit " + unit);
        EngMainActivity_2 lessons = Robolectric.buildActivity(EngMainActivity_2.class, intent).setup().get();
        // BrowseTest.tap gives the intent a tap on row `position` would start, and the lesson
        // screen is built from that intent.
        ActivityController<EngTabActivity> screen = Robolectric.buildActivity(EngTabActivity.class, BrowseTest.tap(lessons, position)).setup();
        // idle() runs the work the screen queued while starting, so its sentence views exist when
        // the test reads them.
        idle();
        return screen;
    }

    /**
     * Searches depth first and returns the first TextView whose whole text matches exactly, or
     * null when none does.
     */
    static TextView find(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) return (TextView) root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    static void play(int seconds) {
        // Stepping one second at a time lets each one-second clip finish, and whatever its end
        // posts run, before time moves on.
        for (int i = 0; i < seconds; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static int icon(ImageView view) {
        // getCreatedFromResId gives the resource a drawable was loaded from, so icon states are
        // compared by resource id.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Before
    public void content() {
        installContent();
    }

    @Test
    public void aDialogueLessonShowsItsBlocksPlaysATappedSentenceAndPlaysAll() {
        ActivityController<EngTabActivity> controller = lesson("1", 2);
        EngTabActivity tab = controller.get();
        assertEquals(Arrays.asList("Good morning. What would you like?", "Buenos días. ¿Qué desea?",
                "A coffee with milk, please.", "Un café con leche, por favor."), BrowseTest.texts(tab.findViewById(R.id.fragment_container_1)));
        assertEquals(Arrays.asList("Anything else?", "¿Algo más?", "No, thanks. How much is it?", "No, gracias. ¿Cuánto es?"),
                BrowseTest.texts(tab.findViewById(R.id.fragment_container_2)));

        ((View) find(tab.findViewById(R.id.fragment_container_2), "No, thanks. How much is it?").getParent()).performClick();
        // The click goes to the sentence's parent view, the row that handles taps. Two seconds is
        // enough for the one-second clip.
        play(2);
        // A tapped sentence plays only its own clip, at the default speed.
        assertEquals(Arrays.asList("unit_1_3_4.mp3@1.0"), Player.started);

        Player.started.clear();
        ImageView button = tab.findViewById(R.id.btnPlay);
        button.performClick();
        // While play-all runs the button shows audio_bouble. After the last clip it returns to
        // play_audio_square_red.
        assertEquals(R.drawable.audio_bouble, icon(button));
        // Six seconds is enough for the four one-second clips of both blocks, played in order
        // across the two containers.
        play(6);
        assertEquals(Arrays.asList("unit_1_3_1.mp3@1.0", "unit_1_3_2.mp3@1.0", "unit_1_3_3.mp3@1.0", "unit_1_3_4.mp3@1.0"), Player.started);
        assertEquals(R.drawable.play_audio_square_red, icon(button));

        // Destroying the screen leaves MyAudio.mediaPlayer null, so no player outlives the lesson.
        controller.pause().stop().destroy();
        assertNull(MyAudio.mediaPlayer);
    }

    @Test
    public void anOrdinaryLessonShowsItsPairsPlaysATappedSentenceAndASecondTapStopsPlayAll() {
        // normalSize is a static on MyAudio, so it already holds when the lesson screen is built
        // on the next line.
        MyAudio.normalSize = true; // Setting's one-way choice 1: a tap plays the tapped sentence
        EngTabActivity tab = lesson("1", 0).get();
        View list = tab.findViewById(R.id.fragment_container);
        assertEquals(Arrays.asList("Hello, my name is Anna.", "Hola, me llamo Anna.", "Nice to meet you, Anna.", "Mucho gusto, Anna.",
                "Where are you from?", "¿De dónde eres?", "I am from Mexico.", "Soy de México."), BrowseTest.texts(list));

        find(list, "I am from Mexico.").performClick();
        // The second tap lands while the first clip is still playing. The log below shows both
        // starts, in tap order.
        find(list, "Where are you from?").performClick(); // while the first still plays
        play(2);
        assertEquals(Arrays.asList("unit_1_1_2b.mp3@1.0", "unit_1_1_2a.mp3@1.0"), Player.started);

        Player.started.clear();
        ImageView button = tab.findViewById(R.id.btnPlay);
        button.performClick();
        play(6);
        assertEquals(Arrays.asList("unit_1_1_1a.mp3@1.0", "unit_1_1_1b.mp3@1.0", "unit_1_1_2a.mp3@1.0", "unit_1_1_2b.mp3@1.0"), Player.started);

        Player.started.clear();
        // The second click lands while play-all is running and stops it. The icon is back to red
        // at once, and the six seconds after that log nothing from play-all. So the two
        // "unit_1_1_1a" entries are play-all's first clip and then the later tap.
        button.performClick();
        button.performClick();
        assertEquals(R.drawable.play_audio_square_red, icon(button));
        play(6);
        find(list, "Hello, my name is Anna.").performClick(); // the stopped player plays again
        assertEquals(Arrays.asList("unit_1_1_1a.mp3@1.0", "unit_1_1_1a.mp3@1.0"), Player.started);
    }

    @Test
    public void onAFreshInstallATappedRowPlaysTheWholePairAsSettingShows() {
        // On a fresh install Setting opens with oneWayRadio2 checked, the choice under which a
        // tapped row plays its whole pair.
        assertTrue(Robolectric.buildActivity(Setting.class).setup().get().oneWayRadio2.isChecked());
        // The static speed is picked up by the players, so both clips log as "@0.8".
        MyAudio.normalSpeed = 0.8f; // a slower speed chosen there
        EngTabActivity tab = lesson("1", 1).get();
        ((View) find(tab.findViewById(R.id.fragment_container), "It was great.").getParent().getParent().getParent()).performClick();
        // Three seconds covers the pair's two one-second clips played one after the other.
        play(3);
        assertEquals(Arrays.asList("unit_1_2_2a.mp3@0.8", "unit_1_2_2b.mp3@0.8"), Player.started);
        // Every player the pair used, other than the one MyAudio still holds, was released.
        assertEquals(0, Player.leaked());
    }

    @Test
    public void aGroupShortOfFourSentencesIsARowOfDashesAndTheOtherRowsKeepTheirOwn() {
        // Rows go straight into the installed pattern.db. try-with-resources closes the database
        // before the lesson screen reads it.
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(PrefsHelper.databaseDir(app) + "pattern.db", null, SQLiteDatabase.OPEN_READWRITE)) {
            // The rows share the values 1 and 2 and differ in the second and third columns. Two
            // rows fall in group 0 and three in group 3, so neither group has four sentences.
            String insert = "INSERT INTO tbl_Main VALUES (?, 1, 2, ?, ?, NULL)";
            db.execSQL(insert, new Object[]{100, 0, "Hi."});
            db.execSQL(insert, new Object[]{101, 0, "Hola."});
            db.execSQL(insert, new Object[]{102, 3, "Bye."});
            db.execSQL(insert, new Object[]{103, 3, "Adiós."});
            db.execSQL(insert, new Object[]{104, 3, "See you."});
        }
        View list = lesson("1", 1).get().findViewById(R.id.fragment_container);
        // Group 0 shows first and group 3 last. Each is a single row of four dashes, while the
        // lesson's own pairs keep their texts.
        assertEquals(Arrays.asList("-", "-", "-", "-", "How are you today?", "¿Cómo estás hoy?", "I'm fine, thank you.", "Estoy bien, gracias.",
                "How was your weekend?", "¿Qué tal tu fin de semana?", "It was great.", "Estuvo genial.", "-", "-", "-", "-"), BrowseTest.texts(list));
    }
}
