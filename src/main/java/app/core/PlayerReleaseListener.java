/*
 * Completion listener that frees the shared MyAudio player as soon as a clip ends, so the player
 * is not kept after playback.
 */
package app.core;

import android.media.MediaPlayer;

import com.welvodor.patternspeakingenglish2.MyAudio;

/**
 * Every index releases the shared MyAudio player when playback completes. The index only selects
 * which case runs.
 */
public final class PlayerReleaseListener implements MediaPlayer.OnCompletionListener {
    public final int index;

    public PlayerReleaseListener(int index) {
        this.index = index;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        // All five branches do the same thing, so any int index behaves alike;
        // ActionClickListener, for example, passes 1.
        switch (this.index) {
            case 0:
                MyAudio.releasePlayer();
                return;
            case 1:
                MyAudio.releasePlayer();
                return;
            case 2:
                MyAudio.releasePlayer();
                return;
            case 3:
                MyAudio.releasePlayer();
                return;
            default:
                MyAudio.releasePlayer();
                return;
        }
    }
}
