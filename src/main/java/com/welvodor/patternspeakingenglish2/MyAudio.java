/*
 * Keeps every audio resource in static fields, and start always releases the old player before
 * making a new one, so at most one MediaPlayer exists at a time. playNext walks audioNames from
 * currentIndex, skips any clip that fails to start, and sets a PlaybackCompletionListener on each
 * clip it does start. playFile chains two clips through AudioCompletionListener, and playRaw plays
 * a single clip at the slow speed.
 */
package com.welvodor.patternspeakingenglish2;

import android.content.Context;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.widget.ImageView;

import app.core.AudioCompletionListener;
import app.core.PlaybackCompletionListener;

import java.util.ArrayList;

import util.PrefsHelper;

/**
 * The app's shared state: the one audio player and its playlist, the playback speeds chosen in
 * Setting, the sentence handed to the practice screen, and the app's typeface, preferences and
 * string-name prefix. Clips are <audio folder>/<name>.mp3.
 */
public final class MyAudio {

    public static final String resourcePrefix = "en_";
    public static final Typeface appTypeface = Typeface.DEFAULT;
    public static final PrefsHelper appUtils = new PrefsHelper();

    public static MediaPlayer mediaPlayer;
    /**
     * Set by whichever screen shows the play control; playNext puts the play image back on it when
     * the list ends and leaves it alone when it is null.
     */
    public static ImageView playIcon;
    /**
     * Raw list of clip names; playNext casts each entry to String.
     */
    public static ArrayList audioNames;
    /**
     * Index into audioNames of the clip playNext plays next; set back to 0 once it runs past the
     * end.
     */
    public static int currentIndex;
    public static int playState;
    /**
     * Speeds go to setPlaybackParams: playNext and playFile use normalSpeed, playRaw uses
     * slowSpeed, and 1.0 is unchanged speed.
     */
    public static float normalSpeed = 1.0f;
    public static float slowSpeed = 0.8f;
    public static boolean normalSize = false;
    public static String lastName;
    public static String lastPath;

    /** Plays the playlist's clip at currentIndex; at the end of the list it stops and shows the play icon again. */
    public static void playNext(Context context) {
        // Releasing first means an empty or finished list still stops any clip that is playing.
        releasePlayer();
        // A null list counts as finished, the same as an index at or past its size.
        if (audioNames == null || currentIndex >= audioNames.size()) {
            currentIndex = 0;
            if (playIcon != null) playIcon.setImageResource(R.drawable.play_audio_square_red);
            return;
        }
        try {
            start(context, (String) audioNames.get(currentIndex), normalSpeed);
            mediaPlayer.setOnCompletionListener(new PlaybackCompletionListener(context));
        } catch (Exception e) {
            // A clip that cannot start is skipped by moving the index and calling again. With
            // three names that all fail, the calls run at 0, 1, 2 and 3, and index 3 ends the
            // list.
            currentIndex++;
            playNext(context);
        }
    }

    /** Plays the first clip, then the second, at normalSpeed. */
    public static void playFile(Context context, String first, String second) {
        try {
            start(context, first, normalSpeed);
            // If the first clip fails, the exception is swallowed, so neither clip plays and no
            // completion listener is set.
            mediaPlayer.setOnCompletionListener(new AudioCompletionListener(1, context, second));
        } catch (Exception ignored) {
        }
    }

    /** Plays one clip at slowSpeed. */
    public static void playRaw(Context context, String name) {
        try {
            // No completion listener is set, so nothing follows this clip.
            start(context, name, slowSpeed);
        } catch (Exception ignored) {
        }
    }

    public static void releasePlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            // Set to null after release, so later calls see no player rather than a released one.
            mediaPlayer = null;
        }
    }

    public static void start(Context context, String name, float speed) throws Exception {
        releasePlayer();
        mediaPlayer = new MediaPlayer();
        // No separator is added, so audioDir must end with one; name 12 gives that folder followed
        // by 12.mp3.
        mediaPlayer.setDataSource(PrefsHelper.audioDir(context) + name + ".mp3");
        // prepare is synchronous and blocks the calling thread; a missing or unreadable file
        // throws here, before playback.
        mediaPlayer.prepare();
        // The speed is applied to the player's current params before playback starts.
        mediaPlayer.setPlaybackParams(mediaPlayer.getPlaybackParams().setSpeed(speed));
        mediaPlayer.start();
    }
}
