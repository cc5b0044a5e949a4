/*
 * When the shared player finishes a track, moves MyAudio.currentIndex on by one and has
 * MyAudio.playNext play the record at the new position, using the context given at construction.
 */
package app.core;

import android.content.Context;
import android.media.MediaPlayer;

import com.welvodor.patternspeakingenglish2.MyAudio;

public final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {


    public final Context mContext;

    public PlaybackCompletionListener(Context mContext) {

        this.mContext=mContext;
    }

    @Override
    public final void onCompletion(MediaPlayer player) {

        // move to the next record
        MyAudio.currentIndex++;
        // play the next audio
        MyAudio.playNext(mContext);
    }
}
